// Stand-in for the Xiaoneng (Ntalker) customer-service SDK (cn.xiaoneng): where a chat was started from.
package cn.xiaoneng.coreapi;

public class ChatParamsBody {
    public String startPageTitle;
    public String startPageUrl;
}
