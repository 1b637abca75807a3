package com.renrezo.bibf.module.bean;

/**
 * A content channel (tab). The business cloud shows channelName, the exhibition cloud shows name
 * and picks its page by channelId ("1002" panorama, "1003" VR, "1004" reading).
 */
public class Channel {

    private String channelId;
    private String channelName;
    private String name;

    public String getChannelId() { return channelId; }
    public String getChannelName() { return channelName; }
    public String getName() { return name; }
}
