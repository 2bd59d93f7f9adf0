/*
 * Wraps the tab_home_case layout, a RelativeLayout root holding one TextView, titleTv. inflate
 * builds the tree and returns bind's result. bind can also wrap a tree inflated elsewhere, and it
 * throws a NullPointerException naming titleTv when that child is absent.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;

public final class TabHomeCaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleTv;

  private TabHomeCaseBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabHomeCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent LayoutParams; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabHomeCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_home_case, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabHomeCaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.titleTv;
      // Searches only rootView's children and their subtrees, so a root that itself carries the
      // titleTv id is not matched.
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new TabHomeCaseBinding((RelativeLayout) rootView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
