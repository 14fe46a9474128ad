/*
 * A bottom popup offering recover, delete and cancel actions on an item, each reported through the
 * callback before the popup closes. The init block registers the view with an XPopup builder.
 * XPopup then calls getImplLayoutId to inflate the layout and onCreate once it exists. onCreate
 * binds the inflated view, colors it for the current app theme, and wires the three buttons. The
 * binding must be set before styling or click wiring, because both read it.
 */
package net.renralix.app.minemodule.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.actions.other.SkinManager
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.dialog.DialogHelper
import net.renralix.app.minemodule.R
import net.renralix.app.minemodule.databinding.PopupRecycleMoreBinding
import net.renralix.app.minemodule.interfaces.RecycleMorePopupCallBack

/**
 * Only the (Context, callback) constructor exists, so this view cannot be inflated from XML and is
 * built in code.
 */
@SuppressLint("ViewConstructor")
class RecycleMoreDialog(context: Context,
                        private var recycleMorePopupCallBack:RecycleMorePopupCallBack) : BottomPopupView(context), ResourceAction {


    /**
     * Assigned in onCreate; reading it before XPopup creates the popup throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PopupRecycleMoreBinding

    init {
        // The builder result is not kept or shown here, so the caller still has to show the popup.
        XPopup.Builder(context).asCustom(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_recycle_more
    }

    override fun onCreate() {
        // popupImplView is the layout from getImplLayoutId, so the binding class must match
        // popup_recycle_more.
        binding = PopupRecycleMoreBinding.bind(popupImplView)
        initViews()
        setClickEvent()
    }

    private fun initViews() {
        // 圆角半径 等角圆角
        val mRadius = ScreenUtil.dp2px(12f)
        // 边框宽度
        val mStrokeWidth = ScreenUtil.dp2px(1f)
        // Any theme value other than these three strings leaves the layout's own colors unchanged;
        // "grey" gets the same dark styling as "black".
        when (SkinManager.appThemeModel) {
            "white" -> {
                // One rounded drawable with a 12dp radius and a 1dp stroke serves as the
                // background of both the top block and the cancel button.
                val drawable = DialogHelper.roundedBuilder(mRadius)
                    .setSolidColor(getResColor(R.color.c_ffffff))
                    .setStrokeColor(getResColor(R.color.c_40000000))
                    .setStrokeWidth(mStrokeWidth)
                    .build()
                binding.bclPopupTop.background = drawable
                binding.tvPopupRecover.setTextColor(getResColor(R.color.c_000000))

                binding.tvPopupCancel.background = drawable
                binding.tvPopupCancel.setTextColor(getResColor(R.color.c_000000))

                binding.viewPopupLine.setBackgroundColor(getResColor(R.color.c_1a000000))
            }
            "black" -> {

                val drawable = DialogHelper.roundedBuilder(mRadius)
                    .setSolidColor(getResColor(R.color.c_0a0a0a))
                    .setStrokeColor(getResColor(R.color.c_40ffffff))
                    .setStrokeWidth(mStrokeWidth)
                    .build()
                binding.bclPopupTop.background = drawable
                binding.tvPopupRecover.setTextColor(getResColor(R.color.c_ffffff))

                binding.tvPopupCancel.background = drawable
                binding.tvPopupCancel.setTextColor(getResColor(R.color.c_ffffff))

                binding.viewPopupLine.setBackgroundColor(getResColor(R.color.c_1affffff))
            }
            "grey" -> {


                val drawable = DialogHelper.roundedBuilder(mRadius)
                    .setSolidColor(getResColor(R.color.c_0a0a0a))
                    .setStrokeColor(getResColor(R.color.c_40ffffff))
                    .setStrokeWidth(mStrokeWidth)
                    .build()
                binding.bclPopupTop.background = drawable
                binding.tvPopupRecover.setTextColor(getResColor(R.color.c_ffffff))

                binding.tvPopupCancel.background = drawable
                binding.tvPopupCancel.setTextColor(getResColor(R.color.c_ffffff))

                binding.viewPopupLine.setBackgroundColor(getResColor(R.color.c_1affffff))

            }
        }
    }




    private fun setClickEvent() {
        // The callback runs before dismiss, so the handler sees the popup still attached.
        binding.tvPopupRecover.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                recycleMorePopupCallBack.inRecover()
                dismiss()
            }
        })

        binding.tvPopupDelete.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                recycleMorePopupCallBack.inDelete()
                dismiss()
            }
        })


        // Cancel uses a plain click listener rather than the single-click helper used by recover
        // and delete.
        binding.tvPopupCancel.setOnClickListener {
            recycleMorePopupCallBack.inCancel()
            dismiss()
        }
    }

}
