/*
 * Shows and edits the current user's gender, birthday, relationship state and two chat names,
 * reading every value from UserManager.getCurrentUser()'s accountBean. Gender, birthday and the
 * names are each sent through userInfoViewMode.updateUserInfo, which takes ten positional
 * arguments with only the changed field non-null. The relationship state is edited in
 * EmotionSelectActivity, and onResume re-reads it so the label follows the shared account after
 * returning. binding is assigned in getRootView and read by every other method, so that call must
 * come first.
 */
package com.bradevel.loveknow.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.databinding.ActivityKeyboardUpdateBinding
import com.bradevel.loveknow.ui.dialog.ChatInfoSexDialog
import com.bradevel.loveknow.ui.view.BirthdayBottomSheet
import com.bradevel.loveknow.utils.RoutePath
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.UserManager
import java.io.Serializable

@Route(path = RoutePath.KeyboardUpdate)
class KeyboardUpdateActivity : BaseActivity() {
    /**
     * Reading this before getRootView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityKeyboardUpdateBinding

    override fun getRootView(): View {
        binding = ActivityKeyboardUpdateBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Only a gander of 1 shows the male label; any other value, including a missing user,
        // shows the female label.
        binding.tvSex.text =
            if (UserManager.getCurrentUser()?.accountBean?.gander == 1) "男" else "女"
        binding.tvBirthday.text = UserManager.getCurrentUser()?.accountBean?.birthday

        // A name is copied into its field only when non-empty, so a null or blank value leaves the
        // field as inflated.
        if (!UserManager.getCurrentUser()?.accountBean?.chatName.isNullOrEmpty()) {
            binding.etMyName.setText(UserManager.getCurrentUser()?.accountBean?.chatName)
        }

        if (!UserManager.getCurrentUser()?.accountBean?.chatObjNickName.isNullOrEmpty()) {
            binding.etObjName.setText(UserManager.getCurrentUser()?.accountBean?.chatObjNickName)
        }

        binding.sexItem.setOnClickListener {
            // The dialog hands back the chosen gender code; the label and local account change at
            // once, before the server call, and the completion lambda writes the same value again.
            ChatInfoSexDialog(this@KeyboardUpdateActivity) {
                binding.tvSex.text = if (it == 1) "男" else "女"
                UserManager.getCurrentUser()?.accountBean?.gander = it
                // Gender travels in the third positional argument.
                userInfoViewMode.updateUserInfo(
                    null,
                    null,
                    it,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                ) {
                    UserManager.getCurrentUser()?.accountBean?.gander = it
                }
            }.build().show()
        }


        binding.birthdayItem.setOnClickListener {
            BirthdayBottomSheet(this@KeyboardUpdateActivity)
                .setDate(UserManager.getCurrentUser()?.accountBean?.birthday).setOnAgreeClickListener {
                    // Birthday is the sixth argument; nothing local changes until the completion
                    // lambda, which updates the account, persists it through
                    // UserManager.updateUserInfo and then refreshes the label.
                    userInfoViewMode.updateUserInfo(
                        null,
                        null,
                        null,
                        null,
                        null,
                        it,
                        null,
                        null,
                        null,
                        null
                    ) {
                        UserManager.getCurrentUser()?.accountBean?.birthday = it
                        UserManager.updateUserInfo(
                            UserManager.getCurrentUser()?.accountBean
                        )
                        binding.tvBirthday.text = UserManager.getCurrentUser()?.accountBean?.birthday
                    }
                }.build().show()
        }

        binding.emotionItem.setOnClickListener {
            val intent = Intent(this@KeyboardUpdateActivity, EmotionSelectActivity::class.java)
            // A missing user or state passes null as the extra.
            intent.putExtra("emotion", UserManager.getCurrentUser()?.accountBean?.emotionalState as Serializable?)
            startActivity(intent)
        }

        binding.btnConfirm.setOnClickListener {
            // Blank input becomes an empty string, not null, so clearing a field still sends it as
            // the ninth or tenth argument.
            val myName = binding.etMyName.text.toString().trim()
            val objName = binding.etObjName.text.toString().trim()
            userInfoViewMode.updateUserInfo(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                myName,
                objName
            ) {
                UserManager.getCurrentUser()?.accountBean?.chatName = myName
                UserManager.getCurrentUser()?.accountBean?.chatObjNickName = objName

                // Persisting comes after both names are set on the account; then a success toast
                // shows and the screen closes.
                UserManager.updateUserInfo(UserManager.getCurrentUser()?.accountBean)
                ToastUtil.show("升级成功")
                finish()
            }
        }

    }

    override fun onResume() {
        super.onResume()

        // States 0 to 3 map to their labels; any other value, or null, falls through to the last
        // label.
        binding.tvEmotion.text = when (UserManager.getCurrentUser()?.accountBean?.emotionalState) {
            0 -> "有好感"
            1 -> "暧昧期"
            2 -> "热恋期"
            3 -> "冷淡期"
            else -> "寻觅中"
        }
    }
}
