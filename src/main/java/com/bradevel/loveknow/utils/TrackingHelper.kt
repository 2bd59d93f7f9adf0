/*
 * Sets up AppLog analytics and BDConvert ad conversion, and supplies the device id that SignUtil
 * sends in its device-uuid and device-oaid headers. initAdSpark configures AppLog and registers
 * listeners first, then starts BDConvert and AppLog with the given activity. The registered
 * listeners only log ids and A/B config. getDeviceId prefers an OAID held in MyApplication, then
 * one saved in MMKV. If neither exists, it falls back to a random UUID that is created once and
 * saved, so the id stays the same across launches.
 */
package com.bradevel.loveknow.utils

import android.app.Activity
import android.util.Log

import com.bytedance.ads.convert.BDConvert
import com.bytedance.applog.AppLog
import com.bytedance.applog.IDataObserver
import com.bytedance.applog.InitConfig
import com.bytedance.applog.alink.IALinkListener
import com.bradevel.loveknow.MyApplication

import java.util.UUID

import org.json.JSONObject

/**
 *
 * 媒体追踪
 *
 */
object TrackingHelper {
    fun init(value: String?) {

    }


    //初始化 AppLog 与 BDConvert
    fun initAdSpark(activity: Activity) {
        // The second argument is the channel name from ChannelHelper.
        val config =
            InitConfig("547358", ChannelHelper.getChannelName())
        config.setUriConfig(0)
        // This is set on AppLog globally before init, so every upload is encrypted and compressed
        // from the start.
        AppLog.setEncryptAndCompress(true)
        config.setEnablePlay(true)
        config.setLogEnable(false)

        AppLog.setALinkListener(object : IALinkListener {
            override fun onALinkData(routingInfo: Map<String, String>?, exception: Exception?) {
            }

            override fun onAttributionData(
                routingInfo: Map<String, String>?,
                exception: Exception?
            ) {
            }

            override fun onAttributionFailedCallback(exception: Exception?) {
            }
        })






        // The observer is registered before AppLog.init, so it is already in place when the ids
        // first load.
        AppLog.addDataObserver(object : IDataObserver {




            override fun onIdLoaded(did: String, iid: String, ssid: String) {
                Log.e("TAG", "onIdLoaded: $did")
                Log.e("TAG", "onIdLoaded: $iid")
                Log.e("TAG", "onIdLoaded: $ssid")
                Log.e("TAG", "onIdLoaded: ${getDeviceId()}")
                Log.e("TAG", "onIdLoaded: ========================")
            }

            override fun onRemoteIdGet(
                changed: Boolean,
                oldDid: String?,
                newDid: String,
                oldIid: String,
                newIid: String,
                oldSsid: String,
                newSsid: String
            ) {
                val did: String = AppLog.getDid()
                Log.e("TAG", "onRemoteIdGet: $did")
            }

            override fun onRemoteAbConfigGet(changed: Boolean, abConfig: JSONObject) {
                //回调处理代表请求已经返回


                Log.e("---测试---返回全部进组信息", "" + abConfig);
            }

            override fun onAbVidsChange(vids: String, extVids: String) {

            }

            override fun onRemoteConfigGet(changed: Boolean, config: JSONObject?) {

            }

        })

        //初始化 SDK
        config.setAutoStart(true)
        config.setReportOaidEnable(true);
        config.setAutoTrackEnabled(false)
        config.enableDeferredALink()
        // Every setter on config runs before AppLog.init, because init receives config and uses it
        // from that point on.
        BDConvert.getInstance().init(activity)
        AppLog.init(activity, config, activity)

        // This header value is set only after AppLog has been initialised.
        AppLog.setHeaderInfo("csj_attribution", 1)

        Log.e("TAG", "initAdSpark: ${AppLog.getDid()}")
    }

    //先取 MyApplication 的 oaid，再取本地保存的 oaid，都没有则使用 uuid（没有时生成并保存）
    fun getDeviceId(): String? {
        // isNullOrEmpty treats an empty OAID the same as a missing one, so an empty value falls
        // through to the next source.
        if (!MyApplication.Companion.oaId.isNullOrEmpty()) {
            return MyApplication.Companion.oaId
        }
        val storedOaId = MMKVUtil.oaId
        if (!storedOaId.isNullOrEmpty())
            return storedOaId
        // A UUID is generated only when none is stored, and it is saved right away so later calls
        // return the same value. The stored OAID is never written back here.
        var uuid = MMKVUtil.getUUID()
        if (uuid.isNullOrEmpty()) {
            uuid = UUID.randomUUID().toString()
            MMKVUtil.saveUUID(uuid)
        }
        return uuid
    }

}
