/*
 * Holds the root of the layout_empty_search tree, a RelativeLayout with no named children, and
 * returns it from getRoot. The one-argument inflate forwards a null parent and false, and both
 * inflate paths end in bind.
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

public final class LayoutEmptySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutEmptySearchBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView by hand keeps attachment under this method's control;
    // with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_empty_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptySearchBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message rootView before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEmptySearchBinding((RelativeLayout) rootView);
  }
}
