/*
 * Sets up the process-wide application object. The init block registers the default
 * pull-to-refresh header. onCreate then starts Koin with the view-model module, initializes the
 * tools that need no consent, and installs a crash handler that chains to the earlier default.
 * Only when privacy consent has been stored does it start push, analytics, one-key login, the user
 * manager and the OAID lookup. The companion object gives the rest of the app the instance and
 * shared flags. The class also owns one overlay window: floatWindowShow builds it lazily and
 * reuses it, and hideWindowShow cancels it.
 */
package com.bradevel.loveknow

import android.app.Application
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface

import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.window.EasyWindow
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.bradevel.loveknow.utils.ActivityLifecycleUtil
import com.bradevel.loveknow.utils.AppDatabaseUtil
import com.bradevel.loveknow.utils.ChannelHelper
import com.bradevel.loveknow.utils.FloatWindowDraggable
import com.bradevel.loveknow.utils.MMKVUtil
import com.bradevel.loveknow.utils.OneKeyLoginHelper
import com.bradevel.loveknow.utils.OtherUtils
import com.bradevel.loveknow.utils.SkinManager
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.TrackingHelper
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.base.IView
import com.bradevel.loveknow.viewmodel.ChatViewModel
import com.bradevel.loveknow.viewmodel.HomeViewModel
import com.bradevel.loveknow.viewmodel.UserInfoViewModel
import com.bradevel.loveknow.viewmodel.VipBuyViewModel
import com.umeng.commonsdk.UMConfigure

import java.util.UUID
import kotlin.system.exitProcess

import me.jessyan.autosize.AutoSizeConfig
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

class MyApplication : Application() {

    companion object {

        /**
         * Assigned at the start of onCreate; reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var application: MyApplication

        var keyboardFloatIsShow = false

        /**
         * Starts as an empty string and is overwritten by whatever the OAID callback delivers,
         * which may be null or empty.
         */
        var oaId: String? = ""
    }

    /**
     * Built on the first floatWindowShow that has overlay permission and never cleared, so later
     * calls show or cancel the same window.
     */
    private var easyWindow: EasyWindow<*>? = null

    /**
     * Runs when the Application instance is constructed, before onCreate, so the header creator is
     * registered before any activity can build a SmartRefreshLayout.
     */
    init {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setEnableHeaderTranslationContent(false)
            // The same color is passed three times, so the spinner uses a single color.
            MaterialHeader(context).setColorSchemeResources(
                R.color.primary_boy,
                R.color.primary_boy,
                R.color.primary_boy
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        // Koin serves the view models that screens get with `by viewModel { parametersOf(this) }`.
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                androidContext(this@MyApplication)
                modules(viewModelModule)
            }
        }
        // Collection is switched off before consent is known; only the consent branch below
        // switches it back on.
        JCollectionAuth.setAuth(this@MyApplication,false)
        ToastUtil.init(this)
        ARouter.init(this)
        MMKVUtil.init(this)
        // Layouts are scaled against screen width, and the system font scale is ignored when
        // sizing.
        AutoSizeConfig.getInstance().apply {
            isBaseOnWidth = true
            isExcludeFontScale = true
        }
        SkinManager.init(this)
        ActivityLifecycleUtil.register()
        AppDatabaseUtil.init(this)
        // Only preInit runs without consent; the full UMConfigure.init waits for the consent
        // branch.
        UMConfigure.preInit(this,"YOUR_UMENG_APP_KEY",ChannelHelper.channelName)
        // The handler is constructed before the setter runs, so its previousHandler captures the
        // default that was installed before this line, not itself.
        Thread.setDefaultUncaughtExceptionHandler(MyUncaughtExceptionHandler())

