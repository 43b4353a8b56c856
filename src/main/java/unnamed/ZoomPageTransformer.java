/*
 * Maps each page's position to a scale and an alpha in transformPage; the fade flag, which the
 * no-argument constructor sets to true, only switches the alpha part.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transition of the dialer and theme pagers: pages beside the current one shrink to 85 %, and
 * with fade on they also fade out as they leave, so the current card stands out and its neighbours
 * peek in smaller at the sides.
 */
public class ZoomPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private final boolean fade;

    public ZoomPageTransformer() {
        this(true);
    }

    public ZoomPageTransformer(boolean fade) {
        this.fade = fade;
    }

    @Override
    public void transformPage(View page, float position) {
        // Position is 0 for the centred page and ±1 one page away, and capping at 1 keeps farther
        // pages at the minimum. For example, position -0.5 gives scale 0.925 and alpha 0.75, and
        // position 2 gives 0.85 and 0.5.
        float offset = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(fade ? 1f - 0.5f * offset : 1f);
    }
}
