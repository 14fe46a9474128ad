/*
 * Draws a text view with one drawable on a chosen side, sized from XML attributes rather than from
 * the drawable itself, and can centre the text and drawable together. init reads the drawable, its
 * width and height (20dp each by default, through dip2px), the side and the gravity from the
 * styled attributes. onMeasure sets the drawable bounds to that size, and onDraw shifts the canvas
 * when centring, draws, then hands the drawable to setCompoundDrawables for the chosen side. Both
 * setters replace the drawable and call invalidate so the next onDraw picks it up.
 */
package net.renralix.app.commonlibs.utils.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import net.renralix.app.commonlibs.R

class ImageTextView : AppCompatTextView {
    private var mDrawable: Drawable? = null
    private var mScaleWidth = 0
    private var mScaleHeight = 0
    /**
     * Side for the drawable as matched in onDraw: 1 left, 2 top, 3 right, 4 bottom, with 1 as the
     * default; any other value sets no compound drawable.
     */
    private var mPosition = 0
    /**
     * Only the value 1 turns on the centring shift in onDraw; the default is 0.
     */
    private var gravity = 0
    private lateinit var context: Context

    constructor(context: Context) : super(context) {
        init(context, null)
        this.context = context
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
        this.context = context
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
        this.context = context
    }

    fun setDrawable(drawable: Drawable?) {
        mDrawable = drawable
        invalidate()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setDrawable(drawableRes: Int,context: Context) {
        mDrawable = context.getResources().getDrawable(drawableRes)
        invalidate()
    }

    fun init(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView)
        mDrawable = array.getDrawable(R.styleable.ImageTextView_drawable)
        // The pixel size is truncated, so 20dp on a density of 2.0 gives 40px.
        mScaleWidth = array.getDimensionPixelOffset(
            R.styleable.ImageTextView_drawableWidth,
            dip2px(context, 20f)
        )
        mScaleHeight = array.getDimensionPixelOffset(
            R.styleable.ImageTextView_drawableHeight,
            dip2px(context, 20f)
        )
        mPosition = array.getInt(R.styleable.ImageTextView_position, 1)
        gravity = array.getInt(R.styleable.ImageTextView_gravity, 0)
        array.recycle()
    }

    /**
     * When gravity is 1, the canvas is shifted so text, padding and drawable sit centred together.
     * Example: width 300, text 100, padding 10, drawable width 20 gives a shift of (300
     * - 130) / 2 = 85.
     */
    override fun onDraw(canvas: Canvas) {
        if (gravity == 1 && mDrawable != null) {
            val measureText: Float = getPaint().measureText(getText().toString())
            val paddin: Int = getCompoundDrawablePadding()
            // This uses mScaleWidth, the width the drawable is drawn at.
            val i: Float = measureText + paddin + mScaleWidth
            canvas.translate((getWidth() - i) / 2, 0f)
        }
        super.onDraw(canvas)
        when (mPosition) {
            1 -> setCompoundDrawables(mDrawable, null, null, null)
            2 -> setCompoundDrawables(null, mDrawable, null, null)
            3 -> setCompoundDrawables(null, null, mDrawable, null)
            4 -> setCompoundDrawables(null, null, null, mDrawable)
        }
    }

    /**
     * setCompoundDrawables draws a drawable at its current bounds, so the bounds are set to the
     * configured size after each measure.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (mDrawable != null) mDrawable!!.setBounds(0, 0, mScaleWidth, mScaleHeight)
    }

    companion object {
        /**
         * Rounds to the nearest pixel for positive values: 15dp at density 1.5 gives 22.5 + 0.5 =
         * 23.0, which becomes 23.
         */
        fun dip2px(context: Context, dpValue: Float): Int {
            val scale: Float = context.getResources().getDisplayMetrics().density
            return (dpValue * scale + 0.5f).toInt()
        }
    }
}
