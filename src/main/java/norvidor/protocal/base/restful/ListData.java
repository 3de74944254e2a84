/*
 * Holds one page of a list result: the items, a count and whether more items follow. The field
 * names match the JSON keys Gson maps onto.
 */
package norvidor.protocal.base.restful;

import java.io.Serializable;
import java.util.List;

public class ListData<K> implements Serializable {

    private int count;
    private boolean has_more;
    private List<K> items;

    public int getCount() {
        return count;
    }

    public List<K> getItems() {
        return items;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setItems(List<K> items) {
        this.items = items;
    }
}
