/*
 * Lists the time slots of whichever date was last passed to postData. The meeting type decides
 * what a tap does: CHECKING and SUCCESS only show a toast, while NORMAL selects the slot. A
 * selection is remembered in mKeyPos under the date key, and postData restores it when the same
 * date is shown again. Each tap empties the map first, so at most one date's choice survives.
 * clearTimeCheckStatus drops the map and the selection.
 */
package com.renrezo.bibf.view.copyright.bookdetail.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.BIBFCloudApp;
import com.renrezo.bibf.R;
import com.renrezo.bibf.view.copyright.bookdetail.BookDetailBottomWindow;
import com.renrezo.bibf.widget.BookDetailTimeTextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookDetailTimeAdapter extends
    RecyclerView.Adapter<BookDetailTimeAdapter.BookDetailTimeViewHolder> {

  /**
   * 正常
   */
  public static final int NORMAL = 0;

  /**
   * 审核中
   */
  public static final int CHECKING = 1;

  /**
   * 成功
   */
  public static final int SUCCESS = 2;

  /**
   * Limits setMeetingType arguments to the three constants above for lint checks.
   */
  @IntDef({CHECKING, NORMAL, SUCCESS})
  @Retention(RetentionPolicy.RUNTIME)
  public @interface MeetingType {

  }

  /**
   * 每个日期下的时间 data
   */
  private List<BookDetailBottomWindow.InnerTime> data;

  /**
   * 当前日期的键值，用于回调
   */
  private String currentKey;

  /**
   * 日期键值对应的选中位置
   */
  private Map<String, Integer> mKeyPos;

  /**
   * 时间选择监听
   */
  private ITimeClickListener mListener;

  /**
   * 选定位置下标
   */
  private int selectedPos = -1;

  /**
   * 会议类型
   */
  private int mMeetingType;

  /**
   * 设置会议类型
   */
  public void setMeetingType(@MeetingType int type) {
    // The field defaults to 0, which equals NORMAL, so taps select slots until another type is
    // set.
    mMeetingType = type;
  }

  public void setSelectedPos(int pos) {
    selectedPos = pos;
  }

  /**
   * 清空时间选中状态
   */
  public void clearTimeCheckStatus() {
    if (mKeyPos != null) mKeyPos.clear();
    // Nulling the map lets the next tap or postData create a fresh one.
    mKeyPos = null;
    selectedPos = -1;
  }

  public void setOnTimeClickListener(ITimeClickListener onTimeClickListener) {
    this.mListener = onTimeClickListener;
  }

  @NonNull
  @Override
  public BookDetailTimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    View viewItem = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.recycler_item_book_detail_time, parent, false);
    BookDetailTimeViewHolder bookDetailTimeViewHolder = new BookDetailTimeViewHolder(viewItem);

    bookDetailTimeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Blocked types only show a message; the selection, map and listener stay untouched.
        if (mMeetingType == CHECKING) {
          Toast.makeText(BIBFCloudApp.getApp(),
              v.getContext().getResources().getString(R.string.copyright_meeting_checking),
              Toast.LENGTH_SHORT).show();
        } else if (mMeetingType == SUCCESS) {
          Toast.makeText(BIBFCloudApp.getApp(),
              v.getContext().getResources().getString(R.string.copyright_meeting_success),
              Toast.LENGTH_SHORT).show();
        } else if (mMeetingType == NORMAL) {
          int positon = bookDetailTimeViewHolder.getAdapterPosition();

          if (mKeyPos == null) mKeyPos = new HashMap<>();
          // Clearing before put keeps one entry only. Pick 3 under date A, then 1 under date B,
          // and the map holds just {B=1}; showing A again finds nothing and selects no row.
          mKeyPos.clear();
          mKeyPos.put(currentKey, positon);

          setSelectedPos(positon);

          // The listener gets the date key and the row index, not the time value; the caller looks
          // the slot up itself.
          if (mListener != null) mListener.onTimeClickListener(currentKey, positon);
          notifyDataSetChanged();
        }
      }
    });
    return bookDetailTimeViewHolder;
  }

  @Override
  public void onBindViewHolder(@NonNull BookDetailTimeViewHolder holder, int position) {

    // The selected row always shows status 4 whatever the slot's own status. Otherwise slot status
    // 0 maps to 3, status 1 maps to 2, and any other value maps to 1.
    if (position == selectedPos) {
      holder.mTextView.setTextViewStatus(4);
    } else if (data.get(position).getStatus() == 0) {
      holder.mTextView.setTextViewStatus(3);
    } else {
      if (data.get(position).getStatus() == 1) {
        holder.mTextView.setTextViewStatus(2);
      } else {
        holder.mTextView.setTextViewStatus(1);
      }
    }

    holder.mTextView.setText(data.get(position).getValue());
  }

  @Override
  public int getItemCount() {
    // Before postData the list is null and no rows are shown.
    if (data == null) {
      return 0;
    }
    return data.size();
  }

  /**
   * 刷新数据
   *
   * @param timeList 时间段数据
   * @param key 当前日期，
   */
  @SuppressLint("NotifyDataSetChanged")
  public void postData(List<BookDetailBottomWindow.InnerTime> timeList, String key) {
    this.data = timeList;
    this.currentKey = key;

    if (mKeyPos == null) mKeyPos = new HashMap<>();
    // Restores the earlier pick for this date; an unknown key returns null and clears the
    // selection to -1.
    Integer pos = mKeyPos.get(key);

    if (pos == null) {
      setSelectedPos(-1);
    } else {
      setSelectedPos(pos);
    }
    notifyDataSetChanged();
  }

  public static class BookDetailTimeViewHolder extends RecyclerView.ViewHolder {

    public final BookDetailTimeTextView mTextView;

    public BookDetailTimeViewHolder(@NonNull View itemView) {
      super(itemView);
      mTextView = itemView.findViewById(R.id.tv_book_detail_time);
    }
  }

  public interface ITimeClickListener {

    /**
     * 时间选择的回调
     *
     * @param key 当前日期键值
     * @param position selected pos
     */
    void onTimeClickListener(String key, Integer position);
  }
}
