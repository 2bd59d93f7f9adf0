/*
 * Shows a list of search results, each a message with a gender icon, a copy button and a foldable
 * list of follow-up replies, and limits non-VIP users to five result rows plus one extra row.
 * getItemCount and getItemViewType together decide the rows: type 0 for a result, type 1 for a
 * paid row when more than five results exist, and type 2 for a dismissible tip when five or fewer
 * exist. onCreateViewHolder inflates one layout per type, MyViewHolder looks up only that layout's
 * views, and onBindViewHolder fills them. Copy actions leave the adapter as CopyEvent posts on the
 * EventBus, and the paid and tip rows open VipBuyDialogActivity.
 */
package com.bradevel.loveknow.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.layout.QMUIButton
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.SearchBean
import com.bradevel.loveknow.model.event.CopyEvent
import com.bradevel.loveknow.ui.dialog.VipBuyDialogActivity
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.utils.UserManager
import org.greenrobot.eventbus.EventBus

/**
 * showMoreTip decides whether the type 2 row starts visible. parentPosition is this list's place
 * in an outer list and only matters for mostView. closeMoreTipListener is called after the close
 * button hides the tip row.
 */
class SearchResultChatListAdapter(
    val showMoreTip: Boolean,
    val context: Context,
    val data: List<SearchBean>?,
    val parentPosition: Int,
    val closeMoreTipListener: () -> Unit
) : RecyclerView.Adapter<SearchResultChatListAdapter.MyViewHolder>() {

    /**
     * type must match the view type the holder was inflated for, because only that layout's views
     * are looked up. Type 1 looks up none, so reading any lateinit field on such a holder throws,
     * and its binding uses view directly.
     */
    class MyViewHolder(val type: Int, val view: View) : RecyclerView.ViewHolder(view) {
        lateinit var titleTv: TextView
        lateinit var sexIv: ImageView
        lateinit var moreBtn: TextView
        lateinit var moreLayout: LinearLayout
        lateinit var mostView: ImageView
        lateinit var copyBtn: QMUIButton
        lateinit var viewBtn: QMUIButton
        lateinit var closeBtn: QMUIButton
        lateinit var root: ViewGroup
        lateinit var childList: RecyclerView
        lateinit var rootView: RelativeLayout

        init {
            if (type == 0) {
                titleTv = view.findViewById(R.id.titleTv)
                sexIv = view.findViewById(R.id.sexIv)
                moreBtn = view.findViewById(R.id.moreBtn)
                moreLayout = view.findViewById(R.id.moreLayout)
                mostView = view.findViewById(R.id.mostView)
                copyBtn = view.findViewById(R.id.copyBtn)
                childList = view.findViewById(R.id.childList)
                rootView = view.findViewById(R.id.root)
            } else if (type == 2) {
                viewBtn = view.findViewById(R.id.viewBtn)
                root = view.findViewById(R.id.root)
                closeBtn = view.findViewById(R.id.closeBtn)
            }
        }
    }

    /**
     * For VIP users every row is type 0. Non-VIP example: 7 results give 6 rows, with positions 0
     * to 4 as type 0 and position 5 as type 1. 5 results give 6 rows with position 5 as type 2,
     * and 3 results give 4 rows with position 3 as type 2. With no data, the single row is type 2.
     */
    override fun getItemViewType(position: Int): Int {
        if (!UserManager.isVip()) {
            return if (itemCount > 5) {
                // itemCount is 6 in both branches here, so only the data size tells a full first
                // page (tip row) apart from more results than are shown (paid row).
                if (data?.size == 5) {
                    return if (position == itemCount - 1) {
                        2
                    } else {
                        0
                    }
                } else {
                    if (position >= 5) {
                        1
                    } else {
                        0
                    }
                }
            } else {
                if (position == itemCount - 1) {
                    return 2
                }
                return 0
            }
        }
        return 0
    }

    /**
     * Non-VIP users always get one row beyond the results shown, and at most five results are
     * shown, so the count never goes above 6.
     */
    override fun getItemCount(): Int {
        val size = if (data.isNullOrEmpty()) 0 else data.size
        if (UserManager.isVip()) {
            return size
        }
        return if (size <= 5) {
            size + 1
        } else {
            6//5个非vip 一个vip
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_search_result_chat_list,
                    parent,
                    false
                )
                return MyViewHolder(0, view);
            }

            1 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_search_result_chat_child_list_vip_type_1,
                        parent,
                        false
                    )
                MyViewHolder(1, view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_search_result_chat_child_list_vip_type_2,
                    parent,
                    false
                )
                MyViewHolder(2, view)
            }
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val list = data
        // With empty data a non-VIP user still gets one type 2 row. Binding goes on for that row
        // so its close and view listeners are set.
        if (list.isNullOrEmpty() && getItemViewType(position) != 2) {
            return
        }
        // The backgrounds join the rows into one card. A single result gets the full background,
        // the first row gets the top background with a 10dp top margin, the row at list.size - 1
        // gets the bottom one, and all others get the middle one. Margins are reset to 0 because
        // recycled holders keep the layout params of their last row.
        if (getItemViewType(position) == 0 && list != null) {
            if (list.size == 1) {
                holder.rootView.setBackgroundResource(R.drawable.search_chat_list_item_bg)
            } else {
                if (position == 0) {
                    val layoutParams = holder.rootView.layoutParams as RecyclerView.LayoutParams
                    layoutParams.topMargin = QMUIDisplayHelper.dpToPx(10)
                    holder.rootView.setBackgroundResource(R.drawable.search_chat_list_item_bg_top)
                } else if (position == list.size - 1) {
                    val layoutParams = holder.rootView.layoutParams as RecyclerView.LayoutParams
                    layoutParams.topMargin = QMUIDisplayHelper.dpToPx(0)
                    holder.rootView.setBackgroundResource(R.drawable.search_chat_list_item_bg_bottom)
                } else {
                    val layoutParams = holder.rootView.layoutParams as RecyclerView.LayoutParams
                    layoutParams.topMargin = QMUIDisplayHelper.dpToPx(0)
                    holder.rootView.setBackgroundResource(R.drawable.search_chat_list_item_bg_0)
                }
            }
            val searchResultChatBean = list[position]
            holder.titleTv.text = searchResultChatBean.content
            holder.sexIv.setImageResource(if (searchResultChatBean.gender == 0) R.drawable.ic_search_result_girl_little else R.drawable.ic_search_result_boy_litte)
            holder.moreLayout.visibility =
                if (searchResultChatBean.child.isNullOrEmpty()) View.GONE else View.VISIBLE
            // layoutPosition is read at bind time, so the marker appears only on the first row of
            // the first outer list, and only for a VIP user.
            holder.mostView.visibility =
                if (UserManager.isVip() && parentPosition == 0 && holder.layoutPosition == 0) View.VISIBLE else View.GONE
            //复制主消息
            holder.copyBtn.setOnClickListener {
                if (holder.layoutPosition == 0) {
                    if (!UserManager.isVip()) {
                        EventUtil.sendEvent("sdetail_fzzd")
                    }
                }
                EventBus.getDefault().post(
                    CopyEvent(
                        1,
                        searchResultChatBean.id,
                        searchResultChatBean.content
                    )
                )
            }
            val child = searchResultChatBean.child
            // Returning here leaves the child list adapter and the more button listener unset.
            // moreLayout was already hidden above for this case.
            if (child.isNullOrEmpty()) {
                return
            }
            holder.childList.adapter =
                SearchResultChatChildListAdapter(context, child.toMutableList())
            // With 3 replies the label shows the count 3, and the same text comes back when the
            // list is folded again.
            holder.moreBtn.text = "查看${child.size}条后续回复"
            holder.moreBtn.setOnClickListener {
                if (holder.childList.visibility == View.VISIBLE) {
                    holder.childList.visibility = View.GONE
                    holder.moreBtn.text = "查看${child.size}条后续回复"
                } else {
                    EventUtil.sendEvent("sdetail_hxhf")
                    holder.childList.visibility = View.VISIBLE
                    holder.moreBtn.text = "收起回复"
                }
                // The arrow follows the new visibility. Bounds are set by hand because
                // setCompoundDrawables draws nothing for a drawable without bounds.
                val drawable =
                    AppCompatResources.getDrawable(
                        context, if (holder.childList.visibility == View.VISIBLE)
                            R.drawable.ic_search_result_more_up else R.drawable.ic_search_result_more
                    )
                if (drawable != null) {
                    drawable.setBounds(
                        0,
                        0,
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight
                    );
                    holder.moreBtn.setCompoundDrawables(null, null, drawable, null)
                }
            }
            // suppressLayout(true) stops the nested list from running its own layout passes and
            // from scrolling.
            holder.childList.suppressLayout(true)
        } else if (getItemViewType(position) == 2) {
            // Closing hides the row in place and leaves the item count unchanged, then tells the
            // owner through the callback.
            holder.closeBtn.setOnClickListener {
                holder.root.visibility = View.GONE
                closeMoreTipListener.invoke()
            }
            holder.root.visibility = if (showMoreTip) {
                View.VISIBLE
            } else {
                View.GONE
            }
            holder.viewBtn.setOnClickListener {
                EventUtil.sendEvent("sdetail_cksyzd")
                VipBuyDialogActivity.show(4, 1)
            }
        } else if (getItemViewType(position) == 1) {
            // The whole row is the click target, since a type 1 holder has no looked-up views.
            holder.view.setOnClickListener {
                EventUtil.sendEvent("sdetail_wzhf")
                VipBuyDialogActivity.show(4, 0)
            }
        }
    }


}
