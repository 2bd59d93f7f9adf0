/*
 * Lists subscribe orders and lets each row request a refund through RefundApplicationViewModel. A
 * row callback passes its order to applyRefundSubscribeOrder. On success the order list is
 * reloaded, and the observer replaces the adapter contents. On failure the code either opens the
 * reject-reason screen or shows a toast. The first load starts at the end of initView, after the
 * observer is attached.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivityRefundApplicationBinding
import com.bradevel.loveknow.ui.adapter.RefundRecordAdapter
import com.bradevel.loveknow.utils.RoutePath
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.viewmodel.RefundApplicationViewModel

@Route(path = RoutePath.RefundApplication)
class RefundApplicationActivity : BaseActivity() {
    val viewModel: RefundApplicationViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(
            RefundApplicationViewModel::class.java
        )
    }

    override fun enableAutoGetUserInfo(): Boolean {
        return false
    }

    override fun getPageTitle(): String {
        return "退款申请"
    }

    private lateinit var binding: ActivityRefundApplicationBinding


    /**
     * Created lazily on first use in initView; the row callback receives the order that is passed
     * on to applyRefundSubscribeOrder.
     */
    private val adapter: RefundRecordAdapter by lazy {
        RefundRecordAdapter(ArrayList()) {
            viewModel.applyRefundSubscribeOrder(
                it,
                {
                    viewModel.getSubscribeOrderList()
                    ToastUtil.show("退款申请成功")
                },
                { code, _, rejectData ->
                    if (code == 10000 && rejectData != null) {
                        // Only code 10000 with non-null reject data opens the reject-reason route,
                        // passing that data under the key "data"; any other failure, including
                        // 10000 without data, shows a toast.
                        ARouter.getInstance().build("/app/refund_reject_reason").withSerializable("data", rejectData).navigation()
                    } else {
                        ToastUtil.show("申请失败")
                    }
                })
        }
    }

    override fun getRootView(): View {
        binding = ActivityRefundApplicationBinding.inflate(this.layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rlvList.layoutManager = LinearLayoutManager(this)
        binding.rlvList.adapter = adapter
        adapter.setEmptyView(R.layout.empty_refund)
        viewModel.subscribeOrderListData.observe(this) {
            // A null list becomes an empty one, so the empty_refund view appears instead of old
            // rows.
            adapter.setNewInstance(it?.toMutableList() ?: arrayListOf())
        }
        viewModel.getSubscribeOrderList()
    }
}
