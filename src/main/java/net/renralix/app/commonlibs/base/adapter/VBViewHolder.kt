/*
 * Row holder that keeps the generated view binding next to the root view it passes to
 * BaseViewHolder.
 */
package net.renralix.app.commonlibs.base.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VBViewHolder<VB : ViewBinding>(val vb: VB, view: View) : BaseViewHolder(view)
