/*
 * Runs a custom soft keyboard that turns text pasted from the clipboard into suggested replies and
 * also lists opening lines. onCreateInputView inflates the panel and wires its buttons, then
 * initChatView loads the tone grid. A tap on a tone sends the pasted text to
 * KeyboardRepository.stream, and a tap on an opener category fetches that category's lines. Most
 * lifecycle hooks return early until MMKVUtil.privacyPolicyAgree() is true, and goActivity sends
 * every gated launch to PrivacyActivity until then. currentMode and the view visibilities decide
 * which panel (chat, openers or settings) is visible, and a shared loading overlay shows login,
 * loading and error states.
 */
package com.bradevel.loveknow.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.inputmethodservice.InputMethodService
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.layout.QMUIButton
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.bradevel.loveknow.MyApplication
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.OpenWhiteBean
import com.bradevel.loveknow.model.entity.ToneBean
import com.bradevel.loveknow.model.repository.KeyboardRepository
import com.bradevel.loveknow.ui.activity.EmotionSelectActivity
import com.bradevel.loveknow.ui.activity.KeyboardToneSelectActivity
import com.bradevel.loveknow.ui.activity.KeyboardUpdateActivity
import com.bradevel.loveknow.ui.activity.MainActivity
import com.bradevel.loveknow.ui.activity.PrivacyActivity
import com.bradevel.loveknow.ui.activity.PurchasingActivity
import com.bradevel.loveknow.ui.activity.SplashActivity
import com.bradevel.loveknow.ui.adapter.FloatToneBannerAdapter
import com.bradevel.loveknow.ui.adapter.KeyboardHiBannerAdapter
import com.bradevel.loveknow.utils.ClipboardUtil
import com.bradevel.loveknow.utils.MMKVUtil
import com.bradevel.loveknow.utils.OneKeyLoginHelper
import com.bradevel.loveknow.utils.OtherUtils
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.TrackingHelper
import com.bradevel.loveknow.utils.UserManager
import com.wang.avi.AVLoadingIndicatorView
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs as the bound input method. Its view fields are only filled once the system asks for the
 * input view, so every handler reaches them through safe calls.
 */
class ImeService : InputMethodService() {
    /**
     * Stays null until onCreateInputView inflates view_keyboard. All the other view fields below
     * are found inside it.
     */
    private var rootView: View? = null
    private var tvInput: TextView? = null
    private var btnPaste: Button? = null
    private var layoutIntimacy: RelativeLayout? = null
    private var tvIntimacy: TextView? = null
    private var settingLayout: RelativeLayout? = null
    private var chatLayout: LinearLayout? = null
    var chatViewPager: Banner<List<ToneBean>, FloatToneBannerAdapter>? = null
    private var hiViewPager: Banner<List<ToneBean>, KeyboardHiBannerAdapter>? = null
    private var hiLayout: ViewGroup? = null
    private var loadingLayout: ViewGroup? = null
    private var tvTitle: TextView? = null
    //定义一个 TAG 用于日志输出的标识
    private val TAG = "MyKeyboardService"

    // 0 追爱键盘，1 开场白
    private var currentMode: Int = 0
    /**
     * Holds the opener categories from the last opener list load. initHiView pages it by 9, and
     * the opener tap handler indexes it by the tapped position. A tap that arrives before it is
     * set throws at the !!, and the catch there only clears the selection.
     */
    private var openWhiteList: ArrayList<ToneBean>? = null
    private var hiTypeId: Int? = null

    var lastQuestion: String = ""
    var lastAnswer: ArrayList<String> = ArrayList()
    var lastToneId: Int = -1


    // The float window's menu asks for the keyboard picker by this broadcast while this keyboard is current.
    private val pickerReceiver = object : BroadcastReceiver() {
        // Ignores the intent's extras. Any broadcast with the registered action opens the keyboard
        // picker.
        override fun onReceive(context: Context, intent: Intent) {
            MyApplication.application.showKeyboardPicker()
        }
    }

