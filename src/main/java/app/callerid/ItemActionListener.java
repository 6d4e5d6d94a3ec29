/*
 * Contract through which drag-and-swipe handling reports item removal and reordering by position.
 */
package app.callerid;

public interface ItemActionListener {
        void removeItem(int position);

        void moveItem(int from, int to);
    }
