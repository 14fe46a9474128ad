/*
 * A FrameLayout holding one inflated ImageView that the user can drag around its parent and that,
 * on release, can snap to the left or right screen edge and switch its image to match that side.
 * Dragging moves the view by calling layout directly with the mScroll bounds, and those bounds are
 * kept so a layout-change listener on the parent can reapply them after any relayout. On attach it
 * posts a snap to the right edge 100px from the top and registers that listener; on detach it
 * removes it.
 */
package net.renralix.app.commonlibs.utils.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import net.renralix.app.commonlibs.R
import kotlin.math.abs

class ScrollFloatingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : FrameLayout(context, attrs, defStyleAttr) {
    private val tag = "ScrollFloatingButton"

    /**
     * Touch point at ACTION_DOWN in view coordinates; each ACTION_MOVE measures the drag from it.
     */
    private var mX = 0f
    private var mY = 0f
    /**
     * Bounds last passed to layout; restoreLayoutIfScrolled reapplies them after the parent lays
     * out again.
     */
    private var mScrollLeft = 0
    private var mScrollTop = 0
    private var mScrollRight = 0
    private var mScrollBottom = 0
    /**
     * Set once the view has been placed by a drag or by the initial snap; until then parent
     * relayouts are left alone.
     */
    private var hasScroll = false

    //判断拖动的辨别
    private var isScroll = false

    /**
     * Parent size taken in onSizeChanged and used by adjustPosition as the drag limit.
     */
    private var mParentWidth = 0
    private var mParentHeight = 0

    /**
     * From the scrollEnable attribute; when false every touch goes to the default handling.
     */
    private var mScrollEnable = true
    /**
     * When true, releasing a drag snaps the view to the nearer screen edge.
     */
    private var isAdsorb = true

    //吸附的右边图片
    @DrawableRes
    private var adsorbRightImageRes = 0

    //吸附的左边图片
    @DrawableRes
    private var adsorbLeftImageRes = 0

    private lateinit var floatingImageView: ImageView

    /**
     * Kept together with the parent it was added to, so onDetachedFromWindow removes the same
     * listener from the same parent.
     */
    private var layoutListener: View.OnLayoutChangeListener? = null
    private var listenedParent: ViewGroup? = null

