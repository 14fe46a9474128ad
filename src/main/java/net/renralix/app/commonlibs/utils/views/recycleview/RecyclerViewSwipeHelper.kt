/*
 * Keeps a swiped RecyclerView row within 10% of its width and reports left and right swipes to a
 * listener. enableSwipe stores the RecyclerView, the listener and a new callback in this
 * singleton, then attaches an ItemTouchHelper. The listener must be stored before the callback is
 * built, because the callback copies it when it is created. While the finger moves, onChildDraw
 * clamps the row's offset. When a swipe completes, onSwiped calls the listener, then either
 * animates the row back or asks the adapter to rebind it.
 */
package net.renralix.app.commonlibs.utils.views.recycleview

import android.graphics.Canvas
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max
import kotlin.math.min

object RecyclerViewSwipeHelper {
    /**
     * Fraction of the item width a row may slide; a 400 px row stops at 40 px.
     */
    private const val SWIPE_THRESHOLD = 0.1f // 滑动阈值
    private var recyclerView: RecyclerView? = null
    private var itemTouchHelper: ItemTouchHelper? = null
    private var swipeListener: SwipeListener? = null
    /**
     * Replaced on each enableSwipe call; onSwipe throws UninitializedPropertyAccessException if
     * enableSwipe has not run yet.
     */
    private lateinit var swipeCallback: SwipeItemTouchHelperCallback

    interface SwipeListener {
        fun onSwipeLeft(position: Int)
        fun onSwipeRight(position: Int)
    }

    fun enableSwipe(
        recyclerView: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        swipeListener: SwipeListener
    ) {
        this.recyclerView = recyclerView
        this.swipeListener = swipeListener
        this.swipeCallback = SwipeItemTouchHelperCallback(adapter)
        this.itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper!!.attachToRecyclerView(recyclerView)
    }

    /**
     * Runs the same handling as a user swipe through the most recently created callback.
     */
    fun onSwipe(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        this.swipeCallback.onSwiped(viewHolder, direction)
    }

    class SwipeItemTouchHelperCallback(
        private val adapter: RecyclerView.Adapter<*>,
    ) :
        ItemTouchHelper.Callback() {

        // The listener in place when this callback was created, so each helper keeps its own.
        private val listener = swipeListener

        /**
         * Zero drag flags turn dragging off; swiping is allowed both left and right.
         */
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // 指定支持左右滑动
            return makeMovementFlags(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
        }

        override fun onMove(
            recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return false // 不处理拖动事件
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val position = viewHolder.absoluteAdapterPosition
            val itemView = viewHolder.itemView
            // Same limit that onChildDraw uses when clamping, so the checks below compare against
            // the offset the row can actually reach.
            val maxSwipeDistance = (itemView.right - itemView.left) * SWIPE_THRESHOLD


            // Any other direction calls no listener method; a null listener makes the !! throw.
            when (direction) {
                ItemTouchHelper.LEFT -> {
                    listener!!.onSwipeLeft(viewHolder.absoluteAdapterPosition)
                }

                ItemTouchHelper.RIGHT -> {
                    listener!!.onSwipeRight(viewHolder.absoluteAdapterPosition)
                }
            }

            // 检查是否超过滑动距离限制
            if (direction == ItemTouchHelper.LEFT && itemView.translationX > -maxSwipeDistance) {
                // The row has not reached the limit in the swipe direction, so it slides back to 0
                // over 100 ms; a 400 px row at -30 px is reset, since -30 > -40.
                resetItem(viewHolder)
            } else if (direction == ItemTouchHelper.RIGHT && itemView.translationX < maxSwipeDistance) {
                resetItem(viewHolder)
            } else {
                // At or past the limit, the row is rebound at the position read before the
                // listener ran.
                adapter.notifyItemChanged(position) // 刷新 ViewHolder
            }
        }

        private fun resetItem(viewHolder: RecyclerView.ViewHolder) {
            viewHolder.itemView.animate().translationX(0f).setDuration(100).start()
        }

        /**
         * During a swipe, the offset is set directly and super is skipped, so the default drawing
         * cannot move the row any further. A dX of 120 on a 400 px row gives 40, and a dX of -120
         * gives -40.
         */
        override fun onChildDraw(
            c: Canvas, recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
        ) {
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                val itemView = viewHolder.itemView
                val maxSwipeDistance =
                    (itemView.right - itemView.left) * SWIPE_THRESHOLD // 最大滑动距离为item宽度的10%

                if (dX > 0) { // 向右滑动
                    itemView.translationX = min(dX, maxSwipeDistance)
                } else { // 向左滑动
                    itemView.translationX = max(dX, -maxSwipeDistance)
                }
            } else {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        }
    }
}
