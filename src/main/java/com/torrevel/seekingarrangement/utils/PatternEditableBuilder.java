package com.torrevel.seekingarrangement.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Colours the parts of a TextView's text that match regular expressions and makes them
 * clickable: new PatternEditableBuilder().addPattern(pattern, color, listener).into(textView).
 */
public class PatternEditableBuilder {

    /** Called with the matched text when a span is tapped. */
    public interface SpannableClickedListener {
        void onSpanClicked(String text);
    }

    private static class SpannablePatternItem {
        final Pattern pattern;
        final int textColor;
        final SpannableClickedListener listener;

        SpannablePatternItem(Pattern pattern, int textColor, SpannableClickedListener listener) {
            this.pattern = pattern;
            this.textColor = textColor;
            this.listener = listener;
        }
    }

    private final ArrayList<SpannablePatternItem> patterns = new ArrayList<>();

    public PatternEditableBuilder addPattern(Pattern pattern, int textColor, SpannableClickedListener listener) {
        patterns.add(new SpannablePatternItem(pattern, textColor, listener));
        return this;
    }

    public PatternEditableBuilder addPattern(Pattern pattern, int textColor) {
        return addPattern(pattern, textColor, null);
    }

    /** Applies the patterns to the view's text. */
    public void into(TextView textView) {
        apply(textView, false);
    }

    /** Applies the patterns and sets the matches in bold. */
    public void intoBold(TextView textView) {
        apply(textView, true);
    }

    private void apply(TextView textView, boolean bold) {
        if (textView == null) {
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder(textView.getText());
        boolean clickable = false;
        for (SpannablePatternItem item : patterns) {
            Matcher m = item.pattern.matcher(text);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                if (start == end) {
                    continue;
                }
                final String matched = text.subSequence(start, end).toString();
                if (item.listener != null) {
                    clickable = true;
                    final SpannablePatternItem spanItem = item;
                    text.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            spanItem.listener.onSpanClicked(matched);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(spanItem.textColor);
                            ds.setUnderlineText(false);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    text.setSpan(new ForegroundColorSpan(item.textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (bold) {
                    text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        textView.setText(text);
        if (clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
