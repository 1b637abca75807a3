/*
 * Lists the provinces that sit under the +86 zone and can preselect one, in the same way as the
 * country list. initView builds a GlobalZoneAdapter with the listener stored by
 * setZonePickListener, so that setter has to run before the view is created. When ZoneViewModel's
 * country-zone LiveData emits, the observer finds the top-level zone whose code equals "86". It
 * passes that zone's children and id to the adapter, then reselects the province given to
 * newInstance.
 */
package com.renrezo.bibf.view.dialog.area;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseFragment;
import com.renrezo.bibf.databinding.FragmentZoneBinding;
import com.renrezo.bibf.module.bean.CountryZone;
import com.renrezo.bibf.module.bean.CountryZone.Zone;
import com.renrezo.bibf.view.dialog.zone.GlobalZoneAdapter;
import com.renrezo.bibf.view.dialog.zone.OnZonePickListener;
import com.renrezo.bibf.view.dialog.zone.ZoneViewModel;
import com.utils.CollectionUtils;

public class ProvinceFragment extends BaseFragment<FragmentZoneBinding, ZoneViewModel> {

    private static final String TAG = "ZoneFragment";

    private OnZonePickListener mZonePickListener;

    private GlobalZoneAdapter mCodeAdapter;
    /**
     * Province to highlight after loading; null means none.
     */
    private Zone initProvince;

    public static ProvinceFragment newInstance(Zone initProvince) {
        ProvinceFragment fragment = new ProvinceFragment();
        fragment.initProvince = initProvince;
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_zone;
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
        mCodeAdapter.setOnZonePickListener(mZonePickListener);
        mBinding.recyclerView.setAdapter(mCodeAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.getCountryZone();
        mViewModel.getCountryZoneLiveData().observe(this, response -> {
            CountryZone countryZone = response.getData();
            // A missing body or a missing top-level list leaves the adapter as it is.
            if (countryZone == null || countryZone.getList() == null) return;
            // provinces are the children of the China (+86) zone
            Zone find = CollectionUtils.find(countryZone.getList(), it -> it.getZone().equals("86"));
            // If no +86 zone comes back, the province list stays as it was.
            if (find == null) return;
            // The children are shown together with their parent's id, which the adapter receives
            // as its second argument.
            mCodeAdapter.updateData(find.getChildren(), find.getId());
            selectWithoutCallback(initProvince);
        });
    }

    /**
     * Scrolls to the matching province and marks it selected through the adapter, not through a
     * click, so the pick listener is not called. A null province, or a negative index from
     * indexOf, does nothing.
     */
    private void selectWithoutCallback(Zone province) {
        if (province == null) return;
        int index = mCodeAdapter.indexOf(province);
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
     * No effect before initView has created the adapter.
     */
    public void notifyItemCheckedChanged() {
        if (mCodeAdapter != null) mCodeAdapter.notifyItemCheckedChanged();
    }
}
