/*
 * Binds the item_chat_extra_list layout: inflate builds the tree and calls bind, which looks up
 * the tv_title view, typed as a QMUIButton, under the RelativeLayout root and returns a holder
 * with the two.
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

public final class ItemChatExtraListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIButton tvTitle;

  private ItemChatExtraListBinding(@NonNull RelativeLayout rootView, @NonNull QMUIButton tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatExtraListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatExtraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so addView below is the only place the root joins
    // parent. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_extra_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatExtraListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.tv_title;
      // A view of a type other than QMUIButton under this ID makes this assignment throw
      // ClassCastException.
      QMUIButton tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemChatExtraListBinding((RelativeLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
