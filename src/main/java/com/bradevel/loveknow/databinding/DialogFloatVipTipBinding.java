/*
 * Binds the dialog_float_vip_tip layout to typed fields on a RelativeLayout root. The fields are a
 * QMUI relative layout named as the chat control, a QMUI search button, a title and a count text
 * view. Both inflate methods produce the root view and end in bind. bind checks the four child ids
 * in order and builds the instance only when all four views are present; otherwise it throws with
 * the missing id's name.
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

public final class DialogFloatVipTipBinding implements ViewBinding {
  /**
   * Taken from the view passed to bind by a cast to RelativeLayout; another root type fails the
   * cast with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRelativeLayout chatBtn;

  @NonNull
  public final QMUIButton searchBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView vipCountTv;

  /**
   * Private; bind calls it only once every lookup has returned a view, so no field is null.
   */
  private DialogFloatVipTipBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRelativeLayout chatBtn, @NonNull QMUIButton searchBtn,
      @NonNull TextView tvTitle, @NonNull TextView vipCountTv) {
    this.rootView = rootView;
    this.chatBtn = chatBtn;
    this.searchBtn = searchBtn;
    this.tvTitle = tvTitle;
    this.vipCountTv = vipCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloatVipTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no container layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatVipTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches; addView below
    // attaches, and throws a NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_float_vip_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatVipTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Ids are tried as chatBtn, searchBtn, tv_title, vipCountTv; if tv_title and vipCountTv are
    // both missing, only tv_title is named.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vipCountTv;
      TextView vipCountTv = ViewBindings.findChildViewById(rootView, id);
      if (vipCountTv == null) {
        break missingId;
      }

      return new DialogFloatVipTipBinding((RelativeLayout) rootView, chatBtn, searchBtn, tvTitle,
          vipCountTv);
    }
    // Reached only by a break; id holds the id that failed, and getResourceName turns it into the
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
