/*
 * Keeps app settings, the logged-in user and per-day flags in MMKV's default instance. init must
 * set up that instance before any other call. Most methods are setters and getters paired over one
 * string key. Several getters read a flag and overwrite it in the same call, so they give a
 * different answer after the first call. Day checks format stored epoch milliseconds and the
 * current time with SimpleDateFormat, then compare the two strings. Chat keys start with the
 * current user's account id from UserManager, so each account keeps its own values.
 */
package com.bradevel.loveknow.utils

import android.content.Context
import com.bradevel.loveknow.model.entity.ChatModalBean
import com.bradevel.loveknow.model.entity.UserBean
import com.bradevel.loveknow.model.event.UserInfoUpdateEvent
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus

object MMKVUtil {

    fun init(context: Context) {
        // The store goes in the mmkv folder under the app's files directory, and the library logs
        // at debug level.
        MMKV.initialize(
            context,
            context.filesDir.absolutePath + "/mmkv",
            MMKVLogLevel.LevelDebug
        )
    }

    /**
     * 登录
     */
    fun login(userBean: UserBean?) {
        // Saves the user under "user" and then posts a sticky UserInfoUpdateEvent. Subscribers
        // that register later still receive the update.
        MMKV.defaultMMKV().encode("user", userBean)
        EventBus.getDefault().postSticky(UserInfoUpdateEvent())
    }

    /**
     * 获取用户信息
     * null-未登录
     */
    fun getUser(): UserBean? {
        // Returns null when nothing is stored under "user", which means no one is logged in.
        return MMKV.defaultMMKV().decodeParcelable("user", UserBean::class.java, null)
    }

    fun setGuid(check: Boolean) {
        MMKV.defaultMMKV().encode("isGuid", check)
    }

    fun isGuid(): Boolean {
        // Defaults to true, so a fresh install reports the guide as not yet done.
        return MMKV.defaultMMKV().decodeBool("isGuid", true)
    }

    fun setPrivacyPolicyAgree(check: Boolean) {
        MMKV.defaultMMKV().encode("privacy_policy_agree", check)
    }

    fun privacyPolicyAgree(): Boolean {
        return MMKV.defaultMMKV().decodeBool("privacy_policy_agree", false)
    }

    /**
     * 是否显示广告
     */
    fun isShowAd(): Boolean {
        // Returns the stored value, then writes true. The first call ever returns false and every
        // later call returns true.
        val decodeBool = MMKV.defaultMMKV().decodeBool("is_show_ad", false)
        MMKV.defaultMMKV().encode("is_show_ad", true)
        return decodeBool
    }

    fun setGander(sex: Int) {
        MMKV.defaultMMKV().encode("gander", sex)
    }

    fun setEmotion(emotion: Int) {
        MMKV.defaultMMKV().encode("Emotion", emotion)
    }

    fun getEmotion(): Int {
        return MMKV.defaultMMKV().decodeInt("Emotion", -1)
    }

    fun getGander(): Int {
        // Returns -1 when no gender has been saved. getEmotion uses the same default.
        return MMKV.defaultMMKV().decodeInt("gander", -1)
    }

    fun setBirthday(birthday: String) {
        MMKV.defaultMMKV().encode("birthday", birthday)
    }

    fun getBirthday(): String? {
        return MMKV.defaultMMKV().decodeString("birthday")
    }

    fun itemGuide(): Boolean {
        // Returns true the first time and stores false, so the item guide shows once. homeGuide
        // works the same way.
        val decodeBool = MMKV.defaultMMKV().decodeBool("item_guide", true)
        MMKV.defaultMMKV().encode("item_guide", false)
        return decodeBool
    }

    fun setLastUser(currentUser: UserBean?) {
        MMKV.defaultMMKV().encode("last_user", currentUser)
    }

    fun getLastUser(): UserBean? {
        return MMKV.defaultMMKV().decodeParcelable("last_user", UserBean::class.java)
    }

    fun lastTipUpdateTime(): Long {
        return MMKV.defaultMMKV().decodeLong("last_update_time", 0L)
    }

    fun setUpdateTime() {
        MMKV.defaultMMKV().encode("last_update_time", System.currentTimeMillis())
    }

    fun homeGuide(): Boolean {
        val decodeBool = MMKV.defaultMMKV().decodeBool("home_guide", true)
        MMKV.defaultMMKV().encode("home_guide", false)
        return decodeBool
    }

    fun payFailed(count: Int) {
        // Stores one more than the given count, so callers pass the current value from
        // getPayFailed. Passing 2 stores 3.
        MMKV.defaultMMKV().encode("pay_failed", count + 1)
    }

