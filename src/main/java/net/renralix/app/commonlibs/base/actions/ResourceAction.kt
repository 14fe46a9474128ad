/*
 * Gives implementers resource lookups and app and activity access through the ActivityStack
 * singleton. Every resource lookup resolves against the application, not the top activity.
 */
package net.renralix.app.commonlibs.base.actions

import android.app.Activity
import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import net.renralix.app.commonlibs.utils.ActivityStack

interface ResourceAction {

    fun application(): Application? {
        return ActivityStack.instance().application
    }

    fun activity(): Activity? {
        return ActivityStack.instance().topActivity()
    }

    /**
     * The !! makes these lookups throw NullPointerException if ActivityStack has no application
     * set yet.
     */
    fun getResString(resId: Int): String? {
        return ActivityStack.instance().application!!.resources.getString(resId)
    }

    fun getResColor(resId: Int): Int {
        return ContextCompat.getColor(ActivityStack.instance().application!!, resId)
    }

    fun getResDrawable(resId: Int): Drawable? {
        return ContextCompat.getDrawable(ActivityStack.instance().application!!, resId)
    }

    /**
     * The cast throws ClassCastException when the resource resolves to a drawable that is not a
     * bitmap, such as a vector.
     */
    fun getResBitmapDrawable(resId: Int): BitmapDrawable? {
        return getResDrawable(resId) as BitmapDrawable?
    }

    fun getDimension(resId: Int): Float {
        return ActivityStack.instance().application!!.resources.getDimension(resId)
    }

    /**
     * Fills the string's format placeholders from args, e.g. "%d items" with 3 gives "3 items".
     */
    fun getResString(resId: Int, vararg args: Any?): String? {
        return String.format(getResString(resId)!!, *args)
    }
}
