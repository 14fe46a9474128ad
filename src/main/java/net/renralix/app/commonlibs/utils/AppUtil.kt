/*
 * Package queries and intents: this app's version name, whether a package is installed, opening
 * this app's settings page and the OS release.
 */
package net.renralix.app.commonlibs.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

object AppUtil {

    /**
     * 当前版本名, "" when the package can't be read.
     */
    @JvmStatic
    fun getVerName(context: Context): String = try {
        // A null versionName also gives "".
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    /**
     * 是否安装了包名为 packageName 的应用
     */
    @JvmStatic
    fun isAvailable(context: Context, packageName: String): Boolean = try {
        // Only the lookup matters: it throws NameNotFoundException for an absent package, which
        // the catch turns into false. On Android 11 and later a package hidden by package
        // visibility rules also reads as absent.
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * 打开本应用的系统设置页
     */
    @JvmStatic
    fun startAppSettings(context: Context) {
        // NEW_TASK lets a non-activity context, such as the application, start the settings page.
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.parse("package:" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * 系统版本号
     */
    @JvmStatic
    fun getSystemVersion(context: Context?): String = Build.VERSION.RELEASE
}
