/*
 * Gives typed access to the header_black_word_search_list layout: inflate builds it and calls
 * bind, which finds the countTv text view by ID under the RelativeLayout root and keeps both in
 * final fields for the holder's lifetime.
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

public final class HeaderBlackWordSearchListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countTv;

  private HeaderBlackWordSearchListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countTv) {
    this.rootView = rootView;
    this.countTv = countTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBlackWordSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBlackWordSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater. The root is added to parent just below
    // instead, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.header_black_word_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBlackWordSearchListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      return new HeaderBlackWordSearchListBinding((RelativeLayout) rootView, countTv);
    }
    // Reached only when countTv was not found. getResourceName turns the numeric ID into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
