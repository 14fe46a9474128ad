package net.renralix.app.commonlibs.utils

import android.text.TextUtils
import java.util.regex.Pattern

object RegularUtils {

    /**
     * 是否是电话号
     * @param phoneNum String?
     * @return Boolean 为true 代表验证失败。false为正确
     */
    fun isInvalidPhoneNum(phoneNum: String?): Boolean {
        // True means invalid, and null or empty input counts as invalid.
        if (!TextUtils.isEmpty(phoneNum)) {
            // The whole string must match, so 13000000000 passes and gives false.
            return !Pattern.matches("(\\+\\d+)?1\\d{10}\$", phoneNum.toString())
        }
        return true
    }

    /**
     * 短信验证码判断
     * @param code String
     *
     * @return Boolean 为true 代表长度不足6位
     */
    fun isInvalidSmsCode(code: String): Boolean {
        return code.length < 6
    }

}
