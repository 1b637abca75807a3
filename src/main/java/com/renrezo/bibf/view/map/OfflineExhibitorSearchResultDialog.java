/*
 * Bottom sheet that lists the offline exhibitors found by a keyword search and loads more pages as
 * the user scrolls. It is created from the first page and the keyword, both carried in its
 * arguments, and onViewCreated hands them to OfflineExhibitorAdapter. The adapter requests the
 * next page from HttpDataSource when the second-to-last row binds, then appends what comes back.
 * Every request is held in the fragment's CompositeDisposable, which onDestroyView clears before
 * dropping the binding, so no reply is applied after the view is gone.
 */
package com.renrezo.bibf.view.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.databinding.FragmentOfflineExhibitorSearchResultDialogListDialogBinding;
import com.renrezo.bibf.databinding.FragmentOfflineExhibitorSearchResultDialogListDialogItemBinding;
import com.renrezo.bibf.module.bean.OfflineExhibitor;
import com.renrezo.bibf.module.bean.OfflineExhibitorSearchResultBean;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.GlideApp;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tencent.tim.utils.TUIConst;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OfflineExhibitorSearchResultDialog extends BottomSheetDialogFragment {
    private static final String ARG_EXHIBITORS = "exhibitors";
    private static final String ARG_KEYWORD = "keyword";

    private FragmentOfflineExhibitorSearchResultDialogListDialogBinding binding;
    /**
     * Holds all of the adapter's page requests; clear() disposes them but leaves the container
     * usable for later requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The fixed tag names the dialog in the activity's fragment manager.
     */
    public static void show(FragmentActivity activity, ArrayList<OfflineExhibitor> exhibitors, String keyword) {
        newInstance(exhibitors, keyword).show(activity.getSupportFragmentManager(), "OfflineExhibitorSearchResultDialog");
    }

    public static OfflineExhibitorSearchResultDialog newInstance(ArrayList<OfflineExhibitor> exhibitors, String keyword) {
        OfflineExhibitorSearchResultDialog fragment = new OfflineExhibitorSearchResultDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_EXHIBITORS, exhibitors);
        args.putString(ARG_KEYWORD, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the BottomSheetDialog theme. It must be set in onCreate, before the dialog is
        // built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOfflineExhibitorSearchResultDialogListDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The arguments are expected to exist, as newInstance always sets them.
        ArrayList<OfflineExhibitor> exhibitors = getArguments().getParcelableArrayList(ARG_EXHIBITORS);
        binding.btnClose.setOnClickListener(v -> dismiss());
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        OfflineExhibitorAdapter adapter = new OfflineExhibitorAdapter(exhibitors, getArguments().getString(ARG_KEYWORD));
        binding.list.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the pending requests here stops doOnNext from touching the adapter after the
        // binding is set to null.
        disposables.clear();
        binding = null;
    }

    private class OfflineExhibitorAdapter extends RecyclerView.Adapter<ViewHolder> {

        private final List<OfflineExhibitor> exhibitors = new ArrayList<>();
        /**
         * Starts at 2 because page 1 came with the search that opened the dialog.
         */
        private int pageNo = 2;
        /**
         * isLoadFinished becomes true once a page returns no records, and it stops all further
         * paging; isLoading keeps only one request in flight.
         */
        private boolean isLoadFinished = false;
        private boolean isLoading = false;
        /**
         * Reused for every page request, so later pages match the first.
         */
        private String keyword;

        OfflineExhibitorAdapter(List<OfflineExhibitor> exhibitors, String keyword) {
            // The passed list is copied, so appended pages never change the argument list.
            this.exhibitors.addAll(exhibitors);
            this.keyword = keyword;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FragmentOfflineExhibitorSearchResultDialogListDialogItemBinding binding = FragmentOfflineExhibitorSearchResultDialogListDialogItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (getContext() == null) {
                return;
            }
            OfflineExhibitor exhibitor = exhibitors.get(position);
            holder.binding.setExhibitor(exhibitor);

            GlideApp.with(getContext())
                    .load(TUIConst.getImagePrefixWithDebug() + exhibitor.getExLogo())
                    .error(R.drawable.exhibitor_default)
                    .placeholder(R.drawable.exhibitor_default)
                    .into(holder.binding.imgLogo);
            // load the next page when the second-to-last item is bound
            if (
                    !isLoadFinished
                            && !isLoading
                            && position == getItemCount() - 2) {
                // With 10 rows, binding position 8 starts the request. A single-row list never
                // pages, because getItemCount() - 2 is then -1.
                isLoading = true;
                // The request runs on the io scheduler and is delivered on the main thread, where
                // the adapter may be changed. The empty error consumer keeps a failed request from
                // being raised as an unhandled error, and doFinally clears isLoading after success
                // or failure, so a failed page is tried again on a later bind of the trigger row.
                disposables.add(HttpDataSource.searchOfflineExhibitor(pageNo, keyword)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(response -> {
                            OfflineExhibitorSearchResultBean data = response.getData();
                            // Null data ends this attempt without marking the list finished, so
                            // the same page is requested again later.
                            if (data == null) {
                                return;
                            }
                            List<OfflineExhibitor> records = data.getRecords();
                            if (records == null || records.isEmpty()) {
                                isLoadFinished = true;
                            } else {
                                // Insertion starts at the old size: for example, 10 rows plus 5
                                // records notifies positions 10 to 14.
                                int start = getItemCount();
                                exhibitors.addAll(records);
                                notifyItemRangeInserted(start, records.size());
                                // pageNo advances only after a non-empty page, so a failed or
                                // empty reply does not skip a page.
                                pageNo++;
                            }
                        })
                        .doFinally(() -> isLoading = false)
                        .subscribe(response -> {
                        }, throwable -> {
                        }));
            }
        }

        @Override
        public int getItemCount() {
            return exhibitors.size();
        }
    }

    /**
     * Keeps the row binding so bind can set the data and the logo without view lookups.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        FragmentOfflineExhibitorSearchResultDialogListDialogItemBinding binding;

        ViewHolder(FragmentOfflineExhibitorSearchResultDialogListDialogItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
