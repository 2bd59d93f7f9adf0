/*
 * Binds the layout_image_vip_mask tree, a RelativeLayout root with one required QMUIButton exposed
 * as btn. Callers inflate or bind a view and get back a binding whose getRoot and btn are both
 * set; a tree without the button makes bind throw.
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

public final class LayoutImageVipMaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Never null once construction succeeds, since bind returns only after the lookup below finds
   * it.
   */
  @NonNull
  public final QMUIButton btn;

  private LayoutImageVipMaskBinding(@NonNull RelativeLayout rootView, @NonNull QMUIButton btn) {
    this.rootView = rootView;
    this.btn = btn;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageVipMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageVipMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned root is unattached and the caller adds it where
    // needed.
    View root = inflater.inflate(R.layout.layout_image_vip_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageVipMaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn;
      // A view with this id that is not a QMUIButton fails the assignment with a
      // ClassCastException instead of reaching the null check.
      QMUIButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      return new LayoutImageVipMaskBinding((RelativeLayout) rootView, btn);
    }
    // Only reached through the break above, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
