/*
 * Looks up the seven text views of the about-us layout once and keeps them as final fields, so
 * callers reach them without findViewById. Either inflate creates the layout and hands its root to
 * bind; bind can also wrap a root inflated elsewhere. bind checks every id in turn and throws on
 * the first one the layout lacks, so a binding that exists always has all fields non-null.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;

/**
 * View handles for R.layout.activity_about_us; the root is a LinearLayout.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactItem;

  @NonNull
  public final TextView privacyAgreementItem;

  @NonNull
  public final TextView thirdAgreementItem;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView userAgreementItem;

  @NonNull
  public final TextView userInfoAgreementItem;

  @NonNull
  public final TextView versionTv;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView contactItem,
      @NonNull TextView privacyAgreementItem, @NonNull TextView thirdAgreementItem,
      @NonNull TextView tvLink, @NonNull TextView userAgreementItem,
      @NonNull TextView userInfoAgreementItem, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.contactItem = contactItem;
    this.privacyAgreementItem = privacyAgreementItem;
    this.thirdAgreementItem = thirdAgreementItem;
    this.tvLink = tvLink;
    this.userAgreementItem = userAgreementItem;
    this.userInfoAgreementItem = userInfoAgreementItem;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_width and layout_height are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets LayoutParams built for the parent's type;
    // attaching is left to the next step. With attachToParent true the parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are tried in field order: if both contactItem and versionTv were absent, only
      // contactItem would be named.
      id = R.id.contactItem;
      TextView contactItem = ViewBindings.findChildViewById(rootView, id);
      if (contactItem == null) {
        break missingId;
      }

      id = R.id.privacyAgreementItem;
      TextView privacyAgreementItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreementItem == null) {
        break missingId;
      }

      id = R.id.thirdAgreementItem;
      TextView thirdAgreementItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdAgreementItem == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.userAgreementItem;
      TextView userAgreementItem = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementItem == null) {
        break missingId;
      }

      id = R.id.userInfoAgreementItem;
      TextView userInfoAgreementItem = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAgreementItem == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // though all its children were found.
      return new ActivityAboutUsBinding((LinearLayout) rootView, contactItem, privacyAgreementItem,
          thirdAgreementItem, tvLink, userAgreementItem, userInfoAgreementItem, versionTv);
    }
    // getResourceName gives the full name, e.g. com.bradevel.loveknow:id/versionTv, which ends up
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
