/*
 * Shows the result of a ticket order whose batch number comes from the launch intent.
 * initViewObservable asks TicketDetailViewModel for the detail and observes mTicketResult. A good
 * result switches the state layout to content and applies success styling for status 1 or failure
 * styling otherwise; a bad one calls changeState(4). Each detail entry becomes a QRcodeFragment
 * paged by MyAdapter. The arrow buttons and the page listener share curPosition to step between
 * pages and hide the arrows at the ends, while a scroll listener reveals the top bar once the
 * content moves down.
 */
package com.renrezo.bibf.view.ticket;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityTickitResultBinding;
import com.renrezo.bibf.module.bean.TicketResultBean;
import com.utils.BarUtils;
import com.utils.ScreenUtils;
import com.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class TicketResultActivity extends BaseActivity<ActivityTickitResultBinding, TicketDetailViewModel> {
    /**
     * Index of the QR page last reported by onPageSelected. The arrow click handlers read it; only
     * the page listener writes it.
     */
    int curPosition = 0;
    /**
     * Stays null when the activity is started without extras or without a "batchNo" key, and is
     * then passed to getTicketDetail as is.
     */
    private String batchNo;
    /**
     * Holds one fragment per detail entry and is rebuilt for each result that carries a details
     * list; onPageSelected reads its size to decide whether to hide the right arrow.
     */
    List<QRcodeFragment> list;

    @Override
    public void getBundleParams() {
        super.getBundleParams();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            batchNo = extras.getString("batchNo");
        }
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_tickit_result;
    }

    @Override
    public TicketDetailViewModel initViewModel() {
        return createViewModel(this, TicketDetailViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        // Padding by the status bar height keeps the top bar's content below the status bar.
        // tvFinish gets a top margin of the status bar height plus 8dp and a right margin of 17dp.
        mBinding.clTop1.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        ScreenUtils.setMargin(mBinding.tvFinish, 0, BarUtils.getStatusBarHeight() + ScreenUtils.dip2Px(8), ScreenUtils.dip2Px(17), 0);
        mBinding.setViewModel(mViewModel);
        mBinding.ivQrcodeLeft.setOnClickListener(view -> {
            // The left arrow does nothing on the first page, so the index never goes below 0.
            if (curPosition > 0) {
                mBinding.viewpager.setCurrentItem(curPosition - 1);

            }
        });
        mBinding.ivQrcodeRight.setOnClickListener(view -> {
            // There is no upper bound check here; ViewPager clamps the requested item to its last
            // page.
            mBinding.viewpager.setCurrentItem(curPosition + 1);
        });

        mBinding.nsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The top bar is hidden (INVISIBLE, so it keeps its space) only at scrollY 0 and shown
            // only past 60 px. Between 1 and 60 the visibility is left as it was, so scrolling
            // from 0 to 40 keeps it hidden, while scrolling back from 100 to 40 keeps it shown.
            if (scrollY == 0) {
                mBinding.clTop1.setVisibility(View.INVISIBLE);
            } else if (scrollY > 60) {
                mBinding.clTop1.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The request goes out before the observer is attached; the result is handled whenever
        // mTicketResult delivers it.
        mViewModel.getTicketDetail(batchNo, "");
        mViewModel.mTicketResult.observe(this, bean -> {
            // A response that is not ok, or that has no data, falls through to the error state.
            if (bean.isOk() && bean.getData() != null) {
                mBinding.stateLayout.switchToContentState();
                // status 1 means the ticket was issued successfully
                if (bean.getData().getStatus() == 1) {
                    mBinding.clLayout.setBackgroundResource(R.drawable.shape_general_ticket_success);
                    mBinding.ivTicketStatic.setImageResource(R.drawable.ticket_success_icon);
                    mBinding.tvTicketStartic.setText(getResources().getString(R.string.ticket_success));

                    mBinding.tvNoticeTop.setVisibility(View.VISIBLE);
                    mBinding.tvQrcode.setVisibility(View.VISIBLE);
                    mBinding.llQrcode.setVisibility(View.VISIBLE);

                    mBinding.tvPage.setVisibility(View.VISIBLE);
                    mBinding.llFail.setVisibility(View.GONE);
                    mBinding.tvTicketCount.setVisibility(View.VISIBLE);
                    mBinding.viewLineFail1.setVisibility(View.GONE);

                    mBinding.ivTicketStaticBg.setBackgroundResource(R.drawable.ticket_background);
                    mBinding.tvState.setText(getResources().getString(R.string.ticket_success));
                } else {
                    // Any status other than 1 takes this failure styling: the QR block and notice
                    // are removed and the failure block and its divider are shown.
                    mBinding.clLayout.setBackgroundResource(R.drawable.shape_general_ticket_fail);
                    mBinding.ivTicketStatic.setImageResource(R.drawable.ticket_fail);
                    mBinding.tvTicketStartic.setText(getResources().getString(R.string.ticket_fail));

                    mBinding.tvNoticeTop.setVisibility(View.GONE);
                    // tvQrcode, tvPage and tvTicketCount become INVISIBLE rather than GONE, so
                    // their space in the layout is kept.
                    mBinding.tvQrcode.setVisibility(View.INVISIBLE);
                    mBinding.llQrcode.setVisibility(View.GONE);

                    mBinding.tvPage.setVisibility(View.INVISIBLE);
                    mBinding.llFail.setVisibility(View.VISIBLE);
                    mBinding.tvTicketCount.setVisibility(View.INVISIBLE);
                    mBinding.viewLineFail1.setVisibility(View.VISIBLE);
                    mBinding.ivTicketStaticBg.setBackgroundResource(R.drawable.ticket_back_fail);
                    mBinding.tvState.setText(getResources().getString(R.string.ticket_fail));
                }

                // With a null details list the pager, page label and count text are not touched.
                if (bean.getData().getDetails() != null) {
                    if (bean.getData().getDetails().size() > 0) {
                        // The count text is only written when there is at least one entry;
                        // otherwise it keeps whatever it showed before.
                        mBinding.tvTicketCount.setText(String.format(getResources().getString(R.string.ticket_count), bean.getData().getDetails().size()));
                    }
                    // A fresh fragment list and adapter are built for every result, replacing what
                    // the pager held before.
                    list = new ArrayList<>();
                    for (int i = 0; i < bean.getData().getDetails().size(); i++) {
                        list.add(QRcodeFragment.newInstance(bean.getData().getDetails().get(i)));
                    }
                    // The pager starts on page 0, so the left arrow is hidden. With exactly one
                    // entry the right arrow is hidden too; with two or more it keeps its current
                    // visibility.
                    if (bean.getData().getDetails().size() > 0) {
                        mBinding.ivQrcodeLeft.setVisibility(View.INVISIBLE);

                        if (bean.getData().getDetails().size() == 1) {
                            mBinding.ivQrcodeRight.setVisibility(View.INVISIBLE);
                        }
                    }
                    MyAdapter adapter = new MyAdapter(getSupportFragmentManager(), list);
                    mBinding.viewpager.setAdapter(adapter);
                    // The label starts at "1/n", for example "1/3". An empty details list shows
                    // "1/0".
                    mBinding.tvPage.setText("1/" + bean.getData().getDetails().size());
                    // This replaces any page listener set by an earlier result. It is attached
                    // after setAdapter, so page 0 keeps the batch-level notice set below until the
                    // user changes page.
                    mBinding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // For example, with 3 pages, position 1 shows both arrows and the
                            // label "2/3", and position 2 hides the right arrow and shows "3/3".
                            curPosition = position;
                            if (curPosition == 0) {
                                mBinding.ivQrcodeLeft.setVisibility(View.INVISIBLE);
                            } else {
                                mBinding.ivQrcodeLeft.setVisibility(View.VISIBLE);
                            }
                            if (curPosition == list.size() - 1) {
                                mBinding.ivQrcodeRight.setVisibility(View.INVISIBLE);
                            } else {
                                mBinding.ivQrcodeRight.setVisibility(View.VISIBLE);
                            }
                            mBinding.tvPage.setText((position + 1) + "/" + bean.getData().getDetails().size());
                            if (bean.getData().getDetails() == null) {
                                return;
                            }
                            if (bean.getData().getDetails().size() == 0) {
                                return;
                            }
                            // The notice switches to the selected entry's own entry start,
                            // replacing the batch-level text.
                            mBinding.tvNotice.setText(String.format(getResources().getString(R.string.ticket_info_3), bean.getData().getDetails().get(position).getEntryStart()));
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }

                // This local variable shadows the field. A null or empty value becomes "" so the
                // formatted info text does not read "null".
                String batchNo = bean.getData().getBatchNo();
                if (TextUtils.isEmpty(batchNo)) {
                    batchNo = "";
                }
                String time = TimeUtils.timeStamp2Date(bean.getData().getCreatedTime(), "");
                String phone = bean.getData().getMobile();
                // When the order has no mobile number, the phone of the first detail entry is used
                // if one exists.
                if (TextUtils.isEmpty(phone) && bean.getData().getDetails() != null && bean.getData().getDetails().size() > 0) {
                    phone = bean.getData().getDetails().get(0).getPhone();
                }
                mBinding.tvInfo.setText(String.format(getResources().getString(R.string.ticket_info_2), batchNo, time, phone));
                if (!TextUtils.isEmpty(bean.getData().getEntryStart())) {
                    mBinding.tvNotice.setText(String.format(getResources().getString(R.string.ticket_info_1), bean.getData().getEntryStart()));
                } else {
                    // An empty entry start still formats the notice, with an empty string in its
                    // placeholder.
                    mBinding.tvNotice.setText(String.format(getResources().getString(R.string.ticket_info_1), ""));
                }
            } else {
                mBinding.stateLayout.changeState(4);
            }
        });
    }


    /**
     * Serves pages straight from the fragment list passed in, by index; the list is kept by
     * reference, so the pager's page count follows that list's size.
     */
    class MyAdapter extends FragmentPagerAdapter {
        //用于接收展示的Fragment的集合，在构造时赋值
        private List<QRcodeFragment> fragments;
        private FragmentManager fm;

        public MyAdapter(FragmentManager fm, List<QRcodeFragment> fragments) {
            super(fm);
            this.fm = fm;

            this.fragments = fragments;
        }


        @Override
        public Fragment getItem(int position) {

            // The pager only asks for positions below getCount, so the index stays within the
            // list.
            return fragments.get(position);
        }

        @Override
        public int getCount() {

            return fragments.size();
        }
    }


}
