/*
 * Binds the activity_setting layout, whose root is a LinearLayout, to four TextView items and a
 * QMUIButton. inflate creates the tree and delegates to bind, which looks up each child by ID in
 * declaration order. bind stops at the first absent child and throws a NullPointerException with
 * its resource name; otherwise it builds the binding through the private constructor. Because the
 * fields are final, one binding always refers to the same inflated views.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.bradevel.loveknow.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountItem;

  @NonNull
  public final TextView notificationItem;

  @NonNull
  public final TextView recommendItem;

  @NonNull
  public final QMUIButton signOutBtn;

  @NonNull
  public final TextView userInfoItem;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView accountItem,
      @NonNull TextView notificationItem, @NonNull TextView recommendItem,
      @NonNull QMUIButton signOutBtn, @NonNull TextView userInfoItem) {
    this.rootView = rootView;
    this.accountItem = accountItem;
    this.notificationItem = notificationItem;
    this.recommendItem = recommendItem;
    this.signOutBtn = signOutBtn;
    this.userInfoItem = userInfoItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps the returned view the layout root, which is
    // what bind expects; attachToParent true with a null parent fails at the add.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and lands on the throw below, with id holding
    // the ID of the lookup that came back null.
    missingId: {
      id = R.id.accountItem;
      TextView accountItem = ViewBindings.findChildViewById(rootView, id);
      if (accountItem == null) {
        break missingId;
      }

      id = R.id.notificationItem;
      TextView notificationItem = ViewBindings.findChildViewById(rootView, id);
      if (notificationItem == null) {
        break missingId;
      }

      id = R.id.recommendItem;
      TextView recommendItem = ViewBindings.findChildViewById(rootView, id);
      if (recommendItem == null) {
        break missingId;
      }

      id = R.id.signOutBtn;
      // Assigning to a QMUIButton variable checks the found view's type, so a view with this ID
      // that is not a QMUIButton throws ClassCastException rather than the missing-view error.
      QMUIButton signOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (signOutBtn == null) {
        break missingId;
      }

      id = R.id.userInfoItem;
      TextView userInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (userInfoItem == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, accountItem, notificationItem,
          recommendItem, signOutBtn, userInfoItem);
    }
    // Reached only after a break, so id is the ID of a lookup that returned null, e.g.
    // R.id.userInfoItem if the first four were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
