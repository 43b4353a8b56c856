/*
 * Stand-in for com.thekhaeng.pushdownanim.PushDownAnim (com.github.thekhaeng:pushdown-anim-click),
 * which the registry does not serve. Written from the app's calls: the view shrinks while it is
 * pressed and grows back when released, with the set scale, durations and interpolators, and
 * clicks go on to the view's own click listener.
 */
package com.thekhaeng.pushdownanim;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class PushDownAnim implements PushDown {
    /** The scale is a factor, e.g. 0.97. */
    public static final int MODE_SCALE = 0;
    /** The scale is the number of dp each edge moves in. */
    public static final int MODE_STATIC_DP = 1;
    public static final AccelerateDecelerateInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    private final View view;
    private int mode = MODE_SCALE;
    private float scale = 0.97f;
    private long durationPush = 50;
    private long durationRelease = 125;
    private AccelerateDecelerateInterpolator interpolatorPush = DEFAULT_INTERPOLATOR;
    private AccelerateDecelerateInterpolator interpolatorRelease = DEFAULT_INTERPOLATOR;

    private PushDownAnim(View view) {
        this.view = view;
        view.setClickable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        animateTo(pushedScale(), durationPush, interpolatorPush);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        animateTo(1f, durationRelease, interpolatorRelease);
                        break;
                }
                // The view still handles the touch itself, so the click reaches its listener.
                return false;
            }
        });
    }

    /**
     * Only the varargs form exists here, so a single view also yields a PushDownAnimList, whereas
     * the library has a single-view overload returning PushDownAnim.
     */
    public static PushDownAnimList setPushDownAnimTo(View... views) {
        PushDownAnimList list = new PushDownAnimList();
        for (View view : views) {
            list.add(new PushDownAnim(view));
        }
        return list;
    }

    float pushedScale() {
        if (mode == MODE_STATIC_DP) {
            float px = scale * view.getResources().getDisplayMetrics().density;
            int size = Math.max(view.getMeasuredWidth(), view.getMeasuredHeight());
            return size > 2 * px ? (size - 2 * px) / size : 1f;
        }
        return scale;
    }

    private void animateTo(float target, long duration, AccelerateDecelerateInterpolator interpolator) {
        view.animate().cancel();
        view.animate().scaleX(target).scaleY(target).setDuration(duration).setInterpolator(interpolator).start();
    }

    @Override
    public PushDown setScale(int mode, float scale) {
        this.mode = mode;
        this.scale = scale;
        return this;
    }

    @Override
    public PushDown setDurationPush(long duration) {
        this.durationPush = duration;
        return this;
    }

    @Override
    public PushDown setDurationRelease(long duration) {
        this.durationRelease = duration;
        return this;
    }

    @Override
    public PushDown setInterpolatorPush(AccelerateDecelerateInterpolator interpolator) {
        this.interpolatorPush = interpolator;
        return this;
    }

    @Override
    public PushDown setInterpolatorRelease(AccelerateDecelerateInterpolator interpolator) {
        this.interpolatorRelease = interpolator;
        return this;
    }

    @Override
    public PushDown setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }
}
