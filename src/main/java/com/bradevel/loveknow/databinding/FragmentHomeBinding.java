/*
 * Binds the fragment_home layout to typed fields so callers can reach its views without their own
 * findViewById calls. Either inflate overload builds the view tree from the layout resource and
 * passes its root to bind. bind looks up thirty-four views by ID, checks that each is present, and
 * hands them all to the private constructor. Every instance therefore comes from bind, so each
 * public field holds a found view, and getRoot returns the FrameLayout that was inflated or passed
 * in. A layout lacking any looked-up ID makes bind throw instead of returning a partly filled
 * binding.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradevel.loveknow.R;
import com.bradevel.loveknow.ui.view.AutoScrollTextView;
import com.bradevel.loveknow.ui.view.DraggableView;
import com.bradevel.loveknow.ui.view.MyNestedScrollView;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot as the ViewBinding
   * interface requires. bind casts the passed view to FrameLayout only after all the child lookups
   * succeed, so a root of another type fails with ClassCastException at that late point.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView aiIcon;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView blackWordItem;

  @NonNull
  public final ImageView btnDowntimeClose;

  @NonNull
  public final ImageView btnPurchasingClose;

  @NonNull
  public final TextView caseItem;

  @NonNull
  public final RelativeLayout chatMode0;

  @NonNull
  public final RelativeLayout chatMode1;

  @NonNull
  public final ImageView chatModeOppo;

  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  @NonNull
  public final FrameLayout courseContainer;

  @NonNull
  public final DraggableView floatDiscount;

  @NonNull
  public final ViewPager2 icebreakerViewPager;

  @NonNull
  public final ImageView ivFloatDiscountBack;

  @NonNull
  public final LinearLayout layoutDowntime;

  @NonNull
  public final LinearLayout layoutEnter;

  @NonNull
  public final DraggableView layoutPurchasingFloat;

  @NonNull
  public final TextView loveWordItem;

  @NonNull
  public final ImageView moreScenes;

  @NonNull
  public final TextView refreshBtn;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvScenes;

  @NonNull
  public final TextView scenesItem;

  @NonNull
  public final AutoScrollTextView scrollTv;

  @NonNull
  public final MyNestedScrollView scrollView;

  @NonNull
  public final QMUIRelativeLayout searchBtn;

  @NonNull
  public final RelativeLayout searchText;

  @NonNull
  public final TabLayout tabCase;

  @NonNull
  public final Banner topBanner;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final LinearLayout viewPurchasing;

  @NonNull
  public final ImageView viewPurchasingFloat;

  /**
   * Only stores references; all lookups and null checks happen in bind. Argument order must match
   * the call at the end of bind, because several parameters share a type (eight TextViews, seven
   * ImageViews), so a swap would still compile but bind the wrong views.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView aiIcon,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView blackWordItem,
      @NonNull ImageView btnDowntimeClose, @NonNull ImageView btnPurchasingClose,
      @NonNull TextView caseItem, @NonNull RelativeLayout chatMode0,
      @NonNull RelativeLayout chatMode1, @NonNull ImageView chatModeOppo,
      @NonNull CollapsingToolbarLayout collapseLayout, @NonNull FrameLayout courseContainer,
      @NonNull DraggableView floatDiscount, @NonNull ViewPager2 icebreakerViewPager,
      @NonNull ImageView ivFloatDiscountBack, @NonNull LinearLayout layoutDowntime,
      @NonNull LinearLayout layoutEnter, @NonNull DraggableView layoutPurchasingFloat,
      @NonNull TextView loveWordItem, @NonNull ImageView moreScenes, @NonNull TextView refreshBtn,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlvScenes,
      @NonNull TextView scenesItem, @NonNull AutoScrollTextView scrollTv,
      @NonNull MyNestedScrollView scrollView, @NonNull QMUIRelativeLayout searchBtn,
      @NonNull RelativeLayout searchText, @NonNull TabLayout tabCase, @NonNull Banner topBanner,
      @NonNull TextView tvHours, @NonNull TextView tvMinute, @NonNull TextView tvSecond,
      @NonNull LinearLayout viewPurchasing, @NonNull ImageView viewPurchasingFloat) {
    this.rootView = rootView;
    this.aiIcon = aiIcon;
    this.appbarLayout = appbarLayout;
    this.blackWordItem = blackWordItem;
    this.btnDowntimeClose = btnDowntimeClose;
    this.btnPurchasingClose = btnPurchasingClose;
    this.caseItem = caseItem;
    this.chatMode0 = chatMode0;
    this.chatMode1 = chatMode1;
    this.chatModeOppo = chatModeOppo;
    this.collapseLayout = collapseLayout;
    this.courseContainer = courseContainer;
    this.floatDiscount = floatDiscount;
    this.icebreakerViewPager = icebreakerViewPager;
    this.ivFloatDiscountBack = ivFloatDiscountBack;
    this.layoutDowntime = layoutDowntime;
    this.layoutEnter = layoutEnter;
    this.layoutPurchasingFloat = layoutPurchasingFloat;
    this.loveWordItem = loveWordItem;
    this.moreScenes = moreScenes;
    this.refreshBtn = refreshBtn;
    this.refreshLayout = refreshLayout;
    this.rlvScenes = rlvScenes;
    this.scenesItem = scenesItem;
    this.scrollTv = scrollTv;
    this.scrollView = scrollView;
    this.searchBtn = searchBtn;
    this.searchText = searchText;
    this.tabCase = tabCase;
    this.topBanner = topBanner;
    this.tvHours = tvHours;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.viewPurchasing = viewPurchasing;
    this.viewPurchasingFloat = viewPurchasingFloat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container, and nothing is attached;
    // the caller adds getRoot() wherever it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes can be resolved into LayoutParams.
    // attachToRoot is false so that inflate returns the new root itself rather than parent, which
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching is done by hand after inflation, so a caller passing true must also pass a
    // non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already added to parent before bind runs, so it
    // stays attached even if bind then throws for a missing view.
    return bind(root);
  }

  /**
   * Looks up each required view below rootView in a fixed order and stops at the first one
   * missing. It then throws a NullPointerException naming that view, for example "Missing required
   * view with ID: com.bradevel.loveknow:id/tv_hours". When several views are missing, only the first
   * in this order is reported.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step assigns it before searching, so on a break
    // it names exactly the view that was not found, and the code after the block turns it into the
    // message.
    int id;
    // The labelled block works as a forward jump. Its only normal exit is the return at its end,
    // so the statements after it run only when some lookup breaks out.
    missingId: {
      id = R.id.aiIcon;
      // findChildViewById searches the views under rootView and returns null when none has the ID.
      // A view with the ID but of another class would instead fail with ClassCastException at this
      // assignment, not with the missing-view message.
      ImageView aiIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiIcon == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.blackWordItem;
      TextView blackWordItem = ViewBindings.findChildViewById(rootView, id);
      if (blackWordItem == null) {
        break missingId;
      }

      id = R.id.btn_downtime_close;
      ImageView btnDowntimeClose = ViewBindings.findChildViewById(rootView, id);
      if (btnDowntimeClose == null) {
        break missingId;
      }

      id = R.id.btn_purchasing_close;
      ImageView btnPurchasingClose = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchasingClose == null) {
        break missingId;
      }

      id = R.id.caseItem;
      TextView caseItem = ViewBindings.findChildViewById(rootView, id);
      if (caseItem == null) {
        break missingId;
      }

      id = R.id.chat_mode_0;
      RelativeLayout chatMode0 = ViewBindings.findChildViewById(rootView, id);
      if (chatMode0 == null) {
        break missingId;
      }

      id = R.id.chat_mode_1;
      RelativeLayout chatMode1 = ViewBindings.findChildViewById(rootView, id);
      if (chatMode1 == null) {
        break missingId;
      }

      id = R.id.chat_mode_oppo;
      ImageView chatModeOppo = ViewBindings.findChildViewById(rootView, id);
      if (chatModeOppo == null) {
        break missingId;
      }

      id = R.id.collapseLayout;
      CollapsingToolbarLayout collapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseLayout == null) {
        break missingId;
      }

      id = R.id.courseContainer;
      FrameLayout courseContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseContainer == null) {
        break missingId;
      }

      id = R.id.float_discount;
      DraggableView floatDiscount = ViewBindings.findChildViewById(rootView, id);
      if (floatDiscount == null) {
        break missingId;
      }

      id = R.id.icebreakerViewPager;
      ViewPager2 icebreakerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (icebreakerViewPager == null) {
        break missingId;
      }

      id = R.id.iv_float_discount_back;
      ImageView ivFloatDiscountBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatDiscountBack == null) {
        break missingId;
      }

      id = R.id.layout_downtime;
      LinearLayout layoutDowntime = ViewBindings.findChildViewById(rootView, id);
      if (layoutDowntime == null) {
        break missingId;
      }

      id = R.id.layout_enter;
      LinearLayout layoutEnter = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnter == null) {
        break missingId;
      }

      id = R.id.layout_purchasing_float;
      DraggableView layoutPurchasingFloat = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchasingFloat == null) {
        break missingId;
      }

      id = R.id.loveWordItem;
      TextView loveWordItem = ViewBindings.findChildViewById(rootView, id);
      if (loveWordItem == null) {
        break missingId;
      }

      id = R.id.moreScenes;
      ImageView moreScenes = ViewBindings.findChildViewById(rootView, id);
      if (moreScenes == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      TextView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlvScenes;
      RecyclerView rlvScenes = ViewBindings.findChildViewById(rootView, id);
      if (rlvScenes == null) {
        break missingId;
      }

      id = R.id.scenesItem;
      TextView scenesItem = ViewBindings.findChildViewById(rootView, id);
      if (scenesItem == null) {
        break missingId;
      }

      id = R.id.scrollTv;
      AutoScrollTextView scrollTv = ViewBindings.findChildViewById(rootView, id);
      if (scrollTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MyNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      QMUIRelativeLayout searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchText;
      RelativeLayout searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tabCase;
      TabLayout tabCase = ViewBindings.findChildViewById(rootView, id);
      if (tabCase == null) {
        break missingId;
      }

      id = R.id.topBanner;
      Banner topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      // Example: if every lookup through tv_hours succeeds but tv_minute is absent, id holds
      // R.id.tv_minute at the break and the lookups for tv_second onward are skipped.
      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.view_purchasing;
      LinearLayout viewPurchasing = ViewBindings.findChildViewById(rootView, id);
      if (viewPurchasing == null) {
        break missingId;
      }

      id = R.id.view_purchasing_float;
      ImageView viewPurchasingFloat = ViewBindings.findChildViewById(rootView, id);
      if (viewPurchasingFloat == null) {
        break missingId;
      }

      // Reached only after all thirty-four lookups found a view. The FrameLayout cast here is the
      // first point where the root's own type is checked.
      return new FragmentHomeBinding((FrameLayout) rootView, aiIcon, appbarLayout, blackWordItem,
          btnDowntimeClose, btnPurchasingClose, caseItem, chatMode0, chatMode1, chatModeOppo,
          collapseLayout, courseContainer, floatDiscount, icebreakerViewPager, ivFloatDiscountBack,
          layoutDowntime, layoutEnter, layoutPurchasingFloat, loveWordItem, moreScenes, refreshBtn,
          refreshLayout, rlvScenes, scenesItem, scrollTv, scrollView, searchBtn, searchText, tabCase,
          topBanner, tvHours, tvMinute, tvSecond, viewPurchasing, viewPurchasingFloat);
    }
    // Turns the numeric ID into its package-qualified resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull result promise, so callers never
    // receive a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
