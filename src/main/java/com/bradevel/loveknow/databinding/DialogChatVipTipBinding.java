/*
 * Binds the dialog_chat_vip_tip layout to typed fields on a RelativeLayout root: a QMUI relative
 * layout used as the chat control, a QMUI search button and a count text view. The inflate methods
 * create the root view and pass it to bind. bind resolves the three children in order and builds
 * the binding only when all are present.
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
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.bradevel.loveknow.R;

public final class DialogChatVipTipBinding implements ViewBinding {
  /**
   * Assigned from the view given to bind via a cast to RelativeLayout; another root type throws a
   * ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRelativeLayout chatBtn;

  @NonNull
  public final QMUIButton searchBtn;

  @NonNull
  public final TextView vipCountTv;

  /**
   * Private constructor; bind is the only caller, and it calls it only after all three lookups
   * succeed.
   */
  private DialogChatVipTipBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRelativeLayout chatBtn, @NonNull QMUIButton searchBtn,
      @NonNull TextView vipCountTv) {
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
  public static DialogChatVipTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add getRoot() to a container or dialog
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatVipTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root; attaching stays false so
    // that addView below does it, and addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_chat_vip_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatVipTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The order chatBtn, searchBtn, vipCountTv decides which id is reported when more than one is
    // missing, because only the first failure breaks out.
    missingId: {
      id = R.id.chatBtn;
      QMUIRelativeLayout chatBtn = ViewBindings.findChildViewById(rootView, id);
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

      return new DialogChatVipTipBinding((RelativeLayout) rootView, chatBtn, searchBtn, vipCountTv);
    }
    // Reached only after a break, with id holding the id whose lookup failed; its resource name is
    // put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
