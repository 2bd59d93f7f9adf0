/*
 * Gives typed access to the two required children of the fragment_new_search_result layout, a
 * FrameLayout container and a TabLayout. The inflate overloads funnel into bind, which looks both
 * views up by id. bind returns a binding only when both exist and otherwise throws, naming the
 * first absent id.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.bradevel.loveknow.R;

public final class FragmentNewSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout courseContainer;

  @NonNull
  public final TabLayout tabCase;

  /**
   * Private; instances exist only after bind has confirmed both views, so neither field ever holds
   * null.
   */
  private FragmentNewSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout courseContainer, @NonNull TabLayout tabCase) {
    this.rootView = rootView;
    this.courseContainer = courseContainer;
    this.tabCase = tabCase;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams suited to that
    // parent, while the returned view is still the root that bind expects.
    View root = inflater.inflate(R.layout.fragment_new_search_result, parent, false);
    // True requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSearchResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // If courseContainer is missing, tabCase is never looked up and the error names
    // courseContainer.
    missingId: {
      id = R.id.courseContainer;
      FrameLayout courseContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseContainer == null) {
        break missingId;
      }

      id = R.id.tabCase;
      TabLayout tabCase = ViewBindings.findChildViewById(rootView, id);
      if (tabCase == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here.
      return new FragmentNewSearchResultBinding((RelativeLayout) rootView, courseContainer, tabCase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
