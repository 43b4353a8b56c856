/*
 * Makes a vertical two-colour gradient for dimming backgrounds.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * The frosted layer laid over a full-screen background image: a translucent dark gradient that
 * dims the picture so the cards and labels in front of it stay readable.
 */
public class BlurDrawables {
    public static Drawable createBlurBackground(Context context) {
        // A new drawable on each call, so changes to one instance do not reach other views.
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0x99000000, 0xCC000000});
    }
}
