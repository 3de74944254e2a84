/*
 * Wraps a card number and a list of EbAddBookEntity items; both fields are public and also exposed
 * by plain accessors, and book_list stays null until set.
 */
package norvidor.protocal.ecard.request.entity;

import java.util.ArrayList;

import norvidor.protocal.base.RequestEntity;

public class EbAddBookListEntity extends RequestEntity {
	public String getMcNO() {
		return mcNO;
	}
	public void setMcNO(String mcNO) {
		this.mcNO = mcNO;
	}
	public String mcNO;
	public ArrayList<EbAddBookEntity> book_list;
	public ArrayList<EbAddBookEntity> getBook_list() {
		return book_list;
	}
	public void setBook_list(ArrayList<EbAddBookEntity> book_list) {
		this.book_list = book_list;
	}
	
}
