package com.sdk.ads.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SdkDefaultAdsContainer2Binding extends ViewDataBinding {
  protected SdkDefaultAdsContainer2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
