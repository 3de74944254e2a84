/*
 * Holds a location request as three latitude/longitude pairs plus an optional service_type. The
 * six coordinates are primitive doubles, so any that are unset read 0.0 rather than null; only
 * service_type can be absent.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetNearbyRetailShopListEntity extends RequestEntity {

	public double latitude;
	/**
	 * No code here relates the _a and _b pairs to the plain coordinates; the accessors store and
	 * return each value exactly as given.
	 */
	public double latitude_a;
	public double latitude_b;
	public double longitude;
	public double longitude_a;
	public double longitude_b;
	private Integer service_type = null;

	public double getLatitude() {
		return latitude;
	}

	public double getLatitude_a() {
		return latitude_a;
	}

	public double getLatitude_b() {
		return latitude_b;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getLongitude_a() {
		return longitude_a;
	}

	public double getLongitude_b() {
		return longitude_b;
	}

	/**
	 * service_type starts null and reads null until setService_type is called.
	 */
	public Integer getService_type() {
		return service_type;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLatitude_a(double latitude_a) {
		this.latitude_a = latitude_a;
	}

	public void setLatitude_b(double latitude_b) {
		this.latitude_b = latitude_b;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setLongitude_a(double longitude_a) {
		this.longitude_a = longitude_a;
	}

	public void setLongitude_b(double longitude_b) {
		this.longitude_b = longitude_b;
	}

	/**
	 * Takes a primitive int, so the stored Integer is non-null after this call. This setter cannot
	 * reset the field to null, and a null Integer argument would throw NullPointerException when
	 * unboxed.
	 */
	public void setService_type(int service_type) {
		this.service_type = service_type;
	}

}
