package com.norvidor.xingye.widgets.pictureselector.engine;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The picture selector's Glide image engine; the app shares the one of the common module.
 */
public final class GlideEngine {

    private GlideEngine() {
    }

    public static ImageEngine createGlideEngine() {
        return com.belvodor.common.pictureSeletor.engine.GlideEngine.createGlideEngine();
    }
}
