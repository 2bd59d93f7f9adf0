/*
 * Holds the account-settings layout's views: two rows kept as LinearLayouts, the texts beside
 * them, a password row and a QMUIButton for logging out. inflate builds the layout and defers to
 * bind. bind resolves each id below the root and either returns a binding with every field set or
 * throws, naming the first id it did not find.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;
import com.qmuiteam.qmui.layout.QMUIButton;

/**
 * View handles for R.layout.activity_account_setting; the root is a LinearLayout.
 */
public final class ActivityAccountSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindStateTv;

  @NonNull
  public final TextView changePwdItem;

  @NonNull
  public final QMUIButton logOutBtn;

  @NonNull
  public final LinearLayout phoneItem;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final LinearLayout wechatItem;

  private ActivityAccountSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bindStateTv, @NonNull TextView changePwdItem, @NonNull QMUIButton logOutBtn,
      @NonNull LinearLayout phoneItem, @NonNull TextView phoneTv,
      @NonNull LinearLayout wechatItem) {
    this.rootView = rootView;
    this.bindStateTv = bindStateTv;
    this.changePwdItem = changePwdItem;
    this.logOutBtn = logOutBtn;
    this.phoneItem = phoneItem;
    this.phoneTv = phoneTv;
    this.wechatItem = wechatItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached, so the caller must add it,
    // e.g. through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    // The root is attached before bind runs, so if bind throws, the root has already been added to
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bindStateTv;
      TextView bindStateTv = ViewBindings.findChildViewById(rootView, id);
      if (bindStateTv == null) {
        break missingId;
      }

      id = R.id.changePwdItem;
      TextView changePwdItem = ViewBindings.findChildViewById(rootView, id);
      if (changePwdItem == null) {
        break missingId;
      }

      id = R.id.logOutBtn;
      // findChildViewById's result takes the type of the variable it is assigned to, so a view
      // with this id that is not a QMUIButton throws ClassCastException here instead of breaking
      // out.
      QMUIButton logOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logOutBtn == null) {
        break missingId;
      }

      // Ids spelled with underscores, such as phone_item, map to camel-case fields; bind is where
      // the two are joined.
      id = R.id.phone_item;
      LinearLayout phoneItem = ViewBindings.findChildViewById(rootView, id);
      if (phoneItem == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.wechatItem;
      LinearLayout wechatItem = ViewBindings.findChildViewById(rootView, id);
      if (wechatItem == null) {
        break missingId;
      }

      return new ActivityAccountSettingBinding((LinearLayout) rootView, bindStateTv, changePwdItem,
          logOutBtn, phoneItem, phoneTv, wechatItem);
    }
    // Reached only by a break, so id always holds the id that was tried last and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
