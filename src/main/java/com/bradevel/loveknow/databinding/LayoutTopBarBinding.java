/*
 * Binds the layout_top_bar tree: a RelativeLayout root with a back ImageView and a title TextView
 * found by id. The layoutTitle field is not looked up; it is the root itself, so getRoot and
 * layoutTitle return the same object. bind checks backBtn, then pageTitleTv, and throws naming the
 * first one missing.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;

public final class LayoutTopBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Same object as rootView, assigned by casting the root in bind rather than by searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView pageTitleTv;

  private LayoutTopBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout layoutTitle, @NonNull TextView pageTitleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.layoutTitle = layoutTitle;
    this.pageTitleTv = pageTitleTv;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind runs on the bare root; addView follows only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // No lookup happens here, so a missing layoutTitle can never be reported; the cast fails
      // with a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutTitle = (RelativeLayout) rootView;

      // id now moves from backBtn to pageTitleTv, so a failure at this lookup is reported as
      // pageTitleTv.
      id = R.id.pageTitleTv;
      TextView pageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTv == null) {
        break missingId;
      }

      return new LayoutTopBarBinding((RelativeLayout) rootView, backBtn, layoutTitle, pageTitleTv);
    }
    // Only backBtn or pageTitleTv can reach this point, since those are the two lookups that can
    // break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
