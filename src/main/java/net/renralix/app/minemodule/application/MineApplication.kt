/*
 * Keeps a static reference to the application instance, set in onCreate only in the main process;
 * in other processes it stays null.
 */
package net.renralix.app.minemodule.application

import android.annotation.SuppressLint
import net.renralix.app.commonlibs.base.application.BaseApplication

class MineApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        if (!isMainProcess) {
            return
        }

        content = this
    }

    companion object {

        @SuppressLint("StaticFieldLeak")
        var content: MineApplication? = null
            private set
    }
}
