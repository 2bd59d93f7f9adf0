/*
 * Hosts the app's main screen: a bottom tab bar whose tabs swap fragments in a shared container,
 * plus a login prompt bar shown above the tabs while the user is logged out. Startup runs through
 * onCreate, which may open a guide or purchase screen and read any push payload, then initView,
 * which builds the tabs, starts the update check and handles float-window launches. onResume
 * re-checks login state, runs any pending article jump and starts the float window service.
 * EventBus events drive tab selection, login changes and profile sync. onNewIntent routes later
 * launches to purchasing, the home tab or a clipboard search.
 */
package com.bradevel.loveknow.ui.activity

import android.content.Intent
import android.content.res.TypedArray
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.utils.RoutePath
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.qmuiteam.qmui.layout.QMUIButton
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivityMainBinding
import com.bradevel.loveknow.model.event.EventLogin
import com.bradevel.loveknow.model.event.MainTabPosEvent
import com.bradevel.loveknow.model.event.SetGanderEvent
import com.bradevel.loveknow.service.MyFloatWindowService
import com.bradevel.loveknow.ui.dialog.ChatVipTipDialog
import com.bradevel.loveknow.ui.dialog.UpdateDialog
import com.bradevel.loveknow.ui.fragment.HomeFragment
import com.bradevel.loveknow.ui.fragment.HotScenesFragment
import com.bradevel.loveknow.ui.fragment.MineFragment
import com.bradevel.loveknow.ui.fragment.TeacherFragment
import com.bradevel.loveknow.utils.ChannelHelper
import com.bradevel.loveknow.utils.ClipboardUtil
import com.bradevel.loveknow.utils.DownloadHelper
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.utils.MMKVUtil
import com.bradevel.loveknow.utils.OtherUtils
import com.bradevel.loveknow.utils.TrackingHelper
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.UserInfoViewModel

import java.io.File

import kotlin.concurrent.thread

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@Route(path = RoutePath.Main)
class MainActivity : BaseActivity() {

