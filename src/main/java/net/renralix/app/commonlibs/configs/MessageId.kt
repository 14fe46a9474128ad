/*
 * String message identifiers shared across the app, held as compile-time constants in an
 * interface's companion object so any class can refer to them as MessageId.NAME without an
 * instance. Each value is its constant name in lower case, and every value here is distinct.
 */
package net.renralix.app.commonlibs.configs

/**
 * The interface declares no abstract members and serves only as a namespace for the constants
 * below.
 */
interface MessageId {

    /**
     * const val values are inlined into calling code at compile time, so changing a string here
     * only reaches callers once they are recompiled.
     */
    companion object {

        /**
         * 刷新头像
         */
        const val MESSAGE_REFRESH_AVATAR = "message_refresh_avatar"
        /**
         * 刷新昵称
         */
        const val MESSAGE_REFRESH_NICKNAME = "message_refresh_nickname"
        /**
         * Key for the finished-login message, following the same lower-case naming as the rest.
         */
        const val MESSAGE_LOGIN_FINISH = "message_login_finish"
        /**
         * 刷新目录树
         */
        const val MESSAGE_REFRESH_CATALOGUE_TREE = "message_refresh_catalogue_tree"
        /**
         * 刷新mark文本
         */
        const val MESSAGE_REFRESH_MARKDOWN_FINISH = "message_refresh_markdown_finish"
        /**
         * 关闭WEB页面
         */
        const val MESSAGE_FINISH_WEB_EDITDOR = "message_finish_web_editdor"
        /**
         * Every key must stay distinct: a new key that repeated an existing string would be
         * indistinguishable from it wherever messages are compared by value.
         */
        const val MESSAGE_BUTTON_TEST = "message_button_test"
        /**
         * 微信授权成功
         */
        const val MESSAGE_WECHAT_CODE = "message_wechat_code"
        /**
         * 刷新标题
         */
        const val MESSAGE_REFRESH_MARKDOWN_EDITOR_TITLE = "message_refresh_markdown_editor_title"
        /**
         * 刷新标题
         */
        const val MESSAGE_REFRESH_MARKDOWN_EDITOR_TITLE_ID = "message_refresh_markdown_editor_title_id"
        /**
         * markdown弹窗
         */
        const val MESSAGE_DRAW_WINDOW_MARKDOWN = "message_draw_window_markdown"
        /**
         * 关闭markdown弹窗
         */
        const val MESSAGE_FINISH_WINDOW_MARKDOWN = "message_finish_window_markdown"
        /**
         * 刷新状态图
         */
        const val MESSAGE_REFRESH_MIND_RELOAD = "message_refresh_mind_reload"
        /**
         * 网络有变化
         */
        const val MESSAGE_NETWORK_CHANGE = "message_network_change"
        /**
         * 网络无变化
         */
        const val MESSAGE_NETWORK_CHANGE_NO = "message_network_change_no"
        /**
         * 首页刷新
         */
        const val MESSAGE_MAIN_REFRESH = "message_main_refresh"
        /**
         * 首页刷新
         */
        const val MESSAGE_MAIN_REFRESH_ITEM = "message_main_refresh_item"
        /**
         * 切换深度模式
         */
        const val MESSAGE_CHANGE_DEEP_MODEL = "message_change_deep_model"
        /**
         * 切换深度模式
         */
        const val MESSAGE_MAIN_CHANGE_DEEP_MODEL = "message_main_change_deep_model"
        /**
         * 树状图的深度模式装饰
         */
        const val MESSAGE_CHANGE_MODEL_TREE_DECORATION = "message_change_model_tree_decoration"
        /**
         * 快速标记的深度模式装饰
         */
        const val MESSAGE_CHANGE_MODEL_FAST_DECORATION = "message_change_model_fast_decoration"
        /**
         * 快速标记刷新
         */
        const val MESSAGE_FAST_REFRESH = "message_fast_refresh"
        /**
         * 快速标记刷新
         */
        const val MESSAGE_FAST_REFRESH_LATEST = "message_fast_refresh_latest"

    }
}
