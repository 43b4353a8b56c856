package com.zentalix.callernamelocationtrackers.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPreviewNewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView backButton;

  @NonNull
  public final android.widget.TextView closeButton;

  @NonNull
  public final android.widget.ImageView flashButton;

  @NonNull
  public final android.widget.ImageView placeholderView;

  @NonNull
  public final android.widget.TextView setCallerButton;

  @NonNull
  public final android.widget.ImageView vibrationButton;

  @NonNull
  public final android.widget.VideoView videoView;

  protected ActivityPreviewNewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView backButton, android.widget.TextView closeButton, android.widget.ImageView flashButton, android.widget.ImageView placeholderView, android.widget.TextView setCallerButton, android.widget.ImageView vibrationButton, android.widget.VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.flashButton = flashButton;
    this.placeholderView = placeholderView;
    this.setCallerButton = setCallerButton;
    this.vibrationButton = vibrationButton;
    this.videoView = videoView;
  }
}
