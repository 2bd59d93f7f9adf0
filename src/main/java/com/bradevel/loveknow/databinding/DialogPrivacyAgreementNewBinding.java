/*
 * Binds the dialog_privacy_agreement_new layout to six typed views: a QMUIButton agreeBtn, a
 * TextView dontBtn, a QMUIRadiusImageView icon, message and title TextViews, and a
 * QMUIRelativeLayout named rootLayout. The inflate overloads build the tree and call bind. bind
 * checks each id in order and returns only when all are present. Because some field types differ
 * from those in DialogPrivacyAgreementBinding for the same ids, code written against one binding
 * cannot reuse those field types with the other.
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
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.bradevel.loveknow.R;

public final class DialogPrivacyAgreementNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIButton agreeBtn;

  /**
   * A TextView here, unlike agreeBtn, so it exposes TextView methods rather than button ones.
   */
  @NonNull
  public final TextView dontBtn;

  /**
   * Typed as QMUIRadiusImageView; the view with id icon in the XML must be of that type.
   */
  @NonNull
  public final QMUIRadiusImageView icon;

  @NonNull
  public final TextView message;

  /**
   * A QMUIRelativeLayout child found by id, distinct from the plain RelativeLayout returned by
   * getRoot.
   */
  @NonNull
  public final QMUIRelativeLayout rootLayout;

  @NonNull
  public final TextView title;

  private DialogPrivacyAgreementNewBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIButton agreeBtn, @NonNull TextView dontBtn, @NonNull QMUIRadiusImageView icon,
      @NonNull TextView message, @NonNull QMUIRelativeLayout rootLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.dontBtn = dontBtn;
    this.icon = icon;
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
  public static DialogPrivacyAgreementNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyAgreementNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the attach can be done by hand; a null parent with attachToParent
    // true makes addView throw.
    View root = inflater.inflate(R.layout.dialog_privacy_agreement_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyAgreementNewBinding bind(@NonNull View rootView) {
    // Lookup order: agreeBtn, dontBtn, icon, message, rootLayout, title. The first null exits the
    // block, leaving id set to that view's id.
    int id;
    missingId: {
      id = R.id.agreeBtn;
      QMUIButton agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.dontBtn;
      TextView dontBtn = ViewBindings.findChildViewById(rootView, id);
      if (dontBtn == null) {
        break missingId;
      }

      id = R.id.icon;
      QMUIRadiusImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      QMUIRelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six views exist. The root cast to RelativeLayout throws
      // ClassCastException for any other root type.
      return new DialogPrivacyAgreementNewBinding((RelativeLayout) rootView, agreeBtn, dontBtn,
          icon, message, rootLayout, title);
    }
    // Turns the failing id into a package:type/entry name so the error points at the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
