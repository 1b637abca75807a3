package com.renrezo.core;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide's annotation processor generates GlideApp (and GlideRequests, GlideRequest, GlideOptions) in
 * this package from this module.
 */
@GlideModule
public final class CoreGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
