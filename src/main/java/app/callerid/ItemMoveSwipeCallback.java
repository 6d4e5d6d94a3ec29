/*
 * Turns touch gestures on a RecyclerView into list edits: vertical long-press drags become
 * moveItem calls and horizontal swipes become removeItem calls on the adapter. ItemTouchHelper
 * calls these methods. The positions passed on are adapter positions, read from the view holders
 * at the moment of each gesture.
 */
package app.callerid;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.calldorado.android.ui.debugDialogItems.waterfall.RecyclerListAdapter;

public final class ItemMoveSwipeCallback extends ItemTouchHelper.Callback {
        private final ItemActionListener listener;

        /**
         * The assignment compiles only because RecyclerListAdapter implements ItemActionListener.
         * The callback keeps it only under that type, so it uses nothing beyond removeItem and
         * moveItem.
         */
        public ItemMoveSwipeCallback(RecyclerListAdapter adapter) {
            this.listener = adapter;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // Returning true reports the move as accepted, after the listener has already been
            // told both positions.
            listener.moveItem(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }


        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // The direction is ignored, so swiping toward start or toward end removes the item
            // alike.
            listener.removeItem(viewHolder.getAdapterPosition());
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return true;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }
    }
