package com.zentalix.callernamelocationtrackers.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPhotoPhoneDailerButtonPreviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adsContainer;

  @NonNull
  public final android.widget.RelativeLayout rlBanner;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  protected ActivityPhotoPhoneDailerButtonPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout adsContainer, android.widget.RelativeLayout rlBanner, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
    this.rlBanner = rlBanner;
    this.viewPager = viewPager;
  }
}
