package com.renrezo.bibf.view.exhibition.vr;

import com.renrezo.bibf.view.exhibition.panorama.PanoramaDetailActivity;

/**
 * A VR exhibition opens in the same web screen as a panorama, with the same extras
 * ("panoramaLink", "panoramaTitle").
 */
public class VRDetailActivity extends PanoramaDetailActivity {
}
