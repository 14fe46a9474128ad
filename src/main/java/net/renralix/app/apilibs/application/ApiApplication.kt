/*
 * Keeps a static reference to the running application, set in onCreate and read back through
 * getContent.
 */
package net.renralix.app.apilibs.application

import android.annotation.SuppressLint

import net.renralix.app.commonlibs.base.application.BaseApplication

class ApiApplication : BaseApplication() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: ApiApplication? = null
        /**
         * Null until onCreate has run.
         */
        fun getContent(): ApiApplication? = instance
    }

    override fun onCreate() {
        super.onCreate()
        Companion.instance = this
    }

}
