/*
 * Binds the view_price_item layout, whose root is a FrameLayout holding eight required
 * descendants: seven TextViews and one LinearLayout. inflate builds the tree and passes it to
 * bind, which finds each child by id in order and throws on the first one missing, so a
 * constructed binding always has every view.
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

public final class ViewPriceItemBinding implements ViewBinding {
  /**
   * The real root carries a trailing underscore because a child has the id rootView and its field
   * takes that name; getRoot returns this FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final TextView descTv;

  /**
   * Declared and looked up as a TextView, so the layout's widget with this id must be a TextView
   * or binding throws ClassCastException.
   */
  @NonNull
  public final TextView goodIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceDesTv;

  @NonNull
  public final TextView priceMarkTv;

  @NonNull
  public final TextView priceTv;

  /**
   * This is not the root: it is a LinearLayout descendant with the id rootView, found by lookup
   * like the other children.
   */
  @NonNull
  public final LinearLayout rootView;

  private ViewPriceItemBinding(@NonNull FrameLayout rootView_, @NonNull TextView couponPrice,
      @NonNull TextView descTv, @NonNull TextView goodIv, @NonNull TextView nameTv,
      @NonNull TextView priceDesTv, @NonNull TextView priceMarkTv, @NonNull TextView priceTv,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.couponPrice = couponPrice;
    this.descTv = descTv;
    this.goodIv = goodIv;
    this.nameTv = nameTv;
    this.priceDesTv = priceDesTv;
    this.priceMarkTv = priceMarkTv;
    this.priceTv = priceTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since parent.addView is called on it.
   */
  @NonNull
  public static ViewPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPriceItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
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

      id = R.id.priceDesTv;
      TextView priceDesTv = ViewBindings.findChildViewById(rootView, id);
      if (priceDesTv == null) {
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

      // Kept in a local named rootLayout because the parameter rootView already names the whole
      // tree passed to bind.
      id = R.id.rootView;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The parameter is cast to FrameLayout here, so binding a tree with another root type throws
      // ClassCastException even after every child is found.
      return new ViewPriceItemBinding((FrameLayout) rootView, couponPrice, descTv, goodIv, nameTv,
          priceDesTv, priceMarkTv, priceTv, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
