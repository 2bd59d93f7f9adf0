/*
 * Binds the keyboard try-chat screen. It holds typed references to a title bar, a back button, an
 * image view named aiIv, a chat area with a MessageList, and an input row with a text field. Each
 * inflate overload inflates R.layout.activity_keyboard_try_chat and then calls bind. bind resolves
 * all eight children in a fixed order and builds the binding only when each one is present.
 * Because the fields are final and set once in the private constructor, callers can use them
 * without null checks after bind returns.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jiguang.imui.messages.MessageList;

import com.bradevel.loveknow.R;

public final class ActivityKeyboardTryChatBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot typed as RelativeLayout, the class bind casts the root
   * to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aiIv;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout chatLayout;

  @NonNull
  public final EditText etText;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final MessageList msgList;

  @NonNull
  public final TextView pageTitleTv;

  @NonNull
  public final RelativeLayout titleLayout;

  private ActivityKeyboardTryChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aiIv,
      @NonNull ImageView backBtn, @NonNull RelativeLayout chatLayout, @NonNull EditText etText,
      @NonNull LinearLayout inputLayout, @NonNull MessageList msgList,
      @NonNull TextView pageTitleTv, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.aiIv = aiIv;
    this.backBtn = backBtn;
    this.chatLayout = chatLayout;
    this.etText = etText;
    this.inputLayout = inputLayout;
    this.msgList = msgList;
    this.pageTitleTv = pageTitleTv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyboardTryChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container. The caller must attach the returned root, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyboardTryChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, and only when attachToParent is true.
    // That case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_keyboard_try_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyboardTryChatBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    // Checks run from aiIv to titleLayout. When several children are absent, the exception names
    // only the first one in this order.
    missingId: {
      id = R.id.aiIv;
      ImageView aiIv = ViewBindings.findChildViewById(rootView, id);
      if (aiIv == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.chat_layout;
      RelativeLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.msg_list;
      // The view with id msg_list must be a MessageList, or a subclass of it, for this typed
      // lookup.
      MessageList msgList = ViewBindings.findChildViewById(rootView, id);
      if (msgList == null) {
        break missingId;
      }

      id = R.id.pageTitleTv;
      TextView pageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTv == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. It runs only after all eight
      // lookups returned views.
      return new ActivityKeyboardTryChatBinding((RelativeLayout) rootView, aiIv, backBtn,
          chatLayout, etText, inputLayout, msgList, pageTitleTv, titleLayout);
    }
    // Reached only by a break. For example, if aiIv, backBtn and chat_layout are found but et_text
    // is not, id equals R.id.et_text and getResourceName puts that resource's name into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
