/*
 * Binds the fragment_scenes_search_result layout, whose root is a RelativeLayout, to typed fields
 * for an empty-state LinearLayout, a SmartRefreshLayout, a RecyclerView, a MyStateView and a
 * QMUIButton. Creation runs through inflate into bind. bind looks up the five children by id in
 * declaration order and builds the binding only when all are present; otherwise it throws with the
 * resource name of the first id it could not find. The fields are final, so one binding stays tied
 * to one inflated view tree.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradevel.loveknow.R;
import com.bradevel.loveknow.ui.view.MyStateView;

public final class FragmentScenesSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvList;

  /**
   * Typed as the app's own MyStateView class, so a layout that uses a different class under this
   * id fails bind with ClassCastException.
   */
  @NonNull
  public final MyStateView stateView;

  @NonNull
  public final QMUIButton submitBtn;

  /**
   * Stores references only; bind has already verified each one.
   */
  private FragmentScenesSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rlvList, @NonNull MyStateView stateView,
      @NonNull QMUIButton submitBtn) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.rlvList = rlvList;
    this.stateView = stateView;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-specific LayoutParams from the inflater.
   */
  @NonNull
  public static FragmentScenesSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScenesSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive LayoutParams. Attaching, when requested, happens
    // separately through addView so that the returned view stays the root.
    View root = inflater.inflate(R.layout.fragment_scenes_search_result, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScenesSearchResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // For example, a layout holding emptyLayout and refreshLayout but no rlvList stops at the
    // third step. The message then names rlvList, and stateView and submitBtn are never searched.
    missingId: {
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlvList;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      id = R.id.stateView;
      MyStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      QMUIButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup succeeds, so a wrong root type
      // is reported as ClassCastException and not as a missing view.
      return new FragmentScenesSearchResultBinding((RelativeLayout) rootView, emptyLayout,
          refreshLayout, rlvList, stateView, submitBtn);
    }
    // Resolves the failing id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
