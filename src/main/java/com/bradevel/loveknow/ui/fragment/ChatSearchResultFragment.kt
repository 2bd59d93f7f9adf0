/*
 * Shows the search results for one keyword in a paged list, with an optional black-word header and
 * an optional AI answer header. A request starts in getData, and the searchResult observer fills
 * the list, the headers and the empty layout. The AI answer streams in through aiSearch.
 * currentPage is shared by getData, the observer and onRequestFailed: each reads it to tell a
 * first-page load from a load-more. A new keyword arriving as a SearchEvent, or a retry, rebuilds
 * the headers and the adapter and starts again from page 1.
 */
package com.bradevel.loveknow.ui.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.layout.QMUIButton
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseFragment
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.FragmentSearchResultBinding
import com.bradevel.loveknow.model.entity.SearchBean
import com.bradevel.loveknow.model.entity.SearchResultBean
import com.bradevel.loveknow.model.entity.ToneBean
import com.bradevel.loveknow.model.event.CopyEvent
import com.bradevel.loveknow.model.event.SearchEvent
import com.bradevel.loveknow.model.event.SearchTabPosEvent
import com.bradevel.loveknow.model.event.SummonEvent
import com.bradevel.loveknow.ui.activity.SearchActivity
import com.bradevel.loveknow.ui.adapter.SearchResultListAdapter
import com.bradevel.loveknow.ui.dialog.VipBuyDialogActivity
import com.bradevel.loveknow.ui.view.MyStateView
import com.bradevel.loveknow.ui.view.TopAlignmentImageSpan
import com.bradevel.loveknow.utils.ClipboardUtil
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.SearchViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description: 查询结果展示Fragment
 */
class ChatSearchResultFragment : BaseFragment<FragmentSearchResultBinding>() {
    /**
     * Built lazily through the shared factory, so it is created on first use from initView or an
     * event handler.
     */
    val viewModel: SearchViewModel by lazy {
        ViewModelProvider(this,BaseViewModel.BaseViewModelFactor(this))[SearchViewModel::class.java]
    }
    /**
     * 1-based page index. The load-more listener raises it before a request, and onRequestFailed
     * lowers it again if that request fails.
     */
    private var currentPage = 1
    private val pageSize = 10

    /**
     * One row per entry. The adapter wraps this same list, so clearing or appending to it and then
     * notifying the adapter is how rows change.
     */
    private val searchResultListData = mutableListOf<List<SearchBean>?>()
    private var searchResultListAdapter = SearchResultListAdapter(searchResultListData)
    lateinit var keyword: String
    /**
     * Replaced by a fresh inflation on each new search or retry. Any old instance must be detached
     * from its parent first, because Android will not add a view that already has a parent.
     */
    private lateinit var blackWordHeaderView: View
    lateinit var aiHeaderView: View
    private var isShowAi: Boolean = false


