/*
 * Binds the view_banner_purchasing_price_item layout, whose top view is a FrameLayout. That root
 * holds a LinearLayout with id rootView and six TextViews for the coupon, description, goodIv,
 * name, price mark and price. inflate creates the tree and calls bind, which looks up the seven
 * ids in a fixed order and builds the binding only when all are found. A missing id ends in a
 * NullPointerException naming it, so no field of a returned instance is null.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;

public final class ViewBannerPurchasingPriceItemBinding implements ViewBinding {
  /**
   * This is the FrameLayout that getRoot returns. It is named rootLayout because the field
   * rootView below holds the inner LinearLayout with id rootView.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final TextView descTv;

  /**
   * Bound as a TextView, so if the layout held goodIv as another view class, bind would fail with
   * ClassCastException.
   */
  @NonNull
  public final TextView goodIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceMarkTv;

  @NonNull
  public final TextView priceTv;

  /**
   * Not the root: this is the child LinearLayout found by id, distinct from rootLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  private ViewBannerPurchasingPriceItemBinding(@NonNull FrameLayout rootLayout,
      @NonNull TextView couponPrice, @NonNull TextView descTv, @NonNull TextView goodIv,
      @NonNull TextView nameTv, @NonNull TextView priceMarkTv, @NonNull TextView priceTv,
      @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.couponPrice = couponPrice;
    this.descTv = descTv;
    this.goodIv = goodIv;
    this.nameTv = nameTv;
    this.priceMarkTv = priceMarkTv;
    this.priceTv = priceTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewBannerPurchasingPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerPurchasingPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the FrameLayout root; any parent only supplies
    // its LayoutParams.
    View root = inflater.inflate(R.layout.view_banner_purchasing_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerPurchasingPriceItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.couponPrice;
      TextView couponPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.goodIv;
      TextView goodIv = ViewBindings.findChildViewById(rootView, id);
      if (goodIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priceMarkTv;
      TextView priceMarkTv = ViewBindings.findChildViewById(rootView, id);
      if (priceMarkTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView_ because the parameter rootView is still needed, both for the lookup itself
      // and for the cast below.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout; the inner LinearLayout goes
      // into the rootView field.
      return new ViewBannerPurchasingPriceItemBinding((FrameLayout) rootView, couponPrice, descTv,
          goodIv, nameTv, priceMarkTv, priceTv, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
