/*
 * Lists teachers with pull-to-refresh and load-more paging through
 * TeacherViewModel.getTeacherList, using the shared currentPage counter. The teacherListData
 * observer replaces the adapter data on page 1 and appends it on later pages. In both cases a page
 * shorter than pageSize marks the end of the data. Two chat icons open the "/app/Chat" route with
 * mode 0 or 1, and these are swapped for a banner when ChannelHelper.isOppo() returns true. The
 * ask button reports an increment, then opens either the teacher's assistant web page or a
 * mini-program page.
 */
package com.bradevel.loveknow.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseFragment
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.FragmentTeacherBinding
import com.bradevel.loveknow.model.entity.TeacherBean
import com.bradevel.loveknow.ui.adapter.TeacherListAdapter
import com.bradevel.loveknow.utils.ChannelHelper
import com.bradevel.loveknow.utils.OtherUtils
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.TeacherViewModel

class TeacherFragment
    : BaseFragment<FragmentTeacherBinding>() {

    private var currentPage = 1

    private var pageSize = 20

    private val viewModel: TeacherViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(TeacherViewModel::class.java)
    }

    override fun viewInflater(inflater: LayoutInflater): FragmentTeacherBinding {
        return FragmentTeacherBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivChat1.setOnClickListener {
            ARouter.getInstance()
                .build("/app/Chat")
                .withInt("mode", 0)
                .navigation()
        }
        binding.ivChat2.setOnClickListener {
            ARouter.getInstance()
                .build("/app/Chat")
                .withInt("mode", 1)
                .navigation()
        }
        if (ChannelHelper.isOppo()) {
            binding.ivChat1.visibility = View.GONE
            binding.ivChat2.visibility = View.GONE
            binding.ivBannerHuawei.visibility = View.VISIBLE
        }

        // Refresh restarts from page 1; load-more moves forward one page. Both go through getData.
        binding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            getData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            currentPage++
            getData()
        }
        viewModel.teacherListData.observe(this) { data ->
            if (currentPage == 1) {
                binding.refreshLayout.finishRefresh()
                // A null listData counts as 0 items. For example, 7 items against pageSize 20 sets
                // no-more-data, while 20 items leaves load-more on.
                binding.refreshLayout.setNoMoreData((data.listData?.size ?: 0) < pageSize)
                teacherListAdapter.setNewInstance(data.listData)
            } else {
                // Ends load-more with no delay, as a success, and sets the no-more-data flag when
                // the page came back short.
                binding.refreshLayout.finishLoadMore(0, true, (data.listData?.size ?: 0) < pageSize)
                data.listData?.apply {
                    teacherListAdapter.addData(this)
                }
            }
        }

        // The first request is sent before the adapter is attached, which is harmless because the
        // observer only fills teacherListAdapter.
        getData()

        teacherListAdapter.addChildClickViewIds(R.id.btn_ask)
        teacherListAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The !! throws when the tapped teacher has no id.
                val id = (adapter.getItem(position) as TeacherBean).id
                // The callback marks the current user's emotionConsulted and redraws every row.
                // The navigation below does not wait for this callback.
                viewModel.teacherIncrement(1, id!!) {
                    UserManager.currentUser?.accountBean?.emotionConsulted = 1
                    teacherListAdapter.notifyDataSetChanged()
                }
                val teacherBean = adapter.getItem(position) as TeacherBean
                // Only a teacher that uses an assistant and has a non-empty assistantUrl opens the
                // web route and returns. Every other case falls through to the mini-program.
                if(teacherBean.isUseAssistant) {
                    if (teacherBean.assistantUrl.isNullOrEmpty()) {
                    }
                    else {
                        ARouter.getInstance().build("/app/web").withString("url", teacherBean.assistantUrl!!)
                            .withBoolean("isInner", false)
                            .navigation()
                        return
                    }
                }
                // The mini-program path carries the teacher id as the emotion_tutor_id query
                // value.
                OtherUtils.openWxmiApp(requireContext(), "pages/tutor/index?emotion_tutor_id=${teacherBean.id}")
            }
        })
        teacherListAdapter.setOnItemClickListener { adapter, _, position ->
            ARouter.getInstance().build("/app/teacher_detail")
            .withInt("id", (adapter.getItem(position) as TeacherBean).id!!).navigation()
        }
        binding.rlvTeacher.adapter = teacherListAdapter
    }

    // Declared before teacherListAdapter so that it is initialised first. Property initialisers
    // run in order, and the adapter is built from this list.
    val listData = ArrayList<TeacherBean>()

    val teacherListAdapter = TeacherListAdapter(listData)

    override fun onRequestFailed(code: Int, msg: String) {
        super.onRequestFailed(code, msg)
        // A failed load-more lowers the page so the next attempt repeats it; a failed page 1 only
        // closes the refresh indicator.
        if (currentPage > 1) {
            currentPage--
            binding.refreshLayout.finishLoadMore(false)
        } else {
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every row is redrawn on each resume, so rows are rebuilt from current data such as the
        // user's consulted flag.
        teacherListAdapter.notifyDataSetChanged()
    }

    private fun getData() {
        // Reads currentPage at call time, so callers must set the page before calling.
        viewModel.getTeacherList(currentPage, pageSize)
    }

    companion object {
        fun newInstance(): TeacherFragment {
            val args = Bundle()
            val fragment = TeacherFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
