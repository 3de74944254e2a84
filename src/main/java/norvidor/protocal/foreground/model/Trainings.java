/*
 * Serializable bean for one training entry: an id, name, count, duration and state, held as plain
 * fields behind getters and setters with no validation. Every int field reads as 0 until it is
 * set.
 */
package norvidor.protocal.foreground.model;

import java.io.Serializable;

public class Trainings implements Serializable{
	private int trainingId;
	private String trainingName;
	private int trainingCount;
	private int duration;
	/**
	 * A bare int code; this class gives its values no meaning and does not check their range.
	 */
	private int state;

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getTrainingId() {
		return trainingId;
	}

	public void setTrainingId(int trainingId) {
		this.trainingId = trainingId;
	}

	public String getTrainingName() {
		return trainingName;
	}

	public void setTrainingName(String trainingName) {
		this.trainingName = trainingName;
	}

	public int getTrainingCount() {
		return trainingCount;
	}

	public void setTrainingCount(int trainingCount) {
		this.trainingCount = trainingCount;
	}

}
