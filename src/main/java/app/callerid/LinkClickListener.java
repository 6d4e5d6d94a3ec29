package app.callerid;

/** Told when the link that ClickableSpanBuilder made of a word is clicked. */
public interface LinkClickListener {
    void onLinkClick();
}
