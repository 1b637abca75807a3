/*
 * Shows a book as a card in the chat list. bindContentView reads the message's first element,
 * decodes its bytes as UTF-8 JSON into a CustomElem, shows the title, publisher, category and
 * cover, and connects taps and long presses to the shared item click listener. The view fields
 * come from findHolderViewId and must be set before binding. On any exception the catch clears
 * every text, puts back the placeholder cover and removes both listeners, so a recycled row
 * neither shows nor opens the previous book.
 */
package com.tencent.tim.view.chat.layout.message.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrezo.core.GlideApp;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.kit.R;
import com.tencent.tim.utils.TUIConst;
import com.tencent.tim.view.chat.layout.message.CustomElem;
import com.tencent.tim.view.chat.message.MessageInfo;
import com.utils.GsonUtils;
import com.utils.LogUtils;

import java.nio.charset.StandardCharsets;

public class MessageBookHolder extends MessageContentHolder {
    private static final String TAG = "MessageBookHolder";

    /**
     * This is the card container that gets the bubble background and both click listeners.
     */
    private ConstraintLayout llBookRoot;
    private RoundedImageView ivBookCover;
    private MaterialTextView tvBookName;
    private MaterialTextView tvBookAuthor;
    private MaterialTextView tvBookCategory;

    public MessageBookHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getHolderResId() {
        return R.layout.tuikit_recycler_item_message_book;
    }

    /**
     * 必须在此找到对应布局的view 控件
     */
    @Override
    public void findHolderViewId() {
        llBookRoot = rootView.findViewById(R.id.customContentRoot);
        ivBookCover = rootView.findViewById(R.id.ivBookCover);
        tvBookName = rootView.findViewById(R.id.tvBookName);
        tvBookAuthor = rootView.findViewById(R.id.tvBookAuthor);
        tvBookCategory = rootView.findViewById(R.id.tvBookCategory);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        super.layoutViews(msg, position);
    }

    @Override
    public void bindContentView(final MessageInfo msg, final int position) {
        TIMMessage timMessage = msg.getTIMMessage();

        // The background is applied outside the try block, so a row whose payload fails to decode
        // still gets the bubble shape.
        llBookRoot.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.shape_message_other_bg));
        try {
            // The sendingProgress view is inherited from MessageContentHolder. It is hidden before
            // any parsing, so it stays hidden on failure too.
            sendingProgress.setVisibility(View.GONE);
            // A first element that is not a custom element throws here, and the catch clears the
            // rest of the row.
            TIMCustomElem timCustomElem = (TIMCustomElem) timMessage.getElement(0);

            byte[] data = timCustomElem.getData();
            String json = new String(data, StandardCharsets.UTF_8);
            LogUtils.dTag(TAG, "custom data >>> " + json);

            CustomElem customElem = GsonUtils.fromJson(json, CustomElem.class);

            // Each text below is set on every bind, so a recycled row never keeps its earlier
            // text.
            String contentTitle = customElem.getContentTitle();
            tvBookName.setText(contentTitle);

            String publisher = customElem.getPublisher();
            // The publisher field is what the author view shows.
            tvBookAuthor.setText(publisher);

            String category = customElem.getContentClassify();
            tvBookCategory.setText(category);

            // The cover URL is the image prefix followed by the payload's cover path. The
            // placeholder covers both the loading state and a failed load.
            GlideApp.with(itemView.getContext())
                    .load(TUIConst.getImagePrefix() + customElem.getCover())
                    .placeholder(R.drawable.bibf_placeholder_port_small)
                    .error(R.drawable.bibf_placeholder_port_small)
                    .skipMemoryCache(false)
                    .into(ivBookCover);

            // The lambda captures the customElem decoded in this bind, so a tap reports the book
            // currently shown.
            llBookRoot.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onCustomClick(customElem);
                }
            });
            // Returning true consumes the long press only when a listener exists; otherwise the
            // event goes on to other handlers.
            llBookRoot.setOnLongClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onLongClick(v, getAdapterPosition(), msg);
                    return true;
                }
                return false;
            });
        } catch (Exception e) {
            e.printStackTrace();
            tvBookName.setText(null);
            tvBookAuthor.setText(null);
            tvBookCategory.setText(null);
            // Clearing the target cancels any pending Glide load for this view, so a late result
            // cannot replace the placeholder set next.
            GlideApp.with(itemView.getContext()).clear(ivBookCover);
            ivBookCover.setImageResource(R.drawable.bibf_placeholder_port_small);
            // Both listeners are removed so that a row that failed to bind cannot fire with the
            // item it showed before recycling.
            llBookRoot.setOnClickListener(null);
            llBookRoot.setOnLongClickListener(null);
        }
    }
}
