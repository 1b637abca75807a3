/*
 * Binds a voice message bubble: the duration from the first element, a play or pause icon, and a
 * tap that toggles playback through the shared AudioPlayer. A message with a local file plays at
 * once. Otherwise the sound is downloaded under its uuid, the path is stored on the message, and
 * playback starts. The bubble's tag holds the bound message, so callbacks that arrive after the
 * holder was rebound to another message leave the icon alone.
 */
package com.tencent.tim.view.chat.layout.message.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.kit.R;
import com.tencent.tim.component.AudioPlayer;
import com.tencent.tim.utils.TUIConst;
import com.tencent.tim.utils.TUIKitLog;
import com.tencent.tim.view.chat.message.MessageInfo;

import java.io.File;

/**
 * A voice message: duration, tap to play or stop (received ones are downloaded first).
 */
public class MessageAudioHolder extends MessageContentHolder {
    private static final String TAG = "MessageAudioHolder";
    private View audioContent;
    private ImageView audioPlayImage;
    private TextView audioDurationText;

    public MessageAudioHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getHolderResId() {
        return R.layout.tim_message_audio;
    }

    @Override
    public void findHolderViewId() {
        audioContent = rootView.findViewById(R.id.llAudioContent);
        audioPlayImage = rootView.findViewById(R.id.ivAudioPlay);
        audioDurationText = rootView.findViewById(R.id.tvAudioDuration);
    }

    @Override
    public void bindContentView(MessageInfo msg, int position) {
        setBubble(audioContent, msg);
        // The tag is set before the type check so that the play callbacks can compare against
        // whichever message is bound now.
        audioContent.setTag(msg);
        TIMElem elem = msg.getTIMMessage().getElement(0);
        // If the first element is not a sound element, binding stops after the bubble background
        // and tag.
        if (!(elem instanceof TIMSoundElem)) {
            return;
        }
        TIMSoundElem sound = (TIMSoundElem) elem;
        audioDurationText.setText(rootView.getContext().getString(R.string.tim_audio_duration, sound.getDuration()));
        // Restores the pause icon when a row is rebound, for example after scrolling, while its
        // message is still playing.
        showPlaying(AudioPlayer.getInstance().isPlaying(msg.getDataPath()));
        setLongClick(audioContent, msg);
        audioContent.setOnClickListener(v -> {
            // A tap on the playing message stops it; a tap on any other message starts it.
            if (AudioPlayer.getInstance().isPlaying(msg.getDataPath())) {
                AudioPlayer.getInstance().stopPlay();
            } else if (msg.getDataPath() != null && new File(msg.getDataPath()).isFile()) {
                play(msg);
            } else {
                // The downloaded file is named by the sound's uuid inside the record download
                // directory.
                String path = TUIConst.RECORD_DOWNLOAD_DIR + sound.getUuid();
                sound.getSoundToFile(path, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        TUIKitLog.e(TAG, "voice download failed: " + code + " " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        // Storing the path makes later taps play the file directly through the
                        // branch above.
                        msg.setDataPath(path);
                        play(msg);
                    }
                });
            }
        });
    }

    private void play(MessageInfo msg) {
        AudioPlayer.getInstance().startPlay(msg.getDataPath(), () -> {
            // On completion the icon is reset only if the view still shows this message.
            if (audioContent.getTag() == msg) {
                showPlaying(false);
            }
        });
        // Reads the player state after startPlay rather than assuming it started, so a failed
        // start keeps the play icon.
        if (audioContent.getTag() == msg) {
            showPlaying(AudioPlayer.getInstance().isPlaying(msg.getDataPath()));
        }
    }

    private void showPlaying(boolean playing) {
        audioPlayImage.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
