/*
 * Runs the search screen. It reads the keyword, hint, tab position and auto-search flag from the
 * launching intent, and fills history, hot keyword and tone lists from SearchViewModel. A search
 * starts from the keyboard's search key, a list tap or a tone pick. search() checks the
 * free-search allowance, then either puts a NewSearchResultFragment into resultContainer or, if
 * that container is already shown, posts a SearchEvent with the new text. Whether resultContainer
 * is visible decides between input mode and result mode; clear and back return to input mode. The
 * search plan, loaded on every resume, sets aiShow, vipType and the remaining-count label.
 */
package com.bradevel.loveknow.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.bradevel.loveknow.utils.RoutePath
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.navigationBarHeight
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivitySearchBinding
import com.bradevel.loveknow.model.entity.KeywordBean
import com.bradevel.loveknow.model.entity.ToneBean
import com.bradevel.loveknow.model.event.SearchEvent
import com.bradevel.loveknow.model.event.SearchResultEvent
import com.bradevel.loveknow.service.ImeService
import com.bradevel.loveknow.ui.adapter.SearchKeywordListAdapter
import com.bradevel.loveknow.ui.adapter.SearchToneListAdapter
import com.bradevel.loveknow.ui.dialog.AllToneDialog
import com.bradevel.loveknow.ui.dialog.VipBuyDialogActivity
import com.bradevel.loveknow.ui.fragment.HomeFragment
import com.bradevel.loveknow.ui.fragment.NewSearchResultFragment
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.SearchViewModel
import com.bradevel.loveknow.viewmodel.UserInfoViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = RoutePath.Search)
class SearchActivity : BaseActivity() {

    lateinit var binding: ActivitySearchBinding

    /**
     * Created on first use through BaseViewModelFactor and supplies config, plan, history, hot
     * keywords and tones to this screen.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.BaseViewModelFactor(this)
        ).get(SearchViewModel::class.java)
    }

    private val userInfoViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.BaseViewModelFactor(this)
        ).get(UserInfoViewModel::class.java)
    }

    companion object {
        /**
         * Shared by every instance of the activity; search() sets it back to true before each
         * search.
         */
        private var isFirstSearch: Boolean = true

        fun setFirstSearch(firstSearch: Boolean) {
            isFirstSearch = firstSearch
        }

        /**
         * Reading the flag also clears it. The first call after it was set returns true, and later
         * calls return false until search() or setFirstSearch(true) sets it again.
         */
        fun isFirstSearch(): Boolean {
            return if (isFirstSearch) {
                setFirstSearch(false)
                true
            } else {
                false
            }
        }

