/*
 * Shared base for ViewBinding fragments: onCreateView registers skinning, inflates the binding
 * through viewInflater and returns its root, then onViewCreated warms the one-key login page
 * before calling initView. It implements IView like BaseActivity, with loading dialogs, failure
 * toasts and a lifecycle-bound coroutine scope, and it registers with EventBus between onStart and
 * onStop.
 */
package com.bradevel.loveknow.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.bradevel.loveknow.utils.LogUtil
import com.bradevel.loveknow.utils.OneKeyLoginHelper
import com.bradevel.loveknow.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseFragment<T : ViewBinding> : Fragment(), IView, EasyPermissions.PermissionCallbacks {


    private var _binding: T? = null
    /**
     * Non-null view of _binding; reading it before viewInflater has run in onCreateView throws
     * NullPointerException.
     */
    val binding get() = _binding!!
    private var isDestroy = false

    protected val TAG = javaClass.name

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        QMUISkinManager.defaultInstance(requireContext()).register(this)
        isDestroy = false
        _binding = viewInflater(inflater)
        return binding.root
    }

    abstract fun viewInflater(inflater: LayoutInflater): T

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OneKeyLoginHelper.INSTANCE.accelerateLoginPage()
        initView(savedInstanceState)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * Logs the code and toasts the message; unlike BaseActivity, no code triggers a sign-out here.
     */
    override fun onRequestFailed(code: Int, msg: String) {
        LogUtil.e("onRequestFailed: code:\t$code \nmsg:\t$msg")
        msg?.let { ToastUtil.show(it) }
    }

    override fun getLife(): CoroutineScope {
        return lifecycleScope
    }

    override fun isDestroy(): Boolean {
        return isDestroy
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusDefault(string: String) {

    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions calls back onPermissionsGranted or onPermissionsDenied on this fragment,
        // and both are empty hooks for subclasses to override.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {

    }

    override fun onResume() {
        super.onResume()

    }


    override fun onStop() {
        // Unregistered before super.onStop, pairing with onStart so events are delivered only
        // while the fragment is started.
        EventBus.getDefault().unregister(this)
        super.onStop()

    }


    override fun onDestroy() {
        super.onDestroy()

    }


    private var loadingDialog: QMUITipDialog? = null

    /**
     * Dismisses any previous dialog before building a new non-cancellable one, so only hideLoading
     * closes it; requireContext throws if the fragment is not attached.
     */
    override fun showLoading() {
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
        }
        loadingDialog = QMUITipDialog.Builder(requireContext())
            .setTipWord("正在加载").setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create()
        loadingDialog?.setCancelable(false)
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun onDestroyView() {
        // isDestroy turns true when the view is torn down, even though the fragment itself may
        // survive on the back stack; a new view sets it back. The running work stops, but the
        // scope stays open for that new view.
        isDestroy = true
        lifecycleScope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    /**
     * Lazy ViewModel lookup scoped to this fragment's own store rather than the activity's,
     * defaulting to BaseViewModelFactor.
     */
    inline fun <reified VM : BaseViewModel> BaseFragment<T>.viewModel(
        view: BaseFragment<T>, factory: ViewModelProvider.Factory? = null
    ) = lazy {
        ViewModelProvider(view, factory ?: BaseViewModel.BaseViewModelFactor(view))
            .get(VM::class.java)
    }


}