    /**
     * Built on first access through the base factory, so it is not created until initView or an
     * event handler first uses it.
     */
    val userViewModel: UserInfoViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(
            UserInfoViewModel::class.java
        )
    }
    /**
     * Index of the tab whose fragment is shown; -1 means no fragment has been shown yet, so
     * onTabSelect has nothing to hide.
     */
    var currentPos = -1
    /**
     * Set only in initTab, with one fragment per tab title in tab order; any access before
     * initView runs throws.
     */
    private lateinit var fragments: Array<Fragment>
    private lateinit var tabTitles: Array<String>
    var nextExtInfo: String? = null //自动跳转文章详情的Action
    /**
     * Set on the first logged-out attempt to open an article from nextExtInfo. On the next
     * attempt, if the user is still logged out, the jump is dropped instead of sending them to
     * login again.
     */
    private var loginAskedForExtInfo = false
    /**
     * Holds the inner topLayout of the login prompt, not the tagged root that handleLogin adds and
     * removes; it is null while logged in.
     */
    var noLoginTopLayout: View? = null

    // Accessor form of noLoginTopLayout, for callers that use it.
    @JvmName("noLoginTopLayoutOf")
    fun getNoLoginTopLayout() = noLoginTopLayout
    lateinit var binding: ActivityMainBinding
    lateinit var updateDialog: UpdateDialog
    var chatVipTipDialog:QMUIDialog? = null

    override fun getRootView(): View {
        binding = ActivityMainBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Runs on every return to this screen, including when the user comes back from login, so login
     * state, the pending article jump and the float service are re-checked each time.
     */
    override fun onResume() {
        super.onResume()
        if (!UserManager.isLogin) {
            UserManager.toKeyboard = false
        }
        if (UserManager.isLogin) {
            val birthday = UserManager.currentUser?.accountBean?.birthday
            // A logged-in user with no birthday and a gander of -1 has no profile set yet, so the
            // guide is opened in setup mode.
            if ((birthday.isNullOrEmpty()) && MMKVUtil.gander == -1) {
                ARouter.getInstance().build("/app/guide")
                    .withBoolean("isSet", true).navigation(this)
            }
        }
        // Called directly with a fixed event; handleLogin ignores the event and reads UserManager,
        // so this only re-syncs the prompt bar with the current login state.
        handleLogin(EventLogin(true))

        //nextExtInfo不为空时处理文章详情跳转
        nextExtInfo?.let {
            handleNextExtInfo()
        }
        // Before Android M there is no overlay permission to check, so the float service is always
        // started. From M on, it starts only when drawing over other apps is allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startService(Intent(this, MyFloatWindowService::class.java))
            return
        }
        if (Settings.canDrawOverlays(applicationContext)) {
            startService(Intent(this, MyFloatWindowService::class.java))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlePos(tabPosEvent: MainTabPosEvent) {
        // Positions past the tab count are dropped. The select is posted, and a negative index
        // makes getTabAt return null, so nothing is selected.
        if (tabPosEvent.pos >= tabTitles.size) return
        // Posted: the event may come from a tab's page while its switch is being committed.
        binding.tabLayout.post { binding.tabLayout.getTabAt(tabPosEvent.pos)?.select() }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Sticky, so an event posted before this activity registered is still delivered on
     * registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun handleSetGanderEvent(setGanderEvent: SetGanderEvent) {
        // Sends the stored profile only when a gander has been chosen (above -1) and a user is
        // logged in; otherwise the event does nothing.
        if (MMKVUtil.gander > -1 && UserManager.isLogin) {
            val gander = MMKVUtil.gander
            val birthday = MMKVUtil.birthday
            val emotion = MMKVUtil.emotion
            userViewModel.updateUserInfo(gander = gander, emotion = emotion, birthday = birthday) {

            }
        }
    }

    /**
     * Only changes the inner layout's visibility. The prompt stays attached, and while logged in
     * the call does nothing because the field is null.
     */
    fun setTopViewVisibility(isVisibility: Boolean) {
        noLoginTopLayout?.visibility = if (isVisibility) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun handleLogin(eventLogin: EventLogin) {

        // Logged-out users are forced back to the first tab.
        if (!UserManager.isLogin) {
            binding.tabLayout.getTabAt(0)?.select()
        }
        // The tag "LoginTipView" is how the prompt is found again, so the remove and add branches
        // keep at most one prompt in the tab bar's column.
        if (UserManager.isLogin && binding.rootView.findViewWithTag<View>("LoginTipView") != null) {
            noLoginTopLayout = null
            (binding.tabLayout.parent as ViewGroup).removeView(binding.rootView.findViewWithTag("LoginTipView"))
        } else if (!UserManager.isLogin && binding.rootView.findViewWithTag<View>("LoginTipView") == null) {
            val noLoginTopLayout = View.inflate(this, R.layout.layout_no_login, null)
            noLoginTopLayout.findViewById<QMUIButton>(R.id.loginBtn).setOnClickListener {
                EventUtil.sendEvent("main_signin")
                UserManager.toLoginActivity(this)
            }
            noLoginTopLayout.tag = "LoginTipView"
            this.noLoginTopLayout = noLoginTopLayout.findViewById(R.id.topLayout)
            // Above the tab bar, in its column: the tab's screen makes room for it instead of lying under it.
            val column = binding.tabLayout.parent as ViewGroup
            // Inserting at the tab bar's current index puts the prompt directly before it and
            // moves the tab bar down one slot.
            column.addView(noLoginTopLayout, column.indexOfChild(binding.tabLayout))
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Overwritten on every new intent, so an earlier pending jump is discarded when the new
        // intent has no "nextExtInfo".
        nextExtInfo = intent?.getStringExtra("nextExtInfo")
        if (intent != null) {
            var fromFloat =
                intent.getBooleanExtra("fromFloat", false)
            // A launch from the float window opens purchasing with payfor 13 and skips the
            // notification and clipboard handling below.
            if (fromFloat) {
                setIntent(intent)
                ARouter.getInstance().build("/app/purchasing").withInt("payfor", 13).navigation(this)
                return
            }
            var fromKeyboard =
                intent.getBooleanExtra("fromKeyboard", false)
            if (fromKeyboard) {
                return
            }
            // A non-empty result means the launch carried data or a push payload; it is then
            // treated as a notification tap.
            val msg = handleNotifyOpenClick(intent)

            if (!msg.isNullOrEmpty()) {
                JPushInterface.setBadgeNumber(this, 0)
                // The tab switch is posted while refresh runs at once, so the home fragment
                // refreshes before its tab is selected.
                handlePos(MainTabPosEvent(0))
                (fragments[0] as HomeFragment).refresh()
            } else {
                //读取剪贴板内容并搜索
                binding.rootView.postDelayed({

                    // Read after a 300 ms delay on the root view. A search opens only when the
                    // clipboard holds non-blank text; the original untrimmed text is passed as the
                    // keyword.
                    val clipboardText = ClipboardUtil.getClipboardText(this)
                    if (!clipboardText?.trim().isNullOrEmpty()) {
                        ARouter.getInstance().build("/app/search")
                            .withString("keyword", clipboardText)
                            .withBoolean("do_search", true)
                            .navigation()
                    }

                }, 300)

            }
        }
    }

    /**
     * The routing and payload handling run before super.onCreate, so the guide or purchase screen
     * is launched while this activity still builds itself underneath.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        var showKeyboardGuide =
            intent.getBooleanExtra("showKeyboardGuide", false)
        // The keyboard guide takes priority; otherwise anyone not both logged in and VIP is sent
        // to home purchasing.
        if (showKeyboardGuide ) {

            ARouter.getInstance().build("/app/keyboard_guide").withInt("from", 1)
                .withTransition(0, 0).navigation(this)
        }else if (!UserManager.isLogin || !UserManager.isVip){
            ARouter.getInstance().build("/app/home_purchasing").navigation(this)
        }
        TrackingHelper.initAdSpark(this)
        handleNotifyOpenClick(intent)
        super.onCreate(savedInstanceState)
        JCollectionAuth.setAuth(this, true)

    }

    /**
     * Reads the intent data URI first and falls back to the "JMessageExtra" extra only when the
     * data is empty. When the payload's n_extras has push_type 1, the home VIP discount timer is
     * reset to 0. Returns the raw string, which may be "" or null.
     */
    private fun handleNotifyOpenClick(intent: Intent): String? {
        var msg: String? = intent.data?.toString() ?: ""
        if (msg.isNullOrEmpty() && intent.extras != null) {
            msg = intent.extras!!.getString("JMessageExtra")
        }
        if (!msg.isNullOrEmpty()) {
            val jsonObject = JSONObject(msg)
            if (jsonObject.has("n_extras")) {
                val n_extras = jsonObject.getJSONObject("n_extras")
                if (n_extras.has("push_type")) {
                    if (n_extras.getInt("push_type") == 1) {
                        //推送类型为1时重置首页VIP折扣弹窗时间
                        MMKVUtil.homeVipDiscountShowTime = 0L
                    }
                }
            }
        }
        Log.w(TAG, "msg content is $msg")
        return msg
    }

    override fun initView(savedInstanceState: Bundle?) {
        UserManager.init()
        TrackingHelper.initAdSpark(this)
        TrackingHelper.init("")
        OtherUtils.init(this)

        // While the soft keyboard is open the tab bar is hidden, and it comes back when the
        // keyboard closes.
        QMUIKeyboardHelper.setVisibilityEventListener(
            this,
            QMUIKeyboardHelper.KeyboardVisibilityEventListener { keyboardVisible, _ ->
                binding.tabLayout.visibility =
                    if (keyboardVisible) View.GONE else View.VISIBLE
                false
            })
        JPushInterface.setBadgeNumber(this, 0)
        updateDialog = UpdateDialog(this)
        nextExtInfo = intent.getStringExtra("nextExtInfo")
        // Both the titles and the icons use the same condition, so the two arrays always come from
        // the same set and stay index-aligned.
        tabTitles = resources.getStringArray(
            if (packageName == "com.fd.loveknow" || ChannelHelper.isOppo || !UserManager.isVip) {
                R.array.main_bottom_tab_titles_fd
            } else
                R.array.main_bottom_tab_titles
        )

        val tabIcons = resources.obtainTypedArray(
            if (packageName == "com.fd.loveknow" || ChannelHelper.isOppo || !UserManager.isVip) {
                R.array.main_bottom_tab_icons_fd
            } else
                R.array.main_bottom_tab_icons
        )

        // initTab reads every icon while building the tabs, so the TypedArray can be recycled
        // right after it returns.
        initTab(tabTitles, tabIcons)
        tabIcons.recycle()

        userViewModel.updateData.observe(this) {
            // The dialog appears only when the update is upgradable, online and enabled all at
            // once; agreeing starts a background download of its URL.
            if (it.upgradable && it.online && it.enable) {
                updateDialog.setVersionBean(it.versionBean).setOnAgreeAction {
                    startDownload(it.versionBean!!.downloadUrl!!)
                }.show()
            }
        }
        if (intent.getBooleanExtra("toLogin", false)) {
            // Posted so the login screen opens after this activity has finished setting up.
            binding.rootView.post {
                UserManager.toLoginActivity(this)
            }

        }
        userViewModel.update("v3.2.6")
        if (intent != null) {
            var fromFloat =
                intent.getBooleanExtra("fromFloat", false)
            if (fromFloat) {
                setIntent(intent)
                var showVipKeyboard =
                    intent.getBooleanExtra("showVipKeyboard", false)
                // Any earlier VIP tip dialog is dismissed before a new one is stored, so only one
                // is held in chatVipTipDialog.
                if (showVipKeyboard){
                    chatVipTipDialog?.dismiss()
                    chatVipTipDialog =ChatVipTipDialog(this, R.layout.dialog_float_vip_tip,13,"追爱键盘当前为\nVIP专属服务").create()
                    chatVipTipDialog?.show()
                }else{
                    ChatVipTipDialog(this, R.layout.dialog_float_vip_tip,13).show()
                }
            }
        }
    }

    /**
     * Expects JSON such as {"type":"article","article_type":1,"id":42}. With a logged-in user that
     * clears nextExtInfo and opens NewArticleDetailActivity for id 42. Any other article_type goes
     * to the main route first, then ArticleDetailActivity. A logged-out user is sent to login
     * once, and the next onResume drops the jump if they are still logged out.
     */
    private fun handleNextExtInfo() {
        val gson = Gson()
        val jsonInfo = gson.fromJson(nextExtInfo, JsonObject::class.java)
        if (jsonInfo != null && jsonInfo.has("type")) {
            val type = jsonInfo["type"].asString
            if (type == "article" && jsonInfo.has("article_type") && jsonInfo.has("id")) {
                if (!UserManager.isLogin) {
                    if (loginAskedForExtInfo) {
                        nextExtInfo = null
                        loginAskedForExtInfo = false
                    } else {
                        loginAskedForExtInfo = true
                        UserManager.toLoginActivity(this)
                    }
                } else {
                    nextExtInfo = null
                    loginAskedForExtInfo = false
                    val articleType = jsonInfo["article_type"].asInt
                    val articleId = jsonInfo["id"].asInt
                    if (articleType == 1) {
                        NewArticleDetailActivity.toThis(this, articleId, null, fromNotify = 4)
                    } else {
                        ARouter.getInstance().build("/app/main").navigation()
                        ArticleDetailActivity.toThis(this, articleId, null, fromNotify = 4)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Three titles give Home, HotScenes and Mine. Any other count gives Home, Teacher, HotScenes
     * and Mine. The fragment order must match the title order, because tab positions index
     * fragments directly.
     */
    private fun initTab(tabTitles: Array<String>, tabIcons: TypedArray) {
        fragments =
            if (tabTitles.size == 3) {
                arrayOf(HomeFragment.newInstance(), HotScenesFragment.newInstance(),MineFragment.newInstance())
            } else {
                arrayOf(HomeFragment.newInstance(), TeacherFragment.newInstance(), HotScenesFragment.newInstance(),MineFragment.newInstance())
            }
        var index = 0
        tabTitles.forEach {
            val customTab = binding.tabLayout.newTab()
            val customLayout = View.inflate(this, R.layout.item_main_tab, null)
            customLayout.findViewById<TextView>(R.id.title).text = it
            // A missing icon entry yields resource id 0.
            customLayout.findViewById<ImageView>(R.id.icon)
                .setImageResource(tabIcons.getResourceId(index, 0))

            customTab.customView = customLayout

            binding.tabLayout.addTab(customTab)
            index++
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // onTabSelect updates currentPos to the new position first, so the checks below
                // test the newly selected tab.
                onTabSelect(tab.position)
                // HotScenes refreshes on select only for logged-in users; selecting the home tab
                // shows its unpaid order countdown.
                if (UserManager.isLogin&&fragments[tab.position] is HotScenesFragment) {
                    (fragments[tab.position] as HotScenesFragment).refresh()
                } else if (currentPos == 0) {

                    (fragments[currentPos] as HomeFragment).showUnpaidOrderDowntime()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.apply {
                    // Tapping the current tab again refreshes Home or HotScenes; other tabs ignore
                    // it.
                    if (position == currentPos) {
                        if (currentPos == 0) {
                            //刷新主页面
                            (fragments[currentPos] as HomeFragment).refresh()
                        }else if (fragments[currentPos] is HotScenesFragment){
                            (fragments[currentPos] as HotScenesFragment).refresh()
                        }
                    }
                }
            }
        })
        // Shows the first fragment at once; adding tabs does not go through onTabSelect, so
        // without this call the container would stay empty.
        onTabSelect(0)
    }


    private fun onTabSelect(position: Int) {
        // Position 0 logs "menu_main", 1 logs "menu_love", and every other position logs
        // "menu_my". With four tabs, position 2 (HotScenes) is logged as "menu_my".
        when (position) {
            0 -> {
                EventUtil.sendEvent("menu_main")

            }
            1 -> {
                EventUtil.sendEvent("menu_love")
            }
            else ->
                EventUtil.sendEvent("menu_my")
        }
        val fragment = fragments[position]
        //使用 FragmentTransaction 管理 Fragment 切换
        val ft = supportFragmentManager.beginTransaction()

        // A fragment is added on its first selection and only shown and hidden after that, so each
        // one keeps its state across tab switches. MineFragment reloads user info each time it is
        // shown again.
        if (fragment.isAdded) {
            if (currentPos != -1) ft.hide(fragments[currentPos])
            if (fragment is MineFragment) {
                fragment.updateUserInfo()
            }
            ft.show(fragment)
        } else {
            if (currentPos > -1) ft.hide(fragments[currentPos])
            ft.add(binding.container.id, fragment)
        }
        // commitNow applies the switch synchronously, so the fragment is already added or shown
        // when currentPos changes and the tab listener refreshes it.
        ft.commitNow()

        currentPos = position
    }

    internal fun startDownload(downloadPath: String) {
        //创建线程开启下载
        thread {
            DownloadHelper.startDownload(
                this,
                downloadPath,
                object : DownloadHelper.OnDownloadListener {
                    override fun onDownloadSuccess(file: File) {
                        runOnUiThread {
                            installApk(file)
                        }
                    }

                    override fun onDownloading(progress: Int) {
                        runOnUiThread {
                            updateDialog.setProgress(progress)
                        }
                    }

                    override fun onDownloadFailed(e: Exception) {
                    }

                })
        }
    }

    /**
     * From Android N on, the file is shared through the FileProvider authority
     * "<packageName>.fileprovider" with a read grant; older versions pass a plain file URI.
     * FLAG_ACTIVITY_NEW_TASK opens the installer as its own task.
     */
    internal fun installApk(file: File) {
        val install = Intent(Intent.ACTION_VIEW)
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        /*
         *7.0读写权限
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val contentUri = FileProvider.getUriForFile(
                this,
                "${this.packageName}.fileprovider",
                file
            )
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            install.setDataAndType(contentUri, "application/vnd.android.package-archive")
        } else {
            // 支持6.0
            install.setDataAndType(
                Uri.fromFile(file),
                "application/vnd.android.package-archive"
            )
        }
        startActivity(install)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Hides every fragment that the fragment manager has registered under its index as the tag.
     */
    private fun hideFragment(transaction: FragmentTransaction) {
        fragments.forEachIndexed { index, fragment ->
            if (supportFragmentManager.findFragmentByTag("$index") != null)
                transaction.hide(fragment)
        }
    }


}
