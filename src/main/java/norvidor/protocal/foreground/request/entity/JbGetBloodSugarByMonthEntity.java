/*
 * Parameters for fetching blood sugar by month: a date string and an optional user id. Both are
 * null until set, since neither has an initializer.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetBloodSugarByMonthEntity extends RequestEntity {
		
		/**
		 * APP传入的日期
		 */
		private String get_date;
		
		private Integer get_user_id;
		public String getGet_date() {
			return get_date;
		}
		public Integer getGet_user_id() {
			return get_user_id;
		}
		public void setGet_date(String get_date) {
			this.get_date = get_date;
		}
		public void setGet_user_id(Integer get_user_id) {
			this.get_user_id = get_user_id;
		}
		
	}
