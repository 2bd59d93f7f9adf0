/*
 * Binds search results where each row is a list of SearchBean: the first entry is the headline
 * keyword and the rest are child messages. A delegate picks each row's layout from its position
 * and VIP status. Locked rows open the VIP purchase dialog and fade toward the end of the list.
 * Full rows pass their tail to a nested SearchResultChatListAdapter and share one showMoreTip flag
 * with every other row.
 */
package com.bradevel.loveknow.ui.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.qmuiteam.qmui.util.QMUIColorHelper
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.SearchBean
import com.bradevel.loveknow.model.event.SummonEvent
import com.bradevel.loveknow.ui.dialog.VipBuyDialogActivity
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.utils.UserManager
import org.greenrobot.eventbus.EventBus

class SearchResultListAdapter(data: MutableList<List<SearchBean>?>?) : BaseDelegateMultiAdapter<List<SearchBean>?, BaseViewHolder>(data) {

    private val TAG = SearchResultListAdapter::class.java.simpleName

    private var showMoreTip = true

    init {
        // 选择数据类型后,系统会根据不同类型分配不同ID
        val multiTypeDelegate = object : BaseMultiTypeDelegate<List<SearchBean>?>() {
            // VIP users get type 0 everywhere, and non-VIP users get it only at position 0. Every
            // later non-VIP position is type 2, and -1 comes only from a negative position.
            override fun getItemType(data: List<List<SearchBean>?>, position: Int): Int {
                return if (position == 0 || UserManager.isVip()) 0
                else if (position > 0 && !UserManager.isVip()) 2 else -1
            }
        }
        multiTypeDelegate
            // 1.普通列表
            .addItemType(0, R.layout.item_search_result_list)
            // 2.VIP type1
            .addItemType(1, R.layout.item_list_vip_type_1)
            // 3.VIP type2
            .addItemType(2, R.layout.item_list_vip_type_2)
        // 设置MultiTypeDelegate给Adapter
        setMultiTypeDelegate(multiTypeDelegate)
    }

    override fun convert(holder: BaseViewHolder, item: List<SearchBean>?) {
        // 获取Item的类型,可根据不同的itemType分别处理
        if (getItemViewType(holder.layoutPosition) == 2) {
            holder.itemView.setOnClickListener {
                EventUtil.sendEvent("sdetail_jsql")
                VipBuyDialogActivity.show(5)
            }
            // The position after headers, clamped to at least 1, sets how faded a locked row is.
            val index = if (holder.layoutPosition - headerLayoutCount < 1) 1 else holder.layoutPosition - headerLayoutCount
            // The step 255/(itemCount-1) uses integer division. For example, itemCount 6 gives a
            // step of 51, so index 2 gives alpha 153, about 60%. Type 2 needs a position above 0,
            // so itemCount is at least 2 here.
            val colorAlpha = 255f - (255 / (itemCount - 1) * index)
            holder.setBackgroundColor(R.id.root, QMUIColorHelper.setColorAlpha(Color.parseColor("#FFF7D29F"), colorAlpha / 255f))
        }
        // Null or empty rows return here, after the locked styling, so a locked row still gets its
        // click and fade.
        if (!(item != null && item.isNotEmpty())) return
        if (getItemViewType(holder.layoutPosition) == 0 && item.size > 0) {
            holder.setText(R.id.keywordTv, item[0].content)
            //设置顶部标题样式
            val keywordTv = holder.getView<TextView>(R.id.keywordTv)
            val gender = item[0].gender
            val drawable = AppCompatResources.getDrawable(context, if (gender == 1) R.drawable.ic_search_result_boy_litte else R.drawable.ic_search_result_girl_little)
            // setCompoundDrawables draws nothing without bounds, so the intrinsic size is set
            // first.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            keywordTv.setCompoundDrawables(drawable, null, null, null)

            // The child list gets every bean after the first. The lambda clears showMoreTip, so
            // rows bound later pass false to their child adapters.
            holder.getView<RecyclerView>(R.id.searchChildList).adapter = SearchResultChatListAdapter(showMoreTip, context, item.subList(1, item.size), holder.layoutPosition - headerLayoutCount) {
                showMoreTip = false
            }
            holder.getView<QMUIRelativeLayout>(R.id.viewMoreBtn).setOnClickListener {
                // The view-more button and the locked row both log an event and open the VIP
                // dialog, with codes 4 and 5.
                EventUtil.sendEvent("sdetail_cksyzd")
                VipBuyDialogActivity.show(4)
            }
            // 仅VIP用户在第5项（不足5项时为最后一项）显示召唤师专区
            holder.setGone(R.id.layoutSummon, !(UserManager.isVip() && (itemCount >= 5 || holder.layoutPosition == itemCount - 1) && (itemCount < 5 || holder.layoutPosition == 4)))
            //召唤师专区点击事件
            holder.getView<QMUILinearLayout>(R.id.layoutSummon).setOnClickListener {
                EventBus.getDefault().post(SummonEvent())
            }
        }
    }
}
