/*
 * Node subclass whose node id is articleId, parent id accountId and label title; it extends Node,
 * not NodeFavorite, getSort always returns null, and Lombok's generated getter for iconType
 * supplies getIconType.
 */
package net.renralix.app.commonlibs.basebean.local;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = true)
public class NodeFavoriteBean extends Node {

        private String  articleId;
        private String  accountId;
        private String title;
        private Integer iconType;


        @Override
        public String getNodeId() {
                return this.articleId;
        }

        @Override
        public String getNodeParentId() {
                return this.accountId;
        }

        @Override
        public String getNodeLabel() {
                return this.title;
        }

        @Override
        public Integer getSort() {
                return null;
        }

        /**
         * False when accountId is null; otherwise true only if accountId equals the given node's
         * id.
         */
        @Override
        public boolean child(Node node) {
                if(this.accountId != null) {
                        return this.accountId.equals(node.getNodeId());
                }
                return false;
        }

        /**
         * Throws NullPointerException when articleId is null.
         */
        @Override
        public boolean parent(Node node) {
                return this.articleId.equals(node.getNodeParentId());
        }
}
