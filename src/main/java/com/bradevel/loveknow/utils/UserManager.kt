/*
 * Holds the signed-in user in memory as a process-wide singleton, mirrors it to MMKVUtil storage
 * and keeps the push alias in step. init restores the user at startup, and login and signOut swap
 * it and persist the change. The login, guest, vip and gender checks are derived from currentUser,
 * with stored values as the fallback. The login entry points share one loading dialog, which is
 * dismissed when OneKeyLoginHelper calls back.
 */
package com.bradevel.loveknow.utils

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.bradevel.loveknow.MyApplication
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.AccountBean
import com.bradevel.loveknow.model.entity.UserBean
import com.bradevel.loveknow.model.event.SetGanderEvent
import com.bradevel.loveknow.ui.activity.PrivacyActivity
import java.text.SimpleDateFormat
import kotlin.random.Random
import kotlin.random.nextUInt
import org.greenrobot.eventbus.EventBus

object UserManager {

    /**
     * Null means signed out, and isLogin checks nothing else.
     */
    var currentUser: UserBean? = null

    /**
     * One-shot flag: the next login opens the keyboard web page and clears it.
     */
    var toKeyboard: Boolean = false

    var totalFreeSearchCount: Int = 0

    // Accessor and property forms of the members below, for callers that use them.
    @JvmName("currentUserOf")
    fun getCurrentUser(): UserBean? = currentUser

    @JvmName("totalFreeSearchCountOf")
    fun setTotalFreeSearchCount(count: Int) {
        totalFreeSearchCount = count
    }

    /**
     * Kotlin already derives the JVM names isLogin, isVip, getGender, getCurrentUser and
     * setTotalFreeSearchCount from these properties, so renaming one side of each pair avoids a
     * signature clash.
     */
    val isLogin: Boolean
        @JvmName("isLoginValue") get() = isLogin()

    val isVip: Boolean
        @JvmName("isVipValue") get() = isVip()

    val gender: Int
        @JvmName("genderValue") get() = getGender()

    /**
     * currentUser is set before the gender check reads it, and storage is written last.
     */
    fun login(userBean: UserBean) {
        currentUser = userBean
        userBean.accountBean?.id?.let { id ->
            JPushInterface.setAlias(
                MyApplication.application,
                Random.nextUInt().toInt(),
                id.toInt().toString()
            )
        }
        // A user with a phone but no birthday still has to pick a gender
        if (!currentUser?.accountBean?.phone.isNullOrEmpty() && currentUser?.accountBean?.birthday.isNullOrEmpty()) {
            // A stored -1 is treated as no gender chosen, so the guide opens in set mode.
            // Otherwise a sticky event is posted, so a subscriber registered later still receives
            // it.
            if (MMKVUtil.gander == -1)
                ARouter.getInstance().build("/app/guide").withBoolean("isSet", true)
                    .navigation()
            else
                EventBus.getDefault().postSticky(SetGanderEvent())
        }
        if (toKeyboard) {
            toKeyboard = false
            ARouter.getInstance().build("/app/web")
                .withString("url", "https://www.app.example/keyboard/")
                .withBoolean("isFullScreen", true)
                .navigation()
        }
        MMKVUtil.login(userBean)
    }

    fun isLogin(): Boolean {
        return currentUser != null
    }

    fun isGuest(): Boolean {
        // A guest account that gains a phone number stops counting as a guest.
        return currentUser?.accountBean?.guset == true
                && currentUser?.accountBean?.phone.isNullOrEmpty()
    }

    fun isVip(): Boolean {
        // memberVip 2 with a past vipExpiredAt gives false, and memberVip 0 gives false whatever
        // the date.
        val vip = currentUser?.accountBean?.memberVip ?: return false
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Without an expiry date only the vip level counts
        if (currentUser?.accountBean?.vipExpiredAt.isNullOrEmpty()) return vip > 0
        val date = simpleDateFormat.parse(currentUser?.accountBean?.vipExpiredAt)
        return vip > 0 && (date != null && date.time > System.currentTimeMillis())
    }

