/*
 * Presents a bottom popup in which the user picks a meeting day, then a time slot, and confirms a
 * reservation through the view model. postData sorts the meetings by start time, groups them into
 * an insertion-ordered map keyed by a localized day label, keeps the first seven days, and passes
 * the day labels and the selected day's slots to the date and time adapters. Choosing a day
 * reloads the time adapter from that map, and choosing a slot arms the confirm button, which
 * checks the current user before calling meetingJoin. postData relies on the views looked up in
 * onViewCreated, and dismiss empties the maps and the time selection.
 */
package com.renrezo.bibf.view.copyright.bookdetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.renrezo.bibf.BIBFCloudApp;
import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.CopyrightMeetingList;
import com.renrezo.bibf.view.copyright.bookdetail.adapter.BookDetailDateAdapter;
import com.renrezo.bibf.view.copyright.bookdetail.adapter.BookDetailTimeAdapter;
import com.renrezo.core.componets.LocaleHelper;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
import com.utils.LogUtils;
import com.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

/**
 * 会议预约时间选择弹窗
 */
public class BookDetailBottomWindow extends BasePopupWindow {

    private RecyclerView mRecyclerViewData;
    private RecyclerView mRecyclerViewTime;
    private BookDetailDateAdapter mMeetingDateAdapter;
    private BookDetailTimeAdapter mMeetingTimeAdapter;
    /**
     * Every meeting grouped by day label; days follow the start order of their first meeting
     * because the map keeps insertion order.
     */
    private LinkedHashMap<String, List<InnerTime>> mCollectTemp;
    /**
     * The first seven days of mCollectTemp; its value lists are the same list objects, not copies.
     */
    private LinkedHashMap<String, List<InnerTime>> mCollectFinal;
    private TextView mConfirmReservation;
    /**
     * Filled from the first sorted meeting with a non-empty creator; later postData calls keep an
     * existing value because the check only fills an empty one.
     */
    private String createUser;
    private CopyRightBookDetailViewModel mViewModel;

    public BookDetailBottomWindow(Context context) {
        super(context);
        setContentView(onCreateContentView());

        setPopupGravity(Gravity.BOTTOM);
        setOutSideTouchable(false);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.fragment_copyright_book_detail_bottom);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        contentView.findViewById(R.id.iv_book_detail_window_close).setOnClickListener(v -> {
            dismiss();
        });

        mConfirmReservation = contentView.findViewById(R.id.tv_book_detail_bottom_checked);

        mRecyclerViewData = contentView.findViewById(R.id.rv_copyright_book_detail_date);
        mRecyclerViewData.setLayoutManager(new LinearLayoutManager(getContext()));

