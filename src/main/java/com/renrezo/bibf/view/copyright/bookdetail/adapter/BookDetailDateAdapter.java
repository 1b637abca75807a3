/*
 * Shows meeting dates as a single-select list. postData replaces the list and the selected index.
 * A tap records the new index, reports that date's string to the listener and redraws every row.
 * Binding marks the selected row with status 2 and all others with status 1.
 */
package com.renrezo.bibf.view.copyright.bookdetail.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.widget.BookDetailDateFrameLayout;

import java.util.List;

public class BookDetailDateAdapter extends RecyclerView.Adapter<BookDetailDateAdapter.BookDetailDateViewHolder> {

  /**
   * 日期data
   */
  private List<String> data;

  /**
   * 选中状态
   */
  private int pos;

  public void setPos(int pos) {
    this.pos = pos;
  }

  /**
   * 选中日期监听器
   */
  private IMeetingDateListener mMeetingDateListener;

  public void setMeetingDateListener(IMeetingDateListener meetingDateListener) {
    mMeetingDateListener = meetingDateListener;
  }

    @NonNull
    @Override
    public BookDetailDateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_book_detail_date_text, parent, false);
      BookDetailDateViewHolder bookDetailDateViewHolder =  new BookDetailDateViewHolder(viewItem);
      // Attached once per holder and reads the position at tap time, so a recycled holder reports
      // the row it currently shows.
      bookDetailDateViewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          int positon=  bookDetailDateViewHolder.getAdapterPosition();
          // NO_POSITION occurs while the holder is being removed or its data change is not yet
          // laid out; such taps are ignored.
          if (positon == RecyclerView.NO_POSITION) return;
          setPos(positon);
          // The listener is told before the redraw, and receives the date string rather than the
          // index.
          if (mMeetingDateListener != null) mMeetingDateListener.onMeetingDateListener(data.get(positon));
          notifyDataSetChanged();
        }
      });
        return bookDetailDateViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BookDetailDateViewHolder holder, int position) {
        // pos starts at 0, so the first row shows as selected until postData says otherwise; for
        // example postData(list, 2) gives row 2 status 2 and rows 0, 1 and 3 status 1.
        if (position == pos) {
            holder.mItemView.setTextViewStatus(2);
        } else {
            holder.mItemView.setTextViewStatus(1);
        }
        holder.mItemView.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        // Before postData the list is null and the adapter shows no rows.
        if (data==null) return 0;
        return data.size();
    }

  /**
   * 刷新数据
   *
   * @param dateList 列表
   * @param mPos 选中位置
   */
  @SuppressLint("NotifyDataSetChanged")
  public void postData(List<String> dateList, int mPos) {
    this.data = dateList;
    setPos(mPos);
    notifyDataSetChanged();
  }

  public static class BookDetailDateViewHolder extends RecyclerView.ViewHolder {
    public final BookDetailDateFrameLayout mItemView;

    public BookDetailDateViewHolder(@NonNull View itemView) {
      super(itemView);
      mItemView = itemView.findViewById(R.id.tv_book_detail_date);
    }
  }

  public interface IMeetingDateListener {
    /**
     * 日期选择回调
     * @param date 选中的日期
     */
    void onMeetingDateListener(String date);
  }
}
