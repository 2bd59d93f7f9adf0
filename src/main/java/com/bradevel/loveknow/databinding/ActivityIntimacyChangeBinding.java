/*
 * Holds typed references to the views of the activity_intimacy_change layout, including a custom
 * water wave view, its container, text views and buttons, under a LinearLayout root. Either
 * inflate overload ends in bind. bind looks up the required children in a fixed order, throws with
 * the resource name of the first one absent, and otherwise builds the binding through the private
 * constructor. All references are final and set once.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.bradevel.loveknow.R;
import com.bradevel.loveknow.ui.view.WaterWaveView;

public final class ActivityIntimacyChangeBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind casts the received view to LinearLayout, so a root of another type
   * fails with ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView icRecommend;

  @NonNull
  public final RelativeLayout layoutWaveView;

  @NonNull
  public final TextView pageTitleTv;

  @NonNull
  public final ImageView shadownBtn;

  @NonNull
  public final QMUIButton tryKeyboard;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvIntimacyDesc;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final WaterWaveView waveView;

  /**
   * Private, and only bind calls it, after all ten child lookups have returned views, so no field
   * of a returned binding is null.
   */
  private ActivityIntimacyChangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView icRecommend,
      @NonNull RelativeLayout layoutWaveView, @NonNull TextView pageTitleTv,
      @NonNull ImageView shadownBtn, @NonNull QMUIButton tryKeyboard, @NonNull TextView tvIntimacy,
      @NonNull TextView tvIntimacyDesc, @NonNull TextView tvTip, @NonNull WaterWaveView waveView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.icRecommend = icRecommend;
    this.layoutWaveView = layoutWaveView;
    this.pageTitleTv = pageTitleTv;
    this.shadownBtn = shadownBtn;
    this.tryKeyboard = tryKeyboard;
    this.tvIntimacy = tvIntimacy;
    this.tvIntimacyDesc = tvIntimacyDesc;
    this.tvTip = tvTip;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntimacyChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntimacyChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_intimacy_change, parent, false);
    // Attaching is done after inflation, so attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntimacyChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each break leaves id on the lookup that failed and drops to the throw. Success returns from
    // inside the block.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.ic_recommend;
      ImageView icRecommend = ViewBindings.findChildViewById(rootView, id);
      if (icRecommend == null) {
        break missingId;
      }

      id = R.id.layout_wave_view;
      RelativeLayout layoutWaveView = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaveView == null) {
        break missingId;
      }

      id = R.id.pageTitleTv;
      TextView pageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTv == null) {
        break missingId;
      }

      id = R.id.shadown_btn;
      ImageView shadownBtn = ViewBindings.findChildViewById(rootView, id);
      if (shadownBtn == null) {
        break missingId;
      }

      // This lookup uses R.id.tryKeyboard, while the float-setting binding fills its field of the
      // same name from R.id.try_keyboard. The two are separate resource entries.
      id = R.id.tryKeyboard;
      QMUIButton tryKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tryKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tv_intimacy_desc;
      TextView tvIntimacyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyDesc == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaterWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // waveView is the last check, so reaching this line means every required child was found.
      return new ActivityIntimacyChangeBinding((LinearLayout) rootView, backBtn, icRecommend,
          layoutWaveView, pageTitleTv, shadownBtn, tryKeyboard, tvIntimacy, tvIntimacyDesc, tvTip,
          waveView);
    }
    // Example: if backBtn through tv_intimacy are found but tv_intimacy_desc is not, id holds
    // R.id.tv_intimacy_desc, and the message ends with its name in the form
    // package:id/tv_intimacy_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
