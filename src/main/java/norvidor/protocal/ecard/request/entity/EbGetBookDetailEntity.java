/*
 * Request for one book's details, keyed by an int book_id that defaults to 0.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetBookDetailEntity extends RequestEntity {

    public int book_id;

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }
}
