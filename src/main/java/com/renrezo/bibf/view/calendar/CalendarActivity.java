/*
 * Lists calendar events in pages and shows a horizontal strip of dates that can filter the list by
 * day. Two filters, a time-of-day slot and a selected day, live in this activity and are sent with
 * the page number in every EventsBean request. Any change of filter, and every pull-to-refresh,
 * reloads from page 1. A load-more moves the page forward. The view model delivers event pages
 * through mEventsHomeData and the dates through mCalendarData. The date observer pads the server's
 * dates so the strip begins on a Monday and, in some cases, adds up to two days after the last
 * date.
 */
package com.renrezo.bibf.view.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityCalendarBinding;
import com.renrezo.bibf.module.bean.DateBean;
import com.renrezo.bibf.tools.PublicUtils;
import com.renrezo.core.base.OnItemClickListener;
import com.renrezo.core.componets.LocaleHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CalendarActivity extends BaseActivity<ActivityCalendarBinding, CalendarViewModel> implements View.OnClickListener {

    private CalendarListAdapter mCalendardapter;
    private DateListAdapter mDateListAdapter;
    /**
     * Starts this screen; it needs no extras.
     */
    public static void show(Context context){
        Intent intent = new Intent(context, CalendarActivity.class);
        context.startActivity(intent);
    }

    private int mYear;
    @Override
    public CalendarViewModel initViewModel() {
        return createViewModel(this, CalendarViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.setViewModel(mViewModel);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            //设置状态栏颜色
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }

        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; if the load fails, the observer steps
                // it back so the next load-more asks for the same page again.
                pageNo++;
                mViewModel.getEventsHome(new EventsBean(pageNo,15,filterTimeZone,filterPubDateZone),false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                // A refresh also fetches the dates again, so the date strip stays in step with the
                // list.
                mViewModel.getEventsHome(new EventsBean(pageNo,15,filterTimeZone,filterPubDateZone),true);
                mViewModel.getAggregateDate();

            }
        });

        //展会信息
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mCalendardapter = new CalendarListAdapter();
        mBinding.recyclerView.setAdapter(mCalendardapter);
        //时间
        mBinding.recyclerViewDate.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        mDateListAdapter = new DateListAdapter();
        mBinding.recyclerViewDate.setAdapter(mDateListAdapter);

        mBinding.tv0.setOnClickListener(this);
        mBinding.tv1.setOnClickListener(this);
        mBinding.tv2.setOnClickListener(this);
        mBinding.tv3.setOnClickListener(this);

        mDateListAdapter.setOnItemClickListener(new OnItemClickListener<DateBean.ListBean>() {
            @Override
            public void onItemClick(DateBean.ListBean bean) {
                if (bean == null){
                    return;
                }
                // Tapping the selected day again clears the day filter. Either way the list
                // reloads from page 1.
                pageNo = 1;
                if (mListBean != null && TextUtils.equals(mListBean.getDay(), bean.getDay())){
                    filterPubDateZone = "";
                    mListBean = null;
                    mViewModel.getEventsHome(new EventsBean(1,15,filterTimeZone,filterPubDateZone),true);
                }else{
                    mListBean = bean;
                    filterPubDateZone=bean.getDay();
                    mViewModel.getEventsHome(new EventsBean(1,15,filterTimeZone,filterPubDateZone),true);
                }
            }
        });

    }


    /**
     * The day currently chosen in the date strip, or null when no day filter is active.
     */
    private  DateBean.ListBean mListBean;
    /**
     * Page number of the most recently requested event page; always 15 items per page.
     */
    private int pageNo=1;
    private int filterTimeZone;//时区筛选 0=全部,1=上午,2=下午,3=晚上
    private String filterPubDateZone="";//日期筛选 2022-08-08
    @Override
    public void initViewObservable() {
        mViewModel.getAggregateDate();
        // The first load uses page 1 with both filters off (slot 0, empty day), the same values
        // the fields start with.
        mViewModel.getEventsHome(new EventsBean(1,15,0,""),true);
        mViewModel.mEventsHomeData.observe(this,response -> {
            if (response.isOk() && response.getData()!=null){

                // mIsRefresh chooses between replacing the list and appending to it.
                mCalendardapter.updateData(response.getData().getDocuments(),mViewModel.mIsRefresh);

                // Paging stops once the adapter holds as many items as the server's total hit
                // count; with 40 hits, the third page brings the count to 40 and closes load-more.
                if (response.getData().getTotalHits()<=mCalendardapter.getItemCount()){
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                }else {
                    mViewModel.mPageNum++;
                    mBinding.smartRefreshLayout.setNoMoreData(false);
                }
            }else {
                mCalendardapter.changeState();
                // Undoes the increment from onLoadMore so a failed page is not skipped; refresh
                // failures leave the page at 1.
                if (!mViewModel.mIsRefresh && pageNo > 1){
                    pageNo--;
                }
            }
            // Only the gesture that started the request is closed, chosen by the same mIsRefresh
            // flag.
            if (mViewModel.mIsRefresh){
                mBinding.smartRefreshLayout.finishRefresh(response.isOk());
            }else {
                mBinding.smartRefreshLayout.finishLoadMore(response.isOk());
            }
        });
        mViewModel.mCalendarData.observe(this,response -> {
            if (response.isOk()){
                List<DateBean.ListBean> dataList = response.getData().getList();
                boolean isAppend = true;

                int size;
                // An empty list skips all padding and reaches the adapter empty.
                if (dataList.size()>0){
                    // Start and end are taken before any padding, from the first and last dates
                    // the server returned in "yyyy-MM-dd" form.
                    long startTime =  PublicUtils.getStringToDate(dataList.get(0).getDay(),"yyyy-MM-dd");
                    long endTime = PublicUtils.getStringToDate(dataList.get(dataList.size()-1).getDay(),"yyyy-MM-dd");
                    String[] timeArray = dataList.get(0).getDay().split("-");
                    // The header shows year and month of the first returned date, as "yyyy/MM" in
                    // English or with year and month characters otherwise.
                    if (timeArray.length>2){
                        mBinding.tvMonthDay.setText(LocaleHelper.isEn() ?
                                timeArray[0]+"/"+timeArray[1] : timeArray[0]+"年"+timeArray[1]+"月");
                    }
                    // The day-of-week values follow the case comments (1 is Sunday, 7 is
                    // Saturday). Each case adds enough earlier days to begin the strip on a
                    // Monday: a Wednesday start gets two days added, a Sunday start gets six.
                    switch (PublicUtils.getDayOfWeek(dataList.get(0).getDay())){
                        case 1://周日
                            // Day offsets are int products; the largest, six days, is 518,400,000
                            // ms and fits in an int before it is subtracted from the long start
                            // time.
                            dataList.add(0,new DateBean.ListBean(PublicUtils.timeStamp2Date(startTime - 24*3600*1000*6),false));
                            dataList.add(1,new DateBean.ListBean(PublicUtils.timeStamp2Date(startTime - 24*3600*1000*5),false));
                            dataList.add(2,new DateBean.ListBean(PublicUtils.timeStamp2Date(startTime - 24*3600*1000*4),false));
                            dataList.add(3,new DateBean.ListBean(PublicUtils.timeStamp2Date(startTime - 24*3600*1000*3),false));
                            dataList.add(4,new DateBean.ListBean(PublicUtils.timeStamp2Date(startTime - 24*3600*1000*2),false));
                            dataList.add(5,new DateBean.ListBean(PublicUtils.timeStamp2Date(startTime - 24*3600*1000),false));
                            isAppend = false;
                            break;
                        case 2://周1
                            // A Monday start needs no earlier days and keeps isAppend true.
                            break;
                        case 3://周2
                            dataList.add(0,new DateBean.ListBean(PublicUtils.timeStamp2Date(startTime - 24*3600*1000),false));
                            // A Tuesday start is the only case that adds an earlier day and still
                            // keeps isAppend true.
                            break;
                        case 4://周3
                            dataList.add(0,new DateBean.ListBean(PublicUtils.timeStamp2Date(startTime - 24*3600*1000*2),false));
                            dataList.add(1,new DateBean.ListBean(PublicUtils.timeStamp2Date(startTime -24*3600*1000),false));
                            isAppend = false;
                            break;
                        case 5://周4
                            dataList.add(0,new DateBean.ListBean(PublicUtils.timeStamp2Date(startTime - 24*3600*1000*3),false));
                            dataList.add(1,new DateBean.ListBean(PublicUtils.timeStamp2Date(startTime - 24*3600*1000*2),false));
                            dataList.add(2,new DateBean.ListBean(PublicUtils.timeStamp2Date(startTime - 24*3600*1000 ),false));
                            isAppend = false;
                            break;
                        case 6://周5
                            dataList.add(0,new DateBean.ListBean(PublicUtils.timeStamp2Date(startTime - 24*3600*1000*4),false));
                            dataList.add(1,new DateBean.ListBean(PublicUtils.timeStamp2Date(startTime - 24*3600*1000*3),false));
                            dataList.add(2,new DateBean.ListBean(PublicUtils.timeStamp2Date(startTime - 24*3600*1000*2),false));
                            dataList.add(3,new DateBean.ListBean(PublicUtils.timeStamp2Date(startTime - 24*3600*1000),false));
                            isAppend = false;
                            break;
                        case 7://周6
                            dataList.add(0,new DateBean.ListBean(PublicUtils.timeStamp2Date(startTime - 24*3600*1000*5),false));
                            dataList.add(1,new DateBean.ListBean(PublicUtils.timeStamp2Date(startTime - 24*3600*1000*4),false));
                            dataList.add(2,new DateBean.ListBean(PublicUtils.timeStamp2Date(startTime - 24*3600*1000*3),false));
                            dataList.add(3,new DateBean.ListBean(PublicUtils.timeStamp2Date(startTime - 24*3600*1000*2),false));
                            dataList.add(4,new DateBean.ListBean(PublicUtils.timeStamp2Date(startTime - 24*3600*1000),false));
                            isAppend = false;
                            break;
                        default:
                            // Any other value adds nothing before or after the dates.
                            isAppend = false;
                            break;
                    }
                    // Trailing days are added only after a Monday or Tuesday start. For example, a
                    // Tuesday start with 4 dates becomes 5 with the Monday added, then 6 with the
                    // day after the last date, then 7 with the second day after it.
                    if (isAppend && dataList.size()<=6){
                        size = dataList.size();
                        dataList.add(size,new DateBean.ListBean(PublicUtils.timeStamp2Date(endTime + 24*3600*1000),false));
                        size = dataList.size();
                        // The second trailing day is added only while the list is still at most 6
                        // long.
                        if (size<=6){
                            dataList.add(size,new DateBean.ListBean(PublicUtils.timeStamp2Date(endTime+ 24*3600*1000*2),false));
                        }
                    }
                }
                // Added days are built with false as the second DateBean.ListBean argument, unlike
                // the dates the server returned.
                mDateListAdapter.updateData(dataList);
            }
        });
    }



    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_calendar;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_0://全部
                filterTimeZone=0;
                mBinding.tv0.setBackgroundResource(R.drawable.shape_fb60007_100);
                mBinding.tv1.setBackgroundResource(R.drawable.shape_f2f3f5_100);
                mBinding.tv2.setBackgroundResource(R.drawable.shape_f2f3f5_100);
                mBinding.tv3.setBackgroundResource(R.drawable.shape_f2f3f5_100);

                mBinding.tv0.setTextColor(getResources().getColor(R.color.white));
                mBinding.tv1.setTextColor(getResources().getColor(R.color.color323233));
                mBinding.tv2.setTextColor(getResources().getColor(R.color.color323233));
                mBinding.tv3.setTextColor(getResources().getColor(R.color.color323233));
                break;
            case R.id.tv_1://上午
                filterTimeZone=1;
                mBinding.tv0.setBackgroundResource(R.drawable.shape_f2f3f5_100);
                mBinding.tv1.setBackgroundResource(R.drawable.shape_fb60007_100);
                mBinding.tv2.setBackgroundResource(R.drawable.shape_f2f3f5_100);
                mBinding.tv3.setBackgroundResource(R.drawable.shape_f2f3f5_100);

                mBinding.tv0.setTextColor(getResources().getColor(R.color.color323233));
                mBinding.tv1.setTextColor(getResources().getColor(R.color.white));
                mBinding.tv2.setTextColor(getResources().getColor(R.color.color323233));
                mBinding.tv3.setTextColor(getResources().getColor(R.color.color323233));
                break;
            case R.id.tv_2://下午
                filterTimeZone=2;

                mBinding.tv0.setBackgroundResource(R.drawable.shape_f2f3f5_100);
                mBinding.tv1.setBackgroundResource(R.drawable.shape_f2f3f5_100);
                mBinding.tv2.setBackgroundResource(R.drawable.shape_fb60007_100);
                mBinding.tv3.setBackgroundResource(R.drawable.shape_f2f3f5_100);

                mBinding.tv0.setTextColor(getResources().getColor(R.color.color323233));
                mBinding.tv1.setTextColor(getResources().getColor(R.color.color323233));
                mBinding.tv2.setTextColor(getResources().getColor(R.color.white));
                mBinding.tv3.setTextColor(getResources().getColor(R.color.color323233));
                break;
            case R.id.tv_3://晚上
                filterTimeZone=3;
                mBinding.tv0.setBackgroundResource(R.drawable.shape_f2f3f5_100);
                mBinding.tv1.setBackgroundResource(R.drawable.shape_f2f3f5_100);
                mBinding.tv2.setBackgroundResource(R.drawable.shape_f2f3f5_100);
                mBinding.tv3.setBackgroundResource(R.drawable.shape_fb60007_100);

                mBinding.tv0.setTextColor(getResources().getColor(R.color.color323233));
                mBinding.tv1.setTextColor(getResources().getColor(R.color.color323233));
                mBinding.tv2.setTextColor(getResources().getColor(R.color.color323233));
                mBinding.tv3.setTextColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }
        //刷新
        pageNo = 1;
        mViewModel.getEventsHome(new EventsBean(1,15,filterTimeZone,filterPubDateZone),true);
    }
}
