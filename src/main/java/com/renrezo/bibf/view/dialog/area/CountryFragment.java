/*
 * Shows the country zones loaded by AreaViewModel in a list and can mark one as selected without
 * firing the pick listener. initView builds the CountryAreaAdapter and gives it the listener
 * already stored by setZonePickListener, so that setter must be called before the view is created
 * for picks to reach the caller. initViewObservable asks the view model to load zones. On each
 * LiveData emission it replaces the adapter data and re-applies the zone code passed to
 * newInstance.
 */
package com.renrezo.bibf.view.dialog.area;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseFragment;
import com.renrezo.bibf.databinding.FragmentAreaBinding;
import com.renrezo.bibf.module.bean.CountryZone;
import com.renrezo.bibf.view.dialog.zone.OnZonePickListener;

import java.util.List;

public class CountryFragment extends BaseFragment<FragmentAreaBinding, AreaViewModel> {

    private static final String TAG = "ZoneFragment";

    private OnZonePickListener mZonePickListener;

    private CountryAreaAdapter mCodeAdapter;
    /**
     * Zone code to highlight once data arrives; null skips the preselection.
     */
    private String initZoneCode;

    public static CountryFragment newInstance() {
        return new CountryFragment();
    }

    public static CountryFragment newInstance(String initZoneCode) {
        CountryFragment fragment = new CountryFragment();
        fragment.initZoneCode = initZoneCode;
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_area;
    }

    @Override
    public AreaViewModel initViewModel() {
        return createViewModel(this, AreaViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.recyclerView.setHasFixedSize(true);
        mCodeAdapter = new CountryAreaAdapter();
        mCodeAdapter.setOnZonePickListener(mZonePickListener);
        mBinding.recyclerView.setAdapter(mCodeAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The load is requested before the observer is registered. LiveData still hands the latest
        // value to an observer when it becomes active.
        mViewModel.getCountryZone();
        mViewModel.getCountryZoneLiveData().observe(this, response -> {
            CountryZone countryZone = response.getData();
            // A response without data leaves the current list untouched.
            if (countryZone == null) return;
            List<CountryZone.Zone> zoneList = countryZone.getList();
            // Replaces the whole list. The second argument is -1 here, whereas ProvinceFragment
            // passes the parent zone's id.
            mCodeAdapter.updateData(zoneList, -1);
            selectWithoutCallback(initZoneCode);
        });
    }


    /**
     * Sets the adapter's selected index directly instead of going through a row click, so no pick
     * callback fires. It does nothing for a null code or when indexOf returns a negative index.
     */
    private void selectWithoutCallback(String zoneCode) {
        if (zoneCode == null) return;
        int index = mCodeAdapter.indexOf(zoneCode);
        if (index >= 0) {
            mBinding.recyclerView.scrollToPosition(index);
            mCodeAdapter.setSelectIndex(index);
            mCodeAdapter.notifyItemChanged(index);
        }
    }

    public void setZonePickListener(OnZonePickListener zonePickListener) {
        mZonePickListener = zonePickListener;
    }

    /**
     * Ignored until initView has created the adapter.
     */
    public void notifyItemCheckedChanged() {
        if (mCodeAdapter != null) mCodeAdapter.notifyItemCheckedChanged();
    }
}
