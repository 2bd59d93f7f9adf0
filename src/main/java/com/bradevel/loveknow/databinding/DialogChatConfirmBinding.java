/*
 * Binds the dialog_chat_confirm layout, a RelativeLayout root holding two QMUIButton views from
 * the QMUI library and a TextView for a VIP count. Each inflate overload hands the view tree to
 * bind, which finds chatBtn, searchBtn and vipCountTv in that order. It throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.bradevel.loveknow.R;

public final class DialogChatConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as QMUIButton, so the layout must use that class for this id.
   */
  @NonNull
  public final QMUIButton chatBtn;

  @NonNull
  public final QMUIButton searchBtn;

  @NonNull
  public final TextView vipCountTv;

  private DialogChatConfirmBinding(@NonNull RelativeLayout rootView, @NonNull QMUIButton chatBtn,
      @NonNull QMUIButton searchBtn, @NonNull TextView vipCountTv) {
    this.rootView = rootView;
    this.chatBtn = chatBtn;
    this.searchBtn = searchBtn;
    this.vipCountTv = vipCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps parent layout params without adding the
    // view twice. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_chat_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chatBtn;
      // Assignment to QMUIButton casts the found view, so a plain Button with this id throws
      // ClassCastException rather than reporting a missing id.
      QMUIButton chatBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      QMUIButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.vipCountTv;
      TextView vipCountTv = ViewBindings.findChildViewById(rootView, id);
      if (vipCountTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new DialogChatConfirmBinding((RelativeLayout) rootView, chatBtn, searchBtn,
          vipCountTv);
    }
    // The message uses the full resource name, such as package:id/searchBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
