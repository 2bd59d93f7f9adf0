/*
 * Gives typed access to the reset-password layout's back image, code and phone inputs, the
 * get-code text view and the confirm button. Either inflate overload creates the tree and hands it
 * to bind. bind checks all five children before the private constructor stores them, and a missing
 * child ends in a NullPointerException that names it.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;

/**
 * View handles for R.layout.activity_reset_password; the root is a LinearLayout.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText codeEt;

  /**
   * Typed as TextView rather than Button, and bound from R.id.getCodeBtn.
   */
  @NonNull
  public final TextView getCodeBtn;

  /**
   * Bound from R.id.loginBtn as a plain Button.
   */
  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText phoneEt;

  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull EditText codeEt, @NonNull TextView getCodeBtn, @NonNull Button loginBtn,
      @NonNull EditText phoneEt) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.codeEt = codeEt;
    this.getCodeBtn = getCodeBtn;
    this.loginBtn = loginBtn;
    this.phoneEt = phoneEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the returned root as the inflated
    // view itself rather than the parent, which is what bind needs. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run backBtn, codeEt, getCodeBtn, loginBtn, phoneEt, so a layout missing only
    // phoneEt still performs the four earlier searches before failing.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.codeEt;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.getCodeBtn;
      TextView getCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (getCodeBtn == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      // The binding is built only after every lookup is non-null, and a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, backBtn, codeEt, getCodeBtn,
          loginBtn, phoneEt);
    }
    // The resource name of the missing id makes the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
