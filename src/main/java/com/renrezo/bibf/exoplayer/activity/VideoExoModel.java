/*
 * View model for the player screens. The activity sets the event id, type and view id, then calls
 * it to log a click, to fetch the event detail into mMediaInfoDetail, or to send a complaint.
 * Every request needs a non-empty event id and is registered through addSubscribe. This class
 * shows a toast only on an ok complaint response.
 */
package com.renrezo.bibf.exoplayer.activity;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.CopyrightBook;
import com.renrezo.bibf.module.bean.EventDetail;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.http.net.ApiDisposableObserver;

public class VideoExoModel extends BaseViewModel {

    private String eventId;
    private String eventType;                       //服务类型. 1:直播 2:点播 100:全景
    private String viewId;

    public VideoExoModel(Application application) {
        super(application);
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    /**
     * With an event id, an empty view id sends an event complaint tagged with the event type, and
     * a non-empty view id sends a video complaint with that view id instead. With no event id
     * nothing is sent.
     */
    public void commitComplain(String content) {
        if (!TextUtils.isEmpty(eventId)) {
            if (TextUtils.isEmpty(viewId)) {
                commitEventComplain(content);
            } else {
                commitVideoComplain(content);
            }
        }
    }

    /**
     * A response that is not ok shows nothing from here.
     */
    private void commitEventComplain(String content) {
        addSubscribe(HttpDataSource.commitComplain(eventId, content, eventType),
                new ApiDisposableObserver<CopyrightBook>() {
                    @Override
                    protected void onResponse(BaseResponse<CopyrightBook> baseResponse) {
                        if (baseResponse.isOk()) {
                            VideoExoModel.this.showToast(R.string.video_complaint_success);
                        }
                    }
                });
    }

    private void commitVideoComplain(String content) {
        if (!TextUtils.isEmpty(eventId)) {
            addSubscribe(HttpDataSource.commitVideoComplain(eventId, viewId, content),
                    new ApiDisposableObserver<CopyrightBook>() {
                        @Override
                        protected void onResponse(BaseResponse<CopyrightBook> baseResponse) {
                            if (baseResponse.isOk()) {
                                VideoExoModel.this.showToast(R.string.video_complaint_success);
                            }
                        }
                    });
        }
    }

    /**
     * Each response is posted whether it is ok or not, and the observer does the checking.
     * postValue works from any thread; if several posts arrive before the main thread runs, only
     * the last is delivered.
     */
    public MutableLiveData<BaseResponse<EventDetail>> mMediaInfoDetail = new MutableLiveData<>();

    public void getEventDetail() {
        if (!TextUtils.isEmpty(eventId)) {
            addSubscribe(HttpDataSource.getEventDetail(eventId),
                    new ApiDisposableObserver<EventDetail>() {
                        @Override
                        protected void onResponse(BaseResponse<EventDetail> baseResponse) {
                            mMediaInfoDetail.postValue(baseResponse);
                        }
                    });
        }
    }

    public void eventClick() {
        if (!TextUtils.isEmpty(eventId)) {
            // The response is ignored.
            addSubscribe(HttpDataSource.eventClick(eventId),
                    new ApiDisposableObserver() {
                        @Override
                        protected void onResponse(BaseResponse response) {

                        }
                    });
        }
    }
}
