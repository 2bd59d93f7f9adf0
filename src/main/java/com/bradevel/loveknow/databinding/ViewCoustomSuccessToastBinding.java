/*
 * Binds the view_coustom_success_toast layout, whose QMUIRoundRelativeLayout root holds an
 * ImageView icon and an AppCompatTextView message. Either inflate overload returns bind's result.
 * bind checks the icon, then the message, and throws a NullPointerException naming the first one
 * not found, so a returned binding always has both views. The code matches
 * ViewCoustomFailedToastBinding except for the layout resource it inflates.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.bradevel.loveknow.R;

public final class ViewCoustomSuccessToastBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundRelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView message;

  private ViewCoustomSuccessToastBinding(@NonNull QMUIRoundRelativeLayout rootView,
      @NonNull ImageView icon, @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
  }

  @Override
  @NonNull
  public QMUIRoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoustomSuccessToastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoustomSuccessToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_coustom_success_toast, parent, false);
    // attachToParent true with a null parent throws from addView, so pass a parent whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoustomSuccessToastBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // message uses the framework id android.R.id.message, so an error for it names
      // android:id/message rather than an app id.
      id = android.R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ViewCoustomSuccessToastBinding((QMUIRoundRelativeLayout) rootView, icon, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