    fun getPayFailed(): Int {
        return MMKV.defaultMMKV().decodeInt("pay_failed", 0)
    }

    fun isShowHomeAd(): Boolean {
        // Returns false only when the stored time is negative; otherwise it returns true. In the
        // pattern, D is day-of-year. When the formatted day differs from today's, the current time
        // is stored.
        val decodeLong = MMKV.defaultMMKV().decodeLong("home_ad", 0)
        if (decodeLong < 0) {
            return false
        } else {
            val dateFormat = SimpleDateFormat("yyyy-MM-DD")
            if (dateFormat.format(decodeLong) !=
                dateFormat.format(System.currentTimeMillis())
            ) {
                MMKV.defaultMMKV().encode("home_ad", System.currentTimeMillis())
            }
        }
        return true
    }

    fun setShowWelcome() {
        MMKV.defaultMMKV().encode("show_welcome", System.currentTimeMillis())
    }

    fun isShowWelcome(): Boolean {
        // Returns true once per formatted day. The first call on a new day stores now, so later
        // calls that day return false. A missing key reads as 0, the epoch, so the first call
        // returns true.
        val decodeLong = MMKV.defaultMMKV().decodeLong("show_welcome", 0L)
        val dateFormat = SimpleDateFormat("yyyy-MM-DD")
        if (dateFormat.format(decodeLong) !=
            dateFormat.format(System.currentTimeMillis())
        ) {
            MMKV.defaultMMKV().encode("show_welcome", System.currentTimeMillis())
            return true
        }
        return false
    }

    fun isFirstChat(): Boolean {
        // The key is built from the current account id. With no user the id interpolates as
        // "null", so values saved without a login share the key "null_isFirstChat". The chat modal
        // keys follow the same rule.
        return MMKV.defaultMMKV().decodeBool("${UserManager.getCurrentUser()?.accountBean?.id}_isFirstChat", true)
    }

    fun setChatModal(chatModalBean: ChatModalBean?) {
        MMKV.defaultMMKV().encode("${UserManager.getCurrentUser()?.accountBean?.id}_chat_modal", chatModalBean)
    }

    fun getChatModal(): ChatModalBean? {
        return MMKV.defaultMMKV().decodeParcelable("${UserManager.getCurrentUser()?.accountBean?.id}_chat_modal", ChatModalBean::class.java)
    }

    fun setFirstChat(isFirst: Boolean) {
        MMKV.defaultMMKV().encode("${UserManager.getCurrentUser()?.accountBean?.id}_isFirstChat", isFirst)
    }


    fun isTodayHomePurchasing(): Boolean {
        val decodeLong = MMKV.defaultMMKV().decodeLong("today_HomePurchasing", 0)
        val format = SimpleDateFormat("yyyy-MM-dd").format(decodeLong)
        val format1 = SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
        // This check only reads. A missing key (0) or a different day gives true until
        // setTodayHomePurchasing stores the current time.
        if (decodeLong == 0L || format != format1) {
            return true
        }
        return false
    }

    fun setTodayHomePurchasing() {
        MMKV.defaultMMKV().encode("today_HomePurchasing", System.currentTimeMillis())
    }

    fun isTodayChat(): Boolean {
        val savedTime = MMKV.defaultMMKV().decodeLong("today_chat", 0L)
        val savedDay = SimpleDateFormat("yyyy-MM-dd").format(savedTime)
        val now = SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
        // 保存当前时间
        MMKV.defaultMMKV().encode("today_chat", System.currentTimeMillis())
        if (savedTime == 0L || savedDay != now) {
            return true
        }
        return false
    }

    fun todayPurchasing(): Boolean {
        val getLong = MMKV.defaultMMKV().decodeLong("today_purchasing", 0L)
        val on = SimpleDateFormat("yyyy-MM-dd").format(getLong)
        val now = SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
        // A missing key reads as 0, which formats as the epoch date, so the answer is true until
        // setTodayPurchasing runs today.
        return (on != now)
    }

    fun setTodayPurchasing() {
        // 保存当前时间
        MMKV.defaultMMKV().encode("today_purchasing", System.currentTimeMillis())
    }

    fun saveClosedUnpaidOrder(orderSn: String?) {
        MMKV.defaultMMKV().encode("unpaid_order", orderSn)
    }

    fun getClosedUnpaidOrder(): String? {
        return MMKV.defaultMMKV().decodeString("unpaid_order")
    }

    fun saveUUID(uuid: String) {
        MMKV.defaultMMKV().encode("uuid", uuid)
    }

    fun getUUID(): String? {
        return MMKV.defaultMMKV().decodeString("uuid")
    }

    fun saveOaId(oaid: String) {
        MMKV.defaultMMKV().encode("oaid", oaid)
    }

