/*
 * Page of the zone picker listing the top-level zones other than "86". It follows the same steps
 * as the mainland page: the adapter gets the pick listener in initView. initViewObservable
 * requests the zone data and loads the list once it arrives, with -1 as the country id.
 */
package com.renrezo.bibf.view.dialog.zone;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseFragment;
import com.renrezo.bibf.databinding.FragmentZoneBinding;
import com.renrezo.bibf.module.bean.CountryZone;
import com.utils.CollectionUtils;

import java.util.List;

public class EnZoneFragment extends BaseFragment<FragmentZoneBinding, ZoneViewModel> {

    private final static String TAG = "ZoneFragment";

    private GlobalZoneAdapter mCodeAdapter;

    private OnZonePickListener mZonePickListener;

    public static EnZoneFragment newInstance() {
        return new EnZoneFragment();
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
        // Copied at view creation, so the listener has to be set before this runs.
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
                    if (countryZone != null && countryZone.getList() != null) {
                        List<CountryZone.Zone> zoneList = countryZone.getList();
                        // 移除中国
                        CollectionUtils.filter(zoneList, zone -> !zone.getZone().equals("86"));

                        // The -1 becomes the string "-1" in the adapter's pick callback, which the
                        // dialog's confirm check accepts as a non-empty country id.
                        mCodeAdapter.updateData(zoneList, -1);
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
     * Called by the dialog when a zone is picked on the other page, so only one row stays
     * highlighted; does nothing if the view has not been created yet.
     */
    public void notifyItemCheckedChanged() {
        if (mCodeAdapter != null) {
            mCodeAdapter.notifyItemCheckedChanged();
        }
    }
}
