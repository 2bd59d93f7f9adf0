/*
 * Holds the path strings that name each screen or dialog for ARouter navigation, plus the list of
 * paths that can be opened without a logged-in user. RouterLoginInterceptor reads that list on
 * every navigation and compares the postcard path against it by exact string equality. A path here
 * must therefore match the one a navigation uses exactly, letter case included. Every path begins
 * with the /app segment, which ARouter takes as the route group.
 */
package com.bradevel.loveknow.utils

/**
 * Marking the paths const makes them compile-time constants, so they can appear in annotation
 * arguments. The login-free list is a plain array that is built the first time the object is used
 * and searched with a linear contains.
 */
object RoutePath {
    /**
     * Splash, Main, Guide, Login, PasswordLogin, Web, HomePurchasing and both keyboard guide paths
     * are the only routes that skip the login check.
     */
    const val Splash = "/app/splash"
    const val Main = "/app/main"
    const val Login = "/app/login"
    const val PasswordLogin = "/app/password_login"

    const val UserSetting = "/app/user_setting"
    const val NewArticleDetail = "/app/article_detail"

    const val Search = "/app/search"


    const val ArticleTab = "/app/article_tab"

    const val VipBuyDialog = "/app/vip_buy_dialog"
    /**
     * Web is also the only route the interceptor lets through before the privacy policy is agreed.
     */
    const val Web = "/app/web"

    //个性化设置
    const val Individuation = "/app/individuation"

    //账户设置
    const val AccountSetting = "/app/account_setting"

    //续费管理
    const val RenewalManagement = "/app/renewal_management"

    //亲密度变化
    const val IntimacyChange = "/app/intimacy_change"

    //退款申请
    const val RefundApplication = "/app/refund_application"

    //退款拒绝原因
    const val RefundRejectReason = "/app/refund_reject_reason"

    //反馈
    const val Feedback = "/app/feedback"

    //关于我们
    const val AboutUs = "/app/about_us"
    /**
     * The guide can be reached without logging in, because it is in the login-free list.
     */
    const val Guide = "/app/guide"

    //设置
    const val Setting = "/app/setting"

    //个人情话
    const val LoveWord = "/app/love_word"
    const val ScenesDetail = "/app/scenes_detail"

    //黑话屏弊
    const val BlackWord = "/app/black_word"

    //我的收藏
    const val Collect = "/app/collect"

    //设置通知
    const val NotifySetting = "/app/notify_setting"
    const val CourseDetail = "/app/course_detail"

    //导师
    const val Teacher = "/app/teacher"

    //导师详情
    const val TeacherDetail = "/app/teacher_detail"

    //退出登录
    const val Logout = "/app/logout"
    const val ResetPassword = "/app/reset_password"
    const val BindPhone = "/app/bind_phone"
    const val SetPassword = "/app/set_password"

    //举报
    const val Report = "/app/report"

    //首页购买
    const val HomePurchasing = "/app/home_purchasing"

    //购买
    const val Purchasing = "/app/purchasing"
    const val PurchasingBanner = "/app/purchasing_banner"

    //键盘
    const val KeyboardUpdate = "/app/keyboard_update"
    const val KeyboardSetting = "/app/keyboard_setting"
    const val KeyboardTryChat = "/app/keyboard_try_chat"
    const val KeyboardTry = "/app/keyboard_try"
    const val KeyboardToneSelect = "/app/keyboard_tone_select"

    const val FloatSetting = "/app/float_setting"

    /**
     * Unlike the other paths, this one has an upper-case segment. Matching is exact, so it must be
     * used exactly as written.
     */
    const val Chat = "/app/Chat"
    const val KeyboardGuide = "/app/keyboard_guide"
    /**
     * Both keyboard guide steps are login-free, so a user can walk through them before signing in.
     */
    const val KeyboardGuideStep2 = "/app/keyboard_guide_step2"

    // 不需要登录即可访问的路由
    val unnecessaryLoginRouters = arrayOf(
        Splash,
        Main,
        Guide,
        Login,
        PasswordLogin,
        Web,
        HomePurchasing,
        KeyboardGuide,
        KeyboardGuideStep2,
    )
}
