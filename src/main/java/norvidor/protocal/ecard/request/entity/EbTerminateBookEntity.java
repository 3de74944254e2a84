/*
 * Request payload that cancels a booking. It identifies the booking only by its int book_id.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 取消预约
 */
public class EbTerminateBookEntity extends RequestEntity {
	/**
	 * As a primitive int, book_id is 0 if setBook_id is never called.
	 */
	public int book_id;//预约业务id

	public int getBook_id() {
		return book_id;
	}

	public void setBook_id(int book_id) {
		this.book_id = book_id;
	}
	
	
}
