package com.zentalix.callernamelocationtrackers.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEditContactBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edtName;

  @NonNull
  public final android.widget.EditText edtNumber;

  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final android.widget.ImageView imgEditnumber;

  @NonNull
  public final android.widget.ImageView imgSaveContact;

  @NonNull
  public final android.widget.ImageView imgUser;

  @NonNull
  public final android.widget.LinearLayout lnrCall;

  @NonNull
  public final android.widget.LinearLayout lnrMssgae;

  @NonNull
  public final android.widget.ImageView sndMsg;

  @NonNull
  public final android.widget.ImageView shareContact;

  protected ActivityEditContactBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText edtName, android.widget.EditText edtNumber, android.widget.ImageView imgBack, android.widget.ImageView imgEditnumber, android.widget.ImageView imgSaveContact, android.widget.ImageView imgUser, android.widget.LinearLayout lnrCall, android.widget.LinearLayout lnrMssgae, android.widget.ImageView sndMsg, android.widget.ImageView shareContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtName = edtName;
    this.edtNumber = edtNumber;
    this.imgBack = imgBack;
    this.imgEditnumber = imgEditnumber;
    this.imgSaveContact = imgSaveContact;
    this.imgUser = imgUser;
    this.lnrCall = lnrCall;
    this.lnrMssgae = lnrMssgae;
    this.sndMsg = sndMsg;
    this.shareContact = shareContact;
  }
}
