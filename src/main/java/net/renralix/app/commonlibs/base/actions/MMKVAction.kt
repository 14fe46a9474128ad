/*
 * Exposes persisted settings as properties backed by two MMKV stores. User-related values (token,
 * id, name, avatar, VIP level, auth role) go to userData, while config colours, theme,
 * first-launch, policy and version flags go to appData. Each getter reads the store on every
 * access and returns a default when the key is unset. Each setter writes straight through, so
 * there is no cached state to keep in sync.
 */
package net.renralix.app.commonlibs.base.actions

import net.renralix.app.commonlibs.utils.MMKVUtils

interface MMKVAction {
    /**
     * Reads back an empty string rather than null when no token has been stored.
     */
    var token:String?
    get() {
        return MMKVUtils.userData().decodeString("token", "")
    }
      set(token) {
          MMKVUtils.userData().encode("token", token)
      }
    var userId: String?
    get() {
        return MMKVUtils.userData().decodeString("user_id", "")
    }
    set(userId) {
        MMKVUtils.userData().encode("user_id", userId)
    }

    var userNickname: String?
        get() {
            return MMKVUtils.userData().decodeString("user_name", "")
        }
        set(userNickname) {
            MMKVUtils.userData().encode("user_name", userNickname)
        }

    /**
     * Defaults are six-digit hex colour strings, e.g. #f4e6b9 when nothing has been saved.
     */
    var configColorBackground: String?
        get() {
            return MMKVUtils.appData().decodeString("config_color_background", "#f4e6b9")
        }
        set(colorBackground) {
            MMKVUtils.appData().encode("config_color_background", colorBackground)
        }

    var configColorBackgroundText: String?
        get() {
            return MMKVUtils.appData().decodeString("config_color_background_text", "#3c373b")
        }
        set(colorBackground) {
            MMKVUtils.appData().encode("config_color_background_text", colorBackground)
        }

    var configColorText: String?
        get() {
            return MMKVUtils.appData().decodeString("config_color_text", "#de4e4e")
        }
        set(colorText) {
            MMKVUtils.appData().encode("config_color_text", colorText)
        }

    /**
     * The insight title and content are separate keys in appData, and both default to an empty
     * string.
     */
    var mmkvInsightTitle: String?
        get() {
            return MMKVUtils.appData().decodeString("insight_title", "")
        }
        set(insightTitle) {
            MMKVUtils.appData().encode("insight_title", insightTitle)
        }

    var mmkvInsightContent: String?
        get() {
            return MMKVUtils.appData().decodeString("insight_content", "")
        }
        set(insightContent) {
            MMKVUtils.appData().encode("insight_content", insightContent)
        }

    /**
     * Though typed Int?, the getter never yields null. The setter stores null as 0, so clearing it
     * reads back the same as never having set it.
     */
    var userVipLevel: Int?
        get() {
            return MMKVUtils.userData().decodeInt("user_vip_level", 0)
        }
        set(userVipLevel) {
            MMKVUtils.userData().encode("user_vip_level", userVipLevel?:0)
        }

    /**
     * Defaults to true, so it reads true until something writes false.
     */
    var isAppFirstLaunch: Boolean
        get() {
            return MMKVUtils.appData().decodeBool("app_first_launch", true)
        }
        set(flag) {
            MMKVUtils.appData().encode("app_first_launch", flag)
        }

    var mindWindowModel: Boolean
        get() {
            return MMKVUtils.appData().decodeBool("app_mind_window_model", false)
        }
        set(mindWindowModel) {
            MMKVUtils.appData().encode("app_mind_window_model", mindWindowModel)
        }

    var appVersionName: String?
        get() {
            return MMKVUtils.appData().decodeString("app_version_name", "")
        }
        set(versionName) {
            MMKVUtils.appData().encode("app_version_name", versionName)
        }
    /**
     * When nothing has been saved, the theme reads as black.
     */
    var appThemeModel: String?
        get() {
            return MMKVUtils.appData().decodeString("app_theme_model", "black")
        }
        set(themeModel) {
            MMKVUtils.appData().encode("app_theme_model", themeModel)
        }

    /**
     * Follows the same null-to-0 rule as userVipLevel, and its default is also 0.
     */
    var userAuthRole: Int?
        get() {
            return MMKVUtils.userData().decodeInt("user_auth_role", 0)
        }
        set(userAuthRole) {
            MMKVUtils.userData().encode("user_auth_role", userAuthRole?:0)
        }
    var userAvatar: String?
        get() {
            return MMKVUtils.userData().decodeString("user_avatar", "")
        }
        set(userAvatar) {
            MMKVUtils.userData().encode("user_avatar", userAvatar)
        }

    /**
     * Reads as an empty string until a local file version has been recorded.
     */
    var localFileVersion: String?
        get() {
            return MMKVUtils.appData().decodeString("local_file_version", "")
        }
        set(localVersion) {
            MMKVUtils.appData().encode("local_file_version", localVersion)
        }

    /**
     * Stored in appData like the policy flag below, not with the user keys, and defaults to false.
     */
    var bindingPhone: Boolean
        get() {
            return MMKVUtils.appData().decodeBool("binding_phone", false)
        }
        set(bindingPhone) {
            MMKVUtils.appData().encode("binding_phone", bindingPhone)
        }

    var agreePolicy: Boolean
        get() {
            return MMKVUtils.appData().decodeBool("agree_policy", false)
        }
        set(agree) {
            MMKVUtils.appData().encode("agree_policy", agree)
        }
}
