/*
 * Binds the password login layout to typed fields. inflate creates the tree from
 * R.layout.activity_password_login, and bind resolves eight child views, among them two EditTexts,
 * the login Button, a CheckBox and a QMUIRadiusImageView2. It stores them with the LinearLayout
 * root. Lookups run in a fixed order, and the first ID not found aborts with a
 * NullPointerException carrying its resource name, so no partly filled binding is returned.
 * Instances hold only final references.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.bradevel.loveknow.R;

public final class ActivityPasswordLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TextView passwordLogin;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final CheckBox protocolCb;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final QMUIRadiusImageView2 wechatLogin;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view. The two
   * EditTexts and two TextViews share types, so argument order alone decides which field each
   * lands in.
   */
  private ActivityPasswordLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull EditText codeEt, @NonNull Button loginBtn, @NonNull TextView passwordLogin,
      @NonNull EditText phoneEt, @NonNull CheckBox protocolCb, @NonNull TextView protocolTv,
      @NonNull QMUIRadiusImageView2 wechatLogin) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.codeEt = codeEt;
    this.loginBtn = loginBtn;
    this.passwordLogin = passwordLogin;
    this.phoneEt = phoneEt;
    this.protocolCb = protocolCb;
    this.protocolTv = protocolTv;
    this.wechatLogin = wechatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent for layout params and no attaching.
   */
  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. If attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value, the ID that failed, is still readable
    // on the error path.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.codeEt;
      // With codeEt absent, backBtn passes, id becomes R.id.codeEt, and this lookup returns null.
      // Control jumps straight to the exception, and the later views are never looked up.
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.passwordLogin;
      TextView passwordLogin = ViewBindings.findChildViewById(rootView, id);
      if (passwordLogin == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.protocolCb;
      CheckBox protocolCb = ViewBindings.findChildViewById(rootView, id);
      if (protocolCb == null) {
        break missingId;
      }

      id = R.id.protocolTv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.wechatLogin;
      QMUIRadiusImageView2 wechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout. A root of another type throws ClassCastException here even
      // when all IDs were found.
      return new ActivityPasswordLoginBinding((LinearLayout) rootView, backBtn, codeEt, loginBtn,
          passwordLogin, phoneEt, protocolCb, protocolTv, wechatLogin);
    }
    // getResourceName turns the failing int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
