/*
 * Binds the fragment_search_result layout, whose root is a RelativeLayout, to typed fields for two
 * LinearLayouts, a SmartRefreshLayout, a RecyclerView, a MyStateView and a QMUIButton. Both
 * inflate overloads lead to bind, which looks up the six children by id in a fixed order. bind
 * returns the binding only if all six exist; otherwise it throws, naming the first id it missed.
 * Four of these ids are the same R.id constants used by the scenes search result binding. Each
 * bind searches only its own root, so the shared ids do not clash.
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

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * emptyContent and emptyLayout are both LinearLayouts with separate ids. They are looked up
   * independently, and missing either one fails bind.
   */
  @NonNull
  public final LinearLayout emptyContent;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView resultRlv;

  @NonNull
  public final MyStateView stateView;

  @NonNull
  public final QMUIButton submitBtn;

  /**
   * No checks here; bind guarantees every argument is non-null.
   */
  private FragmentSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyContent, @NonNull LinearLayout emptyLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView resultRlv,
      @NonNull MyStateView stateView, @NonNull QMUIButton submitBtn) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.resultRlv = resultRlv;
    this.stateView = stateView;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so its layout_ attributes are not turned into
    // parent-specific LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the root. With true, the inflater would
    // return the parent instead.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // The lookup order decides which id is reported. For example, if both empty_content and
    // resultRlv are absent, only empty_content appears in the message.
    missingId: {
      id = R.id.empty_content;
      LinearLayout emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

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

      id = R.id.resultRlv;
      // The list here is named resultRlv, whereas the scenes binding uses rlvList; the two are
      // different ids.
      RecyclerView resultRlv = ViewBindings.findChildViewById(rootView, id);
      if (resultRlv == null) {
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

      // The root is cast to RelativeLayout only after all six lookups succeed. Another root type
      // throws ClassCastException here.
      return new FragmentSearchResultBinding((RelativeLayout) rootView, emptyContent, emptyLayout,
          refreshLayout, resultRlv, stateView, submitBtn);
    }
    // Turns the failing numeric id into its package:id/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
