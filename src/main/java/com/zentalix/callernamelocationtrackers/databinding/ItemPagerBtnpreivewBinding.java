package com.zentalix.callernamelocationtrackers.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPagerBtnpreivewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView buttonImage;

  @NonNull
  public final android.widget.LinearLayout lockOverlay;

  @NonNull
  public final android.widget.ImageView actionButton;

  protected ItemPagerBtnpreivewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView buttonImage, android.widget.LinearLayout lockOverlay, android.widget.ImageView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonImage = buttonImage;
    this.lockOverlay = lockOverlay;
    this.actionButton = actionButton;
  }
}
