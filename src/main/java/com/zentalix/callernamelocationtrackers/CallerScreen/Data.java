/*
 * Holds a list of Theme objects, with no behavior.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen;

import java.util.List;

public class Data {
    public List<Theme> themes;
}
