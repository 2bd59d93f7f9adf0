/*
 * Holds the scenes-detail layout's collapsing app bar pieces, the two collect check boxes, the
 * count and description texts, the refresh wrapper and the list. inflate builds the tree and
 * passes it to bind, which looks up ten descendants in a fixed order and returns an instance only
 * if all of them exist. AppBarLayout, CollapsingToolbarLayout and Toolbar are each bound
 * separately, so callers can reach every level of the collapsing header directly instead of
 * walking the hierarchy. The instance keeps the same views for its whole life, and re-inflating
 * needs a new bind.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View handles for R.layout.activity_scenes_detail; the root is a LinearLayout.
 */
public final class ActivityScenesDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Material AppBarLayout, looked up by R.id.appbarLayout.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backBtn;

  /**
   * The collapsing container bound from R.id.collapseLayout. The toolbar below has its own field,
   * so the two can be configured independently.
   */
  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  /**
   * collectBtn and topCollectBtn are two distinct CheckBox instances with separate ids. Their
   * checked states are therefore independent unless the caller keeps them in step.
   */
  @NonNull
  public final CheckBox collectBtn;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView descTv;

  /**
   * The refresh wrapper bound from R.id.refreshLayout, held apart from rlvList, which has its own
   * id and field.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CheckBox topCollectBtn;

  private ActivityScenesDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView backBtn,
      @NonNull CollapsingToolbarLayout collapseLayout, @NonNull CheckBox collectBtn,
      @NonNull TextView countTv, @NonNull TextView descTv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlvList,
      @NonNull Toolbar toolbar, @NonNull CheckBox topCollectBtn) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backBtn = backBtn;
    this.collapseLayout = collapseLayout;
    this.collectBtn = collectBtn;
    this.countTv = countTv;
    this.descTv = descTv;
    this.refreshLayout = refreshLayout;
    this.rlvList = rlvList;
    this.toolbar = toolbar;
    this.topCollectBtn = topCollectBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScenesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScenesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view. Attaching afterwards
    // requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_scenes_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScenesDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ten lookups run in declaration order. For example, with both toolbar and topCollectBtn
    // absent, id holds R.id.toolbar at the break and topCollectBtn is never searched.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.collapseLayout;
      CollapsingToolbarLayout collapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseLayout == null) {
        break missingId;
      }

      id = R.id.collectBtn;
      CheckBox collectBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectBtn == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topCollectBtn;
      CheckBox topCollectBtn = ViewBindings.findChildViewById(rootView, id);
      if (topCollectBtn == null) {
        break missingId;
      }

      // Every argument here is already known to be non-null. Only the root cast can still fail,
      // with ClassCastException if the root is not a LinearLayout.
      return new ActivityScenesDetailBinding((LinearLayout) rootView, appbarLayout, backBtn,
          collapseLayout, collectBtn, countTv, descTv, refreshLayout, rlvList, toolbar,
          topCollectBtn);
    }
    // Turns the missing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
