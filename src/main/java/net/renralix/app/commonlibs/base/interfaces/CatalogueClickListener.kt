/*
 * Declares four callbacks for taps on the right-side labels of a catalogue row. Each callback
 * receives the tapped view, the row position and that row's ChildrenResponse.
 */
package net.renralix.app.commonlibs.base.interfaces

import android.view.View
import net.renralix.app.commonlibs.basebean.respone.article.ChildrenResponse

/**
 * 父节点 孩子节点的右边标签的点击监听事件
 */
interface CatalogueClickListener {
    //根据ChildrenResponse属性 对该领域展示的数据进行设置
    fun onHidden(view: View, position: Int, childrenResponse: ChildrenResponse)
    fun onShow(view: View, position: Int, childrenResponse: ChildrenResponse)
    fun onMore(view: View, position: Int, childrenResponse: ChildrenResponse)
    fun onAdd(view: View, position: Int, childrenResponse: ChildrenResponse)

}
