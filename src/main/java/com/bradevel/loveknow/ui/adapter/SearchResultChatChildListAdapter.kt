/*
 * A plain RecyclerView adapter that lists search result chat lines, each with a gender icon and a
 * copy button. Rows are inflated from item_search_result_chat_child_list and bound from data by
 * position. The copy itself is not done here; it is posted as a CopyEvent on the default EventBus
 * for any subscriber to handle.
 */
package com.bradevel.loveknow.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.SearchBean
import com.bradevel.loveknow.model.event.CopyEvent

import org.greenrobot.eventbus.EventBus

class SearchResultChatChildListAdapter(val context:Context, val data: MutableList<SearchBean>?)
    :RecyclerView.Adapter<SearchResultChatChildListAdapter.MyViewHolder>(){

    /**
     * Looks the views up once when the holder is created, so later binds do not repeat
     * findViewById.
     */
    class MyViewHolder(view: View):RecyclerView.ViewHolder(view){
        var titleTv: TextView = view.findViewById(R.id.titleTv)
        var copyBtn: Button = view.findViewById(R.id.copyBtn)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_result_chat_child_list,parent,false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Nothing is bound when data or the element at this position is null.
        data?.get(position)?.apply {
            holder.run {
                titleTv.text=content
                // Gender 0 gets the girl icon and any other value the boy icon; the bounds are set
                // to the intrinsic size before attaching.
                AppCompatResources.getDrawable(context,if (gender==0){
                    R.drawable.ic_search_result_girl
                }else{
                    R.drawable.ic_search_result_boy
                })?.apply {
                    setBounds(0,0,this.intrinsicWidth,this.intrinsicHeight)
                    titleTv.setCompoundDrawables(this,null,null,null)
                }
                copyBtn.setOnClickListener {
                    // Posts the constant 1, the item's id and its content; the listener is
                    // replaced on each bind, so a recycled holder posts for its current item.
                    EventBus.getDefault().post(CopyEvent(1,id,content))
                }
            }
        }

    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return data?.size ?: 0
    }


}
