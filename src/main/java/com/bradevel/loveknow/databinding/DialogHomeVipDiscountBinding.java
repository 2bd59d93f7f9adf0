/*
 * Exposes six typed views of the dialog_home_vip_discount layout: a close image, a LinearLayout
 * named btnPay, a RollingTextView for the price, and three TextViews. Either inflate method builds
 * the view tree and passes it to bind. bind looks the ids up in a fixed order and returns a
 * binding only when every one is found. Because the fields are final and set once in the private
 * constructor, a binding always refers to the views of the tree it was built from.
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
import com.yy.mobile.rollingtextview.RollingTextView;

public final class DialogHomeVipDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as a LinearLayout, not a Button, so callers only get View and LinearLayout methods on
   * it, such as setOnClickListener.
   */
  @NonNull
  public final LinearLayout btnPay;

  /**
   * Typed as RollingTextView, so callers reach that library view's own API directly, without
   * casting.
   */
  @NonNull
  public final RollingTextView tvPrice;

  @NonNull
  public final TextView tvPriceTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDown;

  private DialogHomeVipDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout btnPay, @NonNull RollingTextView tvPrice,
      @NonNull TextView tvPriceTag, @NonNull TextView tvTime, @NonNull TextView tvTimeDown) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPay = btnPay;
    this.tvPrice = tvPrice;
    this.tvPriceTag = tvPriceTag;
    this.tvTime = tvTime;
    this.tvTimeDown = tvTimeDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeVipDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeVipDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. The attach is done separately with
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_home_vip_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeVipDiscountBinding bind(@NonNull View rootView) {
    // The lookup order is btn_close, btn_pay, tv_price, tv_price_tag, tv_time, tv_time_down. If
    // both btn_pay and tv_time are absent, only btn_pay is reported, because the block is left at
    // the first null.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      LinearLayout btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      RollingTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_tag;
      TextView tvPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_down;
      TextView tvTimeDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDown == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the root of the layout to be
      // a LinearLayout.
      return new DialogHomeVipDiscountBinding((LinearLayout) rootView, btnClose, btnPay, tvPrice,
          tvPriceTag, tvTime, tvTimeDown);
    }
    // id still holds the id of the failing lookup, which becomes a package:type/entry name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
