/*
 * Binds the article detail screen's layout to typed references. inflate turns
 * R.layout.activity_new_article_detail into a view tree, and bind looks up twenty-one child views
 * by ID and hands them, with the RelativeLayout root, to the private constructor. Both inflate
 * overloads end in bind, so a binding either has every field filled or is never built; in that
 * case a NullPointerException names the first ID not found. The instance holds only final
 * references and adds no behaviour: callers read the public fields and use getRoot() as the
 * content view.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradevel.loveknow.R;
import com.bradevel.loveknow.ui.view.MyNestedScrollView;
import com.bradevel.loveknow.ui.view.MyStateView;
import com.youth.banner.Banner;

public final class ActivityNewArticleDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the layout's RelativeLayout root. It is private, so callers
   * reach it only through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final QMUIButton badBtn;

  @NonNull
  public final Banner banner;

  @NonNull
  public final QMUIButton bannerCount;

  @NonNull
  public final FloatingActionButton btnGoTop;

  /**
   * Filled from R.id.btn_teacher, so the camel-case field name differs from the snake-case layout
   * ID.
   */
  @NonNull
  public final QMUILinearLayout btnTeacher;

  @NonNull
  public final CheckBox collectBtn;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final CheckBox goodBtn;

  /**
   * Filled from R.id.iv_teacher, following the same snake-case to camel-case mapping as
   * btnTeacher.
   */
  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final QMUIButton nextBtn;

  @NonNull
  public final TextView readNumTv;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MyNestedScrollView scrollView;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final MyStateView stateView;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so an instance exists only through bind, which passes views already checked to be
   * non-null. The constructor only stores the references.
   */
  private ActivityNewArticleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull QMUIButton badBtn, @NonNull Banner banner,
      @NonNull QMUIButton bannerCount, @NonNull FloatingActionButton btnGoTop,
      @NonNull QMUILinearLayout btnTeacher, @NonNull CheckBox collectBtn,
      @NonNull RelativeLayout contentLayout, @NonNull TextView contentTv,
      @NonNull CheckBox goodBtn, @NonNull ImageView ivTeacher, @NonNull QMUIButton nextBtn,
      @NonNull TextView readNumTv, @NonNull ClassicsHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull MyNestedScrollView scrollView,
      @NonNull ImageView shareBtn, @NonNull MyStateView stateView, @NonNull RecyclerView tagList,
      @NonNull LinearLayout titleBarLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.badBtn = badBtn;
    this.banner = banner;
    this.bannerCount = bannerCount;
    this.btnGoTop = btnGoTop;
    this.btnTeacher = btnTeacher;
    this.collectBtn = collectBtn;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.goodBtn = goodBtn;
    this.ivTeacher = ivTeacher;
    this.nextBtn = nextBtn;
    this.readNumTv = readNumTv;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.shareBtn = shareBtn;
    this.stateView = stateView;
    this.tagList = tagList;
    this.titleBarLayout = titleBarLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityNewArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it. With a parent
   * but false, the parent only supplies layout params during inflation.
   */
  @NonNull
  public static ActivityNewArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root rather than
    // the parent. When attaching is requested, addView then does it by hand.
    View root = inflater.inflate(R.layout.activity_new_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through the same ID checks as a view passed to bind directly.
    return bind(root);
  }

  /**
   * rootView must be the layout's RelativeLayout root, or the cast before the constructor call
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityNewArticleDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. Each step assigns it before searching, so after a break it
    // still names the view that was not found.
    int id;
    // Any missing view breaks out of this labeled block to the error path and skips the
    // constructor. Reaching the return means all twenty-one lookups succeeded.
    missingId: {
      id = R.id.backBtn;
      // findChildViewById searches the views below rootView for the ID and returns null when none
      // matches.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.badBtn;
      QMUIButton badBtn = ViewBindings.findChildViewById(rootView, id);
      if (badBtn == null) {
        break missingId;
      }

      id = R.id.banner;
      // If the layout lacks banner, backBtn and badBtn are found first. id is then R.id.banner
      // when the break happens, and the exception message names that resource.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerCount;
      QMUIButton bannerCount = ViewBindings.findChildViewById(rootView, id);
      if (bannerCount == null) {
        break missingId;
      }

      id = R.id.btnGoTop;
      FloatingActionButton btnGoTop = ViewBindings.findChildViewById(rootView, id);
      if (btnGoTop == null) {
        break missingId;
      }

      id = R.id.btn_teacher;
      QMUILinearLayout btnTeacher = ViewBindings.findChildViewById(rootView, id);
      if (btnTeacher == null) {
        break missingId;
      }

      id = R.id.collectBtn;
      CheckBox collectBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectBtn == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.goodBtn;
      CheckBox goodBtn = ViewBindings.findChildViewById(rootView, id);
      if (goodBtn == null) {
        break missingId;
      }

      id = R.id.iv_teacher;
      ImageView ivTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      QMUIButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.readNumTv;
      TextView readNumTv = ViewBindings.findChildViewById(rootView, id);
      if (readNumTv == null) {
        break missingId;
      }

      id = R.id.refreshHeader;
      ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MyNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.stateView;
      MyStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tagList;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.titleBarLayout;
      LinearLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share a type (three
      // QMUIButtons, three ImageViews), so only this order keeps them on the right fields.
      return new ActivityNewArticleDetailBinding((RelativeLayout) rootView, backBtn, badBtn, banner,
          bannerCount, btnGoTop, btnTeacher, collectBtn, contentLayout, contentTv, goodBtn,
          ivTeacher, nextBtn, readNumTv, refreshHeader, refreshLayout, scrollView, shareBtn,
          stateView, tagList, titleBarLayout, titleTv);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form of the
    // failing ID, which makes the message readable where the raw int would not be.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception instead of a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
