package model;


/**
 * DiseaseWithBLOBs: a disease with its long texts (introduction, treatments, prevention; HTML).
 */
public class DiseaseWithBLOBs extends Disease {
    private String dis_intro;
    private String western_cure;
    private String chinese_cure;
    private String dis_prevention;

    public String getDis_intro() {
        return dis_intro;
    }

    public void setDis_intro(String dis_intro) {
        this.dis_intro = dis_intro;
    }

    public String getWestern_cure() {
        return western_cure;
    }

    public void setWestern_cure(String western_cure) {
        this.western_cure = western_cure;
    }

    public String getChinese_cure() {
        return chinese_cure;
    }

    public void setChinese_cure(String chinese_cure) {
        this.chinese_cure = chinese_cure;
    }

    public String getDis_prevention() {
        return dis_prevention;
    }

    public void setDis_prevention(String dis_prevention) {
        this.dis_prevention = dis_prevention;
    }

}
