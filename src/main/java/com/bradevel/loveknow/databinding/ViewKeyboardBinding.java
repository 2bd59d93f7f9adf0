/*
 * Wraps the view tree inflated from the view_keyboard layout, giving typed, non-null references to
 * thirty-one child views plus the LinearLayout root. Either inflate method inflates the layout and
 * hands the resulting root to bind. bind looks up each child by id in a fixed order and constructs
 * the binding only when every lookup succeeds. A missing view aborts binding with a
 * NullPointerException naming that id, so an instance always holds a complete set of views. The
 * references are final and set once, so a binding describes exactly one inflated tree.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.bradevel.loveknow.R;
import com.wang.avi.AVLoadingIndicatorView;
import com.youth.banner.Banner;

/**
 * Final with a private constructor, so instances come only from bind, either directly or through
 * one of the inflate methods.
 */
public final class ViewKeyboardBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is typed as LinearLayout because bind casts the
   * root it is given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are the matched children, named after their layout ids in camel case and
   * typed as declared in bind; callers read them directly to set listeners, text or visibility.
   */
  @NonNull
  public final QMUIRadiusImageView2 btnBack;

  @NonNull
  public final QMUIRadiusImageView2 btnBack1;

  @NonNull
  public final Button btnClean;

  @NonNull
  public final Button btnCleanSecond;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final Button btnPaste;

  @NonNull
  public final QMUIButton btnRetry;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnSendSecond;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final Banner chatViewPager;

  @NonNull
  public final RelativeLayout hiLayout;

  @NonNull
  public final Banner hiViewPager;

  @NonNull
  public final ImageView ivActionChange;

  @NonNull
  public final ImageView ivActionPicker;

  @NonNull
  public final ImageView ivActionSelector;

  @NonNull
  public final QMUILinearLayout layoutConfig;

  @NonNull
  public final RelativeLayout layoutIntimacy;

  @NonNull
  public final QMUILinearLayout layoutSort;

  @NonNull
  public final QMUILinearLayout layoutStartApp;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutTitle1;

  @NonNull
  public final QMUILinearLayout layoutVipCenter;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final RelativeLayout settingLayout;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores its arguments, and is reached only from bind after each argument has been checked
   * to be non-null.
   */
  private ViewKeyboardBinding(@NonNull LinearLayout rootView, @NonNull QMUIRadiusImageView2 btnBack,
      @NonNull QMUIRadiusImageView2 btnBack1, @NonNull Button btnClean,
      @NonNull Button btnCleanSecond, @NonNull Button btnDel, @NonNull Button btnPaste,
      @NonNull QMUIButton btnRetry, @NonNull Button btnSend, @NonNull Button btnSendSecond,
      @NonNull LinearLayout chatLayout, @NonNull Banner chatViewPager,
      @NonNull RelativeLayout hiLayout, @NonNull Banner hiViewPager,
      @NonNull ImageView ivActionChange, @NonNull ImageView ivActionPicker,
      @NonNull ImageView ivActionSelector, @NonNull QMUILinearLayout layoutConfig,
      @NonNull RelativeLayout layoutIntimacy, @NonNull QMUILinearLayout layoutSort,
      @NonNull QMUILinearLayout layoutStartApp, @NonNull RelativeLayout layoutTitle,
      @NonNull RelativeLayout layoutTitle1, @NonNull QMUILinearLayout layoutVipCenter,
      @NonNull AVLoadingIndicatorView loading, @NonNull RelativeLayout loadingLayout,
      @NonNull RelativeLayout settingLayout, @NonNull RelativeLayout topBar,
      @NonNull TextView tvInput, @NonNull TextView tvIntimacy, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBack1 = btnBack1;
    this.btnClean = btnClean;
    this.btnCleanSecond = btnCleanSecond;
    this.btnDel = btnDel;
    this.btnPaste = btnPaste;
    this.btnRetry = btnRetry;
    this.btnSend = btnSend;
    this.btnSendSecond = btnSendSecond;
    this.chatLayout = chatLayout;
    this.chatViewPager = chatViewPager;
    this.hiLayout = hiLayout;
    this.hiViewPager = hiViewPager;
    this.ivActionChange = ivActionChange;
    this.ivActionPicker = ivActionPicker;
    this.ivActionSelector = ivActionSelector;
    this.layoutConfig = layoutConfig;
    this.layoutIntimacy = layoutIntimacy;
    this.layoutSort = layoutSort;
    this.layoutStartApp = layoutStartApp;
    this.layoutTitle = layoutTitle;
    this.layoutTitle1 = layoutTitle1;
    this.layoutVipCenter = layoutVipCenter;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.settingLayout = settingLayout;
    this.topBar = topBar;
    this.tvInput = tvInput;
    this.tvIntimacy = tvIntimacy;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which is the top of the inflated
   * view_keyboard tree or whatever view the caller bound.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached tree with no parent, so the root gets no layout params from a container;
   * the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ViewKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is then called on
   * it.
   */
  @NonNull
  public static ViewKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent but leaves adding the view to the step below; it also makes inflate return the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.view_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached, so a missing id fails the
    // same way in both cases.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; rootView must be a LinearLayout, or the cast at
   * construction throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static ViewKeyboardBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    // Lookups run in declaration order and stop at the first failure, so if btn_back and tv_title
    // are both absent, only btn_back is reported.
    missingId: {
      // Each step writes id before searching, so the value left in id when the block is exited is
      // exactly the one that failed.
      id = R.id.btn_back;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id; its generic result is cast to the local's type, so a child of a different class fails
      // with ClassCastException rather than null.
      QMUIRadiusImageView2 btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_back1;
      QMUIRadiusImageView2 btnBack1 = ViewBindings.findChildViewById(rootView, id);
      if (btnBack1 == null) {
        break missingId;
      }

      id = R.id.btn_clean;
      Button btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.btn_clean_second;
      Button btnCleanSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanSecond == null) {
        break missingId;
      }

      id = R.id.btn_del;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_paste;
      Button btnPaste = ViewBindings.findChildViewById(rootView, id);
      if (btnPaste == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      QMUIButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_send_second;
      Button btnSendSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSecond == null) {
        break missingId;
      }

      id = R.id.chat_layout;
      LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.chat_view_pager;
      Banner chatViewPager = ViewBindings.findChildViewById(rootView, id);
      if (chatViewPager == null) {
        break missingId;
      }

      id = R.id.hi_layout;
      RelativeLayout hiLayout = ViewBindings.findChildViewById(rootView, id);
      if (hiLayout == null) {
        break missingId;
      }

      id = R.id.hi_view_pager;
      Banner hiViewPager = ViewBindings.findChildViewById(rootView, id);
      if (hiViewPager == null) {
        break missingId;
      }

      id = R.id.iv_action_change;
      ImageView ivActionChange = ViewBindings.findChildViewById(rootView, id);
      if (ivActionChange == null) {
        break missingId;
      }

      id = R.id.iv_action_picker;
      ImageView ivActionPicker = ViewBindings.findChildViewById(rootView, id);
      if (ivActionPicker == null) {
        break missingId;
      }

      id = R.id.iv_action_selector;
      ImageView ivActionSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivActionSelector == null) {
        break missingId;
      }

      id = R.id.layout_config;
      QMUILinearLayout layoutConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfig == null) {
        break missingId;
      }

      id = R.id.layout_intimacy;
      RelativeLayout layoutIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntimacy == null) {
        break missingId;
      }

      id = R.id.layout_sort;
      QMUILinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.layout_start_app;
      QMUILinearLayout layoutStartApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartApp == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_title1;
      RelativeLayout layoutTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle1 == null) {
        break missingId;
      }

      id = R.id.layout_vip_center;
      QMUILinearLayout layoutVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipCenter == null) {
        break missingId;
      }

      id = R.id.loading;
      AVLoadingIndicatorView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      RelativeLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups found a view; the root cast here is the last
      // check that can fail.
      return new ViewKeyboardBinding((LinearLayout) rootView, btnBack, btnBack1, btnClean,
          btnCleanSecond, btnDel, btnPaste, btnRetry, btnSend, btnSendSecond, chatLayout,
          chatViewPager, hiLayout, hiViewPager, ivActionChange, ivActionPicker, ivActionSelector,
          layoutConfig, layoutIntimacy, layoutSort, layoutStartApp, layoutTitle, layoutTitle1,
          layoutVipCenter, loading, loadingLayout, settingLayout, topBar, tvInput, tvIntimacy,
          tvTip, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, the
    // message ends in id/tv_title when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
