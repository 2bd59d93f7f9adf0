/*
 * Hosts an in-app WebView opened through ARouter with "url" and "title" extras. It hardens the
 * WebView settings, then loads the URL; pages that WebSecurity.isTrustedPage accepts also get a
 * login token and keyboard-state query parameters. Every navigation callback updates pageUrl and
 * calls syncBridge, so the "Android" JS interface stays attached only while the current URL is
 * trusted. Each bridge method checks pageUrl again before acting. The bridge and the activity
 * share two flags: interceptBack, which is set by callbackMeta and read on back press, and
 * isToFloatSetting, which is set before opening overlay settings and consumed in onResume.
 */
package com.bradevel.loveknow.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.MyApplication
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.databinding.ActivityWebBinding
import com.bradevel.loveknow.service.MyFloatWindowService
import com.bradevel.loveknow.utils.JumpPermissionManagement
import com.bradevel.loveknow.utils.RoutePath
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.utils.WebSecurity
import java.util.Locale

/**
 * 内置 WebView。
 * 安全措施：
 *  - JS 桥仅在受信任页面注入，离开受信页面即移除。
 *  - webSettings 收紧：关闭文件/内容访问、不保存表单、禁地理位置、禁跨源文件访问。
 *  - 业务 JS 接口末端加 [WebSecurity.isTrustedPage] 守卫。
 *  - 关闭调试；非 http(s) 链接仅放行安全外部 scheme。
 */
@Route(path = RoutePath.Web)
class WebActivity : BaseActivity() {

    /**
     * Lateinit and assigned only in getRootView, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityWebBinding
    /**
     * Cleared on every onPageStarted and set only by callbackMeta, so a page's request to handle
     * back never carries over to the next page.
     */
    var interceptBack = false
    /**
     * Set just before opening the overlay-permission screen and cleared in the next onResume, so
     * window.toPermission runs once per trip to settings.
     */
    var isToFloatSetting = false
    /**
     * Tracks whether the interface is currently added, so that syncBridge adds or removes it only
     * when trust changes.
     */
    private var bridgeAttached = false
    /**
     * Written by the WebViewClient callbacks and read inside bridge methods, which WebView invokes
     * on its own background thread rather than the UI thread.
     */
    @Volatile
    private var pageUrl: String? = null

