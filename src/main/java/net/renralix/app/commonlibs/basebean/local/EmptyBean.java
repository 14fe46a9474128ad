/*
 * Wraps one untyped value; Lombok generates its getter, setter, both constructors, toString,
 * equals and hashCode from that single field.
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
@EqualsAndHashCode
public  class EmptyBean {

        public Object object;
}
