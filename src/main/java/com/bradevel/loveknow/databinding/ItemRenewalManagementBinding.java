/*
 * Binds the inflated item_renewal_management layout to eleven typed fields, one button, two linear
 * layouts and eight text views, plus the QMUIRoundLinearLayout returned by getRoot. Both inflate
 * overloads end in bind. bind resolves every child by id before the private constructor runs, so a
 * built instance never holds a null view. A layout lacking any of these ids makes bind throw
 * instead of returning a partial binding. Callers keep the instance to update the row's text and
 * button without searching the tree again.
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

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.bradevel.loveknow.R;

public final class ItemRenewalManagementBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  /**
   * Declared as QMUIButton. bind assigns the generic lookup result straight to this type, so a
   * view of another class under btn_cancel fails there with ClassCastException.
   */
  @NonNull
  public final QMUIButton btnCancel;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final LinearLayout layoutOpeningTime;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvDeductPrice;

  @NonNull
  public final TextView tvDeductPriceTitle;

  @NonNull
  public final TextView tvDeductTime;

  @NonNull
  public final TextView tvDeductTimeTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpeningTime;

  @NonNull
  public final TextView tvState;

  /**
   * Only bind calls this, and it passes the views in the same order the lookups run.
   */
  private ItemRenewalManagementBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull QMUIButton btnCancel, @NonNull LinearLayout layoutBtn,
      @NonNull LinearLayout layoutOpeningTime, @NonNull TextView tvCycle,
      @NonNull TextView tvDeductPrice, @NonNull TextView tvDeductPriceTitle,
      @NonNull TextView tvDeductTime, @NonNull TextView tvDeductTimeTitle, @NonNull TextView tvName,
      @NonNull TextView tvOpeningTime, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.layoutBtn = layoutBtn;
    this.layoutOpeningTime = layoutOpeningTime;
    this.tvCycle = tvCycle;
    this.tvDeductPrice = tvDeductPrice;
    this.tvDeductPriceTitle = tvDeductPriceTitle;
    this.tvDeductTime = tvDeductTime;
    this.tvDeductTimeTitle = tvDeductTimeTitle;
    this.tvName = tvName;
    this.tvOpeningTime = tvOpeningTime;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenewalManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller decides later where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenewalManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. Otherwise the inflater would return the
    // parent, and bind would search the parent instead of the row.
    View root = inflater.inflate(R.layout.item_renewal_management, parent, false);
    if (attachToParent) {
      // The row is added to the parent before bind runs. If bind then throws, the incomplete row
      // has already been attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenewalManagementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null result jumps past the constructor to the code after the block. Because btn_cancel
    // is checked first and tv_state last, a layout missing several ids reports only the earliest
    // one in this order.
    missingId: {
      id = R.id.btn_cancel;
      QMUIButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layout_opening_time;
      LinearLayout layoutOpeningTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpeningTime == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView tvCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_deduct_price;
      TextView tvDeductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductPrice == null) {
        break missingId;
      }

      id = R.id.tv_deduct_price_title;
      TextView tvDeductPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_deduct_time;
      TextView tvDeductTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductTime == null) {
        break missingId;
      }

      id = R.id.tv_deduct_time_title;
      TextView tvDeductTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_opening_time;
      TextView tvOpeningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningTime == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's QMUIRoundLinearLayout; a view of another
      // type passed to bind fails here rather than in the lookups.
      return new ItemRenewalManagementBinding((QMUIRoundLinearLayout) rootView, btnCancel,
          layoutBtn, layoutOpeningTime, tvCycle, tvDeductPrice, tvDeductPriceTitle, tvDeductTime,
          tvDeductTimeTitle, tvName, tvOpeningTime, tvState);
    }
    // Reached only through a break, so id holds the failing lookup, and the message carries the
    // resolved resource name rather than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
