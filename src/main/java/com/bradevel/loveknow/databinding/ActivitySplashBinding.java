/*
 * Binds the activity_splash layout, whose root is a ConstraintLayout, to adContainer, adParent and
 * icon. Both inflate overloads end in bind, which looks these up by ID in that order. bind throws
 * a NullPointerException naming the first one absent, and otherwise stores the root and children
 * in final fields of a new instance.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout adParent;

  @NonNull
  public final ImageView icon;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull LinearLayout adParent, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adParent = adParent;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout root; attaching, if requested, is done by
    // the add below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ad_container;
      // The FrameLayout type on the variable makes a same-ID view of another type fail with
      // ClassCastException, not with the missing-view error.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_parent;
      LinearLayout adParent = ViewBindings.findChildViewById(rootView, id);
      if (adParent == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // getRoot later returns this same ConstraintLayout; the cast fails if the layout's root has
      // another type.
      return new ActivitySplashBinding((ConstraintLayout) rootView, adContainer, adParent, icon);
    }
    // getResourceName gives the package:type/entry name, e.g. ending in id/icon when only icon was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
