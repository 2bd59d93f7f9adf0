/*
 * Wraps the inflated fragment_mine layout so callers get typed, non-null references to its views
 * instead of making repeated findViewById calls. Both inflate overloads end in bind, and callers
 * may also call bind directly on a view that was inflated elsewhere. bind resolves all twenty-four
 * child views by id in a fixed order and constructs the instance only when every one is found. If
 * any is missing it throws, so a half-filled binding never exists. All fields are final and set
 * once in the private constructor, and getRoot returns the same root LinearLayout each time.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.bradevel.loveknow.R;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing the concrete layout
 * type. The constructor is private, so instances come only from the static factories below.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to that type. It is private and
   * reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutItem;

  @NonNull
  public final QMUIRadiusImageView2 avatarIv;

  @NonNull
  public final QMUIButton btnBindTip;

  @NonNull
  public final RelativeLayout buyLayout;

  @NonNull
  public final TextView buyTv;

  @NonNull
  public final LinearLayout cacheItem;

  @NonNull
  public final TextView cacheTv;

  @NonNull
  public final TextView collectArticleTv;

  @NonNull
  public final TextView collectGoodTv;

  @NonNull
  public final TextView collectScenesTv;

  @NonNull
  public final TextView feedbakItem;

  @NonNull
  public final LinearLayout floatItem;

  @NonNull
  public final ImageView itemKeyboard;

  @NonNull
  public final ImageView ivTopVipImg;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final TextView reportItem;

  @NonNull
  public final LinearLayout settingItem;

  @NonNull
  public final ImageView sexIv;

  @NonNull
  public final TextView stateBtn;

  /**
   * Typed as plain View, so only generic View methods such as visibility or background can be used
   * on it without a cast.
   */
  @NonNull
  public final View topBgView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvExpTime;

  @NonNull
  public final RelativeLayout vipCard;

  @NonNull
  public final TextView vipTipText;

  /**
   * Only stores references and checks nothing; the non-null guarantee on every field rests on
   * bind, the one caller.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutItem,
      @NonNull QMUIRadiusImageView2 avatarIv, @NonNull QMUIButton btnBindTip,
      @NonNull RelativeLayout buyLayout, @NonNull TextView buyTv, @NonNull LinearLayout cacheItem,
      @NonNull TextView cacheTv, @NonNull TextView collectArticleTv,
      @NonNull TextView collectGoodTv, @NonNull TextView collectScenesTv,
      @NonNull TextView feedbakItem, @NonNull LinearLayout floatItem, @NonNull ImageView itemKeyboard,
      @NonNull ImageView ivTopVipImg, @NonNull TextView nicknameTv, @NonNull TextView reportItem,
      @NonNull LinearLayout settingItem, @NonNull ImageView sexIv, @NonNull TextView stateBtn,
      @NonNull View topBgView, @NonNull ConstraintLayout topLayout, @NonNull TextView tvExpTime,
      @NonNull RelativeLayout vipCard, @NonNull TextView vipTipText) {
    this.rootView = rootView;
    this.aboutItem = aboutItem;
    this.avatarIv = avatarIv;
    this.btnBindTip = btnBindTip;
    this.buyLayout = buyLayout;
    this.buyTv = buyTv;
    this.cacheItem = cacheItem;
    this.cacheTv = cacheTv;
    this.collectArticleTv = collectArticleTv;
    this.collectGoodTv = collectGoodTv;
    this.collectScenesTv = collectScenesTv;
    this.feedbakItem = feedbakItem;
    this.floatItem = floatItem;
    this.itemKeyboard = itemKeyboard;
    this.ivTopVipImg = ivTopVipImg;
    this.nicknameTv = nicknameTv;
    this.reportItem = reportItem;
    this.settingItem = settingItem;
    this.sexIv = sexIv;
    this.stateBtn = stateBtn;
    this.topBgView = topBgView;
    this.topLayout = topLayout;
    this.tvExpTime = tvExpTime;
    this.vipCard = vipCard;
    this.vipTipText = vipTipText;
  }

  /**
   * Returns the exact root passed to bind, narrowed to LinearLayout through a covariant return
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-specific LayoutParams from the inflater
   * until some container adds it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build LayoutParams for the
    // root from the parent's type. The call still returns the root itself rather than the parent,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever way the root was produced, bind is the single place where the required views are
    // checked.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // id is assigned before each lookup so that, after a break, it holds the id of the view that
    // failed. Because the lookups run in a fixed order, a layout lacking both cacheTv and vipCard
    // reports only cacheTv.
    missingId: {
      id = R.id.aboutItem;
      // findChildViewById searches the root's descendants and returns null when none has the id. A
      // view that is found but has a class other than the declared type fails at this assignment
      // with ClassCastException rather than with the missing-view error.
      TextView aboutItem = ViewBindings.findChildViewById(rootView, id);
      if (aboutItem == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      QMUIRadiusImageView2 avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.btn_bind_tip;
      QMUIButton btnBindTip = ViewBindings.findChildViewById(rootView, id);
      if (btnBindTip == null) {
        break missingId;
      }

      id = R.id.buyLayout;
      RelativeLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.buyTv;
      TextView buyTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.cacheItem;
      LinearLayout cacheItem = ViewBindings.findChildViewById(rootView, id);
      if (cacheItem == null) {
        break missingId;
      }

      id = R.id.cacheTv;
      TextView cacheTv = ViewBindings.findChildViewById(rootView, id);
      if (cacheTv == null) {
        break missingId;
      }

      id = R.id.collect_article_tv;
      TextView collectArticleTv = ViewBindings.findChildViewById(rootView, id);
      if (collectArticleTv == null) {
        break missingId;
      }

      id = R.id.collectGoodTv;
      TextView collectGoodTv = ViewBindings.findChildViewById(rootView, id);
      if (collectGoodTv == null) {
        break missingId;
      }

      id = R.id.collectScenesTv;
      TextView collectScenesTv = ViewBindings.findChildViewById(rootView, id);
      if (collectScenesTv == null) {
        break missingId;
      }

      id = R.id.feedbakItem;
      TextView feedbakItem = ViewBindings.findChildViewById(rootView, id);
      if (feedbakItem == null) {
        break missingId;
      }

      id = R.id.float_item;
      LinearLayout floatItem = ViewBindings.findChildViewById(rootView, id);
      if (floatItem == null) {
        break missingId;
      }

      id = R.id.item_keyboard;
      ImageView itemKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (itemKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_top_vip_img;
      ImageView ivTopVipImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopVipImg == null) {
        break missingId;
      }

      id = R.id.nicknameTv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.reportItem;
      TextView reportItem = ViewBindings.findChildViewById(rootView, id);
      if (reportItem == null) {
        break missingId;
      }

      id = R.id.settingItem;
      LinearLayout settingItem = ViewBindings.findChildViewById(rootView, id);
      if (settingItem == null) {
        break missingId;
      }

      id = R.id.sexIv;
      ImageView sexIv = ViewBindings.findChildViewById(rootView, id);
      if (sexIv == null) {
        break missingId;
      }

      id = R.id.stateBtn;
      TextView stateBtn = ViewBindings.findChildViewById(rootView, id);
      if (stateBtn == null) {
        break missingId;
      }

      id = R.id.topBgView;
      View topBgView = ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_exp_time;
      TextView tvExpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpTime == null) {
        break missingId;
      }

      id = R.id.vipCard;
      RelativeLayout vipCard = ViewBindings.findChildViewById(rootView, id);
      if (vipCard == null) {
        break missingId;
      }

      id = R.id.vip_tip_text;
      TextView vipTipText = ViewBindings.findChildViewById(rootView, id);
      if (vipTipText == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed. The root is cast to LinearLayout here,
      // after the lookups, so a root of another type throws ClassCastException at this point.
      return new FragmentMineBinding((LinearLayout) rootView, aboutItem, avatarIv, btnBindTip,
          buyLayout, buyTv, cacheItem, cacheTv, collectArticleTv, collectGoodTv, collectScenesTv,
          feedbakItem, floatItem, itemKeyboard, ivTopVipImg, nicknameTv, reportItem, settingItem,
          sexIv, stateBtn, topBgView, topLayout, tvExpTime, vipCard, vipTipText);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. For
    // example, a missing stateBtn yields a message ending in id/stateBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout lacking a required view surfaces at the first
    // bind rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
