/*
 * Holds typed references to the views of an inflated item_refund_record layout, so callers use
 * final fields instead of repeated id lookups. An instance is built along one path: inflate
 * creates the view tree, bind finds the ten required child views, and the private constructor only
 * stores them. If any child is absent, bind throws an exception naming the missing id and no
 * instance is created. After construction the references never change, and getRoot returns the
 * QMUIRoundLinearLayout at the top of the tree.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.bradevel.loveknow.R;

public final class ItemRefundRecordBinding implements ViewBinding {
  /**
   * Top of the inflated tree, reachable only through getRoot. Its declared type matches the cast
   * in bind, so bind must be given a view of exactly this kind.
   */
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llExpireTime;

  @NonNull
  public final LinearLayout llOpenTime;

  @NonNull
  public final LinearLayout llPayMethod;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvRefundBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemRefundRecordBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull LinearLayout llAmount, @NonNull LinearLayout llExpireTime,
      @NonNull LinearLayout llOpenTime, @NonNull LinearLayout llPayMethod,
      @NonNull TextView tvAmount, @NonNull TextView tvExpireTime, @NonNull TextView tvOpenTime,
      @NonNull TextView tvPayMethod, @NonNull TextView tvRefundBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llAmount = llAmount;
    this.llExpireTime = llExpireTime;
    this.llOpenTime = llOpenTime;
    this.llPayMethod = llPayMethod;
    this.tvAmount = tvAmount;
    this.tvExpireTime = tvExpireTime;
    this.tvOpenTime = tvOpenTime;
    this.tvPayMethod = tvPayMethod;
    this.tvRefundBtn = tvRefundBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // and bind then searches the right tree.
    View root = inflater.inflate(R.layout.item_refund_record, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order, from ll_amount to tv_title. Each null breaks out of the
    // labeled block, which skips the constructor and falls through to the throw with id still set
    // to the first id that failed.
    missingId: {
      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_expire_time;
      LinearLayout llExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (llExpireTime == null) {
        break missingId;
      }

      id = R.id.ll_open_time;
      LinearLayout llOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (llOpenTime == null) {
        break missingId;
      }

      id = R.id.ll_pay_method;
      LinearLayout llPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (llPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView tvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_refund_btn;
      TextView tvRefundBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the given view to be a QMUIRoundLinearLayout; any other root type raises
      // ClassCastException here, after every lookup has already succeeded.
      return new ItemRefundRecordBinding((QMUIRoundLinearLayout) rootView, llAmount, llExpireTime,
          llOpenTime, llPayMethod, tvAmount, tvExpireTime, tvOpenTime, tvPayMethod, tvRefundBtn,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tv_title is
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
