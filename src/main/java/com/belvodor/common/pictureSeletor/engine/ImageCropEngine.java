package com.belvodor.common.pictureSeletor.engine;

/**
 * The picture picker's crop step: the app's UCrop crop engine.
 */
public class ImageCropEngine extends com.norvidor.xingye.widgets.pictureselector.engine.ImageCropEngine {
}
