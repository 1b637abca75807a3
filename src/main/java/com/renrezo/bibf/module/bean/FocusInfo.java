/*
 * Models a focus topic as a tree. Modules hold channels and channels hold their first items, each
 * item being a book or an event. The exhibitors come as a bare id list and, apart from it, a list
 * of detail records, and the media form a flat list tagged by type. Every field is read-only here,
 * and an unset list reads null.
 */
package com.renrezo.bibf.module.bean;

import java.util.List;

/**
 * A focus topic: its modules (copyright or event channels), the exhibitors taking part
 * (sourceIds + sourceDetailList) and its media (viewList).
 */
public class FocusInfo {

    private String name;
    private String intro;
    /**
     * sourceIds and sourceDetailList are separate lists; nothing here ties their order or length
     * to each other.
     */
    private List<String> sourceIds;
    private List<ModelVoList> modelVoList;
    private List<SourceDetailList> sourceDetailList;
    private List<ViewList> viewList;

    public String getName() { return name; }
    public String getIntro() { return intro; }
    public List<String> getSourceIds() { return sourceIds; }
    public List<ModelVoList> getModelVoList() { return modelVoList; }
    public List<SourceDetailList> getSourceDetailList() { return sourceDetailList; }
    public List<ViewList> getViewList() { return viewList; }

    /** A module; type 1 holds copyright channels, 2 event channels. */
    public static class ModelVoList {
        private String modelId;
        private String name;
        /**
         * type tells which kind of item the channels below carry, 1 for books and 2 for events.
         */
        private int type;
        private List<ChannelVoList> channelVoList;

        public String getModelId() { return modelId; }
        public String getName() { return name; }
        public int getType() { return type; }
        public List<ChannelVoList> getChannelVoList() { return channelVoList; }

        /** A channel of a module with its first items. */
        public static class ChannelVoList {
            private String channelId;
            private String name;
            private List<DetailList> detailList;

            public String getChannelId() { return channelId; }
            public String getName() { return name; }
            public List<DetailList> getDetailList() { return detailList; }

            /** A book (contentId) or an event (eventId, liveType, mediaPath) of a channel. */
            public static class DetailList {
                /**
                 * Which of these fields are filled depends on the item's kind: a book item carries
                 * contentId, an event item eventId, liveType and mediaPath, so the other kind's
                 * fields read null.
                 */
                private String contentId;
                private String eventId;
                private String name;
                private String cover;
                private String mediaPath;
                /**
                 * liveType reads 0 on book items, since ints default to zero.
                 */
                private int liveType;

                public String getContentId() { return contentId; }
                public String getEventId() { return eventId; }
                public String getName() { return name; }
                public String getCover() { return cover; }
                public String getMediaPath() { return mediaPath; }
                public int getLiveType() { return liveType; }
            }
        }
    }

    /** An exhibitor taking part in the topic. */
    public static class SourceDetailList {
        private String sourceId;
        private String name;
        private String cover;
        private String country;
        private List<String> topSubject;

        public String getSourceId() { return sourceId; }
        public String getName() { return name; }
        public String getCover() { return cover; }
        public String getCountry() { return country; }
        public List<String> getTopSubject() { return topSubject; }
    }

    /** A medium of the topic; type 1 video, 2 image, 3 panorama. */
    public static class ViewList {
        private String viewId;
        private String name;
        /**
         * path is the medium itself and coverAddress its preview image, kept as separate strings.
         */
        private String path;
        private String coverAddress;
        /**
         * An unset type reads 0, which matches none of the kinds 1, 2 or 3.
         */
        private int type;

        public String getViewId() { return viewId; }
        public String getName() { return name; }
        public String getPath() { return path; }
        public String getCoverAddress() { return coverAddress; }
        public int getType() { return type; }
    }
}
