package net.renralix.app.home.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.google.android.material.tabs.TabLayout

import net.renralix.app.R
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.databinding.ItemLayoutHomeTabBinding

/**
 * 封装 TabLayout 的一些便利操作，根据标题和图标列表构建自定义 Tab
 */
class CommonMainTabItem private constructor() : ResourceAction, MMKVAction {

    /**
     * The holder makes one shared instance, so every create() caller gets the same object, and
     * settings from an earlier caller stay until overwritten. The lint suppression is needed
     * because that static instance keeps a reference to the last TabLayout set.
     */
    object TabItemHolder {
        @SuppressLint("StaticFieldLeak")
        val CUSTOM_TAB_ITEM = CommonMainTabItem()
    }

    //<editor-fold desc="类的成员变量">
    private var mContext: Context? = null

    private var mTabLayout: TabLayout? = null

    private var mTitles: List<Int>? = null

    /**
     * 默认的资源ID为 Drawable 目录下的图标资源ID
     */
    private var sDrawable: List<Int>? = null
    //</editor-fold>

    /**
     * 加载进去的 item_layout_home_tab.xml 文件中的 各种不同资源属性
     *
     * @param position 需要加载的这个 position 位置中的 Drawable 和 String 文本
     * @return View
     */
    private fun getTabView(position: Int): View {
        //首先加载整个文件布局
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_layout_home_tab, null)
        //然后根据 view 展开 ViewBinding 动作，后续可以使用此viewBinding中加载内容
        val viewBinding = ItemLayoutHomeTabBinding.bind(view)

        //<editor-fold desc="加载 Views">
        //此处是获取图标资源文件 ID
        viewBinding.imgIcon.setImageResource(sDrawable!![position])
        //此处是获取文本资源ID
        viewBinding.tvName.text = mContext!!.getString(mTitles!![position])
        //</editor-fold>
        //最终将此 view 回调出去，后续可以作为一个 TabLayout.Tab 的 CustomView 进行设置
        return view
    }

    /**
     * 初始化 TabLayout
     */
    private fun initTabLayout() {
        // Clearing first means calling build() again rebuilds the tabs rather than appending a
        // second set.
        mTabLayout!!.removeAllTabs()
        // The title list sets the tab count. The icon list must have at least as many entries, or
        // getTabView throws IndexOutOfBounds. A null title list, TabLayout or context throws at
        // the !! checks.
        for (i in mTitles!!.indices) {
            //将 view 设置为 CustomView 的时间就是创建一个 TabLayout.Tab
            val tabLayout: TabLayout.Tab = mTabLayout!!.newTab()
            //创建成功之后需要时 tab.setCustomView
            tabLayout.customView = getTabView(i)
            //设置 tab 的文本
            tabLayout.setText(mTitles!![i])
            //将此模块添加到 TabLayout 中的一个 tab 中
            mTabLayout!!.addTab(tabLayout)
        }
    }

    /**
     * 总的构建的方法，如果完全配置好了才进行这一步操作，否则不进行操作也没有关系
     */
    fun build(): CommonMainTabItem {
        //直接初始化这个 tabLayout，不需要考虑其他因素
        initTabLayout()
        return this
    }

    /**
     * 设置上下文，保存的是其 ApplicationContext
     *
     * @param context 上下文
     */
    fun setContext(context: Context): CommonMainTabItem {
        // Only the application context is kept, so the shared instance does not hold on to an
        // Activity.
        mContext = context.applicationContext
        return this
    }

    /**
     * 设置绑定的 TabLayout 控件
     *
     * @param tabLayout 需要绑定的 TabLayout 控件
     */
    fun setTabLayout(tabLayout: TabLayout?): CommonMainTabItem {
        mTabLayout = tabLayout
        return this
    }

    fun setTitleList(mTitles: List<Int>?): CommonMainTabItem {
        this.mTitles = mTitles
        return this
    }

    fun setIconList(sDrawable: List<Int>?): CommonMainTabItem {
        this.sDrawable = sDrawable
        return this
    }

    companion object {
        /**
         * This returns the shared holder instance, not a fresh one, so set every field before
         * build().
         */
        fun create(): CommonMainTabItem {
            return CommonMainTabItem.TabItemHolder.CUSTOM_TAB_ITEM
        }
    }
}
