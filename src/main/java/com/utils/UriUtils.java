package com.utils;

import android.net.Uri;

import java.io.File;

public final class UriUtils {

    private UriUtils() {
    }

    /** A file:// Uri, for use inside the app (e.g. ImageView.setImageURI). */
    public static Uri file2Uri(File file) {
        return file == null ? null : Uri.fromFile(file);
    }
}
