/*
 * Shows a paged teacher list that is loaded through TeacherViewModel with currentPage and
 * pageSize. Pull-to-refresh resets to page 1 and load-more moves forward one page. The
 * teacherListData observer checks currentPage to decide whether to replace or append the rows, and
 * a failed request rolls the page back. Tapping a row opens a detail route, the ask button opens a
 * web page or a mini program, and the two chat icons open one chat route with mode 0 or 1.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.utils.RoutePath
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.FragmentTeacherBinding
import com.bradevel.loveknow.model.entity.TeacherBean
import com.bradevel.loveknow.ui.adapter.TeacherListAdapter
import com.bradevel.loveknow.utils.OtherUtils
import com.bradevel.loveknow.viewmodel.TeacherViewModel

@Route(path = RoutePath.Teacher)
class TeacherActivity : BaseActivity() {
    /**
     * Shared by refresh, load-more, the observer and onRequestFailed; a value of 1 means the first
     * page.
     */
    private var currentPage: Int = 1
    /**
     * A page with fewer items than this ends paging. For example, 12 items against a size of 20
     * turns off load-more.
     */
    private var pageSize = 20

    private val viewModel: TeacherViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(
            TeacherViewModel::class.java
        )
    }

    lateinit var binding: FragmentTeacherBinding
    override fun getRootView(): View {
        binding = FragmentTeacherBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivChat1.setOnClickListener {
            ARouter.getInstance().build("/app/Chat").withInt("mode", 0).navigation()
        }
        binding.ivChat2.setOnClickListener {
            ARouter.getInstance().build("/app/Chat").withInt("mode", 1).navigation()
        }

        binding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            getData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            currentPage++
            getData()
        }
        val list = ArrayList<TeacherBean>()
        val adapter = TeacherListAdapter(list)
        // Page 1 replaces the adapter contents and any later page appends to them, so currentPage
        // must already be set before each response arrives.
        viewModel.teacherListData.observe(this) {
            if (currentPage == 1) {
                binding.refreshLayout.finishRefresh()
                // A null list counts as 0 items, so it also marks no more data.
                binding.refreshLayout.setNoMoreData(it.listData?.size ?: 0 < pageSize)
                adapter.setNewInstance(it.listData)
            } else {
                // Closes load-more at once as a success, and flags the end when the page came back
                // short.
                binding.refreshLayout.finishLoadMore(0, true, (it.listData?.size ?: 0) < pageSize)
                if (it.listData != null) {
                    adapter.addData(it.listData!!)
                }
            }
        }
        getData()
        // Only views registered here reach the child click listener below.
        adapter.addChildClickViewIds(R.id.btn_ask)
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Open the assistant web page when enabled and a URL is set, otherwise the mini program
                val teacher = adapter.getItem(position) as TeacherBean
                if (teacher.isUseAssistant && !teacher.assistantUrl.isNullOrEmpty()) {
                    ARouter.getInstance().build("/app/web").withString("url", teacher.assistantUrl!!).withBoolean("isInner", false).navigation()
                } else {
                    OtherUtils.openWxmiApp(
                        this@TeacherActivity,
                        "pages/tutor/index?emotion_tutor_id=" + teacher.id
                    )
                }
            }
        })

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Passes the tapped teacher's id to the detail route under the key "id".
                ARouter.getInstance().build("/app/teacher_detail").withInt(
                    "id", (adapter.getItem(position) as TeacherBean).id!!
                ).navigation()
            }
        })

        binding.rlvTeacher.adapter = adapter
    }

    private fun getData() {
        viewModel.getTeacherList(currentPage, pageSize)
    }

    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)
        // Undoes the load-more increment so the next attempt asks for the same page again. For
        // example, if page 3 fails, the counter returns to 2 and the next load-more requests 3.
        if (currentPage > 1) {
            currentPage--
            binding.refreshLayout.finishLoadMore(false)
        } else {
            binding.refreshLayout.finishRefresh()
        }
    }
}
