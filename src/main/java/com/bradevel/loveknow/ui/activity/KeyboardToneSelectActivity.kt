/*
 * Lets the user build an ordered personal list of tones by moving items between a list of all
 * tones and the user's own list, then saving it. Each list is a plain ArrayList behind its own
 * adapter, and every change to a list is followed by a notify call on that list's adapter. On
 * start, the view model delivers all tones, then the saved personal list, and picked tones are
 * removed from the full list. The first row of the personal list is pinned: it cannot be removed,
 * dragged or moved past.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivityKeyboardToneSelectBinding
import com.bradevel.loveknow.model.entity.ToneBean
import com.bradevel.loveknow.ui.adapter.DragOverListener
import com.bradevel.loveknow.ui.adapter.KeyboardToneListAdapter
import com.bradevel.loveknow.utils.RoutePath
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.viewmodel.KeyboardViewModel

@Route(path = RoutePath.KeyboardToneSelect)
class KeyboardToneSelectActivity : BaseActivity() {
    /**
     * Set in getRootView; initView reads it, so getRootView has to run before initView.
     */
    private lateinit var binding: ActivityKeyboardToneSelectBinding
    private val viewModel: KeyboardViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.BaseViewModelFactor(this)
        ).get(KeyboardViewModel::class.java)
    }

    /**
     * Backing lists shared with the two adapters; editing them without a matching notify call
     * leaves the views stale.
     */
    internal val allToneList = ArrayList<ToneBean>()
    internal val myToneList = ArrayList<ToneBean>()

    override fun getRootView(): View {
        binding = ActivityKeyboardToneSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.closeBtn.setOnClickListener {
            finish()
            overridePendingTransition(0, 0)
        }

        val allToneAdapter = KeyboardToneListAdapter(allToneList, 2)
        val myToneAdapter = KeyboardToneListAdapter(myToneList, 1)

        binding.btnSave.setOnClickListener {
            // Saving is refused with a toast below nine picks; otherwise the screen closes only
            // when the view model invokes the callback.
            if (myToneList.size < 9) {
                ToastUtil.show("最少选择9个语气")
                return@setOnClickListener
            }
            viewModel.postMyKeyboard(myToneList) {
                finish()
            }
        }

        enableDrag(myToneAdapter)

        binding.rlvAllTone.adapter = allToneAdapter
        // Tapping a tone in the full list moves it into the personal list.
        allToneAdapter.setOnItemClickListener { _, _, position ->
            val bean = allToneList.removeAt(position)
            allToneAdapter.notifyItemRemoved(position)
            // New picks go in at index 1 (index 0 when the list is empty) so the pinned first item
            // stays at the front.
            val index = minOf(1, myToneList.size)
            myToneList.add(index, bean)
            myToneAdapter.notifyItemInserted(index)

        }
        myToneAdapter.addChildClickViewIds(R.id.ic_action)
        myToneAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ic_action) {
                // The pinned first row cannot be removed; any other row goes back to the end of
                // the full list.
                if (position == 0) return@setOnItemChildClickListener
                val bean = myToneList.removeAt(position)
                myToneAdapter.notifyItemRemoved(position)
                allToneList.add(bean)
                allToneAdapter.notifyItemInserted(allToneList.size - 1)
            }
        }
        binding.rlvMyTone.adapter = myToneAdapter
        // The saved list is fetched only after the full list has arrived, so already picked tones
        // can be filtered out; a null saved list leaves the personal list empty and the full list
        // whole.
        viewModel.toneListData.observe(this) {
            allToneList.addAll(it)
            viewModel.getMyKeyboardList { list ->
                if (list != null) {
                    myToneList.addAll(list)
                }
                myToneAdapter.notifyDataSetChanged()
                // Relies on ToneBean equality to match entries in the two lists.
                allToneList.removeAll(myToneList.toSet())
                allToneAdapter.notifyDataSetChanged()
            }
        }
        viewModel.getToneList()
    }

    private fun enableDrag(myAdapter: KeyboardToneListAdapter) {
        val helper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // The pinned row gets no movement flags, so it cannot be dragged; swipe flags are
                // zero for every row, which is why onSwiped does nothing.
                if (viewHolder.layoutPosition == 0)
                    return ItemTouchHelper.Callback.makeMovementFlags(0, 0)
                return ItemTouchHelper.Callback.makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
                    0
                )
            }

            override fun onMove(
                recyclerView: RecyclerView,
                oldHolder: RecyclerView.ViewHolder,
                targetHolder: RecyclerView.ViewHolder
            ): Boolean {
                var from = oldHolder.layoutPosition
                var to = targetHolder.layoutPosition
                Log.e(TAG, "onMove: $from , $to")
                // Dropping onto row 0 is refused as well, so nothing displaces the pinned row.
                if (from == 0 || to == 0) return false

                // The move is done as adjacent swaps: dragging from 2 to 5 swaps (2,3), (3,4),
                // (4,5), so the dragged item ends at 5 and the rows between shift up by one.
                // Dragging from 5 to 2 swaps (5,4), (4,3), (3,2). Equal positions swap nothing.
                if (from < to) {
                    while (from < to) {
                        myAdapter.swapItems(from, ++from)
                    }
                } else if (to + 1 <= from) {
                    while (true) {
                        myAdapter.swapItems(from, from - 1)
                        if (from == to + 1) break
                        from--
                    }
                }
                return true
            }

            override fun canDropOver(
                recyclerView: RecyclerView,
                current: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }

            override fun isLongPressDragEnabled(): Boolean {
                return true
            }
        })

        // Besides long press, the adapter can start a drag itself through this listener.
        myAdapter.setDragOverListener(object : DragOverListener {
            override fun startDragItem(holder: RecyclerView.ViewHolder) {
                helper.startDrag(holder)
            }
        })
        helper.attachToRecyclerView(binding.rlvMyTone)
    }
}
