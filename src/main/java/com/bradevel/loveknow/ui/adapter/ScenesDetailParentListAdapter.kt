/*
 * Binds a list of scene chat entries into two row kinds: a full row that holds a nested list of
 * chat lines, and a blurred locked row for non-VIP users from the third position on. The delegate
 * built in init picks the row type per position, and convert branches on that type. Full rows
 * build a fresh ScenesDetailChildListAdapter on each bind. Tapping a line copies it for VIP users
 * and reports the row to the setOnCopyListener callback; for non-VIP users the tap opens the VIP
 * purchase dialog. isFirst stays true only until the first convert call ends, so only that bind
 * can pass it on to the child adapter.
 */
package com.bradevel.loveknow.ui.adapter

import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.layout.QMUIButton
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.ScenesChatBean
import com.bradevel.loveknow.ui.dialog.VipBuyDialogActivity
import com.bradevel.loveknow.utils.ClipboardUtil
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.utils.StringUtil
import com.bradevel.loveknow.utils.UserManager

import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

import java.util.Random

class ScenesDetailParentListAdapter(data: MutableList<ScenesChatBean>?) :
    BaseDelegateMultiAdapter<ScenesChatBean, BaseViewHolder>(data) {

    /**
     * True from construction until the end of the first convert call; together with a zero adapter
     * position it forms the child adapter's second argument.
     */
    private var isFirst = false
    /**
     * Receives the layout position of the row whose line was copied; while null, copies still
     * happen but go unreported.
     */
    private var onCopy: ((pos: Int) -> Unit)? = null
    fun setOnCopyListener(onCopy: (pos: Int) -> Unit) {
        this.onCopy = onCopy
    }

    init {
        val multiTypeDelegate = object : BaseMultiTypeDelegate<ScenesChatBean>() {
            // Non-VIP users get the locked item type from position 2 on
            override fun getItemType(data: List<ScenesChatBean>, position: Int): Int {
                // For example, for a non-VIP user positions 0 and 1 return 0 and position 2
                // returns 1; a VIP user gets 0 everywhere, since isVip is read each time a type is
                // asked for.
                return if (position>=2&&!UserManager.isVip) 1 else 0
            }

        }
        // These type numbers must match the values getItemType returns: 0 is the full row, 1 the
        // locked VIP row.
        multiTypeDelegate.addItemType(0, R.layout.item_scenes_parent_list)
        multiTypeDelegate.addItemType(1, R.layout.item_scenes_list_vip_type_1)
        setMultiTypeDelegate(multiTypeDelegate)

        isFirst = true
    }

    override fun convert(helper: BaseViewHolder, item: ScenesChatBean) {
        // Runs for both row types: the tip area is hidden when aside is null or empty, and
        // otherwise shows the aside text.
        item.aside.let {
            helper.setGone(R.id.tipLayout,it==null||it.isEmpty())
                .setText(R.id.tipTv,it)
        }
        if (getItemViewType(helper.layoutPosition) == 0) {
            val rlv = helper.getView<RecyclerView>(R.id.rlvList)
            // Suppressing layout on the nested list blocks its layout calls while it stays
            // suppressed.
            rlv.suppressLayout(true)
            item.run {
                // numberFormatW formats the like count; no1Tv shows only for a VIP user at layout
                // position 0.
                helper.setText(R.id.goodBtn, StringUtil.numberFormatW(this.likeNum.toLong()).toString())
                    .setGone(R.id.no1Tv,!UserManager.isVip||helper.layoutPosition>0)
            }
            val root = helper.getView<QMUIRelativeLayout>(R.id.rootView)
            // The cast assumes rootView sits in a RelativeLayout; a VIP user's first row gets a
            // 15dp top margin and every other row 0, set on each bind because holders are reused.
            root.layoutParams.let {
                (it as RelativeLayout.LayoutParams).topMargin =
                    if (UserManager.isVip&&helper.layoutPosition==0)
                        QMUIDisplayHelper.dpToPx(15)
                    else 0
            }
            item.let {
                // setBounds is needed because setCompoundDrawables draws with the bounds the
                // drawable already has.
                val drawable = context.resources.getDrawable(
                    if (it.isLike)
                        R.drawable.ic_good_icon_p
                    else
                        R.drawable.ic_good_icon
                )
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                helper.getView<QMUIButton>(R.id.goodBtn).setCompoundDrawables(drawable, null, null, null)
            }

            // The child list works on a copy of item.content; the flag is true only for the first
            // row after any headers (e.g. headerLayoutCount 1, layoutPosition 1) and only during
            // the first convert call.
            val childAdapter = ScenesDetailChildListAdapter(item.content?.toMutableList(),(helper.layoutPosition - headerLayoutCount)==0&&isFirst)
            childAdapter.addChildClickViewIds(R.id.titleTv)
            childAdapter.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.titleTv -> {
                        if (UserManager.isVip) {
                            // position is the child row index, used to find the same line in
                            // item.content; a null line or text copies nothing.
                            val text = item.content?.get(position)?.content
                            if (null != text) {
                                EventUtil.sendEvent("ldetail_dhfz")
                                ClipboardUtil.copyToClipboard(context, text)
                                // The callback gets the parent row's layout position, not the
                                // child index.
                                onCopy?.invoke(helper.layoutPosition)
                            }
                        }else{
                            EventUtil.sendEvent("ldetail_dhvip")
                            VipBuyDialogActivity.show(9, 8)
                        }
                    }
                }
            }
            rlv.run {
                adapter = childAdapter
            }


        }
        // For locked rows, a tap anywhere opens the purchase dialog, and the blur view blurs the
        // row's own content through RenderScript at radius 10.
        if (getItemViewType(helper.layoutPosition) > 0) {
            helper.itemView.setOnClickListener {
                EventUtil.sendEvent("ldetail_vip")
                VipBuyDialogActivity.show(9, 8)
            }
            val blurView = helper.getView<BlurView>(R.id.blurView)

            val rootView = helper.itemView as ViewGroup

            blurView.setupWith(rootView, RenderScriptBlur(context))
                .setBlurRadius(10f)

            // Pick two different avatar numbers in 1..6
            val random = Random(System.currentTimeMillis())
            // i is in 1..6 and so is k+1; k is drawn again until k+1 differs from i, e.g. i 3 with
            // k 2 forces another draw; with a time seed, rows bound in the same millisecond get
            // the same pair.
            var i = random.nextInt(6) + 1
            var k = random.nextInt(6)
            while (i == k + 1) {
                k = random.nextInt(6)
            }
            var avatarName1 = String.format("scenes_avatar_boy_%d", i)
            var avatarName2 = String.format("scenes_avatar_boy_%d", k + 1)
            // Gender 0 switches to the girl avatar set; any other value keeps the boy set.
            if (UserManager.gender == 0) {
                avatarName1 = String.format("scenes_avatar_girl_%d", i)
                avatarName2 = String.format("scenes_avatar_girl_%d", k + 1)
            }
            // Only rows past layout position 2 get the use count, formatted by numberFormatK; this
            // line sets no text for lower positions.
            if (helper.layoutPosition > 2) {
                helper.setText(R.id.vipTipTv,"已有${StringUtil.numberFormatK(item.useTimes.toLong())}位用户使用这条")
            }
            // getIdentifier finds the drawable by name at runtime and returns 0 if no drawable has
            // that name.
            helper.setImageResource(
                R.id.avatar1,
                context.resources.getIdentifier(avatarName1, "drawable", context.packageName)
            )
            helper.setImageResource(
                R.id.avatar2,
                context.resources.getIdentifier(avatarName2, "drawable", context.packageName)
            )
        }
        // Cleared at the end of every bind, so isFirst is true only during the very first convert
        // call.
        isFirst = false
    }
}
