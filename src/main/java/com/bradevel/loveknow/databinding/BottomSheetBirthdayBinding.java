/*
 * Binds the bottom_sheet_birthday layout to typed fields: a FrameLayout root wrapping an inner
 * RelativeLayout, with the picker and action views inside it. Instances come from inflate or bind.
 * bind checks each id in order and builds the object only when all are present; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.bradevel.loveknow.R;
import com.bradevel.loveknow.ui.view.MyBirthdayWheelView;

public final class BottomSheetBirthdayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyBirthdayWheelView birthdayView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final QMUIButton okBtn;

  /**
   * The inner container below the FrameLayout root. It is a child found by id, so it is a
   * different view from the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView title;

  private BottomSheetBirthdayBinding(@NonNull FrameLayout rootView,
      @NonNull MyBirthdayWheelView birthdayView, @NonNull TextView cancel,
      @NonNull QMUIButton okBtn, @NonNull RelativeLayout rootLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.birthdayView = birthdayView;
    this.cancel = cancel;
    this.okBtn = okBtn;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only through addView and only when asked, so in both cases the
   * returned binding's root is the inflated FrameLayout. Passing a null parent with attachToParent
   * true fails at addView.
   */
  @NonNull
  public static BottomSheetBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBirthdayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.birthdayView;
      MyBirthdayWheelView birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.okBtn;
      QMUIButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; all five children have
      // already been checked above.
      return new BottomSheetBirthdayBinding((FrameLayout) rootView, birthdayView, cancel, okBtn,
          rootLayout, title);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to the
    // resources, but every id here comes from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
