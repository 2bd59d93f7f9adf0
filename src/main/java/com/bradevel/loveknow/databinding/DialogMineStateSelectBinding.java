/*
 * Binds the dialog_mine_state_select layout, a FrameLayout root, to a RadioGroup, four
 * RadioButtons, a title TextView and an inner RelativeLayout. The inflate overloads create the
 * tree and pass it to bind. bind resolves seven ids one after another and either returns a binding
 * with all of them set or throws on the first missing id. Each RadioButton is found by its own id,
 * so the binding does not depend on where the buttons sit relative to stateRg.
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

import com.bradevel.loveknow.R;

public final class DialogMineStateSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * aloneRb, ambiguousRb, calmRb and loveRb each map to a separate id. Which one is checked is
   * read through stateRg or the buttons themselves, not through the binding.
   */
  @NonNull
  public final RadioButton aloneRb;

  @NonNull
  public final RadioButton ambiguousRb;

  @NonNull
  public final RadioButton calmRb;

  @NonNull
  public final RadioButton loveRb;

  /**
   * Despite its name, this is a child found by id under the root, not the root itself; getRoot
   * returns the FrameLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The group that holds the state choice; its checked id can be compared against R.id.aloneRb and
   * the other button ids.
   */
  @NonNull
  public final RadioGroup stateRg;

  @NonNull
  public final TextView titleTv;

  private DialogMineStateSelectBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton aloneRb, @NonNull RadioButton ambiguousRb, @NonNull RadioButton calmRb,
      @NonNull RadioButton loveRb, @NonNull RelativeLayout rootLayout, @NonNull RadioGroup stateRg,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.aloneRb = aloneRb;
    this.ambiguousRb = ambiguousRb;
    this.calmRb = calmRb;
    this.loveRb = loveRb;
    this.rootLayout = rootLayout;
    this.stateRg = stateRg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMineStateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMineStateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params. Attaching is done by the addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_mine_state_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMineStateSelectBinding bind(@NonNull View rootView) {
    // Ids are checked in the order aloneRb, ambiguousRb, calmRb, loveRb, rootLayout, stateRg,
    // titleTv. For example, if only titleTv is absent, six views are found and then the method
    // throws for titleTv.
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

      id = R.id.loveRb;
      RadioButton loveRb = ViewBindings.findChildViewById(rootView, id);
      if (loveRb == null) {
        break missingId;
      }

      // Searched below rootView like the others, so a view with this id must exist inside the
      // FrameLayout.
      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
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

      // The cast to FrameLayout throws ClassCastException if the root of the layout is of another
      // type.
      return new DialogMineStateSelectBinding((FrameLayout) rootView, aloneRb, ambiguousRb, calmRb,
          loveRb, rootLayout, stateRg, titleTv);
    }
    // Reached only by a break. id still names the missing view and is turned into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
