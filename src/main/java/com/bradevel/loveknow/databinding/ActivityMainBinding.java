/*
 * Binds the activity_main layout, a FrameLayout root holding a MyFrameLayout container and a
 * TabLayout, to typed fields. bind looks up the two children by ID, takes the root by a direct
 * cast, and passes all three to the private constructor. inflate only builds the tree and forwards
 * its root.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.bradevel.loveknow.R;
import com.bradevel.loveknow.ui.view.MyFrameLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final MyFrameLayout container;

  /**
   * Refers to the same object as rootView_, kept public under the root's own ID name; getRoot
   * returns rootView_.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull MyFrameLayout container,
      @NonNull FrameLayout rootView1, @NonNull TabLayout tabLayout) {
    this.rootView_ = rootView;
    this.container = container;
    this.rootView = rootView1;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.container;
      MyFrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so the root is taken by cast instead of
      // lookup; the cast also requires the root to be a FrameLayout.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, container, rootView1, tabLayout);
    }
    // Only container or tabLayout can be named here, since the root itself is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
