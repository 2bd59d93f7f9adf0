/*
 * Gives typed, final references to the keyboard_try_receive_msg_view layout: a RelativeLayout root
 * with an avatar image, a QMUILinearLayout and a title TextView. Both inflate overloads funnel
 * into bind, which finds those three children by id and builds the binding only when all exist.
 * Otherwise it throws a NullPointerException with the missing resource name. It shares the
 * avatarIv and message_layout ids with the two other keyboard_try_receive_msg bindings, and each
 * class resolves them against its own layout.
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

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.bradevel.loveknow.R;

public final class KeyboardTryReceiveMsgViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView avatarIv;

  @NonNull
  public final QMUILinearLayout messageLayout;

  @NonNull
  public final TextView titleTv;

  private KeyboardTryReceiveMsgViewBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView avatarIv, @NonNull QMUILinearLayout messageLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.messageLayout = messageLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardTryReceiveMsgViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardTryReceiveMsgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root; attaching through addView
    // follows only when requested and then requires a non-null parent.
    View root = inflater.inflate(R.layout.keyboard_try_receive_msg_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardTryReceiveMsgViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out with id set to that view, and the later lookups are skipped.
    missingId: {
      id = R.id.avatarIv;
      QMUIRadiusImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.message_layout;
      QMUILinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new KeyboardTryReceiveMsgViewBinding((RelativeLayout) rootView, avatarIv, messageLayout,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
