package com.bradevel.loveknow.jobs

import android.view.View
import com.bradevel.loveknow.AppTest
import com.bradevel.loveknow.R
import com.bradevel.loveknow.ui.activity.MainActivity
import com.bradevel.loveknow.ui.dialog.UnpaidOrderDialog
import com.bradevel.loveknow.ui.fragment.HomeFragment
import com.bradevel.loveknow.utils.RetrofitUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** J07 home feed, J09 unpaid-order recovery. */
class HomeJobsTest : AppTest() {

    private fun openHome(phone: String, beforeLaunch: () -> Unit = {}): Pair<MainActivity, HomeFragment> {
        agreePrivacy()
        loginAs(phone)
        beforeLaunch()
        val main = launch(MainActivity::class.java)
        return main to main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
    }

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
}
