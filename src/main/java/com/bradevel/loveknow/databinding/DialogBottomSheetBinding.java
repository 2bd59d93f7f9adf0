/*
 * Binds the dialog_bottom_sheet layout, a FrameLayout root with an inner RelativeLayout and a
 * bottom LinearLayout. That layout holds a title, a description TextView, a TextView used as noBtn
 * and a Button for okBtn. inflate passes the tree to bind, which looks up six ids in order. It
 * returns a binding only when all six are found and otherwise throws a NullPointerException naming
 * the first missing id.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;

public final class DialogBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView descTv;

  /**
   * noBtn is typed as a TextView while okBtn is a Button, so only TextView methods are available
   * on noBtn without a cast.
   */
  @NonNull
  public final TextView noBtn;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView title;

  private DialogBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView descTv, @NonNull TextView noBtn,
      @NonNull Button okBtn, @NonNull RelativeLayout rootLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.descTv = descTv;
    this.noBtn = noBtn;
    this.okBtn = okBtn;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params here; addView below attaches the root on request. A null
    // parent together with true fails there.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go bottomLayout, descTv, noBtn, okBtn, rootLayout, title. If descTv and title are
    // both missing, only descTv is reported.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.noBtn;
      TextView noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      // The returned view is assigned to a Button, so a view with this id of another class throws
      // ClassCastException here rather than returning null.
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogBottomSheetBinding((FrameLayout) rootView, bottomLayout, descTv, noBtn,
          okBtn, rootLayout, title);
    }
    // The exception carries the full resource name, for example package:id/okBtn, not the numeric
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
