/*
 * Shows one switch tied to the cached account's option field, where 1 means on. Each toggle is
 * sent to the server through UserInfoViewModel. After a successful request, the cached account is
 * updated and saved and a toast is shown.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivityIndividuationBinding
import com.bradevel.loveknow.utils.RoutePath
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.UserInfoViewModel

/**
 * 个性化推荐
 */
@Route(path = RoutePath.Individuation)
class IndividuationActivity : BaseActivity() {

    lateinit var binding: ActivityIndividuationBinding

    val viewModel: UserInfoViewModel by lazy { ViewModelProvider(this,BaseViewModel.BaseViewModelFactor(this)).get(UserInfoViewModel::class.java) }

    override fun getRootView(): View {
        binding = ActivityIndividuationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The switch is set before its listener is attached, so restoring the saved state sends no
        // request. A missing user or account leaves the switch off.
        binding.switchBtn.isChecked = UserManager.getCurrentUser()?.accountBean?.option == 1
        binding.switchBtn.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateUserInfo(option = if(isChecked) 1 else 0, success = {
                UserManager.getCurrentUser()?.accountBean?.option = if (isChecked) 1 else 0
                UserManager.updateUserInfo(UserManager.getCurrentUser()?.accountBean)
                ToastUtil.show("设置成功")
            })
        }
    }

    override fun getPageTitle(): String {
       return "个性化推荐"
    }
}
