/*
 * Binds the refund rejection reason layout. inflate builds R.layout.activity_refund_reject_reason,
 * and bind resolves a back button, four check ImageViews, a title RelativeLayout and a title
 * TextView, then stores them with the LinearLayout root. Each lookup runs only if the previous one
 * succeeded, so the first missing ID is reported in a NullPointerException and nothing is built.
 * The object holds final references and no other state.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;

public final class ActivityRefundRejectReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * The four check ImageViews share a type, so only the ID passed to each lookup in bind tells
   * them apart. This one comes from R.id.iv_check_account.
   */
  @NonNull
  public final ImageView ivCheckAccount;

  @NonNull
  public final ImageView ivCheckRefundOrder;

  @NonNull
  public final ImageView ivCheckRefundTime;

  @NonNull
  public final ImageView ivCheckUsedTime;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView pageTitleTv;

  /**
   * Private; the parameter order must match the argument order in bind. Five ImageView parameters
   * in a row could be swapped without a compile error.
   */
  private ActivityRefundRejectReasonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView ivCheckAccount,
      @NonNull ImageView ivCheckRefundOrder, @NonNull ImageView ivCheckRefundTime,
      @NonNull ImageView ivCheckUsedTime, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView pageTitleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivCheckAccount = ivCheckAccount;
    this.ivCheckRefundOrder = ivCheckRefundOrder;
    this.ivCheckRefundTime = ivCheckRefundTime;
    this.ivCheckUsedTime = ivCheckUsedTime;
    this.layoutTitle = layoutTitle;
    this.pageTitleTv = pageTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundRejectReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundRejectReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back. Attaching, if requested, is done
    // afterwards with addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.activity_refund_reject_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundRejectReasonBinding bind(@NonNull View rootView) {
    // Set before each lookup. With iv_check_refund_time missing, id holds
    // R.id.iv_check_refund_time at the break, and the message names it; the three lookups after it
    // never run.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.iv_check_account;
      ImageView ivCheckAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAccount == null) {
        break missingId;
      }

      id = R.id.iv_check_refund_order;
      ImageView ivCheckRefundOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckRefundOrder == null) {
        break missingId;
      }

      id = R.id.iv_check_refund_time;
      ImageView ivCheckRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckRefundTime == null) {
        break missingId;
      }

      id = R.id.iv_check_used_time;
      ImageView ivCheckUsedTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckUsedTime == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.pageTitleTv;
      TextView pageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTv == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout; another root type throws ClassCastException.
      return new ActivityRefundRejectReasonBinding((LinearLayout) rootView, backBtn,
          ivCheckAccount, ivCheckRefundOrder, ivCheckRefundTime, ivCheckUsedTime, layoutTitle,
          pageTitleTv);
    }
    // Reached only via break; getResourceName gives the package:type/entry form of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
