package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transition of the dialer pagers: pages beside the current one shrink to 85 %, and with
 * fade on they also fade out as they leave.
 */
public class PageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private final boolean fade;

    public PageTransformer() {
        this(true);
    }

    public PageTransformer(boolean fade) {
        this.fade = fade;
    }

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(fade ? 1f - 0.5f * offset : 1f);
    }
}