    override fun getRootView(): View {
        binding = ActivityWebBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * A null or empty title makes onPageFinished show the page's own <title> instead.
     */
    override fun getPageTitle(): String? = intent.getStringExtra("title")

    companion object {
        private const val JS_BRIDGE_NAME = "Android"
        // Finds the element with id lzd and passes its content attribute (an empty string when
        // absent) to callbackMeta, but only when window.Android exists; any script error is
        // swallowed.
        private const val JS_READ_META =
            "(function(){try{var e=document.getElementById('lzd');if(e&&window.Android){window.Android.callbackMeta(e.getAttribute('content')||'')}}catch(err){}})()"
        // Every class name passed to toNativePage must start with this prefix.
        private const val NATIVE_PAGE_PREFIX = "com.bradevel.loveknow."
        private const val OPEN_LINK_OUTSIDE = false

        // Sends neither isFullScreen nor isInner, so the target opens with the top bar shown and
        // isInner defaulting to true.
        fun toThis(url: String, title: String? = null) {
            ARouter.getInstance().build("/app/web")
                .withString("url", url)
                .withString("title", title) // 顶部标题
                .navigation()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        // ---- WebView 基础 ----
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.loadWithOverviewMode = true

        // ---- 安全加固 ----
        binding.webView.settings.apply {
            allowFileAccess = false
            allowContentAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            // 不持久化表单，降低本地痕迹
            saveFormData = false
            setGeolocationEnabled(false)
            // 媒体需手势，防后台自动播放
            mediaPlaybackRequiresUserGesture = true
            // 不混合明文资源（https 页面内的 http 子资源）
            mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
            // Safe Browsing can only be switched on from API 26.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                safeBrowsingEnabled = true
            }
        }
        // ua
        binding.webView.settings.userAgentString =
            binding.webView.settings.userAgentString + " " + android.os.Build.MANUFACTURER.lowercase(Locale.getDefault())
        // 关闭调试
        android.webkit.WebView.setWebContentsDebuggingEnabled(false)
        Log.e(TAG, "initView: " + binding.webView.settings.userAgentString)
        // 全屏
        if (intent.getBooleanExtra("isFullScreen", false)) {
            // Hiding the bar and dropping fitsSystemWindows lets the page draw under the system
            // bars.
            binding.topBar.root.visibility = View.GONE
            binding.root.fitsSystemWindows = false
        }
        // 加载页
        binding.webView.webViewClient = object : WebViewClient() {
            // Records the new URL and resets interceptBack before syncing the bridge for this
            // page.
            override fun onPageStarted(view: WebView?, url: String, favicon: android.graphics.Bitmap?) {
                super.onPageStarted(view, url, favicon)
                pageUrl = url
                interceptBack = false
                syncBridge(url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A request without a URL is cancelled by returning true.
                val uri = request?.url ?: return true
                val scheme = uri.scheme?.lowercase()
                return when {
                    // The base WebViewClient returns false here, so the WebView loads the trusted
                    // URL itself after the bridge is attached.
                    WebSecurity.isTrustedPage(uri.toString()) -> {
                        // 受信站内导航，同步 JS 桥
                        syncBridge(uri.toString())
                        super.shouldOverrideUrlLoading(view, request)
                    }

                    // Untrusted web pages still load in place, but syncBridge strips the bridge
                    // first.
                    scheme == "http" || scheme == "https" -> {
                        // 非受信站点在本页内加载，同步时移除 JS 桥
                        syncBridge(uri.toString())
                        super.shouldOverrideUrlLoading(view, request)
                    }

                    else -> {
                        // Other schemes never load in the WebView. A scheme that
                        // isAllowedExternalScheme accepts goes to an ACTION_VIEW intent, and any
                        // other is silently dropped.
                        if (WebSecurity.isAllowedExternalScheme(uri.toString()))
                            openOutside(uri, false)
                        true
                    }
                }
            }

            override fun onPageFinished(view: WebView?, url: String) {
                super.onPageFinished(view, url)
                pageUrl = url
                // 仅受信页面回读 lzd
                if (WebSecurity.isTrustedPage(url) && view != null) {
                    view.evaluateJavascript(JS_READ_META, null)
                }
                // 顶部标题：路由未传 title 时，默认使用当前网页 <title>
                if (intent.getStringExtra("title").isNullOrEmpty()) {
                    binding.topBar.pageTitleTv.text = view?.title
                }
                // Pairs with showLoading below: the loading state stays up until the first page
                // finishes.
                binding.stateView.showContent()
            }
        }
        binding.stateView.showLoading()
        binding.webView.webChromeClient = object : WebChromeClient() {
        }

        val rawUrl = intent.getStringExtra("url")
        // An empty URL, or one that isLoadableUrl rejects, ends in about:blank plus the empty
        // state.
        if (!rawUrl.isNullOrEmpty() && WebSecurity.isLoadableUrl(rawUrl)) {
            var url: String = rawUrl
            // 受信内部页面附带登录 token 及键盘状态参数
            if (intent.getBooleanExtra("isInner", true) && WebSecurity.isTrustedPage(rawUrl)) {
                UserManager.currentUser?.let {
                    url += if (url.contains("?")) "&" else "?"
                    url += "token=${it.accessToken}&floatIsShow=${MyApplication.keyboardFloatIsShow}" +
                            "&isVipKeyboard=${if (it.accountBean!!.isVipKeyboard && !UserManager.isVip()) 1 else 0}"
                }
            }
            Log.e(TAG, "initView: $rawUrl")
            // Added JS interfaces only become visible from the next load, so the bridge is
            // attached before loadUrl to reach the first page.
            pageUrl = url
            syncBridge(url)
            binding.webView.loadUrl(url)
        } else {
            binding.webView.loadUrl("about:blank")
            binding.stateView.showEmpty()
        }
    }

    override fun onBackPressed() {
        // The trust check uses the WebView's live URL, so an untrusted page can't hijack back even
        // if interceptBack is stale.
        if (interceptBack && WebSecurity.isTrustedPage(binding.webView.url)) {
            binding.webView.evaluateJavascript("window.back && window.back();", null)
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the one keyboardPay and startPay pass to navigation. Result 88 from
        // that screen asks the page to refresh.
        if (requestCode == 1 && resultCode == 88) {
            binding.webView.evaluateJavascript("window.refresh && window.refresh();", null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Without overlay permission, the shared flag is cleared and the float service is not
        // started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(applicationContext)) {
            MyApplication.keyboardFloatIsShow = false
            return
        }
        MyApplication.keyboardFloatIsShow = true
        if (isToFloatSetting) {
            isToFloatSetting = false
            binding.webView.evaluateJavascript("window.toPermission && window.toPermission();", null)
        }
        // Runs on every resume once the permission is held, not just after returning from
        // settings.
        startService(Intent(this, MyFloatWindowService::class.java))
    }

    override fun onDestroy() {
        // The WebView is stopped, stripped of the bridge, detached and destroyed in that order.
        // Any throwable is swallowed so super.onDestroy still runs.
        try {
            binding.webView.apply {
                stopLoading()
                removeJavascriptInterface(JS_BRIDGE_NAME)
                clearHistory()
                (parent as? android.view.ViewGroup)?.removeView(this)
                destroy()
            }
        } catch (_: Throwable) {
        }
        bridgeAttached = false
        super.onDestroy()
    }

    /**
     * 仅向受信页面注入 JS 桥，离开受信页面即移除。
     */
    private fun syncBridge(url: String?) {
        // Only a change in trust triggers add or remove. Repeated calls for the same trust state
        // do nothing.
        val trusted = WebSecurity.isTrustedPage(url)
        when {
            trusted && !bridgeAttached -> {
                binding.webView.addJavascriptInterface(jsBridge, JS_BRIDGE_NAME)
                bridgeAttached = true
            }

            !trusted && bridgeAttached -> {
                binding.webView.removeJavascriptInterface(JS_BRIDGE_NAME)
                bridgeAttached = false
            }
        }
    }

    private fun openOutside(uri: Uri, finishAfter: Boolean) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // FLAG_ACTIVITY_NEW_TASK opens the target app in its own task. If no app can handle
            // the URI, the thrown exception becomes a toast.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            if (finishAfter) finish()
        } catch (e: Exception) {
            ToastUtil.show("未安装可打开该链接的应用")
            e.printStackTrace()
        }
    }

    /**
     * Lazy, so a single interface instance is reused across every attach and detach on this
     * activity.
     */
    private val jsBridge by lazy { MyJsInterface(this) }

    inner class MyJsInterface(private val webActivity: WebActivity) {
        private val TAG = WebActivity::class.java.name

        /** 运行时再校验当前页是否仍受信；不受信直接拒绝执行 */
        private fun trusted() = WebSecurity.isTrustedPage(webActivity.pageUrl)

        @android.webkit.JavascriptInterface
        fun callbackMeta(metaContent: String) {
            // Only the exact content "lzd" opts the page into handling back through window.back.
            // Any other value, including an empty one, leaves interceptBack false.
            if (!trusted()) return
            if (metaContent == "lzd") {
                interceptBack = true
            }
        }

        @android.webkit.JavascriptInterface
        fun finishPage() {
            if (!trusted()) return
            webActivity.finish()
        }

        @android.webkit.JavascriptInterface
        fun back() {
            if (!trusted()) return
            // Delegates to finishPage, which repeats the trust check before finishing.
            finishPage()
        }

        @android.webkit.JavascriptInterface
        fun goFloatSetting() {
            if (!trusted()) return
            // Opens the overlay-permission screen for this package. The flag lets onResume notify
            // the page when the user returns.
            val intent = Intent().apply {
                action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION
                data = Uri.fromParts("package", packageName, null)
            }
            isToFloatSetting = true
            startActivity(intent)
        }

        @android.webkit.JavascriptInterface
        fun addKeyboard() {
            if (!trusted()) return
            // Behaves exactly like goFloatSetting.
            goFloatSetting()
        }

        // 跳转app 页面
        @android.webkit.JavascriptInterface
        fun toNativePage(activityName: String) {
            if (!trusted()) return
            try {
                // 插件入口：只允许本应用内页面，防任意类名加载/启动。
                if (!activityName.startsWith(NATIVE_PAGE_PREFIX)) {
                    Log.e(TAG, "toNativePage denied, not app page: $activityName")
                    return
                }
                val clazz = Class.forName(activityName)
                if (!Activity::class.java.isAssignableFrom(clazz)) {
                    Log.e(TAG, "toNativePage denied, not an Activity: $activityName")
                    return
                }
                // 仅允许已在 AndroidManifest 声明的 Activity; 防止任意 Activity 跳转导致异常
                val componentName = android.content.ComponentName(webActivity, clazz)
                if (packageManager.resolveActivity(Intent().setComponent(componentName), 0) == null) {
                    Log.e(TAG, "toNativePage denied, not declared in manifest: $activityName")
                    return
                }
                val intent = Intent(webActivity, clazz)
                webActivity.startActivity(intent)
                webActivity.finish()
            } catch (e: Exception) {
                ToastUtil.show("跳转失败")
                e.printStackTrace()
            }
        }

        @android.webkit.JavascriptInterface
        fun toPrivate() {
            if (!trusted()) return
            // Hands off to JumpPermissionManagement's permission page for this activity.
            JumpPermissionManagement(webActivity).jumpPermissionPage()
        }

        @android.webkit.JavascriptInterface
        fun keyboardPay() {
            if (!trusted()) return
            // Uses request code 1, so a result of 88 from the purchase screen refreshes the page
            // in onActivityResult.
            ARouter.getInstance().build("/app/purchasing").withInt("payfor", 13).navigation(webActivity, 1)
        }

        @android.webkit.JavascriptInterface
        fun startPay() {
            if (!trusted()) return
            ARouter.getInstance().build("/app/vip_buy_dialog").withInt("payFor", 12).withInt("position", 5).navigation(webActivity, 1)
        }

        @android.webkit.JavascriptInterface
        fun toBindPhone() {
            if (!trusted()) return
            // Navigates without an activity or request code, so no result comes back to this page.
            ARouter.getInstance().build("/app/bind_phone").navigation()
        }
    }
}