    /**
     * An out-of-range axis reverts to the current x or y, so the view stops where it was rather
     * than sliding to the border. Example: parent width 500, view width 100, x 380; a drag to left
     * 420 gives right 520 > 500, so left becomes 380 and right 480.
     */
    private fun adjustPosition() {
        if (mScrollLeft < 0 || mScrollRight > mParentWidth) {
            mScrollLeft = x.toInt()
            mScrollRight = x.toInt() + width
        }
        if (mScrollTop < 0 || mScrollBottom > mParentHeight) {
            mScrollTop = y.toInt()
            mScrollBottom = y.toInt() + height
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted so it runs on a later message-loop turn, once the view has a width and height to
        // place from.
        post { snapToInitialPosition(this@ScrollFloatingButton) }
        listenedParent = parent as? ViewGroup
        // A parent relayout puts its children back at their layout positions, so this listener
        // reapplies the dragged bounds each time.
        listenedParent?.addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    restoreLayoutIfScrolled(
                        this@ScrollFloatingButton,
                        v,
                        left,
                        top,
                        right,
                        bottom,
                        oldLeft,
                        oldTop,
                        oldRight,
                        oldBottom
                    )
                }
            }.also { layoutListener = it }
        )
    }

    override fun onDetachedFromWindow() {
        layoutListener?.let { listenedParent?.removeOnLayoutChangeListener(it) }
        layoutListener = null
        listenedParent = null
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        (parent as? ViewGroup)?.let {
            mParentWidth = it.width
            mParentHeight = it.height
        }
        updateImageByCurrentPosition()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!mScrollEnable) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            // Returning true makes this view receive the MOVE and UP events of the same gesture.
            MotionEvent.ACTION_DOWN -> {
                mX = event.x
                mY = event.y
                isScroll = false
                isPressed = true
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // event.x is relative to the view, which moves with each layout, so this delta
                // keeps the view under the point first grabbed.
                val x = event.x - mX
                val y = event.y - mY
                val scaleTouch = ViewConfiguration.get(context).scaledTouchSlop

                // A drag starts only once movement passes the system touch slop on either axis;
                // smaller moves go to the default handling so taps still work.
                if (!isScroll && (abs(x) > scaleTouch || abs(y) > scaleTouch)) {
                    isScroll = true
                }
                if (isScroll) {
                    mScrollLeft = (this.x + x).toInt()
                    mScrollTop = (this.y + y).toInt()
                    mScrollRight = mScrollLeft + width
                    mScrollBottom = mScrollTop + height
                    adjustPosition()
                    layout(mScrollLeft, mScrollTop, mScrollRight, mScrollBottom)
                    hasScroll = true
                    return true
                } else {
                    return super.onTouchEvent(event)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isScroll) {
                    isScroll = false
                    isPressed = false
                    if (isAdsorb) {
                        // The side is chosen by the view centre against half the display width.
                        // Example: display 1080, width 120, left 500 gives 560 > 540, so it snaps
                        // to left 960, right 1080.
                        val screenWidth = resources.displayMetrics.widthPixels
                        val half = width / 2
                        if (mScrollLeft + half > screenWidth / 2) {
                            mScrollLeft = screenWidth - width
                            mScrollRight = screenWidth
                            if (adsorbRightImageRes != 0) {
                                floatingImageView.setImageResource(adsorbRightImageRes)
                            }
                        } else {
                            mScrollLeft = 0
                            mScrollRight = width
                            if (adsorbLeftImageRes != 0) {
                                floatingImageView.setImageResource(adsorbLeftImageRes)
                            }
                        }
                        layout(mScrollLeft, mScrollTop, mScrollRight, mScrollBottom)
                    }
                    // Picks the image again from the final bounds, which also covers a release
                    // with snapping turned off.
                    updateImageByCurrentPosition()
                    return true
                } else {
                    return super.onTouchEvent(event)
                }
            }
            else -> {
                return super.onTouchEvent(event)
            }
        }
    }

    /**
     * Same centre test as the release snap; a side whose resource is 0 leaves the image unchanged.
     */
    private fun updateImageByCurrentPosition() {
        val screenWidth = resources.displayMetrics.widthPixels
        val half = width / 2
        if (mScrollLeft + half > screenWidth / 2) {
            if (adsorbRightImageRes != 0) {
                floatingImageView.setImageResource(adsorbRightImageRes)
            }
        } else {
            if (adsorbLeftImageRes != 0) {
                floatingImageView.setImageResource(adsorbLeftImageRes)
            }
        }
    }

    fun setAdsorb(adsorb: Boolean) {
        isAdsorb = adsorb
    }

    /**
     * Shows the new image at once only when the left edge is already past half the display width;
     * this tests the left edge, not the centre.
     */
    fun setAdsorbRightImageResource(@DrawableRes resId: Int) {
        adsorbRightImageRes = resId
        val screenWidth = resources.displayMetrics.widthPixels
        if (mScrollLeft > screenWidth / 2 && adsorbRightImageRes != 0) {
            floatingImageView.setImageResource(adsorbRightImageRes)
        }
    }

    /**
     * Shows the new image at once only when the view sits exactly at left 0, as after a left snap.
     */
    fun setAdsorbLeftImageResource(@DrawableRes resId: Int) {
        adsorbLeftImageRes = resId
        if (mScrollLeft == 0 && adsorbLeftImageRes != 0) {
            floatingImageView.setImageResource(resId)
        }
    }

    fun isAdsorb() = isAdsorb

    companion object {
        /**
         * Places the view against the right display edge, 100px down, and sets hasScroll so later
         * parent relayouts keep this spot.
         */
        private fun snapToInitialPosition(button: ScrollFloatingButton) {
            val screenWidth = button.resources.displayMetrics.widthPixels
            button.mScrollLeft = screenWidth - button.width
            button.mScrollRight = screenWidth
            button.mScrollTop = 100
            button.mScrollBottom = button.height + 100
            button.hasScroll = true
            button.layout(
                button.mScrollLeft,
                button.mScrollTop,
                button.mScrollRight,
                button.mScrollBottom
            )
            button.updateImageByCurrentPosition()
        }

        private fun restoreLayoutIfScrolled(
            button: ScrollFloatingButton,
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // The non-zero checks skip reapplying bounds that were never set.
            if (button.hasScroll &&
                button.mScrollRight != 0 &&
                button.mScrollBottom != 0
            ) {
                button.layout(
                    button.mScrollLeft,
                    button.mScrollTop,
                    button.mScrollRight,
                    button.mScrollBottom
                )
            }
        }
    }

    /**
     * Reads the attributes, then inflates the child layout into this view and shows the right-side
     * image first, which matches the right-edge start of snapToInitialPosition.
     */
    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ScrollFloatingView, 0, 0)

        mScrollEnable = typedArray.getBoolean(R.styleable.ScrollFloatingView_scrollEnable, true)

        adsorbRightImageRes =
            typedArray.getResourceId(R.styleable.ScrollFloatingView_adsorbRightImage, 0)
        adsorbLeftImageRes =
            typedArray.getResourceId(R.styleable.ScrollFloatingView_adsorbLeftImage, 0)

        typedArray.recycle()
        // The !! throws during construction if the inflated layout has no ImageView with this id.
        floatingImageView =
            LayoutInflater.from(context).inflate(R.layout.view_scroll_floating_button, this, true)
                .findViewById<ImageView>(R.id.floatingImageView)!!
        if (adsorbRightImageRes != 0) {
            floatingImageView.setImageResource(adsorbRightImageRes)
        }
    }
}
