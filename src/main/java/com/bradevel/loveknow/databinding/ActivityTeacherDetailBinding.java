/*
 * Binds the activity_teacher_detail layout to eighteen typed child-view fields, so callers can
 * reach them without repeated id lookups. Either inflate overload builds the view tree and hands
 * its root to bind, and bind can also be called on a tree that is already inflated. bind looks up
 * each required child by id and fails on the first one that is absent. An instance does not change
 * after construction, and getRoot returns the RelativeLayout that the layout's top element must
 * be.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradevel.loveknow.R;
import com.bradevel.loveknow.ui.view.AutoScrollTextView;

public final class ActivityTeacherDetailBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, exposed only through getRoot; it is the same object bind
   * received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar1;

  @NonNull
  public final ImageView avatar2;

  @NonNull
  public final ImageView avatar3;

  @NonNull
  public final ImageView avatar4;

  @NonNull
  public final ImageView avatar5;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final QMUIRadiusImageView2 ivAvatar;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvArticle;

  @NonNull
  public final AutoScrollTextView tvComment;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOnce;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to build an instance, which means each field has passed a
   * null check before it is stored.
   */
  private ActivityTeacherDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar1,
      @NonNull ImageView avatar2, @NonNull ImageView avatar3, @NonNull ImageView avatar4,
      @NonNull ImageView avatar5, @NonNull LinearLayout avatarLayout, @NonNull ImageView backBtn,
      @NonNull QMUIButton btnSubmit, @NonNull QMUIRadiusImageView2 ivAvatar,
      @NonNull LinearLayout layoutComment, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rlvArticle, @NonNull AutoScrollTextView tvComment,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvOnce, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatar4 = avatar4;
    this.avatar5 = avatar5;
    this.avatarLayout = avatarLayout;
    this.backBtn = backBtn;
    this.btnSubmit = btnSubmit;
    this.ivAvatar = ivAvatar;
    this.layoutComment = layoutComment;
    this.refreshLayout = refreshLayout;
    this.rlvArticle = rlvArticle;
    this.tvComment = tvComment;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOnce = tvOnce;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the inflater has no parent layout to build the root's layout
   * parameters from; use the three-argument form when the view will live in a known container.
   */
  @NonNull
  public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below. This way the
    // root handed to bind is the inflated layout itself, not the parent the inflater returns when
    // it attaches.
    View root = inflater.inflate(R.layout.activity_teacher_detail, parent, false);
    // Requires a non-null parent when attachToParent is true; with a null parent this addView call
    // throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each lookup assigns id first, so when a view is absent the break leaves id holding that
    // view's resource id. Checks run in field order, so only the first missing view is reported
    // even if several are absent.
    missingId: {
      id = R.id.avatar1;
      ImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      ImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      ImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.avatar4;
      ImageView avatar4 = ViewBindings.findChildViewById(rootView, id);
      if (avatar4 == null) {
        break missingId;
      }

      id = R.id.avatar5;
      ImageView avatar5 = ViewBindings.findChildViewById(rootView, id);
      if (avatar5 == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      QMUIRadiusImageView2 ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlv_article;
      RecyclerView rlvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rlvArticle == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AutoScrollTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_once;
      TextView tvOnce = ViewBindings.findChildViewById(rootView, id);
      if (tvOnce == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      return new ActivityTeacherDetailBinding((RelativeLayout) rootView, avatar1, avatar2, avatar3,
          avatar4, avatar5, avatarLayout, backBtn, btnSubmit, ivAvatar, layoutComment, refreshLayout,
          rlvArticle, tvComment, tvDesc, tvName, tvNum, tvOnce, tvTitle);
    }
    // For example, if every view before tv_name is found but tv_name is missing, id is
    // R.id.tv_name here and the message ends with its full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
