/*
 * Binds each Node row of a tree list: label, a dot or expand/collapse marker, a top-level or child
 * icon, and a left indent that grows with depth. Tapping the label opens a web editor page and
 * tapping the right arrow opens a mind-map page, both routed through ARouter with a URL built from
 * the base H5 address, the URL-encoded token and the node id.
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

public     class NodeTreeAdapter extends BaseBindingAdapter implements MMKVAction {


        /**
         * Expects a VBViewHolder whose binding is AdapterLayoutTreelistBinding and a Node item;
         * any other type throws ClassCastException at the casts below.
         */
        @Override
        public final void convert(@NonNull BaseViewHolder holder,  Object dataItem) {
                VBViewHolder sonHolder= (VBViewHolder) holder;
                final Node item= (Node) dataItem;
                AdapterLayoutTreelistBinding binding= (AdapterLayoutTreelistBinding) sonHolder.getVb();
                binding.tvListName.setText(item.getNodeLabel());
                // A childless node gets a plain dot; otherwise the marker follows isExpand(), not
                // the node's stored nodeIcon.
                if (item.getNodeChildList().isEmpty()){
                        GlideUtil.loadImageLocal(getContext(), R.drawable.ic_ellipse,binding.imgListExpand);
                }else {
                        int ivRightORDown=R.drawable.ic_collapse;
                        if (item.isExpand()) {
                                ivRightORDown = R.drawable.ic_collapse;
                        } else {
                                ivRightORDown = R.drawable.ic_expand;
                        }
                        GlideUtil.loadImageLocal(getContext(), ivRightORDown,binding.imgListExpand);
                }
                // A null or empty parent id gets the tree icon; any non-empty parent id gets the
                // child icon.
                if (item.getNodeParentId()!=null) {
                        GlideUtil.loadImageLocal(getContext(), item.getNodeParentId().isEmpty()? R.drawable.ic_adapter_tree_tree: R.drawable.ic_adapter_child_light,binding.imgListIcon);
                }else {
                        GlideUtil.loadImageLocal(getContext(), R.drawable.ic_adapter_tree_tree, binding.imgListIcon);
                }
                //动态设置间距
                int rightDesp= 5;
                float scale = getContext().getResources().getDisplayMetrics().density;
                // Converts 10dp to pixels with rounding: at density 3.0, 30.5 truncates to 30 px.
                int dis = (int)( 10* scale + 0.5f);
                // getNodeLevel() starts roots at 1, so at density 3.0 a root is indented 30 px and
                // a level-3 node 90 px.
                int dis2=dis*item.getNodeLevel();
                binding.getRoot().setPadding(dis2, rightDesp, rightDesp, rightDesp);
                binding.tvListName.setOnClickListener(v -> {
                        launchEditor(item, v);
                });
                // INVISIBLE keeps the arrow's space so rows line up.
                binding.imgListRight.setVisibility(item.getNodeChildList().isEmpty()?View.INVISIBLE:View.VISIBLE);
                binding.imgListRight.setOnClickListener(v -> {
                        launchMindMap(item, v);
                });
        }

        /**
         * The node id goes into the URL and also travels as its own "nodeId" extra; the title
         * extra is empty.
         */
        private void launchMindMap(Node item, View v){
                String mindUrl = Constants.BASE_H5_URL+"mindmap/"+BaseUtils.toURLEncoded(getToken())+"/"+item.getNodeId();
                ARouter.getInstance().build("/App/WebViewMindActivity").withString("webUrl",mindUrl).withString("webTitle","").withString("nodeId",item.getNodeId()).navigation();
        }
        /**
         * Same URL scheme with the "editor/" segment; the URL is logged and no nodeId extra is
         * sent.
         */
        private void launchEditor(Node item, View v){
                String editUrl = Constants.BASE_H5_URL+"editor/"+BaseUtils.toURLEncoded(getToken())+"/"+item.getNodeId();
                LogUtils.d("url",editUrl);
                ARouter.getInstance().build("/App/WebViewActivity").withString("webUrl",editUrl).withString("webTitle","").navigation();
        }

}
