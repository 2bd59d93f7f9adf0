/*
 * Binds teacher cards with nickname, specialty, avatar, and an optional first comment and first
 * category. The tv_once badge depends on the current user's account, not on the teacher.
 */
package com.bradevel.loveknow.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.TeacherBean
import com.bradevel.loveknow.utils.UserManager

class TeacherListAdapter(data: MutableList<TeacherBean>) : BaseQuickAdapter<TeacherBean, BaseViewHolder>(R.layout.item_teacher_list, data) {

    override fun convert(holder: BaseViewHolder, item: TeacherBean) {
        holder.setText(R.id.tv_name, item.nickname)
            .setText(R.id.tv_desc, item.goodAt)

        // A missing user or account counts as 0, which leaves tv_once shown; only 1 hides it.
        val consulted = UserManager.getCurrentUser()?.accountBean?.isEmotionConsulted ?: 0
        holder.setGone(R.id.tv_once, consulted == 1)

        // Elvis binds tighter than >, so a null list counts as size 0. Both branches set
        // visibility because holders are recycled.
        if (item.comments?.size ?: 0 > 0) {
            holder.setVisible(R.id.tv_comment, true)
            holder.setText(R.id.tv_comment, item.comments?.get(0)?.content)
        } else {
            holder.setGone(R.id.tv_comment, true)
        }

        if (item.categories?.size ?: 0 > 0) {
            holder.setVisible(R.id.tv_title, true)
            holder.setText(R.id.tv_title, item.categories?.get(0)?.name)
        } else {
            holder.setGone(R.id.tv_title, true)
        }

        Glide.with(context).load(item.avatar).placeholder(R.drawable.avatar_girl).into(holder.getView<ImageView>(R.id.iv_avatar))

    }

}
