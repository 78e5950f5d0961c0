/*
 * Draws a filled strip mDividerHeight pixels thick after every child: getItemOffsets reserves that
 * space below each item in a vertical list or to its right in a horizontal one, and onDraw, which
 * runs before the items draw, paints the strip into it across the list's padded width or height.
 * Both methods test only for LinearLayoutManager.VERTICAL, so any other orientation value is drawn
 * as horizontal.
 */
package com.priratia.travel.trip.stickycalendar.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Plain colour separator after each list item, for a vertical or horizontal LinearLayoutManager.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private int mOrientation;
    private int mDividerHeight;     //分割线高度(px)
    private Paint mPaint;

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        // setColor takes an ARGB colour int, not a resource id.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Space goes only under each item, the last one included; a height of 2 adds 2 px
            // below every row.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    // 竖直列表: 每项下方画横线
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Follows the bottom margin and translationY so the strip moves with an animating
            // item; bottom 100, margin 4, translation 0 put it from 104 to 104 plus the height.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            canvas.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }

    // 水平列表: 每项右侧画竖线
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
            canvas.drawRect(left, top, left + mDividerHeight, bottom, mPaint);
        }
    }
}
