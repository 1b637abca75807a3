/*
 * Page of the zone picker that shows the subdivisions of the zone whose code is "86". initView
 * creates the adapter and gives it the pick listener. initViewObservable then requests the zone
 * data and, when it arrives, loads that zone's children with the zone's id as the country id.
 */
package com.renrezo.bibf.view.dialog.zone;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseFragment;
import com.renrezo.bibf.databinding.FragmentZoneBinding;
import com.renrezo.bibf.module.bean.CountryZone;
import com.utils.CollectionUtils;

public class CnZoneFragment extends BaseFragment<FragmentZoneBinding, ZoneViewModel> {

    private final static String TAG = "ZoneFragment";

    private GlobalZoneAdapter mCodeAdapter;

    private OnZonePickListener mZonePickListener;

    public static CnZoneFragment newInstance() {
        return new CnZoneFragment();
    }

    @Override
    public ZoneViewModel initViewModel() {
        return createViewModel(this, ZoneViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.recyclerView.setHasFixedSize(true);

        mCodeAdapter = new GlobalZoneAdapter();
        // The listener is copied into the adapter here, so setZonePickListener must run before the
        // view is created for picks to reach it.
        mCodeAdapter.setOnZonePickListener(mZonePickListener);
        mBinding.recyclerView.setAdapter(mCodeAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        ((ZoneViewModel) mViewModel).getCountryZone();
        ((ZoneViewModel) mViewModel).getCountryZoneLiveData()
                .observe(this, response -> {
                    CountryZone countryZone = response.getData();
                    if (countryZone != null) {
                        // Finds the entry with code "86". If the response data or that entry is
                        // missing, the list stays empty.
                        CountryZone.Zone cnZone = CollectionUtils.find(countryZone.getList()
                                , zone -> zone.getZone().equals("86"));

                        if (cnZone != null) {
                            mCodeAdapter.updateData(cnZone.getChildren(), cnZone.getId());
                        }
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_zone;
    }

    public void setZonePickListener(OnZonePickListener listener) {
        this.mZonePickListener = listener;
    }

    /**
     * Clears this page's highlighted row, and does nothing before initView has created the
     * adapter.
     */
    public void notifyItemCheckedChanged() {
        if (mCodeAdapter != null) {
            mCodeAdapter.notifyItemCheckedChanged();
        }
    }
}
