/*
 * Holds one doctor_type code, a private int that starts at 0; makeTest does nothing here.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbIsHasDoctorEntity extends RequestEntity {
	private int doctor_type = 0;

	public int getDoctor_type() {
		return doctor_type;
	}
	@Override
	public void makeTest() {
	}
	public void setDoctor_type(int doctor_type) {
		this.doctor_type = doctor_type;
	}
}
