/*
 * Binds the ten child views of the view_search_black_word_result_header layout, whose root is a
 * FrameLayout. inflate always inflates detached, optionally adds the root to the given parent,
 * then passes it to bind. bind looks each child up by ID in a fixed order and stops at the first
 * one absent, throwing with that ID's resource name. Only when all ten are found does it build the
 * binding. Its public final fields then hold the text views, the nested layouts (one of them a
 * QMUIRelativeLayout) and the image view.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.bradevel.loveknow.R;

public final class ViewSearchBlackWordResultHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView blackWordTipTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView moreBtn;

  @NonNull
  public final RelativeLayout resultLayout;

  @NonNull
  public final QMUIRelativeLayout searchLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView vipCountTv;

  @NonNull
  public final RelativeLayout vipMask;

  @NonNull
  public final ImageView vipTip;

  /**
   * Reachable only through bind, which guarantees every argument is non-null and of the declared
   * type.
   */
  private ViewSearchBlackWordResultHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView blackWordTipTv, @NonNull TextView contentTv, @NonNull TextView moreBtn,
      @NonNull RelativeLayout resultLayout, @NonNull QMUIRelativeLayout searchLayout,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleTv, @NonNull TextView vipCountTv,
      @NonNull RelativeLayout vipMask, @NonNull ImageView vipTip) {
    this.rootView = rootView;
    this.blackWordTipTv = blackWordTipTv;
    this.contentTv = contentTv;
    this.moreBtn = moreBtn;
    this.resultLayout = resultLayout;
    this.searchLayout = searchLayout;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
    this.vipCountTv = vipCountTv;
    this.vipMask = vipMask;
    this.vipTip = vipTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ViewSearchBlackWordResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and calling addView afterwards keeps attaching in one place;
   * with attachToParent true the parent must not be null.
   */
  @NonNull
  public static ViewSearchBlackWordResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_black_word_result_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBlackWordResultHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Lookups run in this order, so if several children are absent the error names the earliest
      // in this sequence, for example blackWordTipTv before vipTip.
      id = R.id.blackWordTipTv;
      TextView blackWordTipTv = ViewBindings.findChildViewById(rootView, id);
      if (blackWordTipTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      TextView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      RelativeLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      // findChildViewById takes its type from the assigned variable, so a view with this ID that
      // is not a QMUIRelativeLayout fails with ClassCastException rather than the missing-view
      // error.
      QMUIRelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vipCountTv;
      TextView vipCountTv = ViewBindings.findChildViewById(rootView, id);
      if (vipCountTv == null) {
        break missingId;
      }

      id = R.id.vipMask;
      RelativeLayout vipMask = ViewBindings.findChildViewById(rootView, id);
      if (vipMask == null) {
        break missingId;
      }

      id = R.id.vipTip;
      ImageView vipTip = ViewBindings.findChildViewById(rootView, id);
      if (vipTip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new ViewSearchBlackWordResultHeaderBinding((FrameLayout) rootView, blackWordTipTv,
          contentTv, moreBtn, resultLayout, searchLayout, titleLayout, titleTv, vipCountTv, vipMask,
          vipTip);
    }
    // Reached only via break, so id holds the ID of the first missing child; getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
