/*
 * Binds the dialog_edit_nickname layout to typed fields on a RelativeLayout root. The fields are
 * two QMUI buttons, agree and dont, an EditText for the message, a title and an inner relative
 * layout. Both inflate methods finish in bind. bind resolves the five children in a fixed order
 * and builds the instance only when every one is present; otherwise it throws, naming the missing
 * id.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.bradevel.loveknow.R;

public final class DialogEditNicknameBinding implements ViewBinding {
  /**
   * Comes from the view given to bind after a cast to RelativeLayout; a root of another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIButton agreeBtn;

  @NonNull
  public final QMUIButton dontBtn;

  /**
   * Holds the editable text field from the layout; reading or setting its content is left to the
   * code that uses this binding.
   */
  @NonNull
  public final EditText message;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the sole caller, so all five fields are non-null on any instance.
   */
  private DialogEditNicknameBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIButton agreeBtn, @NonNull QMUIButton dontBtn, @NonNull EditText message,
      @NonNull RelativeLayout rootLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.dontBtn = dontBtn;
    this.message = message;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call; addView below attaches instead, and it
    // throws a NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNicknameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Checked in the order agreeBtn, dontBtn, message, rootLayout, title; for example, with
    // message and title both absent, only message is reported.
    missingId: {
      id = R.id.agreeBtn;
      QMUIButton agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.dontBtn;
      QMUIButton dontBtn = ViewBindings.findChildViewById(rootView, id);
      if (dontBtn == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogEditNicknameBinding((RelativeLayout) rootView, agreeBtn, dontBtn, message,
          rootLayout, title);
    }
    // Reached only after a break, with id set to the failed lookup's id; it is converted to a
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
