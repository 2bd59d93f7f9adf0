/*
 * Binds the keyboard setting screen. It holds typed references to thirteen required children,
 * among them QMUI containers and a button, a RecyclerView and a WaterWaveView. The inflate
 * overloads inflate R.layout.activity_keyboard_setting and then pass the result to bind. bind
 * checks the children in a fixed order and builds the binding only when all of them are present.
 * Because every field is final and set once in the private constructor, a binding either has every
 * view or is never created.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.bradevel.loveknow.R;
import com.bradevel.loveknow.ui.view.WaterWaveView;

public final class ActivityKeyboardSettingBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as LinearLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView btnVipCenter;

  @NonNull
  public final ImageView icRecommend;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final QMUILinearLayout layoutQuestion;

  @NonNull
  public final QMUILinearLayout layoutSort;

  @NonNull
  public final QMUILinearLayout layoutUpdate;

  @NonNull
  public final TextView pageTitleTv;

  @NonNull
  public final RecyclerView rlvMyTone;

  @NonNull
  public final QMUIButton tryKeyboard;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final WaterWaveView waveView;

  private ActivityKeyboardSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView btnVipCenter, @NonNull ImageView icRecommend,
      @NonNull ImageView ivTip, @NonNull QMUILinearLayout layoutQuestion,
      @NonNull QMUILinearLayout layoutSort, @NonNull QMUILinearLayout layoutUpdate,
      @NonNull TextView pageTitleTv, @NonNull RecyclerView rlvMyTone,
      @NonNull QMUIButton tryKeyboard, @NonNull TextView tvIntimacy, @NonNull TextView tvSort,
      @NonNull TextView tvTip, @NonNull WaterWaveView waveView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnVipCenter = btnVipCenter;
    this.icRecommend = icRecommend;
    this.ivTip = ivTip;
    this.layoutQuestion = layoutQuestion;
    this.layoutSort = layoutSort;
    this.layoutUpdate = layoutUpdate;
    this.pageTitleTv = pageTitleTv;
    this.rlvMyTone = rlvMyTone;
    this.tryKeyboard = tryKeyboard;
    this.tvIntimacy = tvIntimacy;
    this.tvSort = tvSort;
    this.tvTip = tvTip;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyboardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container. The returned root has no parent and no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyboardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false here stops the inflater from adding the view itself. The
    // check below adds it only when the caller asked, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_keyboard_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyboardSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    // The lookups run in declaration order, from backBtn to wave_view. If several children are
    // absent, only the first in this order is reported, so fixing one missing view can bring up
    // the next on a later run.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_vip_center;
      ImageView btnVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnVipCenter == null) {
        break missingId;
      }

      id = R.id.ic_recommend;
      ImageView icRecommend = ViewBindings.findChildViewById(rootView, id);
      if (icRecommend == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.layout_question;
      QMUILinearLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
        break missingId;
      }

      id = R.id.layout_sort;
      QMUILinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.layout_update;
      QMUILinearLayout layoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdate == null) {
        break missingId;
      }

      id = R.id.pageTitleTv;
      TextView pageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTv == null) {
        break missingId;
      }

      id = R.id.rlv_my_tone;
      // Only the RecyclerView instance is bound here. Its adapter and layout manager are left for
      // the caller to set.
      RecyclerView rlvMyTone = ViewBindings.findChildViewById(rootView, id);
      if (rlvMyTone == null) {
        break missingId;
      }

      id = R.id.tryKeyboard;
      QMUIButton tryKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tryKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaterWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException. It is
      // reached only after all thirteen lookups returned non-null views.
      return new ActivityKeyboardSettingBinding((LinearLayout) rootView, backBtn, btnVipCenter,
          icRecommend, ivTip, layoutQuestion, layoutSort, layoutUpdate, pageTitleTv, rlvMyTone,
          tryKeyboard, tvIntimacy, tvSort, tvTip, waveView);
    }
    // id still holds the constant assigned just before the failing lookup. For example, if
    // ic_recommend is absent, backBtn and btn_vip_center pass, and the message names ic_recommend
    // through getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
