/*
 * Declares the click callbacks for a tree row's labels and icon. Each callback gets the row
 * position and its TreeListResponse. All except onShowLeft and onShowRight also receive the tapped
 * View.
 */
package net.renralix.app.commonlibs.base.interfaces

import android.view.View
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse

/**
 * Tree的标签的点击监听事件
 */
interface TreeClickListener {
    //根据TreeListResponse属性 对该领域展示的数据进行设置
    fun onHidden(view: View, position: Int, treeListResponse: TreeListResponse)
    fun onShow(view: View, position: Int, treeListResponse: TreeListResponse)
    fun onMore(view: View, position: Int, treeListResponse: TreeListResponse)
    fun onAdd(view: View, position: Int, treeListResponse: TreeListResponse)
    fun onIconClick(view: View, position: Int, treeListResponse: TreeListResponse)
    /**
     * These two side callbacks receive no View, so they cannot reach the tapped widget.
     */
    fun onShowLeft(position: Int, treeListResponse: TreeListResponse)
    fun onShowRight(position: Int, treeListResponse: TreeListResponse)
}
