/*
 * Result holder for multi-request jobs, starting with ret_code 0 and an empty message.
 */
package norvidor.protocal.base;

public abstract class HttpMultiResult extends BaseHttpResult{
	public int ret_code = 0;
	public String ret_msg = "";
}
