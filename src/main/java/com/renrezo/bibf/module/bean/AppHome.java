/*
 * Data holder for a payload made of an entrance block, one featured live item, activity and
 * exhibitor item lists, and a banner list. MainItemData is the item type shared by these blocks.
 * It can be written to a Parcel, derives a display status from its eventLive code, its times and
 * the current clock, and forward starts either the live player or the on-demand player with the
 * item's id, title and video path.
 */
package com.renrezo.bibf.module.bean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.renrezo.bibf.constant.LiveStatus;
import com.renrezo.bibf.exoplayer.activity.MediaLiveActivity;
import com.renrezo.bibf.exoplayer.activity.MediaNormalActivity;
import com.renrezo.bibf.tools.PublicUtils;
import com.tencent.tim.utils.TUIConst;

public class AppHome {

    public Entrance entrance;
    public Living living;
    public LiveRoom liveRoom;
    public NewBeanList<Panorama> banner;

    public static class Entrance {
        public String title;
        public String entranceName;
        public String exhibitionTime;

        public int status;
        public String message;
    }

    public static class Living {
        public String name;
        public MainItemData data;
    }

    public static class LiveRoom {
        public NewBeanList<MainItemData> activity;
        public NewBeanList<MainItemData> exhibitor;
    }

    /**
     * Implements Parcelable so the item can be put into Intents and Bundles. The constructor and
     * writeToParcel must keep the same field order.
     */
    public static class MainItemData implements Parcelable {
        public String eventId;
        public String sourceId;
        public String eventTitle;
        public String eventCover;
        public String countryName;
        public String provinceName;
        public int eventLive;
        public String liveUrl;
        public long beginTime;
        public long endTime;
        public int liveStatus;
        public String logoUrl;
        public String exhibitorName;
        public String exhibitorLogoUrl;

        public static final int LIVE_STATUS_NO_LIVING = 0;
        public static final int LIVE_STATUS_LIVING = 1;

        public MainItemData() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them, starting with the two
         * longs. A new field must go in at the same position in both methods, or every later value
         * is read from the wrong slot.
         */
        protected MainItemData(Parcel in) {
            beginTime = in.readLong();
            endTime = in.readLong();
            eventCover = in.readString();
            eventId = in.readString();
            eventLive = in.readInt();
            eventTitle = in.readString();
            liveStatus = in.readInt();
            liveUrl = in.readString();
            sourceId = in.readString();
            exhibitorName = in.readString();
            exhibitorLogoUrl = in.readString();
            logoUrl = in.readString();
            countryName = in.readString();
            provinceName = in.readString();
        }

        public static final Creator<MainItemData> CREATOR = new Creator<MainItemData>() {
            @Override
            public MainItemData createFromParcel(Parcel in) {
                return new MainItemData(in);
            }

            @Override
            public MainItemData[] newArray(int size) {
                return new MainItemData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeLong(beginTime);
            parcel.writeLong(endTime);
            parcel.writeString(eventCover);
            parcel.writeString(eventId);
            parcel.writeInt(eventLive);
            parcel.writeString(eventTitle);
            parcel.writeInt(liveStatus);
            parcel.writeString(liveUrl);
            parcel.writeString(sourceId);
            parcel.writeString(exhibitorName);
            parcel.writeString(exhibitorLogoUrl);
            parcel.writeString(logoUrl);
            parcel.writeString(countryName);
            parcel.writeString(provinceName);
        }

        /**
         * Works from eventLive, not liveStatus. Code 1 is checked against the clock, 2 gives
         * Video, 4 gives Replay, and any other code gives None. For code 1 with begin 1000 and end
         * 2000: now 500 gives Waiting, 1500 gives Living, and 2000 or later gives WaitingReplay. A
         * zero begin or end gives None.
         */
        public LiveStatus getLiveStatusTop() {
            switch (eventLive) {
                case 1:
                    if (beginTime == 0 || endTime == 0) {
                        return LiveStatus.None;
                    }
                    // The current time is produced as a formatted string and parsed back to a
                    // number, so beginTime and endTime must use the same units as that number.
                    long nowTimer = PublicUtils.getStringToDate(PublicUtils.getG8Time());
                    if (nowTimer < beginTime) {
                        return LiveStatus.Waiting;
                    } else if (nowTimer < endTime) {
                        return LiveStatus.Living;
                    } else {
                        return LiveStatus.WaitingReplay;
                    }
                case 2:
                    return LiveStatus.Video;
                case 4: {
                    return LiveStatus.Replay;
                }
                default:
                    break;
            }
            return LiveStatus.None;
        }

        /**
         * Only liveStatus 1 maps to Living; every other value, 0 included, gives None.
         */
        public LiveStatus getLiveStatus() {
            switch (this.liveStatus) {
                case 1:
                    return LiveStatus.Living;
            }
            return LiveStatus.None;
        }

        /**
         * Needs both codes to be 1. getLiveStatusTop can still report Living from the clock while
         * this returns false.
         */
        public boolean isLiving() {
            return liveStatus == 1 && eventLive == 1;
        }


        /**
         * Joins country then province with no separator and skips null or empty parts. When both
         * are empty the result is "".
         */
        public String getAreaDes() {
            StringBuilder as = new StringBuilder();
            if (!TextUtils.isEmpty(countryName))
                as.append(countryName);
            if (!TextUtils.isEmpty(provinceName))
                as.append(provinceName);
            return as.toString();
        }

        /**
         * Does nothing when ctx is null. Otherwise it puts eventId, eventTitle and eventVideoPath
         * into the extras and starts MediaLiveActivity for a live item, or MediaNormalActivity for
         * anything else.
         */
        public void forward(Context ctx) {

            if (null == ctx) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("eventId", eventId);
            bundle.putString("eventTitle", eventTitle);

            // isLiving already requires eventLive == 1, so this condition has the same result as
            // isLiving() alone.
            if (eventLive == 1 && isLiving()) {
                //直播
                bundle.putString("eventVideoPath", liveUrl);

                Intent intent = new Intent(ctx, MediaLiveActivity.class);
                intent.putExtras(bundle);
                ctx.startActivity(intent);
            } else {
                //点播
                if (liveUrl != null && !liveUrl.startsWith("http")) {
                    liveUrl = TUIConst.getImagePrefix() + liveUrl;
                }
                bundle.putString("eventVideoPath", liveUrl);

                Intent intent = new Intent(ctx, MediaNormalActivity.class);
                intent.putExtras(bundle);
                ctx.startActivity(intent);
            }

        }
    }
}
