/*
 * Binds the pickerview_custom_options tree: three WheelView pickers, day, month and year, plus a
 * TextView dayTip, all looked up by id under a RelativeLayout root. The timepicker field is not
 * looked up but is the root itself. bind checks day, dayTip, month, then year, and throws naming
 * the first absent one, so a returned binding always has all five views.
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

import com.contrarywind.view.WheelView;
import com.bradevel.loveknow.R;

public final class PickerviewCustomOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final TextView dayTip;

  @NonNull
  public final WheelView month;

  /**
   * Holds the same object as rootView; bind fills it by casting the root, not by an id search.
   */
  @NonNull
  public final RelativeLayout timepicker;

  @NonNull
  public final WheelView year;

  private PickerviewCustomOptionsBinding(@NonNull RelativeLayout rootView, @NonNull WheelView day,
      @NonNull TextView dayTip, @NonNull WheelView month, @NonNull RelativeLayout timepicker,
      @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.dayTip = dayTip;
    this.month = month;
    this.timepicker = timepicker;
    this.year = year;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewCustomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewCustomOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached; addView below attaches it only on request and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.pickerview_custom_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewCustomOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checking starts with day; if both day and year are missing, the exception names day
      // because the first break ends the search.
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.dayTip;
      TextView dayTip = ViewBindings.findChildViewById(rootView, id);
      if (dayTip == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      // timepicker needs no check because the root is already known to exist, and id is left as
      // month, which is harmless since no break follows before it changes.
      RelativeLayout timepicker = (RelativeLayout) rootView;

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; rootView and timepicker are passed as two
      // references to one view.
      return new PickerviewCustomOptionsBinding((RelativeLayout) rootView, day, dayTip, month,
          timepicker, year);
    }
    // The message names the failing id, such as one ending in id/year when only the last lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
