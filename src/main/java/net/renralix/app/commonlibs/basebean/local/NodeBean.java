/*
 * Concrete Node built from id, parentId, name, sort, hasChildren and iconType, with Lombok
 * generating accessors such as getSort() that meet the abstract contract.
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
public class NodeBean extends Node{

        public String  id;
        public String  parentId;
        public String  name;
        public Integer sort;
        public Boolean hasChildren;
        public Integer iconType;



        @Override
        public String getNodeId() {
                return this.id;
        }

        @Override
        public String getNodeParentId() {
                return this.parentId;
        }

        @Override
        public String getNodeLabel() {
                return this.name;
        }

        @Override
        public Integer getIconType() {
                return this.iconType;
        }

        /**
         * True when this node's parentId equals the given node's id; a null parentId returns
         * false.
         */
        @Override
        public boolean child(Node node) {
                if(this.parentId != null) {
                        return this.parentId.equals(node.getNodeId());
                }
                return false;
        }

        /**
         * Tests the reverse link; throws NullPointerException if this node's id is null.
         */
        @Override
        public boolean parent(Node node) {
                return this.id.equals(node.getNodeParentId());
        }
}
