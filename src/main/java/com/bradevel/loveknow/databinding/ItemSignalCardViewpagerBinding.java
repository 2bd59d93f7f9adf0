/*
 * Binds a signal card page whose root is a FrameLayout holding three TextViews, a QMUIButton and a
 * QMUILinearLayout. inflate builds the view and passes it to bind. bind resolves the five children
 * in a fixed order and returns a holder of final references, or throws naming the first child it
 * could not find.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.bradevel.loveknow.R;

public final class ItemSignalCardViewpagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final QMUIButton minePriceText;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final QMUILinearLayout vipMask;

  @NonNull
  public final TextView vipMaskTitleTv;

  private ItemSignalCardViewpagerBinding(@NonNull FrameLayout rootView, @NonNull TextView contentTv,
      @NonNull QMUIButton minePriceText, @NonNull TextView titleTv,
      @NonNull QMUILinearLayout vipMask, @NonNull TextView vipMaskTitleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.minePriceText = minePriceText;
    this.titleTv = titleTv;
    this.vipMask = vipMask;
    this.vipMaskTitleTv = vipMaskTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignalCardViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignalCardViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params. Attaching is
    // left to the addView below, which needs parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_signal_card_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignalCardViewpagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run contentTv, minePriceText, titleTv, vipMask, vipMaskTitleTv, and id is left at
    // the one that failed. For example, if vipMask is missing, the message names vipMask and
    // vipMaskTitleTv is never searched.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.minePriceText;
      QMUIButton minePriceText = ViewBindings.findChildViewById(rootView, id);
      if (minePriceText == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vipMask;
      QMUILinearLayout vipMask = ViewBindings.findChildViewById(rootView, id);
      if (vipMask == null) {
        break missingId;
      }

      id = R.id.vipMaskTitleTv;
      TextView vipMaskTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vipMaskTitleTv == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after all five children resolve, so a root of another type
      // raises ClassCastException, not the missing-view error.
      return new ItemSignalCardViewpagerBinding((FrameLayout) rootView, contentTv, minePriceText,
          titleTv, vipMask, vipMaskTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
