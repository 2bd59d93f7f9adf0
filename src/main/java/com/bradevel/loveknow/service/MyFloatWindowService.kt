/*
 * Shows a draggable overlay from a Service, with three layouts: a small button, a long-press menu
 * and a full-width action panel. Tapping the collapsed button opens an input-method picker. The
 * action panel loads two lists of entries from the API and pages them six at a time into two
 * banners. Tapping an entry either streams a generated answer for the pasted clipboard text or
 * fetches a single opening line, and the finished text is copied to the clipboard. totalAction
 * switches layouts and keeps FloatWindowDraggable's actionMode and menuMode flags in step;
 * onWindowClick reads them to ignore taps while expanded.
 */
package com.bradevel.loveknow.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import com.hjq.window.EasyWindow
import com.qmuiteam.qmui.layout.QMUIButton
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.bradevel.loveknow.MyApplication
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseResponse
import com.bradevel.loveknow.model.entity.ToneBean
import com.bradevel.loveknow.ui.activity.EmotionSelectActivity
import com.bradevel.loveknow.ui.activity.KeyboardPickerActivity
import com.bradevel.loveknow.ui.activity.MainActivity
import com.bradevel.loveknow.ui.adapter.FloatToneBannerAdapter
import com.bradevel.loveknow.utils.ClipboardUtil
import com.bradevel.loveknow.utils.FloatWindowDraggable
import com.bradevel.loveknow.utils.RetrofitUtil
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.UserManager
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MyFloatWindowService: Service() {
    /**
     * Channel id used both by the notification builder and by the channel created in
     * startForeground, so the two must match.
     */
    private val NOTIF_CHANNEL_ID = "com.jx.loveknow.keyboard"
    /**
     * Null until the first floatWindowShow call that passes its checks builds the window; after
     * that the same instance is reused.
     */
    private var easyWindow: EasyWindow<*>?=null
    /**
     * This single instance is also given to the window as its draggable, so the mode flags and
     * saved coordinates set here are the ones the drag handling sees.
     */
    private val floatWindowDraggable = FloatWindowDraggable(0)

    /**
     * Every start request tries to show the window; floatWindowShow returns early when it is
     * already showing, so repeated starts do not stack windows.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        floatWindowShow()
        return super.onStartCommand(intent, flags, startId)
    }
    /**
     * Null until the retry button's load succeeds; initActionLayout builds the banners only once
     * both this list and openWhiteList are non-null.
     */
    var toneList : ArrayList<ToneBean>? = null
    /**
     * Filled from prologue.category of getOpenWhiteList; it feeds the second banner, and its
     * entries' ids are sent back to request one opening line each.
     */
    var openWhiteList :ArrayList<ToneBean>? = null
    override fun onBind(intent: Intent?): IBinder?  =null


    /**
     * Cancels the overlay before the service itself is torn down.
     */
    override fun onDestroy() {
        easyWindow?.cancel()
        super.onDestroy()
    }

    /**
     * Order of checks: VIP gate, overlay permission, one-time build, skip if already showing, then
     * show and set the global flag.
     */
    fun floatWindowShow(){
        try {
            // A non-VIP user whose account has isVipKeyboard set gets no window; if there is no
            // current user or account, the !! throws and the empty catch lets the window show
            // anyway.
            if (!UserManager.isVip && UserManager.getCurrentUser()!!.accountBean!!.isVipKeyboard){
                return
            }
        }catch (_:Exception){ }
        // From Android M on, the method returns silently without overlay permission; below M there
        // is no check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(applicationContext)) {
            return
        }

        // The view, its listeners and the window are built once and kept, so later calls only show
        // the existing window.
        if (easyWindow == null) {
            val view = View.inflate(applicationContext, R.layout.float_window, null)
            floatWindowDraggable.view = view
            // The menu (opened by a long press on the floating button) and the action panel are
            // bound once with the window's view.
            initMenuLayout(view)
            initActionLayout(view)
            // The close button collapses everything back to the floating button (mode 0).
            view.findViewById<QMUIRadiusImageView>(R.id.closeBtn).setOnClickListener {
                totalAction(view, 0)
            }
            // A long press opens the menu (mode 1) and returns true to mark the press as handled.
            view.findViewById<View>(R.id.floating).setOnLongClickListener {
                totalAction(view, 1)
                true
            }
            // Starts at the right edge, vertically centred; from Android O the overlay type must
            // be TYPE_APPLICATION_OVERLAY, older versions use TYPE_PHONE.
            easyWindow = EasyWindow<EasyWindow<*>>(MyApplication.application)
                    .setContentView(view)
                    .setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
                    .setWindowType(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        else WindowManager.LayoutParams.TYPE_PHONE
                    )
                    .setDraggable(floatWindowDraggable)
                    .setOnClickListener(R.id.floating) { _: EasyWindow<*>?, _: View? ->
                        onWindowClick(view)
                    }
        }
        // Already showing: return before show() and changeState run a second time.
        if (easyWindow!=null && easyWindow!!.isShowing){
            return
        }
        // The global flag is set only after show(), so other code sees it only once the window is
        // up.
        easyWindow?.show()
        MyApplication.keyboardFloatIsShow = true
        (easyWindow?.draggable as FloatWindowDraggable).changeState()
    }

    /**
     * Taps act only when collapsed, with both actionMode and menuMode false; while the menu or
     * panel is open the tap is ignored.
     */
    private fun onWindowClick(view: View) {
        if (!floatWindowDraggable.actionMode && !floatWindowDraggable.menuMode){
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            val currentSubtype = inputMethodManager.currentInputMethodSubtype
            // If the active input-method subtype uses R.drawable.ic_float_logo as its icon, the
            // application shows its own picker; otherwise KeyboardPickerActivity is launched.
            if (currentSubtype!=null && currentSubtype.iconResId == R.drawable.ic_float_logo){
                MyApplication.application.showKeyboardPicker()
            }else{
                val intent = Intent(this, KeyboardPickerActivity::class.java)
                // NEW_TASK is required when starting an activity from a Service context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }

        }
    }

    /**
     * Binds the three menu buttons; every one of them first leaves the menu through totalAction.
     */
    private fun initMenuLayout(contentView: View) {
        contentView.findViewById<View>(R.id.btn_menu_picker_keyboard).setOnClickListener {
            // Collapses first, then runs the same subtype test as onWindowClick, but here the
            // picker is requested through the "show_keyboard_picker" broadcast.
            totalAction(contentView, 0)
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            val currentSubtype = inputMethodManager.currentInputMethodSubtype
            if (currentSubtype!=null && currentSubtype.iconResId == R.drawable.ic_float_logo){
                sendBroadcast(Intent("show_keyboard_picker"))
            }else{
                val intent = Intent(this, KeyboardPickerActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
        contentView.findViewById<View>(R.id.btn_menu_float).setOnClickListener {
            // Mode 2 opens the action panel; the draggable then refreshes its coordinates for the
            // wider window.
            totalAction(contentView, 2)
            easyWindow?.draggable?.refreshLocationCoordinate()
        }
        contentView.findViewById<View>(R.id.btn_menu_close).setOnClickListener {
            totalAction(contentView, 0)
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED; otherwise it opens this app's details
     * page in system settings, shows a toast and returns false. stream and the opening-line tap
     * both call it before any request.
     */
    internal fun netIsConn() :Boolean{
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (connectivityManager != null) {
            val netInfoAll = connectivityManager.allNetworkInfo
            for (info in netInfoAll) {
                if (info.state == NetworkInfo.State.CONNECTED) {
                    return true
                }
            }
        }
        // The package URI points the settings screen at this app's own details page.
        val packageURI: Uri = Uri.fromParts("package", packageName, null)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        ToastUtil.show("键盘网络受限，请开启心动应答后台运行权限或联系客服")
        return false
    }

    /**
     * Called at panel setup and again from the retry coroutine after each successful response, so
     * listeners and banners are rebuilt each time. Example: if getKeyboardList succeeds first,
     * toneList is set but openWhiteList is still null, so no banners are built; the second success
     * builds both.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun initActionLayout(contentView: View){
        val retry = contentView.findViewById<QMUIButton>(R.id.btn_retry)
        val tipTv = contentView.findViewById<TextView>(R.id.tv_tip)
        retry.setOnClickListener {
            // When logged out the button is labelled as a login action: it collapses the window
            // and starts the login flow instead of loading.
            if (!UserManager.isLogin){
                totalAction(contentView, 0)
                UserManager.floatToLoginActivity(MyApplication.application)
                return@setOnClickListener
            }
            // Switch to the loading state (spinner visible, button hidden) before the requests
            // start.
            tipTv.text = "加载中..."
            retry.visibility = View.GONE
            contentView.findViewById<View>(R.id.loading).visibility = View.VISIBLE
            // Runs on the main scope so views can be updated directly after each suspend call
            // returns.
            MainScope().launch {
                try {
                    val response = RetrofitUtil.apiService.getKeyboardList()
                    // On success the list is stored and the panel rebuilt; on failure the retry UI
                    // comes back, but the second request still runs.
                    if (response.code == BaseResponse.ResponseCode.SUCCESS.code){
                        toneList = response.data
                        contentView.findViewById<LinearLayout>(R.id.retry_layout).visibility = View.GONE
                        initActionLayout(contentView)
                    }else{
                        retry.visibility = View.VISIBLE
                        contentView.findViewById<View>(R.id.loading).visibility = View.GONE
                        contentView.findViewById<LinearLayout>(R.id.retry_layout).visibility = View.VISIBLE
                        tipTv.text = "加载失败，请重试"
                    }
                    // Requested whatever the first result was; its outcome alone decides whether
                    // the retry layout stays visible afterwards.
                    val openWhiteResponse = RetrofitUtil.apiService.getOpenWhiteList(null,null,0)
                    if (openWhiteResponse.code== BaseResponse.ResponseCode.SUCCESS.code){
                        // Null is stored if data or prologue is missing, which keeps the banners
                        // from being built.
                        openWhiteList = openWhiteResponse.data?.prologue?.category
                        contentView.findViewById<LinearLayout>(R.id.retry_layout).visibility = View.GONE
                        initActionLayout(contentView)
                    }else{
                        Log.e("TAG", "initActionLayout: ", )
                        retry.visibility = View.VISIBLE
                        contentView.findViewById<View>(R.id.loading).visibility = View.GONE
                        contentView.findViewById<LinearLayout>(R.id.retry_layout).visibility = View.VISIBLE
                        tipTv.text = "加载失败，请重试"
                    }
                }catch (e : Exception){
                    retry.visibility = View.VISIBLE
                    contentView.findViewById<View>(R.id.loading).visibility = View.GONE
                    e.printStackTrace()
                    contentView.findViewById<LinearLayout>(R.id.retry_layout).visibility = View.VISIBLE
                    tipTv.text = "加载失败，请重试"
                }
            }
        }
        // Retry layout shows if either list is null or empty, or the user is logged out. Example:
        // toneList with 3 items and an empty openWhiteList leaves it visible.
        contentView.findViewById<LinearLayout>(R.id.retry_layout).visibility = if (toneList==null || toneList?.isEmpty() == true || openWhiteList==null || openWhiteList?.isEmpty()== true || !UserManager.isLogin) View.VISIBLE else View.GONE
        // Logged out, the button and tip ask for login; logged in, they show the retry wording.
        if (!UserManager.isLogin){
            retry.text = "登录"
            tipTv.text = "请登录后体验全部功能"
        }else{
            tipTv.text = "加载失败，请重试"
            retry.text = "重试"
        }
        // Both lists must be non-null; empty lists still pass and give zero pages.
        if (toneList !=null  && openWhiteList!=null){
            val viewPager2 = contentView.findViewById<Banner<List<ToneBean>, FloatToneBannerAdapter>>(R.id.view_pager)

            val slicedTones: MutableList<List<ToneBean>> = ArrayList()
            // Ceiling division into pages of six: 14 tones give 14/6 = 2 plus 1 for the remainder
            // of 2, so 3 pages covering [0,6), [6,12) and [12,14).
            val pageCount = toneList!!.size / 6 + if (toneList!!.size % 6 > 0) 1 else 0
            for (i in 0 until pageCount) {
                // min() keeps the last page within the list, so a short last page holds just the
                // remainder.
                val sublist = toneList!!.subList(i * 6, Math.min(i * 6 + 6, toneList!!.size))
                slicedTones.add(sublist)
            }

            val slicedOpenWhites: MutableList<List<ToneBean>> = ArrayList()
            // Same six-per-page slicing for the opening-line categories.
            val openWhitePageCount = openWhiteList!!.size / 6 + if (openWhiteList!!.size % 6 > 0) 1 else 0
            for (i in 0 until openWhitePageCount) {
                val sublist = openWhiteList!!.subList(i * 6, Math.min(i * 6 + 6, openWhiteList!!.size))
                slicedOpenWhites.add(sublist)
            }
            // 1 shows the keyboard layout and 2 the opening-line banner; the value lives only in
            // this call, and the type label's listener toggles it.
            var currentType = 1
            val viewPager2_hi = contentView.findViewById<Banner<List<ToneBean>, FloatToneBannerAdapter>>(R.id.hi_view_pager)
            val keyboard_layout = contentView.findViewById<LinearLayout>(R.id.keyboard_layout)
            val tv_type = contentView.findViewById<TextView>(R.id.tv_type)
            val tv_content = contentView.findViewById<TextView>(R.id.tv_text)
            val btn_paste = contentView.findViewById<QMUIButton>(R.id.btn_paste)
            val tv_result = contentView.findViewById<TextView>(R.id.tv_result)
            val scrollView = contentView.findViewById<ScrollView>(R.id.scrollView)

            tv_type.setOnClickListener {
                // Flips between 1 and 2, then updates visibility and labels to match.
                currentType = if (currentType==1) 2 else 1
                changeLayout(currentType, viewPager2_hi, keyboard_layout, tv_type, contentView.findViewById(R.id.tv_name))
            }
            // Paste re-reads the clipboard into the text box on demand.
            btn_paste.setOnClickListener {
                // Current flags are saved so they can be put back after the read.
                val flag = easyWindow?.windowParams?.flags
                // Read the clipboard while the window is briefly untouchable, then restore its flags
                easyWindow?.setWindowFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                // After 100 ms the clipboard text goes into the box and the saved flags are
                // restored, or 0 if the window had no params.
                tv_content.postDelayed({
                    tv_content.text = ClipboardUtil.getClipboardText(tv_content.context)
                    easyWindow?.setWindowFlags(flag?:0)
                }, 100)
            }
            // The same clipboard read runs once while the panel is built, so the text box starts
            // pre-filled.
            val flag = easyWindow?.windowParams?.flags
            easyWindow?.setWindowFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            tv_content.postDelayed({
               tv_content.text = ClipboardUtil.getClipboardText(tv_content.context)
                easyWindow?.setWindowFlags(flag?:0)
            }, 100)

            // Tone banner: on each early exit the shared currentPos is reset to -1 and receive to
            // false, so no item stays marked as selected.
            val pagerAdapter = FloatToneBannerAdapter(slicedTones,{index, tg_adapter->
                try {
                    // Same VIP gate as floatWindowShow, but here it opens MainActivity with
                    // fromFloat and showVipKeyboard extras.
                    if (!UserManager.isVip && UserManager.getCurrentUser()!!.accountBean!!.isVipKeyboard){
                        FloatToneBannerAdapter.currentPos = -1
                        FloatToneBannerAdapter.receive = false
                        val intent = Intent(MyApplication.application, MainActivity::class.java)
                        intent.putExtra("fromFloat", true)
                        intent.putExtra("showVipKeyboard", true)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        return@FloatToneBannerAdapter
                    }
                }catch (_:Exception){ }
                // Empty pasted text: reset the selection, refresh the adapter and ask the user to
                // paste first.
                if (tv_content.text.toString().isEmpty()){
                    FloatToneBannerAdapter.currentPos = -1
                    FloatToneBannerAdapter.receive = false
                    tg_adapter.notifyDataSetChanged()
                    ToastUtil.show("请粘贴TA的对话")
                    return@FloatToneBannerAdapter
                }
                // A missing user, account or state becomes -1, which sends the user to
                // EmotionSelectActivity first.
                val  emotional = UserManager.getCurrentUser()?.accountBean?.emotionalState?:-1
                if (emotional<0){
                    FloatToneBannerAdapter.currentPos = -1
                    FloatToneBannerAdapter.receive = false
                    val intent = Intent(MyApplication.application,EmotionSelectActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    return@FloatToneBannerAdapter
                }
                // Clear the previous answer and show the scroll area before streaming starts.
                tv_result.text = ""
                scrollView.visibility = View.VISIBLE
                // Callback arguments are (text, size, code): size > 0 is a chunk, appended with a
                // 200 px scroll; otherwise the stream has ended, and code -1 means normal
                // completion while any other code shows text as the result.
                stream(tv_content.text.toString(), toneList!![index].id){text,size, code->
                    if (size>0){
                        tv_result.text = tv_result.text.toString()+text
                        scrollView.scrollBy(0, 200);
                    }else{
                        if (code == -1){
                            ClipboardUtil.copyToClipboard(MyApplication.application,tv_result.text.toString(), false)
                            ToastUtil.show("完成，复制成功")
                        }else{
                            tv_result.text = text
                            // 10001 and 10002 also collapse the window and open MainActivity; only
                            // 10002 adds the showVipKeyboard extra.
                            if (code==10001 || code==10002){
                                totalAction(contentView, 0)
                                val intent = Intent(MyApplication.application,MainActivity::class.java)
                                intent.putExtra("fromFloat", true)
                                if (code==10002){
                                    intent.putExtra("showVipKeyboard", true)
                                }
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intent)
                            }
                        }
                        // Every finish, whether success or error, clears the selection so the item
                        // can be tapped again.
                        FloatToneBannerAdapter.currentPos = -1
                        FloatToneBannerAdapter.receive = false
                        tg_adapter.notifyDataSetChanged()
                    }
                }
            }, 6)

            // Opening-line banner: unlike the tone banner, there is no pasted-text check, and one
            // request per tap replaces the stream.
            val pagerAdapter_hi = FloatToneBannerAdapter(slicedOpenWhites,{index, tg_adapter ->
                try {
                    if (!UserManager.isVip && UserManager.getCurrentUser()!!.accountBean!!.isVipKeyboard){
                        FloatToneBannerAdapter.currentPos = -1
                        FloatToneBannerAdapter.receive = false
                        val intent = Intent(MyApplication.application, MainActivity::class.java)
                        intent.putExtra("fromFloat", true)
                        intent.putExtra("showVipKeyboard", true)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        return@FloatToneBannerAdapter
                    }
                }catch (_:Exception){ }
                val  emotional = UserManager.getCurrentUser()?.accountBean?.emotionalState?:-1
                if (emotional<0){
                    FloatToneBannerAdapter.currentPos = -1
                    FloatToneBannerAdapter.receive = false
                    val intent = Intent(MyApplication.application,EmotionSelectActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    return@FloatToneBannerAdapter
                }
                tv_result.text = ""
                scrollView.visibility = View.VISIBLE
                // netIsConn runs on the main thread here; when it fails, the return comes before
                // the try block, so the finally reset does not run on that path.
                MainScope().async {
                    if (!netIsConn()){
                        tv_result.text = "键盘网络受限，请开启心动应答后台运行权限或联系客服"
                        return@async
                    }
                    try {
                        // Requests with the tapped category's id; success needs a non-empty
                        // cur_category_data, and only its first label is shown and copied.
                        val openWhiteResponse = RetrofitUtil.apiService.getOpenWhiteList(openWhiteList!![index].id,null,0)
                        if (openWhiteResponse.code== BaseResponse.ResponseCode.SUCCESS.code && (openWhiteResponse.data?.prologue?.cur_category_data?.size?:0)>0){
                            tv_result.text = openWhiteResponse.data?.prologue?.cur_category_data?.get(0)?.label
                            ClipboardUtil.copyToClipboard(MyApplication.application,tv_result.text.toString(), false)
                            ToastUtil.show("完成，复制成功")
                        }else if (openWhiteResponse.code==10001 || openWhiteResponse.code==10002){
                            totalAction(contentView, 0)
                            tv_result.text = openWhiteResponse.message
                            val intent = Intent(MyApplication.application,MainActivity::class.java)
                            intent.putExtra("fromFloat", true)
                            if (openWhiteResponse.code==10002){
                                intent.putExtra("showVipKeyboard", true)
                            }
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        }else{
                            tv_result.text = openWhiteResponse.message
                            ToastUtil.show(openWhiteResponse.message)
                        }
                    }catch (e : Exception){
                        e.printStackTrace()
                    }finally {
                        FloatToneBannerAdapter.currentPos = -1
                        FloatToneBannerAdapter.receive = false
                        tg_adapter.notifyDataSetChanged()
                    }
                }
            },6)
            // Both banners get their adapter and a rectangle page indicator.
            viewPager2_hi.setAdapter(pagerAdapter_hi).setIndicator(RectangleIndicator(viewPager2_hi.context))
            viewPager2.setAdapter(pagerAdapter).setIndicator(RectangleIndicator(viewPager2.context))
        }
    }

    /**
     * Type 1 shows the keyboard layout and type 2 the opening-line banner; typeTv names the other
     * mode, which a tap switches to, while nameTv names the current one.
     */
    @SuppressLint("SetTextI18n")
    private fun changeLayout(
        currentType: Int,
        hiViewPager: Banner<*, *>,
        keyboardLayout: LinearLayout,
        typeTv: TextView,
        nameTv: TextView
    ) {
        hiViewPager.visibility = if (currentType==2) View.VISIBLE else View.GONE
        keyboardLayout.visibility = if (currentType==1) View.VISIBLE else View.GONE
        typeTv.text = if (currentType==1) "开场白" else "追爱键盘"
        // Replaces only the start drawable, sized to its intrinsic bounds as setCompoundDrawables
        // requires, and keeps the existing end drawable at index 2.
        typeTv.setCompoundDrawables(resources.getDrawable(if (currentType==1) R.drawable.ic_float_type_hi else R.drawable.ic_float_type_keybrod).apply { setBounds(0,0,intrinsicWidth,intrinsicHeight)}, null, typeTv.compoundDrawables[2], null)
        nameTv.text = if (currentType==1) "心动应答·追爱键盘" else "心动应答·开场白"
    }

    /**
     * Callback outcomes: chunk (text, size > 0, 0); completion ("", -1, -1); error body (message,
     * -1, code); parse failure (-2, -2); exception or no network (-1, -2).
     */
    fun stream(msg: String, modalId: Int, onSuccess: ((String, Int, Int) -> Unit)) {
        // With no network the message is delivered on the main scope and no request is made.
        if (!netIsConn()){
            MainScope().launch {
                onSuccess("键盘网络受限，请开启心动应答后台运行权限或联系客服",-1,-2)
            }
            return
        }
        // Blocking reads run on the IO dispatcher; every callback is sent back through a new
        // main-scope launch.
        MainScope().async(Dispatchers.IO) {
            try {
                val keyboardChatResponse = RetrofitUtil.streamApiService.keyboardChatStream(
                    msg, modalId, "")
                // If the body is null, the block is skipped and no callback is made at all.
                keyboardChatResponse.body()?.let {responseBody ->
                    var lastMills = 0L
                    var errorString = ""
                    while (true) {
                        // Poll the stream at most every 100 ms
                        if (System.currentTimeMillis() - lastMills < 100) {
                            continue
                        }
                        lastMills = System.currentTimeMillis()
                        // Each read takes at most 9999 chars.
                        val charArray = CharArray(9999)
                        val size = responseBody.charStream().read(charArray)
                        // A read of -1 marks the end of the stream.
                        if (size == -1) break
                        // Only the first size chars are real data; the rest of the buffer is
                        // ignored.
                        val str = charArray.toList().subList(0, size).joinToString("")
                        // A JSON chunk with a "code" key stops reading and is kept whole as a
                        // BaseResponse error body. Once that happens the chunk is never passed on
                        // as answer text.
                        if (str.trimStart().startsWith("{") && str.contains("\"code\"")){
                            errorString = str
                            break
                        }
                        MainScope().launch {
                            // The chunk is trimmed before delivery, while size stays the raw count
                            // that callers test against zero.
                            onSuccess(str.trim(), size, 0)
                        }
                    }
                    // A captured error chunk decides between the error callback and the normal
                    // completion signal.
                    if (errorString.isNotEmpty()){
                        MainScope().launch {
                            try {
                                // The chunk is parsed as a BaseResponse, so its message and code
                                // reach the callback; a parse failure falls back to the retry text
                                // with size -2.
                                val errorBean = Gson().fromJson(errorString,BaseResponse::class.java)
                                onSuccess(errorBean.message, -1, errorBean.code)
                            }catch (e : Exception){
                                e.printStackTrace()
                                onSuccess("回答失败,请重试", -2, -2)
                            }
                        }
                    }
                    else{
                        MainScope().launch {
                            onSuccess("", -1, -1)
                        }
                    }
                }
                // Normal exit once the body has been read to its end or to an error chunk.
                return@async
            } catch (e: Exception) {
                e.printStackTrace()
                MainScope().launch {
                    onSuccess("回答失败,请重试", -1, -2)
                }
            } finally {
            }
        }
    }

    // mode 0: collapse to the floating button, 1: show the menu, otherwise: show the action panel
    internal fun totalAction(contentView: View, mode:Int){
        // All three modes look up the same views and differ only in visibility, width and the two
        // draggable flags.
        val actionLayout = contentView.findViewById<CardView>(R.id.layout_action)
        val menuLayout = contentView.findViewById<RelativeLayout>(R.id.layout_menu)
        val exitIv = contentView.findViewById<QMUIRadiusImageView>(R.id.closeBtn)
        val floating = contentView.findViewById<QMUIRelativeLayout>(R.id.floating)
        val float_menu = menuLayout.findViewById<View>(R.id.btn_menu_float)
        val keyboard_change_menu = menuLayout.findViewById<View>(R.id.btn_menu_picker_keyboard)
        val close_menu = menuLayout.findViewById<View>(R.id.btn_menu_close)
        when(mode){
            0->{
                // Mode 0 clears both flags, hides the panel, close button and menu, and shrinks
                // the window to wrap its content. After 30 ms it shows the button and restores the
                // saved position, then postUpdate applies the changes.
                floatWindowDraggable.actionMode = false
                floatWindowDraggable.menuMode = false
                actionLayout.visibility = View.GONE
                exitIv.visibility = View.GONE
                menuLayout.visibility = View.GONE
                float_menu.visibility = View.INVISIBLE
                keyboard_change_menu.visibility = View.INVISIBLE
                easyWindow?.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                easyWindow?.postDelayed(Runnable {
                    floating.visibility = View.VISIBLE
                    floatWindowDraggable.recoverWindowXY();
                }, 30)
                easyWindow?.postUpdate()
            }
            1->{
                // The position is saved before expanding so that mode 0 can put the button back
                // where it was.
                floatWindowDraggable.recordWindowXY()
                floatWindowDraggable.actionMode = false
                floatWindowDraggable.menuMode = true
                menuLayout.visibility = View.VISIBLE
                val transAni1 = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 1F, TranslateAnimation.RELATIVE_TO_SELF, 0F,
                        TranslateAnimation.RELATIVE_TO_SELF, 0F, TranslateAnimation.RELATIVE_TO_SELF, 0F);
                // Slides from one own height above down into place over 300 ms; both menu items
                // share this one animation.
                val  transAni = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0F, TranslateAnimation.RELATIVE_TO_SELF, 0F,
                    TranslateAnimation.RELATIVE_TO_SELF, -1F, TranslateAnimation.RELATIVE_TO_SELF, 0F);
                transAni.setDuration(300);

                // Posting lets each item turn visible and animate after the current layout change.
                keyboard_change_menu.postDelayed({
                    keyboard_change_menu.visibility = View.VISIBLE
                    keyboard_change_menu.startAnimation(transAni)
                }, 1)
                float_menu.postDelayed({
                    float_menu.visibility = View.VISIBLE
                    float_menu.startAnimation(transAni)
                }, 1)
                actionLayout.visibility = View.GONE
                exitIv.visibility = View.GONE
                floating.visibility = View.GONE
                easyWindow?.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
            }else->{
                // Action mode saves the position, sets actionMode and widens the window to
                // MATCH_PARENT for the panel.
                floatWindowDraggable.recordWindowXY()
                floatWindowDraggable.actionMode = true
                floatWindowDraggable.menuMode = false
                exitIv.visibility = View.VISIBLE
                actionLayout.visibility = View.VISIBLE
                floating.visibility = View.GONE
                menuLayout.visibility = View.GONE
                float_menu.visibility = View.INVISIBLE
                keyboard_change_menu.visibility = View.INVISIBLE
                easyWindow?.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                // Posting lets the panel be measured after turning visible, so measuredWidth is
                // non-zero when passed to the horizontal animation.
                actionLayout.postDelayed(Runnable {
                    floatWindowDraggable.startHorizontalAnimation(actionLayout.measuredWidth)
                }, 1)
            }
        }
    }

    /**
     * Builds an ongoing notification that opens MainActivity and promotes the service with
     * notification id 1. From Android O the channel is created first, with high importance, no
     * lights or badge, and hidden on the lock screen.
     */
    private fun startForeground() {
        val pendingIntent = Intent(this@MyFloatWindowService, MainActivity::class.java).let { notificationIntent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android S a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
                // passed there.
                PendingIntent.getActivity(this@MyFloatWindowService, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getActivity(this@MyFloatWindowService, 0, notificationIntent, 0)
            }
        }
        val builder = NotificationCompat.Builder(this, NOTIF_CHANNEL_ID)
                .setOngoing(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("追爱键盘已启动")
                .setSound(null)
                .setChannelId(NOTIF_CHANNEL_ID)
                .setContentIntent(pendingIntent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                    NotificationChannel(NOTIF_CHANNEL_ID, "追爱键盘", NotificationManager.IMPORTANCE_HIGH).apply {
                        enableLights(false)
                        setShowBadge(false)
                        lockscreenVisibility = Notification.VISIBILITY_SECRET
                    }
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
            builder.setChannelId(NOTIF_CHANNEL_ID)
        }
        startForeground(1, builder.build())
    }
}
