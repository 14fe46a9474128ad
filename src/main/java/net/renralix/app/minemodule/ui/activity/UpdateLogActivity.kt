/*
 * Routed screen at /Mine/UpdateLogActivity whose BaseActivity hooks are all empty, so it adds no
 * clicks, requests, load states or events beyond its ActivityMainUpdateBinding layout.
 */
package net.renralix.app.minemodule.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route

import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.minemodule.databinding.ActivityMainUpdateBinding

@Route(path = "/Mine/UpdateLogActivity")
class UpdateLogActivity :
    BaseActivity<ActivityMainUpdateBinding>() {
    
    override fun setOnClickEvent() {
    }
    
    override fun initViews() {
    }
    
    override fun initRequest() {
    }
    
    override fun initLoadSir() {
    }
    
    override fun initEvents() {
    }

}
