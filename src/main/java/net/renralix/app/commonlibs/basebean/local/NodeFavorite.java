/*
 * Abstract tree node with private fields and no getIconType, so subclasses reach parent, children,
 * level, expand flag and icon only through the accessors. Depth is computed lazily from the parent
 * chain and cached, and setIsExpand keeps the icon matching the flag.
 */
package net.renralix.app.commonlibs.basebean.local;

import java.util.ArrayList;
import java.util.List;

import net.renralix.app.commonlibs.R;

abstract public class NodeFavorite {


        /**
         * 树节点等级
         */
        private int                   nodeLevel        = -1;
        /**
         * 节点对应的父节点
         */
        private NodeFavorite nodeParent;
        /**
         * 当前的子节点对象
         */
        private List<NodeFavorite> nodeChildList = new ArrayList<>();
        /**
         * 标记节点是否展开，默认为false
         */
        private boolean               isExpand         = false;
        /**
         * 节点对应的icon显示图片,取决于是否展开，
         */
        private int                   nodeIcon;

        /**
         * child方法，需要实现者重写以确定两个对象关系
         * 其余方法皆是保持原封不动，无需改动
         * @param node
         * @return
         */
        public abstract boolean child(NodeFavorite node);
        /**
         * Counterpart of child; implementations decide whether the given node belongs under this
         * one.
         */
        public abstract boolean parent(NodeFavorite node);


        /**
         * An expanded node stores the collapse drawable and a collapsed one the expand drawable,
         * so the icon reflects the last call.
         */
        public void setIsExpand(boolean expand) {
                isExpand = expand;
                if (isExpand) {
                        nodeIcon = R.drawable.ic_collapse;
                } else {
                        nodeIcon = R.drawable.ic_expand;
                }
        }

        /**
         * -1 means uncomputed; a root gets 1 and each child its parent's level plus one, e.g. 1,
         * 2, 3 down a chain. The result is cached, so a later setNodeParent leaves it unchanged
         * unless setNodeLevel(-1) resets it.
         */
        public int getNodeLevel() {
                // 通过递归 代表父节点数量的 自增ID 的方式来代表树形结构的等级
                if (this.nodeLevel == -1)
                        this.nodeLevel = (this.nodeParent == null ? 0 : this.nodeParent.getNodeLevel()) + 1;
                return this.nodeLevel;
        }


        public boolean isExpand() {
                return isExpand;
        }

        public boolean isRoot() {
                return this.nodeParent == null;
        }

        // 此节点是否为叶子节点（最底端的节点）
        public boolean isLeaf() {
                // Throws if the child list was set to null.
                return this.nodeChildList.size() <= 0;
        }

        public List<NodeFavorite> getNodeChildList() {
                return this.nodeChildList;
        }

        public int getNodeIcon() {
                return this.nodeIcon;
        }

        public NodeFavorite getNodeParent() {
                return this.nodeParent;
        }

        /**
         * 设置一个节点的父节点信息
         */
        public void setNodeParent(NodeFavorite nodeParent) {
                this.nodeParent = nodeParent;
        }

        /**
         * 设置节点等级
         * @param level
         */
        public void setNodeLevel(int level) {
                this.nodeLevel = level;
        }

        /**
         * 设置节点icon
         * @param nodeIcon
         */
        public void setNodeIcon(int nodeIcon) {
                this.nodeIcon = nodeIcon;
        }

        /**
         * 设置子孙节点集合
         * @param childList
         */
        public void setNodeChildList(List<NodeFavorite> childList) {
                // Keeps the caller's list instance rather than a copy, so outside edits change
                // this node's children.
                this.nodeChildList = childList;
        }

        /**
         *
         * @return label
         */
        public abstract String getNodeLabel();

        /**
         *
         * @return 唯一标识的
         */
        public abstract String getNodeId();

        /**
         *
         * @return parentId 唯一标识的
         */
        public abstract String getNodeParentId();

        public abstract Integer getSort();

}