    /**
     * The receiver is registered before the privacy check, so the picker broadcast works even
     * before agreement. It also means onDestroy's unregister always has a matching registration.
     */
    override fun onCreate() {
        super.onCreate()
        Log.e(TAG, "onCreate: ")
        registerReceiver(pickerReceiver, IntentFilter("show_keyboard_picker"))
        if (!MMKVUtil.privacyPolicyAgree()) {
            return
        }
        //初始化埋点
        TrackingHelper.init("");
        // 初始化全局用户信息
        UserManager.init()
    }
    /**
     * Unregisters before super.onDestroy, pairing with the unconditional registration in onCreate.
     */
    override fun onDestroy() {
        unregisterReceiver(pickerReceiver)
        super.onDestroy()
    }
    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
    }

    /**
     * Runs every time the keyboard window appears. It refreshes the user, clears the overlay,
     * replays the intimacy badge animation and rewrites its percentage.
     */
    override fun onWindowShown() {
        super.onWindowShown()
        if (!MMKVUtil.privacyPolicyAgree()) {
            return
        }
        UserManager.init()

        // The overlay functions post their changes 100 ms later, so an overlay request still
        // pending when the window shows can make it visible again after this.
        loadingLayout?.visibility = View.GONE

        layoutIntimacy?.let {
            val scaleAnimation =
                ScaleAnimation(
                    0.5f, 1.0f, 0.5f, 1.0f,  // x、y轴缩放比例
                    Animation.RELATIVE_TO_SELF, 0.5f,  // 缩放中心位于自身控件宽高的50%位置
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
            scaleAnimation.duration = 500 // 设置动画持续时间
            scaleAnimation.repeatCount = 0 // 设置重复次数
            scaleAnimation.fillAfter = true // 设置动画结束后保持状态

            // The badge waits 500 ms, then grows from half size to full size over 500 ms.
            // fillAfter keeps it at full size afterwards.
            it.postDelayed({
                it.startAnimation(scaleAnimation)
            }, 500L)
        }

        tvIntimacy?.let {
            // intimacy wins over intimacyRecommend. For example, intimacy null and
            // intimacyRecommend 60 gives "60%", and a missing user or account gives "0%".
            it.text =
                "${UserManager.getCurrentUser()?.accountBean?.intimacy ?: UserManager.getCurrentUser()?.accountBean?.intimacyRecommend ?: 0}%"
        }
    }

    override fun onWindowHidden() {
        super.onWindowHidden()
    }

    /**
     * Runs each time an app binds to the keyboard. After the privacy check it sets up the helpers
     * and, when logged out, prepares one-key login. It then reloads the tone grid, which replaces
     * the chat banner's adapter with a new one.
     */
    override fun onBindInput() {
        super.onBindInput()
        if (!MMKVUtil.privacyPolicyAgree()) {
            return
        }
        UserManager.init()
        ToastUtil.init(application)
        //初始化工具类
        OtherUtils.init(this)

        if (!UserManager.isLogin) {
            OneKeyLoginHelper.INSTANCE.init()
            OneKeyLoginHelper.INSTANCE.accelerateLoginPage()
        }

        initChatView()
    }

    override fun onInitializeInterface() {
        super.onInitializeInterface()
    }

    /**
     * The system calls this to get the keyboard view. Click handlers are attached here once, and
     * the initial tone load at the end needs the overlay and banner fields found first.
     */
    override fun onCreateInputView(): View {
        rootView =
            this.layoutInflater.inflate(R.layout.view_keyboard, null)
        tvInput = rootView?.findViewById(R.id.tv_input)
        btnPaste = rootView?.findViewById(R.id.btn_paste)
        layoutIntimacy = rootView?.findViewById(R.id.layout_intimacy)
        chatViewPager = rootView?.findViewById(R.id.chat_view_pager)
        hiViewPager = rootView?.findViewById(R.id.hi_view_pager)
        hiLayout = rootView?.findViewById(R.id.hi_layout)
        loadingLayout = rootView?.findViewById(R.id.loading_layout)
        tvTitle = rootView?.findViewById(R.id.tv_title)
        tvIntimacy = rootView?.findViewById(R.id.tv_intimacy)
        settingLayout = rootView?.findViewById(R.id.setting_layout)
        chatLayout = rootView?.findViewById(R.id.chat_layout)

        // 返回上一级
        rootView?.findViewById<View>(R.id.btn_back)?.setOnClickListener {
            tvTitle?.text = "追爱键盘"
            hiLayout?.visibility = View.GONE
            settingLayout?.visibility = View.GONE
            chatLayout?.visibility = View.VISIBLE
            currentMode = 0
        }
        // 返回上一级，配置页面
        rootView?.findViewById<View>(R.id.btn_back1)?.setOnClickListener {
            tvTitle?.text = "追爱键盘"
            hiLayout?.visibility = View.GONE
            settingLayout?.visibility = View.GONE
            chatLayout?.visibility = View.VISIBLE
            currentMode = 0
        }
        // 启动App
        rootView?.findViewById<View>(R.id.layout_start_app)?.setOnClickListener {
            val intent = Intent(this, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("fromKeyboard", true)
            QMUIKeyboardHelper.hideKeyboard(rootView)
            goActivity(intent)
        }
        //亲密度修改
        rootView?.findViewById<View>(R.id.layout_intimacy)?.setOnClickListener {
            ARouter.getInstance().build("/app/intimacy_change").navigation()
        }
        //语气切换
        rootView?.findViewById<View>(R.id.layout_sort)?.setOnClickListener {
            val intent = Intent(this, KeyboardToneSelectActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            QMUIKeyboardHelper.hideKeyboard(rootView)
            goActivity(intent)
        }
        //配置中心
        rootView?.findViewById<View>(R.id.layout_config)?.setOnClickListener {
            val intent = Intent(this, KeyboardUpdateActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            QMUIKeyboardHelper.hideKeyboard(rootView)
            goActivity(intent)
        }
        //VIP中心
        rootView?.findViewById<View>(R.id.layout_vip_center)?.setOnClickListener {
            val intent = Intent(this, PurchasingActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            QMUIKeyboardHelper.hideKeyboard(rootView)
            goActivity(intent)
        }
        // 隐藏聊天布局，切换到设置布局
        rootView?.findViewById<ImageView>(R.id.iv_action_picker)?.setOnClickListener {
            // Shows the settings panel without changing currentMode. The back buttons later set it
            // to 0.
            chatLayout?.visibility = View.GONE
            hiLayout?.visibility = View.GONE
            settingLayout?.visibility = View.VISIBLE
        }

        // 清空
        rootView?.findViewById<Button>(R.id.btn_clean)?.setOnClickListener {
            // Asks the editor to delete up to 999999999 characters before the cursor and 99999999
            // after it. The editor removes only what exists, which in practice empties the field.
            currentInputConnection.deleteSurroundingText(999999999, 99999999)
        }

        // 切换输入法
        rootView?.findViewById<View>(R.id.iv_action_selector)?.setOnClickListener {
            val imeManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // Opens the system dialog for choosing another input method.
            imeManager.showInputMethodPicker()
        }

        //退格
        // 用于长按删除的标志
        var isLongClick = false
        // isLongClick is a local captured by the touch and long-click listeners below. The delete
        // loop polls it to know when the finger lifts.
        rootView?.findViewById<Button>(R.id.btn_del)?.apply {
            // 短按删除逻辑
            setOnClickListener {
                // A short tap removes one character before the cursor.
                currentInputConnection.deleteSurroundingText(1, 0)
            }

            // 设置触摸监听器，检测松手事件
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    isLongClick = false // 松手时停止长按删除
                }
                // Returning false lets the button still detect clicks and long presses. This
                // listener only watches for the finger lifting.
                false // 不拦截事件，继续执行长按逻辑
            }

            // 设置长按监听器，实现长按连续删除
            setOnLongClickListener {
                isLongClick = true // 标记为长按
                // Deletes one character every 100 ms on an IO coroutine until the flag clears or
                // the button is no longer shown. For example, holding for about 1 second removes
                // roughly 10 characters.
                MainScope().launch(Dispatchers.IO) {
                    // 长按期间持续删除，直到松手
                    while (isLongClick && isShown) {
                        currentInputConnection?.deleteSurroundingText(1, 0)
                        delay(100)
                    }
                }
                // Consuming the long press stops the click listener from also deleting one more
                // character on release.
                true // 消费长按事件
            }
        }

        // 发送
        rootView?.findViewById<Button>(R.id.btn_send)?.setOnClickListener {
            // 相当于点击了发送按钮，执行发送操作
            currentInputConnection.performEditorAction(EditorInfo.IME_ACTION_SEND)
        }
        // Duplicate send button, with the same editor action as btn_send.
        rootView?.findViewById<Button>(R.id.btn_send_second)?.setOnClickListener {
            // 相当于点击了发送按钮，执行发送操作
            currentInputConnection.performEditorAction(EditorInfo.IME_ACTION_SEND)
        }

        // 清空
        rootView?.findViewById<Button>(R.id.btn_clean_second)?.setOnClickListener {
            // Same clear-all request as btn_clean.
            currentInputConnection.deleteSurroundingText(999999999, 99999999)
        }

        //粘贴 - 按钮
        btnPaste?.setOnClickListener {
            // The clipboard text replaces tvInput's content. It is not committed into the editor,
            // and it becomes the message later sent when a tone is tapped.
            val clipText = ClipboardUtil.getClipboardText(this)
            tvInput?.setText(clipText)
        }
        // Tapping the input preview also pastes, so users can paste without hunting for the
        // button.
        tvInput?.setOnClickListener {
            val clipText = ClipboardUtil.getClipboardText(this)
            tvInput?.setText(clipText)
        }

        //切换菜单
        rootView?.findViewById<ImageView>(R.id.iv_action_change)?.setOnClickListener {
            // Logged-out users get the login overlay, a toast and the login screen, and the mode
            // stays unchanged.
            if (!UserManager.isLogin) {
                showLoginLayout()
                ToastUtil.show("请登录后体验全部功能")
                UserManager.floatToLoginActivity(MyApplication.application)
                return@setOnClickListener
            }
            // Toggles between the reply tones (mode 0) and the opening lines (mode 1) by swapping
            // panel visibility and title.
            if (currentMode == 0) {
                currentMode = 1
                hiLayout?.visibility = View.VISIBLE
                tvTitle?.text = "开场白"
                chatLayout?.visibility = View.GONE
            } else {
                tvTitle?.text = "追爱键盘"
                hiLayout?.visibility = View.GONE
                chatLayout?.visibility = View.VISIBLE
                currentMode = 0
            }
        }

        // 拉取语气数据
        initChatView()
        // rootView was assigned by the inflate at the top of this method.
        return rootView!!
    }

    /**
     * 跳转页面，未同意隐私协议时先跳转到隐私页面
     */
    fun goActivity(intent: Intent) {
        // When the privacy policy is not agreed, the requested intent is dropped and only
        // PrivacyActivity starts.
        if (!MMKVUtil.privacyPolicyAgree()) {
            val newIntent = Intent(this, PrivacyActivity::class.java)
            newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(newIntent)
            return
        }
        startActivity(intent)
    }

    /**
     * The update is posted with a 100 ms delay on the overlay. It replaces the retry button's
     * label and listener with a login action and stops the spinner. The last posted overlay
     * function decides what the button does.
     */
    fun showLoginLayout() {
        loadingLayout?.postDelayed({
            loadingLayout?.visibility = View.VISIBLE
            val loading: AVLoadingIndicatorView? = loadingLayout?.findViewById(R.id.loading)
            val tvTip: TextView? = loadingLayout?.findViewById(R.id.tv_tip)
            val btnRetry: QMUIButton? = loadingLayout?.findViewById(R.id.btn_retry)
            tvTip?.text = "请登录后体验全部功能"
            btnRetry?.visibility = View.VISIBLE
            btnRetry?.text = "登录"
            btnRetry?.setOnClickListener {
                UserManager.floatToLoginActivity(MyApplication.application)
            }
            loading?.hide()
        }, 100L)
    }

    // 循环展示所有的开白数据
    fun initHiView() {
        // pageData is empty when handed to the adapter. The list-load callback fills it and then
        // calls setDatas.
        val pageData: ArrayList<List<ToneBean>> = ArrayList()
        val adapter: KeyboardHiBannerAdapter =
            KeyboardHiBannerAdapter(pageData, { position, gridAdapter ->
                try {
                    // 非会员且为会员键盘时，跳转到主页开通
                    if (!UserManager.isVip && UserManager.getCurrentUser()!!.accountBean!!.isVipKeyboard) {
                        KeyboardHiBannerAdapter.currentPos = -1
                        KeyboardHiBannerAdapter.isReceive = false
                        val intent = Intent(MyApplication.application, MainActivity::class.java)
                        intent.putExtra("fromFloat", true)
                        intent.putExtra("showVipKeyboard", true)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        goActivity(intent)
                        return@KeyboardHiBannerAdapter
                    }
                    // Requests the lines of the tapped category by its id. Success goes to
                    // ImeServiceBannerSelectListener. Failure clears the selection, refreshes the
                    // grid and routes the code through showErrorLayout.
                    getOpenWhiteList(
                        ImeServiceBannerSelectListener(this, gridAdapter),
                        { msg, code ->
                            KeyboardHiBannerAdapter.currentPos = -1
                            KeyboardHiBannerAdapter.isReceive = false
                            gridAdapter.notifyDataSetChanged()
                            showErrorLayout(msg, code)
                        },
                        openWhiteList!![position].id
                    )
                } catch (e: Exception) {
                    KeyboardHiBannerAdapter.currentPos = -1
                    KeyboardHiBannerAdapter.isReceive = false
                    gridAdapter.notifyDataSetChanged()
                }
            })
        // 设置适配器和指示器
        hiViewPager?.setAdapter(adapter)?.setIndicator(RectangleIndicator(hiViewPager?.context))
        // A null hiLayout means the view is not inflated, so nothing is fetched. Logged-out users
        // only get the login overlay.
        if (hiLayout != null) {
            if (!UserManager.isLogin) {
                showLoginLayout()
                return
            }
            getOpenWhiteList(
                { bean ->
                    loadingLayout?.visibility = View.GONE
                    openWhiteList = bean?.prologue?.category
                    // 每页9个，分页展示
                    val pageCount = openWhiteList!!.size / 9 + (if (openWhiteList!!.size % 9 > 0) 1 else 0)
                    for (page in 0 until pageCount) {
                        pageData.add(openWhiteList!!.subList(page * 9, Math.min((page + 1) * 9, openWhiteList!!.size)))
                    }
                    adapter.setDatas(pageData)
                    hiViewPager?.setCurrentItem(1, false)
                    hiViewPager?.setIndicatorPageChange()
                },
                { msg, code ->
                    showErrorLayout(msg, code)
                }
            )
        }
    }

    /**
     * Routes failures by code. 1200 shows the login overlay. 10001 and 10002 hide the keyboard and
     * open MainActivity, and 10002 also asks it to show the VIP keyboard. Any other code shows msg
     * with a retry button.
     */
    fun showErrorLayout(msg: String, code: Int) {
        if (code == 1200) {
            showLoginLayout()
            return
        }
        if (code == 10001 || code == 10002) {
            // Hides the keyboard window before MainActivity is launched over the app.
            requestHideSelf(0)
            val intent = Intent(MyApplication.application, MainActivity::class.java)
            intent.putExtra("fromFloat", true)
            if (code == 10002) {
                intent.putExtra("showVipKeyboard", true)
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            goActivity(intent)
            return
        }
        loadingLayout?.postDelayed({
            loadingLayout?.visibility = View.VISIBLE
            val loading: AVLoadingIndicatorView? = loadingLayout?.findViewById(R.id.loading)
            val tvTip: TextView? = loadingLayout?.findViewById(R.id.tv_tip)
            val btnRetry: QMUIButton? = loadingLayout?.findViewById(R.id.btn_retry)

            tvTip?.text = msg
            btnRetry?.visibility = View.VISIBLE
            btnRetry?.text = "重试"
            btnRetry?.setOnClickListener {
                // Retry always reloads the tone grid, even when the failure came from an opener
                // request.
                initChatView()
            }
            loading?.hide()
        }, 100L)
    }

    /**
     * Posted with the same 100 ms delay as the other overlay functions. It shows the spinner and
     * hides the retry button.
     */
    private fun showLoadingLayout() {
        loadingLayout?.postDelayed({
            loadingLayout?.visibility = View.VISIBLE
            val loading: AVLoadingIndicatorView? = loadingLayout?.findViewById(R.id.loading)
            val tvTip: TextView? = loadingLayout?.findViewById(R.id.tv_tip)
            val btnRetry: QMUIButton? = loadingLayout?.findViewById(R.id.btn_retry)

            tvTip?.text = "正在加载"
            btnRetry?.visibility = View.GONE
            loading?.visibility = View.VISIBLE
            loading?.show()
        }, 100L)
    }

    /**
     * Each call builds a new page list, tone list and adapter. A tone tap passes these checks in
     * order: login, VIP keyboard, non-empty input, then emotional state. Every early return sets
     * FloatToneBannerAdapter.currentPos to -1 and isReceive to false, then refreshes the grid.
     */
    private fun initChatView() {
        showLoadingLayout()
        val pageData: ArrayList<List<ToneBean>> = ArrayList()
        val toneList: ArrayList<ToneBean> = ArrayList()
        val adapter = FloatToneBannerAdapter(pageData, { position, gridAdapter ->
            if (!UserManager.isLogin) {
                showLoginLayout()
                ToastUtil.show("请登录后体验全部功能")
                UserManager.floatToLoginActivity(MyApplication.application)
                FloatToneBannerAdapter.currentPos = -1
                FloatToneBannerAdapter.isReceive = false
                gridAdapter.notifyDataSetChanged()
                return@FloatToneBannerAdapter
            }
            try {
                // 非会员且为会员键盘时，跳转到主页开通
                if (!UserManager.isVip && UserManager.getCurrentUser()!!.accountBean!!.isVipKeyboard) {
                    FloatToneBannerAdapter.currentPos = -1
                    FloatToneBannerAdapter.isReceive = false
                    gridAdapter.notifyDataSetChanged()
                    val intent = Intent(MyApplication.application, MainActivity::class.java)
                    intent.putExtra("fromFloat", true)
                    intent.putExtra("showVipKeyboard", true)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    goActivity(intent)
                    return@FloatToneBannerAdapter
                }
            } catch (e: Exception) {
            }
            // Text that is only whitespace counts as empty. The toast is posted 100 ms later.
            if (tvInput?.text.toString().trim().isEmpty()) {
                FloatToneBannerAdapter.currentPos = -1
                FloatToneBannerAdapter.isReceive = false
                gridAdapter.notifyDataSetChanged()
                rootView?.postDelayed({
                    ToastUtil.show("请粘贴TA的对话")
                }, 100L)
                return@FloatToneBannerAdapter
            }
            // 未选择情感状态时，先跳转选择
            val emotionalState = UserManager.getCurrentUser()?.accountBean?.emotionalState ?: -1
            if (emotionalState < 0) {
                FloatToneBannerAdapter.currentPos = -1
                FloatToneBannerAdapter.isReceive = false
                gridAdapter.notifyDataSetChanged()
                val intent = Intent(MyApplication.application, EmotionSelectActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                goActivity(intent)
                return@FloatToneBannerAdapter
            }
            // The untrimmed text is sent. Trimming is only used for the emptiness check above.
            val msg = tvInput?.text.toString()
            val toneId = toneList[position].id
            // The stream is launched on Dispatchers.IO; each chunk is committed into the focused
            // field and the end or an error code is handled by FloatToneBannerClick.
            stream(msg, toneId, "", FloatToneBannerClick(this, gridAdapter, msg, toneId))
        }, 9)
        // 设置适配器和指示器
        chatViewPager?.setAdapter(adapter)?.setIndicator(RectangleIndicator(chatViewPager?.context))
        if (UserManager.isLogin) {
            // toneList is what the click handler indexes by position. It is only filled by
            // InitChatViewCallback, while logged in, which then fills the openers (initHiView).
            // When logged out it stays empty, but clicks return at the login check before
            // reaching toneList[position].
            getToneList(
                InitChatViewCallback(pageData, toneList, adapter, this),
                { msg, code ->
                    showErrorLayout(msg, code)
                }
            )
        } else {
            // showLoadingLayout at the start of this method posts its show at 100 ms. Hiding at
            // 101 ms runs after it, so logged-out users are left without the overlay.
            loadingLayout?.postDelayed({
                loadingLayout?.visibility = View.GONE
            }, 101L)
            // 未登录时展示默认语气
            pageData.clear()
            // Nine fixed tones form one page. toneList stays empty on this path.
            pageData.add(
                arrayListOf(
                    ToneBean(10, "知知帮回", 0, ""),
                    ToneBean(49, "高情商", 0, ""),
                    ToneBean(11, "幽默", 0, ""),
                    ToneBean(59, "撩女生", 0, ""),
                    ToneBean(74, "浪漫情话", 0, ""),
                    ToneBean(57, "暧昧推拉", 0, ""),
                    ToneBean(54, "深情", 0, ""),
                    ToneBean(70, "暖男", 0, ""),
                    ToneBean(28, "情场老手", 0, "")
                )
            )
            adapter.setDatas(pageData)
        }
    }

    /**
     * Starts the request in a new MainScope on Dispatchers.IO and discards the returned Deferred.
     * Results reach the caller only through onSuccess.
     */
    private fun stream(
        msg: String,
        modalId: Int,
        contents: String,
        onSuccess: (String, Int, Int) -> Unit
    ) {
        MainScope().async(Dispatchers.IO) {
            KeyboardRepository.stream(msg, modalId, contents, onSuccess)
        }
    }

    /**
     * With id left null, the caller gets the category list (the initHiView load). An opener tap
     * passes the category id instead.
     */
    private fun getOpenWhiteList(
        onSuccess: (OpenWhiteBean?) -> Unit,
        onFailed: (String, Int) -> Unit,
        id: Int? = null
    ) {
        MainScope().async(Dispatchers.IO) {
            KeyboardRepository.getOpenWhiteList(id, onSuccess, onFailed)
        }
    }

    /**
     * Runs like the other request helpers: the work happens on IO, and both outcomes arrive only
     * through the callbacks.
     */
    private fun getToneList(
        onSuccess: (ArrayList<ToneBean>) -> Unit,
        onFailed: (String, Int) -> Unit
    ) {
        MainScope().async(Dispatchers.IO) {
            KeyboardRepository.getToneList(onSuccess, onFailed)
        }
    }
}
