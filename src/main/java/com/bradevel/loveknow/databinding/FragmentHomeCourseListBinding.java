/*
 * Binds fragment_home_course_list, whose root is itself a NestedScrollView, to typed fields.
 * inflate builds the tree, and bind finds the single RecyclerView under the root and throws if it
 * is absent.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;

public final class FragmentHomeCourseListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView refreshLayout;

  @NonNull
  public final RecyclerView rlvList;

  private FragmentHomeCourseListBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView refreshLayout, @NonNull RecyclerView rlvList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rlvList = rlvList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching happens afterwards, so that bind receives
    // the new root. A caller passing true for attachToParent must also pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCourseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as refreshLayout, so that field and getRoot refer to the same object.
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when rlvList exists.
      NestedScrollView refreshLayout = (NestedScrollView) rootView;

      id = R.id.rlvList;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      return new FragmentHomeCourseListBinding((NestedScrollView) rootView, refreshLayout, rlvList);
    }
    // Reached only when rlvList was not found, so id always holds R.id.rlvList here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
