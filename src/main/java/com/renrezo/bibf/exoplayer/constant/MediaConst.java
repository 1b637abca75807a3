/*
 * Shared string constants: event-related key names plus the two video format names, "mp4" and
 * "m3u8".
 */
package com.renrezo.bibf.exoplayer.constant;

public class MediaConst {

    public static final String EVENT_VIEW_ID = "eventViewId";

    public static final String EVENT_VIDEO_PATH = "eventVideoPath";

    public static final String EVENT_ID = "eventId";

    public static final String EVENT_VIDEO_MP4 = "mp4";

    public static final String EVENT_VIDEO_M3U8 = "m3u8";

    public static final String EVENT_TITLE = "eventTitle";

}
