/*
 * Builds the user profile tab: click handlers send an analytics event through EventUtil, then open
 * an ARouter route, CollectActivity or EmotionSelectActivity. Profile data comes from
 * UserInfoViewModel.userInfoData and is stored in UserManager. setUserUi then reads it back from
 * UserManager to fill the views. setUserUi also runs on resume, after a failed request and on
 * sticky EventBus events. It always ends with initUiColor, which applies the VIP or normal
 * styling. CacheUtils supplies the cache size text and clears the cache.
 */
package com.bradevel.loveknow.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseFragment
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.FragmentMineBinding
import com.bradevel.loveknow.model.event.MainTabPosEvent
import com.bradevel.loveknow.model.event.UserInfoUpdateEvent
import com.bradevel.loveknow.model.entity.UserStateBean
import com.bradevel.loveknow.ui.activity.CollectActivity
import com.bradevel.loveknow.ui.activity.EmotionSelectActivity
import com.bradevel.loveknow.utils.CacheUtils
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.utils.RoutePath
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.UserInfoViewModel
import java.io.Serializable
import kotlin.concurrent.thread
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MineFragment : BaseFragment<FragmentMineBinding>() {
    /**
     * Lazy, so the ViewModel is created on first use, which is the observe call in initView.
     */
    private val userInfoViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this))
            .get(UserInfoViewModel::class.java)
    }
    /**
     * Passed to getUserInfo at the end of initView. It is true only until the first userInfoData
     * emission, so a later initView on the same instance requests with false.
     */
    private var isFirst = true

    override fun initView(savedInstanceState: Bundle?) {
        binding.stateBtn.setOnClickListener {
            EventUtil.sendEvent("my_zt")
            val intent = Intent(requireContext(), EmotionSelectActivity::class.java)
            // The cast passes null through when there is no current user or account.
            intent.putExtra("emotion", UserManager.currentUser?.accountBean?.emotionalState as Serializable?)
            startActivity(intent)
        }

        binding.feedbakItem.setOnClickListener {
            EventUtil.sendEvent("my_yjfk")
            ARouter.getInstance().build("/app/feedback").navigation()
        }
        binding.settingItem.setOnClickListener {
            EventUtil.sendEvent("my_sz")
            ARouter.getInstance().build("/app/setting").navigation()
        }
        binding.aboutItem.setOnClickListener {
            EventUtil.sendEvent("my_about")
            ARouter.getInstance().build("/app/about_us").navigation()
        }
        binding.collectScenesTv.setOnClickListener {
            EventUtil.sendEvent("my_sccj")
            // The three collect items open the same activity and differ only in the integer
            // passed: 2 here, 0 and 1 below.
            CollectActivity.toThis(2)
        }
        binding.collectArticleTv.setOnClickListener {
            EventUtil.sendEvent("my_scwz")
            CollectActivity.toThis(0)
        }
        binding.collectGoodTv.setOnClickListener {
            EventUtil.sendEvent("my_zan")
            CollectActivity.toThis(1)
        }
        binding.vipCard.setOnClickListener {
            EventUtil.sendEvent("my_hyzx")
            ARouter.getInstance().build("/app/purchasing").navigation()
        }
        // UserManager is updated before setUserUi because setUserUi reads only UserManager, not
        // the emitted value.
        userInfoViewModel.userInfoData.observe(this) {
            isFirst = false
            UserManager.updateUserInfo(it)
            setUserUi()
        }
        binding.avatarIv.setOnClickListener {
            ARouter.getInstance().build("/app/user_setting").navigation()
        }
        binding.reportItem.setOnClickListener {
            ARouter.getInstance().build("/app/report").navigation()
        }
        binding.itemKeyboard.setOnClickListener {
            ARouter.getInstance().build("/app/keyboard_guide").navigation()
        }
        binding.floatItem.setOnClickListener {
            ARouter.getInstance().build(RoutePath.FloatSetting).navigation()
        }
        binding.btnBindTip.setOnClickListener {
            // forceBind is false here, unlike a forced binding flow.
            ARouter.getInstance().build("/app/bind_phone")
                .withBoolean("forceBind", false)
                .navigation()
        }
        binding.cacheItem.setOnClickListener {
            EventUtil.sendEvent("my_cache")
            showLoading()
            // A worker thread waits one second, then the clear and the size refresh run on the
            // main thread. activity?. skips the work when the fragment has no activity by then.
            thread {
                Thread.sleep(1000)
                activity?.runOnUiThread {
                    // The fragment may have been detached during the delay, and requireContext
                    // would then throw.
                    if (!isAdded) return@runOnUiThread
                    CacheUtils.getInstance().cleanInternalCache(requireContext())
                    binding.cacheTv.text = CacheUtils.getInstance().getCacheSize(requireContext())
                    hideLoading()
                }
            }
        }
        userInfoViewModel.getUserInfo(isFirst)
    }

    /**
     * Public hook for re-fetching, always with the not-first flag.
     */
    fun updateUserInfo(){
        userInfoViewModel.getUserInfo(false)
    }

    override fun viewInflater(inflater: LayoutInflater): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()
        // A logged-out user is switched to tab 0.
        if (!UserManager.isLogin) {
            EventBus.getDefault().post(MainTabPosEvent(0))
        }
        // The UI is still refreshed after the tab switch is posted, so cached data or empty values
        // are shown.
        setUserUi()
    }

    fun setUserUi() {
        val user = UserManager.currentUser?.accountBean
        binding.cacheTv.text = CacheUtils.getInstance().getCacheSize(requireContext())
        UserManager.loadAvatar(binding.avatarIv)
        binding.nicknameTv.text = user?.nickname
        // Only gander 0 selects the girl icon; any other value, or a missing account, gives the
        // boy icon.
        binding.sexIv.setImageDrawable(resources.getDrawable(if (user?.gander == 0) R.drawable.ic_mine_sex_girl else R.drawable.ic_mine_sex_boy))
        // Values from 0 to 3 get their own labels, and 4 or above falls to the else label. For
        // example, 2 gives the third label and 9 gives the else label. A negative value or null
        // gives the placeholder label.
        binding.stateBtn.text =
            user?.emotionalState?.let {
                if (it >= 0) {
                    when (it) {
                        0 -> "有好感"
                        1 -> "暧昧期"
                        2 -> "热恋期"
                        3 -> "冷淡期"
                        else -> "寻觅中"
                    }
                } else "状态"
            } ?: "状态"
        // Show the "+" icon only while no emotional state has been chosen
        if (user?.emotionalState?.let { it >= 0 } == true) {
            binding.stateBtn.setCompoundDrawables(null, null, null, null)
        } else {
            val drawable =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_mine_state_plus, null)
            // setCompoundDrawables draws nothing without bounds, so the intrinsic size is set
            // first.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            binding.stateBtn.setCompoundDrawables(drawable, null, null, null)
        }
        // Shown only for a logged-in user whose phone is null or empty.
        binding.btnBindTip.visibility = if (UserManager.isLogin && UserManager.currentUser?.accountBean?.phone.isNullOrEmpty()) View.VISIBLE else View.GONE

        binding.ivTopVipImg.visibility = if (UserManager.isVip) View.VISIBLE else View.GONE
        initUiColor()
    }


    /**
     * Being sticky, this also receives a UserStateBean posted before subscription. The label
     * changes at once, and the local state and full UI change only in the update callback. The
     * event is then removed so it is not delivered again.
     */
    @Subscribe(sticky = true)
    fun handleStateChange(userStateBean: UserStateBean) {
        binding.stateBtn.text = userStateBean.state
        userInfoViewModel.updateUserInfo(emotionalState = userStateBean.id) {
            UserManager.currentUser?.accountBean?.emotionalState = userStateBean.id
            setUserUi()
        }
        EventBus.getDefault().removeStickyEvent(userStateBean)
    }

    @Subscribe(sticky = true)
    fun handleUserInfoUpdateEvent(event: UserInfoUpdateEvent) {
        setUserUi()
    }

    /**
     * After a failed request the views are redrawn from whatever UserManager already holds.
     */
    override fun onRequestFailed(code: Int, msg: String) {
        super.onRequestFailed(code, msg)
        setUserUi()
    }

    private fun initUiColor() {
        if (UserManager.isVip) {
            binding.topBgView.setBackgroundResource(R.drawable.mine_top_bg_vip)
            val drawable = resources.getDrawable(R.drawable.ic_mine_vip)
            val w = drawable.minimumWidth
            val h = drawable.minimumHeight
            drawable.setBounds(0, 0, w, h)
            binding.nicknameTv.setCompoundDrawables(null, null, drawable, null)
            binding.vipCard.setBackgroundResource(R.drawable.img_mine_bg_vip)
            binding.buyLayout.setBackgroundResource(R.drawable.ic_mine_tag_bg_vip)
            binding.buyTv.text = "会员中心"
            val user = UserManager.currentUser?.accountBean
            // A null account makes this comparison false, so the permanent-member text is shown.
            // substringBefore keeps the text before the first space, or the whole string if there
            // is none.
            if (user?.perpetualVip == 0) {
                binding.tvExpTime.text = "有效期至${user?.vipExpiredAt?.substringBefore(" ")}"
            } else {
                binding.tvExpTime.text = "尊贵的永久会员"
            }
            binding.vipTipText.text = "您已解锁VIP全部特权"
            // The expiry text keeps its own colour because setAllChildTextColor skips tvExpTime.
            setAllChildTextColor(binding.vipCard, Color.parseColor("#FFFEECDE"))
        } else {
            binding.vipTipText.text = "开通VIP，解锁10+会员特权"
            binding.topBgView.setBackgroundResource(R.drawable.mine_top_bg_normal)
            binding.nicknameTv.setCompoundDrawables(null, null, null, null)
            binding.vipCard.setBackgroundResource(R.drawable.img_mine_bg_normal)
            binding.buyLayout.setBackgroundResource(R.drawable.ic_mine_tag_bg_normal)
            // Texts set in the VIP branch are cleared, since the same views are reused when the
            // VIP status changes.
            binding.tvExpTime.text = ""
            binding.buyTv.text = ""
            setAllChildTextColor(binding.vipCard, Color.WHITE)
        }
    }

    /**
     * Walks the tree depth-first. Any TextView subclass, such as a Button, is recoloured unless
     * its id matches tvExpTime, and other ViewGroups are descended into.
     */
    private fun setAllChildTextColor(group: ViewGroup, color: Int) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is TextView && child.id != binding.tvExpTime.id) {
                child.setTextColor(color)
            } else if (child is ViewGroup) {
                setAllChildTextColor(child, color) // 递归处理嵌套布局
            }
        }
    }

    companion object {
        /**
         * A single shared instance created on first access, separate from the fresh instances
         * newInstance returns.
         */
        val instance: MineFragment by lazy {
            MineFragment()
        }

        // Accessor form of instance, for callers that use it.
        @JvmName("instanceOf")
        fun getInstance() = instance

        /**
         * Returns a new fragment each call with an empty arguments bundle.
         */
        fun newInstance(): MineFragment {
            val args = Bundle()

            val fragment = MineFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
