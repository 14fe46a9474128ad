/*
 * LoadSir state view shown when a search returns nothing, built solely from
 * layout_empty_no_search_data.
 */
package net.renralix.app.commonlibs.base.actions.loadsir

import android.annotation.SuppressLint
import com.kingja.loadsir.callback.Callback
import net.renralix.app.commonlibs.R

@SuppressLint("SetTextI18n")
class EmptyNoSearchDataCallback : Callback(){
    override fun onCreateView(): Int {
        return R.layout.layout_empty_no_search_data
    }

}
