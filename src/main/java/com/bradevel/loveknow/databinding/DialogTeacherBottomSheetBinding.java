/*
 * Binds dialog_teacher_bottom_sheet, whose root is a QMUIRoundLinearLayout, exposing two
 * QMUIButtons, a QMUIRadiusImageView2 and five TextViews. The inflate overloads delegate to bind,
 * which resolves eight ids in order from btn_ask to tv_title. The private constructor runs only
 * once all eight are found.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.bradevel.loveknow.R;

public final class DialogTeacherBottomSheetBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final QMUIButton btnAsk;

  @NonNull
  public final QMUIButton btnTeacherHome;

  @NonNull
  public final QMUIRadiusImageView2 ivAvatar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOnce;

  @NonNull
  public final TextView tvTitle;

  private DialogTeacherBottomSheetBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull QMUIButton btnAsk, @NonNull QMUIButton btnTeacherHome,
      @NonNull QMUIRadiusImageView2 ivAvatar, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvOnce, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAsk = btnAsk;
    this.btnTeacherHome = btnTeacherHome;
    this.ivAvatar = ivAvatar;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOnce = tvOnce;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the return type to QMUIRoundLinearLayout, so callers get the QMUI type without a cast.
   */
  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root in XML are not resolved against a
   * container. This matters if the root is later added to a parent with addView.
   */
  @NonNull
  public static DialogTeacherBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The inflater gets the parent only for the
   * root's layout params, and attaching is done separately.
   */
  @NonNull
  public static DialogTeacherBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_teacher_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeacherBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_ask;
      QMUIButton btnAsk = ViewBindings.findChildViewById(rootView, id);
      if (btnAsk == null) {
        break missingId;
      }

      id = R.id.btn_teacher_home;
      QMUIButton btnTeacherHome = ViewBindings.findChildViewById(rootView, id);
      if (btnTeacherHome == null) {
        break missingId;
      }

      // The generic lookup result is cast to the declared type at this assignment. A view of
      // another class under iv_avatar therefore throws ClassCastException here instead of
      // returning null.
      id = R.id.iv_avatar;
      QMUIRadiusImageView2 ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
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

      // The cast requires the layout root to be a QMUIRoundLinearLayout. If tv_num and tv_once are
      // both absent, the exception names tv_num, the sixth lookup, before tv_once is reached.
      return new DialogTeacherBottomSheetBinding((QMUIRoundLinearLayout) rootView, btnAsk,
          btnTeacherHome, ivAvatar, tvDesc, tvName, tvNum, tvOnce, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
