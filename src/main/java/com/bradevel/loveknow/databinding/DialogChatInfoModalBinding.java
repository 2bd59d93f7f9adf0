/*
 * Binds the dialog_chat_info_modal layout, a FrameLayout root with an inner RelativeLayout, a
 * title TextView, a RecyclerView list and a QMUIButton for no. Each inflate overload passes the
 * tree to bind, which finds four ids in order. bind returns a binding with every field set, or
 * throws a NullPointerException naming the first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.bradevel.loveknow.R;

public final class DialogChatInfoModalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same R.id.btn_no is expected to be a plain Button in the info-confirm binding, but here
   * the view must be a QMUIButton.
   */
  @NonNull
  public final QMUIButton btnNo;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleTv;

  private DialogChatInfoModalBinding(@NonNull FrameLayout rootView, @NonNull QMUIButton btnNo,
      @NonNull RecyclerView rlvList, @NonNull RelativeLayout rootLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.rlvList = rlvList;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatInfoModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatInfoModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means the parent only supplies layout params; addView attaches the root
    // afterwards. A null parent with true throws at that call.
    View root = inflater.inflate(R.layout.dialog_chat_info_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatInfoModalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is btn_no, rlv_list, rootLayout, titleTv. With rlv_list and titleTv both missing,
    // the error names rlv_list.
    missingId: {
      id = R.id.btn_no;
      // Assigning to QMUIButton casts the found view, so a btn_no of another class throws
      // ClassCastException rather than the missing-view error.
      QMUIButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.rlv_list;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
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

      // The cast requires a FrameLayout root, or it throws ClassCastException.
      return new DialogChatInfoModalBinding((FrameLayout) rootView, btnNo, rlvList, rootLayout,
          titleTv);
    }
    // The message names the full resource, such as package:id/rlv_list, instead of a numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
