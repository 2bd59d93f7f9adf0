/*
 * Binds the dialog_chat_mode layout to typed fields under a FrameLayout root. The fields are a
 * title, a clear text view, two image views and two linear layouts named by mode number, plus an
 * inner linear layout. The inflate methods produce the root view and hand it to bind. bind looks
 * up all seven children in a fixed order, and the first one not found stops the binding with an
 * exception naming its id. Every public field is therefore non-null on any instance that exists.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;

public final class DialogChatModeBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to FrameLayout; a root of another type fails
   * that cast with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final ImageView ivSelect1;

  @NonNull
  public final ImageView ivSelect2;

  @NonNull
  public final LinearLayout layoutMode1;

  @NonNull
  public final LinearLayout layoutMode2;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; only bind creates instances, and only after all seven child views are found.
   */
  private DialogChatModeBinding(@NonNull FrameLayout rootView, @NonNull TextView btnClear,
      @NonNull ImageView ivSelect1, @NonNull ImageView ivSelect2,
      @NonNull LinearLayout layoutMode1, @NonNull LinearLayout layoutMode2,
      @NonNull LinearLayout rootLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.ivSelect1 = ivSelect1;
    this.ivSelect2 = ivSelect2;
    this.layoutMode1 = layoutMode1;
    this.layoutMode2 = layoutMode2;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated standalone, with no container layout params and
    // no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root, because attach is fixed to
    // false; attaching happens through addView, which throws a NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_chat_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups follow the written order; for example, if iv_select_2 and titleTv are both missing,
    // the break happens at iv_select_2 and only that id appears in the message.
    missingId: {
      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.iv_select_1;
      ImageView ivSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect1 == null) {
        break missingId;
      }

      id = R.id.iv_select_2;
      ImageView ivSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect2 == null) {
        break missingId;
      }

      id = R.id.layout_mode_1;
      LinearLayout layoutMode1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMode1 == null) {
        break missingId;
      }

      id = R.id.layout_mode_2;
      LinearLayout layoutMode2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMode2 == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so the constructor receives no nulls.
      return new DialogChatModeBinding((FrameLayout) rootView, btnClear, ivSelect1, ivSelect2,
          layoutMode1, layoutMode2, rootLayout, titleTv);
    }
    // id is the value assigned just before the lookup that failed; getResourceName turns it into a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
