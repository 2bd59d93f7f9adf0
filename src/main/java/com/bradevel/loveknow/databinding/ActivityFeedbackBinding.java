/*
 * Wraps the feedback layout's category radio group, content and phone inputs, picture list and
 * submit button, all resolved once from the root. Both inflate overloads lead into bind, which
 * checks each required child in turn. It either builds the instance through the private
 * constructor or throws naming the first absent id. The fields are final, so a re-inflated layout
 * needs a new binding.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;
import com.qmuiteam.qmui.layout.QMUIButton;

/**
 * View handles for R.layout.activity_feedback; the root is a LinearLayout.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup categoryRg;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final RecyclerView picRlv;

  @NonNull
  public final QMUIButton submitBtn;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup categoryRg,
      @NonNull EditText contentEt, @NonNull EditText phoneEt, @NonNull RecyclerView picRlv,
      @NonNull QMUIButton submitBtn) {
    this.rootView = rootView;
    this.categoryRg = categoryRg;
    this.contentEt = contentEt;
    this.phoneEt = phoneEt;
    this.picRlv = picRlv;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so no layout params are derived for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent fails at addView with NullPointerException, so a
    // parent is required whenever attachment is requested.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so on a break the variable already names the view
    // that was not found. For example, a layout lacking phoneEt but having categoryRg and
    // contentEt exits with id equal to R.id.phoneEt, and picRlv and submitBtn are never searched.
    missingId: {
      id = R.id.categoryRg;
      RadioGroup categoryRg = ViewBindings.findChildViewById(rootView, id);
      if (categoryRg == null) {
        break missingId;
      }

      id = R.id.contentEt;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.picRlv;
      RecyclerView picRlv = ViewBindings.findChildViewById(rootView, id);
      if (picRlv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      QMUIButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Reached only when all five lookups were non-null. A root of any type other than
      // LinearLayout fails this cast with ClassCastException.
      return new ActivityFeedbackBinding((LinearLayout) rootView, categoryRg, contentEt, phoneEt,
          picRlv, submitBtn);
    }
    // Converts the integer id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
