/*
 * Gives typed, final references to the views in the item_teacher_list layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and hand the root to bind. bind finds
 * each required child by id and calls the private constructor only when every lookup succeeded, so
 * no instance ever holds a null view. Callers read the public fields directly and use getRoot to
 * attach or show the row.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.bradevel.loveknow.R;

public final class ItemTeacherListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * RelativeLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIButton btnAsk;

  @NonNull
  public final QMUIRadiusImageView2 ivAvatar;

  @NonNull
  public final RelativeLayout layoutAsk;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnce;

  @NonNull
  public final TextView tvTitle;

  private ItemTeacherListBinding(@NonNull RelativeLayout rootView, @NonNull QMUIButton btnAsk,
      @NonNull QMUIRadiusImageView2 ivAvatar, @NonNull RelativeLayout layoutAsk,
      @NonNull TextView tvComment, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvOnce, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAsk = btnAsk;
    this.ivAvatar = ivAvatar;
    this.layoutAsk = layoutAsk;
    this.tvComment = tvComment;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvOnce = tvOnce;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root element gets no layout params from a
   * parent.
   */
  @NonNull
  public static ItemTeacherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches afterwards with addView, so the parent only supplies
    // layout params during inflation; when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_teacher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id holding the
    // first view that was not found; views are checked in the order below and the search stops at
    // the first miss.
    missingId: {
      id = R.id.btn_ask;
      QMUIButton btnAsk = ViewBindings.findChildViewById(rootView, id);
      if (btnAsk == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      QMUIRadiusImageView2 ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_ask;
      RelativeLayout layoutAsk = ViewBindings.findChildViewById(rootView, id);
      if (layoutAsk == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_once;
      TextView tvOnce = ViewBindings.findChildViewById(rootView, id);
      if (tvOnce == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTeacherListBinding((RelativeLayout) rootView, btnAsk, ivAvatar, layoutAsk,
          tvComment, tvDesc, tvName, tvOnce, tvTitle);
    }
    // Reached only through a break; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
