package com.sdk.ads.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SdkNativeAdViewLottieBinding extends ViewDataBinding {
  protected SdkNativeAdViewLottieBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
