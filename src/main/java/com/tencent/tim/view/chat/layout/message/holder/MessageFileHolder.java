/*
 * Shows a file message's name and formatted size, read from the first element when it is a
 * TIMFileElem, in a bubble styled by sender.
 */
package com.tencent.tim.view.chat.layout.message.holder;

import android.view.View;
import android.widget.TextView;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.kit.R;
import com.tencent.tim.utils.FileUtil;
import com.tencent.tim.view.chat.message.MessageInfo;

/**
 * File name and size.
 */
public class MessageFileHolder extends MessageContentHolder {
    private View fileContent;
    private TextView fileNameText;
    private TextView fileSizeText;

    public MessageFileHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getHolderResId() {
        return R.layout.tim_message_file;
    }

    @Override
    public void findHolderViewId() {
        fileContent = rootView.findViewById(R.id.llFileContent);
        fileNameText = rootView.findViewById(R.id.tvFileName);
        fileSizeText = rootView.findViewById(R.id.tvFileSize);
    }

    @Override
    public void bindContentView(MessageInfo msg, int position) {
        setBubble(fileContent, msg);
        TIMElem elem = msg.getTIMMessage().getElement(0);
        // For any other first element, only the bubble background is updated.
        if (elem instanceof TIMFileElem) {
            TIMFileElem file = (TIMFileElem) elem;
            fileNameText.setText(file.getFileName());
            // FileUtil turns the raw size into display text.
            fileSizeText.setText(FileUtil.formatFileSize(file.getFileSize()));
        }
    }
}
