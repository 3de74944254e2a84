/*
 * A plain Serializable holder for four text fields with getters and setters. Equality and hashing
 * cover all four fields, so two records built separately compare equal when their name, address
 * and coordinates match.
 */
package com.norvidor.doctor.data.entity;

import java.io.Serializable;
import java.util.Objects;

/**
 * LocationInfo: the user's current location (city name, address and coordinates as text), kept as JSON in preferences.
 */
public class LocationInfo implements Serializable {
    private String name;
    private String address;
    private String latitude;
    private String longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also lets subclasses compare equal on these fields. Null fields are compared
        // null-safely through Objects.equals.
        if (!(o instanceof LocationInfo)) return false;
        LocationInfo that = (LocationInfo) o;
        return Objects.equals(name, that.name) && Objects.equals(address, that.address)
                && Objects.equals(latitude, that.latitude) && Objects.equals(longitude, that.longitude);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal records get equal hash codes.
        return Objects.hash(name, address, latitude, longitude);
    }

}
