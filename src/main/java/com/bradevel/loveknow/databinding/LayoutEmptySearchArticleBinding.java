/*
 * Wraps the layout_empty_search_article view tree, whose root is a RelativeLayout with no child
 * views exposed, so callers can reach only the root through getRoot. Both inflate overloads build
 * the tree and pass it to bind, which checks the root for null and casts it.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradevel.loveknow.R;

public final class LayoutEmptySearchArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutEmptySearchArticleBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptySearchArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptySearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent is used only for layout params, so
    // when attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_empty_search_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptySearchArticleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RelativeLayout fails this cast with a ClassCastException.
    return new LayoutEmptySearchArticleBinding((RelativeLayout) rootView);
  }
}
