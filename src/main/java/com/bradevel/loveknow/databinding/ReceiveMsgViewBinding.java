/*
 * Holds direct references to the thirteen named views of the receive_msg_view layout under its
 * RelativeLayout root, so callers skip repeated findViewById calls. Either inflate overload
 * creates the layout and hands the new root to bind. bind resolves every id in a fixed order and
 * only then calls the private constructor, so a returned object never has a null field. bind can
 * also wrap a view tree inflated elsewhere, and a missing view stops it with a
 * NullPointerException naming the first absent id.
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

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.bradevel.loveknow.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ReceiveMsgViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the inflated top view to RelativeLayout before it
   * lands here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView avatarIv;

  @NonNull
  public final LinearLayout bottomAction;

  @NonNull
  public final QMUIButton bottomCopyBtn;

  @NonNull
  public final ImageView copyBtn;

  @NonNull
  public final LinearLayout extraLayout;

  /**
   * This class sets no adapter or layout manager on the RecyclerView, so callers must supply both
   * before it can show any items.
   */
  @NonNull
  public final RecyclerView extraList;

  @NonNull
  public final QMUILinearLayout messageLayout;

  @NonNull
  public final AVLoadingIndicatorView progressView;

  @NonNull
  public final QMUIButton reportBtn;

  @NonNull
  public final QMUIButton retryBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvTime;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ReceiveMsgViewBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView avatarIv, @NonNull LinearLayout bottomAction,
      @NonNull QMUIButton bottomCopyBtn, @NonNull ImageView copyBtn,
      @NonNull LinearLayout extraLayout, @NonNull RecyclerView extraList,
      @NonNull QMUILinearLayout messageLayout, @NonNull AVLoadingIndicatorView progressView,
      @NonNull QMUIButton reportBtn, @NonNull QMUIButton retryBtn, @NonNull TextView titleTv,
      @NonNull TextView tvExtra, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.bottomAction = bottomAction;
    this.bottomCopyBtn = bottomCopyBtn;
    this.copyBtn = copyBtn;
    this.extraLayout = extraLayout;
    this.extraList = extraList;
    this.messageLayout = messageLayout;
    this.progressView = progressView;
    this.reportBtn = reportBtn;
    this.retryBtn = retryBtn;
    this.titleTv = titleTv;
    this.tvExtra = tvExtra;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveMsgViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and is not attached; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveMsgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent only supplies
    // LayoutParams for the root, and attaching is done separately below. This keeps the returned
    // view as the layout's own top view rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.receive_msg_view, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveMsgViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id in id before the lookup, so after a break id holds the first view
    // not found. For example, with avatarIv present but bottom_action absent, the block exits at
    // the second check and the error names bottom_action.
    missingId: {
      id = R.id.avatarIv;
      // findChildViewById searches rootView's descendants, not rootView itself, and yields null
      // when rootView is not a ViewGroup.
      QMUIRadiusImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.bottom_action;
      LinearLayout bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.bottomCopyBtn;
      QMUIButton bottomCopyBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomCopyBtn == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      ImageView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.extra_layout;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.extra_list;
      // The result is assigned to the declared type, so a view of some other class under this id
      // throws ClassCastException instead of breaking out.
      RecyclerView extraList = ViewBindings.findChildViewById(rootView, id);
      if (extraList == null) {
        break missingId;
      }

      id = R.id.message_layout;
      QMUILinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.progress_view;
      AVLoadingIndicatorView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.reportBtn;
      QMUIButton reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      QMUIButton retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the layout's top view
      // to be a RelativeLayout.
      return new ReceiveMsgViewBinding((RelativeLayout) rootView, avatarIv, bottomAction,
          bottomCopyBtn, copyBtn, extraLayout, extraList, messageLayout, progressView, reportBtn,
          retryBtn, titleTv, tvExtra, tvTime);
    }
    // getResourceName returns the package, type and entry of the id, so the message ends in a form
    // like id/bottom_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
