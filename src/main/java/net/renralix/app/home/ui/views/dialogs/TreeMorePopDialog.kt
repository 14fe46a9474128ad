/*
 * Shows a small popup menu anchored to a given view, with three entries: add, search and mind. The
 * constructor hands this view to an XPopup builder anchored at that view, with no shadow
 * background. h binds the layout named by getImplLayoutId, applies the current theme's resources
 * and then wires the clicks. Each entry calls one method of the supplied TreeMoreDialogCallback
 * and then dismisses the popup.
 */
package net.renralix.app.home.ui.views.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import net.renralix.app.R
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.actions.other.SkinManager
import net.renralix.app.commonlibs.base.interfaces.dialog.TreeMoreDialogCallback
import net.renralix.app.databinding.PopupMainMoreBinding

/**
 * The constructor takes an anchor view and a callback, so it does not match the constructors
 * Android expects of a view, and lint would otherwise warn about it.
 */
@SuppressLint("ViewConstructor")
class TreeMorePopDialog(
    context: Context,
    v: View,
    private val treeMoreDialogCallback: TreeMoreDialogCallback
) : AttachPopupView(context), ResourceAction {
    /**
     * Set only in h. initView and setClickEvent both read it, so they must run after the bind
     * there, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PopupMainMoreBinding

    init {
        // asCustom takes this view together with the anchor v and the no-shadow option, and the
        // builder it returns is not kept.
        XPopup.Builder(context)
            .atView(v)
            .hasShadowBg(false)
            .asCustom(this)
    }

    private fun initView() {
        // Picks resources by the theme string. "black" and "grey" share the same dark background,
        // dark icons and white text. "white" uses light resources with black text. Any other value
        // leaves the layout's own styling as it is.
        when (SkinManager.appThemeModel) {
            "black" -> {
                binding.llPop.background = getResDrawable(R.drawable.bg_pop_main_more_dark)
                binding.itvAdd.setDrawable(getResDrawable(R.drawable.ic_main_more_add_dark))
                binding.itvSearch.setDrawable(getResDrawable(R.drawable.ic_main_more_search_dark))
                binding.itvMind.setDrawable(getResDrawable(R.drawable.ic_main_more_mind_dark))
                binding.itvAdd.setTextColor(getResColor(R.color.c_ffffff))
                binding.itvMind.setTextColor(getResColor(R.color.c_ffffff))
                binding.itvSearch.setTextColor(getResColor(R.color.c_ffffff))

                binding.view1.setBackgroundColor(getResColor(R.color.c_0dffffff))
                binding.view2.setBackgroundColor(getResColor(R.color.c_0dffffff))
            }

            "grey" -> {
                binding.llPop.background = getResDrawable(R.drawable.bg_pop_main_more_dark)
                binding.itvAdd.setDrawable(getResDrawable(R.drawable.ic_main_more_add_dark))
                binding.itvSearch.setDrawable(getResDrawable(R.drawable.ic_main_more_search_dark))
                binding.itvMind.setDrawable(getResDrawable(R.drawable.ic_main_more_mind_dark))
                binding.itvAdd.setTextColor(getResColor(R.color.c_ffffff))
                binding.itvMind.setTextColor(getResColor(R.color.c_ffffff))
                binding.itvSearch.setTextColor(getResColor(R.color.c_ffffff))

                binding.view1.setBackgroundColor(getResColor(R.color.c_0dffffff))
                binding.view2.setBackgroundColor(getResColor(R.color.c_0dffffff))
            }

            "white" -> {
                binding.llPop.background = getResDrawable(R.drawable.bg_pop_main_more_light)
                binding.itvAdd.setDrawable(getResDrawable(R.drawable.ic_main_more_add_light))
                binding.itvSearch.setDrawable(getResDrawable(R.drawable.ic_main_more_search_light))
                binding.itvMind.setDrawable(getResDrawable(R.drawable.ic_main_more_mind_light))
                binding.itvAdd.setTextColor(getResColor(R.color.c_000000))
                binding.itvMind.setTextColor(getResColor(R.color.c_000000))
                binding.itvSearch.setTextColor(getResColor(R.color.c_000000))

                binding.view1.setBackgroundColor(getResColor(R.color.c_0d000000))
                binding.view2.setBackgroundColor(getResColor(R.color.c_0d000000))
            }

            else -> {}
        }
    }

    private fun setClickEvent() {
        // Each handler calls the callback first and dismisses afterwards, so the callback runs
        // while the popup is still shown.
        binding.itvAdd.setOnClickListener {
            treeMoreDialogCallback.doAdd()
            dismiss()
        }
        binding.itvSearch.setOnClickListener {
            treeMoreDialogCallback.doSearch()
            dismiss()
        }
        binding.itvMind.setOnClickListener {
            treeMoreDialogCallback.doMind()
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout.popup_main_more

    override fun h() {
        // popupImplView holds the layout inflated from getImplLayoutId. It must be bound before
        // initView and setClickEvent touch binding.
        binding = PopupMainMoreBinding
            .bind(popupImplView)
        initView()
        setClickEvent()
    }
}
