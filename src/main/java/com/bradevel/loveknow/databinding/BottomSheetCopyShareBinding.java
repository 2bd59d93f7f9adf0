/*
 * Binds the bottom_sheet_copy_share layout: a FrameLayout root with an inner LinearLayout, a title
 * and four TextViews whose names end in Btn. inflate always inflates without attaching and then
 * calls addView only when asked. Both inflate variants end in bind, which looks up each id and
 * either returns a complete binding or throws a NullPointerException naming the first id not
 * found.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;

public final class BottomSheetCopyShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a TextView, so without a cast only the TextView API is available here, not a
   * button subtype.
   */
  @NonNull
  public final TextView jimuBtn;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView soulBtn;

  @NonNull
  public final TextView tantanBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView wxBtn;

  private BottomSheetCopyShareBinding(@NonNull FrameLayout rootView, @NonNull TextView jimuBtn,
      @NonNull LinearLayout rootLayout, @NonNull TextView soulBtn, @NonNull TextView tantanBtn,
      @NonNull TextView titleTv, @NonNull TextView wxBtn) {
    this.rootView = rootView;
    this.jimuBtn = jimuBtn;
    this.rootLayout = rootLayout;
    this.soulBtn = soulBtn;
    this.tantanBtn = tantanBtn;
    this.titleTv = titleTv;
    this.wxBtn = wxBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root gets no layout params from a container. Use the three-argument
   * form when the sheet's size should follow its parent.
   */
  @NonNull
  public static BottomSheetCopyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCopyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_copy_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCopyShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so when more than one id is absent the message names the
    // earliest. For example, with rootLayout and wxBtn both missing, it reports rootLayout.
    missingId: {
      id = R.id.jimuBtn;
      TextView jimuBtn = ViewBindings.findChildViewById(rootView, id);
      if (jimuBtn == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.soulBtn;
      TextView soulBtn = ViewBindings.findChildViewById(rootView, id);
      if (soulBtn == null) {
        break missingId;
      }

      id = R.id.tantanBtn;
      TextView tantanBtn = ViewBindings.findChildViewById(rootView, id);
      if (tantanBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wxBtn;
      TextView wxBtn = ViewBindings.findChildViewById(rootView, id);
      if (wxBtn == null) {
        break missingId;
      }

      return new BottomSheetCopyShareBinding((FrameLayout) rootView, jimuBtn, rootLayout, soulBtn,
          tantanBtn, titleTv, wxBtn);
    }
    // The name is resolved only on failure, so the success path costs nothing beyond the id
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
