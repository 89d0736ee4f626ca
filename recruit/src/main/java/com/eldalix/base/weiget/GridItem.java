/*
 * Item decoration that gives every item the same offsets: half the horizontal space on each side,
 * plus fixed top and bottom gaps. All values are given in dp and converted to pixels once in the
 * constructor.
 */
package com.eldalix.base.weiget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项间距（dp）：space 为左右间距，top / bottom 为上下间距
 */
public class GridItem extends RecyclerView.ItemDecoration {

    private final int half;
    private final int top;
    private final int bottom;

    public GridItem(Context context, float space) {
        // With a single value, top and bottom each get half of it, so 10 gives 5 above and 5
        // below.
        this(context, space, space / 2, space / 2);
    }

    public GridItem(Context context, int space, int top, int bottom) {
        this(context, (float) space, (float) top, (float) bottom);
    }

    private GridItem(Context context, float space, float top, float bottom) {
        float density = context.getResources().getDisplayMetrics().density;
        // Each side gets half, so two neighbours together leave the full space between them while
        // the outer edges get only half. Truncation applies: 15dp at density 2.75 is 41.25px, and
        // half of that becomes 20.
        this.half = (int) (space * density / 2);
        this.top = (int) (top * density);
        this.bottom = (int) (bottom * density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(half, top, half, bottom);
    }
}
