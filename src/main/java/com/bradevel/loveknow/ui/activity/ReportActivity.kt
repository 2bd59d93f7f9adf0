/*
 * Complaint and report screen: the user describes the problem, ticks category checkboxes and may
 * attach pictures from the gallery, which are compressed before they are added. Picture picking
 * needs storage permission, so taps on the add entry either open the selector or show a tip dialog
 * and request permission, with the grant callback opening the selector. Submitting checks the
 * text, uploads any pictures through userInfoViewModel, and passes the upload result with the text
 * and ticked categories to report, closing the screen on success.
 */
package com.bradevel.loveknow.ui.activity

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bradevel.loveknow.utils.RoutePath
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivityReportBinding
import com.bradevel.loveknow.model.entity.FeedbackPicBean
import com.bradevel.loveknow.ui.adapter.FeedbackPicListAdapter
import com.bradevel.loveknow.ui.dialog.PermissionTipDialog
import com.bradevel.loveknow.utils.GlideEngine
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.viewmodel.FeedbackViewModel
import com.bradevel.loveknow.viewmodel.UserInfoViewModel
import java.io.File
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

@Route(path = RoutePath.Report)
class ReportActivity : BaseActivity(),
    EasyPermissions.PermissionCallbacks {
    lateinit var binding: ActivityReportBinding
    /**
     * Read from the launching intent; defaults to false when the extra is absent.
     */
    private var isReport = false

    lateinit var picList: MutableList<FeedbackPicBean>
    lateinit var feedbackPicListAdapter: FeedbackPicListAdapter

    private lateinit var permissionTipDialog: PermissionTipDialog //权限提示弹窗
    private var currentType = -1
    override fun getRootView(): View {
        binding = ActivityReportBinding.inflate(layoutInflater)
        return binding.root
    }

    val userInfoViewModel: UserInfoViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this))[UserInfoViewModel::class.java]
    }
    val viewModel: FeedbackViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this))[FeedbackViewModel::class.java]
    }
    override fun getPageTitle(): String = "投诉与举报"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so the flag is already set when the base class's creation
        // runs.
        isReport = intent.getBooleanExtra("isReport", false)

        super.onCreate(savedInstanceState)
    }
    /**
     * Category codes of the ticked checkboxes, kept in tick order; each code appears at most once.
     */
    val types=ArrayList<String>()
    override fun initView(savedInstanceState: Bundle?) {
        permissionTipDialog = PermissionTipDialog(this, "为了选取投诉与举报图片\n我们需要使用您的相册权限")
        // item type 1 is the "add picture" entry
        picList = arrayListOf(FeedbackPicBean(1))
        feedbackPicListAdapter = FeedbackPicListAdapter(picList)
        binding.picRlv.adapter = feedbackPicListAdapter
        feedbackPicListAdapter.setOnItemClickListener { adapter, view, position ->
            if (picList[position].itemType == 1) {
                // With the permission already held, the selector opens at once; otherwise the tip
                // dialog stays up until onPermissionsGranted or onPermissionsDenied dismisses it.
                if (EasyPermissions.hasPermissions(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    //有权限
                    selectPic()
                } else {
                    permissionTipDialog.show()
                    //申请权限
                    EasyPermissions.requestPermissions(
                        PermissionRequest.Builder(
                            this,
                            998,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                            .setNegativeButtonText("取消")
                            .setPositiveButtonText("确定")
                            .setRationale("为了选取投诉与举报图片，我们需要使用您的相册权限")
                            .build()
                    )
                }

            }
        }



        binding.rb1.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked&&types.contains("1").not()){
                types.add("1")
            }else if (isChecked.not()){
                types.remove("1")
            }
        }


        binding.rb2.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked&&types.contains("2").not()){
                types.add("2")
            }else if (isChecked.not()){
                types.remove("2")
            }
        }


        binding.rb3.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked&&types.contains("3").not()){
                types.add("3")
            }else if (isChecked.not()){
                types.remove("3")
            }
        }

        feedbackPicListAdapter.addChildClickViewIds(R.id.closeBtn)
        feedbackPicListAdapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            when (view.id) {
                R.id.closeBtn -> {
                    // Removes the tapped picture, then refreshes the new last item, which is the
                    // add entry because new pictures are always inserted at index 0.
                    picList.removeAt(i)
                    feedbackPicListAdapter.notifyItemRemoved(i)
                    feedbackPicListAdapter.notifyItemChanged(picList.size-1)
                }
            }
        }

        binding.submitBtn.setOnClickListener {
            if (binding.contentEt.text.toString().isEmpty()){
                ToastUtil.show("请具体描述问题")
                return@setOnClickListener
            }
            // More than one item means at least one picture besides the add entry.
            if (picList.size > 1) {
                // One slot per item: an item with an empty path becomes null rather than being
                // dropped, so the list keeps the same length as picList.
                val list=picList.map {
                    if (it.path.isNotEmpty()) {
                        Uri.fromFile(File(it.path))
                    }else{
                        null
                    }
                }

                userInfoViewModel.uploadImgs(
                    list
                ) {

                    // Runs only after the upload callback, passing its result as the picture
                    // argument.
                    userInfoViewModel.report(binding.contentEt.text.toString(),it,types){
                        ToastUtil.show("提交成功")
                        finish()
                    }
                }
            }else{
                // Without pictures, the report goes straight out with null in place of uploaded
                // images.
                userInfoViewModel.report(binding.contentEt.text.toString(),null,types){
                    ToastUtil.show("提交成功")
                    finish()
                }
            }
        }
    }

    private fun selectPic() {
        val selectorStyle = PictureSelectorStyle()
        //底部工具栏
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.isCompleteCountTips = (false)
        bottomNavBarStyle.bottomPreviewSelectText = ("")
        selectorStyle.bottomBarStyle = (bottomNavBarStyle)
        // Compressed files are written to the app cache directory, and Luban skips files under 50
        // KB.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(CompressFileEngine { context, list, call ->
                //                        luban鲁班压缩
                Luban.with(context)
                    .load(list)
                    .ignoreBy(50)
                    .setTargetDir(cacheDir.absolutePath)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {

                        }

                        override fun onSuccess(source: String?, compressFile: File?) {
                            // Hands the compressed file's path back to the selector for this
                            // source.
                            call?.onCallback(source, compressFile!!.absolutePath)
                        }

                        override fun onError(source: String?, e: Throwable?) {
                            // Passing null on failure leaves no compressed path, so onResult falls
                            // back to realPath.
                            call?.onCallback(source, null)
                        }
                    }).launch()
            })
            .isDisplayCamera(false)
            .setSelectorUIStyle(selectorStyle)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(5 - picList.size)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    result?.forEach {
                        // item type 2 is a selected picture
                        picList.add(0, FeedbackPicBean(2, it!!.compressPath ?: it.realPath))
                    }
                    feedbackPicListAdapter.notifyDataSetChanged()
                }

                override fun onCancel() {
                }
            })
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        permissionTipDialog.dismiss()
        when (requestCode) {
            // Matches the request code used when asking for storage permission, so the selector
            // opens right after the grant.
            998 -> {
                //选择图片
                selectPic()
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Denial only closes the tip dialog; the add entry can be tapped again to ask once more.
        permissionTipDialog.dismiss()
    }
}
