/*
 * Shows one icon for each refund check of the application passed in the intent, choosing the
 * passed or the rejected drawable for each.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.databinding.ActivityRefundRejectReasonBinding
import com.bradevel.loveknow.model.entity.ApplyRefundResponse
import com.bradevel.loveknow.utils.RoutePath

/**
 * 退款拒绝原因: the four refund checks of the rejected application (extra "data", sent by
 * RefundApplicationActivity), each shown as passed (1) or not.
 */
@Route(path = RoutePath.RefundRejectReason)
class RefundRejectReasonActivity : BaseActivity() {
    lateinit var binding: ActivityRefundRejectReasonBinding

    override fun getRootView(): View {
        binding = ActivityRefundRejectReasonBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getPageTitle(): String {
        return "退款拒绝原因"
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without the extra, or with one of another type, the page stays as its layout draws it.
        val data = intent.getSerializableExtra("data") as? ApplyRefundResponse ?: return
        // The four checks map one to one onto the four icons of the layout.
        showCheck(binding.ivCheckUsedTime, data.checkUsedTime)
        showCheck(binding.ivCheckRefundOrder, data.checkRefundOrder)
        showCheck(binding.ivCheckRefundTime, data.checkRefundTime)
        showCheck(binding.ivCheckAccount, data.checkAccount)
    }

    private fun showCheck(view: ImageView, check: Int?) {
        // Only 1 counts as passed; null, 0 or any other value shows the rejected icon.
        view.setImageResource(if (check == 1) R.drawable.ic_refund_check_ok else R.drawable.ic_refund_check_reject)
    }
}
