/*
 * Holds a user's sign-in count and the list of rewards tied to it, through two plain accessors.
 */
package norvidor.protocal.base.restful.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 签到信息
 */


public class SignIn implements Serializable {
    /**
     * signin_count : 3
     * reward_prize : [{"score":10,"prize_name":"新人签到红包","prize_unit":"元","remark":"连续签到3天","icon_src":"","reward_type":2},{"score":1,"prize_name":"免费挂号优惠券","prize_unit":"张","remark":"连续签到2天","icon_src":"","reward_type":3},{"score":1,"prize_name":"惊喜奖励","prize_unit":"份","remark":"连续签到3天","icon_src":"","reward_type":4}]
     */
    private int signin_count;//签到次数
    /**
     * Serializing a SignIn also writes each RewardPrizes in this list, which works because
     * RewardPrizes implements Serializable. The key here is the singular reward_prize, while
     * SignInRewards uses reward_prizes.
     */
    private List<RewardPrizes> reward_prize;//签到奖励

    public List<RewardPrizes> getReward_prize() {
        return reward_prize;
    }

    public int getSignin_count() {
        return signin_count;
    }

    public void setReward_prize(List<RewardPrizes> reward_prize) {
        this.reward_prize = reward_prize;
    }

    public void setSignin_count(int signin_count) {
        this.signin_count = signin_count;
    }
}
