/*
 * Binds the dialog_home_ad layout to a LinearLayout root holding a close image, a QMUI frame
 * layout named content and a cover image. The inflate methods create the root view and hand it to
 * bind. bind finds the three children in order and builds the binding only when all are present;
 * otherwise it throws, naming the first missing id.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.bradevel.loveknow.R;

public final class DialogHomeAdBinding implements ViewBinding {
  /**
   * Assigned from the view given to bind after a cast to LinearLayout; a root of another type
   * throws a ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final QMUIFrameLayout content;

  @NonNull
  public final ImageView coverIv;

  /**
   * Private; reached only from bind once all three children are found, so every field is non-null.
   */
  private DialogHomeAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull QMUIFrameLayout content, @NonNull ImageView coverIv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.content = content;
    this.coverIv = coverIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent and no attaching, leaving placement of getRoot() to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false for the inflater; parent only provides layout params, and addView
    // below attaches, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The order closeBtn, content, coverIv decides which id is reported, because only the first
    // failed lookup breaks out.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content;
      QMUIFrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.coverIv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      return new DialogHomeAdBinding((LinearLayout) rootView, closeBtn, content, coverIv);
    }
    // id is the one assigned just before the failed lookup; its resource name makes the exception
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
