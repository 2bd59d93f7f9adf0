/*
 * Binds the header_view_scenes_list layout, whose RelativeLayout root holds a required QMUIButton
 * with ID viewBtn: inflate creates the view tree and defers to bind, which resolves the button and
 * returns a holder exposing it and the root.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.bradevel.loveknow.R;

public final class HeaderViewScenesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIButton viewBtn;

  private HeaderViewScenesListBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIButton viewBtn) {
    this.rootView = rootView;
    this.viewBtn = viewBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewScenesListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewScenesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation. Adding the root to it happens next,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.header_view_scenes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewScenesListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.viewBtn;
      QMUIButton viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout makes this cast throw ClassCastException.
      return new HeaderViewScenesListBinding((RelativeLayout) rootView, viewBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
