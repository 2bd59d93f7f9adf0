/*
 * Binds the tone selection screen. It holds typed references to a save button, a close button, a
 * title row and two RecyclerViews: one for all tones and one for the user's own tones. Each
 * inflate path ends in bind, which resolves the five children in order and throws as soon as one
 * is absent. The result is a binding whose public fields are all non-null.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.bradevel.loveknow.R;

public final class ActivityKeyboardToneSelectBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot with the RelativeLayout type that bind casts to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIButton btnSave;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView rlvAllTone;

  @NonNull
  public final RecyclerView rlvMyTone;

  private ActivityKeyboardToneSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIButton btnSave, @NonNull ImageView closeBtn, @NonNull LinearLayout layoutTitle,
      @NonNull RecyclerView rlvAllTone, @NonNull RecyclerView rlvMyTone) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.closeBtn = closeBtn;
    this.layoutTitle = layoutTitle;
    this.rlvAllTone = rlvAllTone;
    this.rlvMyTone = rlvMyTone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyboardToneSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyboardToneSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and it is never attached
    // here. The addView below attaches it only if attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_keyboard_tone_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyboardToneSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.btn_save;
      QMUIButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rlv_all_tone;
      RecyclerView rlvAllTone = ViewBindings.findChildViewById(rootView, id);
      if (rlvAllTone == null) {
        break missingId;
      }

      // R.id constants are shared across all of the app's layouts, but this lookup searches only
      // under rootView, so it binds the list inside this layout.
      id = R.id.rlv_my_tone;
      RecyclerView rlvMyTone = ViewBindings.findChildViewById(rootView, id);
      if (rlvMyTone == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or it throws ClassCastException. Both lists are
      // passed in the same order as the constructor's parameters.
      return new ActivityKeyboardToneSelectBinding((RelativeLayout) rootView, btnSave, closeBtn,
          layoutTitle, rlvAllTone, rlvMyTone);
    }
    // Reached only by a break. If btn_save and closeBtn are found but layout_title is not, id
    // equals R.id.layout_title and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
