/*
 * Supplies a dialog layout's close image, action button and six text views for prices, time, and
 * VIP name and description as typed fields. The layout is inflated by either inflate overload or
 * handed to bind directly. bind resolves all eight children in order and constructs the binding
 * only when each one exists. When one is missing, the break carries its id out of the labeled
 * block and a NullPointerException naming it is thrown.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;
import com.qmuiteam.qmui.layout.QMUIButton;

/**
 * View handles for R.layout.dialog_unpaid_order; the root is a LinearLayout.
 */
public final class DialogUnpaidOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Typed as QMUIButton and bound from R.id.loginBtn.
   */
  @NonNull
  public final QMUIButton loginBtn;

  /**
   * The tv fields are bound to snake_case ids, for example tvCouponPrice from R.id.tv_coupon_price
   * and tvOldPrice from R.id.tv_old_price.
   */
  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipName;

  private DialogUnpaidOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull QMUIButton loginBtn, @NonNull TextView tvCouponPrice, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvTime, @NonNull TextView tvVipDesc,
      @NonNull TextView tvVipName) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.loginBtn = loginBtn;
    this.tvCouponPrice = tvCouponPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvVipDesc = tvVipDesc;
    this.tvVipName = tvVipName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnpaidOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnpaidOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.dialog_unpaid_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnpaidOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run closeBtn, loginBtn, then the six text views in declared order. If tv_time is
    // the only absent view, the five lookups before it succeed and the break leaves id at
    // R.id.tv_time.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      QMUIButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      // All eight children are non-null by this point, and the root must be a LinearLayout for
      // this cast to succeed.
      return new DialogUnpaidOrderBinding((LinearLayout) rootView, closeBtn, loginBtn,
          tvCouponPrice, tvOldPrice, tvPrice, tvTime, tvVipDesc, tvVipName);
    }
    // Looks up the readable name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
