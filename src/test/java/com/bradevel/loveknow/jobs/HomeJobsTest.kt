package com.bradevel.loveknow.jobs

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bradevel.loveknow.AppTest
import com.bradevel.loveknow.R
import com.bradevel.loveknow.ui.activity.BannerPurchasingActivity
import com.bradevel.loveknow.ui.activity.MainActivity
import com.bradevel.loveknow.ui.dialog.HomeAdDialog
import com.bradevel.loveknow.ui.dialog.HomeVipDiscountDialog
import com.bradevel.loveknow.ui.dialog.UnpaidOrderDialog
import com.bradevel.loveknow.ui.fragment.HomeFragment
import com.bradevel.loveknow.utils.MMKVUtil
import com.bradevel.loveknow.utils.RetrofitUtil
import com.bradevel.loveknow.utils.UserManager
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Home feed, home promotions, unpaid-order recovery. */
class HomeJobsTest : AppTest() {

    private fun openHome(phone: String, beforeLaunch: () -> Unit = {}): Pair<MainActivity, HomeFragment> {
        agreePrivacy()
        loginAs(phone)
        beforeLaunch()
        val main = launch(MainActivity::class.java)
        return main to home(main)
    }

    private fun home(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()

    @Test
    fun homeShowsTheServersFeed() {
        val (main, _) = openHome("13800000071")
        // The search hint, the scene carousel and the slang icebreaker come from the stand-in.
        waitUntil("the home feed") { texts(main).containsAll(listOf("第一次约会聊什么", "早安晚安", "绿茶")) }
    }

    @Test
    fun unpaidOrderOpensRecoveryDialogWithCountdown() {
        val (main, _) = openHome("13800000091") {
            // Ordered as the purchase screen does; the billing stand-in leaves it unpaid.
            runBlocking { RetrofitUtil.getApiService().order("2", 0, payFor = 1) }
        }
        var dialog: UnpaidOrderDialog? = null
        waitUntil("the unpaid-order dialog") {
            dialog = ShadowDialog.getShownDialogs().filterIsInstance<UnpaidOrderDialog>().firstOrNull { it.isShowing }
            dialog != null
        }
        assertTrue(texts(dialog!!.window!!.decorView).containsAll(listOf("年度会员", "168.00", "原价298.00元")))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layout_downtime).visibility)
    }

    @Test
    fun homePromotionsForANonVipUser() {
        val (main, home) = openHome("13900008001") {
            MMKVUtil.gander = 1 // chosen in the guide, so no guide opens
            // The once-a-day states the promotions read: discount not shown today, popup ad allowed.
            MMKVUtil.homeVipDiscountShowTime = 0L
            MMKV.defaultMMKV().encode("home_ad", 0L)
        }
        // Limited-time discount: opens by itself once a day and records today.
        var sheet: HomeVipDiscountDialog? = null
        waitUntil("the discount sheet") {
            sheet = home.childFragmentManager.fragments.filterIsInstance<HomeVipDiscountDialog>().firstOrNull { it.dialog?.isShowing == true }
            sheet != null
        }
        assertFalse(MMKVUtil.homeVipDiscountShow())
        // The purchase banner of a non-VIP user opens the banner purchase page.
        home.binding.viewPurchasing.apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        var intent: Intent? = null
        waitUntil("the banner purchase page") {
            intent = shadowOf(app).nextStartedActivity
            intent?.component?.className == BannerPurchasingActivity::class.java.name
        }
        assertEquals(16, intent!!.getIntExtra("payfor", 0))
        // Pay orders the discount package on the stand-in; WeChat is not installed, so it stays unpaid.
        sheet!!.binding.btnPay.performClick()
        waitUntil("the not-installed toast") {
            ShadowToast.getLatestToast()?.view?.let { texts(it) }?.contains("当前手机未安装微信App") == true
        }
        val order = runBlocking { RetrofitUtil.getApiService().getUnPaidOrder().data!! }
        assertEquals(listOf("限时季卡", "48"), listOf(order.vip!!.showName, order.vip!!.price))
        assertFalse(UserManager.isVip())
        // Closing the sheet leaves its float and brings the popup ad; the stand-in's ad opens tab 3.
        sheet!!.binding.btnClose.performClick()
        var ad: HomeAdDialog? = null
        waitUntil("the popup ad") {
            ad = ShadowDialog.getShownDialogs().filterIsInstance<HomeAdDialog>().firstOrNull { it.isShowing }
            ad != null
        }
        assertEquals(View.VISIBLE, home.binding.floatDiscount.visibility)
        ad!!.findViewById<View>(R.id.coverIv)!!.performClick()
        waitUntil("the third tab") { main.currentPos == 2 && !ad!!.isShowing }
    }

    @Test
    fun discountSheetRebuiltByTheSystemClosesAndItsFloatOpensItAgain() {
        agreePrivacy()
        loginAs("13900008003")
        MMKVUtil.gander = 1
        MMKVUtil.homeVipDiscountShowTime = 0L
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        fun sheets(main: MainActivity) = home(main).childFragmentManager.fragments.filterIsInstance<HomeVipDiscountDialog>()
        waitUntil("the discount sheet") { sheets(first.get()).any { it.dialog?.isShowing == true } }
        // The process is killed in the background: only the saved state is left to rebuild the screen from.
        val state = Bundle()
        first.pause().saveInstanceState(state).stop()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup(state).get()
        waitUntil("the rebuilt sheet closed") { sheets(main).isEmpty() && home(main).binding.floatDiscount.visibility == View.VISIBLE }
        home(main).binding.floatDiscount.performClick()
        waitUntil("the offer again") { sheets(main).any { it.dialog?.isShowing == true } }
    }

    @Test
    fun closedPurchaseBannerStaysFoldedToday() {
        val (_, home) = openHome("13900008002") {
            MMKVUtil.gander = 1
            MMKVUtil.homeVipDiscountShowTime = System.currentTimeMillis() // the discount was shown today
        }
        waitUntil("the banner") { home.binding.viewPurchasing.visibility == View.VISIBLE }
        home.binding.btnPurchasingClose.performClick()
        waitUntil("the banner closed today") { !MMKVUtil.todayPurchasing() }
        val again = home(launch(MainActivity::class.java))
        waitUntil("the home data") { again.viewModel.indexData.value != null }
        assertEquals(View.GONE, again.binding.viewPurchasing.visibility)
    }
}
