/*
 * Watches the touches that reach a RecyclerView without consuming them. Each event goes to a
 * GestureDetector whose listener claims only a single tap up. When that tap fires, the child under
 * the touch point is looked up and passed with its adapter position to the callback.
 * onInterceptTouchEvent always returns false, so the grid still scrolls and its cells still get
 * their own touches.
 */
package mirirex.l.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a single tap on a cell of a RecyclerView into onItemClick with that cell's view and adapter
 * position. A scroll, or a touch outside every cell, calls nothing.
 */
public class RecyclerViewOnClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final OnItemClickListener onItemClickListener;
    private final GestureDetector gestureDetector;

    public RecyclerViewOnClickListener(Context context, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true here is what makes gestureDetector.onTouchEvent return true on
                // the up of a tap. That happens only when the up lands within the touch slop of
                // the down and before a long press; a scroll leaves it false.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        // Every event goes to the detector, so that a move that leaves the cells still ends the tap.
        if (gestureDetector.onTouchEvent(e)) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                // getChildAdapterPosition can give NO_POSITION (-1) for a cell that is being
                // removed or is not yet laid out; the callback receives that value unchanged.
                onItemClickListener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
            }
        }
        return false;
    }

    /**
     * RecyclerView calls this only after interception is claimed, which never happens here, so it
     * stays empty.
     */
    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
