/*
 * Fills one chat row from a MyMessage by setting the text and then, for received text only,
 * driving the progress indicator, an optional list of follow-up suggestions, and the copy, retry
 * and report actions, before picking the avatar and time. Views are looked up by id on every bind
 * rather than cached, so hidden states are set explicitly and recycled rows start clean. User
 * actions leave the holder as EventBus posts or an ARouter navigation, and whoever subscribes
 * decides what happens next.
 */
package com.bradevel.loveknow.ui.adapter.chat

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.jiguang.imui.commons.models.IMessage.MessageStatus
import cn.jiguang.imui.commons.models.IMessage.MessageType
import cn.jiguang.imui.messages.BaseMessageViewHolder
import cn.jiguang.imui.messages.MessageListStyle
import cn.jiguang.imui.messages.MsgListAdapter

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.layout.QMUIButton
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.MyMessage
import com.bradevel.loveknow.model.event.ChatSendEvent
import com.bradevel.loveknow.model.event.CopyEvent
import com.bradevel.loveknow.model.event.EventChatReAsk
import com.bradevel.loveknow.utils.ClipboardUtil
import com.bradevel.loveknow.utils.clickDelay
import com.bradevel.loveknow.utils.UserManager

import com.alibaba.android.arouter.launcher.ARouter

import org.greenrobot.eventbus.EventBus

class MyMessageViewHolder(itemView: View, var isSender: Boolean) : BaseMessageViewHolder<MyMessage>(itemView), MsgListAdapter.DefaultMessageViewHolder {

    override fun applyStyle(style: MessageListStyle?) {
    }

    override fun onBind(data: MyMessage) {
        itemView.findViewById<TextView>(R.id.titleTv).apply {
            text = data.text
        }

        // Progress shows only while a received reply is still arriving (RECEIVE_GOING), and every
        // other status hides it, so a reused row never keeps an old spinner.
        if (data.messageType == MessageType.RECEIVE_TEXT) {
            if (data.messageStatus == MessageStatus.RECEIVE_GOING) {
                itemView.findViewById<View>(R.id.progress_view).visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.progress_view).visibility = View.GONE
            }

            // Hidden first so that a row reused after one with extras does not keep them; it comes
            // back only when extraData is present.
            itemView.findViewById<LinearLayout>(R.id.extra_layout).visibility = View.GONE
            data.extraData?.let {
                itemView.findViewById<LinearLayout>(R.id.extra_layout).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_extra).text = it["title"]
                // The extras map holds a title and, under the list key, a JSON array of strings
                // that is decoded here into the suggestion texts.
                val list: ArrayList<String> = Gson().fromJson(
                    it["list"] as String?,
                    object : TypeToken<ArrayList<String?>?>() {}.type
                )
                itemView.findViewById<RecyclerView>(R.id.extra_list).adapter =
                    ExtraListAdapter(list).apply {
                        // Tapping a suggestion posts its text as a ChatSendEvent; for example,
                        // position 2 of ["a", "b", "c"] sends "c".
                        setOnItemClickListener { _, _, position ->
                            EventBus.getDefault().post(ChatSendEvent(list[position]))
                        }
                    }
            }
        }

        if (data.messageType == MessageType.RECEIVE_TEXT) {


            // The item at position 0 shows the bottom action bar instead of the inline copy button
            if(data.messageStatus == MessageStatus.RECEIVE_SUCCEED && !data.isSystem){
                // For a finished reply that is not a system message, exactly one copy control
                // shows, chosen by layoutPosition at bind time; for example, a reply bound at
                // position 3 shows only copyBtn.
                itemView.findViewById<LinearLayout>(R.id.bottom_action).visibility = if(layoutPosition== 0) View.VISIBLE else View.GONE
                itemView.findViewById<ImageView>(R.id.copyBtn).visibility = if(layoutPosition== 0) View.GONE else View.VISIBLE
            }else{
                // Replies still arriving, failed replies and system messages get neither copy
                // control.
                itemView.findViewById<LinearLayout>(R.id.bottom_action).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.copyBtn).visibility = View.GONE
            }
            // Both copy controls behave the same: they post CopyEvent, then copy msgText, not the
            // displayed text field, to the clipboard.
            itemView.findViewById<ImageView>(R.id.copyBtn).setOnClickListener {
                EventBus.getDefault().post(CopyEvent())
                ClipboardUtil.copyToClipboard(mContext,data.msgText,false)
            }
            itemView.findViewById<QMUIButton>(R.id.bottomCopyBtn).setOnClickListener {
                EventBus.getDefault().post(CopyEvent())
                ClipboardUtil.copyToClipboard(mContext,data.msgText,false)
            }

            // Retry only posts EventChatReAsk, and the actual re-ask is left to its subscriber.
            itemView.findViewById<View>(R.id.retryBtn).clickDelay {
                EventBus.getDefault().post(EventChatReAsk())
            }
            itemView.findViewById<View>(R.id.reportBtn).clickDelay {
                // Opens the report route with isReport set to true, and nothing from this message
                // is passed along.
                ARouter.getInstance().build("/app/report").withBoolean("isReport",true).navigation()
            }
        }

        // Sent messages show the current user's avatar through UserManager, and every other type
        // gets the bundled chat avatar through Glide.
        if (data.messageType == MessageType.SEND_TEXT) {
            UserManager.loadAvatar(itemView.findViewById<View>(R.id.avatarIv) as ImageView)
        } else {
            Glide.with(itemView).load(R.drawable.ic_avatar_chat_mode_1)
                .into(itemView.findViewById((R.id.avatarIv)))

        }
        // The time label is set for every message type.
        itemView.findViewById<TextView>(R.id.tv_time).text = data.timeString
    }


}
