package com.renrezo.bibf.tools;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.renrezo.core.componets.LocaleHelper;

/**
 * Text helpers for lists: keyword highlighting and short view counts.
 */
public final class RichTextUtil {

    /** The red the search screens use for the keyword (#F4333C). */
    private static final int KEYWORD_COLOR = 0xFFF4333C;

    private RichTextUtil() {
    }

    /**
     * The text with every occurrence of keyword (ignoring case) in the keyword colour. A null or
     * empty keyword gives the text unchanged.
     */
    public static CharSequence getColorString(String text, String keyword) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        int length = keyword.length();
        for (int i = 0; i + length <= text.length(); ) {
            if (text.regionMatches(true, i, keyword, 0, length)) {
                spannable.setSpan(new ForegroundColorSpan(KEYWORD_COLOR), i, i + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                i += length;
            } else {
                i++;
            }
        }
        return spannable;
    }

    /**
     * A view count shortened for the current language, one decimal at most and rounded down:
     * English 999, 1.2K, 3.4M; Chinese 9999, 1.2万, 3.4亿.
     */
    public static String getViewNumberByLocale(long count) {
        if (LocaleHelper.isEn()) {
            return count < 1000 ? String.valueOf(count)
                    : count < 1000000 ? shorten(count, 1000, "K") : shorten(count, 1000000, "M");
        }
        return count < 10000 ? String.valueOf(count)
                : count < 100000000 ? shorten(count, 10000, "万") : shorten(count, 100000000, "亿");
    }

    private static String shorten(long count, long unit, String suffix) {
        long tenths = count * 10 / unit;
        return (tenths % 10 == 0 ? String.valueOf(tenths / 10) : tenths / 10 + "." + tenths % 10) + suffix;
    }
}
