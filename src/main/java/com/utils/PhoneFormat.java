package com.utils;

import android.widget.EditText;

/**
 * Formats a phone number in "3 4 4" groups, e.g. "138 0013 8000".
 */
public final class PhoneFormat {

    private PhoneFormat() {
    }

    /** Rewrites the field in 3-4-4 grouping when {@code text} is not so already, keeping the cursor after the same digit. */
    public static void onTextChanged344(EditText editText, String text) {
        String digits = text.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        String formatted = sb.toString();
        if (formatted.equals(text)) {
            return;
        }
        int cursor = Math.max(0, Math.min(editText.getSelectionStart(), text.length()));
        int before = text.substring(0, cursor).replace(" ", "").length();
        int pos = 0;
        for (int n = 0; pos < formatted.length() && n < before; pos++) {
            if (formatted.charAt(pos) != ' ') {
                n++;
            }
        }
        editText.setText(formatted);
        editText.setSelection(pos);
    }

    /** The field's text without the grouping spaces. */
    public static String getPhoneNumber(EditText editText) {
        return editText.getText().toString().replace(" ", "");
    }
}
