/*
 * Contract for reporting a left or right swipe on the item at a given position.
 */
package net.renralix.app.commonlibs.base.actions.recycleview

interface SwipeListener {
    fun onSwipeLeft(position: Int)
    fun onSwipeRight(position: Int)
}
