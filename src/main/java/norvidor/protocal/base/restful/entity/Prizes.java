/*
 * Holds one prize attached to a task, with its ids, reward type, name, unit, formula text and a
 * state int. Each accessor reads or writes one field with no logic. NewTask keeps a list of these.
 */
package norvidor.protocal.base.restful.entity;

public class Prizes {

    /**
     * id : 48
     * task_id : 49
     * reward_id : 1
     * reward_type : 1
     * corr_id :
     * prize_name : 健康币
     * prize_unit : 个
     * calc_formula : 0
     */

    private int id;
    /**
     * reward_id and reward_type are separate ints, and the class does not check them against each
     * other.
     */
    private int reward_id;
    private int reward_type;
    /**
     * The sample gives an empty string here, which is kept as an empty string and not turned into
     * null.
     */
    private String corr_id;
    private String prize_name;
    private String prize_unit;
    /**
     * The formula is kept as text, such as the sample's "0", and is never evaluated in this class.
     */
    private String calc_formula;
    /**
     * state has no value in the sample and defaults to 0 when never set.
     */
    private int state;

    public String getCalc_formula() {
        return calc_formula;
    }

    public String getCorr_id() {
        return corr_id;
    }

    public int getId() {
        return id;
    }

    public String getPrize_name() {
        return prize_name;
    }

    public String getPrize_unit() {
        return prize_unit;
    }

    public int getReward_id() {
        return reward_id;
    }

    public int getReward_type() {
        return reward_type;
    }

    public int getState() {
        return state;
    }

    public void setCalc_formula(String calc_formula) {
        this.calc_formula = calc_formula;
    }

    public void setCorr_id(String corr_id) {
        this.corr_id = corr_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrize_name(String prize_name) {
        this.prize_name = prize_name;
    }

    public void setPrize_unit(String prize_unit) {
        this.prize_unit = prize_unit;
    }

    public void setReward_id(int reward_id) {
        this.reward_id = reward_id;
    }

    public void setReward_type(int reward_type) {
        this.reward_type = reward_type;
    }

    public void setState(int state) {
        this.state = state;
    }
}
