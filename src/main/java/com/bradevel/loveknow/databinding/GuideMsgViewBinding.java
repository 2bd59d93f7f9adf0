/*
 * Holds the root and the layout_confirm view of the guide_msg_view layout: either inflate overload
 * builds the view tree and passes its root to bind, which looks the view up by ID and fails with
 * the ID's resource name if it is missing.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.bradevel.loveknow.R;

public final class GuideMsgViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUILinearLayout layoutConfirm;

  private GuideMsgViewBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUILinearLayout layoutConfirm) {
    this.rootView = rootView;
    this.layoutConfirm = layoutConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideMsgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideMsgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it while the inflater leaves it
    // detached. The addView call below attaches it only on request.
    View root = inflater.inflate(R.layout.guide_msg_view, parent, false);
    if (attachToParent) {
      // A null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideMsgViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.layout_confirm;
      // The found view is typed as a QMUILinearLayout, so a view of another type under this ID
      // fails at this assignment.
      QMUILinearLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirm == null) {
        break missingId;
      }

      return new GuideMsgViewBinding((RelativeLayout) rootView, layoutConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
