/*
 * A single callback that passes a whole InsightSaveRequest to the implementer on submit.
 */
package net.renralix.app.commonlibs.base.interfaces.dialog.insight

import net.renralix.app.commonlibs.basebean.request.insight.InsightSaveRequest

interface InsightSaveCallback {
    fun inSubmit(insightSaveRequest: InsightSaveRequest)
}
