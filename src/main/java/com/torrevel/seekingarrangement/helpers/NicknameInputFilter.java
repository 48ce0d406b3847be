/*
 * Limits input to ASCII letters and whitespace by checking each incoming chunk of text before it
 * is inserted.
 */
package com.torrevel.seekingarrangement.helpers;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public class NicknameInputFilter implements InputFilter {

    private Pattern pattern = Pattern.compile("[a-zA-Z\\s]*");

    @Override
    public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
        // One bad character rejects the whole chunk by returning an empty string. Null accepts the
        // chunk unchanged, and an empty chunk always matches.
        if (!pattern.matcher(charSequence).matches()) {               // if pattern doesn't match
            return "";
        }
        return null;
    }

}
