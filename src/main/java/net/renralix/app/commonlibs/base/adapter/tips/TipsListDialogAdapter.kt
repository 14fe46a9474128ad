/*
 * Lists QuoteListResponse items in a dialog, one row each, with the tip as the name text.
 * AdapterDialogTipsBinding is inflated reflectively by BaseBindingAdapter, so only convert is
 * implemented.
 */
package net.renralix.app.commonlibs.base.adapter.tips

import net.renralix.app.commonlibs.base.adapter.BaseBindingAdapter
import net.renralix.app.commonlibs.base.adapter.VBViewHolder
import net.renralix.app.commonlibs.basebean.respone.tips.QuoteListResponse
import net.renralix.app.commonlibs.databinding.AdapterDialogTipsBinding

class TipsListDialogAdapter : BaseBindingAdapter<AdapterDialogTipsBinding, QuoteListResponse>() {
    override fun convert(holder: VBViewHolder<AdapterDialogTipsBinding>, item: QuoteListResponse) {
        with(holder.vb) {
            tvName.text = item.tip
        }
    }
}
