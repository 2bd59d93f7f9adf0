/*
 * Binds the notification setting layout. inflate builds the view tree from
 * R.layout.activity_notify_setting and passes it to bind, which finds a TextView, a LinearLayout
 * and a SwitchCompat by ID. It stores them with the LinearLayout root. A missing view stops
 * binding with a NullPointerException naming its ID.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;

public final class ActivityNotifySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pushDescTv;

  @NonNull
  public final LinearLayout pushSetting;

  @NonNull
  public final SwitchCompat switchBtn;

  private ActivityNotifySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView pushDescTv,
      @NonNull LinearLayout pushSetting, @NonNull SwitchCompat switchBtn) {
    this.rootView = rootView;
    this.pushDescTv = pushDescTv;
    this.pushSetting = pushSetting;
    this.switchBtn = switchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the layout's own root. A true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_notify_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifySettingBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the first of pushDescTv, pushSetting and
    // switchBtn not found. For example, with only switchBtn absent, the first two lookups pass and
    // the message names switchBtn.
    int id;
    missingId: {
      id = R.id.pushDescTv;
      TextView pushDescTv = ViewBindings.findChildViewById(rootView, id);
      if (pushDescTv == null) {
        break missingId;
      }

      id = R.id.pushSetting;
      LinearLayout pushSetting = ViewBindings.findChildViewById(rootView, id);
      if (pushSetting == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      SwitchCompat switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityNotifySettingBinding((LinearLayout) rootView, pushDescTv, pushSetting,
          switchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
