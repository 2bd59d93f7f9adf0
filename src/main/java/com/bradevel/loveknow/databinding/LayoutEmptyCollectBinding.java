/*
 * Wraps the layout_empty_collect layout, a RelativeLayout root with no child references. Both
 * inflate overloads end in bind, which rejects null and casts the root, so getRoot is the only
 * view this binding exposes.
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

public final class LayoutEmptyCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutEmptyCollectBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; addView attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyCollectBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null at runtime, so this check throws with the
    // parameter name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEmptyCollectBinding((RelativeLayout) rootView);
  }
}
