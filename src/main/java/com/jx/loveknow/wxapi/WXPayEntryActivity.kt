/*
 * Receives the callbacks the WeChat SDK routes to this activity. On create and on each new intent,
 * it passes the intent to an IWXAPI, which calls onReq for messages opened from WeChat and onResp
 * for share, login, customer-service and payment results. onReq repeats the app's SDK setup and
 * forwards the message's extra info to the main route. onResp turns each result into a toast, an
 * EventBus event, or a reopened purchase screen chosen by OtherUtils.getPaySource. Every onResp
 * branch finishes the activity with transitions turned off.
 */
package com.jx.loveknow.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Window

import cn.jpush.android.api.JPushInterface

import com.alibaba.android.arouter.launcher.ARouter
import com.jx.loveknow.R
import com.bradevel.loveknow.MyApplication
import com.bradevel.loveknow.model.event.PayResultEvent
import com.bradevel.loveknow.model.event.WxLoginEvent
import com.bradevel.loveknow.ui.activity.BannerPurchasingActivity
import com.bradevel.loveknow.ui.activity.HomePurchasingActivity
import com.bradevel.loveknow.ui.activity.PurchasingActivity
import com.bradevel.loveknow.ui.dialog.VipBuyDialogActivity
import com.bradevel.loveknow.utils.ChannelHelper
import com.bradevel.loveknow.utils.OneKeyLoginHelper
import com.bradevel.loveknow.utils.OtherUtils
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.TrackingHelper
import com.bradevel.loveknow.utils.UserManager
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.commonsdk.UMConfigure

import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Created in onCreate; onNewIntent reuses the same instance to parse later intents.
     */
    var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        // Exceptions from handleIntent are only printed, so setup still reaches the
        // window-animation line below.
        try {
            api?.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        window?.setWindowAnimations(R.style.NullAnimationDialog)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the latest delivery before the SDK parses it.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onReq(req: BaseReq?) {
        //从微信拉起
        if (req != null && req.type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            if (req is ShowMessageFromWX.Req) {
                val messageExt: String? = req.message.messageExt
                // These repeat the setup in MyApplication.onCreate's consent branch, except that
                // TrackingHelper here receives the OAID from the callback instead of an empty
                // string.
                JPushInterface.init(this@WXPayEntryActivity)
                OtherUtils.init(MyApplication.application)
                OneKeyLoginHelper.INSTANCE.init()
                UserManager.init()
                TrackingHelper.let {
                    UMConfigure.init(
                        this@WXPayEntryActivity,
                        "YOUR_UMENG_APP_KEY",
                        ChannelHelper.channelName,
                        UMConfigure.DEVICE_TYPE_PHONE,
                        ""
                    )
                    UMConfigure.getOaid(this@WXPayEntryActivity){ oaid ->
                        TrackingHelper.init(oaid)
                    }
                }

                handleReq(messageExt)
            }
        }
    }

    /**
     * Opens the /app/main route with the extra info under nextExtInfo, which may be null, then
     * finishes so this activity leaves the back stack.
     */
    private fun handleReq(extInfo: String?) {

        ARouter.getInstance().build("/app/main").withString("nextExtInfo", extInfo).navigation()
        finish()

    }

    override fun onResp(resp: BaseResp) {
        when {
            // Share results show the success toast and close with no transition.
            resp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                ToastUtil.show("分享成功")
                finish()
                overridePendingTransition(0, 0)
            }
            resp.type == ConstantsAPI.COMMAND_SENDAUTH -> {
                // A null code posts no WxLoginEvent; the activity still closes.
                val authCode = (resp as SendAuth.Resp).code
                authCode?.let { WxLoginEvent(it) }?.let { EventBus.getDefault().post(it) }
                finish()
                overridePendingTransition(0, 0)
            }
            resp.type == ConstantsAPI.COMMAND_OPEN_CUSTOMER_SERVICE_CHAT -> {
                finish()
                overridePendingTransition(0, 0)
            }
            else -> {
                // Every other response type is treated as a payment result, and msg starts as the
                // same text the user-cancel branch produces.
                var msg = "取消支付"
                // With pay source -1, results go out over EventBus instead of reopening a screen.
                // Success posts a sticky PayResultEvent(1), so a subscriber registered later still
                // receives it. Any failure posts a plain PayResultEvent carrying ERR_COMM, then
                // shows a toast.
                if (OtherUtils.getPaySource() == -1) {
                    when (resp.errCode) {
                        0 -> {
                            EventBus.getDefault()
                                    .postSticky(PayResultEvent(1))
                        }
                        else -> {
                            // For example, ERR_USER_CANCEL gives the cancel text; ERR_UNSUPPORT or
                            // ERR_AUTH_DENIED gives the contact-support text with the code
                            // appended; any other non-zero code gives the unknown-error text with
                            // the code appended.
                            msg = when (resp.errCode) {
                                BaseResp.ErrCode.ERR_UNSUPPORT, BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                                    "支付失败，请联系客服:" + resp.errCode
                                }
                                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                                    "取消支付"
                                }
                                else -> {
                                    "未知错误，请稍后重试:" + resp.errCode
                                }
                            }
                            EventBus.getDefault().post(PayResultEvent(BaseResp.ErrCode.ERR_COMM))
                            ToastUtil.show(msg)
                        }
                    }
                    overridePendingTransition(0, 0)
                    finish()
                    overridePendingTransition(0, 0)
                    return
                }
                // Sources 0, 1 and 2 pick a specific purchase screen, and every other value falls
                // through to BannerPurchasingActivity; for example, source 5 opens the banner
                // screen.
                val purchasingActivity = when (OtherUtils.getPaySource()) {
                    0 -> Intent(this@WXPayEntryActivity, VipBuyDialogActivity::class.java)
                    1 -> Intent(this@WXPayEntryActivity, PurchasingActivity::class.java)
                    2 -> Intent(this@WXPayEntryActivity, HomePurchasingActivity::class.java)
                    else -> Intent(this@WXPayEntryActivity, BannerPurchasingActivity::class.java)
                }
                when (resp.errCode) {
                    // On success, msg is cleared so no toast appears, and the reopened screen gets
                    // payResult=1; a failure reopens it without that extra and shows the mapped
                    // text.
                    0 -> {
                        msg = ""
                        purchasingActivity.putExtra("payResult", 1)
                        overridePendingTransition(0, 0)
                        startActivity(purchasingActivity)
                    }
                    else -> {
                        msg = when (resp.errCode) {
                            BaseResp.ErrCode.ERR_UNSUPPORT, BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                                "支付失败，请联系客服:" + resp.errCode
                            }
                            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                                "取消支付"
                            }
                            else -> {
                                "未知错误，请稍后重试:" + resp.errCode
                            }
                        }
                        overridePendingTransition(0, 0)
                        startActivity(purchasingActivity)
                    }
                }
                // msg is empty only after success, because every failure path assigns a non-empty
                // text.
                if (msg.isNotEmpty()) {
                    ToastUtil.show(msg)
                }
                // Finishing after startActivity removes this entry activity, leaving the reopened
                // purchase screen on top.
                finish()
                overridePendingTransition(0, 0)

            }
        }
    }


}
