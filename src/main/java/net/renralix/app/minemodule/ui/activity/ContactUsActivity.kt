/*
 * Shows a contact screen with a remotely loaded QR code and a save button whose fill contrasts
 * with the theme. Tapping save names the image after the current time and hands it to saveToLocal.
 * saveToLocal renders the QR view to a bitmap off the main thread and reports the result with a
 * toast.
 */
package net.renralix.app.minemodule.ui.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.drawable.DrawableCreator
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.BaseUtils
import net.renralix.app.commonlibs.utils.GlideUtil
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.minemodule.databinding.ActivityMainContactBinding
import java.util.Date

@Route(path = "/Mine/ContactUsActivity")
class ContactUsActivity : BaseActivity<ActivityMainContactBinding>() {
    override fun initViews() {

        ///客服二维码
        GlideUtil.loadImageDefault(
            this,
            "https://www.vendor.example/pc/wx-kf.png",
            binding.imgQrCode
        )

        // The save button gets 8 dp rounded corners, with a black fill under the "white" theme and
        // a white fill under any other theme.
        val btvSave = when (appThemeModel) {
            "white" -> DrawableCreator.Builder().setCornersRadius(ScreenUtil.dp2px(8f)).setSolidColor(getResColor(R.color.c_000000)).build()
            else -> DrawableCreator.Builder().setCornersRadius(ScreenUtil.dp2px(8f)).setSolidColor(getResColor(R.color.c_ffffff)).build()
        }
        binding.btvSave.background = btvSave
    }

    override fun initEvents() {
    }

    override fun initRequest() {
    }

    override fun setOnClickEvent() {
        binding.imgBack.setOnClickListener { finish() }
        binding.btvSave.setSingleClickListener(object : View.OnClickListener {
            @SingleClick(2000L)
            override fun onClick(view: View?) {
                // The name is the fixed app title plus a time string built from the current
                // moment.
                val imgName = "示例应用_${BaseUtils.getTimeHms(Date())}"
                saveToLocal(imgName)
            }
        })
    }

    override fun initConfig() {
    }

    /**
     * 异步执行IO操作
     * 保存二维码到本地
     */
    fun saveToLocal(fileName: String) {
        // Observable.just(1) emits one item and then completes, so onNext runs the save once on an
        // IO thread and onComplete follows it.
        Observable.just(1).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<Int> {
                // saved carries the outcome from onNext to onComplete, which runs after it. It
                // starts false, so the failure toast shows unless the save reports true.
                private var saved = false
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(integer: Int) {
                    saved = BaseUtils.isSaveImage(baseContext, BaseUtils.convertViewToBitmap(binding.imgQrCode), fileName)
                }

                // A failed save shows a failure message, and the success toast in onComplete is
                // not reached.
                override fun onError(e: Throwable) {
                    toast("保存失败")
                }
                override fun onComplete() {
                    toast(if (saved) "保存成功" else "保存失败");
                }
            })
    }
}