    fun getGender(): Int {
        // Order: the signed-in account's gender, otherwise the stored value. If that is -1, the
        // last user's gender is used, and 1 if there is none. So stored -1 with no last user gives
        // 1.
        var gander = MMKVUtil.gander
        if (isLogin()) {
            gander = currentUser?.accountBean?.gander!!
        }
        // Fall back to the last signed-in user, then to 1
        if (gander == -1) {
            gander = if (MMKVUtil.lastUser?.accountBean?.gander != null) {
                MMKVUtil.lastUser?.accountBean?.gander!!
            } else {
                1
            }
        }
        return gander
    }

    fun loadAvatar(view: ImageView) {
        Glide.with(view)
            .load(currentUser?.accountBean?.avatarUrl)
            .placeholder(if (currentUser?.accountBean?.gander == 0) R.drawable.avatar_girl else R.drawable.avatar_boy)
            .into(view)
    }

    fun signOut() {
        // Saved before clearing, so getGender can still fall back on this user's gender.
        MMKVUtil.lastUser = currentUser
        currentUser = null
        JPushInterface.deleteAlias(
            MyApplication.application,
            Random.nextUInt().toInt()
        )
        MMKVUtil.login(null)
    }

    fun toLoginActivity(context: Context) {
        // A dialog left from an earlier attempt is dismissed before the shared field is replaced.
        loadingDialog?.dismiss()
        val activity = ActivityLifecycleUtil.currentActivity?.get()
        if (activity != null) {
            // A finishing foreground activity aborts the call, so no login screen is shown.
            if (activity.isFinishing) return
            loadingDialog =
                QMUITipDialog.Builder(activity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create()
            loadingDialog?.setCancelable(true)
            loadingDialog?.setCanceledOnTouchOutside(false)
            loadingDialog?.show()
        }
        OneKeyLoginHelper.INSTANCE.showLogin(context) {
            loadingDialog?.dismiss()
        }
    }

    fun floatToLoginActivity(context: Context) {
        // Without privacy consent, the privacy screen is opened instead of the login flow.
        if (!MMKVUtil.privacyPolicyAgree()) {
            val intent = Intent(context, PrivacyActivity::class.java)
            // 设置Flag
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            return
        }
        loadingDialog?.dismiss()
        OneKeyLoginHelper.INSTANCE.init()
        OneKeyLoginHelper.INSTANCE.accelerateLoginPage()
        val activity = ActivityLifecycleUtil.currentActivity?.get()
        // Unlike toLoginActivity, a finishing activity only skips the spinner, and the login
        // screen still opens.
        if (activity != null && !activity.isFinishing) {
            loadingDialog =
                QMUITipDialog.Builder(activity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create()
            loadingDialog?.setCancelable(true)
            loadingDialog?.setCanceledOnTouchOutside(false)
            loadingDialog?.show()
        }

        OneKeyLoginHelper.INSTANCE.showLogin(context) {
            loadingDialog?.dismiss()
        }
    }

    fun toLoginActivityNoLoading(context: Context, callback: (() -> Unit)?) {
        OneKeyLoginHelper.INSTANCE.showLogin(context) {
            callback?.invoke()
        }
    }

    fun toLoginActivity(context: Context, callback: (() -> Unit)? = null) {
        loadingDialog?.dismiss()
        val activity = ActivityLifecycleUtil.currentActivity?.get()
        if (activity != null) {
            if (activity.isFinishing) return
            loadingDialog =
                QMUITipDialog.Builder(activity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create()
            loadingDialog?.setCancelable(true)
            loadingDialog?.setCanceledOnTouchOutside(false)
            loadingDialog?.show()
        }
        OneKeyLoginHelper.INSTANCE.showLogin(context) {
            loadingDialog?.dismiss()
            callback?.invoke()
        }
    }

    fun init() {
        // Runs at startup, binding the push alias for a restored user or removing it when there is
        // none.
        currentUser = MMKVUtil.user
        if (currentUser != null) {
            currentUser?.accountBean?.id?.let { id ->
                JPushInterface.setAlias(
                    MyApplication.application,
                    Random.nextUInt().toInt(),
                    id.toInt().toString()
                )
            }
        } else {
            JPushInterface.deleteAlias(
                MyApplication.application,
                Random.nextUInt().toInt()
            )
        }
    }

    private var loadingDialog: QMUITipDialog? = null

    fun updateUserInfo(accountBean: AccountBean?) {
        // Does nothing when signed out. Otherwise it replaces the account, even with null, and
        // persists the whole user.
        currentUser?.let {
            it.accountBean = accountBean
            MMKVUtil.login(currentUser)
        }
    }
}
