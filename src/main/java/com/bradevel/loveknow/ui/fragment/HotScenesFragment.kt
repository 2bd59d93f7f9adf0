/*
 * Shows a pull-to-refresh list of hot scenes and a search box whose hint and click targets come
 * from the server. initView sets up the refresh listener and the LiveData observers before it
 * starts the first loads, so results from getScenesList and getSearchHint reach the adapter and
 * the search views. isFirst goes with the scenes request and is cleared once any list arrives, so
 * later refreshes pass false. Sticky EventBus events for user info updates and scene collections
 * reload the list with false. Failed requests stop the refresh spinner.
 */
package com.bradevel.loveknow.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider

import com.bradevel.loveknow.base.BaseFragment
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.FragmentHotScenesBinding
import com.bradevel.loveknow.model.entity.HotScenesListBean
import com.bradevel.loveknow.model.event.EventScenesCollect
import com.bradevel.loveknow.model.event.UserInfoUpdateEvent
import com.bradevel.loveknow.ui.activity.SearchActivity
import com.bradevel.loveknow.ui.adapter.HotScenesParentListAdapter
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.HotScenesViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HotScenesFragment : BaseFragment<FragmentHotScenesBinding>() {
    /**
     * Copy of the last list the view model delivered, handed to the adapter as its data.
     */
    var listData: MutableList<HotScenesListBean>? = null
    /**
     * Built on first access and scoped to this fragment, with BaseViewModelFactor getting this
     * fragment as its view.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this, BaseViewModel.BaseViewModelFactor(this)
        ).get(HotScenesViewModel::class.java)
    }
    /**
     * True until the first scenes list arrives.
     */
    private var isFirst = true

    companion object {
        /**
         * One shared fragment, created lazily on first access and separate from the fragments
         * newInstance returns.
         */
        val instance by lazy { HotScenesFragment() }

        // Accessor form of instance, for callers that use it.
        @JvmName("instanceOf")
        fun getInstance() = instance
        /**
         * Returns a new fragment each time, with an empty argument bundle.
         */
        fun newInstance(): HotScenesFragment {
            val args = Bundle()
            val fragment = HotScenesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
    }


    override fun viewInflater(inflater: LayoutInflater): FragmentHotScenesBinding {
        return FragmentHotScenesBinding.inflate(inflater)
    }

    /**
     * Starts the refresh layout's own refresh. The listener set in initView does the actual
     * reload.
     */
    fun refresh(){
        binding.refreshLayout.autoRefresh()
    }


    /**
     * 更新数据列表
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun handleUserInfoEvent(event: UserInfoUpdateEvent) {
        viewModel.getScenesList(false)
    }
    /**
     * 更新数据列表
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun handleScenesLike(like: EventScenesCollect) {
        viewModel.getScenesList(false)
    }
    override fun initView(savedInstanceState: Bundle?) {
        // A pull reloads both the scenes and the search hint.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.getScenesList(isFirst)
            viewModel.getSearchHint(2)
        }
        val  adapter = HotScenesParentListAdapter(mutableListOf())
        binding.scenesList.adapter = adapter
        // Each delivered list ends the refresh, clears isFirst and replaces the adapter's content.
        viewModel.scenesListData.observe(this) {
            binding.refreshLayout.finishRefresh()
            isFirst = false
            listData = it.toMutableList()
            adapter.setNewInstance(listData)
        }
        viewModel.searchHintData.observe(this){ bean ->
            if (bean.list.isNullOrEmpty()){
                // With no server hint, the hint depends on gender: a value above 0 gives "安慰女友",
                // otherwise "安慰男友".
                binding.searchText.hint = if (UserManager.getGender() > 0) "安慰女友" else "安慰男友"
                binding.searchText.setOnClickListener {
                    EventUtil.sendEvent("love_ss")
                    // The hint text is used as both search arguments here. The search button below
                    // passes null and true instead.
                    SearchActivity.toThis(requireContext(), binding.searchText.hint.toString(), binding.searchText.hint.toString(), 1)
                }
                binding.searchBtn.setOnClickListener {
                    EventUtil.sendEvent("love_ss")
                    SearchActivity.toThis(requireContext(), binding.searchText.hint.toString(), null, 1, true)
                }
            }else{
                // Only the first entry is used: its outsideKeyword is what the user sees, and its
                // keyword is what gets searched.
                binding.searchText.hint = bean.list[0].outsideKeyword
                binding.searchText.setOnClickListener{
                    EventUtil.sendEvent("love_ss")
                    SearchActivity.toThis(requireContext(),bean.list[0].keyword, bean.list[0].outsideKeyword,1)
                }
                binding.searchBtn.setOnClickListener{
                    EventUtil.sendEvent("love_ss")
                    SearchActivity.toThis(requireContext(),bean.list[0].keyword, null,1,true)
                }
            }
        }
        //获取搜索词
        viewModel.getSearchHint(2)
        // Passes the current isFirst, which stays true until a list has been delivered.
        viewModel.getScenesList(isFirst)
    }


    override fun onRequestFailed(code: Int, msg: String) {
        super.onRequestFailed(code, msg)
        // Stops the spinner, because on failure no list reaches the observer that would otherwise
        // end the refresh.
        binding.refreshLayout.finishRefresh()
    }

}
