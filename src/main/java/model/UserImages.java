/*
 * Holds two image source strings and an input text for one user id, plus the record's own id and
 * an image type. All setters store their argument unchanged, with no trimming.
 */
package model;

public class UserImages {

    private Integer id;

    private Integer jbu_user_id;

    /**
     * img_src1 and img_src2 are separate slots. Setting one never fills or clears the other.
     */
    private String img_src1;

    private String img_src2;

    private String input_txt;

    private Integer image_type;

    public Integer getId() {
        return id;
    }

    public Integer getImage_type() {
        return image_type;
    }

    public String getImg_src1() {
        return img_src1;
    }

    public String getImg_src2() {
        return img_src2;
    }

    public String getInput_txt() {
        return input_txt;
    }

    public Integer getJbu_user_id() {
        return jbu_user_id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage_type(Integer image_type) {
        this.image_type = image_type;
    }

    public void setImg_src1(String img_src1) {
        this.img_src1 = img_src1;
    }

    public void setImg_src2(String img_src2) {
        this.img_src2 = img_src2;
    }

    public void setInput_txt(String input_txt) {
        this.input_txt = input_txt;
    }

    public void setJbu_user_id(Integer jbu_user_id) {
        this.jbu_user_id = jbu_user_id;
    }

}
