/*
 * Binds the try-the-keyboard screen. It holds typed references to a copy button, a close button, a
 * text input, a tip image, a bottom row and an AutoScrollTextView title. The inflate overloads
 * build the view tree from R.layout.activity_keyboard_try and then call bind. bind looks up the
 * six children in a fixed order and creates the binding only when it finds every one. Callers use
 * the public final fields to reach the views after that.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.bradevel.loveknow.R;
import com.bradevel.loveknow.ui.view.AutoScrollTextView;

public final class ActivityKeyboardTryBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIButton btnCopy;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final AutoScrollTextView tvTitle;

  private ActivityKeyboardTryBinding(@NonNull RelativeLayout rootView, @NonNull QMUIButton btnCopy,
      @NonNull ImageView closeBtn, @NonNull EditText etText, @NonNull ImageView ivTip,
      @NonNull LinearLayout layoutBottom, @NonNull AutoScrollTextView tvTitle) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.closeBtn = closeBtn;
    this.etText = etText;
    this.ivTip = ivTip;
    this.layoutBottom = layoutBottom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyboardTryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned root
    // in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyboardTryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens only in the branch below, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_keyboard_try, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyboardTryBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    // The order of the lookups below decides which id is reported when more than one child is
    // absent. btn_copy is checked first and tv_title last.
    missingId: {
      id = R.id.btn_copy;
      QMUIButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // This lookup requires the view with id tv_title to be an AutoScrollTextView, or a subclass
      // of it.
      AutoScrollTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other root
      // type.
      return new ActivityKeyboardTryBinding((RelativeLayout) rootView, btnCopy, closeBtn, etText,
          ivTip, layoutBottom, tvTitle);
    }
    // id holds the constant set just before the failing lookup. For example, if et_text is missing
    // after btn_copy and closeBtn were found, the message gives the resource name of et_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
