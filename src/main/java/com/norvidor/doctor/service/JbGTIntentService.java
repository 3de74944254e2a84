/*
 * Receives callbacks from the push SDK's intent service. It passes the client id to
 * UserStateHelper, turns each pass-through payload into a launch of NotifyActivity, and logs the
 * other events. The payload's JSON field message becomes the description, and the raw payload text
 * is passed along as content. notifyMsg builds a system notification that, when tapped, opens the
 * same activity with the same three extras.
 */
package com.norvidor.doctor.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.igexin.push.R;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.norvidor.doctor.activity.NotifyActivity;
import com.norvidor.doctor.data.UserStateHelper;

import org.json.JSONException;
import org.json.JSONObject;

// push消息处理类，用于接收client发过来的个推通知、透传消息、客户端初始化ID，以及第三方通知点击事件
public class JbGTIntentService extends GTIntentService {

	@Override
	public void onReceiveServicePid(Context context, int pid){
		Log.e(TAG, "JbGTIntentService.onReceiveServicePid context = " + context + ", pid = " + pid);
	}

	// 接收客户端ID并保存
	@Override
	public void onReceiveClientId(Context context, String clientId) {
		UserStateHelper.getInstance().setGtClientId(clientId);
	}

	// 接收透传消息
	@Override
	public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
		Log.e(TAG, "JbGTIntentService.onReceiveMessageData" + " context = " + context + ", msg = " + msg);
		byte[] payload = msg.getPayload();
		if (payload != null) {
			// Decoded with the platform default charset.
			String jsonContent = new String(payload);
			final String DEF_TITLE = context.getResources().getString(R.string.app_name);
			String message = "";
			try {
				JSONObject jsonObject = new JSONObject(jsonContent);
				// optString gives an empty string when the key is absent; on malformed JSON the
				// catch leaves message empty and the activity still opens with the raw text as
				// content.
				message = jsonObject.optString("message");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Intent pushMsgIntent = new Intent(context, NotifyActivity.class);
			pushMsgIntent.putExtra("title", DEF_TITLE);
			pushMsgIntent.putExtra("description", message);
			pushMsgIntent.putExtra("content", jsonContent);
			// NEW_TASK is needed because the activity is started from a service context; CLEAR_TOP
			// closes activities above an existing NotifyActivity in the task.
			pushMsgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(pushMsgIntent);
		} else {
			Log.i(TAG, "onReceiveMessageData: no data");
		}
	}

	// 接收到通知到达的消息，此时还没有显示
	@Override
	public void onNotificationMessageArrived(Context context , GTNotificationMessage gtNotificationMessage){
		Log.e(TAG, "JbGTIntentService.onNotificationMessageArrived" + " context = " + context + ", gtNotificationMessage = " + gtNotificationMessage);
	}

	// 第三方通知点击事件
	@Override
	public void onNotificationMessageClicked(Context context , GTNotificationMessage gtNotificationMessage){
		Log.e(TAG, "JbGTIntentService.onNotificationMessageClicked" + " context = " + context + ", gtNotificationMessage = " + gtNotificationMessage);
	}

	@Override
	public void onReceiveOnlineState(Context context, boolean online) {
		Log.e(TAG, "JbGTIntentService.onReceiveOnlineState" + " context = " + context + ", online = " + online);
	}

	@Override
	public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
		Log.e(TAG, "JbGTIntentService.onReceiveCommandResult" + " context = " + context + ", cmdMessage = " + gtCmdMessage);
	}


	/**
	 * The displayed title is always the app name; the title argument is used only as ticker text
	 * and in the click extras, and description becomes the body.
	 */
	public void notifyMsg(Context context, String title, String description, String content){
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		long when = System.currentTimeMillis();

		String resTitle = context.getResources().getString(R.string.app_name);
		Intent clickIntent = new Intent(context, NotifyActivity.class);

		clickIntent.putExtra("title", title);
		clickIntent.putExtra("description", description);
		clickIntent.putExtra("content", content);
		clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The uptime value serves as both the PendingIntent request code and the notification id.
		// Calls in different milliseconds therefore get separate notifications and separate
		// intents, instead of FLAG_UPDATE_CURRENT overwriting an earlier intent's extras.
		int reqId = (int)SystemClock.uptimeMillis();
		PendingIntent pi = PendingIntent.getActivity(context, reqId, clickIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notification = new NotificationCompat.Builder(context)
				.setSmallIcon(com.norvidor.xingye.R.drawable.push_small)
				.setContentTitle(resTitle)
				.setContentText(description)
				.setTicker(title)
				.setContentIntent(pi)
				.setWhen(when)
				.build();

		// Plain assignment replaces any flags the builder set, leaving only auto-cancel so that a
		// tap dismisses the notification.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		// Sound, vibration and lights use the system defaults.
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		nm.notify(reqId, notification);
	}
}
