/*
 * Plain holder for a list of PushMessage items, with no parcel or JSON handling of its own.
 */
package norvidor.protocal.ecard.model;

import java.util.ArrayList;

public class PublicMessage {

	private ArrayList<PushMessage> list;


	public ArrayList<PushMessage> getList() {
		return list;
	}

	public void setList(ArrayList<PushMessage> list) {
		this.list = list;
	}
}
