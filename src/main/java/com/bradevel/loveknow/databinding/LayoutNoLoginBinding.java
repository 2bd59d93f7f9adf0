/*
 * Binds the layout_no_login tree: a RelativeLayout root with four required children, a
 * FrameLayout, a QMUIButton, a TextView and a QMUIRoundRelativeLayout, each exposed as a public
 * field. bind looks them up by id in a fixed order and stops at the first one not found, so a
 * binding exists only when all four are present. inflate builds the tree, optionally attaches it,
 * then runs the same bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.bradevel.loveknow.R;

public final class LayoutNoLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final QMUIButton loginBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final QMUIRoundRelativeLayout topLayout;

  private LayoutNoLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull QMUIButton loginBtn, @NonNull TextView titleTv,
      @NonNull QMUIRoundRelativeLayout topLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.loginBtn = loginBtn;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built unattached; addView below attaches it only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order bottomLayout, loginBtn, titleTv, topLayout; if loginBtn and titleTv
    // are both absent, the exception names loginBtn, because the first break ends the search.
    missingId: {
      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // id is reassigned before every lookup so that, on a break, it holds the id of the view that
      // was just missing.
      id = R.id.loginBtn;
      QMUIButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      QMUIRoundRelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views, so every field of the binding
      // is set.
      return new LayoutNoLoginBinding((RelativeLayout) rootView, bottomLayout, loginBtn, titleTv,
          topLayout);
    }
    // Builds the message from the resource name of the failing id, so the exception reads like one
    // ending in id/topLayout when that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
