/*
 * Binds the refund application layout. inflate builds R.layout.activity_refund_application, and
 * bind looks up a back button, a title RelativeLayout, a title TextView and a RecyclerView,
 * storing them with the LinearLayout root. The lookups run in that order, and the first missing ID
 * ends binding with a NullPointerException naming it.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;

public final class ActivityRefundApplicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView pageTitleTv;

  /**
   * Filled from R.id.rlv_list; the field name is the camel-case form of the snake-case ID.
   */
  @NonNull
  public final RecyclerView rlvList;

  private ActivityRefundApplicationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView pageTitleTv, @NonNull RecyclerView rlvList) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.layoutTitle = layoutTitle;
    this.pageTitleTv = pageTitleTv;
    this.rlvList = rlvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's own root. addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_refund_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundApplicationBinding bind(@NonNull View rootView) {
    // Assigned before each search, so a break leaves it on the missing ID. For example, if
    // rlv_list alone is absent, the first three lookups pass and the message names rlv_list.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.pageTitleTv;
      TextView pageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTv == null) {
        break missingId;
      }

      id = R.id.rlv_list;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ActivityRefundApplicationBinding((LinearLayout) rootView, backBtn, layoutTitle,
          pageTitleTv, rlvList);
    }
    // Reached only via break; the package:type/entry resource name replaces the raw int in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
