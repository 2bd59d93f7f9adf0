/*
 * Shows one teacher's profile and a paged list of their articles, keyed by the intent extra "id".
 * initView wires pull-to-refresh and load-more to getData, which asks the view model for the
 * current page. The observed teacherDetailData then replaces or appends the adapter's data
 * depending on currentPage. currentPage is shared by the listeners, the observer and
 * onRequestFailed, which rolls it back when a load-more fails. The submit button, bound in
 * setTeacherInfo, records a consultation and then opens either a web page or a mini-program.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.utils.RoutePath
import com.bumptech.glide.Glide
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivityTeacherDetailBinding
import com.bradevel.loveknow.model.entity.TeacherBean
import com.bradevel.loveknow.ui.adapter.ArticleListAdapter
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.utils.OtherUtils
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.TeacherViewModel

@Route(path = RoutePath.TeacherDetail)
class TeacherDetailActivity : BaseActivity() {
    lateinit var binding: ActivityTeacherDetailBinding
    /**
     * Page 1 means a fresh load that replaces the list; any higher page is appended.
     */
    private var currentPage = 1
    private var pageSize = 20
    private val viewModel: TeacherViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(TeacherViewModel::class.java)
    }

    override fun getRootView(): View {
        binding = ActivityTeacherDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // tvOnce shows only while isEmotionConsulted is 0, and a missing user or account counts as
        // 0, so the label shows.
        binding.tvOnce.isVisible = (UserManager.currentUser?.accountBean?.isEmotionConsulted ?: 0) == 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra gives 0.
        val teacherId = intent.getIntExtra("id", 0)
        val r = java.util.Random(System.currentTimeMillis())
        val nums = ArrayList<Int>()
        // Pick five distinct random avatars (1-6 boys, 7-12 girls)
        for (i in 0..4) {
            var num = r.nextInt(12) + 1
            // Redraws until the number is unused; with 12 choices and only five picks, a free
            // value always exists.
            while (nums.contains(num)) {
                num = r.nextInt(12) + 1
            }
            nums.add(num)
            var name = String.format("scenes_avatar_boy_%d", num)
            // Numbers 7-12 map to girl avatars 1-6; for example, 9 becomes scenes_avatar_girl_3.
            if (num > 6) {
                name = String.format("scenes_avatar_girl_%d", num - 6)
            }
            // Views are found by the names avatar1 to avatar5 at run time, so the layout must
            // define all five and each drawable name must exist.
            binding.root.findViewById<ImageView>(resources.getIdentifier("avatar${i + 1}", "id", packageName)).setImageResource(
                resources.getIdentifier(name, "drawable", packageName)
            )
        }
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to page 1 makes the observer replace the list instead of appending.
            currentPage = 1
            getData(teacherId)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is bumped before fetching; onRequestFailed undoes this if the request
            // fails.
            currentPage += 1
            getData(teacherId)
        }

        val adapter = ArticleListAdapter(null, true)

        adapter.setOnItemClickListener { _, _, position ->
            if (position == 0) {
                // 今日推荐
                EventUtil.sendEvent("main_jrtj")
            } else {
                EventUtil.sendEvent("main_aljclist")
            }
            // articleType 0 opens ArticleDetailActivity and any other type opens
            // NewArticleDetailActivity, both with the same arguments.
            if (adapter.getItem(position).articleType==0){
                ArticleDetailActivity.toThis(this, adapter.getItem(position).id, null, 4, -1, -1)
            }else{
                NewArticleDetailActivity.toThis(this, adapter.getItem(position).id, null, 4, -1, -1)
            }
        }
        viewModel.teacherDetailData.observe(this) {
            it.teacherBean?.let {
                setTeacherInfo(it)
            }
            if (currentPage == 1) {
                adapter.setNewInstance(it.articleListBean)
                binding.refreshLayout.finishRefresh()
            } else {
                it.articleListBean?.let {
                    adapter.addData(it)
                }
                binding.refreshLayout.finishLoadMore(true)
            }
            // A page shorter than pageSize ends paging: with pageSize 20, a response of 12
            // articles or a null list disables further load-more.
            binding.refreshLayout.setNoMoreData((it.articleListBean?.size ?: 0) < pageSize)
        }
        binding.rlvArticle.adapter = adapter
        binding.tvComment.startAutoScroll()
        // Initial load, with currentPage still 1.
        getData(teacherId)
    }

    private fun setTeacherInfo(teacherBean: TeacherBean) {
        binding.layoutComment.isVisible = !teacherBean.comments.isNullOrEmpty()
        // Only the first category's name is shown.
        if ((teacherBean.categories?.size ?: 0) > 0) {
            binding.tvTitle.isVisible = true
            binding.tvTitle.text = teacherBean.categories?.get(0)?.name
        } else {
            binding.tvTitle.isVisible = false
        }
        binding.tvName.text = teacherBean.nickname
        binding.tvDesc.text = teacherBean.goodAt
        binding.tvNum.text = "${teacherBean.consultTimes}人咨询"
        Glide.with(this).load(teacherBean.avatar).placeholder(R.drawable.avatar_girl).into(binding.ivAvatar)
        // Comments are reduced to their content text for the scrolling view; null comments leave
        // its previous list as it was.
        teacherBean.comments?.map {
            it.content
        }?.let {
            binding.tvComment.setTextList(ArrayList(it))
        }
        // The listener is rebound each time teacher info arrives, so it uses the latest bean;
        // teacherBean.id must be non-null here.
        binding.btnSubmit.setOnClickListener {
            viewModel.teacherIncrement(2, teacherBean.id!!) {
                // Marks the cached user as consulted, matching the check in onResume.
                UserManager.currentUser?.accountBean?.isEmotionConsulted = 1
                binding.tvOnce.isVisible = false
            }
            // The web page is used only when the assistant is enabled and its URL is non-empty;
            // otherwise the mini-program opens with the teacher id in its path.
            if (teacherBean.isUseAssistant && !teacherBean.assistantUrl.isNullOrEmpty()) {
                ARouter.getInstance().build("/app/web")
                    .withString("url", teacherBean.assistantUrl!!)
                    .withBoolean("isInner", false)
                    .navigation()
            } else {
                OtherUtils.openWxmiApp(this, "pages/tutor/index?emotion_tutor_id=${teacherBean.id}")
            }
        }
    }

    private fun getData(id: Int) {
        viewModel.getTeacherDetail(id, currentPage, pageSize)
    }

    /**
     * Failing page 3 steps currentPage back to 2, so the next load-more asks for page 3 again.
     */
    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)
        if (currentPage == 1) {
            binding.refreshLayout.finishRefresh()
        } else {
            currentPage -= 1
            binding.refreshLayout.finishLoadMore(false)
        }
    }

}
