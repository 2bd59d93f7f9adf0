/*
 * Inflates the keyboard guide layout, or wraps one already built, and keeps typed references to
 * its back button, step button, tip text and the image view named videoView. Both inflate
 * overloads end in bind, which looks up every child once. Callers then read the public fields
 * instead of calling findViewById again. bind can also be called on its own for a view tree built
 * elsewhere.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;

public final class ActivityKeyboardGuideBinding implements ViewBinding {
  /**
   * Private, and returned only through getRoot, whose RelativeLayout return type narrows the View
   * type declared by ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button btnStep1;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ImageView videoView;

  private ActivityKeyboardGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull Button btnStep1, @NonNull TextView tvTip, @NonNull ImageView videoView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnStep1 = btnStep1;
    this.tvTip = tvTip;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyboardGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root gets no layout params from a container, and the
    // caller must add it to the hierarchy, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyboardGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so it can build layout params, and never attaches the view
    // itself. The addView below attaches it only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_keyboard_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyboardGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_step_1;
      Button btnStep1 = ViewBindings.findChildViewById(rootView, id);
      if (btnStep1 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.video_view;
      ImageView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a RelativeLayout. Any other root type
      // throws ClassCastException here, even when all four children are found.
      return new ActivityKeyboardGuideBinding((RelativeLayout) rootView, backBtn, btnStep1, tvTip,
          videoView);
    }
    // This line runs only after a break, so id holds the first missing child. For example, if
    // backBtn is found but btn_step_1 is not, the exception message gives the resource name of
    // btn_step_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
