/*
 * Gives typed access to the views of an item_scenes_parent_list layout: two QMUIButtons, two text
 * views, a RecyclerView and two QMUIRelativeLayouts, under a plain RelativeLayout root. inflate
 * builds the tree and passes it to bind. bind checks all seven ids and throws on the first that is
 * absent, so a constructed binding never holds a null view. The binding keeps two different roots:
 * rootView_ is the layout's top view and is what getRoot returns, while the public rootView is a
 * child found by id.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.bradevel.loveknow.R;

public final class ItemScenesParentListBinding implements ViewBinding {
  /**
   * The top view of the tree, returned by getRoot. The trailing underscore keeps it apart from the
   * public rootView field, which holds a child view.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final QMUIButton badBtn;

  @NonNull
  public final QMUIButton goodBtn;

  @NonNull
  public final TextView no1Tv;

  @NonNull
  public final RecyclerView rlvList;

  /**
   * A child QMUIRelativeLayout located through the id rootView. It is not what getRoot returns.
   */
  @NonNull
  public final QMUIRelativeLayout rootView;

  @NonNull
  public final QMUIRelativeLayout tipLayout;

  @NonNull
  public final TextView tipTv;

  private ItemScenesParentListBinding(@NonNull RelativeLayout rootView_,
      @NonNull QMUIButton badBtn, @NonNull QMUIButton goodBtn, @NonNull TextView no1Tv,
      @NonNull RecyclerView rlvList, @NonNull QMUIRelativeLayout rootView,
      @NonNull QMUIRelativeLayout tipLayout, @NonNull TextView tipTv) {
    this.rootView_ = rootView_;
    this.badBtn = badBtn;
    this.goodBtn = goodBtn;
    this.no1Tv = no1Tv;
    this.rlvList = rlvList;
    this.rootView = rootView;
    this.tipLayout = tipLayout;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemScenesParentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScenesParentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_scenes_parent_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScenesParentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.badBtn;
      QMUIButton badBtn = ViewBindings.findChildViewById(rootView, id);
      if (badBtn == null) {
        break missingId;
      }

      id = R.id.goodBtn;
      QMUIButton goodBtn = ViewBindings.findChildViewById(rootView, id);
      if (goodBtn == null) {
        break missingId;
      }

      id = R.id.no1Tv;
      TextView no1Tv = ViewBindings.findChildViewById(rootView, id);
      if (no1Tv == null) {
        break missingId;
      }

      id = R.id.rlvList;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView1 because the parameter rootView is still needed for the remaining lookups,
      // the cast and the error message.
      QMUIRelativeLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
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

      // Here the parameter becomes rootView_ and the found child rootView1 becomes the public
      // rootView field. Swapping them would make getRoot return the inner layout.
      return new ItemScenesParentListBinding((RelativeLayout) rootView, badBtn, goodBtn, no1Tv,
          rlvList, rootView1, tipLayout, tipTv);
    }
    // Reached only by a break, with id set to whichever of the seven lookups came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
