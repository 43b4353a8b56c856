/*
 * Static handoff between screens. The values live only as long as the process and are not
 * synchronized.
 */
package unnamed;

import com.sdk.ads.sdkData.AllHotlink;
import com.zentalix.callernamelocationtrackers.CallerScreen.Theme;
import com.zentalix.callernamelocationtrackers.CallerScreen.model.Btn;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists and positions handed from one screen to the next.
 */
public class ButtonPositionHolder {

    /** The promo apps, each source shuffled and repeated (filled by the splash). */
    public static ArrayList<AllHotlink> hotlinks = new ArrayList<>();

    /** The promo apps, each source once (filled by the splash); the exit screen shows them. */
    public static ArrayList<AllHotlink> allHotlinks = new ArrayList<>();

    /** The themes and the index of the one opened in the theme viewer. */
    public static ArrayList<Theme> videoList = new ArrayList<>();
    /**
     * Both indices default to 0. The reading screen needs them to lie inside the matching list's
     * bounds.
     */
    public static int videoIndex;

    /** The dialer button styles and the index of the one opened in the button preview. */
    public static List<Btn> btnList = new ArrayList<>();
    public static int currentPosition;
}
