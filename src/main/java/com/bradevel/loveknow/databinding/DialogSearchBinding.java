/*
 * Binds dialog_search: a RelativeLayout root with two QMUIButton children (chatBtn, searchBtn) and
 * three TextViews. bind checks five ids in the order chatBtn, contentTv, searchBtn, vipCountTv,
 * vipTipTv and stops at the first one missing. The inflate overloads only inflate and optionally
 * attach before delegating to bind.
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

public final class DialogSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIButton chatBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final QMUIButton searchBtn;

  @NonNull
  public final TextView vipCountTv;

  @NonNull
  public final TextView vipTipTv;

  /**
   * The constructor is private, so instances come only from bind. Its arguments are positional and
   * several share a type (two QMUIButtons, three TextViews), so swapping two of them in the call
   * inside bind would still compile but bind the wrong views.
   */
  private DialogSearchBinding(@NonNull RelativeLayout rootView, @NonNull QMUIButton chatBtn,
      @NonNull TextView contentTv, @NonNull QMUIButton searchBtn, @NonNull TextView vipCountTv,
      @NonNull TextView vipTipTv) {
    this.rootView = rootView;
    this.chatBtn = chatBtn;
    this.contentTv = contentTv;
    this.searchBtn = searchBtn;
    this.vipCountTv = vipCountTv;
    this.vipTipTv = vipTipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent needs a non-null parent. The inflater uses the parent only
    // to build the root's layout params, and attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.dialog_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.chatBtn;
      QMUIButton chatBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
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

      id = R.id.vipTipTv;
      TextView vipTipTv = ViewBindings.findChildViewById(rootView, id);
      if (vipTipTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. If chatBtn is found but
      // contentTv and vipTipTv are both missing, the exception names contentTv, since it is
      // checked second.
      return new DialogSearchBinding((RelativeLayout) rootView, chatBtn, contentTv, searchBtn,
          vipCountTv, vipTipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
