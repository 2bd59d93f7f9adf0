/*
 * Binds a dialog layout whose root is a RelativeLayout holding a cancel button and a confirm
 * button. inflate creates the tree and delegates to bind. bind finds cancel_btn, then confirm_btn,
 * and builds the instance only when both exist; otherwise it throws a NullPointerException naming
 * the first one missing.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;
import com.qmuiteam.qmui.layout.QMUIButton;

/**
 * View handles for R.layout.dialog_unsubscribe; the root is a RelativeLayout.
 */
public final class DialogUnsubscribeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIButton cancelBtn;

  @NonNull
  public final QMUIButton confirmBtn;

  private DialogUnsubscribeBinding(@NonNull RelativeLayout rootView, @NonNull QMUIButton cancelBtn,
      @NonNull QMUIButton confirmBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below and needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_unsubscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnsubscribeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both buttons are missing, the error names cancel_btn, since it is searched first.
    missingId: {
      id = R.id.cancel_btn;
      QMUIButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      QMUIButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // The cast targets RelativeLayout, so a root of any other type throws ClassCastException
      // even though both buttons were found.
      return new DialogUnsubscribeBinding((RelativeLayout) rootView, cancelBtn, confirmBtn);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
