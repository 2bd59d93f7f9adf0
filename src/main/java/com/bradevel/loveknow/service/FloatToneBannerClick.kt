/*
 * Acts as the result callback for a floating tone item. A positive state commits the text into the
 * active input connection. Any other state clears the banner selection, refreshes the grid, and
 * then acts on the code: it records the question, or shows a toast and opens the main screen or
 * the login layout.
 */
package com.bradevel.loveknow.service

import android.content.Intent

import com.bradevel.loveknow.MyApplication
import com.bradevel.loveknow.ui.activity.MainActivity
import com.bradevel.loveknow.ui.adapter.FloatToneBannerAdapter
import com.bradevel.loveknow.ui.adapter.FloatToneGridAdapter
import com.bradevel.loveknow.utils.ToastUtil

class FloatToneBannerClick
constructor(private val service: ImeService,
            private val adapter: FloatToneGridAdapter,
            private val msg: String,
            private val modalId: Int) : (String, Int, Int) -> Unit {
    override fun invoke(text: String, state: Int, code: Int) {
        // The condition is itself an if-expression. A positive state is true only when an input
        // connection exists, while any other state runs its side effects and always yields false,
        // so commitText runs only for positive states.
        if (if (state > 0) {
                service.currentInputConnection != null
            } else {
                FloatToneBannerAdapter.setCurrentPos(-1)
                FloatToneBannerAdapter.setReceive(false)
                adapter.notifyDataSetChanged()
                if (code == -1) {
                    // Earlier answers are kept only when both the question and the tone id match
                    // the last call; for example, the same msg with a different modalId clears
                    // them.
                    if (service.lastQuestion != msg || service.lastToneId != modalId) {
                        service.lastAnswer.clear()
                    }
                    service.lastToneId = modalId
                    service.lastQuestion = msg
                } else {
                    ToastUtil.show(text)
                    when (code) {
                        10001, 10002 -> {
                            val intent = Intent(MyApplication.application, MainActivity::class.java)
                            intent.putExtra("fromFloat", true)
                            // Codes 10001 and 10002 both open MainActivity with fromFloat; only
                            // 10002 adds showVipKeyboard.
                            if (code == 10002) {
                                intent.putExtra("showVipKeyboard", true)
                            }
                            // Android requires this flag when starting an activity from a
                            // non-activity context, and this intent is built from the application
                            // context.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            service.goActivity(intent)
                        }
                        1200 -> {
                            service.showLoginLayout()
                        }
                        else -> {}
                    }

                }

                false
            }
        ) {
            service.currentInputConnection.commitText(text, 1)
        }
    }
}