        mRecyclerViewTime = contentView.findViewById(R.id.rv_copyright_book_detail_time);
        mRecyclerViewTime.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.trtc_anim_bottom_in);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.trtc_anim_bottom_out);
    }

    public void postData(List<CopyrightMeetingList.ListBean> documentsBeanList) {
        // One-element arrays let the lambdas below write these results back to the method.
        final int[] meetingType = {0};
        // The confirm button starts dimmed and without a listener until a time slot is clicked.
        mConfirmReservation.setAlpha(0.2f);
        mConfirmReservation.setOnClickListener(null);
        // Sorting first matters twice: the peek sees meetings in start order, and the
        // LinkedHashMap keeps both the day keys and each day's slots in that order.
        mCollectTemp = Stream.of(documentsBeanList).sorted((left, right) -> Long.compare(left.getStartTime(), right.getStartTime())).peek((meeting) -> {
            if (TextUtils.isEmpty(createUser)) { // 记录下创建人
                createUser = meeting.getCreateUser();
            }
        }).collect(
                Collectors.toMap(
                        (meeting) -> getDateKey(meeting.getStartTime()), // 日期
                        (meeting) -> {
                            // Each meeting becomes a one-element list, and meetings on the same
                            // day are joined by the merge function below. Status 0 or 1 labels the
                            // slot with its review or reserved text; any other status labels it
                            // with the attendee count.
                            List<InnerTime> temp = new ArrayList<>();
                            InnerTime innerTime = new InnerTime();
                            innerTime.setMeetingId(meeting.getMeetingId());
                            int auditStatus = meeting.getAuditStatus();
                            long start = meeting.getStartTime();
                            long end = meeting.getEndTime();
                            if (auditStatus == 0 || auditStatus == 1) {  // 待评审或已预约
                                innerTime.setValue(getDateTimeReviewOrReserved(start, end, auditStatus));
                            } else {
                                innerTime.setValue(getDateTime(start, end, meeting.getCount()));
                            }
                            innerTime.setStatus(auditStatus);
                            temp.add(innerTime); // [ { 时间段：人数 } ]
                            return temp;
                        }, (existing, next) -> { // 合并拼接
                            existing.addAll(next);
                            return existing;
                        }, LinkedHashMap::new
                )
        );

        final String[] foucusKey = new String[1];
        // limit(7) keeps the first seven day keys. Every slot in them is scanned, and the last
        // slot with status 0 or 1 sets both meetingType (1 or 2) and the day to focus; if no slot
        // has either status, meetingType stays 0 and no day is focused.
        mCollectFinal = Stream.of(mCollectTemp.entrySet()).limit(7).peek(mapEntry -> {
            Stream.of(mapEntry.getValue()).forEach(currentTime -> {
                if (currentTime.getStatus() == 0) {
                    meetingType[0] = 1;
                    foucusKey[0] = mapEntry.getKey();
                } else if (currentTime.getStatus() == 1) {
                    meetingType[0] = 2;
                    foucusKey[0] = mapEntry.getKey();
                }
            });
        }).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (e1, e2) -> e2, LinkedHashMap::new));
        LogUtils.d(mCollectFinal);
        // The adapters are created once and reused on later postData calls, while their listeners
        // are set again each time.
        if (mMeetingDateAdapter == null) {
            mMeetingDateAdapter = new BookDetailDateAdapter();
        }

        if (mMeetingTimeAdapter == null) {
            mMeetingTimeAdapter = new BookDetailTimeAdapter();
        }

        mRecyclerViewData.setAdapter(mMeetingDateAdapter);
        // Picking a day reloads the time adapter with that day's slots from the trimmed map.
        mMeetingDateAdapter.setMeetingDateListener(date -> {
            if (mCollectFinal != null) {
                List<InnerTime> times = mCollectFinal.get(date);
                mMeetingTimeAdapter.postData(times, date);
            }
        });

        mMeetingTimeAdapter.setOnTimeClickListener(new BookDetailTimeAdapter.ITimeClickListener() {
            @Override
            public void onTimeClickListener(String date, Integer position) {
                // Each slot click replaces the confirm listener so it captures the latest day and
                // slot position.
                mConfirmReservation.setAlpha(1.0f);
                mConfirmReservation.setOnClickListener(v -> {

                    UserData userData = UserCache.getInstance().getUser();
                    // When the current user is the recorded creator, a toast is shown and the
                    // window stays open.
                    if (TextUtils.equals(createUser, userData.getUserId())) {
                        Toast.makeText(BIBFCloudApp.getApp(), getContext().getResources().getString(R.string.meeting_not_yourself), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // User type 5 or 3, or the listed VIP identity, gets a toast instead of a
                    // reservation; these checks run before the position check.
                    int source = userData.getType();
                    String exhibitorVipIdentity = userData.getExhibitorVipIdentity();
                    // 这些用户类型或身份不能预约会议
                    if (source == 5 || source == 3
                            || "1012".equals(exhibitorVipIdentity)) {
                        Toast.makeText(BIBFCloudApp.getApp(), getContext().getResources().getString(R.string.tips_online_meeting_cannot_reserved), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Position -1 leaves the window open; any other position looks up that slot's
                    // meeting id in the day's list, asks the view model to join it, and then
                    // closes the window.
                    if (position != -1) {
                        if (mCollectFinal != null) {
                            try {
                                InnerTime innerTime = mCollectFinal.get(date).get(position);
                                mViewModel.meetingJoin(innerTime.meetingId);
                            } catch (Exception e) {
                            }
                        }
                        dismiss();
                    }
                });
            }
        });
        // The type found by the scan is handed over before the adapter is attached.
        mMeetingTimeAdapter.setMeetingType(meetingType[0]);
        mRecyclerViewTime.setAdapter(mMeetingTimeAdapter);

        // Day labels in map order. With days [A, B, C] and a reserved slot on C, index is 2 and C
        // is preselected; when no day is focused, indexOf returns -1 and the first day is used.
        final List<String> stringList = new ArrayList<>(mCollectFinal.keySet());
        final int index = stringList.indexOf(foucusKey[0]);
        String time;
        if (index == -1) { // 没有需要定位的日期时默认选中第一天
            time = stringList.get(0);
            mMeetingDateAdapter.postData(stringList, 0);
        } else {
            time = stringList.get(index);
            mMeetingDateAdapter.postData(stringList, index);
        }
        // The first time list shown is the selected day's slots, matching the date adapter's
        // preselection.
        mMeetingTimeAdapter.postData(mCollectFinal.get(time), time);
    }

    /**
     * Clearing the lists reached through mCollectTemp also empties those in mCollectFinal, since
     * both maps share them; both maps are then dropped so the next postData rebuilds them.
     */
    private void clearAll() {
        if (mCollectTemp != null && mCollectFinal != null) {
            Stream.of(mCollectTemp.values()).forEach(List::clear);
            mCollectTemp.clear();
            mCollectTemp = null;

            Stream.of(mCollectFinal.values()).forEach(List::clear);
            mCollectFinal.clear();
            mCollectFinal = null;
        }

        // The time adapter's selection is reset even when the maps were already null.
        if (mMeetingTimeAdapter != null) {
            mMeetingTimeAdapter.clearTimeCheckStatus();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing runs after the superclass dismiss, both for the close button and after a
        // confirmed reservation.
        clearAll();
    }

    /**
     * Appends the review text for status 0 or the reserved text for status 1 after two spaces; any
     * other status gets only the time range and the spaces.
     */
    private String getDateTimeReviewOrReserved(long start, long end, int auditStatus) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(TimeUtils.getMeetingSubscribeTime(start, end));
        stringBuilder.append("  ");
        if (auditStatus == 0) {
            stringBuilder.append(getContext().getString(R.string.copyright_meeting_join_review));
        } else if (auditStatus == 1) {
            stringBuilder.append(getContext().getString(R.string.copyright_meeting_join_reserved));
        }

        return stringBuilder.toString();
    }

    /**
     * Builds the slot label with a count capped for display: in English a count of 150 gives "99+
     * joined" after the time range and 42 gives "42 joined"; in Chinese the count sits between 已约
     * and 人. A negative count is left out, leaving only the surrounding words.
     */
    private String getDateTime(long start, long end, int count) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(TimeUtils.getMeetingSubscribeTime(start, end));
        stringBuilder.append("  ");
        if (LocaleHelper.isEn()) {
            if (count > 99) {
                stringBuilder.append("99+");
            } else {
                if (count >= 0) {
                    stringBuilder.append(count);
                }
            }
            stringBuilder.append(" ");
            stringBuilder.append("joined");
        } else {
            stringBuilder.append("已约");
            stringBuilder.append(" ");
            if (count > 99) {
                stringBuilder.append("99+");
            } else {
                if (count >= 0) {
                    stringBuilder.append(count);
                }
            }
            stringBuilder.append("人");
        }
        return stringBuilder.toString();
    }

    /**
     * The day label doubles as the map key, so meetings share a key whenever their month, day and
     * weekday text match. English uses an abbreviated month, an unpadded day and the weekday in
     * brackets; Chinese uses a two-digit day followed by 日.
     */
    private String getDateKey(long timestamp) {
        if (LocaleHelper.isEn()) {
            return TimeUtils.millis2String(timestamp, new SimpleDateFormat("MMM d [EEE]", Locale.ENGLISH));
        } else {
            return TimeUtils.millis2String(timestamp, new SimpleDateFormat("MMMdd日[EEE]", Locale.CHINA));
        }
    }

    public void setViewModel(CopyRightBookDetailViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    /**
     * One selectable slot: its display text, the meeting it reserves, and the audit status used to
     * pick the focused day and its label.
     */
    public static class InnerTime {
        private String value;
        private int meetingId;
        private int status;

        public InnerTime() {
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getMeetingId() {
            return meetingId;
        }

        public void setMeetingId(int meetingId) {
            this.meetingId = meetingId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "InnerTime{" +
                    "value='" + value + '\'' +
                    ", meetingId=" + meetingId +
                    ", status=" + status +
                    '}';
        }
    }
}
