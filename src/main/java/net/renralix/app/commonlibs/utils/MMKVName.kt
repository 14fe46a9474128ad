/*
 * Holds the string keys under which app settings, request base URLs and the signed-in user's
 * details are saved, so every reader and writer of an entry uses one spelling. Each value is its
 * constant's name in lower case, except BASE_H5_URL, whose value is base_h_5_url. Changing a value
 * would stop lookups from finding entries already saved under the old key.
 */
package net.renralix.app.commonlibs.utils

object MMKVName {
    //app使用信息
    const val LOGIN_INFO = "login_info"
    const val APP_FIRST_LAUNCH = "app_first_launch"
    const val APP_THEME_MODEL = "app_theme_model"
    const val APP_DEEP_MODEL = "app_deep_model"
    const val APP_MIND_WINDOW_MODEL = "app_mind_window_model"
    const val AGREE_POLICY = "agree_policy"
    const val APP_VERSION_NAME = "app_version_name"
    const val SETTING_NOTIFY = "setting_notify"
    const val INSIGHT_TITLE = "insight_title"
    const val INSIGHT_CONTENT = "insight_content"
    const val CONFIG_COLOR_BACKGROUND_TEXT = "config_color_background_text"
    const val CONFIG_COLOR_BACKGROUND = "config_color_background"
    const val CONFIG_COLOR_TEXT = "config_color_text"

    //app本地数据版本
    const val LOCAL_FILE_VERSION = "local_file_version"
    //请求所需
    const val BASE_API_URL = "base_api_url"
    const val BASE_H5_URL = "base_h_5_url"

    //用户信息
    const val USER_INFO = "user_info"

    const val USER_AVATAR = "user_avatar"
    const val USER_MOBILE = "user_mobile"
    const val USER_VIP_LEVEL = "user_vip_level"
    const val USER_ALIAS = "user_alias"
    const val USER_NAME = "user_name"
    const val USER_ID = "user_id"
    const val TOKEN = "token"
    const val LOCATION_INFO = "location_info"
    //是否绑定手机号
    const val BINDING_PHONE = "binding_phone"
    //用户认证角色
    const val USER_AUTH_ROLE = "user_auth_role"
}
