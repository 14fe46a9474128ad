/*
 * Mutable holder for one nullable id string; unlike the other beans here, it is not Serializable.
 */
package net.renralix.app.commonlibs.basebean.local

data class MindIdBean(
    var id: String? = null
) {


}
