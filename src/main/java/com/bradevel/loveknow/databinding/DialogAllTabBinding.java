/*
 * Binds the dialog_all_tab layout, a FrameLayout root holding a RelativeLayout, a RecyclerView for
 * tabs and a title TextView. Each inflate overload inflates the layout and passes the tree to
 * bind, which resolves the three ids in turn. A missing view stops binding with a
 * NullPointerException naming its id, so a returned binding always has every field set.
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

import com.bradevel.loveknow.R;

public final class DialogAllTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a child found by id inside the FrameLayout, a different view from the one getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView tabList;

  @NonNull
  public final TextView titleTv;

  private DialogAllTabBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView tabList, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tabList = tabList;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView attaches the root at most once. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_all_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is rootLayout, tabList, titleTv, so if several are missing the first in that order
    // is reported.
    missingId: {
      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tabList;
      RecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout or this cast throws ClassCastException.
      return new DialogAllTabBinding((FrameLayout) rootView, rootLayout, tabList, titleTv);
    }
    // The message carries the full resource name, such as package:id/tabList, which points at the
    // layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
