/*
 * Runs a feedback or complaint form with a grid of picked pictures, a category choice and a submit
 * button. The picture list always ends with an add-button item of type 1, and picked pictures of
 * type 2 are inserted in front of it. Tapping the add button checks the storage permission,
 * opening the picker directly or after request 998 is granted. On submit, pictures are uploaded
 * first and the upload result is passed to the feedback call, which closes the screen on success.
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
import com.bradevel.loveknow.databinding.ActivityFeedbackBinding
import com.bradevel.loveknow.model.entity.FeedbackPicBean
import com.bradevel.loveknow.ui.adapter.FeedbackPicListAdapter
import com.bradevel.loveknow.ui.dialog.PermissionTipDialog
import com.bradevel.loveknow.utils.GlideEngine
import com.bradevel.loveknow.utils.ToastUtil.show
import com.bradevel.loveknow.viewmodel.FeedbackViewModel
import com.bradevel.loveknow.viewmodel.UserInfoViewModel
import java.io.File
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

@Route(path = RoutePath.Feedback)
class FeedbackActivity : BaseActivity() ,EasyPermissions.PermissionCallbacks{

    lateinit var binding: ActivityFeedbackBinding
    /**
     * True when the screen was opened as a complaint, which hides the phone field, skips its check
     * and changes the title and prompts.
     */
    private var isReport = false

    private lateinit var permissionTipDialog: PermissionTipDialog

    override fun getRootView(): View {
        binding  = ActivityFeedbackBinding.inflate(layoutInflater)
        return binding.root
    }

    lateinit var picList : MutableList<FeedbackPicBean>// 反馈图片列表

    lateinit var feedbackPicListAdapter:FeedbackPicListAdapter// 图片列表适配器

