package com.tencent.tim.view.chat.layout.message.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.kit.R;

/**
 * The row above the messages, spinning while older messages load.
 */
public class MessageLoadingHolder extends RecyclerView.ViewHolder {

    public MessageLoadingHolder(View itemView) {
        super(itemView);
    }

    public void setLoading(boolean loading) {
        itemView.findViewById(R.id.message_loading_pb).setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
