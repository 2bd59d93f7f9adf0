/*
 * Binds dialog_purchasing_center, exposing its RelativeLayout root, a LinearLayout, two QMUIButton
 * children and two TextViews. The inflate overloads delegate to bind, which resolves the five
 * children in a fixed order. The private constructor runs only after all five are found, so a
 * returned object has every field set.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.bradevel.loveknow.R;

public final class DialogPurchasingCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout center;

  @NonNull
  public final QMUIButton noBtn;

  @NonNull
  public final QMUIButton payBtn;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView titleTv;

  private DialogPurchasingCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout center, @NonNull QMUIButton noBtn, @NonNull QMUIButton payBtn,
      @NonNull TextView tagTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.center = center;
    this.noBtn = noBtn;
    this.payBtn = payBtn;
    this.tagTv = tagTv;
    this.titleTv = titleTv;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchasingCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent. The inflater is given the parent only
   * so the root's layout params match that container, and the root is attached separately through
   * addView.
   */
  @NonNull
  public static DialogPurchasingCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_purchasing_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that was already inflated elsewhere, as long as it holds the five ids. The
   * lookups search the root's children and their descendants.
   */
  @NonNull
  public static DialogPurchasingCenterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.center;
      LinearLayout center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.noBtn;
      QMUIButton noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.payBtn;
      QMUIButton payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. If center is present but noBtn
      // and titleTv are both missing, the exception names noBtn, since it is checked second and
      // titleTv last.
      return new DialogPurchasingCenterBinding((RelativeLayout) rootView, center, noBtn, payBtn,
          tagTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
