/*
 * A user-profile screen: it fills its rows from UserManager.currentUser and lets the user change
 * nickname, gender, birthday and avatar. Each edit calls UserInfoViewModel.updateUserInfo with
 * only that field's argument set. Its done callback then writes the new value into the cached
 * account, saves it with UserManager.updateUserInfo and refreshes the view. Most edits also post a
 * sticky UserInfoUpdateEvent. Changing the avatar first checks camera and storage permissions,
 * then picks and crops an image, uploads it, and only then updates the profile.
 */
package com.bradevel.loveknow.ui.activity

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.utils.RoutePath
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivityUserSettingBinding
import com.bradevel.loveknow.model.event.UserInfoUpdateEvent
import com.bradevel.loveknow.ui.dialog.EditNicknameDialog
import com.bradevel.loveknow.ui.dialog.PermissionTipDialog
import com.bradevel.loveknow.ui.view.BirthdayBottomSheet
import com.bradevel.loveknow.utils.ClipboardUtil
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.utils.GlideEngine
import com.bradevel.loveknow.utils.MMKVUtil
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.UserInfoViewModel
import com.yalantis.ucrop.UCrop
import java.io.File
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

@Route(path = RoutePath.UserSetting)
class UserSettingActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Built through the base factory on first access, so later clicks in this activity all share
     * one view model.
     */
    val viewModel: UserInfoViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(UserInfoViewModel::class.java)
    }
    /**
     * Assigned in initView. The permission callbacks dismiss it, so it must exist before a
     * permission request can finish.
     */
    private lateinit var permissionTipDialog: PermissionTipDialog

    /**
     * Stores the binding as a side effect of inflating. Every later binding access in this class
     * reads the instance saved here.
     */
    override fun getRootView(): View {
        return ActivityUserSettingBinding.inflate(layoutInflater).also {
            binding = it
        }.root
    }

    lateinit var binding: ActivityUserSettingBinding

    override fun getPageTitle(): String {
        return "个人信息"
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.accountItem.setOnClickListener {
            EventUtil.sendEvent("set_zhsz")
            //跳转到账号设置界面
            ARouter.getInstance().build("/app/account_setting").navigation()
        }

        permissionTipDialog = PermissionTipDialog(this, "为了选取或拍摄头像图片\n我们需要使用您的相机和存储权限")
        binding.recommendItem.setOnClickListener {
            EventUtil.sendEvent("set_gxhtj")
            ARouter.getInstance().build("/app/individuation").navigation()
        }

        binding.nicknameItem.setOnClickListener {
            EventUtil.sendEvent("set_nc")
            // The dialog opens with the current text. On confirm, the nickname is passed as the
            // first argument. The cache, label and listeners change only after the request
            // succeeds, and the dialog closes then.
            EditNicknameDialog(this)
                .setNickname(binding.nicknameTv.text.toString())
                .setOnAgreeAction { content, dialog ->
                    viewModel.updateUserInfo(content, null, null, null, null, null, null, null, null, null, done = {
                        UserManager.currentUser?.accountBean?.nickname = content
                        UserManager.updateUserInfo(UserManager.currentUser?.accountBean)
                        binding.nicknameTv.text = UserManager.currentUser?.accountBean?.nickname
                        EventBus.getDefault().postSticky(UserInfoUpdateEvent())
                        dialog.dismiss()
                    })
                }.show()
        }

        // Clears the signed-in user, then closes this screen so it shows no stale account data.
        binding.signOutBtn.setOnClickListener {
            UserManager.signOut()
            finish()
        }

        binding.avatarIv.setOnClickListener {
            EventUtil.sendEvent("set_tx")
            // With both permissions already granted, the picker opens at once. Otherwise a tip
            // dialog is shown and request 998 is sent. The click returns early, and
            // onPermissionsGranted opens the picker later.
            if (!EasyPermissions.hasPermissions(
                    this,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                permissionTipDialog.show()
                EasyPermissions.requestPermissions(
                    PermissionRequest
                        .Builder(
                            this, 998,
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .setNegativeButtonText("取消")
                        .setPositiveButtonText("确定")
                        .setRationale("为了选取或拍摄头像图片，我们需要使用您的相机和存储权限")
                        .build()
                )
                return@setOnClickListener
            }
            selectPic()
            return@setOnClickListener
        }

        binding.birthdayItem.setOnClickListener {
            EventUtil.sendEvent("set_sr")
            val bottomSheetDialog = BirthdayBottomSheet(this)
            val birthday = UserManager.currentUser?.accountBean?.birthday
            bottomSheetDialog.setDate(birthday).setOnAgreeClickListener {
                // The chosen date goes in the sixth argument. On success, three MMKV values are
                // reset to -1, empty and -1, as the gender handler also does. The cached birthday
                // and label are updated, but no UserInfoUpdateEvent is posted here.
                viewModel.updateUserInfo(null, null, null, null, null, it, null, null, null, null, done = {
                    MMKVUtil.setGander(-1)
                    MMKVUtil.setBirthday("")
                    MMKVUtil.setEmotion(-1)
                    UserManager.currentUser?.accountBean?.birthday = it
                    UserManager.updateUserInfo(UserManager.currentUser?.accountBean)
                    binding.birthdayTv.text = UserManager.currentUser?.accountBean?.birthday
                })
            }.build().show()
        }

        //点击复制ID
        binding.idItem.setOnClickListener {
            ClipboardUtil.copyToClipboard(this, binding.idTv.text.toString(), false)
        }

        // Fills every row from the cached account. Each read is null-safe, so a missing user
        // leaves the text views null or empty.
        UserManager.loadAvatar(binding.avatarIv)
        binding.nicknameTv.text = UserManager.currentUser?.accountBean?.nickname
        // Checked only when gander is exactly 1. Any other value shows unchecked. The listener is
        // added below, after this line, so setting the initial state sends no update.
        binding.sexCb.isChecked = UserManager.currentUser?.accountBean?.gander == 1
        binding.birthdayTv.text = UserManager.currentUser?.accountBean?.birthday
        // With no id, Kotlin's nullable toString shows the text "null".
        binding.idTv.text = UserManager.currentUser?.accountBean?.id.toString()

        binding.sexCb.setOnCheckedChangeListener { buttonView, isChecked ->
            EventUtil.sendEvent("set_xb")
            // Checked maps to 1 and unchecked to 0, sent as the third argument. If the request
            // fails, the checkbox stays toggled while the cache keeps the old value.
            viewModel.updateUserInfo(null, null, if (isChecked) 1 else 0, null, null, null, null, null, null, null, done = {
                UserManager.currentUser?.accountBean?.gander = if (isChecked) 1 else 0
                UserManager.updateUserInfo(UserManager.currentUser?.accountBean)
                MMKVUtil.setGander(-1)
                MMKVUtil.setBirthday("")
                MMKVUtil.setEmotion(-1)
                UserManager.loadAvatar(binding.avatarIv)
                EventBus.getDefault().postSticky(UserInfoUpdateEvent())
            })
        }
    }

    /**
     * Opens a single-choice gallery that also offers the camera, and sends each picked image
     * through the crop engine below.
     */
    private fun selectPic() {
        val selectorStyle = PictureSelectorStyle()
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.setCompleteCountTips(false)
        bottomNavBarStyle.setBottomPreviewSelectText("")
        //裁剪引擎
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setCropEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                val options = UCrop.Options()
                //设置裁剪圆形
                options.setCircleDimmedLayer(true)
                // Crops to a square of at most 500 by 500 pixels under a circular overlay. The
                // fragment and requestCode are passed so the cropped result returns to the
                // selector, which fills cutPath.
                val uCrop = UCrop.of(srcUri, destinationUri)
                uCrop.withAspectRatio(1f, 1f)
                uCrop.withMaxResultSize(500, 500)
                uCrop.withOptions(options)
                uCrop.start(fragment.requireActivity(), fragment, requestCode)
            }
            .setImageEngine(GlideEngine.createGlideEngine())
            .isDisplayCamera(true)
            .setSelectorUIStyle(selectorStyle)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    // A null or empty list means nothing was picked, so nothing is uploaded.
                    if (result.isNullOrEmpty()) {
                        return
                    }
                    // Single mode yields at most one item. Its cutPath, the cropped file, is
                    // uploaded, not the original image.
                    val uri = Uri.fromFile(File(result[0]!!.cutPath))
                    // Upload comes first: fileName from the upload is sent as the second argument
                    // to updateUserInfo. fileUrl is stored in the cache so loadAvatar can show the
                    // new image.
                    viewModel.uploadImg(uri){fileName, fileUrl->
                        viewModel.updateUserInfo(null, fileName, null, null,  null,
                            null,
                            null,
                            null,
                            null,
                            null,  done = {
                                UserManager.currentUser?.accountBean?.avatarUrl = fileUrl
                                UserManager.updateUserInfo(UserManager.currentUser?.accountBean)
                                UserManager.loadAvatar(binding.avatarIv)
                                EventBus.getDefault().postSticky(UserInfoUpdateEvent())
                            })
                    }

                }

                // Cancelling leaves the current avatar and profile unchanged.
                override fun onCancel() {
                }
            })
        selectorStyle.setBottomBarStyle(bottomNavBarStyle)

    }

    /**
     * The tip dialog is dismissed for any request code. Only request 998, the avatar request, goes
     * on to open the picker.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        permissionTipDialog.dismiss()
        if (requestCode == 998) {
            selectPic()
        }
    }

    /**
     * Denial only closes the tip dialog. The avatar stays unchanged until the user taps again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        permissionTipDialog.dismiss()
    }
}
