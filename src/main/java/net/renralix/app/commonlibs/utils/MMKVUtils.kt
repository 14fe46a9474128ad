package net.renralix.app.commonlibs.utils

import com.tencent.mmkv.MMKV

/**
 * The two stores have separate IDs, so a key written through appData cannot be read through
 * userData.
 */
object MMKVUtils {

    // app
    private const val APP = "app_message"

    //用户信息
    private const val USER = "user_message"

    /**
     * app 信息
     * @return MMKV
     */
    fun appData(): MMKV = MMKV.mmkvWithID(APP)

    /**
     * 用户数据
     * @return MMKV
     */
    fun userData(): MMKV = MMKV.mmkvWithID(USER)

}
