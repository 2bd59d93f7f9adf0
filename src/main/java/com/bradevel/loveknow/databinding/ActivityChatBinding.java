/*
 * Binds the chat screen: a MessageList and a ChatInputView from the chat UI library, a mode
 * button, a modal panel with its list, a history list and a VIP tip image. inflate hands its root
 * to bind. bind looks up each child id, reuses the root itself for rootLayout, and throws naming
 * the first child id that is missing.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jiguang.imui.chatinput.ChatInputView;
import cn.jiguang.imui.messages.MessageList;
import com.bradevel.loveknow.R;
import com.qmuiteam.qmui.layout.QMUIButton;

/**
 * View handles for R.layout.activity_chat; the root is a LinearLayout. rootLayout is the root
 * itself.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatInputView chatInput;

  @NonNull
  public final LinearLayout modalLayout;

  @NonNull
  public final QMUIButton modeBtn;

  @NonNull
  public final MessageList msgList;

  @NonNull
  public final RecyclerView rlvHistory;

  @NonNull
  public final RecyclerView rlvModalAll;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView vipTip;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull ChatInputView chatInput,
      @NonNull LinearLayout modalLayout, @NonNull QMUIButton modeBtn, @NonNull MessageList msgList,
      @NonNull RecyclerView rlvHistory, @NonNull RecyclerView rlvModalAll,
      @NonNull LinearLayout rootLayout, @NonNull ImageView vipTip) {
    // Fields are stored exactly as bind found them; the constructor makes no checks of its own.
    this.rootView = rootView;
    this.chatInput = chatInput;
    this.modalLayout = modalLayout;
    this.modeBtn = modeBtn;
    this.msgList = msgList;
    this.rlvHistory = rlvHistory;
    this.rlvModalAll = rlvModalAll;
    this.rootLayout = rootLayout;
    this.vipTip = vipTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // The form with no parent: the root is not attached and gets no parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // chat_input is the first id checked, so it is the one named when the layout has none of
      // these views.
      id = R.id.chat_input;
      ChatInputView chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }

      id = R.id.modal_layout;
      LinearLayout modalLayout = ViewBindings.findChildViewById(rootView, id);
      if (modalLayout == null) {
        break missingId;
      }

      id = R.id.mode_btn;
      QMUIButton modeBtn = ViewBindings.findChildViewById(rootView, id);
      if (modeBtn == null) {
        break missingId;
      }

      id = R.id.msg_list;
      MessageList msgList = ViewBindings.findChildViewById(rootView, id);
      if (msgList == null) {
        break missingId;
      }

      id = R.id.rlv_history;
      // rlvHistory and rlvModalAll are both RecyclerViews; nothing here gives them adapters or
      // layout managers.
      RecyclerView rlvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlvHistory == null) {
        break missingId;
      }

      id = R.id.rlv_modal_all;
      RecyclerView rlvModalAll = ViewBindings.findChildViewById(rootView, id);
      if (rlvModalAll == null) {
        break missingId;
      }

      // The root carries this id, and findChildViewById never returns the root, so it is
      // taken by cast.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // No id is set for rootLayout, because the cast cannot fail to find it; id is set again here
      // before the vipTip lookup.
      id = R.id.vipTip;
      ImageView vipTip = ViewBindings.findChildViewById(rootView, id);
      if (vipTip == null) {
        break missingId;
      }

      // rootView goes in twice, as the root and as rootLayout. The rootLayout cast above has
      // already thrown ClassCastException for a root that is not a LinearLayout, before vipTip was
      // even checked.
      return new ActivityChatBinding((LinearLayout) rootView, chatInput, modalLayout, modeBtn,
          msgList, rlvHistory, rlvModalAll, rootLayout, vipTip);
    }
    // Names the missing view by its resource name, e.g. com.bradevel.loveknow:id/vipTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
