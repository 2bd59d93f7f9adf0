/*
 * Exposes the renewal-management layout's empty-state container, list and refund text as typed
 * fields on one object. inflate creates the view tree and delegates to bind. bind looks up the
 * three children in order and returns an instance only when all of them exist; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;

/**
 * View handles for R.layout.activity_renewal_management; the root is a LinearLayout.
 */
public final class ActivityRenewalManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout looked up by R.id.empty_content, separate from the root LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout emptyContent;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final TextView tvRefund;

  private ActivityRenewalManagementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyContent, @NonNull RecyclerView rlvList,
      @NonNull TextView tvRefund) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.rlvList = rlvList;
    this.tvRefund = tvRefund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenewalManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller is responsible for attaching getRoot to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewalManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the given parent must not be null, since addView is called on it
    // with no check.
    View root = inflater.inflate(R.layout.activity_renewal_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenewalManagementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order is empty_content, rlvList, tv_refund. When several are missing, only the
    // first in that order is reported.
    missingId: {
      id = R.id.empty_content;
      LinearLayout emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.rlvList;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      // The cast to LinearLayout succeeds only when the layout's top element is of that type;
      // otherwise ClassCastException is thrown after the children were found.
      return new ActivityRenewalManagementBinding((LinearLayout) rootView, emptyContent, rlvList,
          tvRefund);
    }
    // Resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
