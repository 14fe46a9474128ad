/*
 * Editor screen with a toolbar, clMarkdown, that is visible only while the soft keyboard is up,
 * plus two sub-panels, clMarkdownText and clMarkdownFont. Their buttons each hide the other
 * sub-panel before toggling their own, so at most one sub-panel is visible at a time. Keyboard
 * show and hide events also reset both sub-panels to invisible, and imgBack closes the screen.
 */
package net.renralix.app.home.ui.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import net.renralix.app.commonlibs.base.actions.other.SoftKeyBoardListener
import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.databinding.ActivityMarkdownBinding

/**
 * 编辑markdown
 */
@Route(path = "/App/MarkdownActivity")
class MarkdownActivity : BaseActivity<ActivityMarkdownBinding>() {

    override fun initIntent() {

    }

    override fun initData() {

    }

    override fun initLoad() {

    }

    override fun setOnClickEvent() {
        //文本是否显示
        binding!!.ibMarkdownText.setOnClickListener {
            //不显示字体
            binding!!.clMarkdownFont.visibility = View.INVISIBLE
            // INVISIBLE rather than GONE keeps the panel's layout space, so toggling it does not
            // shift other views.
            if (binding!!.clMarkdownText.visibility == View.VISIBLE){
                binding!!.clMarkdownText.visibility = View.INVISIBLE
            }else{
                binding!!.clMarkdownText.visibility = View.VISIBLE
            }
            binding!!.clMarkdownFont.visibility = View.INVISIBLE
        }
        //字体是否显示
        binding!!.ibMarkdownFont.setOnClickListener {
            //不显示文本
            binding!!.clMarkdownText.visibility = View.INVISIBLE
            // Example: with the Text panel open, tapping the font button hides Text first, then
            // this branch shows Font.
            if (binding!!.clMarkdownFont.visibility == View.VISIBLE){
                binding!!.clMarkdownFont.visibility = View.INVISIBLE
            }else{
                binding!!.clMarkdownFont.visibility = View.VISIBLE
            }
        }
        //返回
        binding!!.imgBack.setOnClickListener {
            finish()
        }
    }

    override fun initWidget() {
        // Everything starts hidden so nothing appears before the keyboard opens.
        binding!!.clMarkdown.visibility = View.INVISIBLE
        binding!!.clMarkdownText.visibility = View.INVISIBLE
        binding!!.clMarkdownFont.visibility = View.INVISIBLE
        SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                // Showing the keyboard reveals the toolbar but closes any sub-panel left open.
                binding!!.clMarkdown.visibility = View.VISIBLE
                binding!!.clMarkdownText.visibility = View.INVISIBLE
                binding!!.clMarkdownFont.visibility = View.INVISIBLE
            }
            override fun keyBoardHide(height: Int) {
                // Hiding the keyboard removes the toolbar and both sub-panels. The height argument
                // is not used by either callback.
                binding!!.clMarkdown.visibility = View.INVISIBLE
                binding!!.clMarkdownText.visibility = View.INVISIBLE
                binding!!.clMarkdownFont.visibility = View.INVISIBLE
            }
        })
    }


}
