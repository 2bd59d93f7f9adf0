/*
 * Binds the item_all_tone_list layout: inflate builds the tree and hands its root to bind, which
 * finds the icon and nameTv text views by ID and returns a holder with them and the root. The
 * rootLayout field is the root itself, so rootLayout and getRoot() return one object.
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

public final class ItemAllToneListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView nameTv;

  /**
   * This is the same instance as rootView and is not looked up by ID.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private ItemAllToneListBinding(@NonNull RelativeLayout rootView, @NonNull TextView icon,
      @NonNull TextView nameTv, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.nameTv = nameTv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllToneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllToneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching is done just below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_all_tone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllToneListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Checked before nameTv, so when both are missing the exception names icon.
      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root doubles as rootLayout, and the cast throws unless the root is a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ItemAllToneListBinding((RelativeLayout) rootView, icon, nameTv, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
