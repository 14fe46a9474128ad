// Stand-in for com.gyso.treeview (not served by any registry here): a small working replacement written from the app's calls.
package com.gyso.treeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.gyso.treeview.adapter.DrawInfo;
import com.gyso.treeview.adapter.TreeViewAdapter;
import com.gyso.treeview.adapter.TreeViewHolder;
import com.gyso.treeview.layout.RightTreeLayoutManager;
import com.gyso.treeview.layout.TreeLayoutManager;
import com.gyso.treeview.line.BaseLine;
import com.gyso.treeview.line.SmoothLine;
import com.gyso.treeview.model.NodeModel;
import com.gyso.treeview.model.TreeModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shows the adapter's tree model: one child view per node (created and bound by the adapter),
 * placed by the tree layout manager, with a line from each parent to each child drawn under the
 * node views. When the tree is larger than the view it can be dragged to pan; taps still reach
 * the node views.
 */
public class GysoTreeView extends ViewGroup {
    private TreeViewAdapter<?> adapter;
    private TreeLayoutManager layoutManager;
    private TreeViewEditor editor;

    private final Map<NodeModel<?>, TreeViewHolder<?>> holders = new LinkedHashMap<>();
    private final Map<NodeModel<?>, Rect> boxes = new HashMap<>();
    private NodeModel<?> root;
    private int contentWidth;
    private int contentHeight;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();
    private final Rect fromRect = new Rect();
    private final Rect toRect = new Rect();

    private final int touchSlop;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public GysoTreeView(Context context) {
        this(context, null);
    }