    companion object {
        /**
         * Both arguments are read back with !! in initView, so the fragment must be created
         * through this method.
         */
        fun newInstance(keyword: String, aiShow: Boolean): ChatSearchResultFragment {
            val args = Bundle()
            args.putString("keyword", keyword)
            args.putBoolean("aiShow", aiShow)
            val fragment = ChatSearchResultFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Lives in the companion, so it is shared by every instance. The first page of each search
         * overwrites it, and the copy calls pass it along.
         */
        var reportId: Int? = null

    }


    override fun onResume() {
        super.onResume()
        // Paging is offered to VIP users only. It is checked again here so that a change in
        // membership while the user is away takes effect on return.
        binding.refreshLayout.setEnableLoadMore(UserManager.isVip())

        // Rebinds every row when the screen comes back into view.
        searchResultListAdapter.notifyDataSetChanged()
    }

    /**
     * Does the same as the submit button's click handler in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun handleSummonEvent(event: SummonEvent) {
        EventUtil.sendEvent("sdetail_zhxl")
        viewModel.addKeyword(keyword)
        ToastUtil.showSuccess("召唤成功，小恋正快马加鞭解决您的问题")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun handleCopyEvent(copyEvent: CopyEvent) {
        // Empty copies are ignored: nothing is recorded and the clipboard is left as it was.
        if (copyEvent.content.isNullOrEmpty()) {
            return
        }
        viewModel.copy(copyEvent.type, copyEvent.id, reportId)
        ClipboardUtil.copyToClipboard(requireContext(), copyEvent.content)
    }

    /**
     * Resets the whole screen for a new keyword and starts again from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun handleSearchEvent(searchEvent: SearchEvent) {
        keyword = searchEvent.keyword
        currentPage = 1
        // Detaches the old header wherever it sits (list or empty layout) before replacing it, so
        // no stale copy stays on screen.
        if (blackWordHeaderView.parent != null) {
            (blackWordHeaderView.parent as ViewGroup).removeView(blackWordHeaderView)
        }
        blackWordHeaderView =
            View.inflate(requireContext(), R.layout.view_search_black_word_result_header, null)
        blackWordHeaderView.setOnClickListener {
            EventBus.getDefault().post(SearchTabPosEvent(2))
            EventUtil.sendEvent("sdetail_hh")

        }
        // The list is cleared and a new adapter wraps the same list, so the old adapter's headers
        // are dropped.
        searchResultListData.clear()
        searchResultListAdapter = SearchResultListAdapter(searchResultListData)

        binding.resultRlv.removeAllViews()
        // Re-enables load-more, which the previous search may have switched off.
        binding.refreshLayout.setNoMoreData(false)
        binding.resultRlv.adapter = searchResultListAdapter
        binding.stateView.showLoading()

        // Hides the empty state left from a previous search that found nothing.
        binding.emptyLayout.visibility = View.GONE
        binding.emptyContent.visibility = View.VISIBLE

        // Adds the new header at index 0, starts the AI answer if enabled, and requests page 1.
        getData()

    }
    override fun viewInflater(inflater: LayoutInflater): FragmentSearchResultBinding {
        return FragmentSearchResultBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Crashes if the fragment was not created through newInstance.
        keyword = arguments?.getString("keyword")!!
        isShowAi = arguments?.getBoolean("aiShow", false)!!

        binding.resultRlv.adapter = searchResultListAdapter

        blackWordHeaderView =
            View.inflate(requireContext(), R.layout.view_search_black_word_result_header, null)
        blackWordHeaderView.setOnClickListener {
            EventBus.getDefault().post(SearchTabPosEvent(2))
        }
        aiHeaderView = View.inflate(requireContext(), R.layout.view_search_ai_result_header, null)
        val toneBtn = aiHeaderView.findViewById<QMUIButton>(R.id.switchTone)
        // The tone button shows the activity's current tone label, or a default label when no tone
        // is set.
        toneBtn.text = (activity as SearchActivity).currentTone?.label ?: "知知帮回"


        // getData reads the new page number. If the request fails, onRequestFailed rolls the
        // number back.
        binding.refreshLayout.setOnLoadMoreListener {
            currentPage++
            getData()
        }
        binding.refreshLayout.setEnableLoadMore(UserManager.isVip())
        // Retry is only shown after a page-1 failure, so currentPage is still 1 here and getData
        // re-adds the fresh black-word header.
        binding.stateView.setOnRetryClickListener(object : MyStateView.OnRetryClickListener {
            override fun onRetryClick() {
                blackWordHeaderView =
                    View.inflate(requireContext(), R.layout.view_search_black_word_result_header, null)
                aiHeaderView = View.inflate(requireContext(), R.layout.view_search_ai_result_header, null)
                val toneBtn = aiHeaderView.findViewById<QMUIButton>(R.id.switchTone)
                toneBtn.text = (activity as SearchActivity).currentTone?.label ?: "知知帮回"
                searchResultListData.clear()
                searchResultListAdapter.removeAllHeaderView()
                searchResultListAdapter = SearchResultListAdapter(searchResultListData)
                binding.resultRlv.adapter = searchResultListAdapter
                binding.stateView.showLoading()
                getData()
            }

        })
        // On page 1 the list is cleared before appending; on later pages results are added after
        // the existing rows.
        viewModel.searchResult.observe(this) {
            if (currentPage == 1) {
                initBlackWord(it)
                reportId = it.reportId
                binding.stateView.showContent()
                searchResultListData.clear()
            } else {
                binding.refreshLayout.finishLoadMore(true)
            }
            // A short page marks the end. For example, 7 results with pageSize 10 stops further
            // load-more.
            binding.refreshLayout.setNoMoreData(it.searchBeanList.isNullOrEmpty() || it.searchBeanList!!.size < pageSize)

            if (it.searchBeanList.isNullOrEmpty()) {

                if (currentPage == 1) {

                    EventUtil.sendEvent("sdetail_wjg")
                    binding.emptyLayout.visibility = View.VISIBLE
                    // Removes views inserted at the front of emptyLayout by an earlier empty
                    // result, until only 3 children remain when AI is shown, or 2 otherwise.
                    while (isShowAi && binding.emptyLayout.childCount > 3 || !isShowAi && binding.emptyLayout.childCount > 2) {
                        binding.emptyLayout.removeViewAt(0)
                    }
                    // Headers leave the list here because, with no results, they are shown inside
                    // emptyLayout instead.
                    searchResultListAdapter.removeAllHeaderView()
                    // aiHeaderView may still be in the list or the empty layout, and it must have
                    // no parent before it can be added.
                    if (aiHeaderView.parent != null) {
                        (aiHeaderView.parent as ViewGroup).removeView(aiHeaderView)
                    }
                    // The black-word header goes first and the AI header follows it. Without
                    // dictionary hits, only the AI header is shown.
                    if (!it.dictList.isNullOrEmpty()) {
                        binding.emptyLayout.addView(blackWordHeaderView, 0)
                        if (isShowAi) {
                            binding.emptyLayout.addView(aiHeaderView, 1)
                        }
                    } else {
                        if (isShowAi) {
                            binding.emptyLayout.addView(aiHeaderView, 0)
                        }
                    }
                }

            } else {
                // Index 1 puts the AI answer just below the black-word header, which getData added
                // at index 0.
                if (currentPage == 1 && isShowAi) {
                    if (aiHeaderView.parent != null) {
                        (aiHeaderView.parent as ViewGroup).removeView(aiHeaderView)
                    }

                    searchResultListAdapter.addHeaderView(aiHeaderView, 1)

                }
                // Load-more is only enabled for VIP users, so for other users this runs on page 1
                // only.
                searchResultListData.addAll(it.searchBeanList!!)
//                非VIP 最多展示5条回答
                if (searchResultListData.size < 4 && !UserManager.isVip()) {
                    // Pads to five rows with empty lists. For example, 2 results get 3 empty
                    // entries added.
                    for (i in searchResultListData.size until 5) {
                        searchResultListData.add(mutableListOf())
                    }
                } else if (searchResultListData.size > 4 && !UserManager.isVip()) {
                    searchResultListData.removeAll(searchResultListData.subList(4, searchResultListData.size - 1))
                } else if (searchResultListData.size == 4 && !UserManager.isVip()) {
                    // Exactly four results get one empty entry, which also makes five rows.
                    searchResultListData.add(mutableListOf())

                }
                searchResultListAdapter.notifyDataSetChanged()
            }
        }

        // Starts the first request once the observer is in place.
        getData()
        binding.stateView.showLoading()
        binding.submitBtn.setOnClickListener {
            EventUtil.sendEvent("sdetail_zhxl")
            viewModel.addKeyword(keyword)
            ToastUtil.showSuccess("召唤成功，小恋正快马加鞭解决您的问题")
        }
    }

    /**
     * Uses the default thread mode, so it runs on whichever thread posts the ToneBean. The event
     * is only a trigger: the tone itself is read from the activity.
     */
    @Subscribe
    fun handleToneSwitch(tone: ToneBean) {
        aiSearch(keyword)
        val toneBtn = aiHeaderView.findViewById<QMUIButton>(R.id.switchTone)
        toneBtn.text = (activity as SearchActivity).currentTone?.label ?: "知知帮回"

    }

    /**
     * Resets the AI header and streams a fresh answer into it. Each call sets the header's click
     * listeners again, replacing the earlier ones.
     */
    private fun aiSearch(keyword: String) {

        // The re-chat button is only shown again after an error reply.
        aiHeaderView.findViewById<QMUIButton>(R.id.rechatBtn).visibility = View.GONE
        aiHeaderView.findViewById<Button>(R.id.retryBtn).setOnClickListener {
            aiSearch(keyword)
            EventUtil.sendEvent("sdetail_AICS")
        }
        aiHeaderView.findViewById<ImageView>(R.id.ic_report).setOnClickListener {
            ARouter.getInstance().build("/app/report").withBoolean("isReport", true).navigation()
        }
        aiHeaderView.findViewById<TextView>(R.id.go_chat).setOnClickListener {
            ARouter.getInstance().build("/app/Chat").navigation()
        }
        val contentTv = aiHeaderView.findViewById<TextView>(R.id.contentTv)
        // A placeholder that the first streamed piece replaces.
        contentTv.text = "知知老师正在输入..."
        aiHeaderView.findViewById<QMUIButton>(R.id.refreshBtn).setOnClickListener {
            EventUtil.sendEvent("sdetail_AIhyh")
            aiSearch(keyword)
        }
        aiHeaderView.findViewById<QMUIButton>(R.id.switchTone).setOnClickListener {
            val activity = activity as SearchActivity
            EventUtil.sendEvent("sdetail_qhyq")
            activity.showToneDialog()
        }
        val activity = activity as SearchActivity
        aiHeaderView.findViewById<QMUIButton>(R.id.rechatBtn).setOnClickListener {
            aiSearch(keyword)
        }
        // 0 until the first streamed callback has been handled
        var started = 0
        aiHeaderView.findViewById<Button>(R.id.copyBtn).setOnClickListener {
            EventUtil.sendEvent("sdetail_fzAI")
            // Copies whatever the text view holds at click time, which may be a partial answer
            // while streaming.
            viewModel.aiCopy(keyword, contentTv.text.toString(), activity.currentToneBean?.label,
                reportId
            )
            ClipboardUtil.copyToClipboard(requireContext(), contentTv.text.toString())
        }
        // Called once for each streamed piece. errorCode 0 means the piece holds content; any
        // other value shows the busy message.
        viewModel.aiSearch(keyword, activity.currentTone?.id) { content: String, event: Int, errorCode: Int ->
            if (errorCode == 0) {
                if (started == 0) {
                    // First piece: a leading space carrying the flag icon, then the piece, which
                    // replaces the placeholder.
                    val spannable = SpannableStringBuilder()
                    val drawable = (contentTv.context.getDrawable(R.drawable.icon_ai_flag_new))!!
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    val span = TopAlignmentImageSpan(drawable)
                    spannable.append(" ", span, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    spannable.append(content)
                    contentTv.text = SpannedString(spannable)
                } else {
                    val spannable = SpannableStringBuilder()
                    val spanned = contentTv.text as? Spanned
                    // Only the first character is checked. The icon is added again when the
                    // current text starts without it, for example plain text set elsewhere.
                    val spans = spanned?.getSpans(0, 1, TopAlignmentImageSpan::class.java)
                    if (spans.isNullOrEmpty()) {
                        val drawable = (contentTv.context.getDrawable(R.drawable.icon_ai_flag_new))!!
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        val span = TopAlignmentImageSpan(drawable)
                        spannable.append(" ", span, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    // Rebuilds the text as old text plus new piece, keeping the existing spans.
                    spannable.append(contentTv.text)
                    spannable.append(content)
                    contentTv.text = SpannedString(spannable)
                }
            } else {
                contentTv.text = "知知老师当前繁忙，请稍后再试"
                // Lets the user ask again with the same keyword.
                aiHeaderView.findViewById<QMUIButton>(R.id.rechatBtn).visibility = View.VISIBLE
            }
            started = 1

        }

    }


    /**
     * Starts loading the page in currentPage. On page 1 it also reattaches the black-word header
     * at index 0 and, when enabled, starts the AI answer alongside the search.
     */
    private fun getData() {
        if (currentPage == 1) {
            if (blackWordHeaderView.parent != null) {
                (blackWordHeaderView.parent as ViewGroup).removeView(blackWordHeaderView)
            }
            searchResultListAdapter.addHeaderView(blackWordHeaderView, 0)
            if (isShowAi) {
                aiSearch(keyword)
            }
        }
        // Falls back to tone id 0 when the activity has no current tone.
        viewModel.search(keyword, currentPage, pageSize, toneId = (activity as SearchActivity).currentTone?.id ?: 0)
    }

    /**
     * A page-1 failure switches to the retry view. A later page fails only its load-more, and the
     * page number is rolled back: a failure on page 3 leaves currentPage at 2, so the next
     * load-more asks for page 3 again.
     */
    override fun onRequestFailed(code: Int, msg: String) {
        super.onRequestFailed(code, msg)
        if (currentPage == 1) {
            binding.stateView.showRetry()
        } else {
            binding.refreshLayout.finishLoadMore(false)
            currentPage--
        }

    }

    /**
     * Fills the black-word header from page-1 results, or removes it from the list when there are
     * no dictionary hits.
     */
    private fun initBlackWord(bean: SearchResultBean) {
        if (bean.dictList.isNullOrEmpty()) {

            searchResultListAdapter.removeHeaderView(blackWordHeaderView)
        } else {
            EventUtil.sendEvent("sdetail_xshh")
            // The search layout is hidden whenever there are hits, whatever the VIP state.
            blackWordHeaderView.findViewById<RelativeLayout>(R.id.searchLayout).visibility = View.GONE
            if (!UserManager.isVip()) {
                // Non-VIP users see only the hit count, and tapping opens the VIP purchase dialog.
                val vipLayout = blackWordHeaderView.findViewById<RelativeLayout>(R.id.vipMask)
                vipLayout.findViewById<TextView>(R.id.vipCountTv).text =
                    "「检测到对话中包含${bean.dictTotal}个黑话」"

                vipLayout.setOnClickListener {
                    EventUtil.sendEvent("sdetail_hh")

                    VipBuyDialogActivity.show(3, 3)
                }
                vipLayout.visibility = View.VISIBLE

            } else {
                val resultLayout = blackWordHeaderView.findViewById<RelativeLayout>(R.id.resultLayout)
                resultLayout.visibility = View.VISIBLE

                // VIP users see the first dictionary entry only, as a title and a text led by the
                // flag icon.
                resultLayout.findViewById<TextView>(R.id.titleTv).text = bean.dictList!![0].title

                val contentTv = resultLayout.findViewById<TextView>(R.id.contentTv)
                val spannable = SpannableStringBuilder()

                val drawable = (contentTv.context.getDrawable(R.drawable.icon_ai_flag_new))!!
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                val span = TopAlignmentImageSpan(drawable)
                spannable.append(" ", span, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannable.append(bean.dictList!![0].plaintext)

                contentTv.text = SpannedString(spannable)
            }
        }
    }

    /**
     * Estimates overflow by measuring the text as one line and comparing it with the inner width
     * times maxLines. For example, a width of 300, padding of 20 and 20, and maxLines 2 give a
     * limit of 520, so text that measures 600 counts as overflowing. Line breaks at wrap points
     * are not taken into account.
     */
    private fun TextView.isOverflow(): Boolean {
        val availableWidth = width - paddingLeft - paddingRight
        val w = paint.measureText(text.toString())
        return w > availableWidth * maxLines
    }
}
