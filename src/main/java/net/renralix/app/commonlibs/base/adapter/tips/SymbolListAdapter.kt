/*
 * Shows each QuoteListResponse as one row whose name text is its tip. BaseBindingAdapter inflates
 * AdapterSymbolBinding reflectively, so only convert is written here.
 */
package net.renralix.app.commonlibs.base.adapter.tips

import net.renralix.app.commonlibs.base.adapter.BaseBindingAdapter
import net.renralix.app.commonlibs.base.adapter.VBViewHolder
import net.renralix.app.commonlibs.basebean.respone.tips.QuoteListResponse
import net.renralix.app.commonlibs.databinding.AdapterSymbolBinding

class SymbolListAdapter : BaseBindingAdapter<AdapterSymbolBinding, QuoteListResponse>() {
    override fun convert(holder: VBViewHolder<AdapterSymbolBinding>, item: QuoteListResponse) {
        with(holder.vb) {
            tvName.text = item.tip
        }
    }
}
