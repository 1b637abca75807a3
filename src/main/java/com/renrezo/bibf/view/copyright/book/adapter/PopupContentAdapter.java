/*
 * Shows a list of strings for a popup as a single-choice list and tracks which row is checked. The
 * checked position lives in mCurrentCheckedPos, starting at 0, and the checked view in
 * mCurrentCheckedItem. onBindViewHolder restores the check mark from the position as rows are
 * recycled, while the click listener made once per holder in onCreateViewHolder moves it. Clicking
 * a new row reports its text and position through PopupItemClickListener; clicking the row already
 * checked calls onDoNothingClickListener instead.
 */
package com.renrezo.bibf.view.copyright.book.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.widget.popup.PopupListItemTextView;

import java.util.List;

public class PopupContentAdapter extends RecyclerView.Adapter<PopupContentAdapter.PopupViewHolder> {
    /**
     * The view currently drawn as checked; it is unchecked directly on the next selection so the
     * old row updates without a rebind.
     */
    private PopupListItemTextView mCurrentCheckedItem;
    private int mCurrentCheckedPos;
    private PopupItemClickListener mPopupItemClickListener;
    private List<String> mList;

    public PopupContentAdapter() {
    }

    static class PopupViewHolder extends RecyclerView.ViewHolder {
        PopupListItemTextView mPopupListItemTextView;
        PopupViewHolder(View itemView) {
            super(itemView);
            mPopupListItemTextView = itemView.findViewById(R.id.tv_copyright_popup_item);
        }
    }

    /**
     * Replaces the list without resetting the checked position, so the row at the old index shows
     * as checked in the new list.
     */
    public void setList(List<String> list) {
        this.mList = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public PopupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.recycler_item_popup_window, parent, false);
        final PopupViewHolder popupViewHolder = new PopupViewHolder(itemView);

        popupViewHolder.mPopupListItemTextView.setOnClickListener(view -> {

            // The position is read at click time rather than captured at creation, because a
            // holder is reused for different rows.
            int itemPos = popupViewHolder.getAdapterPosition();
            // Before any click, binding row 0 sets mCurrentCheckedItem, so a first click on row 0
            // counts as a repeat and reports nothing new.
            if ((mCurrentCheckedItem != null) && (mCurrentCheckedPos == itemPos)) {
                if (mPopupItemClickListener != null) {
                    mPopupItemClickListener.onDoNothingClickListener();
                }
                return;
            }

            if (mCurrentCheckedItem != null) {
                mCurrentCheckedItem.setChecked(false);
            }
            mCurrentCheckedItem = (PopupListItemTextView) view;
            mCurrentCheckedItem.setChecked(true);
            mCurrentCheckedPos = itemPos;
            if (mPopupItemClickListener != null) {
                mPopupItemClickListener.onPopupItemClickListener(mList.get(itemPos), mCurrentCheckedPos);
            }
        });

        return popupViewHolder;
    }

    @Override
    public void onBindViewHolder(PopupViewHolder holder, int position) {
        holder.mPopupListItemTextView.setText(mList.get(position));
        if (position == mCurrentCheckedPos) {
            holder.mPopupListItemTextView.setChecked(true);
            // Rebinding the checked position refreshes mCurrentCheckedItem, keeping it pointed at
            // the view that now shows that row.
            mCurrentCheckedItem = holder.mPopupListItemTextView;
        } else {
            holder.mPopupListItemTextView.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setPopupItemClickListener(PopupItemClickListener popupItemClickListener) {
        mPopupItemClickListener = popupItemClickListener;
    }

    public interface PopupItemClickListener {
        void onPopupItemClickListener(String content, int pos);
        void onDoNothingClickListener();
    }

}
