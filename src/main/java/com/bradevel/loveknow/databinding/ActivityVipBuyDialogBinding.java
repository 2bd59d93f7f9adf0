/*
 * Binds the activity_vip_buy_dialog layout, which has a LinearLayout at the top, to typed fields
 * for its buttons, checkbox, price texts, banner and list. The root appears twice: the private
 * root field and the public rootLayout field hold the same view. The public rootView field is a
 * separate child whose id is rootView. inflate builds the tree, and bind resolves the children in
 * order, throwing on the first missing one.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.bradevel.loveknow.R;
import com.youth.banner.Banner;

public final class ActivityVipBuyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final QMUIRelativeLayout buyBtn;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView dayPriceTv;

  @NonNull
  public final FrameLayout outlineArea;

  @NonNull
  public final Banner picBanner;

  @NonNull
  public final RecyclerView priceRlv;

  @NonNull
  public final TextView protocolTv;

  /**
   * Not looked up by id: bind fills it with the root itself, so it can never be the reported
   * missing view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * A QMUIRelativeLayout found by the id rootView inside the tree, not the tree's root; getRoot
   * and rootLayout give the top LinearLayout instead.
   */
  @NonNull
  public final QMUIRelativeLayout rootView;

  @NonNull
  public final TextView tvSubscription;

  private ActivityVipBuyDialogBinding(@NonNull LinearLayout root,
      @NonNull QMUIRelativeLayout buyBtn, @NonNull CheckBox cbProtocol,
      @NonNull ImageView closeBtn, @NonNull TextView dayPriceTv, @NonNull FrameLayout outlineArea,
      @NonNull Banner picBanner, @NonNull RecyclerView priceRlv, @NonNull TextView protocolTv,
      @NonNull LinearLayout rootLayout, @NonNull QMUIRelativeLayout rootView,
      @NonNull TextView tvSubscription) {
    this.root = root;
    this.buyBtn = buyBtn;
    this.cbProtocol = cbProtocol;
    this.closeBtn = closeBtn;
    this.dayPriceTv = dayPriceTv;
    this.outlineArea = outlineArea;
    this.picBanner = picBanner;
    this.priceRlv = priceRlv;
    this.protocolTv = protocolTv;
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.tvSubscription = tvSubscription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVipBuyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBuyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so bind always gets the inflated root; a true flag needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_vip_buy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBuyDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each id is assigned before its lookup, so a break leaves the absent view's id for the
    // message; the order decides which of several absent views is reported.
    missingId: {
      id = R.id.buyBtn;
      QMUIRelativeLayout buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dayPriceTv;
      TextView dayPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (dayPriceTv == null) {
        break missingId;
      }

      id = R.id.outlineArea;
      FrameLayout outlineArea = ViewBindings.findChildViewById(rootView, id);
      if (outlineArea == null) {
        break missingId;
      }

      id = R.id.picBanner;
      Banner picBanner = ViewBindings.findChildViewById(rootView, id);
      if (picBanner == null) {
        break missingId;
      }

      id = R.id.priceRlv;
      RecyclerView priceRlv = ViewBindings.findChildViewById(rootView, id);
      if (priceRlv == null) {
        break missingId;
      }

      id = R.id.protocolTv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so the cast throws ClassCastException if the
      // top element is not a LinearLayout, before the later lookups run.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rootView;
      // Named rootView2 because the parameter already uses rootView; the lookup runs on the
      // parameter, which is the root of the tree.
      QMUIRelativeLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      TextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      // The root is passed twice, once as the getRoot value and once as rootLayout, so both fields
      // point at the same LinearLayout.
      return new ActivityVipBuyDialogBinding((LinearLayout) rootView, buyBtn, cbProtocol, closeBtn,
          dayPriceTv, outlineArea, picBanner, priceRlv, protocolTv, rootLayout, rootView2,
          tvSubscription);
    }
    // For example, if tv_subscription is the only absent view, every earlier check passes, id
    // equals R.id.tv_subscription, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
