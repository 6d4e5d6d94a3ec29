package app.callerid;

import android.widget.TextView;

/** A text row of the overlay and its kind (8 is the name; 10 ends the rows that take the text colours). */
public class LayoutItem {

    private final int type;
    private final TextView textView;

    public LayoutItem(int type, TextView textView) {
        this.type = type;
        this.textView = textView;
    }

    public int getType() {
        return type;
    }

    public TextView getTextView() {
        return textView;
    }
}
