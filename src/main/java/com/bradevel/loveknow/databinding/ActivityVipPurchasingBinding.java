/*
 * Holds typed references to the views of the activity_vip_purchasing layout, so callers read
 * fields instead of repeating id lookups. An instance comes from one of the inflate methods or
 * from bind on an already inflated view, and both paths end in bind. bind resolves every required
 * id below the root and passes the results to the private constructor. An instance exists only
 * once all lookups succeed, so each public field is set and the root is a RelativeLayout. A
 * missing id stops construction with a NullPointerException naming that id, and a root of another
 * type fails the cast with a ClassCastException.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chockqiu.view.LightingAnimationView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.bradevel.loveknow.R;
import com.bradevel.loveknow.ui.view.MyNestedScrollView;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root through getRoot.
 * All other access goes through the final public fields, which are fixed at construction and never
 * reassigned.
 */
public final class ActivityVipPurchasingBinding implements ViewBinding {
  /**
   * Private because the root is exposed only through getRoot, which narrows the return type to
   * RelativeLayout. It is the same view that was given to bind, not one of its children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView avatarIv;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final QMUIButton btnAccountBind;

  @NonNull
  public final QMUIButton btnCustomerService;

  @NonNull
  public final QMUIButton btnExchange;

  @NonNull
  public final QMUIButton btnRenewalManagement;

  @NonNull
  public final QMUIButton btnSubscriptionAgreement;

  @NonNull
  public final QMUIButton btnVipAgreement;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final QMUIButton expiredTv;

  @NonNull
  public final RelativeLayout ivBg;

  @NonNull
  public final QMUIRoundLinearLayout layoutPaytype;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LightingAnimationView mLightingAnimationView;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final TextView pageTitleTv;

  @NonNull
  public final QMUIButton payBtn;

  @NonNull
  public final TextView payBtnTipTv;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final MyNestedScrollView scrollView;

  @NonNull
  public final TextView timeDescTv;

  @NonNull
  public final LinearLayout topBarLayout;

  @NonNull
  public final RelativeLayout topInfoLayout;

  @NonNull
  public final TextView tvPaytype;

  @NonNull
  public final TextView tvSubscription;

  /**
   * Private, so the only way to build an instance is through bind, which has already confirmed
   * that every argument is non-null. The constructor only stores the references and does no
   * checking of its own.
   */
  private ActivityVipPurchasingBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView avatarIv, @NonNull ImageView backBtn,
      @NonNull QMUIButton btnAccountBind, @NonNull QMUIButton btnCustomerService,
      @NonNull QMUIButton btnExchange, @NonNull QMUIButton btnRenewalManagement,
      @NonNull QMUIButton btnSubscriptionAgreement, @NonNull QMUIButton btnVipAgreement,
      @NonNull CheckBox cbProtocol, @NonNull TextView couponPrice,
      @NonNull TextView couponTitle, @NonNull QMUIButton expiredTv,
      @NonNull RelativeLayout ivBg, @NonNull QMUIRoundLinearLayout layoutPaytype,
      @NonNull RelativeLayout layoutTop, @NonNull LightingAnimationView mLightingAnimationView,
      @NonNull TextView nicknameTv, @NonNull TextView pageTitleTv, @NonNull QMUIButton payBtn,
      @NonNull TextView payBtnTipTv, @NonNull RecyclerView productList,
      @NonNull TextView protocolTv, @NonNull MyNestedScrollView scrollView,
      @NonNull TextView timeDescTv, @NonNull LinearLayout topBarLayout,
      @NonNull RelativeLayout topInfoLayout, @NonNull TextView tvPaytype,
      @NonNull TextView tvSubscription) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.backBtn = backBtn;
    this.btnAccountBind = btnAccountBind;
    this.btnCustomerService = btnCustomerService;
    this.btnExchange = btnExchange;
    this.btnRenewalManagement = btnRenewalManagement;
    this.btnSubscriptionAgreement = btnSubscriptionAgreement;
    this.btnVipAgreement = btnVipAgreement;
    this.cbProtocol = cbProtocol;
    this.couponPrice = couponPrice;
    this.couponTitle = couponTitle;
    this.expiredTv = expiredTv;
    this.ivBg = ivBg;
    this.layoutPaytype = layoutPaytype;
    this.layoutTop = layoutTop;
    this.mLightingAnimationView = mLightingAnimationView;
    this.nicknameTv = nicknameTv;
    this.pageTitleTv = pageTitleTv;
    this.payBtn = payBtn;
    this.payBtnTipTv = payBtnTipTv;
    this.productList = productList;
    this.protocolTv = protocolTv;
    this.scrollView = scrollView;
    this.timeDescTv = timeDescTv;
    this.topBarLayout = topBarLayout;
    this.topInfoLayout = topInfoLayout;
    this.tvPaytype = tvPaytype;
    this.tvSubscription = tvSubscription;
  }

  /**
   * Returns the view that bind received, already cast to RelativeLayout. It is the top of the
   * hierarchy that all the public fields point into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout params from any container and is
   * attached nowhere. The caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityVipPurchasingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can supply layout params, and attach is always
   * false there; the root is added by hand only when attachToParent is set. This way the method
   * always returns the binding for the inflated layout, never for the parent that inflate(...,
   * true) would return.
   */
  @NonNull
  public static ActivityVipPurchasingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_purchasing, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView, before any
    // view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also wraps a hierarchy inflated elsewhere, provided its root is a RelativeLayout that contains
   * all the ids below. ViewBindings.findChildViewById searches only the children of rootView, so
   * an id placed on the root itself does not match and counts as missing.
   */
  @NonNull
  public static ActivityVipPurchasingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so on break the variable id names the view that
    // failed. For example, if avatarIv and backBtn are found but btn_account_bind is not, id holds
    // R.id.btn_account_bind when the block is left. Only that name is reported, even if later ids
    // are missing too.
    missingId: {
      id = R.id.avatarIv;
      QMUIRadiusImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_account_bind;
      QMUIButton btnAccountBind = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountBind == null) {
        break missingId;
      }

      id = R.id.btn_customer_service;
      QMUIButton btnCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerService == null) {
        break missingId;
      }

      id = R.id.btn_exchange;
      QMUIButton btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.btn_renewal_management;
      QMUIButton btnRenewalManagement = ViewBindings.findChildViewById(rootView, id);
      if (btnRenewalManagement == null) {
        break missingId;
      }

      id = R.id.btn_subscription_agreement;
      QMUIButton btnSubscriptionAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscriptionAgreement == null) {
        break missingId;
      }

      id = R.id.btn_vip_agreement;
      QMUIButton btnVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnVipAgreement == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.couponPrice;
      TextView couponPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.couponTitle;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.expiredTv;
      QMUIButton expiredTv = ViewBindings.findChildViewById(rootView, id);
      if (expiredTv == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RelativeLayout ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_paytype;
      QMUIRoundLinearLayout layoutPaytype = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaytype == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.m_lighting_animation_view;
      LightingAnimationView mLightingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (mLightingAnimationView == null) {
        break missingId;
      }

      id = R.id.nicknameTv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.pageTitleTv;
      TextView pageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTv == null) {
        break missingId;
      }

      id = R.id.payBtn;
      QMUIButton payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.payBtnTipTv;
      TextView payBtnTipTv = ViewBindings.findChildViewById(rootView, id);
      if (payBtnTipTv == null) {
        break missingId;
      }

      // Only the view is found here; bind attaches nothing to the list, so any further set-up is
      // up to the caller.
      id = R.id.productList;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.protocolTv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MyNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.timeDescTv;
      TextView timeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (timeDescTv == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      LinearLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.topInfoLayout;
      RelativeLayout topInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (topInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_paytype;
      TextView tvPaytype = ViewBindings.findChildViewById(rootView, id);
      if (tvPaytype == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      TextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast requires the layout's top
      // element to be a RelativeLayout; otherwise a ClassCastException is thrown instead of the
      // missing-id error.
      return new ActivityVipPurchasingBinding((RelativeLayout) rootView, avatarIv, backBtn,
          btnAccountBind, btnCustomerService, btnExchange, btnRenewalManagement,
          btnSubscriptionAgreement, btnVipAgreement, cbProtocol, couponPrice, couponTitle,
          expiredTv, ivBg, layoutPaytype, layoutTop, mLightingAnimationView, nicknameTv,
          pageTitleTv, payBtn, payBtnTipTv, productList, protocolTv, scrollView, timeDescTv,
          topBarLayout, topInfoLayout, tvPaytype, tvSubscription);
    }
    // Turns the numeric id into its resource name, in Android's package:type/entry form, so the
    // message shows the id as written in the layout rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required id fails here, and no partially filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
