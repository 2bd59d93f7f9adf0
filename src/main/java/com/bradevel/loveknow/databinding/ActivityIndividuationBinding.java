/*
 * Binds the activity_individuation layout to its two required children, a switch and a
 * LinearLayout item. Either inflate overload leads to bind. bind returns a binding only when both
 * children are found, and otherwise throws with the resource name of the one that is missing.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;

public final class ActivityIndividuationBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It comes from casting the view given to bind, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchBtn;

  @NonNull
  public final LinearLayout wechatItem;

  private ActivityIndividuationBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchBtn, @NonNull LinearLayout wechatItem) {
    this.rootView = rootView;
    this.switchBtn = switchBtn;
    this.wechatItem = wechatItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndividuationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndividuationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root for bind rather than the parent.
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_individuation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndividuationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break leaves id on the missing view. Finding both views returns from inside the block.
    missingId: {
      id = R.id.switchBtn;
      SwitchCompat switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.wechatItem;
      LinearLayout wechatItem = ViewBindings.findChildViewById(rootView, id);
      if (wechatItem == null) {
        break missingId;
      }

      return new ActivityIndividuationBinding((LinearLayout) rootView, switchBtn, wechatItem);
    }
    // Example: if switchBtn is found but wechatItem is not, id holds R.id.wechatItem, and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
