/*
 * Links a flat list of nodes into trees by testing node pairs for a parent or child relation. It
 * then returns only the root nodes, with each node's icon set from its leaf and expand state, and
 * it empties the input list.
 */
package net.renralix.app.commonlibs.utils.views.nodeview;

import java.util.ArrayList;
import java.util.List;

import net.renralix.app.commonlibs.R;
import net.renralix.app.commonlibs.basebean.local.Node;

/**
 * 节点构建帮助类
 */
public class NodeHelper {

    /**
     * Leaves always get the ellipse icon; other nodes show collapse when expanded and expand when
     * not, so the icon reflects expansion only as of this call.
     */
    private static void setNodeIcon(Node node){
        if (!node.isLeaf()){
            if (node.isExpand()){
                node.setNodeIcon(R.drawable.ic_collapse);
            }else{
                node.setNodeIcon(R.drawable.ic_expand);
            }
        }else{
            node.setNodeIcon(R.drawable.ic_ellipse);
        }
    }
    /**
     * 对原始数据整理排序
     */
    public static List<Node> sortNodes(List<Node> noodeList){
        List<Node> sortNodeList = new ArrayList<>();
        int size = noodeList.size();
        for (int i = 0;i<size;i++){
            Node n = noodeList.get(i);
            // Starting at i+1 tests each unordered pair once: for 3 nodes the pairs are (0,1),
            // (0,2) and (1,2), and the parent and child checks cover both directions.
            for (int j = i+1;j<size;j++){
                Node m = noodeList.get(j);
                if (n.parent(m)){
                    n.getNodeChildList().add(m);
                    m.setNodeParent(n);
                }else if (n.child(m)){
                    m.getNodeChildList().add(n);
                    n.setNodeParent(m);
                }
            }
        }
        for (int i = 0;i<size;i++){
            Node n = noodeList.get(i);
            if (n.isRoot()){
                sortNodeList.add(n);
            }
            setNodeIcon(n);
        }
        noodeList.clear();
        return sortNodeList;
    }

}
