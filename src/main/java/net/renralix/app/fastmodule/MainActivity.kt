/*
 * Fast-module screen whose only behaviour is a tap on tvFast that opens route /App/MainActivity
 * through ARouter.
 */
package net.renralix.app.fastmodule

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.fastmodule.databinding.ActivityMainFastBinding

/**
 * ARouter registers this class under this path so other modules can open it by string.
 */
@Route(path = "/Fast/MainActivity")
class MainActivity:BaseActivity<ActivityMainFastBinding>() {

    override fun initIntent() {

    }

    override fun initData() {

    }

    override fun initLoad() {

    }

    override fun initWidget() {
    }

    override fun setOnClickEvent() {
    }

    override fun initView(){
        binding!!.tvFast.setOnClickListener {
            //跳转
            ARouter.getInstance().build("/App/MainActivity").navigation()
            // Finishing after navigation removes this screen from the back stack, so Back does not
            // return here.
            finish()
        }
    }
}
