// Stand-in for StickyDecoration (com.gavin.com.library.StickyDecoration): for a vertical list,
// draws a header with the group name (from the GroupListener) above the first item of each group
// and a divider between items of the same group; the header of the group at the top of the list
// stays pinned there until the next group's header pushes it up.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.gavin.com.library.listener.GroupListener;

public class StickyDecoration extends RecyclerView.ItemDecoration {

    private final GroupListener mGroupListener;
    private final int mGroupHeight;
    private final int mDivideHeight;
    private final int mTextSideMargin;
    private final Paint mGroupPaint = new Paint();
    private final Paint mDividePaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private StickyDecoration(Builder builder) {
        mGroupListener = builder.groupListener;
        mGroupHeight = builder.groupHeight;
        mDivideHeight = builder.divideHeight;
        mTextSideMargin = builder.textSideMargin;
        mGroupPaint.setColor(builder.groupBackground);
        mDividePaint.setColor(builder.divideColor);
        mTextPaint.setColor(builder.groupTextColor);
        mTextPaint.setTextSize(builder.groupTextSize);
    }

    private String groupName(int position) {
        return position < 0 ? null : mGroupListener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        String name = groupName(position);
        return name != null && (position == 0 || !TextUtils.equals(name, groupName(position - 1)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (groupName(position) == null) {
            outRect.set(0, 0, 0, 0);
        } else if (isFirstInGroup(position)) {
            outRect.set(0, mGroupHeight, 0, 0);
        } else {
            outRect.set(0, mDivideHeight, 0, 0);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String name = groupName(position);
            if (name == null) continue;
            int top = child.getTop();
            if (i == 0) {
                // Pinned header: sits at the top, pushed up by the end of its group.
                int bottom = Math.max(mGroupHeight, top);
                if (!TextUtils.equals(name, groupName(position + 1)) && child.getBottom() < bottom) {
                    bottom = child.getBottom();
                }
                drawGroup(c, name, left, right, bottom);
            } else if (isFirstInGroup(position)) {
                drawGroup(c, name, left, right, top);
            } else {
                c.drawRect(left, top - mDivideHeight, right, top, mDividePaint);
            }
        }
    }

    private void drawGroup(Canvas c, String name, int left, int right, int bottom) {
        c.drawRect(left, bottom - mGroupHeight, right, bottom, mGroupPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = bottom - mGroupHeight / 2f - (fm.ascent + fm.descent) / 2;
        c.drawText(name, left + mTextSideMargin, baseline, mTextPaint);
    }

    public static class Builder {
        private final GroupListener groupListener;
        private int groupBackground = 0xFF48BDFF;
        private int groupHeight = 120;
        private int divideColor = 0xFFCCCCCC;
        private int divideHeight = 0;
        private int groupTextColor = 0xFFFFFFFF;
        private int groupTextSize = 50;
        private int textSideMargin = 10;

        private Builder(GroupListener groupListener) {
            this.groupListener = groupListener;
        }

        public static Builder init(GroupListener groupListener) {
            return new Builder(groupListener);
        }

        public Builder setGroupBackground(int background) {
            this.groupBackground = background;
            return this;
        }

        public Builder setGroupHeight(int groupHeight) {
            this.groupHeight = groupHeight;
            return this;
        }

        public Builder setDivideColor(int divideColor) {
            this.divideColor = divideColor;
            return this;
        }

        public Builder setDivideHeight(int divideHeight) {
            this.divideHeight = divideHeight;
            return this;
        }

        public Builder setGroupTextColor(int color) {
            this.groupTextColor = color;
            return this;
        }

        public Builder setGroupTextSize(int textSize) {
            this.groupTextSize = textSize;
            return this;
        }

        public Builder setTextSideMargin(int textSideMargin) {
            this.textSideMargin = textSideMargin;
            return this;
        }

        public StickyDecoration build() {
            return new StickyDecoration(this);
        }
    }
}
