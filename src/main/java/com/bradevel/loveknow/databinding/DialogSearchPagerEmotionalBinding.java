/*
 * Binds dialog_search_pager_emotional, whose root is a FrameLayout. It exposes four RadioButtons,
 * a RadioGroup, a QMUIButton, a QMUIRelativeLayout, a TextView and a RelativeLayout. bind resolves
 * nine ids in a fixed order and constructs the binding only after all nine are found, so no field
 * is ever null. Both inflate overloads lead to bind.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.bradevel.loveknow.R;

public final class DialogSearchPagerEmotionalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton aloneRb;

  @NonNull
  public final RadioButton ambiguousRb;

  @NonNull
  public final RadioButton calmRb;

  @NonNull
  public final QMUIButton confirmButton;

  @NonNull
  public final RadioButton loveRb;

  /**
   * A descendant with id rootLayout, distinct from the FrameLayout returned by getRoot.
   * findChildViewById searches only the root's children and their descendants, never the root
   * itself.
   */
  @NonNull
  public final QMUIRelativeLayout rootLayout;

  /**
   * The RadioButton fields are bound separately by their own ids. This field gives access to the
   * group view itself, for example to read the checked button id.
   */
  @NonNull
  public final RadioGroup stateRg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout top;

  /**
   * Takes nine children plus the root as positional arguments. Four of them are RadioButtons, so a
   * swapped argument in bind would compile and silently bind the wrong button.
   */
  private DialogSearchPagerEmotionalBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton aloneRb, @NonNull RadioButton ambiguousRb, @NonNull RadioButton calmRb,
      @NonNull QMUIButton confirmButton, @NonNull RadioButton loveRb,
      @NonNull QMUIRelativeLayout rootLayout, @NonNull RadioGroup stateRg,
      @NonNull TextView titleTv, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.aloneRb = aloneRb;
    this.ambiguousRb = ambiguousRb;
    this.calmRb = calmRb;
    this.confirmButton = confirmButton;
    this.loveRb = loveRb;
    this.rootLayout = rootLayout;
    this.stateRg = stateRg;
    this.titleTv = titleTv;
    this.top = top;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchPagerEmotionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchPagerEmotionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent needs a non-null parent. The parent is passed to the
    // inflater only to resolve the root's layout params, and attaching is done afterwards through
    // addView.
    View root = inflater.inflate(R.layout.dialog_search_pager_emotional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchPagerEmotionalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.aloneRb;
      RadioButton aloneRb = ViewBindings.findChildViewById(rootView, id);
      if (aloneRb == null) {
        break missingId;
      }

      id = R.id.ambiguousRb;
      RadioButton ambiguousRb = ViewBindings.findChildViewById(rootView, id);
      if (ambiguousRb == null) {
        break missingId;
      }

      id = R.id.calmRb;
      RadioButton calmRb = ViewBindings.findChildViewById(rootView, id);
      if (calmRb == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      QMUIButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.loveRb;
      RadioButton loveRb = ViewBindings.findChildViewById(rootView, id);
      if (loveRb == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      QMUIRelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.stateRg;
      RadioGroup stateRg = ViewBindings.findChildViewById(rootView, id);
      if (stateRg == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. If stateRg and top are both
      // missing, the exception names stateRg, because it is checked seventh and top ninth.
      return new DialogSearchPagerEmotionalBinding((FrameLayout) rootView, aloneRb, ambiguousRb,
          calmRb, confirmButton, loveRb, rootLayout, stateRg, titleTv, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
