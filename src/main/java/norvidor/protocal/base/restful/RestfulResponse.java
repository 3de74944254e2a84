/*
 * Empty serializable base type with no fields or behavior of its own.
 */
package norvidor.protocal.base.restful;

import java.io.Serializable;

public class RestfulResponse implements Serializable {

}
