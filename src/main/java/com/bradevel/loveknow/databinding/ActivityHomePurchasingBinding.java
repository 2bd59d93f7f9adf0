/*
 * Binds the activity_home_purchasing layout, whose root is a RelativeLayout, to typed fields for
 * its buttons, text views, containers and a custom video view. Either inflate overload leads to
 * bind. bind checks each required child in turn and throws naming the first one that is absent;
 * otherwise it passes them all to the private constructor. Each field is final and assigned once.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.bradevel.loveknow.R;
import com.bradevel.loveknow.ui.view.ScaleVideoView;

public final class ActivityHomePurchasingBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind casts the received view to RelativeLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final QMUIButton btnPay;

  @NonNull
  public final QMUIButton btnPaySecond;

  @NonNull
  public final QMUIFrameLayout layoutCenter;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final ScaleVideoView videoView;

  /**
   * Private, and reached only from bind once all eight child lookups have succeeded.
   */
  private ActivityHomePurchasingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull QMUIButton btnPay, @NonNull QMUIButton btnPaySecond,
      @NonNull QMUIFrameLayout layoutCenter, @NonNull RelativeLayout layoutTop,
      @NonNull TextView protocolTv, @NonNull TextView tvProduct, @NonNull ScaleVideoView videoView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnPay = btnPay;
    this.btnPaySecond = btnPaySecond;
    this.layoutCenter = layoutCenter;
    this.layoutTop = layoutTop;
    this.protocolTv = protocolTv;
    this.tvProduct = tvProduct;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomePurchasingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomePurchasingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, not the parent, so bind gets the
    // view it expects.
    View root = inflater.inflate(R.layout.activity_home_purchasing, parent, false);
    // Attaching is done by hand here, so attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomePurchasingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each break leaves id on the lookup that failed. Success returns from inside the block, so
    // only a failure reaches the lines after it.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      QMUIButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_pay_second;
      QMUIButton btnPaySecond = ViewBindings.findChildViewById(rootView, id);
      if (btnPaySecond == null) {
        break missingId;
      }

      id = R.id.layout_center;
      QMUIFrameLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.protocolTv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.video_view;
      ScaleVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityHomePurchasingBinding((RelativeLayout) rootView, backBtn, btnPay,
          btnPaySecond, layoutCenter, layoutTop, protocolTv, tvProduct, videoView);
    }
    // Example: if backBtn, btn_pay and btn_pay_second are found but layout_center is not, id holds
    // R.id.layout_center, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
