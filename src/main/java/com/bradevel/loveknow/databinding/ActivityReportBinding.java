/*
 * Bundles the report layout's text input, picture list, three check boxes and submit button behind
 * one object. inflate builds the view tree and passes it to bind, and bind can also be called
 * alone on a view the caller already inflated. bind searches the descendants for each required id
 * in a fixed order. It constructs the binding only when every one is present; otherwise it throws
 * with the first missing id's name.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;
import com.qmuiteam.qmui.layout.QMUIButton;

/**
 * View handles for R.layout.activity_report; the root is a LinearLayout.
 */
public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final RecyclerView picRlv;

  /**
   * Typed as CheckBox and bound from R.id.rb1, with rb2 and rb3 following from R.id.rb2 and
   * R.id.rb3. As check boxes, each keeps its own checked state.
   */
  @NonNull
  public final CheckBox rb1;

  @NonNull
  public final CheckBox rb2;

  @NonNull
  public final CheckBox rb3;

  @NonNull
  public final QMUIButton submitBtn;

  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull EditText contentEt,
      @NonNull RecyclerView picRlv, @NonNull CheckBox rb1, @NonNull CheckBox rb2,
      @NonNull CheckBox rb3, @NonNull QMUIButton submitBtn) {
    this.rootView = rootView;
    this.contentEt = contentEt;
    this.picRlv = picRlv;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here, and addView below
    // performs the attachment. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run contentEt, picRlv, rb1, rb2, rb3, submitBtn. For example, if rb2 and
    // submitBtn are both absent, the exception names rb2 and submitBtn is never searched.
    missingId: {
      id = R.id.contentEt;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.picRlv;
      RecyclerView picRlv = ViewBindings.findChildViewById(rootView, id);
      if (picRlv == null) {
        break missingId;
      }

      id = R.id.rb1;
      CheckBox rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      CheckBox rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      CheckBox rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      QMUIButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root must be a LinearLayout or
      // the cast throws ClassCastException.
      return new ActivityReportBinding((LinearLayout) rootView, contentEt, picRlv, rb1, rb2, rb3,
          submitBtn);
    }
    // getResourceName supplies the id's readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
