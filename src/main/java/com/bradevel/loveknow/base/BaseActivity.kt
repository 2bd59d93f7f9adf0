/*
 * Shared base for the app's activities. onCreate locks orientation, installs the QMUI skin
 * inflater factory and makes the system bars translucent, then takes the subclass's root view and
 * title, sets the content and calls initView. A lazily built UserInfoViewModel pushes user info
 * into UserManager and then calls onUserInfoUpdate, and onResume asks for that info again while a
 * logged-in profile lacks isNewUser. EventBus registration follows onStart/onStop, and the IView
 * methods handle loading dialogs, request failures and lifecycle state.
 */
package com.bradevel.loveknow.base

import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.LayoutInflaterCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.event.EventLogin
import com.bradevel.loveknow.utils.MMKVUtil
import com.bradevel.loveknow.utils.OneKeyLoginHelper
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.UserInfoViewModel
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions

/**
 * Activity基类
 */
abstract class BaseActivity : AppCompatActivity(), IView {

    private var isDestroy = false

    protected val TAG = javaClass.name

    var handleFastSearch = true

    // Accessor forms of handleFastSearch and userInfoViewMode, for callers that use them.
    @JvmName("handleFastSearchOf")
    fun setHandleFastSearch(handle: Boolean) {
        handleFastSearch = handle
    }

    @JvmName("userInfoViewModeOf")
    protected fun getUserInfoViewMode() = userInfoViewMode


    /**
     * Created on first access and scoped to this activity, so a subclass reading it in initView
     * gets the same instance that onCreate observes.
     */
    protected val userInfoViewMode by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(UserInfoViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // Portrait is forced on every API level except 26 (O), where the declared orientation
            // stays; any failure is only printed.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        UserManager.init()
        // Set before super.onCreate because AppCompat installs its own factory there and a
        // LayoutInflater accepts only one, so later inflations go through QMUI skinning.
        LayoutInflaterCompat.setFactory2(layoutInflater, QMUISkinLayoutInflaterFactory(this, layoutInflater))
        super.onCreate(savedInstanceState)

        QMUIStatusBarHelper.translucent(this@BaseActivity)
        QMUIStatusBarHelper.setStatusBarLightMode(this@BaseActivity)
        QMUISkinManager.defaultInstance(this@BaseActivity).register(this)

        ImmersionBar.with(this@BaseActivity).transparentNavigationBar()
        val rootView = getRootView()
        // A non-null title requires pageTitleTv in the root view, or setText fails on a null view;
        // backBtn is optional.
        getPageTitle()?.let {
            rootView.findViewById<TextView>(R.id.pageTitleTv).setText(it)
        }
        rootView.findViewById<ImageView>(R.id.backBtn)?.run {
            setOnClickListener {
                onBackPressed()
            }
        }
        setContentView(rootView)
        initView(savedInstanceState)
        userInfoViewMode.userInfoData.observe(this) {
            UserManager.updateUserInfo(it)
            onUserInfoUpdate()
        }
        if (MMKVUtil.privacyPolicyAgree()) {
            //隐私政策通过  后续进入主页  加速一键登录界面
            OneKeyLoginHelper.INSTANCE.accelerateLoginPage()
        }

    }

    open fun onUserInfoUpdate() {
        Log.e(TAG, "onUserInfoUpdate: " + javaClass.name)
    }

    open fun getPageTitle(): String? {
        return null
    }

    override fun getLife(): CoroutineScope {
        return lifecycleScope;
    }

    open fun enableAutoGetUserInfo(): Boolean {
        return true;
    }

    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun getRootView(): View

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Any shown dialog is dismissed first, so only one is on screen; back and outside touches
     * cannot cancel it, so only hideLoading closes it.
     */
    fun showLoading(msg: String) {
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
        }
        loadingDialog = QMUITipDialog.Builder(this).setTipWord(msg).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create()
        loadingDialog?.setCancelable(false)
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.show()
    }

    override fun showLoading() {
        showLoading("正在加载")
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun isDestroy(): Boolean {
        return isDestroy
    }

    private var loadingDialog: QMUITipDialog? = null


    /**
     * Usable only inside a BaseActivity; the ViewModel is built on first access, with
     * BaseViewModelFactor when no factory is passed.
     */
    inline fun <reified VM : BaseViewModel> BaseActivity.viewModel(
        view: BaseActivity, factory: ViewModelProvider.Factory? = null
    ) = lazy {
        ViewModelProvider(view, factory ?: BaseViewModel.BaseViewModelFactor(view)).get(VM::class.java)
    }


    override fun onResume() {
        super.onResume();
        // Fetched only when the subclass allows it, a user is logged in and isNewUser is still
        // null, so once it is filled, later resumes skip the request.
        if (enableAutoGetUserInfo() && UserManager.isLogin() && UserManager.getCurrentUser()?.accountBean?.isNewUser == null) {
            userInfoViewMode.getUserInfo(false)
        }


    }

    /**
     * Pairs with onStop, so events arrive only while started; sticky events posted in between
     * arrive on the next register.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroy() {
        isDestroy = true;
        super.onDestroy()
    }

    override fun onRequestFailed(code: Int, msg: String?) {
        Log.e(TAG, "onRequestFailed: code:\t$code \nmsg:\t$msg")
        // Code 1200 clears the session and posts a sticky EventLogin(false) that reaches later
        // subscribers too; any message is toasted for every code.
        if (code == 1200) {
            UserManager.signOut()
            EventBus.getDefault().postSticky(EventLogin(false))
        }
        msg?.let {
            ToastUtil.show(it)
        }
    }

    override fun getResources(): Resources {
        super.getResources().run {
            val configuration = configuration
            return this@run
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusDefault(string: String) {

    }
}
