/*
 * Binds the course-detail screen's seventeen views below a RelativeLayout root: the title bar and
 * its buttons; like, dislike, collect and next controls; a refresh layout with its header; a
 * custom scroll view; a state view; a go-to-top button; and a FrameLayout named webView. inflate
 * hands the root to bind, which checks ids in field order. bind returns a binding only when all
 * seventeen are found, and otherwise throws with the first missing id.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;
import com.bradevel.loveknow.ui.view.MyNestedScrollView;
import com.bradevel.loveknow.ui.view.MyStateView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View handles for R.layout.activity_course_detail; the root is a RelativeLayout.
 */
public final class ActivityCourseDetailBinding implements ViewBinding {
  /**
   * The root type here is RelativeLayout, unlike the LinearLayout roots of the other screens;
   * getRoot and the cast in bind both use it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final QMUIButton badBtn;

  @NonNull
  public final FloatingActionButton btnGoTop;

  @NonNull
  public final TextView classifyTv;

  /**
   * collectBtn and goodBtn are CheckBoxes and so keep a checked state of their own, while badBtn
   * and nextBtn are QMUIButtons.
   */
  @NonNull
  public final CheckBox collectBtn;

  @NonNull
  public final TextView contentTitleTv;

  @NonNull
  public final CheckBox goodBtn;

  @NonNull
  public final QMUIButton nextBtn;

  @NonNull
  public final LinearLayout pageTitleBar;

  @NonNull
  public final TextView readNumTv;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * MyNestedScrollView and MyStateView come from the app's own ui.view package; bind only requires
   * that the views with these ids be of those classes.
   */
  @NonNull
  public final MyNestedScrollView scrollView;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final MyStateView stateView;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * webView is held as a FrameLayout: bind finds only the container, and any web view placed
   * inside it is not part of this binding.
   */
  @NonNull
  public final FrameLayout webView;

  /**
   * Takes the eighteen views in the order bind found them; adding a view means adding it here, in
   * the field list and in bind.
   */
  private ActivityCourseDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull QMUIButton badBtn, @NonNull FloatingActionButton btnGoTop,
      @NonNull TextView classifyTv, @NonNull CheckBox collectBtn, @NonNull TextView contentTitleTv,
      @NonNull CheckBox goodBtn, @NonNull QMUIButton nextBtn, @NonNull LinearLayout pageTitleBar,
      @NonNull TextView readNumTv, @NonNull ClassicsHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull MyNestedScrollView scrollView,
      @NonNull ImageView shareBtn, @NonNull MyStateView stateView,
      @NonNull RelativeLayout titleLayout, @NonNull FrameLayout webView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.badBtn = badBtn;
    this.btnGoTop = btnGoTop;
    this.classifyTv = classifyTv;
    this.collectBtn = collectBtn;
    this.contentTitleTv = contentTitleTv;
    this.goodBtn = goodBtn;
    this.nextBtn = nextBtn;
    this.pageTitleBar = pageTitleBar;
    this.readNumTv = readNumTv;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.shareBtn = shareBtn;
    this.stateView = stateView;
    this.titleLayout = titleLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: the RelativeLayout root is returned with no parent and no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the root is attached before bind
      // checks the ids.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Seventeen lookups follow in alphabetical field order; the first that returns null decides
      // the reported id, even if later ones are missing too.
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.badBtn;
      QMUIButton badBtn = ViewBindings.findChildViewById(rootView, id);
      if (badBtn == null) {
        break missingId;
      }

      id = R.id.btnGoTop;
      FloatingActionButton btnGoTop = ViewBindings.findChildViewById(rootView, id);
      if (btnGoTop == null) {
        break missingId;
      }

      id = R.id.classifyTv;
      TextView classifyTv = ViewBindings.findChildViewById(rootView, id);
      if (classifyTv == null) {
        break missingId;
      }

      id = R.id.collectBtn;
      CheckBox collectBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectBtn == null) {
        break missingId;
      }

      id = R.id.contentTitleTv;
      TextView contentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleTv == null) {
        break missingId;
      }

      id = R.id.goodBtn;
      CheckBox goodBtn = ViewBindings.findChildViewById(rootView, id);
      if (goodBtn == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      QMUIButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.pageTitleBar;
      LinearLayout pageTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleBar == null) {
        break missingId;
      }

      id = R.id.readNumTv;
      TextView readNumTv = ViewBindings.findChildViewById(rootView, id);
      if (readNumTv == null) {
        break missingId;
      }

      // refreshHeader is looked up by its own id anywhere under the root, not through
      // refreshLayout, so it need not be a direct child of it.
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
      // A view of the wrong class for this id makes the assignment throw ClassCastException
      // instead of breaking out.
      MyStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      FrameLayout webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast to RelativeLayout fails for
      // any other root type.
      return new ActivityCourseDetailBinding((RelativeLayout) rootView, backBtn, badBtn, btnGoTop,
          classifyTv, collectBtn, contentTitleTv, goodBtn, nextBtn, pageTitleBar, readNumTv,
          refreshHeader, refreshLayout, scrollView, shareBtn, stateView, titleLayout, webView);
    }
    // For example, a layout without the go-to-top button yields a message ending in id/btnGoTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
