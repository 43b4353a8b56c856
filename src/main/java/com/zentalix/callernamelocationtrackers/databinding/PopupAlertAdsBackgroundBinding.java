package com.zentalix.callernamelocationtrackers.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupAlertAdsBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView watchAdButton;

  @NonNull
  public final android.widget.TextView closeButton;

  protected PopupAlertAdsBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView watchAdButton, android.widget.TextView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.watchAdButton = watchAdButton;
    this.closeButton = closeButton;
  }
}
