// Stand-in for the Xiaoneng (Ntalker) customer-service SDK (cn.xiaoneng): the SDK's chat screen, never opened
// here because the SDK never starts a chat.
package cn.xiaoneng.activity;

import android.app.Activity;

public class ChatActivity extends Activity {
}
