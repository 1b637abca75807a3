package com.renrezo.bibf.view.notice;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.RecordsBean;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.utils.CollectionUtils;
import com.utils.NetworkUtils;
import com.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows notice rows, or a single placeholder row while the list is empty. The placeholder's look
 * comes from mCurrentState.
 */
public class NoticeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_DATA = 1;

    /**
     * State code passed to StateFrameLayout: 3 when a refresh returns no rows, 4 when offline, 6
     * on a failed request. It holds 2 until one of these is set.
     */
    private int mCurrentState = 2;
    /**
     * Line breaks and the whitespace around them go; spaces between words stay. "a
     * b\n<p>c</p>" becomes "a b<p>c</p>", then "a bc" after regTag.
     */
    private String regFormat = "\\s*[\t\r\n]\\s*";
    private String regTag = "<[^>]*>";
    private OnItemClickListener<RecordsBean> mOnItemClickListener;
    private List<RecordsBean> mNoticeList = new ArrayList<>();
    private long time;
    private final ImageLoader imageLoader = ImageLoader.getInstance();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_DATA) {
            return new ActionViewHolder(inflater.inflate(R.layout.recycler_item_notice_list, parent, false));
        } else {
            return new EmptyViewHolder(inflater.inflate(R.layout.include_state_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        int viewType = getItemViewType(position);
        if (viewType == TYPE_EMPTY) {
            //空状态
            EmptyViewHolder holder = (EmptyViewHolder) viewHolder;
            holder.stateLayout.changeState(mCurrentState);
        } else if (viewType == TYPE_DATA) {
            //正常列表
            ActionViewHolder holder = (ActionViewHolder) viewHolder;

            // Position equals the list index only in the non-empty case. The empty case never
            // reaches here, because getItemViewType returns TYPE_EMPTY.
            RecordsBean bean = mNoticeList.get(position);
            if (bean == null) {
                return;
            }
            //标题
            String title = bean.getTitle();
            if (!TextUtils.isEmpty(title)) {
                holder.title.setText(title);
            } else {
                holder.title.setText("");
            }

            String content = bean.getContent();
            if (!TextUtils.isEmpty(content)) {
                // Whitespace is stripped first, then tags, then the literal "&nbsp;" entity.
                content = content.replaceAll(regFormat, "").replaceAll(regTag, "");
                content = content.replaceAll("&nbsp;", "");
                holder.content.setText(content);
            } else {
                holder.content.setText("");
            }

            //时间
            if (bean.getPubDate() != 0) {
                holder.time.setText(TimeUtils.timeStamp2Date(bean.getPubDate(), ""));
            } else {
                holder.time.setText("");
            }

            //点击
            holder.llNotice.setOnClickListener(v -> {
                //去详情页
                if (!bean.isRead()) {
                    bean.setRead(true);
                }
                // Redraws every row so this one turns grey and loses its unread dot before the
                // detail screen opens.
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(bean);
                }
            });

            // Both branches set colour and dot visibility, because holders are reused and would
            // keep the previous row's look.
            if (!bean.isRead()) {
                holder.title.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color333));
                holder.content.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color333));
                holder.viewStatic.setVisibility(View.VISIBLE);
            } else {
                holder.title.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorC8C9CC));
                holder.content.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorC8C9CC));
                holder.viewStatic.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The list is either one placeholder row or all data rows, never a mix.
        if (CollectionUtils.isEmpty(mNoticeList)) {
            //使用空数据视图
            return TYPE_EMPTY;
        } else {
            //正常列表
            return TYPE_DATA;
        }
    }

    @Override
    public int getItemCount() {
        //空视图使用1个item
        return CollectionUtils.isEmpty(mNoticeList) ? 1 : mNoticeList.size();
    }

    static class ActionViewHolder extends RecyclerView.ViewHolder {
        private MaterialTextView time;
        private MaterialTextView title;
        private MaterialTextView content;
        private LinearLayout llNotice;
        private View viewStatic;

        ActionViewHolder(View v) {
            super(v);
            time = v.findViewById(R.id.time);
            title = v.findViewById(R.id.title);
            content = v.findViewById(R.id.content);
            llNotice = v.findViewById(R.id.ll_notice);
            viewStatic = v.findViewById(R.id.view_static);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private StateFrameLayout stateLayout;

        EmptyViewHolder(View v) {
            super(v);
            stateLayout = v.findViewById(R.id.sl_data_empty);
            stateLayout.setEmptyContent(R.drawable.bibf_ic_empty_data, R.string.focus_cloud_list_empty);
        }
    }


    /**
     * Picks the error placeholder by connectivity. The redraw happens only when the placeholder is
     * the row on screen; loaded rows are left alone.
     */
    public void changeState() {
        //修改状态
        if (NetworkUtils.isConnected()) {
            //网络错误
            mCurrentState = 6;
        } else {
            //无网络
            mCurrentState = 4;
        }
        if (CollectionUtils.isEmpty(mNoticeList)) {
            notifyItemChanged(0);
        }
    }


    /**
     * Null data changes nothing but the stored time. A refresh keeps the caller's list itself, and
     * later pages are appended into that same list. Appended rows are announced starting at the
     * old size, e.g. 15 rows plus 15 more gives an insert at 15 with count 15.
     */
    public void updateData(List<RecordsBean> data, boolean isRefresh, long time) {
        this.time = time;
        if (data != null) {
            if (isRefresh) {
                mNoticeList = data;

                if (CollectionUtils.isEmpty(data)) {
                    mCurrentState = 3;
                }
                notifyDataSetChanged();
            } else {
                int start = mNoticeList.size();
                mNoticeList.addAll(data);
                notifyItemRangeInserted(start, data.size());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener<RecordsBean> listener) {
        mOnItemClickListener = listener;
    }
}
