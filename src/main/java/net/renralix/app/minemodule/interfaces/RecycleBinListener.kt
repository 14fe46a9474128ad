/*
 * Reports select, expand and collapse events for a recycle-bin entry, passing its position and its
 * RecycleBinResponse to the implementer.
 */
package net.renralix.app.minemodule.interfaces

import net.renralix.app.commonlibs.basebean.respone.recycleBin.RecycleBinResponse

interface RecycleBinListener {
         
         fun inSelect(position: Int, recycleBinResponse: RecycleBinResponse)
         
         fun inExpand(position: Int, recycleBinResponse: RecycleBinResponse)
         
         fun inCollapse(position: Int, recycleBinResponse: RecycleBinResponse)
         
}
