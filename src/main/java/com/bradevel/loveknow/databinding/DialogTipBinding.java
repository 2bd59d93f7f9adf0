/*
 * Binds dialog_tip to a RelativeLayout root with cancel and confirm QMUIButtons and a message
 * TextView. Its fields and lookup order match DialogRenewalTipBinding, but it inflates
 * R.layout.dialog_tip, so each binding must stay paired with its own layout. bind finds the three
 * children in order before constructing the instance.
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

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIButton cancelBtn;

  @NonNull
  public final QMUIButton confirmBtn;

  @NonNull
  public final TextView tvMessage;

  /**
   * The constructor is private and called only from bind, so every field is non-null once an
   * instance exists.
   */
  private DialogTipBinding(@NonNull RelativeLayout rootView, @NonNull QMUIButton cancelBtn,
      @NonNull QMUIButton confirmBtn, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent. The parent goes to the inflater only
   * so the root's layout params suit that container, and the root is then attached with addView.
   */
  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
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

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. If cancel_btn is missing, it is
      // reported even when the other two ids are also absent, since it is checked first.
      return new DialogTipBinding((RelativeLayout) rootView, cancelBtn, confirmBtn, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
