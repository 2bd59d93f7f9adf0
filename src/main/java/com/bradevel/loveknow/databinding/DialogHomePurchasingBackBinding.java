/*
 * Gives typed access to the close image, the inner RelativeLayout and the login button of the
 * dialog_home_purchasing_back layout. Both inflate methods end in bind, which looks up each id and
 * either returns a binding or throws, naming the first id it could not find.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.bradevel.loveknow.R;

public final class DialogHomePurchasingBackBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts it to RelativeLayout, so a layout with a different root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final QMUIButton loginBtn;

  private DialogHomePurchasingBackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull RelativeLayout layout,
      @NonNull QMUIButton loginBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.layout = layout;
    this.loginBtn = loginBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomePurchasingBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomePurchasingBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below, so a null parent
    // with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.dialog_home_purchasing_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomePurchasingBackBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was missing.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      QMUIButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      return new DialogHomePurchasingBackBinding((RelativeLayout) rootView, closeBtn, layout,
          loginBtn);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
