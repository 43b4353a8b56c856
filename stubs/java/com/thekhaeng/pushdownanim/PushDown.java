/*
 * Stand-in for com.thekhaeng.pushdownanim.PushDown from PushDownAnim
 * (com.github.thekhaeng:pushdown-anim-click), which the registry does not serve.
 * Only the setters the app calls; each returns the same object so calls chain.
 */
package com.thekhaeng.pushdownanim;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * The library's interface also has setScale(float) and setOnLongClickListener, which are absent
 * here.
 */
public interface PushDown {
    PushDown setScale(int mode, float scale);

    PushDown setDurationPush(long duration);

    PushDown setDurationRelease(long duration);

    PushDown setInterpolatorPush(AccelerateDecelerateInterpolator interpolator);

    PushDown setInterpolatorRelease(AccelerateDecelerateInterpolator interpolator);

    PushDown setOnClickListener(View.OnClickListener listener);
}
