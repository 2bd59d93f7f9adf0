/*
 * Binds the activity_set_password layout, whose root is a LinearLayout, to three typed child
 * views. bind looks up backBtn, loginBtn and passwordEt in that order and passes them with the
 * root to the private constructor. Either inflate overload inflates the layout and then calls
 * bind, so both routes apply the same checks. The first absent ID makes bind throw a
 * NullPointerException naming it.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevel.loveknow.R;

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText passwordEt;

  private ActivitySetPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull Button loginBtn, @NonNull EditText passwordEt) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.loginBtn = loginBtn;
    this.passwordEt = passwordEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; if attachToParent
    // is true, parent must be non-null for the add below.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If backBtn is found but loginBtn is not, the break leaves id at R.id.loginBtn and the
      // message names loginBtn; passwordEt is then never looked up.
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.passwordEt;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here even after all lookups succeeded.
      return new ActivitySetPasswordBinding((LinearLayout) rootView, backBtn, loginBtn, passwordEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
