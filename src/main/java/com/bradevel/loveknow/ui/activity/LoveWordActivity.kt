/*
 * Shows a swipeable card stack of LoveWordBean items loaded page by page from LoveWordViewModel.
 * Each page the view model publishes is appended to listData, or replaces it on page 1, and the
 * adapter is told which range was inserted. The CardStackListener records the top card's position
 * and asks for the next page when the second-to-last card leaves. switchDrop runs after each new
 * card or page, so forward swiping is allowed only while a later card exists.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivityLoveWordBinding
import com.bradevel.loveknow.model.entity.LoveWordBean
import com.bradevel.loveknow.ui.adapter.LoveDiscourseCardAdapter
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.utils.RoutePath
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.viewmodel.LoveWordViewModel
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeableMethod

@Route(path = RoutePath.LoveWord)
class LoveWordActivity : BaseActivity() {
    val viewModel: LoveWordViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(
            LoveWordViewModel::class.java
        )
    }

    private val pageSize: Int = 5
    /**
     * Page number of the last request; while it is 1, the next result replaces listData instead of
     * extending it.
     */
    private var currentPage: Int = 1
    private var currentCardPos: Int = 0

    /**
     * Backing list handed to the adapter at construction; each change here is followed by an
     * adapter notification in the observer.
     */
    private val listData = arrayListOf<LoveWordBean>()
    lateinit var binding: ActivityLoveWordBinding
    val loveDiscourseCardAdapter: LoveDiscourseCardAdapter = LoveDiscourseCardAdapter(listData)
    private lateinit var stackLayoutManager: CardStackLayoutManager
    override fun getRootView(): View {
        binding = ActivityLoveWordBinding.inflate(this.layoutInflater)
        return binding.root
    }

    override fun onBackPressed() {
        super.onBackPressed()
        EventUtil.sendEvent("ltalk_back")
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.cardStackView.adapter = loveDiscourseCardAdapter
        loveDiscourseCardAdapter.setOnCopyListener {
            viewModel.copy(it)
        }
        stackLayoutManager = CardStackLayoutManager(
            this,
            object : CardStackListener {
                override fun onCardRewound() {
                    EventUtil.sendEvent("ltalk_syt")
                }

                override fun onCardDragging(direction: Direction, ratio: Float) {
                }

                override fun onCardSwiped(direction: Direction) {
                    EventUtil.sendEvent("ltalk_xyt")
                }

                override fun onCardCanceled() {
                }

                override fun onCardAppeared(view: View?, position: Int) {
                    currentCardPos = position
                    switchDrop()
                }

                override fun onCardDisappeared(view: View?, position: Int) {
                    // Prefetch trigger: with 5 cards loaded, position 3 disappearing requests page
                    // 2 while one card is still shown; once 10 cards are loaded the trigger moves
                    // to position 8.
                    if (position == listData.size - 2) {
                        currentPage += 1
                        viewModel.getLoveWordList(currentPage, pageSize)
                    }
                }

            })
        stackLayoutManager.setStackFrom(StackFrom.Bottom)
        stackLayoutManager.setCanScrollVertical(false)
        stackLayoutManager.setVisibleCount(2)
        stackLayoutManager.setTranslationInterval(10f)
        binding.cardStackView.layoutManager = stackLayoutManager

        binding.nextBtn.setOnClickListener {
            binding.cardStackView.swipe()
        }
        binding.lastBtn.setOnClickListener {
            // The toast only informs the user; rewind is still called afterwards.
            if (stackLayoutManager.topPosition == 0) {
                ToastUtil.show("没有上一条了")
            }
            binding.cardStackView.rewind()
        }
        viewModel.loveWordListData.observe(this) {
            // Page 1 means a fresh load, so old cards are dropped before the new ones are added.
            if (currentPage == 1) {
                listData.clear()
            }
            listData.addAll(it.data)
            // The start index is the size after appending minus the new count: 5 existing plus 5
            // new gives an insertion of 5 items at index 5.
            loveDiscourseCardAdapter.notifyItemRangeInserted(listData.size - it.data.size, it.data.size)
            // A new page can put a later card behind the current position, so the next button is
            // checked again.
            switchDrop()
        }
        viewModel.getLoveWordList(currentPage, pageSize)
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every card each time the screen returns to the foreground.
        loveDiscourseCardAdapter.notifyDataSetChanged()
    }

    /**
     * 检查下一条按钮及滑动方式
     */
    private fun switchDrop() {
        // 下一条按钮
        if (currentCardPos < listData.size - 1) {
            // Example: with 5 cards and position 4 on top, 4 < 4 fails, so the button is disabled
            // and manual swiping is turned off until another page arrives.
            binding.nextBtn.isEnabled = true
            stackLayoutManager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
        } else {
            binding.nextBtn.isEnabled = false
            stackLayoutManager.setSwipeableMethod(SwipeableMethod.Automatic)
        }
    }
}
