/*
 * Binds the view_search_ai_result_header layout, a FrameLayout root with fourteen required
 * descendants, including text views, QMUIButton instances, a Lottie animation view and several
 * containers. Both inflate overloads build the tree and delegate to bind. bind looks up each id in
 * a fixed order, leaves the labelled block at the first missing one and throws a
 * NullPointerException naming it. Construction is private and reached only once every lookup has
 * succeeded, so each public field is a non-null view of the bound tree.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.bradevel.loveknow.R;

public final class ViewSearchAiResultHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind supplies it by casting the view it was given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView blackWordTipTv;

  @NonNull
  public final TextView contentTv;

  /**
   * copyBtn, rechatBtn, refreshBtn and switchTone are QMUIButton while retryBtn is a plain Button,
   * so each lookup's declared type must match the widget class used in the layout.
   */
  @NonNull
  public final QMUIButton copyBtn;

  @NonNull
  public final RelativeLayout failedLayout;

  @NonNull
  public final TextView failedTv;

  @NonNull
  public final TextView goChat;

  @NonNull
  public final ImageView icReport;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final QMUIButton rechatBtn;

  @NonNull
  public final QMUIButton refreshBtn;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final Button retryBtn;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final QMUIButton switchTone;

  private ViewSearchAiResultHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView blackWordTipTv, @NonNull TextView contentTv, @NonNull QMUIButton copyBtn,
      @NonNull RelativeLayout failedLayout, @NonNull TextView failedTv, @NonNull TextView goChat,
      @NonNull ImageView icReport, @NonNull LottieAnimationView lottieView,
      @NonNull QMUIButton rechatBtn, @NonNull QMUIButton refreshBtn,
      @NonNull LinearLayout resultLayout, @NonNull Button retryBtn,
      @NonNull RelativeLayout searchLayout, @NonNull QMUIButton switchTone) {
    this.rootView = rootView;
    this.blackWordTipTv = blackWordTipTv;
    this.contentTv = contentTv;
    this.copyBtn = copyBtn;
    this.failedLayout = failedLayout;
    this.failedTv = failedTv;
    this.goChat = goChat;
    this.icReport = icReport;
    this.lottieView = lottieView;
    this.rechatBtn = rechatBtn;
    this.refreshBtn = refreshBtn;
    this.resultLayout = resultLayout;
    this.retryBtn = retryBtn;
    this.searchLayout = searchLayout;
    this.switchTone = switchTone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchAiResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached, without layout params from a parent; the caller adds getRoot()
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchAiResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater returns the layout's own
    // root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.view_search_ai_result_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchAiResultHeaderBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    // Each check below follows one pattern: set id, look up the view, and leave the block on null,
    // so the id reported is always the first one not found.
    missingId: {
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

      id = R.id.copyBtn;
      QMUIButton copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.failedLayout;
      RelativeLayout failedLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLayout == null) {
        break missingId;
      }

      id = R.id.failedTv;
      TextView failedTv = ViewBindings.findChildViewById(rootView, id);
      if (failedTv == null) {
        break missingId;
      }

      // The ids mix underscore and camel-case styles; go_chat and ic_report still map to the
      // goChat and icReport fields.
      id = R.id.go_chat;
      TextView goChat = ViewBindings.findChildViewById(rootView, id);
      if (goChat == null) {
        break missingId;
      }

      id = R.id.ic_report;
      ImageView icReport = ViewBindings.findChildViewById(rootView, id);
      if (icReport == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.rechatBtn;
      QMUIButton rechatBtn = ViewBindings.findChildViewById(rootView, id);
      if (rechatBtn == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      QMUIButton refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.switchTone;
      QMUIButton switchTone = ViewBindings.findChildViewById(rootView, id);
      if (switchTone == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list; several arguments share a
      // type, so a swapped pair would compile and silently bind the wrong views.
      return new ViewSearchAiResultHeaderBinding((FrameLayout) rootView, blackWordTipTv, contentTv,
          copyBtn, failedLayout, failedTv, goChat, icReport, lottieView, rechatBtn, refreshBtn,
          resultLayout, retryBtn, searchLayout, switchTone);
    }
    // Resolves the failing id to its resource name for the message; for example, it ends in
    // id/switchTone when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
