/*
 * Holds typed references to the views of the activity_float_setting layout, so screen code reaches
 * them without repeated id lookups. Both inflate overloads end in bind. bind looks up each
 * required child in turn and throws with the resource name of the first one that is absent. Only
 * when every lookup succeeds does it call the private constructor. Every reference is final and
 * set once, so a binding reflects the view tree as it was when bound.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.bradevel.loveknow.R;

public final class ActivityFloatSettingBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot(). bind casts the view it receives to
   * LinearLayout, so a root of another type fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView btnAllTone;

  @NonNull
  public final QMUIButton btnSetting;

  @NonNull
  public final ImageView btnVipCenter;

  @NonNull
  public final QMUIButton goWechat;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RecyclerView listMyTone;

  @NonNull
  public final TextView pageTitleTv;

  @NonNull
  public final QMUIButton tryKeyboard;

  /**
   * Private, and called only from bind, which passes each argument only after its null check has
   * passed, so no field of a returned binding is null.
   */
  private ActivityFloatSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView btnAllTone, @NonNull QMUIButton btnSetting, @NonNull ImageView btnVipCenter,
      @NonNull QMUIButton goWechat, @NonNull ImageView ivTip, @NonNull RecyclerView listMyTone,
      @NonNull TextView pageTitleTv, @NonNull QMUIButton tryKeyboard) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnAllTone = btnAllTone;
    this.btnSetting = btnSetting;
    this.btnVipCenter = btnVipCenter;
    this.goWechat = goWechat;
    this.ivTip = ivTip;
    this.listMyTone = listMyTone;
    this.pageTitleTv = pageTitleTv;
    this.tryKeyboard = tryKeyboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFloatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root. The parent is still given so the root's layout params are built for that
    // container.
    View root = inflater.inflate(R.layout.activity_float_setting, parent, false);
    // Attaching is done by hand after inflation, so attachToParent set to true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each break leaves id holding the lookup that failed and falls through to the throw below.
    // Full success returns from inside the block instead.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_all_tone;
      TextView btnAllTone = ViewBindings.findChildViewById(rootView, id);
      if (btnAllTone == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      QMUIButton btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_vip_center;
      ImageView btnVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnVipCenter == null) {
        break missingId;
      }

      id = R.id.go_wechat;
      QMUIButton goWechat = ViewBindings.findChildViewById(rootView, id);
      if (goWechat == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.list_my_tone;
      RecyclerView listMyTone = ViewBindings.findChildViewById(rootView, id);
      if (listMyTone == null) {
        break missingId;
      }

      id = R.id.pageTitleTv;
      TextView pageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTv == null) {
        break missingId;
      }

      id = R.id.try_keyboard;
      QMUIButton tryKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tryKeyboard == null) {
        break missingId;
      }

      return new ActivityFloatSettingBinding((LinearLayout) rootView, backBtn, btnAllTone,
          btnSetting, btnVipCenter, goWechat, ivTip, listMyTone, pageTitleTv, tryKeyboard);
    }
    // Example: if backBtn and btn_all_tone are found but btn_setting is not, id still holds
    // R.id.btn_setting, and the message ends with a name of the form package:id/btn_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
