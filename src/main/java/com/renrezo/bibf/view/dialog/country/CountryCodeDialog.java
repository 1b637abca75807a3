/*
 * Bottom sheet that lists country dial codes. Construction inflates the layout, attaches a
 * CountryCodeAdapter and starts the network request for the zone list straight away, so the
 * request runs even before the dialog is shown. The result is delivered on the main thread and
 * fills the adapter. onStart sizes the sheet to 85% of the screen height and expands it. Row taps
 * reach whatever listener was passed to setOnZonePickListener.
 */
package com.renrezo.bibf.view.dialog.country;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.CountryZone;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.OnItemClickListener;
import com.renrezo.core.http.net.ApiDisposableObserver;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.utils.ScreenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CountryCodeDialog extends BottomSheetDialog {

    /**
     * Created in init during construction, so it already exists when the public methods are
     * called.
     */
    private CountryCodeAdapter mCodeAdapter;

    public CountryCodeDialog(Context context) {
        this(context, R.style.BottomSheetDialogStyle);
    }

    public CountryCodeDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        FrameLayout bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // For a 2000px screen this gives 1700px. The float product is truncated toward zero by
            // the int cast.
            layoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.85f);
            BottomSheetBehavior<FrameLayout> behavior = getBehavior();
            // Peek height equals the sheet height, so together with the expanded state the sheet
            // opens at full size.
            behavior.setPeekHeight(layoutParams.height);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void init() {
        View view = getLayoutInflater().inflate(R.layout.dialog_country_code, null);
        setContentView(view);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        mCodeAdapter = new CountryCodeAdapter();
        recyclerView.setAdapter(mCodeAdapter);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Runs after the adapter is attached, because the response handler writes into
        // mCodeAdapter.
        getCountryZone();
    }

    private void getCountryZone() {
        // The work is done on the io scheduler and the result is observed on the main thread,
        // since RecyclerView updates must happen there.
        HttpDataSource.getCountryZone()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiDisposableObserver<CountryZone>() {

                    @Override
                    protected void onResponse(BaseResponse<CountryZone> response) {
                        // A failed response, or one without data, leaves the list as it was, which
                        // is empty on the first load.
                        if (!response.isOk()) {
                            return;
                        }
                        if (response.getData() == null) return;
                        mCodeAdapter.updateData(response.getData().getList());
                    }
                });
    }

    /**
     * Can be called any time after construction. A later call replaces the earlier listener.
     */
    public void setOnZonePickListener(OnItemClickListener<CountryZone.Zone> zonePickListener) {
        mCodeAdapter.setOnZonePickListener(zonePickListener);
    }
}
