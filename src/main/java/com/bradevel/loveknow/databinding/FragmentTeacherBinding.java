/*
 * Binds the fragment_teacher layout, whose root is a SmartRefreshLayout, to typed fields for an
 * app bar, a toolbar, a title, banner and chat images, a content layout and a RecyclerView. Both
 * inflate overloads end in bind, which looks up nine children by id in order and takes the refresh
 * layout from the root itself instead of searching for it. The binding is built only when every
 * lookup succeeds; otherwise bind throws with the name of the first missing id. As a result,
 * rootView and refreshLayout always refer to the same object.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradevel.loveknow.R;

public final class FragmentTeacherBinding implements ViewBinding {
  /**
   * Same instance as refreshLayout; both are set from the one root passed to bind.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView ivBannerHuawei;

  @NonNull
  public final ImageView ivChat1;

  @NonNull
  public final ImageView ivChat2;

  @NonNull
  public final LinearLayout layoutTopBanner;

  /**
   * Holds the root, so calls through this field and through getRoot reach one view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvTeacher;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references only; bind supplies the root twice, once as rootView and once as
   * refreshLayout.
   */
  private FragmentTeacherBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull RelativeLayout contentLayout,
      @NonNull ImageView ivBannerHuawei, @NonNull ImageView ivChat1, @NonNull ImageView ivChat2,
      @NonNull LinearLayout layoutTopBanner, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rlvTeacher, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.contentLayout = contentLayout;
    this.ivBannerHuawei = ivBannerHuawei;
    this.ivChat1 = ivChat1;
    this.ivChat2 = ivChat2;
    this.layoutTopBanner = layoutTopBanner;
    this.refreshLayout = refreshLayout;
    this.rlvTeacher = rlvTeacher;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-specific LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for LayoutParams and keeps attachToRoot false, so the returned view is the
    // root that bind casts.
    View root = inflater.inflate(R.layout.fragment_teacher, parent, false);
    // A true value needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Lookups stop at the first null. For example, a layout lacking iv_chat_2 and tv_title reports
    // only iv_chat_2.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_banner_huawei;
      ImageView ivBannerHuawei = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerHuawei == null) {
        break missingId;
      }

      id = R.id.iv_chat_1;
      ImageView ivChat1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChat1 == null) {
        break missingId;
      }

      id = R.id.iv_chat_2;
      ImageView ivChat2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChat2 == null) {
        break missingId;
      }

      id = R.id.layout_top_banner;
      LinearLayout layoutTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBanner == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // findChildViewById searches only below the root, so the refresh layout, being the root,
      // comes from the cast above and not from an id lookup. That cast leaves id unchanged, and a
      // root of the wrong type would throw ClassCastException there, before this lookup.
      id = R.id.rlv_teacher;
      RecyclerView rlvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (rlvTeacher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again here, so the binding receives the same SmartRefreshLayout as both
      // rootView and refreshLayout.
      return new FragmentTeacherBinding((SmartRefreshLayout) rootView, appbarLayout, contentLayout,
          ivBannerHuawei, ivChat1, ivChat2, layoutTopBanner, refreshLayout, rlvTeacher, toolbar,
          tvTitle);
    }
    // Builds a package:id/entry name from the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
