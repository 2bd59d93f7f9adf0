/*
 * Binds fragment_hot_scenes, whose root is a SmartRefreshLayout, to typed fields for its app bar,
 * toolbar, search views and scene list. The inflate overloads create the tree and pass its root to
 * bind. bind checks six IDs in turn, reuses the root itself as refreshLayout, and builds the
 * binding only when all six are found. A missing ID ends in a NullPointerException that names it,
 * and getRoot and refreshLayout refer to the same view.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradevel.loveknow.R;

public final class FragmentHotScenesBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView scenesList;

  @NonNull
  public final QMUIRelativeLayout searchBtn;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final Toolbar toolbar;

  private FragmentHotScenesBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView scenesList, @NonNull QMUIRelativeLayout searchBtn,
      @NonNull ConstraintLayout searchLayout, @NonNull TextView searchText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.refreshLayout = refreshLayout;
    this.scenesList = scenesList;
    this.searchBtn = searchBtn;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotScenesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotScenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root, which bind needs. With
    // attachToParent true the caller must also supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_hot_scenes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotScenesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // appbarLayout is checked before the root cast, so a layout missing it reports the missing
      // ID even when the root also has the wrong type.
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // No lookup happens here: refreshLayout is the root cast to SmartRefreshLayout. Because this
      // cast comes after the appbarLayout check, a root of another type throws ClassCastException
      // only when appbarLayout exists.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.scenesList;
      RecyclerView scenesList = ViewBindings.findChildViewById(rootView, id);
      if (scenesList == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      QMUIRelativeLayout searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root is cast again for the private field,
      // which yields the same object already stored in refreshLayout.
      return new FragmentHotScenesBinding((SmartRefreshLayout) rootView, appbarLayout,
          refreshLayout, scenesList, searchBtn, searchLayout, searchText, toolbar);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null. For
    // example, if searchLayout is absent, the message names searchLayout, and searchText and
    // toolbar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