    public GysoTreeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GysoTreeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        setClipChildren(true);
    }

    public void setAdapter(TreeViewAdapter<?> adapter) {
        if (this.adapter == adapter) return;
        if (this.adapter != null) this.adapter.setDataSetObserver(null);
        this.adapter = adapter;
        if (adapter != null) adapter.setDataSetObserver(this::rebuild);
        rebuild();
    }

    public TreeViewAdapter<?> getAdapter() {
        return adapter;
    }

    public void setTreeLayoutManager(TreeLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
        invalidate();
    }

    public TreeLayoutManager getTreeLayoutManager() {
        return layoutManager;
    }

    public TreeViewEditor getEditor() {
        if (editor == null) editor = new TreeViewEditor(this);
        return editor;
    }

    /** Drops every node view and asks the adapter for new ones. */
    private void rebuild() {
        removeAllViews();
        holders.clear();
        boxes.clear();
        root = null;
        if (adapter != null && adapter.getTreeModel() != null) {
            createHolders(adapter);
        }
        scrollTo(0, 0);
        requestLayout();
        invalidate();
    }

    private <T> void createHolders(TreeViewAdapter<T> a) {
        TreeModel<T> model = a.getTreeModel();
        root = model.getRootNode();
        for (NodeModel<T> node : model.getAllNodes()) {
            TreeViewHolder<T> holder = a.onCreateViewHolder(this, node);
            if (holder == null) throw new IllegalStateException("onCreateViewHolder returned null for " + node);
            a.onBindViewHolder(holder);
            View v = holder.getView();
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            addView(v);
            holders.put(node, holder);
        }
    }

    private TreeLayoutManager layoutManager() {
        if (layoutManager == null) {
            layoutManager = new RightTreeLayoutManager(getContext(), 50, 20, new SmoothLine(Color.GRAY, 2));
        }
        return layoutManager;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boxes.clear();
        contentWidth = 0;
        contentHeight = 0;
        if (root != null) {
            int padH = getPaddingLeft() + getPaddingRight();
            int padV = getPaddingTop() + getPaddingBottom();
            for (NodeModel<?> node : ((TreeModel<?>) adapter.getTreeModel()).getAllNodes()) {
                TreeViewHolder<?> holder = holders.get(node);
                Rect box = new Rect();
                if (holder != null && holder.getView().getVisibility() != GONE) {
                    View v = holder.getView();
                    MarginLayoutParams lp = (MarginLayoutParams) v.getLayoutParams();
                    v.measure(childSpec(widthMeasureSpec, padH + lp.leftMargin + lp.rightMargin, lp.width),
                            childSpec(heightMeasureSpec, padV + lp.topMargin + lp.bottomMargin, lp.height));
                    box.set(0, 0, v.getMeasuredWidth() + lp.leftMargin + lp.rightMargin,
                            v.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                }
                boxes.put(node, box);
            }
            layoutManager().performLayout(root, boxes);
            for (Rect b : boxes.values()) {
                contentWidth = Math.max(contentWidth, b.right);
                contentHeight = Math.max(contentHeight, b.bottom);
            }
        }
        int w = resolveSize(Math.max(contentWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec);
        int h = resolveSize(Math.max(contentHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    /** Exact sizes stay exact; wrap/match content may use up to the space this view has. */
    private static int childSpec(int parentSpec, int used, int childDimension) {
        if (childDimension >= 0) return MeasureSpec.makeMeasureSpec(childDimension, MeasureSpec.EXACTLY);
        int mode = MeasureSpec.getMode(parentSpec);
        int size = Math.max(0, MeasureSpec.getSize(parentSpec) - used);
        return mode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int availH = getHeight() - getPaddingTop() - getPaddingBottom();
        int originX = getPaddingLeft();
        int originY = getPaddingTop() + Math.max(0, (availH - contentHeight) / 2);
        for (Map.Entry<NodeModel<?>, TreeViewHolder<?>> e : holders.entrySet()) {
            View v = e.getValue().getView();
            Rect box = boxes.get(e.getKey());
            if (v.getVisibility() == GONE || box == null) continue;
            MarginLayoutParams lp = (MarginLayoutParams) v.getLayoutParams();
            int left = originX + box.left + lp.leftMargin;
            int top = originY + box.top + lp.topMargin;
            v.layout(left, top, left + v.getMeasuredWidth(), top + v.getMeasuredHeight());
        }
        scrollTo(getScrollX(), getScrollY());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (adapter != null && !holders.isEmpty()) drawLines(canvas, adapter);
        super.dispatchDraw(canvas);
    }

    private <T> void drawLines(Canvas canvas, TreeViewAdapter<T> a) {
        TreeLayoutManager lm = layoutManager();
        for (Map.Entry<NodeModel<?>, TreeViewHolder<?>> e : holders.entrySet()) {
            NodeModel<?> parent = e.getKey().getParentNode();
            TreeViewHolder<?> from = parent == null ? null : holders.get(parent);
            TreeViewHolder<?> to = e.getValue();
            if (from == null || from.getView().getVisibility() == GONE || to.getView().getVisibility() == GONE) continue;
            bounds(from.getView(), fromRect);
            bounds(to.getView(), toRect);
            PointF start = new PointF();
            PointF end = new PointF();
            lm.connectionPoints(fromRect, toRect, start, end);
            DrawInfo info = new DrawInfo(canvas, linePaint, linePath, from, to, start, end);
            BaseLine line = a.onDrawLine(info);
            if (line == null) line = lm.getBaseline();
            if (line != null) line.draw(info);
        }
    }

    private static void bounds(View v, Rect out) {
        out.set(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    // ---- panning ----

    private int maxScrollX() {
        return Math.max(0, contentWidth + getPaddingLeft() + getPaddingRight() - getWidth());
    }

    private int maxScrollY() {
        return Math.max(0, contentHeight + getPaddingTop() + getPaddingBottom() - getHeight());
    }

    private boolean canPan() {
        return maxScrollX() > 0 || maxScrollY() > 0;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(Math.max(0, Math.min(x, maxScrollX())), Math.max(0, Math.min(y, maxScrollY())));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPan() && pastSlop(ev)) startDrag(ev);
                return dragging;
            default:
                dragging = false;
                return false;
        }
    }

    /**
     * Only a one-finger drag moves the tree in this stub, and only while it is larger than the
     * view; the GysoTreeView library also lets the user pinch to zoom the tree, which this stub
     * does not do.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                return canPan();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPan() && pastSlop(ev)) startDrag(ev);
                if (dragging) {
                    scrollBy(Math.round(lastX - ev.getX()), Math.round(lastY - ev.getY()));
                    lastX = ev.getX();
                    lastY = ev.getY();
                }
                return true;
            default:
                dragging = false;
                return true;
        }
    }

    private boolean pastSlop(MotionEvent ev) {
        return Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop;
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        lastX = ev.getX();
        lastY = ev.getY();
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
    }

    // ---- layout params: margins of node views are honoured ----

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
