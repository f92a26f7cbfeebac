/*
 * Lays a row out as content that fills the row's width, with an optional menu child parked just
 * past its right edge. It reveals the menu by scrolling the row's own content horizontally rather
 * than moving the children. The nested listener, attached to a RecyclerView, records which row
 * each down lands on and closes any other open row. It claims a mostly horizontal move past the
 * touch slop as a drag, and on release snaps the dragged row fully open or shut.
 */
package com.sytelor.business.weight.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row whose first child is the content and whose second child is a menu (e.g. delete) that
 * a swipe to the left reveals.
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Child 0 must exist. It is measured with the parent's specs, then measured again exactly at
     * the chosen width and its own height, so it fills the row: with a 1080 px EXACTLY or AT_MOST
     * width and content wanting 600, the content becomes 1080 wide. The menu gets an unbounded
     * width, so it keeps its natural width, and the content's exact height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? content.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = content.getMeasuredHeight();
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            measureChild(menu, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    /**
     * The content covers the row from x 0. The menu starts at the content's right edge, out of
     * view until scrollX grows toward the menu width.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            menu.layout(content.getMeasuredWidth(), 0,
                    content.getMeasuredWidth() + menu.getMeasuredWidth(), menu.getMeasuredHeight());
        }
    }

    /**
     * Zero when there is no menu child, which makes moveTo pin the row shut.
     */
    private int getMenuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    /**
     * Clamps x to 0..menu width: with a 200 px menu, 250 scrolls to 200 and -30 scrolls to 0.
     */
    private void moveTo(int x) {
        scrollTo(Math.max(0, Math.min(getMenuWidth(), x)), 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A row taken off the list (e.g. deleted) comes back closed when it is reused.
        close();
    }

    /**
     * Lets the rows of a RecyclerView be swiped open; one row is open at a time.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final int touchSlop;
        /**
         * The row under the current gesture's down, or null when the down hit no SwipeItemLayout
         * row. It is reset on every down.
         */
        private SwipeItemLayout touchedItem;
        /**
         * The row left open by the last release; it is the only row a later down will close.
         */
        private SwipeItemLayout openItem;
        private float downX;
        private float downY;
        /**
         * The touched row's scroll at the down, so dragging an already open row continues from its
         * open position instead of from 0.
         */
        private int startScroll;
        /**
         * Set only once a move is claimed; until then onTouchEvent ignores everything.
         */
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // findChildViewUnder returns a direct child of the list, so a row can be
                    // swiped only when its item view is itself a SwipeItemLayout.
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    touchedItem = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    dragging = false;
                    downX = e.getX();
                    downY = e.getY();
                    // A down outside the open row closes it and claims the gesture, so that tap
                    // only closes the row. The following events reach onTouchEvent, which ignores
                    // them because dragging is false.
                    if (openItem != null && openItem != touchedItem) {
                        openItem.close();
                        openItem = null;
                        return true;
                    }
                    startScroll = touchedItem == null ? 0 : touchedItem.getScrollX();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    // Claims the move when it is past the slop and wider than tall: with slop 16,
                    // dx -40 and dy 10 start a drag, while dx 12 or dx 30 with dy 50 do not.
                    if (touchedItem != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                        dragging = true;
                        // Asks the views above the list not to intercept the rest of this gesture.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (!dragging || touchedItem == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving the finger left raises the scroll: from startScroll 0, a down at x
                    // 500 and a finger now at 380 give 120, which moveTo then clamps.
                    touchedItem.moveTo(startScroll + (int) (downX - e.getX()));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Snaps open only past half the menu: with a 200 px menu, a scroll of 120
                    // opens it (240 > 200) and a scroll of 100 closes it (200 is not > 200).
                    if (touchedItem.getScrollX() * 2 > touchedItem.getMenuWidth()) {
                        touchedItem.moveTo(touchedItem.getMenuWidth());
                        openItem = touchedItem;
                    } else {
                        touchedItem.close();
                        openItem = null;
                    }
                    dragging = false;
                    break;
                default:
                    break;
            }
        }

        /**
         * Nothing to reset here; dragging is cleared on the next down anyway.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
