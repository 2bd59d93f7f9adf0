/*
 * Exercises the VIP purchase flows from each paywall, plus renewal cancelling and refund
 * applications, against the test server. payStaysUnpaid is the shared check: it detects a new
 * unpaid order by a changed order number, checks its package, waits for the pay app's toast, and
 * confirms that the user is VIP neither locally nor on the server. Paid states are produced by the
 * server's markOrderPaid, either on an order a paywall created or on one made directly through the
 * API by paidSubscription. List rows are read through itemView, which waits for RecyclerView to
 * bind them.
 */
package com.bradevel.loveknow.jobs

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bradevel.loveknow.AppTest
import com.bradevel.loveknow.R
import com.bradevel.loveknow.ui.activity.BannerPurchasingActivity
import com.bradevel.loveknow.ui.activity.HomePurchasingActivity
import com.bradevel.loveknow.ui.activity.PurchasingActivity
import com.bradevel.loveknow.ui.activity.RefundApplicationActivity
import com.bradevel.loveknow.ui.activity.RefundRejectReasonActivity
import com.bradevel.loveknow.ui.activity.RenewalManagementActivity
import com.bradevel.loveknow.ui.dialog.VipBuyDialogActivity
import com.bradevel.loveknow.utils.OtherUtils
import com.bradevel.loveknow.utils.RetrofitUtil
import com.bradevel.loveknow.utils.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Buying VIP from each entry, renewal management, refund application. */
class VipJobsTest : AppTest() {

    /**
     * A getter, so the service is fetched again on every use.
     */
    private val api get() = RetrofitUtil.getApiService()

