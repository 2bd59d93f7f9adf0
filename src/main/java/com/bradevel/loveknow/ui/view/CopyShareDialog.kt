/*
 * Shows a bottom sheet of up to four share targets, each button visible only when its app package
 * is installed. Tapping a button dismisses the sheet and reports the button's index, 0 to 3,
 * through onItemClickAction. It then starts that package's launch intent with a type extra. The
 * index order must stay the same across the visibility checks, the click listeners and the when
 * mapping in goThirdPackage, so reordering one means changing the others.
 */
package com.bradevel.loveknow.ui.view

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout
import com.bradevel.loveknow.R

class CopyShareDialog(val context:Context) :QMUIBottomSheetBaseBuilder<BirthdayBottomSheet>(context) {
    private  val TAG = "CopyShareDialog"
    var onItemClickAction: ((itemType:Int)->Unit)? =null

    override fun onCreateContentView(
        bottomSheet: QMUIBottomSheet,
        rootLayout: QMUIBottomSheetRootLayout,
        context: Context
    ): View {
        val contentView = mDialog.layoutInflater.inflate(R.layout.bottom_sheet_copy_share,  null)
        val rootLayout = contentView.findViewById<LinearLayout>(R.id.rootLayout)
        // The content root is fixed at 240dp tall, and back presses and outside taps may close the
        // sheet.
        rootLayout.layoutParams.height = QMUIDisplayHelper.dp2px(context,240)
        contentView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        bottomSheet.setRadius(QMUIDisplayHelper.dp2px(context,20))
        bottomSheet.setCancelable(true)
        bottomSheet.setCanceledOnTouchOutside(true)
        setSkinManager(QMUISkinManager.defaultInstance(context))

        val wxBtn = contentView.findViewById<TextView>(R.id.wxBtn)
        val soulBtn = contentView.findViewById<TextView>(R.id.soulBtn)
        val tantanBtn = contentView.findViewById<TextView>(R.id.tantanBtn)
        val jimuBtn = contentView.findViewById<TextView>(R.id.jimuBtn)
        // Each button is hidden unless hasPackage finds its package, so on a device with none of
        // these packages the sheet shows no targets.
        wxBtn.visibility = if(hasPackage("com.tencent.mm")) View.VISIBLE else View.GONE
        soulBtn.visibility = if(hasPackage("cn.soulapp.android")) View.VISIBLE else View.GONE
        tantanBtn.visibility = if(hasPackage("com.p1.mobile.putong")) View.VISIBLE else View.GONE
        jimuBtn.visibility = if(hasPackage("com.fenzotech.jimu")) View.VISIBLE else View.GONE


        // Indices 0 to 3 follow the package order checked above.
        wxBtn.setOnClickListener {
            goThirdPackage(bottomSheet,0)
        }
        soulBtn.setOnClickListener {
            goThirdPackage(bottomSheet,1)
        }
        tantanBtn.setOnClickListener{
            goThirdPackage(bottomSheet,2)
        }
        jimuBtn.setOnClickListener {
            goThirdPackage(bottomSheet,3)
        }


        return contentView
    }

    /**
     * The sheet is dismissed first and the callback runs before the launch, so the callback fires
     * even if launching then throws.
     */
    private fun goThirdPackage(bottomSheet: QMUIBottomSheet, i: Int) {
        bottomSheet.setCancelable(true)
        bottomSheet.dismiss()
        onItemClickAction?.invoke(i)
        var targetPackage: String = "com.tencent.mm"
        // Any index other than 0, 1 or 2 maps to the fourth package, and the initial value is
        // always overwritten.
        when(i){
            0-> targetPackage= "com.tencent.mm"
            1-> targetPackage = "cn.soulapp.android"
            2-> targetPackage  = "com.p1.mobile.putong"
            else-> targetPackage = "com.fenzotech.jimu"
        }

        // getLaunchIntentForPackage returns null for a package without a launcher entry, and !!
        // then throws NullPointerException.
        val intent = context.packageManager.getLaunchIntentForPackage(targetPackage)!!
        intent.putExtra("type","110")
        // NEW_TASK is needed because context need not be an Activity, and assigning flags replaces
        // any flags the launch intent already had.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Any exception from getPackageInfo, such as NameNotFoundException for a missing package, is
     * logged and treated as not installed.
     */
    private fun hasPackage(packageName: String):Boolean{
        try{
            context.packageManager.getPackageInfo(packageName,0)
            return true
        }catch (e:Exception){
            e.printStackTrace()
            return false
        }
    }

    /**
     * Returns this so the call can be chained on the builder.
     */
    fun  setOnItemClick(onItemClick:(type:Int)->Unit): CopyShareDialog{
        this.onItemClickAction = onItemClick
        return this
    }

}
