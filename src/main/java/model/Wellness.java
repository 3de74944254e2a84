package model;

import java.io.Serializable;
import java.util.List;

/**
 * Wellness 房型 (nursing-home floor with its room types) as the server exchanges it; field names are the JSON keys.
 */
public class Wellness implements Serializable {
    private String houseType;
    private String roomType;
    private List<Wellness> room_list;

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public List<Wellness> getRoom_list() {
        return room_list;
    }

    public void setRoom_list(List<Wellness> room_list) {
        this.room_list = room_list;
    }

}
