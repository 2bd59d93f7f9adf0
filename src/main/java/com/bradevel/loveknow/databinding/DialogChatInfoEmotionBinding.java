/*
 * Binds the dialog_chat_info_emotion layout. Its FrameLayout root holds an inner RelativeLayout, a
 * title TextView, a RadioGroup and five RadioButton views named alone, ambiguous, calm, love and
 * search. Each inflate overload passes the inflated tree to bind, which looks up eight ids in a
 * set order. It returns a binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first id that is missing.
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

public final class DialogChatInfoEmotionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each radio button is looked up by its own id below rootView, so bind does not check that it
   * sits inside stateRg.
   */
  @NonNull
  public final RadioButton aloneRb;

  @NonNull
  public final RadioButton ambiguousRb;

  @NonNull
  public final RadioButton calmRb;

  @NonNull
  public final RadioButton loveRb;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RadioButton searchRb;

  /**
   * Bound separately from the radio buttons; reading a choice through the group and reading each
   * button's own checked state both work on the same views.
   */
  @NonNull
  public final RadioGroup stateRg;

  @NonNull
  public final TextView titleTv;

  private DialogChatInfoEmotionBinding(@NonNull FrameLayout rootView, @NonNull RadioButton aloneRb,
      @NonNull RadioButton ambiguousRb, @NonNull RadioButton calmRb, @NonNull RadioButton loveRb,
      @NonNull RelativeLayout rootLayout, @NonNull RadioButton searchRb,
      @NonNull RadioGroup stateRg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.aloneRb = aloneRb;
    this.ambiguousRb = ambiguousRb;
    this.calmRb = calmRb;
    this.loveRb = loveRb;
    this.rootLayout = rootLayout;
    this.searchRb = searchRb;
    this.stateRg = stateRg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatInfoEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatInfoEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. The root is added by addView on
    // request, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_chat_info_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatInfoEmotionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run aloneRb, ambiguousRb, calmRb, loveRb, rootLayout, searchRb, stateRg, titleTv.
    // For example, with searchRb and stateRg both absent only searchRb is reported.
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
      // Each found view is cast to its local type on assignment, so a view with this id that is
      // not a RadioButton throws ClassCastException instead of a missing-view error.
      RadioButton loveRb = ViewBindings.findChildViewById(rootView, id);
      if (loveRb == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.searchRb;
      RadioButton searchRb = ViewBindings.findChildViewById(rootView, id);
      if (searchRb == null) {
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

      // The cast requires the layout's root to be a FrameLayout.
      return new DialogChatInfoEmotionBinding((FrameLayout) rootView, aloneRb, ambiguousRb, calmRb,
          loveRb, rootLayout, searchRb, stateRg, titleTv);
    }
    // The full resource name, for example package:id/stateRg, is joined to the fixed prefix to
    // form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
