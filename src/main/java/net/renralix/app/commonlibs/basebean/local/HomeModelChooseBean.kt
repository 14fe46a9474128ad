/*
 * Mutable, serializable option holding a nullable name and id, with isSelect starting as false.
 */
package net.renralix.app.commonlibs.basebean.local

import java.io.Serializable

data class HomeModelChooseBean(
    var name: String? = null,
    var id:String ?=null,
    var isSelect: Boolean? = false,

    ) :
    Serializable
