/*
 * Gives typed access to the views of the float_window layout, so callers do not look each one up
 * by id. Both inflate overloads inflate the layout and hand the root to bind, and bind can also be
 * called directly on a root that is already inflated. bind looks up the twenty-two child views in
 * a fixed order and stops at the first id it cannot find, throwing an exception that carries that
 * id's resource name. If every lookup succeeds, the private constructor fills each final field
 * once, and getRoot returns the root as a RelativeLayout.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.bradevel.loveknow.R;
import com.wang.avi.AVLoadingIndicatorView;
import com.youth.banner.Banner;

public final class FloatWindowBinding implements ViewBinding {
  /**
   * This is the top-level view of the layout. It is private so that callers reach it only through
   * getRoot, which narrows the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnMenuClose;

  @NonNull
  public final TextView btnMenuFloat;

  @NonNull
  public final TextView btnMenuPickerKeyboard;

  @NonNull
  public final QMUIButton btnPaste;

  @NonNull
  public final QMUIButton btnRetry;

  @NonNull
  public final QMUIRadiusImageView closeBtn;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final QMUIRelativeLayout floating;

  @NonNull
  public final Banner hiViewPager;

  @NonNull
  public final LinearLayout keyboardLayout;

  @NonNull
  public final CardView layoutAction;

  @NonNull
  public final LinearLayout layoutActionTop;

  @NonNull
  public final RelativeLayout layoutMenu;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final Banner viewPager;

  /**
   * The constructor is private, so the only way to get an instance is bind, which has already
   * checked every argument for null.
   */
  private FloatWindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnMenuClose,
      @NonNull TextView btnMenuFloat, @NonNull TextView btnMenuPickerKeyboard,
      @NonNull QMUIButton btnPaste, @NonNull QMUIButton btnRetry,
      @NonNull QMUIRadiusImageView closeBtn, @NonNull RelativeLayout contentLayout,
      @NonNull QMUIRelativeLayout floating, @NonNull Banner hiViewPager,
      @NonNull LinearLayout keyboardLayout, @NonNull CardView layoutAction,
      @NonNull LinearLayout layoutActionTop, @NonNull RelativeLayout layoutMenu,
      @NonNull AVLoadingIndicatorView loading, @NonNull LinearLayout retryLayout,
      @NonNull ScrollView scrollView, @NonNull TextView tvName, @NonNull TextView tvResult,
      @NonNull TextView tvText, @NonNull TextView tvTip, @NonNull TextView tvType,
      @NonNull Banner viewPager) {
    this.rootView = rootView;
    this.btnMenuClose = btnMenuClose;
    this.btnMenuFloat = btnMenuFloat;
    this.btnMenuPickerKeyboard = btnMenuPickerKeyboard;
    this.btnPaste = btnPaste;
    this.btnRetry = btnRetry;
    this.closeBtn = closeBtn;
    this.contentLayout = contentLayout;
    this.floating = floating;
    this.hiViewPager = hiViewPager;
    this.keyboardLayout = keyboardLayout;
    this.layoutAction = layoutAction;
    this.layoutActionTop = layoutActionTop;
    this.layoutMenu = layoutMenu;
    this.loading = loading;
    this.retryLayout = retryLayout;
    this.scrollView = scrollView;
    this.tvName = tvName;
    this.tvResult = tvResult;
    this.tvText = tvText;
    this.tvTip = tvTip;
    this.tvType = tvType;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so nothing is attached, and the root's XML layout params are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done by hand below, and a non-null
    // parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.float_window, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws before any
      // binding exists.
      parent.addView(root);
    }
    // bind runs after the view has been attached, so if an id is missing the exception is thrown
    // while the view is already in the parent.
    return bind(root);
  }

  @NonNull
  public static FloatWindowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the failing
    // resource. Only the first missing view is reported, even if several are missing.
    missingId: {
      id = R.id.btn_menu_close;
      // findChildViewById searches the descendants of rootView. Assigning its generic result to
      // ImageView casts it, so a view of the wrong class fails with ClassCastException rather than
      // returning null.
      ImageView btnMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuClose == null) {
        break missingId;
      }

      id = R.id.btn_menu_float;
      TextView btnMenuFloat = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuFloat == null) {
        break missingId;
      }

      id = R.id.btn_menu_picker_keyboard;
      TextView btnMenuPickerKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuPickerKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_paste;
      QMUIButton btnPaste = ViewBindings.findChildViewById(rootView, id);
      if (btnPaste == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      QMUIButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      QMUIRadiusImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.floating;
      QMUIRelativeLayout floating = ViewBindings.findChildViewById(rootView, id);
      if (floating == null) {
        break missingId;
      }

      // Both Banner fields come from separate ids, hi_view_pager and view_pager. Because the two
      // views share a type, swapping the ids would bind each field to the other view with no
      // error.
      id = R.id.hi_view_pager;
      Banner hiViewPager = ViewBindings.findChildViewById(rootView, id);
      if (hiViewPager == null) {
        break missingId;
      }

      id = R.id.keyboard_layout;
      LinearLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.layout_action;
      CardView layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layout_action_top;
      LinearLayout layoutActionTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionTop == null) {
        break missingId;
      }

      id = R.id.layout_menu;
      RelativeLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.loading;
      AVLoadingIndicatorView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_pager;
      Banner viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a RelativeLayout. Any other root type
      // throws ClassCastException here, after all the child lookups have already passed.
      return new FloatWindowBinding((RelativeLayout) rootView, btnMenuClose, btnMenuFloat,
          btnMenuPickerKeyboard, btnPaste, btnRetry, closeBtn, contentLayout, floating, hiViewPager,
          keyboardLayout, layoutAction, layoutActionTop, layoutMenu, loading, retryLayout,
          scrollView, tvName, tvResult, tvText, tvTip, tvType, viewPager);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller can ever hold a binding with a null field, which is what makes
    // the @NonNull annotations hold.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
