/*
 * Gathers a task-list view: two integral balances, sign-in rewards with a tip, a serial sign count
 * and NewTask items. It has getters and setters only and passes itself as BaseGateResponse's type
 * argument.
 */
package norvidor.protocal.base.restful.response;

import java.util.List;

import norvidor.protocal.base.restful.BaseGateResponse;
import norvidor.protocal.base.restful.entity.NewTask;
import norvidor.protocal.base.restful.entity.SignInRewards;

public class QueryIntegralTaskListResponse extends BaseGateResponse<QueryIntegralTaskListResponse> {

    /**
     * The two balances are separate doubles; nothing here sums or compares them.
     */
    private double laobai_integral;
    private String sign_in_reward_tip;
    /**
     * Both lists are kept by reference and stay null until their setters run; the getters return
     * them as stored.
     */
    private List<SignInRewards> sign_in_rewards;
    /**
     * A plain int with no bounds check here, not derived from the rewards list.
     */
    private int sign_serial;
    private List<NewTask> tasks;
    private double user_integral;

    public double getLaobai_integral() {
        return laobai_integral;
    }

    public String getSign_in_reward_tip() {
        return sign_in_reward_tip;
    }

    public List<SignInRewards> getSign_in_rewards() {
        return sign_in_rewards;
    }

    public int getSign_serial() {
        return sign_serial;
    }

    public List<NewTask> getTasks() {
        return tasks;
    }

    public double getUser_integral() {
        return user_integral;
    }

    public void setLaobai_integral(double laobai_integral) {
        this.laobai_integral = laobai_integral;
    }

    public void setSign_in_reward_tip(String sign_in_reward_tip) {
        this.sign_in_reward_tip = sign_in_reward_tip;
    }

    public void setSign_in_rewards(List<SignInRewards> sign_in_rewards) {
        this.sign_in_rewards = sign_in_rewards;
    }

    public void setSign_serial(int sign_serial) {
        this.sign_serial = sign_serial;
    }

    public void setTasks(List<NewTask> tasks) {
        this.tasks = tasks;
    }

    public void setUser_integral(double user_integral) {
        this.user_integral = user_integral;
    }
}
