/*
 * Runs a splash screen that styles itself from `appThemeModel`, gets policy consent, then routes
 * onward. `onCreate` sets the system bars, shows the inflated layout and calls `initViews`, which
 * sets the background and logo and then `setPolicy`. Once consent is given, either now or through
 * `PolicyDialog`, `doAfterAgreePolicy` starts app setup and later calls `startNextScreen`. That
 * method picks the next screen from `token` and `bindingPhone` and then finishes this activity.
 */
package net.renralix.app.home.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import net.renralix.app.R
import net.renralix.app.commonlibs.base.actions.HandlerAction
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.ui.dialog.PolicyDialog
import net.renralix.app.databinding.ActivityAdBinding
import net.renralix.app.home.application.HomeApplication
import androidx.activity.ComponentActivity

@Route(path = "/App/AdActivity")
class AdActivity : ComponentActivity(), MMKVAction, HandlerAction, ResourceAction {

    companion object {

        // Without a token go to login; otherwise to main or to phone binding.
        @JvmStatic
        fun startNextScreen(activity: AdActivity) {
            // A null token and an empty token both count as not logged in.
            if (activity.token.isNullOrEmpty()) {
                ARouter.getInstance().build("/App/LoginActivity").navigation()
            } else if (activity.bindingPhone) {
                ARouter.getInstance().build("/App/MainActivity").navigation()
            } else {
                ARouter.getInstance().build("/App/BindPhoneActivity").navigation()
            }
            // The splash is finished after navigation is requested, so the next screen replaces it
            // and pressing back does not return here.
            activity.finish()
        }
    }

    /**
     * Assigned in `onCreate` before `initViews` reads it; any read before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: ActivityAdBinding

    private fun setPolicy() {
        // If the flag is already true, the dialog is skipped and setup starts at once.
        if (agreePolicy) {
            doAfterAgreePolicy()
        } else {
            val policyDialog =
                PolicyDialog(this, object : PolicyDialog.OnClickListener {
                    override fun reject() {
                        // Rejecting closes the splash without running setup or navigating
                        // anywhere.
                        this@AdActivity.finish()
                    }

                    override fun agree() {
                        // Set before the delay, so any later call to `setPolicy` takes the first
                        // branch.
                        agreePolicy = true
                        // The guard stops setup if the activity finished or was destroyed during
                        // the wait. After agreeing, navigation comes about 500 + 2000 = 2500 ms
                        // later.
                        postDelayed(Runnable { if (!isFinishing && !isDestroyed) doAfterAgreePolicy() }, 500L)
                    }
                })
            policyDialog.show()
        }
    }

    private fun doAfterAgreePolicy() {
        // With the safe call, a null `content` skips setup, but navigation is still scheduled.
        HomeApplication.content?.initAfterAgreePolicy()
        postDelayed(Runnable { if (!isFinishing && !isDestroyed) startNextScreen(this) }, 2000L)
    }

    fun initViews() {
        // Any value other than these three leaves the layout's own background and logo. "grey"
        // reuses the black-theme logo.
        when (appThemeModel) {
            "white" -> {
                binding.root.setBackgroundColor(getResColor(R.color.c_ffffff))
                binding.imgLogo.setImageResource(R.drawable.img_welcome_logo_white)
            }
            "black" -> {
                binding.root.setBackgroundColor(getResColor(R.color.c_000000))
                binding.imgLogo.setImageResource(R.drawable.img_welcome_logo_black)
            }
            "grey" -> {
                binding.root.setBackgroundColor(getResColor(R.color.c_1c1c1c))
                binding.imgLogo.setImageResource(R.drawable.img_welcome_logo_black)
            }
        }
        setPolicy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdBinding.inflate(layoutInflater)

        // Each theme turns off the dark status-bar font and colours the navigation bar.
        // `navigationBarDarkIcon(false)` is applied only when ImmersionBar reports support for it.
        when (appThemeModel) {
            "white" -> {
                if (ImmersionBar.isSupportNavigationIconDark()) {
                    ImmersionBar.with(this)
                        .statusBarDarkFont(false)
                        .navigationBarColor(R.color.c_ffffff)
                        .navigationBarDarkIcon(false)
                        .init()
                } else {
                    ImmersionBar.with(this)
                        .statusBarDarkFont(false)
                        .navigationBarColor(R.color.c_ffffff)
                        .init()
                }

            }
            "black" -> {
                if (ImmersionBar.isSupportNavigationIconDark()) {
                    ImmersionBar.with(this)
                        .statusBarDarkFont(false)
                        .navigationBarColor(R.color.c_000000)
                        .navigationBarDarkIcon(false)
                        .init()
                } else {
                    ImmersionBar.with(this)
                        .statusBarDarkFont(false)
                        .navigationBarColor(R.color.c_000000)
                        .init()
                }
            }
            "grey" -> {
                if (ImmersionBar.isSupportNavigationIconDark()) {
                    ImmersionBar.with(this)
                        .statusBarDarkFont(false)
                        .navigationBarColor(R.color.c_1c1c1c)
                        .navigationBarDarkIcon(false)
                        .init()
                } else {
                    ImmersionBar.with(this)
                        .statusBarDarkFont(false)
                        .navigationBarColor(R.color.c_1c1c1c)
                        .init()
                }
            }
        }
        setContentView(binding.root)
        // Called after `setContentView`, so the themed layout is in place before the policy dialog
        // can appear.
        initViews()
    }


}
