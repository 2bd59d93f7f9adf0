/*
 * Provides an update dialog layout's button, close image, description text, progress bar and
 * progress text as typed fields. inflate builds the tree and passes it to bind, which searches for
 * the five children in order and constructs the instance only if all are present. Otherwise the
 * first missing id is reported by name in a NullPointerException. The same binding then serves
 * every later change to those views, since the references never change.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;
import com.qmuiteam.qmui.layout.QMUIButton;

/**
 * View handles for R.layout.dialog_update; the root is a LinearLayout.
 */
public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnUpdate;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView descTv;

  /**
   * A plain ProgressBar. progressTv is a separate TextView, so any progress text has to be set on
   * it apart from the bar's own progress value.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull QMUIButton btnUpdate,
      @NonNull ImageView closeBtn, @NonNull TextView descTv, @NonNull ProgressBar progressBar,
      @NonNull TextView progressTv) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.closeBtn = closeBtn;
    this.descTv = descTv;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false and attaching with addView keeps the returned view as the layout's own root,
    // which bind requires to be a LinearLayout. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is btnUpdate, closeBtn, descTv, progressBar, progressTv. For example, a layout
    // without closeBtn fails after one successful lookup, with id equal to R.id.closeBtn.
    missingId: {
      id = R.id.btnUpdate;
      QMUIButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      // All five children are non-null here, and the root cast throws ClassCastException when the
      // root is not a LinearLayout.
      return new DialogUpdateBinding((LinearLayout) rootView, btnUpdate, closeBtn, descTv,
          progressBar, progressTv);
    }
    // Gives the missing id's readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
