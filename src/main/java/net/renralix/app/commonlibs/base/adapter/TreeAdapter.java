/*
 * Binds Node rows into a tree list with a label, a top-level or child icon and a depth-based
 * indent, where the expand marker is only shown or hidden, never swapped. Label taps open a web
 * editor page and right-arrow taps open a mind-map page through ARouter, each with a URL built
 * from the base H5 address, the encoded token and the node id.
 */
package net.renralix.app.commonlibs.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.renralix.app.commonlibs.R;
import net.renralix.app.commonlibs.base.actions.MMKVAction;
import net.renralix.app.commonlibs.basebean.local.Node;
import net.renralix.app.commonlibs.configs.Constants;
import net.renralix.app.commonlibs.databinding.AdapterLayoutTreelistBinding;
import net.renralix.app.commonlibs.utils.BaseUtils;
import net.renralix.app.commonlibs.utils.GlideUtil;
import net.renralix.app.commonlibs.utils.LogUtils;

public  class TreeAdapter   extends BaseBindingAdapter implements MMKVAction {

        @Override
        public final void convert(@NonNull BaseViewHolder holder,  Object dataItem) {
                VBViewHolder sonHolder= (VBViewHolder) holder;
                final Node item= (Node) dataItem;
                AdapterLayoutTreelistBinding binding= (AdapterLayoutTreelistBinding) sonHolder.getVb();
                binding.tvListName.setText(item.getNodeLabel());
                // The marker shows only when child(item) is true for the node tested against
                // itself; for NodeBean that means its parentId equals its own id.
                binding.imgListExpand.setVisibility(item.child(item)? View.VISIBLE:View.INVISIBLE);
                // A null or empty parent id gives the tree icon; otherwise the child icon.
                if (item.getNodeParentId()!=null) {
                        GlideUtil.loadImageLocal(getContext(), item.getNodeParentId().isEmpty()? R.drawable.ic_adapter_tree_tree: R.drawable.ic_adapter_child_light,binding.imgListIcon);
                }else {
                        GlideUtil.loadImageLocal(getContext(), R.drawable.ic_adapter_tree_tree, binding.imgListIcon);
                }
                //动态设置间距
                int rightDesp= 5;
                float scale = getContext().getResources().getDisplayMetrics().density;
                // Adds 18 raw pixels instead of rounding: at density 3.0 the step is 30 + 18 = 48
                // px, so a level-2 node gets 96 px.
                int dis = (int)( 10* scale + 18f);
                int dis2=dis*item.getNodeLevel();
                binding.getRoot().setPadding(dis2, rightDesp, rightDesp, rightDesp);
                binding.tvListName.setOnClickListener(v->{
                        launchEditor(item, v);
                });
                // INVISIBLE keeps the arrow's space so rows align.
                binding.imgListRight.setVisibility(!item.getNodeChildList().isEmpty() ? View.VISIBLE : View.INVISIBLE);
                binding.imgListRight.setOnClickListener(v -> {
                        launchMindMap(item, v);
                });
        }



        /**
         * URL is BASE_H5_URL + "mindmap/" + encoded token + "/" + node id; the node id is also
         * passed as its own extra.
         */
        private void launchMindMap(Node item, View v){
                String mindUrl = Constants.BASE_H5_URL+"mindmap/"+BaseUtils.toURLEncoded(getToken())+"/"+item.getNodeId();
                ARouter.getInstance().build("/App/WebViewMindActivity").withString("webUrl",mindUrl).withString("webTitle","").withString("nodeId",item.getNodeId()).navigation();
        }
        /**
         * Editor URL uses the "editor/" segment, is logged, and carries no nodeId extra.
         */
        private void launchEditor(Node item, View v){
                String editUrl = Constants.BASE_H5_URL+"editor/"+BaseUtils.toURLEncoded(getToken())+"/"+item.getNodeId();
                LogUtils.d("url",editUrl);
                ARouter.getInstance().build("/App/WebViewActivity").withString("webUrl",editUrl).withString("webTitle","").navigation();
        }

}
