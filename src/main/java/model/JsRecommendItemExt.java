package model;


/**
 * JsRecommendItemExt: a recommended item with its display settings (notice type, image size).
 */
public class JsRecommendItemExt extends JsRecommendItem {
    private Integer bulletType;
    private Integer width;
    private Integer height;

    public Integer getBulletType() {
        return bulletType;
    }

    public void setBulletType(Integer bulletType) {
        this.bulletType = bulletType;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    /** Whether the image is an animated GIF, told by its address. */
    public boolean imgIsGif() {
        String src = getImgSrc();
        return src != null && src.toLowerCase().split("\\?")[0].endsWith(".gif");
    }
}
