/*
 * Binds the opening chat row, which holds three shortcuts: open WeChat, go to the intimacy-change
 * screen by its ARouter path, and reach customer service. Listeners are set again on every bind,
 * and the message data is not used.
 */
package com.bradevel.loveknow.ui.adapter.keyboard

import android.view.View
import android.widget.TextView
import cn.jiguang.imui.messages.BaseMessageViewHolder
import cn.jiguang.imui.messages.MessageListStyle
import cn.jiguang.imui.messages.MsgListAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.MyMessage
import com.bradevel.loveknow.utils.OtherUtils
import com.bradevel.loveknow.utils.ToastUtil

class StartMsgViewHolder(itemView: View, isSender: Boolean) :
    BaseMessageViewHolder<MyMessage>(itemView), MsgListAdapter.DefaultMessageViewHolder {
    val itemView: View = itemView
    var isSender: Boolean = isSender
    override fun applyStyle(style: MessageListStyle?) {}
    override fun onBind(data: MyMessage?) {
        itemView.findViewById<TextView>(R.id.tv_wechat).setOnClickListener {
            // WeChat is opened only after checking that it is installed; otherwise a toast says it
            // is missing.
            if(OtherUtils.hasWx()){
                OtherUtils.openWx()
            }else{
                ToastUtil.show("当前设备未安装微信")
            }
        }
        itemView.findViewById<TextView>(R.id.tv_intimacy).setOnClickListener {
            ARouter.getInstance().build("/app/intimacy_change").navigation()
        }

        itemView.findViewById<TextView>(R.id.tv_service).setOnClickListener {
            OtherUtils.wxCustomerService()
        }
    }
}
