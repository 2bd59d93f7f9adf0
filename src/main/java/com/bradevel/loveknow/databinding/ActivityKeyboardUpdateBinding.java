/*
 * Binds the views of the activity_keyboard_update layout to typed final fields, so callers reach
 * the back button, the three item rows, the two name fields, the confirm button and the text views
 * without their own lookups. Callers enter through one of the two inflate methods or through bind.
 * inflate builds the view tree without attaching it and hands its root to bind. bind looks up each
 * child by ID and passes them all to the private constructor, which only stores them. The object
 * holds no other state, and a required view that cannot be found makes bind throw instead of
 * returning a partly filled binding.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.bradevel.loveknow.R;

public final class ActivityKeyboardUpdateBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot hands it back so a caller can
   * place the whole tree on screen or in a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout birthdayItem;

  @NonNull
  public final QMUIButton btnConfirm;

  @NonNull
  public final LinearLayout emotionItem;

  @NonNull
  public final EditText etMyName;

  @NonNull
  public final EditText etObjName;

  @NonNull
  public final ConstraintLayout layoutCenter;

  @NonNull
  public final LinearLayout sexItem;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvEmotion;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTopTitle;

  private ActivityKeyboardUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout birthdayItem, @NonNull QMUIButton btnConfirm,
      @NonNull LinearLayout emotionItem, @NonNull EditText etMyName, @NonNull EditText etObjName,
      @NonNull ConstraintLayout layoutCenter, @NonNull LinearLayout sexItem,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvBirthday,
      @NonNull TextView tvEmotion, @NonNull TextView tvSex, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.birthdayItem = birthdayItem;
    this.btnConfirm = btnConfirm;
    this.emotionItem = emotionItem;
    this.etMyName = etMyName;
    this.etObjName = etObjName;
    this.layoutCenter = layoutCenter;
    this.sexItem = sexItem;
    this.titleLayout = titleLayout;
    this.tvBirthday = tvBirthday;
    this.tvEmotion = tvEmotion;
    this.tvSex = tvSex;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyboardUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent supplies layout params, so the root's layout params from the
    // resource are not applied, and the tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyboardUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated with attach false and added by hand below, so inflate returns
    // the layout's own root rather than parent; parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_keyboard_update, parent, false);
    // Passing attachToParent as true also requires a non-null parent, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyboardUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Views are checked in a fixed order, so when several are absent the exception names the
    // earliest one: with btn_confirm and tv_sex both missing, the message carries the name of
    // btn_confirm.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.birthday_item;
      LinearLayout birthdayItem = ViewBindings.findChildViewById(rootView, id);
      if (birthdayItem == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      QMUIButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.emotion_item;
      LinearLayout emotionItem = ViewBindings.findChildViewById(rootView, id);
      if (emotionItem == null) {
        break missingId;
      }

      id = R.id.et_my_name;
      EditText etMyName = ViewBindings.findChildViewById(rootView, id);
      if (etMyName == null) {
        break missingId;
      }

      id = R.id.et_obj_name;
      EditText etObjName = ViewBindings.findChildViewById(rootView, id);
      if (etObjName == null) {
        break missingId;
      }

      id = R.id.layout_center;
      ConstraintLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.sex_item;
      LinearLayout sexItem = ViewBindings.findChildViewById(rootView, id);
      if (sexItem == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_emotion;
      TextView tvEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotion == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new ActivityKeyboardUpdateBinding((LinearLayout) rootView, backBtn, birthdayItem,
          btnConfirm, emotionItem, etMyName, etObjName, layoutCenter, sexItem, titleLayout,
          tvBirthday, tvEmotion, tvSex, tvTopTitle);
    }
    // Reached only through a break; getResourceName turns the int ID into its full
    // package:type/entry name so the message shows which ID was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
