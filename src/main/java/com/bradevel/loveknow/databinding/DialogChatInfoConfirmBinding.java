/*
 * Binds the dialog_chat_info_confirm layout, a FrameLayout root with an inner RelativeLayout, a
 * title TextView, a confirm control and a Button for no. Each inflate overload sends the tree to
 * bind, which resolves the four ids in a fixed order. bind either returns a complete binding or
 * throws a NullPointerException naming the first missing id.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;

public final class DialogChatInfoConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The confirm control is typed as a RelativeLayout, not a Button, so the layout must use a
   * RelativeLayout for btn_confirm; only ViewGroup methods are available on it without a cast.
   */
  @NonNull
  public final RelativeLayout btnConfirm;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleTv;

  private DialogChatInfoConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout btnConfirm, @NonNull Button btnNo, @NonNull RelativeLayout rootLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnNo = btnNo;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatInfoConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatInfoConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the following addView does the attaching. Passing
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_chat_info_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatInfoConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is btn_confirm, btn_no, rootLayout, titleTv, so with btn_no and titleTv both
    // absent the error names btn_no.
    missingId: {
      id = R.id.btn_confirm;
      RelativeLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_no;
      // The found view is cast to Button on assignment, so a btn_no view of an unrelated class
      // throws ClassCastException.
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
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

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogChatInfoConfirmBinding((FrameLayout) rootView, btnConfirm, btnNo, rootLayout,
          titleTv);
    }
    // The error text includes the full resource name, such as package:id/titleTv, so the missing
    // entry can be traced in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
