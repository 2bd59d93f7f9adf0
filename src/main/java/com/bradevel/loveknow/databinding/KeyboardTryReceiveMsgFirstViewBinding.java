/*
 * Gives typed, final references to the keyboard_try_receive_msg_first_view layout: an avatar
 * image, two QMUIButton views and a QMUILinearLayout inside a RelativeLayout root. Both inflate
 * overloads end in bind, which resolves the four children by id in a fixed order. It constructs
 * the binding only once all of them are found. The instance never changes after construction;
 * callers read the fields and use getRoot to insert the view.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.bradevel.loveknow.R;

public final class KeyboardTryReceiveMsgFirstViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView avatarIv;

  @NonNull
  public final QMUIButton btnMsg1;

  @NonNull
  public final QMUIButton btnMsg2;

  @NonNull
  public final QMUILinearLayout messageLayout;

  private KeyboardTryReceiveMsgFirstViewBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView avatarIv, @NonNull QMUIButton btnMsg1,
      @NonNull QMUIButton btnMsg2, @NonNull QMUILinearLayout messageLayout) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.btnMsg1 = btnMsg1;
    this.btnMsg2 = btnMsg2;
    this.messageLayout = messageLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so layout params on the root element are not applied
   * until the caller adds it somewhere.
   */
  @NonNull
  public static KeyboardTryReceiveMsgFirstViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardTryReceiveMsgFirstViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; when attachToParent is true, addView
    // attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.keyboard_try_receive_msg_first_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardTryReceiveMsgFirstViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is avatarIv, btn_msg1, btn_msg2, message_layout; on the first null the
    // block is left with id naming that view, so for a layout missing both buttons the exception
    // names btn_msg1.
    missingId: {
      id = R.id.avatarIv;
      QMUIRadiusImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.btn_msg1;
      QMUIButton btnMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (btnMsg1 == null) {
        break missingId;
      }

      id = R.id.btn_msg2;
      QMUIButton btnMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (btnMsg2 == null) {
        break missingId;
      }

      id = R.id.message_layout;
      QMUILinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      return new KeyboardTryReceiveMsgFirstViewBinding((RelativeLayout) rootView, avatarIv,
          btnMsg1, btnMsg2, messageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
