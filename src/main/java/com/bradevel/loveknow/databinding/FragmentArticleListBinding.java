/*
 * Binds the three views of the fragment_article_list layout: a SmartRefreshLayout, a RecyclerView
 * and a MyStateView, all under a RelativeLayout root. The inflate overloads inflate the layout and
 * pass the root to bind. bind checks the ids in order and throws on the first one that is absent,
 * so a returned binding always has all three fields set.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradevel.loveknow.R;
import com.bradevel.loveknow.ui.view.MyStateView;

public final class FragmentArticleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final MyStateView stateView;

  /**
   * Instances come only from bind, which has already verified each view.
   */
  private FragmentArticleListBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlvList,
      @NonNull MyStateView stateView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rlvList = rlvList;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root's XML layout params stay unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, when given, only shapes the layout params, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.fragment_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // A missing view breaks out of this block with id naming it, which skips the constructor call.
    missingId: {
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

      // The cast assumes the layout root is a RelativeLayout and would throw ClassCastException if
      // it were not.
      return new FragmentArticleListBinding((RelativeLayout) rootView, refreshLayout, rlvList,
          stateView);
    }
    // The failing id is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
