/*
 * Holds one task entry: its name and description, counts, target URI and button title, score
 * values, a type code and its list of Prizes. Nothing here computes progress or checks that values
 * are consistent. Each getter returns its field and each setter overwrites it.
 */
package norvidor.protocal.base.restful.entity;

import java.util.List;

public class NewTask {

    /**
     * task_name : 签到
     * task_desc : 每天签到就能获得签到奖励，连续签到奖励更多
     * max_count : 1
     * current_count : 1
     * task_uri : JBUC0013
     * uri_title : 马上签到
     * times : 7
     * cashing_flag : false
     * icon_src : null
     * current_score : 0
     * highest_score : 0
     * task_type : 0
     * prizes : [{"id":48,"task_id":49,"reward_id":1,"reward_type":1,"corr_id":"","prize_name":"健康币","prize_unit":"个","calc_formula":"0"},{"id":49,"task_id":49,"reward_id":1,"reward_type":1,"corr_id":"","prize_name":"健康币","prize_unit":"个","calc_formula":"0"}]
     */

    private String task_name;
    private String task_desc;
    /**
     * No check ties current_count to max_count. The sample has both at 1, but a larger
     * current_count would be stored unchanged.
     */
    private int max_count;
    private int current_count;
    private String task_uri;
    private String uri_title;
    /**
     * times is an int with no bounds; the sample's 7 is stored as given.
     */
    private int times;
    /**
     * Read through isCashing_flag rather than a get-prefixed method, following the boolean getter
     * naming convention. It defaults to false when never set.
     */
    private boolean cashing_flag;
    /**
     * The sample shows null, so callers must handle a missing icon path.
     */
    private String icon_src;
    /**
     * current_score and highest_score are independent ints, and nothing keeps current_score at or
     * below highest_score.
     */
    private int current_score;
    private int highest_score;
    /**
     * A raw int code that this class does not interpret.
     */
    private int task_type;
    /**
     * The list holds Prizes objects shaped like the sample array. It stays null until setPrizes is
     * called, so callers must check for null before iterating.
     */
    private List<Prizes> prizes;
    /**
     * taskStrId has no key in the sample and stays null unless set.
     */
    private String taskStrId;

    public int getCurrent_count() {
        return current_count;
    }

    public int getCurrent_score() {
        return current_score;
    }

    public int getHighest_score() {
        return highest_score;
    }

    public String getIcon_src() {
        return icon_src;
    }

    public int getMax_count() {
        return max_count;
    }

    /**
     * Returns the stored list reference itself rather than a copy, so adding or removing entries
     * through it changes this task's prizes.
     */
    public List<Prizes> getPrizes() {
        return prizes;
    }

    public String getTaskStrId() {
        return taskStrId;
    }

    public String getTask_desc() {
        return task_desc;
    }

    public String getTask_name() {
        return task_name;
    }

    public int getTask_type() {
        return task_type;
    }

    public String getTask_uri() {
        return task_uri;
    }

    public int getTimes() {
        return times;
    }

    public String getUri_title() {
        return uri_title;
    }

    public boolean isCashing_flag() {
        return cashing_flag;
    }

    public void setCashing_flag(boolean cashing_flag) {
        this.cashing_flag = cashing_flag;
    }

    public void setCurrent_count(int current_count) {
        this.current_count = current_count;
    }

    public void setCurrent_score(int current_score) {
        this.current_score = current_score;
    }

    public void setHighest_score(int highest_score) {
        this.highest_score = highest_score;
    }

    public void setIcon_src(String icon_src) {
        this.icon_src = icon_src;
    }

    public void setMax_count(int max_count) {
        this.max_count = max_count;
    }

    /**
     * Stores the given reference directly. A later change to the caller's list is seen by this
     * bean, and passing null clears the prizes.
     */
    public void setPrizes(List<Prizes> prizes) {
        this.prizes = prizes;
    }

    public void setTaskStrId(String taskStrId) {
        this.taskStrId = taskStrId;
    }

    public void setTask_desc(String task_desc) {
        this.task_desc = task_desc;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public void setTask_uri(String task_uri) {
        this.task_uri = task_uri;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setUri_title(String uri_title) {
        this.uri_title = uri_title;
    }
}