    /**
     * Same fallback as in the sign-in tests: custom-view texts joined, then plain text, then "".
     */
    private fun lastToast(): String =
        ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString() } ?: ShadowToast.getTextOfLatestToast() ?: ""

    private fun unpaid() = runBlocking { api.getUnPaidOrder().data }

    /**
     * Rows are laid out asynchronously, so the wait runs until the holder for pos exists.
     */
    private fun itemView(rv: RecyclerView, pos: Int): View {
        waitUntil("row $pos") { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Taps [pay] and checks that it made a new order for [packageId] that stays unpaid. */
    private fun payStaysUnpaid(pay: View, packageId: Int, answer: String) {
        // The order number from before the tap lets a new order be told apart from an earlier
        // unpaid one. ShadowToast.reset stops an old toast with the same text from ending the
        // later wait.
        val before = unpaid()?.orderSn
        ShadowToast.reset()
        pay.performClick()
        waitUntil("a new order") { unpaid()?.orderSn.let { it != null && it != before } }
        assertEquals(packageId, unpaid()!!.vip!!.packageId)
        waitUntil("the pay app's answer: $answer") { lastToast() == answer }
        assertFalse(UserManager.isVip())
        // The server must also report memberVip 0, not just the local check.
        assertEquals(0, runBlocking { api.getUserInfo().data!!.memberVip })
    }

    @Test
    fun buyVipFromEachEntryStaysUnpaid() {
        agreePrivacy()
        OtherUtils.init(app) // as the splash screen does once consent is given
        loginAs("13900000023")
        val noWx = "当前手机未安装微信App"

        // Member centre: the main (yearly) package is preselected and goes to WeChat.
        val centre = launch(PurchasingActivity::class.java)
        waitUntil("products") { centre.binding.productList.adapter!!.itemCount == 3 }
        // With the preselected package, the order must carry package 2.
        payStaysUnpaid(centre.binding.payBtn, 2, noWx)
        // Alipay: the served SDK is asked to pay.
        centre.binding.layoutPaytype.performClick()
        val before = unpaid()!!.orderSn
        centre.binding.payBtn.performClick()
        waitUntil("an Alipay order") { unpaid()!!.orderSn != before }
        // The served Alipay SDK answers "4000 系统繁忙" under Robolectric; the app then queries the order.
        runCatching { waitUntil("the Alipay SDK to answer", 3_000) { false } }
        assertFalse(lastToast() == "支付成功")
        assertFalse(centre.isFinishing)
        assertFalse(UserManager.isVip())

        // The in-context paywall sheet: the recommended package is preselected.
        val sheet = launch(VipBuyDialogActivity::class.java,
            Intent(app, VipBuyDialogActivity::class.java).putExtra("payFor", 2))
        waitUntil("sheet products") { sheet.binding.priceRlv.adapter!!.itemCount == 3 }
        // Only waits for row 1 to be bound without tapping it, since the sheet preselects its
        // package.
        itemView(sheet.binding.priceRlv, 1)
        payStaysUnpaid(sheet.binding.buyBtn, 2, noWx)

        // The home upsell page, on its first showing of the day.
        val home = launch(HomePurchasingActivity::class.java)
        waitUntil("home product") { home.binding.tvProduct.text.isNotEmpty() }
        payStaysUnpaid(home.binding.btnPay, 2, noWx)

        // The banner paywall: the user picks the yearly package.
        val banner = launch(BannerPurchasingActivity::class.java,
            Intent(app, BannerPurchasingActivity::class.java).putExtra("payfor", 16))
        val list = banner.findViewById<RecyclerView>(R.id.productList)
        waitUntil("banner products") { list.adapter!!.itemCount == 3 }
        // Here the user must pick row 1, and the order must then carry package 2.
        itemView(list, 1).performClick()
        payStaysUnpaid(banner.findViewById(R.id.payBtn), 2, noWx)
    }

    /** The paywalls' shared pay flow: WeChat's answer for an order billing marked paid makes the user VIP. */
    @Test
    fun paidOrderOnThePaywallSheetMakesVipAndAnswers88() {
        agreePrivacy()
        OtherUtils.init(app)
        loginAs("13900000029")
        // The controller is kept so newIntent can later deliver the pay result to the same
        // activity.
        val sheet = org.robolectric.Robolectric.buildActivity(VipBuyDialogActivity::class.java,
            Intent(app, VipBuyDialogActivity::class.java).putExtra("payFor", 2)).setup()
        itemView(sheet.get().binding.priceRlv, 1).performClick()
        sheet.get().binding.buyBtn.performClick()
        waitUntil("the order") { sheet.get().viewModel.orderData.value != null }
        assertTrue(server.markOrderPaid(sheet.get().viewModel.orderData.value!!.order!!.orderSn!!))
        // payResult 1 sent after the server marks the order paid must finish the sheet with result
        // code 88 and make the user VIP.
        sheet.newIntent(Intent().putExtra("payResult", 1))
        waitUntil("paid") { sheet.get().isFinishing }
        assertEquals(88, shadowOf(sheet.get()).resultCode)
        assertTrue(UserManager.isVip())
    }

    /** A subscription order (monthly package) the test makes and marks paid, as billing would. */
    private fun paidSubscription(): String {
        // Creates an order directly through the API for package "1" and returns its order number
        // once the server marks it paid.
        val sn = runBlocking { api.order("1", 1, payFor = 0).data!!.order!!.orderSn!! }
        assertTrue(server.markOrderPaid(sn))
        return sn
    }

    @Test
    fun cancelAutoRenewal() {
        agreePrivacy()
        loginAs("13900000024")
        paidSubscription()
        val page = launch(RenewalManagementActivity::class.java)
        val row = itemView(page.binding.rlvList, 0)
        assertTrue(texts(row).contains("月度会员"))
        row.findViewById<View>(R.id.btn_cancel).performClick()
        // Confirming the dialog must set agreementStatus 0 on the server, and the reloaded list
        // must then show the cancelled label.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_btn).performClick()
        waitUntil("renewal cancelled") { runBlocking { api.getRenewalList().data!![0].agreementStatus } == 0 }
        waitUntil("list reloaded") { texts(page).contains("已取消自动续费") }
    }

    @Test
    fun refundApplicationAndRejectReasons() {
        agreePrivacy()
        loginAs("13900000025")
        paidSubscription()
        // Two paid orders give the refund list its two rows.
        paidSubscription()
        val page = launch(RefundApplicationActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.rlv_list)
        waitUntil("two orders") { list.adapter!!.itemCount == 2 }
        itemView(list, 0).findViewById<View>(R.id.tv_refund_btn).performClick()
        // On this dialog, btn_cancel is the button that submits the refund.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel).performClick()
        waitUntil("refund applied") { lastToast() == "退款申请成功" }
        waitUntil("under review") { texts(list).contains("退款审核中") }

        // A second refund while one is under review is refused with code 10000 and its checks.
        val second = (0..1).map { itemView(list, it).findViewById<View>(R.id.tv_refund_btn) }.first { it.isEnabled }
        second.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel).performClick()
        var intent: Intent? = null
        // Pops recorded starts until the reasons page appears. Any start before it is discarded.
        waitUntil("the reasons page to start") { // other starts (the guide for a user without a birthday) are skipped
            intent = shadowOf(app).nextStartedActivity
            intent?.component?.className == RefundRejectReasonActivity::class.java.name
        }
        val reasons = launch(RefundRejectReasonActivity::class.java, intent)
        // createdFromResId gives the drawable resource each icon was built from.
        fun icon(v: ImageView) = shadowOf(v.drawable).createdFromResId
        // The order check must show as rejected, while the account and time checks pass.
        assertEquals(R.drawable.ic_refund_check_reject, icon(reasons.binding.ivCheckRefundOrder))
        assertEquals(R.drawable.ic_refund_check_ok, icon(reasons.binding.ivCheckAccount))
        assertEquals(R.drawable.ic_refund_check_ok, icon(reasons.binding.ivCheckRefundTime))
    }
}
