/*
 * Binds the view_third_part_login layout: inflate builds it detached, attaches it to a parent only
 * on request, and hands the root to bind. bind finds the close image, a text view and a
 * QMUIRadiusImageView2 by ID. A missing child aborts with a NullPointerException naming it;
 * otherwise the fields expose all three alongside the RelativeLayout root.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.bradevel.loveknow.R;

public final class ViewThirdPartLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView codeLogin;

  @NonNull
  public final QMUIRadiusImageView2 wechatLogin;

  /**
   * Only bind calls this, after checking that each child is non-null.
   */
  private ViewThirdPartLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView codeLogin, @NonNull QMUIRadiusImageView2 wechatLogin) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.codeLogin = codeLogin;
    this.wechatLogin = wechatLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThirdPartLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflating, so parent must be non-null whenever attachToParent
   * is true.
   */
  @NonNull
  public static ViewThirdPartLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_third_part_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThirdPartLoginBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.codeLogin;
      TextView codeLogin = ViewBindings.findChildViewById(rootView, id);
      if (codeLogin == null) {
        break missingId;
      }

      id = R.id.wechatLogin;
      // A child with this ID but of another view type makes the assignment throw
      // ClassCastException instead of reaching the null check.
      QMUIRadiusImageView2 wechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new ViewThirdPartLoginBinding((RelativeLayout) rootView, closeBtn, codeLogin,
          wechatLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
