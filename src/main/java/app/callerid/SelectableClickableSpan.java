/*
 * Clickable text span whose color switches between a normal and a selected color, while subclasses
 * provide the click action. setSelected takes effect only the next time the text is drawn. Because
 * the parent styling runs first, the link underline is kept and only its color is replaced.
 */
package app.callerid;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class SelectableClickableSpan extends ClickableSpan {

    private boolean selected;

    private int normalColor;

    private int selectedColor;

    private Context context;

    public SelectableClickableSpan(Context context, int normalColor, int selectedColor) {
        super();

        this.context = context;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(selected ? selectedColor : normalColor);
    }
}
