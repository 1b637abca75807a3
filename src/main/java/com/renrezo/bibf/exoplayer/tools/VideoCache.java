/*
 * Lazily creates one process-wide SimpleCache in an ExoCache folder under getMediaCacheFile,
 * evicting least recently used data beyond 512 MiB (512 * 1024 * 1024 bytes).
 */
package com.renrezo.bibf.exoplayer.tools;

import android.content.Context;
import android.os.Environment;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

public class VideoCache {
    private static SimpleCache sDownloadCache;

    public static SimpleCache getInstance(Context context) {
        if (sDownloadCache == null) {
            sDownloadCache = new SimpleCache(new File(getMediaCacheFile(context).getAbsolutePath(), "ExoCache"),
                    new LeastRecentlyUsedCacheEvictor(512 * 1024 * 1024));
        }
        return sDownloadCache;
    }

    /**
     * Uses app-specific external storage when it is mounted and available, otherwise internal
     * files; the result is, for example, <external files>/exoPlayer/exoPlayer, created if absent.
     */
    public static File getMediaCacheFile(Context context) {
        String path;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File externalFilesDir = context.getExternalFilesDir("exoPlayer");
            if (externalFilesDir == null) {
                externalFilesDir = context.getFilesDir();
            }
            path = externalFilesDir.getAbsolutePath();
        } else {
            path = context.getFilesDir().getAbsolutePath();
        }
        File exoPlayer = new File(path, "exoPlayer");
        if (!exoPlayer.exists()) {
            exoPlayer.mkdirs();
        }
        return exoPlayer;
    }
}
