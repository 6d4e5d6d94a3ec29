/*
 * Marks every match of a regular expression in a text with a clickable span. The span is colored
 * with the theme link color, or black when no listener is given. A click reaches the listener only
 * if it also implements LinkClickListener, and LinkState decides whether the span draws
 * underlined. The returned builder holds the original text with one span per match.
 */
package app.callerid;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.view.View;

import com.calldorado.android.XMLAttributes;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Creates a SpannableStringBuilder that contains any number of SelectableClickableSpan items.
 * It is used to make specific parts of a text clickable.
 */
public class ClickableSpanBuilder
{

    public enum LinkState
    {
        Enabled, Disabled
    }

    private static final String TAG = "RQ";
    private Context context;

    public ClickableSpanBuilder(Context context)
    {
        this.context = context;
    }

    public SpannableStringBuilder applyClickableSpans(final SettingsLinkListener listener, String text, String regex, final LinkState state)
    {
        // The pattern is compiled on each call; an invalid regex throws PatternSyntaxException to
        // the caller.
        Pattern pattern = Pattern.compile(regex);
        final SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(text);
        final Matcher matcher = pattern.matcher(text);

        // Matches are found left to right without overlapping. For example, the regex "\\d+" on
        // "a12b3" gives spans over "12" and "3".
        while(matcher.find())
        {
            final int start = matcher.start();
            final int end = matcher.end();
            final CharSequence clickedText = text.subSequence(start, end);
            int normalPropColor = XMLAttributes.getInstance(context).getLinkColor();
            int selectedPropColor = XMLAttributes.getInstance(context).getLinkColor();
            // Without a listener the match is still wrapped in a span, but it is drawn black so it
            // does not look like a link.
            if (listener == null)
            {
                normalPropColor = Color.BLACK;
                selectedPropColor = Color.BLACK;
            }
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a match outside the
            // span.
            spannableBuilder.setSpan(
                    new SelectableClickableSpan(context, normalPropColor, selectedPropColor)
                    {
                        @Override
                        public void onClick (View widget)
                        {
                            // On click the listener is cast to LinkClickListener. It must also
                            // implement that interface, and it must be non-null for clicks to
                            // work; otherwise the click is ignored.
                            DebugLog.debug(TAG, String.format("Clicked", clickedText));
                            if (listener instanceof LinkClickListener)
                            {
                                ((LinkClickListener) listener).onLinkClick();
                            }
                        }

                        @Override
                        public void updateDrawState (TextPaint tp)
                        {
                            // Runs the parent's drawing setup first, so the underline choice below
                            // is the one that holds.
                            super.updateDrawState(tp);
                            if (state == LinkState.Disabled)
                            {
                                tp.setUnderlineText(false);
                            }
                            else
                            {
                                tp.setUnderlineText(true);
                            }

                        }
                    },
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }



        return spannableBuilder;
    }
}
