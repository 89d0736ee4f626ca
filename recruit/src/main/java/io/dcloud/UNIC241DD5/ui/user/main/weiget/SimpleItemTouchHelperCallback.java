/*
 * Connects RecyclerView's ItemTouchHelper to an EasyAdapter.ItemTouchHelperAdapter listener.
 * Vertical drags become onItemMove calls with the source and target adapter positions. Left swipes
 * become onItemDissmiss calls. While a swipe is in progress, the item is not translated. Instead,
 * its itemView content is scrolled left to reveal the second child, up to that child's layout
 * width. clearView scrolls the content back to zero when the gesture ends.
 */
package io.dcloud.UNIC241DD5.ui.user.main.weiget;

import android.graphics.Canvas;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    EasyAdapter.ItemTouchHelperAdapter listener;

    public SimpleItemTouchHelperCallback(EasyAdapter.ItemTouchHelperAdapter listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Items can be dragged up and down, and can be swiped only to the left.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT);
    }



    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder viewHolder1) {
        listener.onItemMove(viewHolder.getAbsoluteAdapterPosition(),viewHolder1.getAbsoluteAdapterPosition());
        // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking further
        // moves from the new position.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        listener.onItemDissmiss(viewHolder.getAbsoluteAdapterPosition());
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The swipe effect is a scroll rather than a translation, so it has to be undone here, or
        // a recycled view would reappear still shifted.
        viewHolder.itemView.scrollTo(0, 0);
    }



    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // While swiping, reveal the item's second child up to its width, then hold it there
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // dX is negative for a left swipe, so -dX scrolls the content left. For example, with
            // a 200px second child and dX = -150, this calls scrollTo(150, 0).
            if (Math.abs(dX) <= getSlideLimitation(viewHolder)) {
                viewHolder.itemView.scrollTo(-(int) dX, 0);
            } else if (Math.abs(dX) <= recyclerView.getWidth() / 2) {
                // Past the child's width but within half the list width, the content is pinned at
                // the full reveal. Beyond half, no scroll call is made, and the last offset stays.
                viewHolder.itemView.scrollTo(getSlideLimitation(viewHolder), 0);
            }
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    public int getSlideLimitation(RecyclerView.ViewHolder holder) {
        ViewGroup viewGroup = (ViewGroup) holder.itemView;
        // This reads the declared layout width of the item's second child, so each item must be a
        // ViewGroup with a fixed pixel width there. MATCH_PARENT and WRAP_CONTENT are negative
        // constants.
        return viewGroup.
                getChildAt(1)
                .getLayoutParams().width;
    }

}
