/*
 * Hosts the chat layout as a fragment with an empty argument bundle; initView adds no behavior
 * beyond inflating the view.
 */
package com.bradevel.loveknow.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import com.bradevel.loveknow.base.BaseFragment
import com.bradevel.loveknow.databinding.ActivityChatBinding

class ChatFragment : BaseFragment<ActivityChatBinding>() {
    companion object {
        fun newInstance(): ChatFragment {
            return ChatFragment().apply {
                arguments = Bundle()
            }
        }
    }
    override fun viewInflater(inflater: LayoutInflater): ActivityChatBinding {
        // Inflates with the fragment's own layoutInflater, not the inflater passed in.
        return ActivityChatBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

}
