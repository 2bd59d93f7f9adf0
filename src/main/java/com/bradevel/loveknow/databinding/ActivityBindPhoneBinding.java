/*
 * Binds the phone-binding screen's back image, phone and code inputs, code button and login button
 * to final fields. inflate creates the LinearLayout root and passes it to bind. bind looks each id
 * up among the root's descendants and fails fast with a NullPointerException naming the first one
 * missing.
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
 * View handles for R.layout.activity_bind_phone; the root is a LinearLayout.
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView codeBtn;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText phoneEt;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView codeBtn, @NonNull EditText codeEt, @NonNull Button loginBtn,
      @NonNull EditText phoneEt) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.codeBtn = codeBtn;
    this.codeEt = codeEt;
    this.loginBtn = loginBtn;
    this.phoneEt = phoneEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached; having no parent also means the root gets no LayoutParams
    // until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    // The inflater was told not to attach, so this is the only attachment; a null parent with
    // attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.codeBtn;
      TextView codeBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.codeEt;
      // codeEt and phoneEt are both EditText and differ only by id, so swapping the ids in the
      // layout would swap the fields without any error.
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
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

      return new ActivityBindPhoneBinding((LinearLayout) rootView, backBtn, codeBtn, codeEt,
          loginBtn, phoneEt);
    }
    // Resolves the integer id to its resource name so the message names the view, e.g.
    // com.bradevel.loveknow:id/phoneEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
