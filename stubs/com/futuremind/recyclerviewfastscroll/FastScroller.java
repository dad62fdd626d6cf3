package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Replacement for the FastScroller library (com.futuremind.recyclerviewfastscroll, served by no
 * registry here): a bar beside a RecyclerView. Its handle follows the list; dragging along the bar
 * scrolls the list to the same share of its rows and shows the row's section title (from a
 * SectionTitleProvider adapter) in a bubble beside the handle.
 */
public class FastScroller extends FrameLayout {
    public RecyclerView recyclerView;
    public final View handle;
    public final TextView bubble;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        handle = new View(context);
        handle.setBackgroundColor(Color.GRAY);
        addView(handle, new LayoutParams((int) (6 * dp), (int) (48 * dp), Gravity.END));
        bubble = new TextView(context);
        bubble.setBackgroundColor(Color.DKGRAY);
        bubble.setTextColor(Color.WHITE);
        bubble.setTextSize(24);
        bubble.setGravity(Gravity.CENTER);
        bubble.setVisibility(INVISIBLE);
        LayoutParams bubbleParams = new LayoutParams((int) (56 * dp), (int) (56 * dp), Gravity.END);
        bubbleParams.rightMargin = (int) (16 * dp);
        addView(bubble, bubbleParams);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                int range = view.computeVerticalScrollRange() - view.computeVerticalScrollExtent();
                if (range > 0 && !bubble.isShown()) {
                    moveHandle((float) view.computeVerticalScrollOffset() / range);
                }
            }
        });
    }

    public void moveHandle(float share) {
        float y = share * (getHeight() - handle.getHeight());
        handle.setY(y);
        bubble.setY(Math.max(0, y + handle.getHeight() - bubble.getHeight()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0 || getHeight() == 0) {
            return false;
        }
        // only a touch on the bar itself (the handle's strip) scrolls; the rest reaches the list
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getX() < getWidth() - 32 * getResources().getDisplayMetrics().density) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            bubble.setVisibility(INVISIBLE);
            return true;
        }
        float share = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
        int position = Math.min(adapter.getItemCount() - 1, (int) (share * adapter.getItemCount()));
        recyclerView.scrollToPosition(position);
        moveHandle(share);
        if (adapter instanceof SectionTitleProvider) {
            bubble.setText(((SectionTitleProvider) adapter).getSectionTitle(position));
            bubble.setVisibility(VISIBLE);
        }
        return true;
    }
}
