/*
 * Wraps the WeChat Open SDK and the Alipay SDK in one singleton for login, customer-service chat,
 * sharing links and images, payment and launching a mini program. init must run first, because it
 * fills the shared lateinit wxApi that most WeChat calls use and registers a receiver that
 * re-registers the app id on WeChat's refresh broadcast. shareUrl2Wx and openWxmiApp build their
 * own API object from a Context instead. Link thumbnails are shrunk by the two bmpToByteArray
 * overloads, and aliPay reports Alipay results back on the UI thread.
 */
package com.bradevel.loveknow.utils

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.alipay.sdk.app.PayTask
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.Pay
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

object OtherUtils {
    private const val WX_APP_ID = "YOUR_WX_APP_ID"

    private lateinit var wxApi: IWXAPI

    /**
     * Calling hasWx, openWx, wxLogin, wxCustomerService, sharePic or wxPay before this throws,
     * since wxApi is lateinit. The null check stops a second init from registering another
     * receiver, though wxApi is rebuilt on every call.
     */
    fun init(context: Context) {
        wxApi = WXAPIFactory.createWXAPI(context, WX_APP_ID, true)
        wxApi.registerApp(WX_APP_ID)

        if (wxBroadcastReceiver == null) {
            wxBroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Re-registers the app id with whatever wxApi holds when the broadcast
                    // arrives.
                    wxApi.registerApp(WX_APP_ID)
                }
            }
            context.registerReceiver(wxBroadcastReceiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
        }
    }

    fun hasWx(): Boolean {
        return wxApi.isWXAppInstalled
    }

    fun openWx() {
        wxApi.openWXApp()
    }

    fun wxLogin() {
        if (!hasWx()) {
            ToastUtil.show("当前手机未安装微信")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The state string goes out with the auth request and is returned in WeChat's response.
        req.state = "wechat_sdk_demo_test"
        wxApi.sendReq(req)
    }

    fun wxCustomerService() {
        val req = WXOpenCustomerServiceChat.Req()
        req.corpId = "YOUR_CORP_ID" // 企业Id
        req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID" // 客服链接
        wxApi.sendReq(req)
    }

    /**
     * 分享链接到微信
     * @param wxScene  Int 场景值：   0：聊天界面   1：朋友圈   2：收藏
     */
    fun shareUrl2Wx(url: String, title: String, desc: String, pic: Bitmap?, context: Context, wxScene: Int = SendMessageToWX.Req.WXSceneSession) {
        // A local API object is made here, so this method works without init and leaves the shared
        // wxApi untouched.
        val wxApi = WXAPIFactory.createWXAPI(context, WX_APP_ID, true)

        if (!wxApi.isWXAppInstalled) {
            ToastUtil.show("当前设备未安装微信")
            return
        }

        wxApi.registerApp(WX_APP_ID)

        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        val msg = WXMediaMessage(webpage)
        msg.title = title
        // Descriptions longer than the SDK limit are cut to exactly that many characters.
        if (desc.length > WXMediaMessage.DESCRIPTION_LENGTH_LIMIT) {
            msg.description = desc.substring(0, WXMediaMessage.DESCRIPTION_LENGTH_LIMIT)
        } else {
            msg.description = desc
        }
        if (pic != null) {
            msg.thumbData = bmpToByteArray(pic, false)//注意微信对分享图片大小的限制。
        } else {
            // With no picture, the launcher icon is scaled to 150x150. The full-size decode is
            // recycled at once, and needRecycle true frees the scaled copy after it is compressed.
            val bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
            val thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
            bitmap.recycle()
            msg.thumbData = bmpToByteArray(thumbBmp, true)
        }
        val req = SendMessageToWX.Req()
        // The current time in milliseconds tags the request so that its response can be matched to
        // it.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = wxScene
        wxApi.sendReq(req)
    }

    /**
     * 把bitmap转换成规定大小以下的byte数组
     */
    private fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        // Quality starts at 50 and drops by 10 while above 10, then by 1: 50, 40, 30, 20, 10, 9
        // ... 1. Each step recompresses from bmp, so losses don't stack. If quality 1 still
        // exceeds 32768 bytes, quality reaches 0, the loop logs and stops, and the quality-1 bytes
        // are returned.
        var quality = 50 // 初始压缩比
        var compressedBytes = bmpToByteArray(bmp, quality)
        Log.d(">>>", "zipBitmap: quality=100   size=${compressedBytes.size}")
        while (compressedBytes.size > 32768) {
            if (quality > 10) quality -= 10 else quality--
            if (quality <= 0) {
                Log.e(">>>", "zipBitmap: 失败，很无奈清晰度已经降为0，但压缩的图像依然不符合微信的要求，最后size=${compressedBytes.size}")
                break
            }
            compressedBytes = bmpToByteArray(bmp, quality)
            Log.d(">>>", "zipBitmap: quality=${quality}   size=${compressedBytes.size}")
        }
        if (needRecycle) {
            bmp.recycle()
        }
        return compressedBytes
    }

    /**
     * 把bitmap转换成byte数组
     * @param quality 压缩质量
     */
    fun bmpToByteArray(bmp: Bitmap, quality: Int): ByteArray {
        // The JPEG is encoded from a half-width, half-height RGB_565 copy, truncated to whole
        // pixels: a 301x200 bitmap becomes 150x100.
        val halfSizeBitmap = Bitmap.createBitmap((bmp.width * 0.5).toInt(), (bmp.height * 0.5).toInt(), Bitmap.Config.RGB_565)
        val canvas = Canvas(halfSizeBitmap)
        while (true) {
            // The source rect covers the whole of bmp, so it is scaled down into the half-size
            // destination rect.
            canvas.drawBitmap(bmp, Rect(0, 0, bmp.width, bmp.height),
                    Rect(0, 0, (bmp.width * 0.5).toInt(), (bmp.height * 0.5).toInt()), null)
            val output = ByteArrayOutputStream()
            halfSizeBitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
            halfSizeBitmap.recycle()
            val result = output.toByteArray()
            try {
                output.close()
                return result
            } catch (e: Exception) {
            }
        }
    }


    fun sharePic(bitmap: Bitmap) {
        //初始化 WXImageObject 对象  第１步构建
        val imgObj = WXImageObject()

        //设置图片
        ByteArrayOutputStream().run {
            // PNG is lossless, so the quality argument has no effect and the full image is sent as
            // imageData with no thumbnail.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, this)
            imgObj.imageData = this.toByteArray()
        }

        val req = SendMessageToWX.Req().also {
            //第２步 构建多媒体消息
            it.message = WXMediaMessage(imgObj)
            it.transaction = System.currentTimeMillis().toString()
            it.scene = SendMessageToWX.Req.WXSceneSession
        }

        //发送请求
        wxApi.sendReq(req)
    }

    private var wxBroadcastReceiver: BroadcastReceiver? = null

    var paySource = 0
    /**
     * The property already compiles to a getter named getPaySource, so this function needs another
     * JVM name to avoid a signature clash.
     */
    @JvmName("paySourceOf")
    fun getPaySource(): Int = paySource
    var currentWxPayResultIsDialog = true

    fun wxPay(pay: Pay, source: Int = 0) {
        // The source is stored before the install check, so it changes even when no payment
        // request is sent.
        this.paySource = source
        if (wxApi.wxAppSupportAPI <= 0) {
            ToastUtil.show("当前手机未安装微信App")
            return
        }

        val req = PayReq()
        req.appId = pay.appid
        req.partnerId = pay.partnerid
        req.prepayId = pay.prepayid
        req.packageValue = pay.packageX
        req.nonceStr = pay.noncestr
        req.timeStamp = pay.timestamp
        req.sign = pay.sign
        wxApi.sendReq(req)
    }


    fun openWxmiApp(context: Context, path: String) {
        val wxApi = WXAPIFactory.createWXAPI(context, WX_APP_ID)

        val req = WXLaunchMiniProgram.Req()
        req.userName = "gh_placeholder" // 填小程序原始id

        req.path = path                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
        wxApi.sendReq(req)
    }


    fun aliPay(activity: Activity, orderInfo: String, onPayCallback:(String, String)->Unit) {

        if (orderInfo.startsWith("alipays://")) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(orderInfo)

            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivityForResult(intent, 123123)
            } else {
                Toast.makeText(activity, "未安装支付宝App", Toast.LENGTH_SHORT).show()
            }

        } else {
            // payV2 returns only once the payment ends, so it runs on a new thread and the
            // callback is posted back to the UI thread.
            Thread {
                // 构造PayTask 对象
                // 调用支付接口，获取支付结果
                val alipay = PayTask(activity)
                alipay.showLoading()
                alipay.payV2(orderInfo, true).run {
                    val resultStatus = this["resultStatus"]
                    // The loading view is dismissed, and the callback can run, only when
                    // resultStatus is present; the callback also needs a non-null memo.
                    if (resultStatus != null) {
                        alipay.dismissLoading()
                        activity.runOnUiThread {
                            if (this["memo"] != null) {
                                onPayCallback(resultStatus, this["memo"]!!)
                            }
                        }
                    }
                }
            }.start()
        }

    }
}