val userInfoViewModel: UserInfoViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(UserInfoViewModel::class.java)
    }
    val viewModel: FeedbackViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(FeedbackViewModel::class.java)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so that anything the base class runs during creation already
        // sees the right mode.
        isReport = intent.getBooleanExtra("isReport",false)
        super.onCreate(savedInstanceState)
    }
    /**
     * Stays -1 until a category button is checked and is sent as it is, so a form submitted
     * without a choice carries -1.
     */
    var currentType = -1
    override fun initView(savedInstanceState: Bundle?) {
     permissionTipDialog = PermissionTipDialog(this,"为了选取反馈图片\n我们需要使用您的相册权限")

        // The list starts with only the add-button item, so a size above 1 later means at least
        // one picture was picked.
        picList = arrayListOf()
        picList.add(FeedbackPicBean(1))// 添加上传按钮
        feedbackPicListAdapter = FeedbackPicListAdapter(picList)
        binding.picRlv.adapter=feedbackPicListAdapter
        feedbackPicListAdapter.setOnItemClickListener { _, _, position ->
            when(picList[position].itemType){
               1->{// 上传图片
                // Without the permission, the tip dialog is shown while the system request runs,
                // and the result arrives in onPermissionsGranted or onPermissionsDenied.
                if (!EasyPermissions.hasPermissions(this,Manifest.permission.READ_EXTERNAL_STORAGE)){
                 permissionTipDialog.show()
                    EasyPermissions.requestPermissions(PermissionRequest.Builder(this,998,Manifest.permission.READ_EXTERNAL_STORAGE)
                        .setNegativeButtonText("取消")
                        .setPositiveButtonText("确定")
                        .setRationale("为了选取反馈图片，我们需要使用您的相册权限")
                        .build())
                }else{
                 selectPic()
                }
               }
            }
        }
         if (isReport) binding.phoneEt.visibility= View.GONE// 举报不用提供手机
        // Maps rb1, rb2 and rb3 to categories 1, 2 and 3; any other id leaves currentType
        // unchanged.
        binding.categoryRg.setOnCheckedChangeListener{
            group, checkedId ->
            if (checkedId==R.id.rb1){
                currentType=1
            }
            if (checkedId==R.id.rb2){
                currentType=2
            }
            if (checkedId==R.id.rb3){
                currentType=3
            }
        }

        feedbackPicListAdapter.addChildClickViewIds(R.id.closeBtn)// 删除图片按钮
     feedbackPicListAdapter.setOnItemChildClickListener { adapter, view, position ->
         if (R.id.closeBtn == view.id) {// 删除图片
            // After the row is removed, the last row, which is the add button, is redrawn as well.
            picList.removeAt(position)
            feedbackPicListAdapter.notifyItemRemoved(position)
            feedbackPicListAdapter.notifyItemChanged(picList.size-1)
         }
     }

        // The content must not be empty in either mode, and the phone must not be empty unless
        // this is a complaint; either failure shows a prompt and stops.
        binding.submitBtn.setOnClickListener {// 提交
            if (binding.contentEt.text.toString().isEmpty()){
                show(if (isReport)"请具体描述问题" else "请输入您的问题或意见")
                return@setOnClickListener
            }
            if(!isReport && binding.phoneEt.text.toString().isEmpty()){
                show("请输入您的联系方式")
                return@setOnClickListener
            }
          if (picList.size>1){// 上传图片
              val pics: ArrayList<Uri?> = arrayListOf<Uri?>()
              // Builds one entry per list item, the add button included, with null for any item
              // whose path is empty.
              picList.forEach {
                  pics.add(if (it.path.isNotEmpty()) Uri.fromFile(File(it.path)) else null)
              }
              // Feedback is only sent from inside the upload callback, using the value the upload
              // returns.
              userInfoViewModel.uploadImgs(pics){
                  userInfoViewModel.feedbacks(binding.phoneEt.text.toString(),binding.contentEt.text.toString(),it,currentType){// 反馈
                  show("提交成功")
                      finish()
                  }
              }
          }else{
              // With no pictures, feedback is sent straight away with null in place of the upload
              // result.
              userInfoViewModel.feedbacks(binding.phoneEt.text.toString(),binding.contentEt.text.toString(),null,currentType){// 反馈
                  show("提交成功")
                  finish()
              }
          }
        }
    }

    private fun selectPic() {
        //假如觉得原有样式不满足需求，也可使用属性动态修改样式
        val selectorStyle = PictureSelectorStyle()
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.isCompleteCountTips = false
        bottomNavBarStyle.setBottomPreviewSelectText("")
        selectorStyle.bottomBarStyle = bottomNavBarStyle
        // Opens a gallery of images only, with the camera hidden and several items selectable. The
        // limit is 5 minus the current list size, so with just the add button (size 1) up to 4
        // pictures can be picked. Each picked file is compressed by Luban into cacheDir, leaving
        // files under 50 KB as they are.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context).load(source).ignoreBy(50).setTargetDir(
                    cacheDir.absolutePath
                ).setCompressListener(object :
                    OnNewCompressListener {
                    override fun onStart() {

                    }

                    override fun onSuccess(source: String, compressFile: File) {
                        // Reports the compressed file's path back to the picker for this source.
                        call?.onCallback(source, compressFile.absolutePath)
                    }

                    override fun onError(source: String, e: Throwable) {
                        // A failed compression reports a null path, so the result keeps no
                        // compressed path for that picture.
                        call?.onCallback(source, null)
                    }
                }).launch()
            })
            .setSelectorUIStyle(selectorStyle)
            .isDisplayCamera(false)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(5-picList.size)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    result?.forEach {
                    // Each picture is inserted at index 0, which keeps the add button last. The
                    // stored path is compressPath, or the original path when compression failed.
                    picList.add(0,FeedbackPicBean(2,if (it.compressPath.isNullOrEmpty()) it.realPath else it.compressPath))
                }
                    // A full refresh, because several items may have been inserted at the front.
                    feedbackPicListAdapter.notifyDataSetChanged()

                }

                override fun onCancel() {

                }
            })
    }

    override fun getPageTitle(): String {
        // The title follows the mode read in onCreate.
        return if (isReport) "投诉与举报" else "意见反馈"
    }

    /**
     * Closes the tip dialog, and only request 998 goes on to open the picker.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        permissionTipDialog.dismiss()
       when(requestCode){
           998->{
               selectPic()
           }
       }
    }

    /**
     * A denial only closes the tip dialog, so the user has to tap the add button again to retry.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        permissionTipDialog.dismiss()
    }

}