    fun getOaId(): String? {
        return MMKV.defaultMMKV().decodeString("oaid")
    }

    fun setAppMetaSignKey(key: String) {
        MMKV.defaultMMKV().encode("app_meta_k", key)
    }

    fun getAppMetaSignKey(): String? {
        return MMKV.defaultMMKV().decodeString("app_meta_k")
    }

    fun setAppMetaSecretKey(key: String) {
        MMKV.defaultMMKV().encode("app_meta_s", key)
    }

    fun getAppMetaSecretKey(): String? {
        return MMKV.defaultMMKV().decodeString("app_meta_s")
    }

    /**
     * 获取亲密度提示弹窗是否已显示过，并标记为已显示
     */
    fun getIntimacyTipDialogIsShow(): Boolean {
        // Returns false the first time, then stores true, so only the first call sees false.
        // intimacyChangeTipDialogIsShow works the same way.
        val decodeBool = MMKV.defaultMMKV().decodeBool("intimacy_tip", false)
        MMKV.defaultMMKV().encode("intimacy_tip", true)
        return decodeBool
    }

    /**
     * 获取亲密度变化提示弹窗是否已显示过，并标记为已显示
     */
    fun intimacyChangeTipDialogIsShow(): Boolean {
        val decodeBool = MMKV.defaultMMKV().decodeBool("intimacy_change_tip", false)
        MMKV.defaultMMKV().encode("intimacy_change_tip", true)
        return decodeBool
    }

    /**
     * 获取键盘设置弹窗状态
     */
    fun getKeyboardSettingTipShow(): Boolean {
        // Starts as true and stores false, so only the first call returns true.
        val decodeBool = MMKV.defaultMMKV().decodeBool("keyboard_setting_tip", true)
        MMKV.defaultMMKV().encode("keyboard_setting_tip", false)
        return decodeBool
    }

    /**
     * 首页权益是否显示
     */
    fun homeVipDiscountShow(): Boolean {
        // Returns true unless the stored time falls on today's date. Unset reads as 0, the epoch,
        // which is not today.
        val getLong = MMKV.defaultMMKV().decodeLong("today_home_discount", 0L)
        val on = SimpleDateFormat("yyyy-MM-dd").format(getLong)
        val now = SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
        return (on != now)
    }

    /**
     * 保存时间
     */
    fun setHomeVipDiscountShowTime(time:Long = System.currentTimeMillis()){
        // Saves the current time by default. Callers can also pass an explicit timestamp, such as
        // one read back through homeVipDiscountShowTime.
        MMKV.defaultMMKV().encode("today_home_discount", time)
    }

    // Property forms of the getters and setters above, for callers that use property syntax.
    var gander: Int
        /**
         * Without a JvmName, this getter and setter would compile to getGander and setGander.
         * Those names would clash with the functions of the same signature above.
         */
        @JvmName("ganderValue") get() = getGander()
        @JvmName("ganderValue") set(value) = setGander(value)

    var emotion: Int
        @JvmName("emotionValue") get() = getEmotion()
        @JvmName("emotionValue") set(value) = setEmotion(value)

    var birthday: String?
        @JvmName("birthdayValue") get() = getBirthday()
        /**
         * A null value is stored as an empty string, so a later read returns "" rather than null.
         */
        @JvmName("birthdayValue") set(value) = setBirthday(value ?: "")

    var lastUser: UserBean?
        @JvmName("lastUserValue") get() = getLastUser()
        @JvmName("lastUserValue") set(value) = setLastUser(value)

    val user: UserBean?
        @JvmName("userValue") get() = getUser()

    val oaId: String?
        @JvmName("oaIdValue") get() = getOaId()

    val intimacyTipDialogIsShow: Boolean
        /**
         * Reading this property also marks the tip as shown, just like calling the function.
         */
        @JvmName("intimacyTipDialogIsShowValue") get() = getIntimacyTipDialogIsShow()

    val keyboardSettingTipShow: Boolean
        @JvmName("keyboardSettingTipShowValue") get() = getKeyboardSettingTipShow()

    /**
     * Only the setter needs a JvmName. The getter compiles to getGuid, which does not clash with
     * isGuid, but the setter would clash with setGuid.
     */
    var guid: Boolean
        get() = isGuid()
        @JvmName("guidValue") set(value) = setGuid(value)

    /**
     * The getter reads the raw "today_home_discount" timestamp, with 0 when it is unset.
     */
    var homeVipDiscountShowTime: Long
        get() = MMKV.defaultMMKV().decodeLong("today_home_discount", 0L)
        @JvmName("homeVipDiscountShowTimeValue") set(value) = setHomeVipDiscountShowTime(value)

}
