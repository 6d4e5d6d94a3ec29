/*
 * Wraps one string and reports whether it contains a given substring.
 */
package app.callerid;

public final class TextMatcher {
    private String text = "";

    public TextMatcher(String text) {
        this.text = text;
    }

    public boolean containsText(String part) {
        return this.text.contains(part);
    }
}
