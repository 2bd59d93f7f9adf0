/*
 * Binds a search scene list item: a RelativeLayout root with two TextViews, a rounded
 * QMUIRadiusImageView2, two QMUIButtons and the LinearLayout that holds them. inflate builds the
 * view and delegates to bind. bind looks up all six children by id and returns a holder, or throws
 * a NullPointerException naming the first that is missing.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.bradevel.loveknow.R;

public final class ItemSearchScenesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final QMUIRadiusImageView2 image;

  /**
   * tag1 and tag2 are both required. A layout that drops either one makes bind throw, even if
   * tagLayout is present.
   */
  @NonNull
  public final QMUIButton tag1;

  @NonNull
  public final QMUIButton tag2;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView titleTv;

  private ItemSearchScenesListBinding(@NonNull RelativeLayout rootView, @NonNull TextView descTv,
      @NonNull QMUIRadiusImageView2 image, @NonNull QMUIButton tag1, @NonNull QMUIButton tag2,
      @NonNull LinearLayout tagLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.image = image;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tagLayout = tagLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchScenesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchScenesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only shapes layout params. Attachment
    // happens in the next step, which calls addView on parent and so needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_scenes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchScenesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is descTv, image, tag1, tag2, tagLayout, titleTv. Breaking out keeps id on the
    // failed lookup. For example, a missing tag2 reports tag2's resource name, and tagLayout and
    // titleTv are never looked up.
    missingId: {
      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.image;
      QMUIRadiusImageView2 image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tag1;
      QMUIButton tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag2;
      QMUIButton tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs last, so a wrong root type fails only after every child
      // was found.
      return new ItemSearchScenesListBinding((RelativeLayout) rootView, descTv, image, tag1, tag2,
          tagLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
