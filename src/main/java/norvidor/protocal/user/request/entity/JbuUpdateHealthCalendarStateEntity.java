/*
 * Request payload for changing a health calendar entry, holding its id plus two optional Integer
 * values, each exposed as a public field and through getters and setters.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbuUpdateHealthCalendarStateEntity extends RequestEntity {
    public String health_calendar_id;
    /**
     * Boxed and null by default, so an unset state or care flag can be told apart from 0.
     */
    public Integer calendar_state = null;
    public Integer is_cared = null;

    public Integer getCalendar_state() {
        return calendar_state;
    }

    public String getHealth_calendar_id() {
        return health_calendar_id;
    }

    public Integer getIs_cared() {
        return is_cared;
    }

    public void setCalendar_state(Integer calendar_state) {
        this.calendar_state = calendar_state;
    }

    public void setHealth_calendar_id(String health_calendar_id) {
        this.health_calendar_id = health_calendar_id;
    }

    public void setIs_cared(Integer is_cared) {
        this.is_cared = is_cared;
    }

    @Override
    public void makeTest() {
    }
}
