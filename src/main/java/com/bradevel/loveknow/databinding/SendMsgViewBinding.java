/*
 * Binds the send_msg_view layout: a RelativeLayout root with an avatar image, a title text and a
 * time text. inflate creates the tree and passes its root to bind. bind checks the three ids in
 * order and fails with a NullPointerException naming the first missing one, so every field of a
 * returned instance is non-null.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.bradevel.loveknow.R;

public final class SendMsgViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView avatarIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, reached only from bind after all three lookups have succeeded.
   */
  private SendMsgViewBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView avatarIv, @NonNull TextView titleTv, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.titleTv = titleTv;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendMsgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMsgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root. The parent, if any, only
    // supplies LayoutParams, and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.send_msg_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMsgViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order avatarIv, titleTv, tv_time decides which id is reported when several are absent;
    // the earliest one wins.
    missingId: {
      id = R.id.avatarIv;
      QMUIRadiusImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs the inflated top view to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new SendMsgViewBinding((RelativeLayout) rootView, avatarIv, titleTv, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
