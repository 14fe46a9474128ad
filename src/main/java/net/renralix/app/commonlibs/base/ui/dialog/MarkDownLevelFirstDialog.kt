/*
 * A bottom-sheet popup that registers itself with an XPopup builder when constructed and supplies
 * popup_markdwon_level_first as its content layout. In h() it binds that inflated content view,
 * then runs its view setup step and after that its click setup step.
 */
package net.renralix.app.commonlibs.base.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback
import net.renralix.app.commonlibs.databinding.PopupMarkdwonLevelFirstBinding

@SuppressLint("ViewConstructor")
class MarkDownLevelFirstDialog(context: Context, private val commonDialogCallback: CommonDialogCallback) :
    BottomPopupView(context),
    ResourceAction {

    /**
     * Stays null until h() binds popupImplView, so any read before that sees null.
     */
    var binding: PopupMarkdwonLevelFirstBinding? = null

    init {
        XPopup.Builder(context).asCustom(this)
    }

    private fun initViews() {
    }

    private fun initClick() {
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_markdwon_level_first
    }

    override fun h() {
        binding = PopupMarkdwonLevelFirstBinding.bind(popupImplView)
        initViews()
        initClick()
    }
}
