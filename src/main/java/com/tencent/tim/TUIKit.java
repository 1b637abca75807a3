package com.tencent.tim;

import android.content.Context;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.tim.base.IMEventListener;
import com.tencent.tim.component.AudioPlayer;
import com.tencent.tim.config.GeneralConfig;
import com.tencent.tim.config.TUIKitConfigs;
import com.tencent.tim.utils.TUIConst;
import com.tencent.tim.utils.TUIKitLog;
import com.tencent.tim.view.conversation.ConversationManager;
import com.utils.constant.PushConstants;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry of the chat kit: starts the IM SDK once per process and hands its message and
 * conversation events on to the registered {@link IMEventListener}s and the conversation list.
 */
public final class TUIKit {
    private static final String TAG = "TUIKit";
    private static final List<IMEventListener> sIMEventListeners = new CopyOnWriteArrayList<>();
    private static TUIKitConfigs sConfigs;

    private TUIKit() {
    }

    public static TUIKitConfigs getConfigs() {
        if (sConfigs == null) {
            sConfigs = new TUIKitConfigs();
        }
        return sConfigs;
    }

    /**
     * The user config gets the kit's refresh listener; callers that change it afterwards must set
     * the same object back (as BIBFCloudApp does).
     */
    public static void init(Context context, TUIKitConfigs configs) {
        sConfigs = configs;
        GeneralConfig general = configs.getGeneralConfig();
        if (general == null) {
            general = GeneralConfig.getDefault(context.getFilesDir().getPath());
            configs.setGeneralConfig(general);
        }
        TUIConst.setCacheDir(general.getAppCacheDir());
        TIMManager manager = TIMManager.getInstance();
        if (!manager.init(context.getApplicationContext(), new TIMSdkConfig(PushConstants.getSdkAppId()))) {
            TUIKitLog.e(TAG, "IM SDK init failed");
        }
        TIMUserConfig userConfig = manager.getUserConfig();
        userConfig.setRefreshListener(new TIMRefreshListener() {
            @Override
            public void onRefresh() {
                ConversationManager.getInstance().loadConversation(null);
            }

            @Override
            public void onRefreshConversation(List<TIMConversation> conversations) {
                ConversationManager.getInstance().loadConversation(null);
                for (IMEventListener l : sIMEventListeners) {
                    l.onRefreshConversation(conversations);
                }
            }
        });
        manager.setUserConfig(userConfig);
        manager.addMessageListener(msgs -> {
            ConversationManager.getInstance().onNewMessages(msgs);
            for (IMEventListener l : sIMEventListeners) {
                l.onNewMessages(msgs);
            }
            return false;
        });
    }

    /**
     * After logout: drops the loaded conversations and stops playback. Listeners stay registered.
     */
    public static void unInit() {
        ConversationManager.getInstance().destroyConversation();
        AudioPlayer.getInstance().stopPlay();
    }

    /**
     * Creates the download directories (needs storage to be available).
     */
    public static void initCachePath() {
        TUIConst.makeDirs();
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !sIMEventListeners.contains(listener)) {
            sIMEventListeners.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        sIMEventListeners.remove(listener);
    }
}
