/*
 * Binds the dialog_all_tone layout, whose RelativeLayout root holds a close ImageView, a tone
 * RecyclerView and a title TextView. inflate passes the new tree to bind. bind looks up three
 * child ids, treats the root itself as rootLayout, and either returns a filled binding or throws
 * naming the first absent id.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;

public final class DialogAllToneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView rlvTone;

  /**
   * This refers to the same object as rootView, because bind assigns the root here instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView title;

  private DialogAllToneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull RecyclerView rlvTone, @NonNull RelativeLayout rootLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.rlvTone = rlvTone;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation. Attachment happens through
    // addView, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_all_tone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllToneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run closeBtn, then rlv_tone, then title; rootLayout is never checked, so it
    // cannot be the id named in the error.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.rlv_tone;
      RecyclerView rlvTone = ViewBindings.findChildViewById(rootView, id);
      if (rlvTone == null) {
        break missingId;
      }

      // No lookup is done here, so the root needs no rootLayout id. The cast still requires the
      // root to be a RelativeLayout, or it throws ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same view, so getRoot() and rootLayout can be used
      // interchangeably.
      return new DialogAllToneBinding((RelativeLayout) rootView, closeBtn, rlvTone, rootLayout,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
