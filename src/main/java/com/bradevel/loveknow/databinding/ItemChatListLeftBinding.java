/*
 * Binds the item_chat_list_left layout to a holder with its RelativeLayout root, an avatarIv
 * QMUIRadiusImageView and a titleTv QMUIButton: inflate builds the tree and hands the root to
 * bind, which resolves both children by ID in turn and throws with the first missing ID's resource
 * name.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.bradevel.loveknow.R;

public final class ItemChatListLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView avatarIv;

  @NonNull
  public final QMUIButton titleTv;

  private ItemChatListLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView avatarIv, @NonNull QMUIButton titleTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The root is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_list_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // avatarIv is checked first, so if both children are missing the error names avatarIv.
      id = R.id.avatarIv;
      QMUIRadiusImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      QMUIButton titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting the root throws unless it is a RelativeLayout.
      return new ItemChatListLeftBinding((RelativeLayout) rootView, avatarIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
