/*
 * Stand-in for com.thekhaeng.pushdownanim.PushDownAnimList from PushDownAnim
 * (com.github.thekhaeng:pushdown-anim-click), which the registry does not serve: the views given
 * to PushDownAnim.setPushDownAnimTo, each setter applied to all of them.
 */
package com.thekhaeng.pushdownanim;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Only these six setters are forwarded; the library's list also has setScale(float) and
 * setOnLongClickListener.
 */
public class PushDownAnimList implements PushDown {
    private final List<PushDownAnim> items = new ArrayList<>();

    void add(PushDownAnim item) {
        items.add(item);
    }

    @Override
    public PushDown setScale(int mode, float scale) {
        for (PushDownAnim item : items) item.setScale(mode, scale);
        return this;
    }

    @Override
    public PushDown setDurationPush(long duration) {
        for (PushDownAnim item : items) item.setDurationPush(duration);
        return this;
    }

    @Override
    public PushDown setDurationRelease(long duration) {
        for (PushDownAnim item : items) item.setDurationRelease(duration);
        return this;
    }

    @Override
    public PushDown setInterpolatorPush(AccelerateDecelerateInterpolator interpolator) {
        for (PushDownAnim item : items) item.setInterpolatorPush(interpolator);
        return this;
    }

    @Override
    public PushDown setInterpolatorRelease(AccelerateDecelerateInterpolator interpolator) {
        for (PushDownAnim item : items) item.setInterpolatorRelease(interpolator);
        return this;
    }

    @Override
    public PushDown setOnClickListener(View.OnClickListener listener) {
        for (PushDownAnim item : items) item.setOnClickListener(listener);
        return this;
    }
}
