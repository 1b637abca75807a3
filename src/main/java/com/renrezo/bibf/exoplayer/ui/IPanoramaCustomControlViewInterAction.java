package com.renrezo.bibf.exoplayer.ui;

/**
 * What the controls of a PlayerView ask of its host.
 */
public interface IPanoramaCustomControlViewInterAction {

    /** fullScreen is true when the portrait view asks for landscape. */
    void onSwitchFullScreen(boolean fullScreen);

    void onGoBackActivity();

    /** The VR view is to look straight ahead again. */
    void onVideoContentReset();

    /** The settings (complaint) button. */
    void onVideoSetting();

    /** The title, which opens the event's details. */
    void onVideoDetail();

    void onShare();
}
