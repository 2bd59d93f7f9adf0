/*
 * Shows list items from BlackWordViewModel as a paged card carousel, loading more pages as the
 * user nears the end, and sends search taps to SearchActivity for VIP users or to a purchase
 * dialog for everyone else. initView sets up the ViewPager2, registers observers for the list and
 * search-hint data, then requests page 1 through getData. The page callback, the list observer and
 * onRequestFailed share currentPage, hasMore and dataList, and a failed request moves currentPage
 * back a page.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.bradevel.loveknow.utils.RoutePath
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivityBlackWordBinding
import com.bradevel.loveknow.model.entity.BlackWordItem
import com.bradevel.loveknow.ui.adapter.BlackWordCardViewpagerAdapter
import com.bradevel.loveknow.ui.dialog.VipBuyDialogActivity
import com.bradevel.loveknow.ui.view.SignalCardViewpagerTransformer
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.BlackWordViewModel

@Route(path = RoutePath.BlackWord)
class BlackWordActivity : BaseActivity() {
    val viewModel: BlackWordViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.BaseViewModelFactor(this)
        ).get(BlackWordViewModel::class.java)
    }

    /**
     * Raised before each follow-up request and lowered again in onRequestFailed, so a failed load
     * is retried as the same page.
     */
    private var currentPage = 1
    private val pageSize = 20
    /**
     * Stays false until a response arrives, so no follow-up page is requested before page 1 has
     * loaded.
     */
    private var hasMore = false

    private val dataList = ArrayList<BlackWordItem>()
    /**
     * Read from the intent extra, and -1 means no id was passed; getData sends it only with the
     * page 1 request.
     */
    var id = -1
    override fun getRootView(): View {
        binding = ActivityBlackWordBinding.inflate(layoutInflater)
        return binding.root
    }

    lateinit var binding: ActivityBlackWordBinding
    override fun onBackPressed() {
        super.onBackPressed()
        EventUtil.sendEvent("argot_back")
    }

    override fun initView(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        id = intent.getIntExtra("id", -1)
        val adapter =
            BlackWordCardViewpagerAdapter(dataList)
        binding.cardViewPager.adapter = adapter
        binding.cardViewPager.offscreenPageLimit = 3
        //关闭Viewpager2下滑时阴影效果
        (binding.cardViewPager.getChildAt(0) as RecyclerView).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false
            val padding = QMUIDisplayHelper.dp2px(this@BlackWordActivity, 25)
            setPadding(padding, 0, padding, 0)
        }
        binding.cardViewPager.setPageTransformer(
            SignalCardViewpagerTransformer(
                binding.cardViewPager
            )
        )
        binding.cardViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                EventUtil.sendEvent("argot_hd")
                // Loads ahead when the second-to-last card is selected: with 20 cards this fires
                // at position 18, and with 21 cards (non-VIP page 1 plus its repeated card) it
                // fires at 19.
                if (position == dataList.size - 2 && hasMore) {
                    currentPage += 1
                    getData()
                }
            }
        })
        viewModel.blackWordListData.observe(this, Observer {
            // Page 1 replaces the list, while later pages are appended.
            if (currentPage == 1){
                dataList.clear()
            }
            val data = it.data
            if (data != null) {
                dataList.addAll(data)
                // Non-VIP users get the first item repeated as the last card of the first page
                if (!UserManager.isVip() && currentPage == 1 && data.isNotEmpty())
                    dataList.add(data[0])
                adapter.minPrice = it.minPrice
                adapter.notifyDataSetChanged()
            }
            // Counts the response itself rather than dataList, so the repeated card is ignored. A
            // full page of 20 means more may follow, and 19 ends paging.
            hasMore = !it.data.isNullOrEmpty() && it.data!!.size >= pageSize
        })
        binding.searchLayout.setOnClickListener {
            if (UserManager.isVip()) {
                SearchActivity.toThis(this, "下头", binding.searchText.hint.toString(),2)
                EventUtil.sendEvent("argot_ss")
            } else {
                VipBuyDialogActivity.show(6, 4)
            }
        }
        viewModel.searchHintData.observe(this, Observer { bean ->
            if (!bean.list.isNullOrEmpty()) {
                binding.searchText.text = bean.list!![0].outsideKeyword
            }
            // Replaces the listener set above, so search uses the fetched keyword. Each hint
            // response installs the listener again.
            binding.searchLayout.setOnClickListener {
                if (UserManager.isVip()) {
                    if (!bean.list.isNullOrEmpty()) {
                        SearchActivity.toThis(
                            this,
                            bean.list!![0].keyword,
                            bean.list!![0].outsideKeyword,
                            2
                        )
                    } else {
                        SearchActivity.toThis(this, "下头", binding.searchText.text.toString(),2)
                    }
                    EventUtil.sendEvent("argot_ss")
                } else {
                    VipBuyDialogActivity.show(6, 4)
                }
            }
        })
        getData()
    }

    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)
        if (currentPage > 1)
            currentPage--
    }

    private fun getData() {
        // The id filter is applied only to the first page.
        viewModel.getBlackWordList(currentPage, pageSize, if (currentPage == 1 && id != -1) id else null)
        // The search hint is requested again with every page load.
        viewModel.getSearchHint(3)
    }
}
