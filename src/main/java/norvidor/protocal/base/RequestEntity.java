package norvidor.protocal.base;

/**
 * Base of the request bodies: PostDataCreator turns an entity into the JSON body of a request
 * through JsonBuilder, so an entity carries just the fields its subclass declares.
 */
public class RequestEntity {

	/**
	 * Fills the entity with sample values; the base has none.
	 */
	public void makeTest() {
	}
}
