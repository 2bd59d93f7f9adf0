/*
 * Binds the view_coustom_toast layout: a QMUIRoundFrameLayout root with one TextView under the
 * platform id android.R.id.message. inflate builds the tree and hands the root to bind. bind
 * returns a binding only if that text view is found and otherwise throws a NullPointerException
 * naming the id.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.bradevel.loveknow.R;

public final class ViewCoustomToastBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundFrameLayout rootView;

  @NonNull
  public final TextView message;

  /**
   * Private; bind is the only caller and has already checked message for null.
   */
  private ViewCoustomToastBinding(@NonNull QMUIRoundFrameLayout rootView,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public QMUIRoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the returned view is the QMUIRoundFrameLayout root, which bind must
    // cast.
    View root = inflater.inflate(R.layout.view_coustom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoustomToastBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Uses the framework's message id rather than one from the app's R class.
      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a QMUIRoundFrameLayout.
      return new ViewCoustomToastBinding((QMUIRoundFrameLayout) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
