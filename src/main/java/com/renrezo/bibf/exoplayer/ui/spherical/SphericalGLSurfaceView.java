package com.renrezo.bibf.exoplayer.ui.spherical;

import android.content.Context;
import android.view.SurfaceView;

/**
 * Surface for 360° videos. In this build the player draws the video flat on it (no GL sphere
 * projection, no touch or sensor steering), so the view always looks straight ahead.
 */
public class SphericalGLSurfaceView extends SurfaceView {

    public SphericalGLSurfaceView(Context context) {
        super(context);
    }

    /** Looks straight ahead again; the flat view never turns away, so nothing is to undo. */
    public void resetVR() {
    }
}
