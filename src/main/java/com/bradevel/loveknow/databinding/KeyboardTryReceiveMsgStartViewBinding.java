/*
 * Gives typed, final references to the keyboard_try_receive_msg_start_view layout: an avatar
 * image, a QMUILinearLayout and three TextViews, all under a RelativeLayout root. Inflating goes
 * through bind, which checks the five children by id and calls the private constructor only when
 * none is missing. As a result, every public field is non-null for the life of the binding. On a
 * missing child, bind throws a NullPointerException whose message carries the first missing
 * resource name.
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

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.bradevel.loveknow.R;

public final class KeyboardTryReceiveMsgStartViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView avatarIv;

  @NonNull
  public final QMUILinearLayout messageLayout;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvWechat;

  private KeyboardTryReceiveMsgStartViewBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView avatarIv, @NonNull QMUILinearLayout messageLayout,
      @NonNull TextView tvIntimacy, @NonNull TextView tvService, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.messageLayout = messageLayout;
    this.tvIntimacy = tvIntimacy;
    this.tvService = tvService;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardTryReceiveMsgStartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardTryReceiveMsgStartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; the view is attached
    // afterwards and only when attachToParent is true.
    View root = inflater.inflate(R.layout.keyboard_try_receive_msg_start_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardTryReceiveMsgStartViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so at the break it holds the view that failed; if
    // only tv_service is absent, avatarIv, message_layout and tv_intimacy pass, the message names
    // tv_service, and tv_wechat is never checked.
    missingId: {
      id = R.id.avatarIv;
      QMUIRadiusImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.message_layout;
      QMUILinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new KeyboardTryReceiveMsgStartViewBinding((RelativeLayout) rootView, avatarIv,
          messageLayout, tvIntimacy, tvService, tvWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
