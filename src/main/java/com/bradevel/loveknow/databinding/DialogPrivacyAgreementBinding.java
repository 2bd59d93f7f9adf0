/*
 * Binds the dialog_privacy_agreement layout to two QMUIButtons (agreeBtn and dontBtn), two
 * TextViews (message and title) and an inner RelativeLayout. Both inflate overloads funnel into
 * bind. bind resolves the five ids in a fixed order and throws a NullPointerException naming the
 * first absent one, so a returned binding has every field set.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.bradevel.loveknow.R;

public final class DialogPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * agreeBtn and dontBtn share one type, so each is told apart only by its id, R.id.agreeBtn or
   * R.id.dontBtn.
   */
  @NonNull
  public final QMUIButton agreeBtn;

  @NonNull
  public final QMUIButton dontBtn;

  @NonNull
  public final TextView message;

  /**
   * A child with id rootLayout, separate from rootView. getRoot returns rootView, not this view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView title;

  private DialogPrivacyAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIButton agreeBtn, @NonNull QMUIButton dontBtn, @NonNull TextView message,
      @NonNull RelativeLayout rootLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.dontBtn = dontBtn;
    this.message = message;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the root, for example as
    // dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyAgreementBinding bind(@NonNull View rootView) {
    // Checked in the order agreeBtn, dontBtn, message, rootLayout, title. If both message and
    // title are absent, only message is reported.
    int id;
    missingId: {
      id = R.id.agreeBtn;
      QMUIButton agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.dontBtn;
      QMUIButton dontBtn = ViewBindings.findChildViewById(rootView, id);
      if (dontBtn == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only when all five views were found, and requires the root to be a RelativeLayout.
      return new DialogPrivacyAgreementBinding((RelativeLayout) rootView, agreeBtn, dontBtn,
          message, rootLayout, title);
    }
    // id still holds the lookup that failed; getResourceName makes it readable for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
