/*
 * Binds the bottom_sheet_pay_type layout to typed fields: a FrameLayout root, an inner
 * RelativeLayout, a title and two QMUIRelativeLayout containers. Callers get an instance through
 * inflate or bind. bind returns an instance only when all four child ids are found under the root,
 * and throws a NullPointerException naming the first missing one otherwise.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.bradevel.loveknow.R;

public final class BottomSheetPayTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A container rather than a single view; its children are not bound here, so anything inside it
   * has to be reached through this layout.
   */
  @NonNull
  public final QMUIRelativeLayout alipay;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final QMUIRelativeLayout wechat;

  private BottomSheetPayTypeBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRelativeLayout alipay, @NonNull RelativeLayout rootLayout,
      @NonNull TextView titleTv, @NonNull QMUIRelativeLayout wechat) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only decides whether addView is called. The inflater itself never attaches, so
   * the return value is the binding for the new root either way.
   */
  @NonNull
  public static BottomSheetPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPayTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alipay;
      QMUIRelativeLayout alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wechat;
      QMUIRelativeLayout wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // Reached only when alipay, rootLayout, titleTv and wechat were all found; the cast then
      // requires the root to be a FrameLayout.
      return new BottomSheetPayTypeBinding((FrameLayout) rootView, alipay, rootLayout, titleTv,
          wechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing id; for example, it ends in
    // id/wechat when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
