/*
 * Serializable holder of nullable fields; nodeType and nodeValue are typed Any?, so readers must
 * check or cast their runtime type.
 */
package net.renralix.app.commonlibs.basebean.respone.common

import java.io.Serializable

data class Exts(
        var editorVersion: Int? = null,
        var nodeType: Any? = null,
        var nodeValue: Any? = null,
        var taskState: Int? = null,
        var taskStateMark: String? = null
) : Serializable
