/*
 * Binds the dialog_float_setting layout to a RelativeLayout root holding two step buttons and a
 * tip image. The inflate methods create the root view and pass it to bind. bind looks up the three
 * children in order and builds the binding only when all are found; otherwise it throws, naming
 * the missing id.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;

public final class DialogFloatSettingBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout's root must be a RelativeLayout, or a
   * ClassCastException is thrown.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStep1;

  @NonNull
  public final Button btnStep2;

  @NonNull
  public final ImageView ivTip;

  /**
   * Private; only bind creates instances, after all three lookups succeed.
   */
  private DialogFloatSettingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStep1,
      @NonNull Button btnStep2, @NonNull ImageView ivTip) {
    this.rootView = rootView;
    this.btnStep1 = btnStep1;
    this.btnStep2 = btnStep2;
    this.ivTip = ivTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_float_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run as btn_step_1, btn_step_2, iv_tip; the first one not found stops the block, so
    // later missing views are not reported.
    missingId: {
      id = R.id.btn_step_1;
      Button btnStep1 = ViewBindings.findChildViewById(rootView, id);
      if (btnStep1 == null) {
        break missingId;
      }

      id = R.id.btn_step_2;
      Button btnStep2 = ViewBindings.findChildViewById(rootView, id);
      if (btnStep2 == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      return new DialogFloatSettingBinding((RelativeLayout) rootView, btnStep1, btnStep2, ivTip);
    }
    // id still holds the id of the lookup that returned null, and its resource name is placed in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
