/*
 * Shows an update prompt built from a VersionBean, at most once per calendar day unless that
 * version is a forced update. Callers chain setVersionBean and setOnAgreeAction before show(). The
 * binding is created only inside show(), so setProgress works only after a show() call has
 * inflated it. Pressing update runs the agree action and reveals the progress bar and text, which
 * setProgress then drives. Each time the dialog is actually displayed, the moment is saved through
 * MMKVUtil, and that saved time feeds the next daily check.
 */
package com.bradevel.loveknow.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import com.bradevel.loveknow.databinding.DialogUpdateBinding
import com.bradevel.loveknow.model.entity.VersionBean
import com.bradevel.loveknow.utils.MMKVUtil
import java.util.Date

class UpdateDialog(context: Context) : AlertDialog(context) {

    private var versionBean: VersionBean? = null
    private var onAgree: (() -> Unit)? = null

    var binding: DialogUpdateBinding? = null

    fun setVersionBean(versionBean: VersionBean?): UpdateDialog {
        this.versionBean = versionBean
        return this
    }

    fun setProgress(progress: Int): UpdateDialog {
        // The doubled percent sign prints a literal percent, so a progress of 45 gives "升级中45%".
        binding!!.progressTv.text = String.format("升级中%d%%", progress)
        binding!!.progressBar.progress = progress
        return this
    }


    override fun show() {
        val lastTipUpdateTime = MMKVUtil.lastTipUpdateTime()
        val date = Date(lastTipUpdateTime)
        val now = Date()
        // Dates are compared by local year, month and day. If the last prompt was earlier today
        // and the update is not forced, show returns without displaying anything.
        if (lastTipUpdateTime > 0 && date.year == now.year && date.month == now.month && date.date == now.date && !versionBean!!.forceUpdate) {
            //今天已经提示过升级
            return
        }

        binding = DialogUpdateBinding.inflate(layoutInflater)
        setView(binding!!.root)
        window?.setBackgroundDrawable(ColorDrawable())

        val decorLayoutParams = window?.decorView?.layoutParams
        if (decorLayoutParams != null) {
            decorLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            decorLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        }

        // Back presses and outside taps cannot close the dialog, so the close button is the only
        // way out, and it is hidden for forced updates.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        if (versionBean != null) {
            if (versionBean!!.forceUpdate) {
                binding?.closeBtn?.visibility = View.GONE
            }
        }

        binding!!.closeBtn.setOnClickListener { dismiss() }

        binding!!.descTv.text = versionBean?.describe

        binding!!.descTv.movementMethod = ScrollingMovementMethod.getInstance()

        window?.setBackgroundDrawable(null)


        binding!!.btnUpdate.setOnClickListener {
            onAgree?.invoke()
            binding!!.progressBar.visibility = View.VISIBLE
            binding!!.progressTv.visibility = View.VISIBLE
        }
        super.show()

        // The prompt time is recorded after the dialog is displayed, so the early-return path
        // never updates it.
        MMKVUtil.setUpdateTime()
    }

    fun setOnAgreeAction(onAgree: () -> Unit): UpdateDialog {
        this.onAgree = onAgree
        return this
    }
}
