/*
 * Gives typed access to the views of the bottom_sheet_share layout, whose root is a FrameLayout.
 * Both inflate overloads end in bind. bind finds the cancel, pyqBtn and wxBtn text views and the
 * inner LinearLayout once, then either returns a complete binding or throws. The one-argument
 * inflate leaves the root detached, while the three-argument form lets the caller add it to a
 * parent.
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

public final class BottomSheetShareBinding implements ViewBinding {
  /**
   * The inflated root is kept private and is reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView pyqBtn;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView wxBtn;

  private BottomSheetShareBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView pyqBtn, @NonNull LinearLayout rootLayout, @NonNull TextView wxBtn) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.pyqBtn = pyqBtn;
    this.rootLayout = rootLayout;
    this.wxBtn = wxBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false even when a parent is given, so the parent only supplies layout
    // params and the view is not added twice. A true attachToParent with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so when both pyqBtn and wxBtn are absent the error names
    // pyqBtn.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.pyqBtn;
      TextView pyqBtn = ViewBindings.findChildViewById(rootView, id);
      if (pyqBtn == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.wxBtn;
      TextView wxBtn = ViewBindings.findChildViewById(rootView, id);
      if (wxBtn == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new BottomSheetShareBinding((FrameLayout) rootView, cancelButton, pyqBtn, rootLayout,
          wxBtn);
    }
    // getResourceName returns the full name, such as package:id/wxBtn, so the message names the
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
