/*
 * Binds the dialog_purchasing_back layout to a LinearLayout named center, two QMUIButtons (noBtn
 * and payBtn) and two TextViews (tagTv and titleTv). Both inflate methods inflate without
 * attaching, optionally add the root to the parent, and then pass it to bind. bind looks up the
 * five ids in order and throws on the first one missing, so callers either get a binding with
 * every field set or an exception.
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

public final class DialogPurchasingBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout found by id under the RelativeLayout root.
   */
  @NonNull
  public final LinearLayout center;

  /**
   * noBtn and payBtn share the QMUIButton type and differ only by id, so wiring one in place of
   * the other compiles without error.
   */
  @NonNull
  public final QMUIButton noBtn;

  @NonNull
  public final QMUIButton payBtn;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView titleTv;

  private DialogPurchasingBackBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout center, @NonNull QMUIButton noBtn, @NonNull QMUIButton payBtn,
      @NonNull TextView tagTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.center = center;
    this.noBtn = noBtn;
    this.payBtn = payBtn;
    this.tagTv = tagTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchasingBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchasingBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. With attachToParent true the parent must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_purchasing_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchasingBackBinding bind(@NonNull View rootView) {
    // Order checked: center, noBtn, payBtn, tagTv, titleTv. If payBtn and titleTv are both absent,
    // the exception names payBtn.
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

      // Runs only after all five lookups succeed, and needs the root to be a RelativeLayout for
      // the cast.
      return new DialogPurchasingBackBinding((RelativeLayout) rootView, center, noBtn, payBtn,
          tagTv, titleTv);
    }
    // id still holds the lookup that failed; its resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