        // Everything in this block needs consent stored by MMKVUtil; without it, none of these
        // SDKs start at launch.
        if (MMKVUtil.privacyPolicyAgree()) {
            TrackingHelper.init("")
            JPushInterface.init(this@MyApplication)
            JCollectionAuth.setAuth(this@MyApplication,true)
            OtherUtils.init(application)
            OneKeyLoginHelper.INSTANCE.init()
            OneKeyLoginHelper.INSTANCE.accelerateLoginPage()
            UserManager.init()
            UMConfigure.init(this@MyApplication,"YOUR_UMENG_APP_KEY",ChannelHelper.channelName,UMConfigure.DEVICE_TYPE_PHONE,"")
            // If the OAID is null or empty, a random UUID is stored once as a fallback identifier;
            // an existing UUID is never overwritten.
            UMConfigure.getOaid(this@MyApplication){oaid ->
                oaId = oaid
                oaid?.let {
                    if(it.isNotEmpty()) {
                        MMKVUtil.saveOaId(it)
                    }
                }
                if(oaid == null || oaid.isEmpty()){
                    if(MMKVUtil.getUUID().isNullOrEmpty()){
                        val uuid: String = UUID.randomUUID().toString()
                        MMKVUtil.saveUUID(uuid)
                    }
                }
            }
        }

    }

    //显示键盘的方法
    fun showKeyboardPicker() {
        val inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showInputMethodPicker()
    }

    //显示悬浮按钮
    fun floatWindowShow() {
        // Without overlay permission on API 23 and up, the method returns without creating or
        // showing anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(applicationContext)) {
            return
        }
        if (easyWindow == null) {
            val view: View = View.inflate(
                applicationContext, R.layout.float_window, null
            )
            //自定义的view，通过id去设置点击该控件的功能
            var floatWindowDraggable = FloatWindowDraggable(0)

            // Uses TYPE_APPLICATION_OVERLAY from API 26 and TYPE_PHONE below it;
            // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach whatever lies beneath.
            easyWindow = EasyWindow<EasyWindow<*>>(application)
                .setContentView(view)
                .setGravity(Gravity.CENTER_VERTICAL + Gravity.END)
                .setWindowType(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    else WindowManager.LayoutParams.TYPE_PHONE
                )
                .setWindowFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                .setDraggable(floatWindowDraggable)
                .setOnClickListener(R.id.floating) { _, _ ->
                    // 点击后切换长度
                    easyWindow?.setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                }
        }
        // Returning here keeps a visible window from being shown again and stops its draggable
        // state from being changed a second time.
        if (easyWindow != null && easyWindow!!.isShowing) {
            return
        }
        //展示隐藏的悬浮窗
        easyWindow?.show()
        (easyWindow?.draggable as FloatWindowDraggable).changeState()
    }

    //隐藏悬浮窗
    fun hideWindowShow() {
        // cancel does not clear easyWindow, so the next floatWindowShow reuses this same window
        // and its click listener.
        easyWindow?.cancel()
    }

    /**
     * Prints the stack trace, then delegates to the handler that was the default when this object
     * was built; if there was none, it kills its own process and exits with status 10.
     */
    class MyUncaughtExceptionHandler : Thread.UncaughtExceptionHandler {

        private val previousHandler: Thread.UncaughtExceptionHandler? =
            Thread.getDefaultUncaughtExceptionHandler()

        override fun uncaughtException(t: Thread, e: Throwable) {
            e.printStackTrace()
            if (previousHandler != null) {
                previousHandler.uncaughtException(t, e)
            } else {
                Process.killProcess(Process.myPid())
                exitProcess(10)
            }
        }
    }
}

/**
 * The view models ChatActivity, PurchasingActivity and HomeFragment take from Koin; each gets the
 * screen that asks for it as its IView.
 */
private val viewModelModule = module {
    // Each factory destructures its first injected parameter as an IView, so a request made
    // without parametersOf cannot be resolved.
    viewModel { (view: IView) -> ChatViewModel(view) }
    viewModel { (view: IView) -> UserInfoViewModel(view) }
    viewModel { (view: IView) -> VipBuyViewModel(view) }
    viewModel { (view: IView) -> HomeViewModel(view) }
}
