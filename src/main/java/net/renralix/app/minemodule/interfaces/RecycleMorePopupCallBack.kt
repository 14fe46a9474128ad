package net.renralix.app.minemodule.interfaces

/**
 * 回收站更多项目回调
 */
interface RecycleMorePopupCallBack {
    /**
     * 恢复
     */
    fun inRecover()

    /**
     * 删除
     */
    fun inDelete()

    /**
     * 取消
     */
    fun inCancel()

}
