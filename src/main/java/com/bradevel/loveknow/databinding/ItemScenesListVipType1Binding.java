/*
 * Exposes the thirteen child views of an item_scenes_list_vip_type_1 layout, image views, QMUI
 * layouts and buttons, a BlurView and text views, as typed final fields, with a QMUIFrameLayout as
 * the root. inflate produces the tree from the layout and hands it to bind. bind looks up every id
 * in turn and constructs the binding only when all of them are found. The first missing id ends
 * the lookups and is thrown as a NullPointerException carrying its resource name. The fields are
 * final and set once, so a binding stays tied to the tree it was built from.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.bradevel.loveknow.R;

import eightbitlab.com.blurview.BlurView;

public final class ItemScenesListVipType1Binding implements ViewBinding {
  /**
   * The frame layout returned by getRoot. It is a different view from the public root field below.
   */
  @NonNull
  private final QMUIFrameLayout rootView;

  @NonNull
  public final ImageView avatar1;

  @NonNull
  public final ImageView avatar2;

  @NonNull
  public final QMUIRadiusImageView avatarIv;

  @NonNull
  public final QMUIRadiusImageView avatarIv2;

  @NonNull
  public final QMUIRadiusImageView avatarIv3;

  @NonNull
  public final BlurView blurView;

  /**
   * A child QMUILinearLayout found by the id root, not the binding's top-level view. getRoot
   * returns the QMUIFrameLayout held in rootView instead.
   */
  @NonNull
  public final QMUILinearLayout root;

  @NonNull
  public final QMUIRelativeLayout tipLayout;

  @NonNull
  public final TextView tipTv;

  /**
   * Declared as QMUIButton, like titleTv2 and titleTv3. The lookup in bind is generic, so a
   * different widget under one of these ids fails with ClassCastException at the assignment, not
   * with the missing-view exception.
   */
  @NonNull
  public final QMUIButton titleTv;

  @NonNull
  public final QMUIButton titleTv2;

  @NonNull
  public final QMUIButton titleTv3;

  @NonNull
  public final TextView vipTipTv;

  /**
   * Reached only from bind, after all thirteen lookups have succeeded.
   */
  private ItemScenesListVipType1Binding(@NonNull QMUIFrameLayout rootView,
      @NonNull ImageView avatar1, @NonNull ImageView avatar2,
      @NonNull QMUIRadiusImageView avatarIv, @NonNull QMUIRadiusImageView avatarIv2,
      @NonNull QMUIRadiusImageView avatarIv3, @NonNull BlurView blurView,
      @NonNull QMUILinearLayout root, @NonNull QMUIRelativeLayout tipLayout,
      @NonNull TextView tipTv, @NonNull QMUIButton titleTv, @NonNull QMUIButton titleTv2,
      @NonNull QMUIButton titleTv3, @NonNull TextView vipTipTv) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatarIv = avatarIv;
    this.avatarIv2 = avatarIv2;
    this.avatarIv3 = avatarIv3;
    this.blurView = blurView;
    this.root = root;
    this.tipLayout = tipLayout;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
    this.titleTv2 = titleTv2;
    this.titleTv3 = titleTv3;
    this.vipTipTv = vipTipTv;
  }

  @Override
  @NonNull
  public QMUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScenesListVipType1Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScenesListVipType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root here is the inflated top view, unrelated to the root field, which bind fills
    // from the child with the id root.
    View root = inflater.inflate(R.layout.item_scenes_list_vip_type_1, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent, because addView is invoked on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScenesListVipType1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Thirteen checks run in declaration order from avatar1 to vipTipTv, and each assigns id
    // before its lookup. When a break fires, id names exactly the view that was absent.
    missingId: {
      id = R.id.avatar1;
      ImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      ImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      QMUIRadiusImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.avatarIv2;
      QMUIRadiusImageView avatarIv2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv2 == null) {
        break missingId;
      }

      id = R.id.avatarIv3;
      QMUIRadiusImageView avatarIv3 = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv3 == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.root;
      QMUILinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      QMUIRelativeLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      QMUIButton titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.titleTv2;
      QMUIButton titleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTv2 == null) {
        break missingId;
      }

      id = R.id.titleTv3;
      QMUIButton titleTv3 = ViewBindings.findChildViewById(rootView, id);
      if (titleTv3 == null) {
        break missingId;
      }

      id = R.id.vipTipTv;
      TextView vipTipTv = ViewBindings.findChildViewById(rootView, id);
      if (vipTipTv == null) {
        break missingId;
      }

      // The downcast to QMUIFrameLayout succeeds only when bind is given the layout's root view. A
      // child or a root of another type raises ClassCastException.
      return new ItemScenesListVipType1Binding((QMUIFrameLayout) rootView, avatar1, avatar2,
          avatarIv, avatarIv2, avatarIv3, blurView, root, tipLayout, tipTv, titleTv, titleTv2,
          titleTv3, vipTipTv);
    }
    // Resolves the failing id to its resource name so the exception text identifies which of the
    // thirteen views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
