/*
 * Keeps a static reference to the application instance, set during onCreate only in the main
 * process; in any other process it stays null.
 */
package net.renralix.app.fastmodule.application

import android.annotation.SuppressLint

import net.renralix.app.commonlibs.base.application.BaseApplication

class FastApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        if (!isMainProcess) return
        content = this
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        var content: FastApplication? = null
            private set
    }
}
