/*
 * Wraps a list of per-day SportInfo step records on a RestfulResponse. SportInfo implements
 * Comparable on its date alone, so callers can sort the list, for example with Collections.sort,
 * to put the records in date order.
 */
package norvidor.protocal.base.restful.response;

import java.io.Serializable;
import java.util.List;

import norvidor.protocal.base.restful.RestfulResponse;

public class StepsListResponse extends RestfulResponse {
    /**
     * Fixes the serial version used for this class's Java serialization.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Kept by reference and null until set.
     */
    private List<SportInfo> data;

    public List<SportInfo> getData() {
        return data;
    }

    public void setData(List<SportInfo> data) {
        this.data = data;
    }

    /**
     * Serializable, so records can go where Java serialization is required. Ordering ignores the
     * steps and calorie fields, so two records with the same date compare as equal.
     */
    public static class SportInfo implements Serializable, Comparable<SportInfo>{
		private float averageCalorie;
		private float averageSteps;
		private float calorie;
		/**
		 * A long whose unit is not fixed here; compareTo uses only its numeric order.
		 */
		private long date;
		private int steps;

        /**
         * 按日期升序排序
         */
        @Override
        public int compareTo(SportInfo that) {
            // Uses relational tests instead of subtraction, so a long difference is never narrowed
            // to int. Dates 5 and 3 give 1, the reverse gives -1, and equal dates give 0.
            if (this.date > that.date) return 1;
            else if (this.date < that.date) return -1;
            else
                return 0;
        }


		public float getAverageCalorie() {
			return averageCalorie;
		}

		public float getAverageSteps() {
			return averageSteps;
		}

		public float getCalorie() {
			return calorie;
		}

		public long getDate() {
			return date;
		}

		public int getSteps() {
			return steps;
		}

		public void setAverageCalorie(float averageCalorie) {
			this.averageCalorie = averageCalorie;
		}

		public void setAverageSteps(float averageSteps) {
			this.averageSteps = averageSteps;
		}

		public void setCalorie(float calorie) {
			this.calorie = calorie;
		}

		public void setDate(long date) {
			this.date = date;
		}

		public void setSteps(int steps) {
			this.steps = steps;
		}
	}
}
