/*
 * Binds the layout_loading_bg_white tree: a RelativeLayout root and a required QMUILoadingView
 * exposed as loading. inflate creates the tree, optionally adds it to a parent, then calls bind,
 * which finds the loading view by id and either builds the binding or throws naming the missing
 * id.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.bradevel.loveknow.R;

public final class LayoutLoadingBgWhiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once from the lookup in bind; callers use it to reach the loading view directly without
   * searching the tree.
   */
  @NonNull
  public final QMUILoadingView loading;

  private LayoutLoadingBgWhiteBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUILoadingView loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBgWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBgWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below rather than by the inflater, so the same bind step runs whether or
    // not the view joins the parent.
    View root = inflater.inflate(R.layout.layout_loading_bg_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBgWhiteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loading;
      // The lookup is scoped to rootView, so a view with this id elsewhere in the window is not
      // found.
      QMUILoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new LayoutLoadingBgWhiteBinding((RelativeLayout) rootView, loading);
    }
    // Turns the id into a readable resource name for the exception; getResources comes from the
    // root view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
