/*
 * Binds a message row whose title shows the message text rendered from HTML. For rows not drawn as
 * the sender's, tapping the title hides the keyboard and then opens customer service.
 */
package com.bradevel.loveknow.ui.adapter.keyboard

import android.text.Html
import android.view.View
import android.widget.TextView
import cn.jiguang.imui.messages.BaseMessageViewHolder
import cn.jiguang.imui.messages.MessageListStyle
import cn.jiguang.imui.messages.MsgListAdapter
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.MyMessage
import com.bradevel.loveknow.utils.OtherUtils

class KeyboardTryMsgViewHolder(itemView: View, isSender: Boolean) : BaseMessageViewHolder<MyMessage>(itemView), MsgListAdapter.DefaultMessageViewHolder {
    var isSender: Boolean = isSender


    override fun applyStyle(style: MessageListStyle?) {
    }

    override fun onBind(data: MyMessage?) {
        itemView.findViewById<TextView>(R.id.titleTv).text = Html.fromHtml(data?.msgText)
        if (!isSender) {
            itemView.findViewById<TextView>(R.id.titleTv).setOnClickListener {
                QMUIKeyboardHelper.hideKeyboard(it)
                // The customer-service call is posted 200 ms later on the tapped view, after the
                // keyboard-hide request has been issued.
                it.postDelayed({
                    OtherUtils.wxCustomerService()
                }, 200)
            }
        }
    }
}
