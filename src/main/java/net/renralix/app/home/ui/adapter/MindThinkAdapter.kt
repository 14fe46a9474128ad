/*
 * Supplies the node views for a tree view whose nodes hold ArticleListResponseBean values. Each
 * node gets an inflated item whose title TextView shows component1() of the node's value, and no
 * connecting lines of its own are drawn. Title taps go to the listener set through
 * setOnItemListener.
 */
package net.renralix.app.home.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gyso.treeview.adapter.DrawInfo
import com.gyso.treeview.adapter.TreeViewAdapter
import com.gyso.treeview.adapter.TreeViewHolder
import com.gyso.treeview.line.BaseLine
import com.gyso.treeview.model.NodeModel
import net.renralix.app.R
import net.renralix.app.commonlibs.basebean.respone.ArticleListResponseBean
import net.renralix.app.databinding.AdapterLayoutMindThinkBinding

/**
 * 思维导图adapter
 */
@Deprecated("思维导图adapter")
class MindThinkAdapter : TreeViewAdapter<ArticleListResponseBean>() {

    /**
     * Null until setOnItemListener is called; while it is null, title taps do nothing.
     */
    private var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        model: NodeModel<ArticleListResponseBean>
    ): TreeViewHolder<ArticleListResponseBean> {

        // Inflated with attachToRoot false so the tree view can attach the root itself; the holder
        // pairs that root with its node model.
        val mindThinkItem = AdapterLayoutMindThinkBinding.inflate(
            LayoutInflater.from(
                viewGroup.context
            ), viewGroup, false
        )
        return TreeViewHolder(mindThinkItem.root, model)
    }

    override fun onBindViewHolder(holder: TreeViewHolder<ArticleListResponseBean>) {
        val itemView: View = holder.view
        val mNode = holder.node

        // The !! throws if the inflated layout has no tv_title TextView; the click listener sits
        // on this TextView only, not on the whole item view.
        itemView.findViewById<TextView>(R.id.tv_title)!!.run {
            text = mNode.value.component1()

            setOnClickListener {
                listener?.onItemClick(it, mNode) // 只让点击item才给点击事件
            }
        }
    }

    /**
     * Returning null means this adapter supplies no custom line for any edge.
     */
    override fun onDrawLine(drawInfo: DrawInfo): BaseLine? {
        return null
    }

    fun setOnItemListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(item: View?, node: NodeModel<ArticleListResponseBean>?)
    }
}
