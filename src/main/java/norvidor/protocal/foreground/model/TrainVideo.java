/*
 * Serializable bean for one training video, holding its name, two video source strings, cover
 * image, duration, training name and type, and two use counters, all behind plain getters and
 * setters. No serialVersionUID is declared, so Java computes one from the class structure, and
 * adding or changing fields makes earlier serialized copies fail to deserialize.
 */
package norvidor.protocal.foreground.model;

import java.io.Serializable;

public class TrainVideo implements Serializable{
	/**
	 * userId and trainingType are boxed Integers and may be null, while video_id, duration and
	 * both counters are ints that read as 0 until set.
	 */
	private Integer userId;
	private String videoName;
	private String videoSrc;
	private int video_id;
	private String imgSrc;
	private int duration;
	private String trainingName;
	private int virtualUseCount;// 虚假使用
	private int realUseCount;// 真实使用
	private String compressVideoSrc;
	private Integer trainingType;

	public String getCompressVideoSrc() {
		return compressVideoSrc;
	}

	public void setCompressVideoSrc(String compressVideoSrc) {
		this.compressVideoSrc = compressVideoSrc;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getVideoName() {
		return videoName;
	}

	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}

	public String getVideoSrc() {
		return videoSrc;
	}

	public void setVideoSrc(String videoSrc) {
		this.videoSrc = videoSrc;
	}

	public int getVideo_id() {
		return video_id;
	}

	public void setVideo_id(int video_id) {
		this.video_id = video_id;
	}

	public String getImgSrc() {
		return imgSrc;
	}

	public void setImgSrc(String imgSrc) {
		this.imgSrc = imgSrc;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public String getTrainingName() {
		return trainingName;
	}

	public void setTrainingName(String trainingName) {
		this.trainingName = trainingName;
	}

	public int getVirtualUseCount() {
		return virtualUseCount;
	}

	public void setVirtualUseCount(int virtualUseCount) {
		this.virtualUseCount = virtualUseCount;
	}

	public int getRealUseCount() {
		return realUseCount;
	}

	public void setRealUseCount(int realUseCount) {
		this.realUseCount = realUseCount;
	}

	public Integer getTrainingType() {
		return trainingType;
	}

	public void setTrainingType(Integer trainingType) {
		this.trainingType = trainingType;
	}

}
