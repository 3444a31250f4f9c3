/*
 * Builds an InputFilter for phone fields that keeps only ASCII digits and caps the whole text at
 * 11 characters.
 */
package com.lorretra.xysdk.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 手机号输入：只接受数字，最多 11 位
 */
public class TelInputFilters {
    private static final int MAX_LENGTH = 11;

    public static InputFilter getTelFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder digits = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (c >= '0' && c <= '9') {
                        digits.append(c);
                    }
                }
                // Room left once the replaced range is taken out: with 9 characters and "123"
                // inserted without replacing anything, room is 2, so "123" becomes "12".
                int room = MAX_LENGTH - (dest.length() - (dend - dstart));
                if (room <= 0) {
                    return "";
                }
                if (digits.length() > room) {
                    digits.setLength(room);
                }
                // Null accepts the source as typed, keeping its spans; a new string replaces it
                // whenever any character was dropped or cut.
                return digits.length() == end - start ? null : digits.toString();
            }
        };
    }
}
