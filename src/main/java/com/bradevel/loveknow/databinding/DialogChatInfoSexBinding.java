/*
 * Binds the views of the dialog_chat_info_sex layout to typed fields under a FrameLayout root: two
 * radio buttons in a radio group, a title and an inner relative layout. Both inflate methods end
 * in bind, and bind can also take a view that was inflated elsewhere. bind looks up each child id
 * in turn and builds the instance only when all five views are found; otherwise it throws, naming
 * the first id that is missing.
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

public final class DialogChatInfoSexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton girlRb;

  @NonNull
  public final RadioButton manRb;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RadioGroup sexRg;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind, once every child lookup has returned a view.
   */
  private DialogChatInfoSexBinding(@NonNull FrameLayout rootView, @NonNull RadioButton girlRb,
      @NonNull RadioButton manRb, @NonNull RelativeLayout rootLayout, @NonNull RadioGroup sexRg,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.girlRb = girlRb;
    this.manRb = manRb;
    this.rootLayout = rootLayout;
    this.sexRg = sexRg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatInfoSexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatInfoSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always false here and is done by addView below.
    View root = inflater.inflate(R.layout.dialog_chat_info_sex, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatInfoSexBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order written, so when several views are missing only the first one
    // checked is reported; with girlRb and titleTv both absent, the message names girlRb.
    missingId: {
      id = R.id.girlRb;
      RadioButton girlRb = ViewBindings.findChildViewById(rootView, id);
      if (girlRb == null) {
        break missingId;
      }

      id = R.id.manRb;
      RadioButton manRb = ViewBindings.findChildViewById(rootView, id);
      if (manRb == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.sexRg;
      RadioGroup sexRg = ViewBindings.findChildViewById(rootView, id);
      if (sexRg == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogChatInfoSexBinding((FrameLayout) rootView, girlRb, manRb, rootLayout, sexRg,
          titleTv);
    }
    // Reached only through a break, with id still holding the failed lookup's id; it is turned
    // into its full resource name so the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
