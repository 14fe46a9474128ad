/*
 * Shows the account info passed in through ARouter and lets the user change the nickname or
 * avatar, open the logoff screen, or log out. Edits go through AccountViewModel: click handlers
 * call its post methods, and results come back through two LiveData observed in initEvents. Their
 * handlers refresh the views, store the value in userNickname or userAvatar, and post it on a
 * FlowBus channel. An avatar change runs through a permission check, then the image picker, then
 * the upload; the loading dialog is shown before the upload and dismissed when the result arrives.
 */
package net.renralix.app.minemodule.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tbruyelle.rxpermissions3.Permission
import com.tbruyelle.rxpermissions3.RxPermissions

import kotlin.jvm.JvmField

import net.renralix.app.apilibs.viewmodels.AccountViewModel
import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback
import net.renralix.app.commonlibs.base.actions.dialog.EditPopupCallback
import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.commonlibs.base.ui.dialog.EditPopupDialog
import net.renralix.app.commonlibs.base.ui.dialog.LoadingPopupDialog
import net.renralix.app.commonlibs.basebean.request.user.NickNameRequest
import net.renralix.app.commonlibs.basebean.respone.user.AccountInfoResponse
import net.renralix.app.commonlibs.events.ARouteJumpEvent
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.ActivityStack
import net.renralix.app.commonlibs.utils.AppUtil
import net.renralix.app.commonlibs.utils.FlowBus
import net.renralix.app.commonlibs.utils.GlideEngine
import net.renralix.app.commonlibs.utils.GlideUtil
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.views.dialog.CommonTipsDialog
import net.renralix.app.minemodule.R
import net.renralix.app.minemodule.databinding.ActivityMainPersonalBinding
import net.renralix.app.minemodule.ui.dialog.ExitLoginDialog

@Route(path = "/Mine/PersonalInfoActivity")
class PersonalInfoActivity : BaseActivity<ActivityMainPersonalBinding>() {
    @JvmField
    @Autowired
    var accountInfo: AccountInfoResponse? = null
    /**
     * Assigned in initEvents, so the nickname and avatar handlers that post requests only work
     * after that call.
     */
    lateinit var accountViewModel: AccountViewModel
    /**
     * Rebuilt on each picker result and holds only the one chosen image path.
     */
    private var avatarUrl: ArrayList<String>? = null
    /**
     * Pending name: written when the request is sent and read when the result arrives, so the
     * displayed name changes only after the server answers.
     */
    var nickname: String? = null

    val loadingPopupDialog: LoadingPopupDialog = LoadingPopupDialog(activity()!!)

    override fun initEvents() {
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        // Both handlers unwrap with !!, so a null emission from either LiveData throws.
        accountViewModel.updateNickNameLive.observe(this) { s -> setApiDataUpdateNickName(s!!) }
        accountViewModel.updateAvatarLive.observe(this) { s -> setApiDataFileUpload(s!!) }
    }

    override fun initRequest() {
    }

    override fun initViews() {
        // Each text falls back to an empty string when the field is null or empty, because
        // TextUtils.isEmpty treats null as empty.
        GlideUtil.loadAvatarDefault(this, accountInfo!!.headImage, binding.imgAvatar)
        binding.tvName.text = if (TextUtils.isEmpty(accountInfo!!.nickName)) "" else accountInfo!!.nickName
        binding.tvPhone.text = if (TextUtils.isEmpty(accountInfo!!.mobile)) "" else accountInfo!!.mobile
        binding.tvPersonalWechat.text = if (TextUtils.isEmpty(accountInfo!!.wechatName)) "" else accountInfo!!.wechatName
        binding.tvPersonalId.text = if (TextUtils.isEmpty(accountInfo!!.accountId)) "" else accountInfo!!.accountId
    }

    override fun initData() {
        binding.imgBack.setOnClickListener { finish() }
        setSingleClickListener(binding.imgCamera, object : View.OnClickListener {
            @SingleClick
            override fun onClick(v: View?) {
                setSelectImagePermissions()
            }
        })
        binding.clName.setOnClickListener { v ->
            EditPopupDialog(activity()!!, object : EditPopupCallback {
                override fun submit(name: String?) {
                    // A null or empty name and one longer than 10 characters are rejected with a
                    // toast and no request; a name of 11 characters is refused, while exactly 10
                    // passes.
                    if (name.isNullOrEmpty()) {
                        toast("请输入昵称")
                    } else if (name.length > 10) {
                        toast("昵称最长10个字")
                    } else {
                        // Only the request is sent here; the label is updated later in
                        // setApiDataUpdateNickName.
                        accountViewModel.postApiNickName(bindToLifecycle(), NickNameRequest(name))
                        nickname = name
                    }
                }

            }, "昵称", binding.tvName.text.toString(), true).show()
        }
        setSingleClickListener(binding.clPersonalLogoff, object : View.OnClickListener {
            @SingleClick
            override fun onClick(v: View?) {
                // Logoff opens a separate screen by route path, while logout at 107 first asks for
                // confirmation.
                ARouter.getInstance().build("/Mine/LogoutActivity").navigation()
            }
        })
        setSingleClickListener(binding.clPersonalLogout, object : View.OnClickListener {
            @SingleClick
            override fun onClick(v: View?) {
                setExit()
            }

        })
    }

