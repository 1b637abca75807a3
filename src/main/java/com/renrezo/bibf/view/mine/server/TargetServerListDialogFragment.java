/*
 * Shows a bottom sheet listing every TargetServer value with its API base URL and image prefix,
 * and reports the row the user taps to a caller-supplied OnServerSelected callback. Callers build
 * it with newInstance and chain onSelected to register the listener. onCreateView inflates a view
 * binding, and onViewCreated then wires a RecyclerView to the inner adapter. The adapter compares
 * each row with the server NetWorkEnvHelper currently holds. That row is dimmed, labelled as
 * current and left without a click handler; any other row invokes the callback and dismisses the
 * sheet.
 */
package com.renrezo.bibf.view.mine.server;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.databinding.FragmentItemListDialogListDialogBinding;
import com.renrezo.bibf.databinding.FragmentItemListDialogListDialogItemBinding;
import com.renrezo.core.http.server.NetWorkEnvHelper;
import com.renrezo.core.http.server.TargetServer;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class TargetServerListDialogFragment extends BottomSheetDialogFragment {

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated reads it, so it relies
     * on inflation having already happened.
     */
    private FragmentItemListDialogListDialogBinding binding;
    private OnServerSelected onServerSelected;

    public static TargetServerListDialogFragment newInstance() {
        return new TargetServerListDialogFragment();
    }

    /**
     * Returns this so the listener can be set in a chain right after newInstance.
     */
    public TargetServerListDialogFragment onSelected(OnServerSelected onServerSelected) {
        this.onServerSelected = onServerSelected;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentItemListDialogListDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = binding.list;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The lambda reads the onServerSelected field when a row is tapped, not when the adapter
        // is built, so a listener set later is still used. With no listener, a tap only dismisses
        // the sheet.
        recyclerView.setAdapter(new TargetServerAdapter(TargetServer.values(),
                server -> {
                    if (onServerSelected != null) {
                        onServerSelected.onSelected(server);
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment no longer holds the view hierarchy once its view is destroyed.
        binding = null;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView tvApiUrl;
        final TextView tvImagePrefix;

        ViewHolder(FragmentItemListDialogListDialogItemBinding binding) {
            super(binding.getRoot());
            title = binding.text;
            tvApiUrl = binding.tvApiUrl;
            tvImagePrefix = binding.tvImagePrefix;
        }
    }

    public interface OnServerSelected {

        void onSelected(TargetServer server);
    }

    private class TargetServerAdapter extends RecyclerView.Adapter<ViewHolder> {

        private final TargetServer[] servers;
        private final OnServerSelected onServerSelected;

        TargetServerAdapter(TargetServer[] servers, OnServerSelected onServerSelected) {
            this.servers = servers;
            this.onServerSelected = onServerSelected;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(FragmentItemListDialogListDialogItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            final TargetServer server = servers[position];
            holder.tvApiUrl.setText("api：" + server.apiBaseUrl);
            holder.tvImagePrefix.setText("image：" + server.imagePrefix);
            // Compared by identity against the server NetWorkEnvHelper holds. The current server's
            // row gets no click listener, so tapping it neither calls back nor dismisses.
            if (server == NetWorkEnvHelper.getInstance().getTargetServer()) {
                holder.title.setText("当前服务器：" + server.description);
                holder.itemView.setAlpha(0.4f);
            } else {
                holder.title.setText(server.description);
                holder.itemView.setOnClickListener(view -> {
                    onServerSelected.onSelected(server);
                    // Calls the enclosing fragment's dismiss, which the inner adapter can reach
                    // directly, so the sheet closes after the callback has run.
                    dismiss();
                });
            }
        }

        @Override
        public int getItemCount() {
            return servers.length;
        }
    }
}
