/*
 * Runs a practice chat screen in which the user types messages into a text field and gets canned
 * replies in a message list. The lazily built MsgListAdapter renders plain text with one holder
 * class and two custom message types with their own layouts, and every message is added at
 * position 0. At start-up, the reward lookup decides which flag the opening custom message
 * carries. Pressing Enter posts the typed text and, a second later, a custom "start" message. The
 * binding is assigned in getRootView, so initView and scrollToBottom depend on getRootView having
 * run first.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jiguang.imui.commons.models.IMessage
import cn.jiguang.imui.messages.CustomMsgConfig
import cn.jiguang.imui.messages.MsgListAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.bradevel.loveknow.utils.RoutePath
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivityKeyboardTryChatBinding
import com.bradevel.loveknow.model.entity.CustomType
import com.bradevel.loveknow.model.entity.KeyboardReward
import com.bradevel.loveknow.model.entity.MyMessage
import com.bradevel.loveknow.ui.adapter.keyboard.FirstMsgViewHolder
import com.bradevel.loveknow.ui.adapter.keyboard.KeyboardTryMsgViewHolder
import com.bradevel.loveknow.ui.adapter.keyboard.StartMsgViewHolder
import com.bradevel.loveknow.utils.MyChatImageLoader
import com.bradevel.loveknow.viewmodel.KeyboardViewModel
import me.jessyan.autosize.utils.AutoSizeUtils

@Route(path = RoutePath.KeyboardTryChat)
class KeyboardTryChatActivity : BaseActivity() {

    private val viewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this))
            .get(KeyboardViewModel::class.java)
    }

    /**
     * Filled in by the getReward callback and left false when no reward object comes back.
     */
    var isRewarded: Boolean = false

    private val holdersConfig by lazy {
        MsgListAdapter.HoldersConfig().apply {
            setReceiverTxtMsg(KeyboardTryMsgViewHolder::class.java, R.layout.keyboard_try_receive_msg_view)
            setSenderTxtMsg(KeyboardTryMsgViewHolder::class.java, R.layout.keyboard_try_send_msg_view)
        }
    }


    /**
     * Each custom type is registered with its own CustomMsgConfig. A MyMessage whose customType
     * matches KeyboardTryFirst or KeyboardTryStartMsg is drawn with the matching layout and holder
     * instead of the text holders above.
     */
    private val msgAdapter: MsgListAdapter<MyMessage> by lazy {
        val adapter = MsgListAdapter<MyMessage>("0", holdersConfig, MyChatImageLoader())
        val firstCustomMsgConfig = CustomMsgConfig(CustomType.KeyboardTryFirst,
            R.layout.keyboard_try_receive_msg_first_view, false, FirstMsgViewHolder::class.java)
        val startCustomMsgConfig = CustomMsgConfig(CustomType.KeyboardTryStartMsg,
            R.layout.keyboard_try_receive_msg_start_view, false, StartMsgViewHolder::class.java)

        adapter.addCustomMsgType(CustomType.KeyboardTryFirst, firstCustomMsgConfig)
        adapter.addCustomMsgType(CustomType.KeyboardTryStartMsg, startCustomMsgConfig)
        adapter
    }


    lateinit var binding: ActivityKeyboardTryChatBinding
    override fun getRootView(): View {
        binding = ActivityKeyboardTryChatBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.msgList.adapter = msgAdapter
        // The message is sent only on key-up, so a single Enter press is handled once rather than
        // on both down and up. Whitespace-only input returns false and the key event passes on; a
        // sent message returns true to consume it.
        binding.etText.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                if(binding.etText.text.trim().isNotEmpty()){
                    msgAdapter.addToStart(MyMessage(IMessage.MessageType.SEND_TEXT,
                        binding.etText.text.toString(),IMessage.MessageStatus.SEND_SUCCEED), true)
                    // Every send schedules one reply 1000 ms later through the list view's message
                    // queue. The field is then cleared at once, so a second Enter press in that
                    // window finds empty text and sends nothing.
                    binding.msgList.postDelayed({
                        msgAdapter.addToStart(MyMessage(IMessage.MessageType.RECEIVE_TEXT,"",
                            customType = CustomType.KeyboardTryStartMsg),true)
                    },1000)
                     binding.etText.setText("")
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
        QMUIKeyboardHelper.showKeyboard(binding.etText, 500)
        // The let block runs even when the reward is null, because it follows `?.` without its own
        // `?.`. The opening message is therefore always added. For example, a null reward gives
        // isRewarded false and the extra "isRewarded" -> "0"; a received reward gives "1".
        viewModel.getReward(1){ it: KeyboardReward? ->
            it?.isReceived().let {
                isRewarded = it?:false
                //消息一
                msgAdapter.addToStart(MyMessage(IMessage.MessageType.RECEIVE_TEXT, "",
                    IMessage.MessageStatus.SEND_SUCCEED,
                    CustomType.KeyboardTryFirst, hashMapOf("isRewarded" to if(isRewarded) "1" else "0")),true)
            }
        }

        binding.etText.addTextChangedListener(object : TextWatcher{
            // The left padding is 25dp while aiIv is visible and 10dp while it is hidden, and the
            // other three paddings are kept as they are. Emptiness is checked on every change, so
            // deleting the last character switches back to the narrow padding.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(!s.isNullOrEmpty()){
                    binding.aiIv.visibility = View.VISIBLE
                    binding.etText.setPadding(AutoSizeUtils.dp2px(this@KeyboardTryChatActivity,25F),
                        binding.etText.paddingTop,binding.etText.paddingRight,binding.etText.paddingBottom)
                }else{
                    binding.aiIv.visibility = View.GONE
                    binding.etText.setPadding(AutoSizeUtils.dp2px(this@KeyboardTryChatActivity,10F),
                        binding.etText.paddingTop,binding.etText.paddingRight,binding.etText.paddingBottom)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })



    }

    override fun onResume() {
        super.onResume()
        // The list is re-positioned on every return to the screen, not only the first time.
        scrollToBottom()
    }


    /**
     * 滚动到底部
     */
    private fun scrollToBottom() {
        // This cast needs msgList to use a LinearLayoutManager. The first scroll puts position 0
        // at offset 0. After the layout pass, the post looks up that row's view and offsets by
        // half its measured height, so a 200px row gives an offset of 100. If the row has no view
        // yet, the second step is skipped.
        val layoutManager = binding.msgList.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(0, 0)
        binding.msgList.post {
            val view  = layoutManager.findViewByPosition(0)
            view?.let {
                layoutManager.scrollToPositionWithOffset(0,it.measuredHeight/2)
            }
        }
    }



}
