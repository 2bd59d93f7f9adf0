/*
 * Binds the views of the activity_login layout to typed final fields: the phoneEt and codeEt
 * fields, the getCodeBtn and loginBtn buttons, the protocolCb checkbox with protocolTv, and the
 * passwordLogin and wechatLogin views. inflate creates the tree without attaching it, adds it to a
 * parent only on request and hands the root to bind. bind finds every child by ID and passes them
 * to the private constructor, which only stores them. Nothing is cached between calls, so each
 * inflate or bind returns a new binding.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree as a LinearLayout; getRoot returns this reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView getCodeBtn;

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

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull EditText codeEt, @NonNull TextView getCodeBtn, @NonNull Button loginBtn,
      @NonNull TextView passwordLogin, @NonNull EditText phoneEt, @NonNull CheckBox protocolCb,
      @NonNull TextView protocolTv, @NonNull QMUIRadiusImageView2 wechatLogin) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.codeEt = codeEt;
    this.getCodeBtn = getCodeBtn;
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

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root; when attachToParent
    // is set, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // If phoneEt and wechatLogin are both absent, the checks stop at phoneEt because it comes
    // first, and only phoneEt is named; a full match returns from inside the block and never
    // reaches the throw.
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

      // The root must be a LinearLayout for this cast to succeed; a child of the wrong class would
      // already have failed at its own typed assignment above.
      return new ActivityLoginBinding((LinearLayout) rootView, backBtn, codeEt, getCodeBtn,
          loginBtn, passwordLogin, phoneEt, protocolCb, protocolTv, wechatLogin);
    }
    // Only a break leads here; the NullPointerException carries the full resource name so logs
    // show which ID was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
