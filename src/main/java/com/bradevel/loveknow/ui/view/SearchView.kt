/*
 * Wraps an inflated search layout with an edit field, a clear button and a search button, and
 * passes non-empty input to the caller's searchAction. The search button and the keyboard's search
 * action both go through doSearch, which shows a timed failure tip instead when the field is
 * empty. A text watcher keeps the clear button visible only while the field has text.
 */
package com.bradevel.loveknow.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.bradevel.loveknow.R
import com.bradevel.loveknow.databinding.ViewSearchBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchView : RelativeLayout {

    lateinit var binding: ViewSearchBinding

    var searchAction: ((String) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {

        binding = ViewSearchBinding.bind(View.inflate(context, R.layout.view_search, this))

        binding.closeBtn.setOnClickListener {
            binding.searchEt.setText("")
        }

        binding.searchBtn.setOnClickListener {
            doSearch()
        }

        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing via closeBtn empties the field, which lands here and hides the button
                // again.
                binding.closeBtn.visibility = if (s.isNullOrEmpty()) GONE else VISIBLE
            }

        })

        binding.searchEt.setOnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
            }

            // Returning true consumes every editor action, including ones other than search.
            true
        }
    }

    private fun doSearch(){

        // With no searchAction set, a search does nothing, not even the empty-input tip.
        if (searchAction != null){
            if (binding.searchEt.text.isNullOrEmpty()){

                val dialog = QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                    .setTipWord("请输入要搜索的关键字")
                    .create(true)

                dialog.show()

                // The tip closes itself after 2000 ms, and the early return keeps empty input from
                // reaching searchAction.
                GlobalScope.launch {
                    delay(2000)
                    dialog.dismiss()
                }

                return
            }
            searchAction!!.invoke(binding.searchEt.text.toString())
        }
    }

    fun setHint(hint: String){
        binding.searchEt.hint = hint
    }

    fun setText(text: String) {
        binding.searchEt.setText(text)
    }
}
