/*
 * Holds two ints, a number of days and an estimated red packet value. They are read and written
 * through plain getters and setters.
 */
package norvidor.protocal.base.restful.entity;

/**
 * 估算最劲近加相应天数的每天都在所有活动中签到的红包
 */
public class LatelyredPacket {

    /**
     * lately_red_packet_day : 60
     * lately_red_packet_vaule : 5858
     */

    private int lately_red_packet_day;//最劲天数
    /**
     * An int, so the estimate has no fractional part; the sample pairs 60 days with 5858.
     */
    private int lately_red_packet_vaule;//估算值

    public int getLately_red_packet_day() {
        return lately_red_packet_day;
    }

    public int getLately_red_packet_vaule() {
        return lately_red_packet_vaule;
    }

    public void setLately_red_packet_day(int lately_red_packet_day) {
        this.lately_red_packet_day = lately_red_packet_day;
    }

    public void setLately_red_packet_vaule(int lately_red_packet_vaule) {
        this.lately_red_packet_vaule = lately_red_packet_vaule;
    }
}
