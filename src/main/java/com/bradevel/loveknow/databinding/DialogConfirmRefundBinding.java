/*
 * Binds the dialog_confirm_refund layout to a LinearLayout root with two QMUI buttons, cancel and
 * ok. The inflate methods create the root view and hand it to bind. bind finds both buttons by id
 * or throws, naming the first one that is missing.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.bradevel.loveknow.R;

public final class DialogConfirmRefundBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnCancel;

  @NonNull
  public final QMUIButton btnOk;

  /**
   * Private; reached only from bind once both buttons are found.
   */
  private DialogConfirmRefundBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton btnCancel, @NonNull QMUIButton btnOk) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through; the parent only supplies layout params, and addView
    // below attaches, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_confirm_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmRefundBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // btn_cancel is looked up before btn_ok, so if both are missing the message names btn_cancel.
    missingId: {
      id = R.id.btn_cancel;
      QMUIButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      QMUIButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      return new DialogConfirmRefundBinding((LinearLayout) rootView, btnCancel, btnOk);
    }
    // id holds the id of the lookup that returned null; its resource name makes the error point to
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
