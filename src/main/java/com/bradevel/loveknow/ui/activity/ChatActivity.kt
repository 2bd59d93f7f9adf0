/*
 * Runs a chat screen that sends the user's text to a streaming reply service and shows the reply
 * as it arrives. sendMsg or an EventBus event adds the user's message and calls requestChat.
 * requestChat adds a placeholder reply and starts viewModel.stream, whose chunks go to
 * handleRespMsg until a non-zero code ends the stream. The isReceiving flag locks the input while
 * a reply is in progress. After local history loads, startGuide either greets a returning user or
 * chains dialogs for gender, emotion and modal, whose callbacks call back into this class. Mode
 * and modal choices feed each request, and onMsgAdd persists each finished message as it is added.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jiguang.imui.commons.models.IMessage
import cn.jiguang.imui.commons.models.IMessage.MessageType
import cn.jiguang.imui.messages.CustomMsgConfig
import cn.jiguang.imui.messages.MsgListAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.utils.RoutePath
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.databinding.ActivityChatBinding
import com.bradevel.loveknow.model.entity.ChatModalBean
import com.bradevel.loveknow.model.entity.CustomType
import com.bradevel.loveknow.model.entity.MyMessage
import com.bradevel.loveknow.model.event.ChatSendEvent
import com.bradevel.loveknow.model.event.CopyEvent
import com.bradevel.loveknow.model.event.EventChatReAsk
import com.bradevel.loveknow.ui.adapter.chat.RecommendModalListAdapter
import com.bradevel.loveknow.ui.adapter.chat.SystemTipViewHolder
import com.bradevel.loveknow.ui.dialog.ChatConfirmDialog
import com.bradevel.loveknow.ui.dialog.ChatInfoConfirmDialog
import com.bradevel.loveknow.ui.dialog.ChatInfoEmotionDialog
import com.bradevel.loveknow.ui.dialog.ChatInfoModalDialog
import com.bradevel.loveknow.ui.dialog.ChatInfoSexDialog
import com.bradevel.loveknow.ui.dialog.ChatModeSelectDialog
import com.bradevel.loveknow.utils.ClipboardUtil
import com.bradevel.loveknow.utils.MMKVUtil
import com.bradevel.loveknow.utils.MyChatImageLoader
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.ChatViewModel
import com.bradevel.loveknow.viewmodel.UserInfoViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Route(path = RoutePath.Chat)
class ChatActivity : BaseActivity(), MsgListAdapter.OnMsgAddListener {
    /**
     * Assigned in getRootView; the currentMode, currentModal and isReceiving setters all read it,
     * so setting them before inflation throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityChatBinding

    /**
     * 聊天模式，由 intent 的 "mode" 传入
     * 0:帮回模式
     * 1:咨询模式
     */
    var currentMode = 0
        set(value) {
            // The setter updates the button label, input mode and background before storing the
            // value, so the UI always reflects the last value assigned; any value other than 0
            // gets the consultation look.
            binding.modeBtn.text = if (value == 0) "帮回模式" else "情感咨询"
            binding.chatInput.setMode(value)
            binding.rootLayout.setBackgroundResource(if (value == 0) R.drawable.chat_bg else R.drawable.chat_bg_2)
            field = value
        }

    /**
     * 当前选择的对话模型，输入框根据值展示对应的文案
     */
    var currentModal: ChatModalBean? = null
        set(value) {
            // A null modal leaves the input's modal text as it was and only clears the field.
            if (value != null) {
                binding.chatInput.setModalText(value.emoticons + value.label)
            }
            field = value
        }


    private var isReceiving = false
        set(value) {
            // While true, the input is emptied, disabled and the keyboard hidden, so no second
            // request can be typed during a stream; false only re-enables it and does not restore
            // text.
            if (value) {
                binding.chatInput.inputView.isEnabled = false
                binding.chatInput.inputView.setText("")
                QMUIKeyboardHelper.hideKeyboard(binding.chatInput.inputView)
            } else {
                binding.chatInput.inputView.isEnabled = true
            }
            field = value
        }

    /**
     * The reply currently being streamed; handleRespMsg and the failure handler in requestChat
     * mutate it in place and then push it to the adapter.
     */
    private var receiveMessage: MyMessage? = null
    /**
     * The last sent message, kept so that a re-ask can resend its text without new input.
     */
    private var sendMessage: MyMessage? = null

    override fun getRootView(): View {
        binding = ActivityChatBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        updateUserCount()
    }

    /**
     * 重新提问
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleReAskEvent(event: EventChatReAsk) {
        // When nothing was sent in this session, the first SEND_TEXT message in the adapter's list
        // is reused; if there is none, sendMessage stays null and requestChat ends with its
        // failure tip.
        if (sendMessage == null) {
            sendMessage =
                msgAdapter.messageList.firstOrNull { it.messageType == MessageType.SEND_TEXT }
        }
        requestChat()
    }

    internal fun updateUserCount() {
        if (UserManager.isVip()) {
            binding.vipTip.visibility = View.VISIBLE
            binding.chatInput.setTvSendNumVisibility(View.GONE)
        } else {
            binding.vipTip.visibility = View.GONE
            binding.chatInput.setTvSendNumVisibility(View.VISIBLE)
            // A missing user or count shows 0, and negative counts are clamped, so a count of -1
            // left by the local decrement in requestChat displays as 0.
            val num = Math.max(0, UserManager.currentUser?.accountBean?.searchCount ?: 0)
            binding.chatInput.setSendTvNum(num)
        }
    }

    val viewModel: ChatViewModel by viewModel { parametersOf(this) }

    val userViewModel: UserInfoViewModel by viewModel { parametersOf(this) }


    private val holdersConfig by lazy {
        ChatActivityHoldersConfig()
    }

    internal val msgAdapter: MsgListAdapter<MyMessage> by lazy {
        // Registers the SystemTip custom type with its own layout and holder, so messages whose
        // customType is SystemTip render as tips rather than bubbles.
        MsgListAdapter<MyMessage>("0", holdersConfig, MyChatImageLoader()).apply {
            addCustomMsgType(
                CustomType.SystemTip, CustomMsgConfig(
                    CustomType.SystemTip,
                    R.layout.chat_system_tip_view,
                    false,
                    SystemTipViewHolder::class.java
                )
            )
            // Every message added from here on is reported to onMsgAdd, which is how messages
            // reach local storage.
            setOnMsgAddListener(this@ChatActivity)
        }
    }

    // data 的 setter 在 BRVAH 中为 internal
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun initView(savedInstanceState: Bundle?) {

        //传入初始化模式
        currentMode = intent.getIntExtra("mode", 0)

        // The first emitted modal becomes the current one; an empty list keeps the previous modal.
        // The adapter is created once and later emissions only swap its data.
        viewModel.historyModalData.observe(this) { data ->
            if (data.size > 0) {
                currentModal = data[0]
            }
            if (binding.rlvHistory.adapter == null) {
                binding.rlvHistory.adapter = RecommendModalListAdapter(data).apply {
                    setOnItemClickListener { adapter, view, position ->
                        selectModal((adapter as RecommendModalListAdapter).data[position])
                    }
                }
            } else {
                binding.rlvHistory.adapter?.run {
                    (this as RecommendModalListAdapter).setNewInstance(data)
                    notifyDataSetChanged()
                }
            }
        }
        viewModel.getAllModal()

        // 监听软键盘高度变化
        QMUIKeyboardHelper.setVisibilityEventListener(
            this
        ) { isOpen, bottom ->
            scrollToBottom()
            // The listener hides the modal panel on every keyboard change and returns false.
            binding.chatInput.keyboardVisibilityChange(isOpen)
            goneModalLayout()
            false
        }

        binding.chatInput.setShowBottomMenu(false)

        // 绑定适配器
        binding.msgList.setAdapter(msgAdapter)

        binding.chatInput.getmInputSendBtn().setOnClickListener { v ->
            sendMsg()
        }
        // 从本地缓存中加载历史消息，并添加至消息列表
        viewModel.getHistoryMsg { messages ->
            msgAdapter.addToEnd(messages)
            // startGuide is a suspend function with delays, so it runs in a coroutine after
            // history is shown rather than blocking the callback.
            scrollToBottom()
            lifecycleScope.launch {
                startGuide()
            }
        }

        binding.modeBtn.setOnClickListener({
            showModeChangeDialog()
        })
        binding.chatInput.setOnModalClickListener {
            totalModalLayout()
        }
        binding.chatInput.setOnPasteClickListener {
            // The cursor is moved to the end of the pasted text before the keyboard is shown after
            // 50 ms.
            binding.chatInput.inputView.setText(ClipboardUtil.getClipboardText(this))
            binding.chatInput.inputView.setSelection(binding.chatInput.inputView.length())
            QMUIKeyboardHelper.showKeyboard(binding.chatInput.inputView, 50)
        }
        // Unlike the history list, each emission here builds a new adapter.
        viewModel.allModalListData.observe(this) {
            binding.rlvModalAll.adapter = RecommendModalListAdapter(it).apply {
                setOnItemClickListener { _, _, position ->
                    selectModal(it.get(position))
                }
            }
        }

        // The 200 ms post lets the input view be laid out before the clipboard text is placed and
        // the keyboard opened.
        if (intent.getBooleanExtra("paste", false)) {
            binding.chatInput.postDelayed({
                binding.chatInput.inputView.setText(ClipboardUtil.getClipboardText(this))
                binding.chatInput.inputView.setSelection(binding.chatInput.inputView.length())
                QMUIKeyboardHelper.showKeyboard(binding.chatInput.inputView, 50)
            }, 200)
        }
    }

    private fun selectModal(item: ChatModalBean) {
        // The modal is applied locally at once and saved to history; the server update's callback
        // sets it again once the user info is stored.
        currentModal = item
        viewModel.insertModal(item)
        userViewModel.updateUserInfo(
            modal = item.id,
            callback = {
                currentModal = item
            }
        )
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is examined. An open modal panel takes priority: a touch outside it
        // closes it, and the keyboard is left alone. Otherwise a touch outside the focused
        // EditText hides the keyboard. The event is always passed on to super.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (binding.modalLayout.visibility == View.VISIBLE) {
                if (isShouldHideInput(binding.modalLayout, ev)) {
                    goneModalLayout()
                }
            } else {
                val view = currentFocus
                if (view != null && view is EditText) {
                    if (isShouldHideInput(view, ev)) {
                        QMUIKeyboardHelper.hideKeyboard(view)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true when the touch lies outside v's on-screen rectangle. For example, v at (0,
     * 1500) sized 1080x200 spans y 1500..1700; a touch at y 800 returns true, one at y 1600
     * returns false. Edges count as outside because the comparisons are strict.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null) {
            val leftTop = intArrayOf(0, 0)
            //获取 v 当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width

            val sendLeftTop = intArrayOf(0, 0)
            //获取发送按钮当前的location位置
            binding.chatInput.getmInputSendBtn().getLocationInWindow(sendLeftTop)
            val sendBottom = sendLeftTop[1] + binding.chatInput.getmInputSendBtn().height
            val sendRight = sendLeftTop[0] + binding.chatInput.getmInputSendBtn().width
            //判断发送按钮范围
            if (event.x > sendLeftTop[0] && event.x < sendRight
                && event.y > sendLeftTop[1] && event.y < sendBottom
            ) {
                // A down event inside the send button sends immediately; the click listener will
                // also call sendMsg, and the 200 ms guard in sendMsg drops a second call that
                // arrives within that window.
                sendMsg()
            }

            if (event.x > left && event.x < right
                && event.y > top && event.y < bottom
            ) {
                // 点击的是 v 的区域内
                return false
            } else {
                return true
            }
        }
        // v 为空时不处理
        return false
    }

    private fun showModeChangeDialog() {
        // Choosing the current mode does nothing. A negative mode opens a confirmation that
        // restarts the gender question, and any other mode switches and posts a tip plus a
        // greeting.
        ChatModeSelectDialog(this, currentMode) { mode ->
            if (mode >= 0 && mode != currentMode) {
                currentMode = mode
                msgAdapter.addToStart(
                    MyMessage(
                        customType = CustomType.SystemTip,
                        msgText = "已为您切换为<font color=\"#222222\">「${if (currentMode == 0) "帮你回复" else "情感咨询"}」</font>模式"
                    ), true
                )
                if (currentMode == 0) {
                    //展示引导输入以及示例
                    msgAdapter.addToStart(
                        MyMessage(MessageType.RECEIVE_TEXT, "可以输入或粘贴TA说的话吧").apply {
                            // The example list is stored as a JSON array string under "list", with
                            // a different pair of examples when getGender returns 1.
                            extraData = hashMapOf<String, String>().apply {
                                put("title", "比如TA说：")
                                put(
                                    "list",
                                    if (UserManager.getGender() == 1) "[\"在干嘛呀\",\"我好无聊\"]"
                                    else "[\"宝贝，在干嘛\",\"今天工作好累呀\"]"
                                )
                            }
                        }, true
                    )
                } else {
                    msgAdapter.addToStart(
                        MyMessage(
                            MessageType.RECEIVE_TEXT,
                            "HI,我是你的专属恋爱导师，知知老师，可以说说你遇到的问题"
                        ), true
                    )
                }

            } else if (mode < 0) {
                ChatConfirmDialog(this) {
                    startChooseGender()
                }.show()
            }

        }
            .build().show()
    }

    internal fun totalModalLayout() {
        lifecycleScope.launch {
            // The keyboard is hidden and 200 ms allowed to pass before the panel is toggled, so
            // the panel and the keyboard are not shown together.
            if (QMUIKeyboardHelper.isKeyboardVisible(this@ChatActivity)) {
                QMUIKeyboardHelper.hideKeyboard(binding.chatInput.inputView)
                delay(200)
            }
            if (binding.modalLayout.visibility != View.VISIBLE) {
                binding.modalLayout.visibility = View.VISIBLE
                binding.chatInput.setModalIsOpen(true)
            } else {
                goneModalLayout()
            }
            scrollToBottom()
        }
    }

    private fun goneModalLayout() {
        binding.modalLayout.visibility = View.GONE
        binding.chatInput.setModalIsOpen(false)
    }


    /**
     * 选择系统语句
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSendEvent(event: ChatSendEvent) {
        // Events that arrive during a stream are dropped, so the disabled input is not
        // overwritten.
        if (isReceiving) return
        binding.chatInput.inputView.setText(event.txt)
        sendMsg()
    }

    /**
     * 复制语句
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleCopyEvent(event: CopyEvent) {
        // Copies are only reported in mode 0, with modal id 0 when no modal is chosen.
        if (currentMode == 0) {
            viewModel.chatCopy(currentModal?.id ?: 0)
        }
    }

    var lastSendTime = 0L
    private fun sendMsg() {
        // abs also drops a send when the clock has moved backwards by less than 200 ms.
        if (Math.abs(lastSendTime - System.currentTimeMillis()) < 200) {
            return
        }
        lastSendTime = System.currentTimeMillis()
        goneModalLayout()
        val inputText = binding.chatInput.inputView.getText()
        // Whitespace-only input is cleared and rejected; the text sent below is the untrimmed
        // original.
        if (inputText.trim().isEmpty()) {
            binding.chatInput.inputView.setText("")
            ToastUtil.show("请输入消息")
            return
        }
        sendMessage = MyMessage(
            MessageType.SEND_TEXT,
            binding.chatInput.inputView.getText().toString(),
            IMessage.MessageStatus.SEND_SUCCEED
        ).also {
            // SEND_SUCCEED is set at once, so onMsgAdd persists the user's message as it is added.
            msgAdapter.addToStart(it, true)
        }

        requestChat()
    }

    /**
     * Stream callback: code 0 carries a chunk to append, and any other code ends the stream and
     * clears isReceiving. The first call after requestChat replaces the "正在思考" placeholder text,
     * because that message still has RECEIVE_GOING.
     */
    private val handleRespMsg: (String?, Int, Int) -> Unit = { chunk, type, code ->
        if (receiveMessage?.msgStatus == IMessage.MessageStatus.RECEIVE_GOING) {
            receiveMessage?.msgText = ""
            receiveMessage?.msgStatus = IMessage.MessageStatus.RECEIVE_SUCCEED
        }
        binding.msgList.itemAnimator?.moveDuration = 50
        if (code == 0) {
            receiveMessage?.msgText += chunk
            msgAdapter.updateMessage(receiveMessage)
        } else {
            binding.msgList.itemAnimator?.moveDuration = 250
            // Code 10001 turns the reply into a tip showing the chunk and opens the purchasing
            // route with payfor 14; this branch does not persist the message.
            if (code == 10001) {
                receiveMessage?.run {
                    msgText = chunk ?: ""
                    customType = CustomType.SystemTip
                }
                msgAdapter.updateMessage(receiveMessage)
                ARouter.getInstance().build("/app/purchasing")
                    .withInt("payfor", 14)
                    .navigation(this)
            } else {
                receiveMessage?.customType = CustomType.SystemTip
                if (code == -2) {
                    ToastUtil.show("网络连接失败，请重试")
                }
                // Code -1 keeps the streamed text, appends the last chunk and turns the reply back
                // into an ordinary message. Every other ending code replaces the text with the
                // chunk as a tip, and -2 also shows a network toast.
                if (code == -1) {
                    receiveMessage?.run {
                        customType = null
                        system = false
                        msgText += chunk
                    }
                } else {
                    receiveMessage?.msgText = chunk ?: ""
                }
                // The reply is persisted only here, because onMsgAdd skipped it while it was
                // RECEIVE_GOING.
                viewModel.insertMessage(receiveMessage!!)
                msgAdapter.updateMessage(receiveMessage)

            }
            isReceiving = false
        }
        scrollToBottom()
    }


    /**
     * Requires sendMessage, currentModal, currentUser, accountBean and searchCount to be non-null,
     * otherwise the coroutine throws NullPointerException and the reply shows a failure tip.
     */
    private fun requestChat() {
        // The RECEIVE_GOING status marks the placeholder, so handleRespMsg replaces its text on
        // the first callback and onMsgAdd does not store it.
        receiveMessage = MyMessage(MessageType.RECEIVE_TEXT, "知知老师正在思考", IMessage.MessageStatus.RECEIVE_GOING)
        isReceiving = true
        lifecycleScope.async {
            // The placeholder appears 200 ms after the input locks, and the request starts only
            // after it is added.
            delay(200)
            msgAdapter.addToStart(receiveMessage, true)
            UserManager.currentUser.run {
                // The remaining count is lowered locally before the stream starts and the display
                // refreshed. For example, 3 becomes 2, and 0 becomes -1, which shows as 0.
                this!!.accountBean!!.searchCount = this.accountBean!!.searchCount!! - 1
                updateUserCount()
            }

            viewModel.stream(
                sendMessage!!.msgText,
                currentMode,
                currentModal!!.id,
                handleRespMsg
            )
        }.invokeOnCompletion { cause ->
            if (cause != null && cause !is CancellationException) {
                receiveMessage?.run {
                    msgStatus = IMessage.MessageStatus.RECEIVE_SUCCEED
                    customType = CustomType.SystemTip
                    msgText = "发送失败，请重试"
                }
                msgAdapter.updateMessage(receiveMessage)
                isReceiving = false
            }
        }
    }

    private fun scrollToBottom() {
        // 滚动到最新一条消息
        val manager = binding.msgList.layoutManager as LinearLayoutManager?
        manager!!.scrollToPositionWithOffset(0, 0)
        // A first scroll brings position 0 into view; the posted step runs after layout, when the
        // item's height is measured, and shifts by half of it. For example, a 400 px item gets a
        // 200 px offset.
        binding.msgList.post(Runnable {
            val itemView = manager.findViewByPosition(0)
            if (itemView != null) {
                manager.scrollToPositionWithOffset(0, itemView.measuredHeight / 2)
            }
        })
    }

    override fun onMsgAdd(msg: IMessage) {
        // Every MyMessage added through the adapter is stored, tips and guide messages included,
        // except a placeholder still waiting for its first chunk.
        if (msg.messageStatus != IMessage.MessageStatus.RECEIVE_GOING && msg is MyMessage) {
            viewModel.insertMessage(msg)
        }
    }

    internal suspend fun startGuide() {
        // Both modal lists are requested in turn before any guide message, and startModal later
        // reads the recommended list.
        viewModel.getModalList(1)
        viewModel.getModalList(2)
        //聊天引导
        if (!MMKVUtil.isFirstChat()) {
            // A returning user with a saved chat model skips the setup questions. The welcome is
            // added only when isTodayChat returns true; in mode 1 its text is replaced and no
            // example list is attached.
            if (UserManager.currentUser?.accountBean?.chatModel != null) {
                if (MMKVUtil.isTodayChat()) {
                    val message = MyMessage(
                        MessageType.RECEIVE_TEXT,
                        "欢迎回来，现在请输入或者粘贴TA说的话吧"
                    ).apply {
                        if (currentMode == 0) {
                            extraData = hashMapOf<String, String>().apply {
                                put("title", "比如TA说：")
                                put(
                                    "list",
                                    if (UserManager.getGender() == 1) "[\"在干嘛呀\",\"我好无聊\"]"
                                    else "[\"宝贝，在干嘛\",\"今天工作好累呀\"]"
                                )
                            }
                        } else {
                            msgText = "HI,我是你的专属恋爱导师，知知老师，可以说说你遇到的问题"
                        }
                    }
                    // The welcome is launched separately, so the mode button is enabled and the
                    // function returns without waiting for its 1000 ms delay.
                    life.launch {
                        delay(1000)
                        msgAdapter.addToStart(message, true)
                    }
                }
                binding.modeBtn.isEnabled = true
                return
            }
        }

        //没有档案
        msgAdapter.addToStart(
            MyMessage(MessageType.RECEIVE_TEXT, "HI,我是你的专属恋爱导师「知知老师」"), true
        )
        delay(1000)
        msgAdapter.addToStart(
            MyMessage(MessageType.RECEIVE_TEXT, "为了给你更合适的回复，请先确认一些基本信息"), true
        )
        //已有性别
        if (UserManager.currentUser?.accountBean?.gander != null) {
            // The setup questions are skipped only when gender is set and emotionalState is 0 or
            // more; the user then confirms both values in ChatInfoConfirmDialog.
            if (UserManager.currentUser?.accountBean?.emotionalState != null && UserManager.currentUser?.accountBean?.emotionalState!! >= 0) {
                //性别和感情状态都有，请用户确认
                delay(1000)
                msgAdapter.addToStart(
                    MyMessage(
                        MessageType.RECEIVE_TEXT,
                        "您的性别是[${if (UserManager.currentUser?.accountBean?.gander == 0) "女" else "男"}]\n您当前的感情状态是[${
                            when (UserManager.currentUser?.accountBean?.emotionalState) {
                                1 -> "暧昧期"
                                2 -> "热恋期"
                                3 -> "冷淡期"
                                0 -> "有好感"
                                else -> "寻觅中"
                            }
                        }]"
                    ), true
                )
                delay(1000)
                ChatInfoConfirmDialog(this@ChatActivity, ChatActivityGuideCallback(this@ChatActivity)).build().show()
                return
            }
        }
        delay(1000)
        // Missing gender or emotion restarts the full chain from the gender question.
        startChooseGender()

    }

    internal fun startModal() {
        lifecycleScope.launch {
            delay(1000)
            msgAdapter.addToStart(
                MyMessage(
                    MessageType.RECEIVE_TEXT,
                    "最后一个问题哦，你希望自己给对方呈现什么样的形象呢？"
                ), true
            )
            delay(1000)
            // The recommended list is read when the dialog is built and may still be null if
            // nothing has been posted yet.
            ChatInfoModalDialog(
                this@ChatActivity,
                viewModel.recommendModalListData.value,
                ChatStartModalSelectCallback(this@ChatActivity)
            )
                .build().show()
        }
    }

    /**
     * The setup chain is gender, then emotion (startChooseEmotion), then modal (startModal). The
     * chain ends in ChatStartModalSelectCallback, which saves the modal and finishes the guide.
     */
    internal fun startChooseGender() {
        lifecycleScope.launch {
            delay(1000)
            msgAdapter.addToStart(
                MyMessage(MessageType.RECEIVE_TEXT, "您的性别是?"), true
            )
            delay(500)
            ChatInfoSexDialog(this@ChatActivity, ChatActivityGenderCallback(this@ChatActivity))
                .build().show()
        }
    }

    /**
     * The second step of the setup chain; ChatActivityEmotionCallback handles the choice made in
     * the dialog.
     */
    internal fun startChooseEmotion() {
        lifecycleScope.launch {
            delay(1000)
            msgAdapter.addToStart(
                MyMessage(MessageType.RECEIVE_TEXT, "你当前的感情状态是?"), true
            )

            delay(500)
            ChatInfoEmotionDialog(this@ChatActivity, ChatActivityEmotionCallback(this@ChatActivity))
                .build().show()

        }
    }
}
