/*
 * Lists the user's auto-renewal subscriptions, which the view model loads and the observer
 * renders. A row's cancel button opens a confirmation dialog, and a successful cancel reloads the
 * list, which builds a fresh adapter. A null or empty result hides the list and shows the empty
 * view, and a separate link opens the refund page.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivityRenewalManagementBinding
import com.bradevel.loveknow.ui.adapter.RenewalManagementAdapter
import com.bradevel.loveknow.ui.dialog.UnsubscribeDialog
import com.bradevel.loveknow.utils.RoutePath
import com.bradevel.loveknow.viewmodel.RenewalManagementViewModel

@Route(path = RoutePath.RenewalManagement)
class RenewalManagementActivity : BaseActivity() {
    /**
     * Lazy, so the provider is first queried when initView touches it, with this activity passed
     * to the factory.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(
            RenewalManagementViewModel::class.java
        )
    }

    override fun getPageTitle() = "自动续费管理"

    lateinit var binding: ActivityRenewalManagementBinding
    /**
     * initView reads binding, so this inflation must run before it.
     */
    override fun getRootView(): View {
        binding = ActivityRenewalManagementBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvRefund.setOnClickListener {
            ARouter.getInstance().build("/app/refund_application").navigation()
        }

        viewModel.renewalListData.observe(this) {
            if (it.isNullOrEmpty()) {

                binding.rlvList.visibility = View.GONE
                binding.emptyContent.visibility = View.VISIBLE
            }
            // A new adapter is built on every emission, so each reload replaces the previous rows
            // and click handlers.
            val renewalAdapter = RenewalManagementAdapter(it)
            renewalAdapter.addChildClickViewIds(R.id.btn_cancel)
            // position indexes the same list this adapter was built from.
            renewalAdapter.setOnItemChildClickListener { _, view, position ->
                when(view.id) {
                    R.id.btn_cancel -> {
                        val unsubscribeDialog = UnsubscribeDialog(this) {
                            viewModel.cancelRenewal(it[position]) {
                                // Reloading after the cancel re-runs this observer with the
                                // updated list.
                                viewModel.getRenewalList()
                            }
                        }

                        unsubscribeDialog.show()
                    }
                }
            }

            binding.rlvList.adapter = renewalAdapter
        }

        // Starts the first fetch, whose result the observer registered above renders.
        viewModel.getRenewalList()
    }
}
