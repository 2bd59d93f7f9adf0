/*
 * Binds the activity_logout layout to typed fields: three QMUIButton instances, the protocolCb
 * checkbox with protocolTv, and step1Layout and step2Layout. The inflate overloads build the tree
 * detached from any parent and forward its root to bind. bind resolves each child by ID and stops
 * with a NullPointerException at the first one it cannot find. The binding only holds references
 * and changes no view state, such as which step layout is visible.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.bradevel.loveknow.R;

public final class ActivityLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton cancelBtn;

  @NonNull
  public final QMUIButton confirmBtn;

  @NonNull
  public final QMUIButton nextBtn;

  @NonNull
  public final CheckBox protocolCb;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final LinearLayout step1Layout;

  @NonNull
  public final LinearLayout step2Layout;

  private ActivityLogoutBinding(@NonNull LinearLayout rootView, @NonNull QMUIButton cancelBtn,
      @NonNull QMUIButton confirmBtn, @NonNull QMUIButton nextBtn, @NonNull CheckBox protocolCb,
      @NonNull TextView protocolTv, @NonNull LinearLayout step1Layout,
      @NonNull LinearLayout step2Layout) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.nextBtn = nextBtn;
    this.protocolCb = protocolCb;
    this.protocolTv = protocolTv;
    this.step1Layout = step1Layout;
    this.step2Layout = step2Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater creates no layout params for the root, so the root's layout
    // params from the resource are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the layout root itself; the optional addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Checks run in the order cancelBtn, confirmBtn, nextBtn, protocolCb, protocolTv, step1Layout,
    // step2Layout; with both nextBtn and step2Layout absent, only nextBtn is reported.
    missingId: {
      id = R.id.cancelBtn;
      QMUIButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      QMUIButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      QMUIButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.protocolCb;
      CheckBox protocolCb = ViewBindings.findChildViewById(rootView, id);
      if (protocolCb == null) {
        break missingId;
      }

      id = R.id.protocolTv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.step1Layout;
      LinearLayout step1Layout = ViewBindings.findChildViewById(rootView, id);
      if (step1Layout == null) {
        break missingId;
      }

      id = R.id.step2Layout;
      LinearLayout step2Layout = ViewBindings.findChildViewById(rootView, id);
      if (step2Layout == null) {
        break missingId;
      }

      // Reached only once all seven children were found; the root must still be a LinearLayout, or
      // the cast throws.
      return new ActivityLogoutBinding((LinearLayout) rootView, cancelBtn, confirmBtn, nextBtn,
          protocolCb, protocolTv, step1Layout, step2Layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