    override fun initConfig() {
    }

    private fun setApiDataUpdateNickName(s: String) {
        // Only the exact result string 成功 counts as success; any other value leaves the label and
        // stored name unchanged and shows no message.
        if ("成功" == s) {
            binding.tvName.text = nickname
            userNickname = nickname
            // Other screens subscribed to "bus_update_nickname" receive the new name from this
            // post.
            FlowBus.with<String>("bus_update_nickname").post(lifecycleScope, nickname.toString())
            toast("昵称更新成功")
        }
    }

    /**
     * The emitted string is used as the new avatar URL: it is loaded into the view, stored in
     * userAvatar and broadcast on "bus_update_avatar".
     */
    private fun setApiDataFileUpload(s: String) {
        GlideUtil.loadAvatarDefault(this, s, binding.imgAvatar)
        userAvatar = s
        FlowBus.with<String>("bus_update_avatar").post(lifecycleScope, s)
        toast("头像更新成功")
        loadingPopupDialog.dismiss()
    }

    fun setExit() {
        ExitLoginDialog(this, object : CommonDialogCallback {
            override fun submit() {
                // The jump to login starts from whichever activity ActivityStack reports on top,
                // not necessarily this one.
                ARouteJumpEvent.jumpToLogin(ActivityStack.instance().topActivity()!!)
            }

        }).show()
    }

    /**
     * Reached only when a permission was denied and the system will no longer ask; confirming
     * opens the app's settings page.
     */
    fun setPermissionsFail() {
        CommonTipsDialog(
            activity()!!,
            getResString(R.string.warm_tip),
            getResString(R.string.common_permission_fail_3, ""),
            getResString(R.string.common_permission_goto),
            getResString(R.string.cancel),
            object : CommonDialogCallback {
                override fun submit() {
                    AppUtil.startAppSettings(this@PersonalInfoActivity)
                }

            }
        ).show()
    }


    /**
     * The gallery is limited to images with at most one selection; the first result's realPath is
     * uploaded behind the loading dialog, and cancelling does nothing.
     */
    fun setSelectImage() {
        PictureSelector.create(this@PersonalInfoActivity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    avatarUrl = ArrayList()
                    avatarUrl!!.add(result.get(0)!!.realPath)
                    LogUtils.d("相册--", avatarUrl)
                    loadingPopupDialog.show()
                    accountViewModel.postApiAvatarUpload(bindToLifecycle(), avatarUrl!!.get(0))

                }

                override fun onCancel() {
                }

            })
    }

    @SuppressLint("CheckResult")
    fun setSelectImagePermissions() {
        // From Android 13 (TIRAMISU) image reads need READ_MEDIA_IMAGES, and older versions use
        // READ_EXTERNAL_STORAGE; the camera permission is requested on both.
        var permissionArray = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        val rxPermissions = RxPermissions(this@PersonalInfoActivity)
        // The first missing permission shows an explanation dialog and returns, so the picker then
        // opens only from the request callback; when all are granted the loop falls through to
        // 221.
        for (i in permissionArray.indices) {
            if (!rxPermissions.isGranted(permissionArray[i])) {
                CommonTipsDialog(
                    activity()!!,
                    getResString(R.string.warm_tip),
                    getResString(R.string.common_permission_tips_avatar, ""),
                    getResString(R.string.common_permission_goto),
                    getResString(R.string.cancel),
                    object : CommonDialogCallback {
                        override fun submit() {
                            // requestEachCombined emits one combined result that is granted only
                            // when every permission is granted. A denial that may still be asked
                            // again does nothing, and only a permanent denial leads to
                            // setPermissionsFail. The returned subscription is not kept, hence the
                            // CheckResult suppression.
                            rxPermissions.requestEachCombined(*permissionArray)
                                .subscribe { permission: Permission? ->
                                    if (permission!!.granted) {
                                        setSelectImage()
                                    } else {
                                        if (!permission.shouldShowRequestPermissionRationale) {
                                            setPermissionsFail()
                                        }
                                    }
                                }
                        }

                    }
                ).show()
                return
            }
        }
        setSelectImage()
    }
}
