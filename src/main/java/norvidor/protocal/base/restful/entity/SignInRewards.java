/*
 * Holds one day's sign-in entry: a date string, an int sign flag and the rewards for that day. All
 * three fields are read and written through plain accessors.
 */
package norvidor.protocal.base.restful.entity;

import java.util.List;

public class SignInRewards {


    /**
     * date : 2016-08-13
     * sign_flag : 1
     * reward_prizes : [{"reward_type":1,"score":10,"prize_name":"健康币","prize_unit":"个","bg_img_src":"","remark":""},{"score":1,"prize_name":"免费挂号优惠券","prize_unit":"张","remark":"连续签到2天","bg_img_src":"","reward_type":3}]
     */

    private String date;
    /**
     * The flag is an int, not a boolean, so values other than the sample's 1 or 0 are stored
     * unchanged.
     */
    private int sign_flag;
    /**
     * The list stays null until set, and the getter returns the stored reference, so edits through
     * it change this bean.
     */
    private List<RewardPrizes> reward_prizes;

    public String getDate() {
        return date;
    }

    public List<RewardPrizes> getReward_prizes() {
        return reward_prizes;
    }

    public int getSign_flag() {
        return sign_flag;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setReward_prizes(List<RewardPrizes> reward_prizes) {
        this.reward_prizes = reward_prizes;
    }

    public void setSign_flag(int sign_flag) {
        this.sign_flag = sign_flag;
    }
}