        // type is another name callers give position.
        fun toThis(context: Context, keyword: String?, hint: String? = null, position: Int = 0, doSearch: Boolean = false, type: Int = position) {
            // Writes the extras that initView reads back: keyword, hint, do_search and position,
            // where position carries the type argument.
            ARouter.getInstance().build("/app/search").withString("keyword", keyword).withString("hint", hint).withBoolean("do_search", doSearch).withInt("position", type).navigation(context)
        }

    }

    /**
     * The activity owns this list and shares it by reference with the tone adapter and
     * AllToneDialog; it is cleared and refilled whenever the tone LiveData emits.
     */
    private val toneDataList = ArrayList<ToneBean>()
    private val searchToneListAdapter by lazy { SearchToneListAdapter(toneDataList) }

    var keyword: String? = null
    /**
     * Result tab index handed to NewSearchResultFragment, taken from the position extra with 0 as
     * the default.
     */
    var position: Int = 0
    /**
     * When true, the screen searches at once and back leaves the activity instead of returning to
     * input mode.
     */
    var doSearch: Boolean = false
    var currentToneBean: ToneBean? = null
    /**
     * Starts from HomeFragment's setting and is replaced by the plan's ai flag once the plan
     * loads; it is passed to each new results fragment.
     */
    var aiShow: Boolean = HomeFragment.aiSearchOpen
    /**
     * Plan chat type: 1 lets the zero-count check in search() block non-VIP users, and 2 hides the
     * non-VIP card.
     */
    var vipType: Int = 1

    val currentTone: ToneBean?
        get() = currentToneBean

    override fun getRootView(): View {
        binding = ActivitySearchBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Runs on every return to the screen, so VIP state, history and the plan are re-read after any
     * page opened from here closes, such as the VIP purchase dialog.
     */
    override fun onResume() {
        super.onResume()
        binding.vipCard.visibility = if (UserManager.isVip()) View.VISIBLE else View.GONE
        viewModel.getHistory()
        getSearchPlan()
    }

    private fun getSearchPlan() {
        viewModel.searchPlan.observe(this) {
            aiShow = it.ai == 1
            vipType = it.chat.type
            binding.noVipCard.visibility =
                if (!UserManager.isVip() && vipType != 2) View.VISIBLE else View.GONE
            // The free count is stored and the label redrawn only for a logged-in account; an
            // event with success false redraws the text without spending a search.
            if (UserManager.getCurrentUser()?.accountBean != null) {
                UserManager.setTotalFreeSearchCount(it.chat.times)
                handleSearchSuccess(SearchResultEvent(false))
            }
        }
        viewModel.loadSearchPlan()
    }

    override fun onPause() {
        super.onPause()
        // Moves focus from the search field to the root layout while the activity is paused.
        binding.rootLayout.requestFocus()
        binding.rootLayout.isFocusableInTouchMode = true
    }

    /**
     * Runs on the main thread for each SearchResultEvent, including the one search() posts with
     * success true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSearchSuccess(searchEvent: SearchResultEvent) {
        val accountBean = UserManager.getCurrentUser()?.accountBean
        if (accountBean != null) {
            // Only a successful event spends a search and saves the account; for example,
            // searchCount 3 becomes 2 and the label shows 2 remaining.
            if (searchEvent.success) {
                accountBean.searchCount--
                UserManager.updateUserInfo(accountBean)
            }
            // Negative counts show as 0, so a searchCount of -1 shows the used-up message.
            val count = accountBean.searchCount.coerceAtLeast(0)
            binding.freeNumTv.text =
                if (count == 0) "试用次数已用完" else "剩余${count}次搜索"
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTopBar()
        // Both chip rows wrap horizontally and do not scroll on their own.
        binding.historyRlv.layoutManager =
            ChipsLayoutManager.newBuilder(this).setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setScrollingEnabled(false).build()
        binding.hotRlv.layoutManager =
            ChipsLayoutManager.newBuilder(this).setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setScrollingEnabled(false).build()
        // Reads the extras written by toThis; a missing keyword stays null, and search() then
        // needs typed text.
        keyword = intent.getStringExtra("keyword")
        val hint = intent.getStringExtra("hint")
        position = intent.getIntExtra("position", 0)
        doSearch = intent.getBooleanExtra("do_search", false)
        // The layout's default hint is replaced only by a non-empty hint.
        if (!hint.isNullOrEmpty()) {
            binding.searchEt.hint = hint
        }

        binding.btnKeyboardTipClose.setOnClickListener {
            binding.btnKeyboardTipClose.visibility = View.GONE
            binding.layoutKeyboardTip2.visibility = View.GONE
        }

        binding.btnOpenKeyboard.setOnClickListener {
            ARouter.getInstance()
                .build("/app/keyboard_guide")
                .navigation()
        }
        binding.btnOpenKeyboard2.setOnClickListener {
            ARouter.getInstance()
                .build("/app/keyboard_guide")
                .navigation()
        }
        // Fills both keyboard tip texts from app config; the top tip is marked selected one second
        // later.
        viewModel.getAppConfig().observe(this) {
            binding.tvKeyboardTip.text = it.keyboardTips?.keyboardTop
            binding.tvKeyboardTip.postDelayed({
                binding.tvKeyboardTip.isSelected = true
            }, 1000)
            binding.tvKeyboardTip2.text = it.keyboardTips?.searchResult
        }
        viewModel.loadAppConfig()
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // While results are shown, the listener returns early and leaves the top tip unchanged.
        QMUIKeyboardHelper.setVisibilityEventListener(this) { visible, keyboardHeight ->
            if (binding.resultContainer.isVisible) return@setVisibilityEventListener false
            (binding.layoutKeyboardTip.layoutParams as RelativeLayout.LayoutParams).apply {
                // Places the tip just above the keyboard; for example, a 900 px keyboard with a
                // 120 px navigation bar and an 80 px status bar gives a bottom margin of 700 px.
                bottomMargin = keyboardHeight - this@SearchActivity.navigationBarHeight -
                        QMUIDisplayHelper.getStatusBarHeight(this@SearchActivity)
            }
            if (visible) {
                // The tip is shown only when this app's ImeService is not among the enabled input
                // methods.
                val isLoverImeOpen =
                    inputMethodManager.enabledInputMethodList.indexOfFirst { it.serviceName == ImeService::class.java.name } >= 0
                binding.layoutKeyboardTip.visibility =
                    if (isLoverImeOpen) View.GONE else View.VISIBLE
            } else {
                binding.layoutKeyboardTip.visibility = View.GONE
            }
            false
        }
        // Launching with do_search and a non-empty keyword searches at once; search() copies the
        // keyword into the empty field.
        if (doSearch && !keyword.isNullOrEmpty()) {
            search()
        }

        binding.moreBtn.setOnClickListener {
            showToneDialog()
        }
        // The purchase dialog opens only for users who are not VIP.
        binding.noVipCard.setOnClickListener {
            if (!UserManager.isVip()) {
                EventUtil.sendEvent("search_jshy")
                VipBuyDialogActivity.show(2)
            }
        }
        // Each emission builds a new adapter; a null or empty list hides the whole history
        // section.
        viewModel.historyKeywordList.observe(this) {
            if (it != null && it.isNotEmpty()) {
                binding.historyLayout.visibility = View.VISIBLE
                val adapter = SearchKeywordListAdapter(it)
                // The tapped entry replaces the field text before search(), so it is searched and
                // added to history again.
                adapter.setOnItemClickListener { adapter, view, position ->
                    EventUtil.sendEvent("search_ls")
                    binding.searchEt.setText(it[position].keyword)
                    search()
                }
                binding.historyRlv.adapter = adapter
            } else {
                binding.historyLayout.visibility = View.GONE
            }
        }
        // Returns to input mode: clears the text, drops the result views and shows the tone row
        // again through initTopBar.
        binding.clearBtn.setOnClickListener {
            binding.searchEt.text.clear()
            binding.resultContainer.visibility = View.GONE
            binding.layoutKeyboardTip2.visibility = View.GONE
            binding.btnKeyboardTipClose.visibility = View.GONE
            binding.resultContainer.removeAllViews()
            initTopBar()
        }
        binding.clearHistoryBtn.setOnClickListener {
            EventUtil.sendEvent("search_qc")
            viewModel.removeAllHistory()
        }

        // Only the keyboard's search action starts a search and consumes the event; other actions
        // are left to default handling.
        binding.searchEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 按键盘的“搜索”按钮
                search()
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }

        viewModel.hotKeywordDataList.observe(this) {
            // Hot keyword strings are wrapped in KeywordBean so the history adapter type can show
            // them.
            val list = it.map { keyword ->
                KeywordBean(keyword = keyword)
            }
            val adapter = SearchKeywordListAdapter(list.toMutableList())
            adapter.setOnItemClickListener { adapter, view, position ->
                EventUtil.sendEvent("search_rm")
                // 将热搜关键字设置到输入框
                binding.searchEt.setText(list[position].keyword)
                search()
            }
            binding.hotRlv.adapter = adapter
        }
        viewModel.getHotKeywords()

        // A tone picked from the row is stored with insertTone and becomes current; it starts a
        // search only when the field has text and no results are shown yet.
        searchToneListAdapter.setItemSelectCallback {
            viewModel.insertTone(it)
            currentToneBean = it
            EventUtil.sendEvent("search_yuqi")
            if (binding.searchEt.text.isNotEmpty()) {
                if (binding.resultContainer.visibility != View.VISIBLE) // 第一次搜索完成后，切换话术，不进行二次搜索
                    search()
            }
        }
        binding.rlvTone.adapter = searchToneListAdapter
        viewModel.getToneListData().observe(this) {
            toneDataList.clear()
            toneDataList.addAll(it)
            searchToneListAdapter.notifyDataSetChanged()
        }
        viewModel.getToneList()

        // 初始聚焦到输入框
        binding.searchEt.postDelayed({
            // Skipped when do_search is set; otherwise the field takes focus 200 ms after setup,
            // with the caret after any existing text.
            if (!doSearch) {
                binding.searchEt.requestFocus()
                binding.searchEt.isFocusableInTouchMode = true
                binding.searchEt.setSelection(binding.searchEt.text.toString().length)
            }
        }, 200)
    }

    /**
     * Moves the search bar below the status bar and shows the tone row only in input mode;
     * search() passes false, while clear and back use the default true.
     */
    private fun initTopBar(showToneLayout: Boolean = true) {
        val params = binding.searchLayout.layoutParams as LinearLayout.LayoutParams
        params.topMargin = ImmersionBar.getStatusBarHeight(this)
        binding.toneLayout.visibility = if (showToneLayout) View.VISIBLE else View.GONE
        binding.searchLayout.layoutParams = params

    }

    override fun onBackPressed() {
        // When launched with do_search, back exits even while results are shown.
        if (binding.resultContainer.visibility == View.VISIBLE && !doSearch) {
            // 有查询结果时，返回键回到输入状态
            EventUtil.sendEvent("sdetail_back")
            binding.resultContainer.visibility = View.GONE
            binding.layoutKeyboardTip2.visibility = View.GONE
            binding.btnKeyboardTipClose.visibility = View.GONE
            binding.resultContainer.removeAllViews()
            // Redraws the count label from the stored account, showing negative counts as 0 the
            // way handleSearchSuccess does.
            UserManager.getCurrentUser()?.accountBean?.let {
                val count = it.searchCount.coerceAtLeast(0)
                binding.freeNumTv.text =
                    if (count == 0) "试用次数已用完" else "剩余${count}次搜索"
            }
            initTopBar()
        } else {
            // 无查询结果时，返回键直接回上页
            QMUIKeyboardHelper.hideKeyboard(binding.searchEt)
            EventUtil.sendEvent("search_back")
            super.onBackPressed()
        }
    }

    private fun search() {
        // Resets the shared flag so the next isFirstSearch() call returns true.
        isFirstSearch = true
        // An empty field falls back to the launch keyword; if both are empty, the toast appears
        // and nothing is searched.
        if (binding.searchEt.text.isEmpty()) {
            binding.searchEt.setText(keyword)
        }
        // A field holding only spaces still passes this check when keyword is non-empty.
        if (binding.searchEt.text.trim().isEmpty() && keyword.isNullOrEmpty()) {
            ToastUtil.show("请输入关键词")
            return
        }
        // History is written before the allowance check, so a search blocked by the VIP gate still
        // shows up in history.
        viewModel.addHistory(binding.searchEt.text.toString())
        // Blocks only logged-in non-VIP accounts with no searches left under plan type 1;
        // logged-out users and other plan types pass through.
        if (UserManager.getCurrentUser()?.accountBean != null && !UserManager.isVip()
            && (UserManager.getCurrentUser()?.accountBean?.searchCount ?: 1) <= 0
            && vipType == 1
        ) {
            EventUtil.sendEvent("search_vip")
            VipBuyDialogActivity.show(2)
            return
        }
        initTopBar(false)
        // 搜索时，关闭键盘
        QMUIKeyboardHelper.hideKeyboard(binding.searchEt)
        // Posted for every search that passes the gate, including repeat searches into an existing
        // results view.
        EventBus.getDefault().post(SearchResultEvent(true))
        // When results already show, the existing fragment gets the new text through SearchEvent
        // instead of being replaced.
        if (binding.resultContainer.visibility == View.VISIBLE) {
            EventBus.getDefault().post(SearchEvent(binding.searchEt.text.toString()))
        } else {
            supportFragmentManager.beginTransaction().replace(
                binding.resultContainer.id,
                NewSearchResultFragment.newInstance(
                    binding.searchEt.text.toString(),
                    position,
                    aiShow
                )
            ).commit()
            binding.resultContainer.visibility = View.VISIBLE
            binding.layoutKeyboardTip.visibility = View.GONE
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Below results, the keyboard tip and its close button appear only when ImeService is
            // not enabled.
            val isLoverImeOpen =
                inputMethodManager.enabledInputMethodList.indexOfFirst { it.serviceName == ImeService::class.java.name } >= 0
            if (!isLoverImeOpen) {
                binding.layoutKeyboardTip2.visibility = View.VISIBLE
                binding.btnKeyboardTipClose.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows every tone in AllToneDialog with the current one marked. Unlike a pick from the row, a
     * pick here updates the row adapter and posts the tone on EventBus, but does not call
     * insertTone.
     */
    fun showToneDialog() {
        EventUtil.sendEvent("search_qbyuqi")
        val allToneDialog = AllToneDialog(this, toneDataList, currentToneBean)
        allToneDialog.setOnToneClickListener {
            currentToneBean = it
            EventUtil.sendEvent("search_yuqi")
            searchToneListAdapter.setCurrentTone(it)
            EventBus.getDefault().post(it)
            if (binding.searchEt.text.isNotEmpty()) {
                if (binding.resultContainer.visibility != View.VISIBLE) // 第一次搜索完成后，切换话术，不进行二次搜索
                    search()
            }
        }
        allToneDialog.show()
    }

}
