/*
 * Shows an image message and opens it full screen on tap. Binding prefers the message's local
 * file, then a thumbnail already saved in the image download directory under its uuid, and
 * otherwise downloads the thumbnail there. Each success stores the path on the message. openPhoto
 * passes that path, with the view's screen bounds, to TUIPhotoViewActivity.
 */
package com.tencent.tim.view.chat.layout.message.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.renrezo.core.GlideApp;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.kit.R;
import com.tencent.tim.component.photoview.TUIPhotoViewActivity;
import com.tencent.tim.utils.TUIConst;
import com.tencent.tim.utils.TUIKitLog;
import com.tencent.tim.view.chat.message.MessageInfo;

import java.io.File;

/**
 * An image: own images from their file, received ones from their thumbnail (downloaded once into
 * the image dir). A tap opens the photo viewer from the thumbnail's place on screen.
 */
public class MessageImageHolder extends MessageContentHolder {
    private static final String TAG = "MessageImageHolder";
    private ImageView contentImage;

    public MessageImageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getHolderResId() {
        return R.layout.tim_message_image;
    }

    @Override
    public void findHolderViewId() {
        contentImage = rootView.findViewById(R.id.ivMessageImage);
    }

    @Override
    public void bindContentView(MessageInfo msg, int position) {
        // The tag records the bound message, so a late download callback can tell whether this
        // view still shows it.
        contentImage.setTag(msg);
        contentImage.setOnClickListener(v -> openPhoto(msg));
        setLongClick(contentImage, msg);
        if (msg.getDataPath() != null && new File(msg.getDataPath()).isFile()) {
            show(msg.getDataPath());
            return;
        }
        // Clearing any Glide request first keeps an earlier load from replacing the placeholder in
        // a recycled row.
        GlideApp.with(contentImage).clear(contentImage);
        contentImage.setImageResource(R.drawable.bibf_placeholder_port_small);
        TIMImage thumb = image(msg, TIMImageType.Thumb);
        // With no thumbnail, the placeholder stays and taps do nothing, because openPhoto needs a
        // data path.
        if (thumb == null) {
            return;
        }
        String path = TUIConst.IMAGE_DOWNLOAD_DIR + thumb.getUuid();
        // A file from an earlier download is reused and its path written back, so the next bind
        // takes the first branch.
        if (new File(path).isFile()) {
            msg.setDataPath(path);
            show(path);
            return;
        }
        thumb.getImage(path, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "thumbnail download failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                // The path is stored even if the view has moved on, so the message shows at once
                // when it is bound again.
                msg.setDataPath(path);
                if (contentImage.getTag() == msg) {
                    show(path);
                }
            }
        });
    }

    private void show(String path) {
        GlideApp.with(contentImage)
                .load(new File(path))
                .placeholder(R.drawable.bibf_placeholder_port_small)
                .error(R.drawable.bibf_placeholder_port_small)
                .into(contentImage);
    }

    /**
     * Returns the first image of the requested type in the first element's list. Returns null if
     * that element is not an image or has no image of that type.
     */
    private static TIMImage image(MessageInfo msg, TIMImageType type) {
        TIMElem elem = msg.getTIMMessage().getElement(0);
        if (elem instanceof TIMImageElem) {
            for (TIMImage image : ((TIMImageElem) elem).getImageList()) {
                if (image.getType() == type) {
                    return image;
                }
            }
        }
        return null;
    }

    private void openPhoto(MessageInfo msg) {
        // Until a file is local there is nothing to show, so taps are ignored.
        if (msg.getDataPath() == null) {
            return;
        }
        int[] location = new int[2];
        contentImage.getLocationOnScreen(location);
        // A static field hands the original image to the viewer; own messages pass null and rely
        // on the local file.
        TUIPhotoViewActivity.mCurrentOriginalImage = msg.isSelf() ? null : image(msg, TIMImageType.Original);
        Intent intent = new Intent(contentImage.getContext(), TUIPhotoViewActivity.class);
        intent.putExtra("image_data", msg.getDataPath());
        intent.putExtra("self_message", msg.isSelf());
        // The thumbnail's screen position and size let the viewer start from where the image sits
        // in the list.
        intent.putExtra("image_left", location[0]);
        intent.putExtra("image_top", location[1]);
        intent.putExtra("image_width", contentImage.getWidth());
        intent.putExtra("image_height", contentImage.getHeight());
        contentImage.getContext().startActivity(intent);
    }
}
