/*
 * Shows the app version and a list of tappable rows on an about screen: a customer-service
 * contact, in-app web pages for the policy documents, and an external link for the filing lookup.
 * Most rows, and the back key, log an analytics event through EventUtil before acting. The binding
 * is created in getRootView and has to exist before initView wires up the rows.
 */
package com.bradevel.loveknow.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.databinding.ActivityAboutUsBinding
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.utils.Global
import com.bradevel.loveknow.utils.OtherUtils
import com.bradevel.loveknow.utils.RoutePath

@Route(path = RoutePath.AboutUs)
class AboutUsActivity : BaseActivity() {
    lateinit var binding: ActivityAboutUsBinding
    override fun getRootView(): View {
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onBackPressed() {
        EventUtil.sendEvent("about_back")
        super.onBackPressed()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The version comes from this package's own PackageInfo with no flags and is prefixed with
        // V, so the label always matches the installed build.
        binding.versionTv.text = "V${packageManager.getPackageInfo(packageName, 0).versionName}"

        binding.contactItem.setOnClickListener {
            EventUtil.sendEvent("about_kf")
            OtherUtils.wxCustomerService()
        }

        binding.privacyAgreementItem.setOnClickListener {
            EventUtil.sendEvent("about_ysxy")
            WebActivity.toThis(Global.PRIVACY_POLICY_URL, "隐私协议")
        }

        binding.userAgreementItem.setOnClickListener {
            EventUtil.sendEvent("about_yhxy")
            WebActivity.toThis(Global.USER_AGREEMENT_URL, "用户协议")
        }

        // The text is built from HTML so that only the address after the label is drawn in the
        // accent colour.
        binding.tvLink.text =
            Html.fromHtml("查询链接： <font color=\"#5E75FA\">https://beian.miit.gov.cn/</font>")
        binding.tvLink.setOnClickListener {
            // A plain ACTION_VIEW intent with the address lets the system pick a browser or any
            // other app that handles the link, instead of opening it in WebActivity.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://beian.miit.gov.cn/")
            startActivity(intent)
        }

        // Unlike the rows above, this row and the next one open their page without sending any
        // analytics event.
        binding.userInfoAgreementItem.setOnClickListener {
            WebActivity.toThis(Global.USER_INFO_AGREEMENT, "个人信息收集清单")
        }

        binding.thirdAgreementItem.setOnClickListener {
            WebActivity.toThis(Global.THIRD_INFO_AGREEMENT, "第三方信息共享清单")
        }
    }

    override fun getPageTitle(): String {
        return "关于我们"
    }
}
