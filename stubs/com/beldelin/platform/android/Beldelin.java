/*
 * Stand-in for the publisher's platform SDK (com.beldelin.platform), a sign-in and billing service that is
 * not here: its listener types, the settings read from the manifest's meta-data, the signed-in account,
 * the user center, the SNS server (answers that the caller gives per action) and Facebook's calls (over the
 * Facebook stand-in, com.facebook.FacebookSdk).
 */
package com.beldelin.platform.android;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import com.beldelin.platform.widget.BeldelinDialog;
import com.facebook.FacebookSdk;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Beldelin {

	public interface initCallback {
		void onComplete(int code, Object content);
	}

	public interface LoginListener {
		void onComplete(int retCode, String retMsg, BeldelinEntity beldelinEntity);
	}

	public interface LogoutListener {
		void onLogout(Object arg0);
	}

	public interface PurchaseListener {
		void onComplete(int retCode, String retMsg);
	}

	public interface PurchaseDialogListener {
		void onComplete(int code, String msg);
	}

	public interface ExitCallback {
		void onComplete();

		void onNodialog();
	}

	public interface DialogListener {
		void onComplete(int retCode, String retMsg);
	}

	public interface RequestListener {
		void onComplete(String response);

		void onIOException(IOException e);

		void onFileNotFoundException(FileNotFoundException e);

		void onMalformedURLException(MalformedURLException e);
	}

	public interface FbInviteListener {
		void onSuccess(Bundle values);

		void onError(String value);

		void onCancel();
	}

	private static BeldelinEntity account;
	private static long signInTime;

	/** The SNS server's answer for each action (the name after "act=index."), as the caller gives them. */
	private static final Map<String, String> answers = new HashMap<String, String>();
	/** Every URL that asyncRequest was asked for, in order. */
	public static final List<String> requestedUrls = new ArrayList<String>();

	static BeldelinEntity signIn(String name) {
		account = new BeldelinEntity(String.valueOf(name.hashCode() & 0x7fffffff), UUID.randomUUID().toString(), name);
		signInTime = SystemClock.elapsedRealtime();
		return account;
	}

	static void signOut() {
		account = null;
	}

	private static String setting(String key) {
		Object value = BeldelinProxy.getInstance().getMetaData().get(key);
		return value == null ? "" : String.valueOf(value);
	}

	public static String getProductId() {
		return setting("Beldelin.productId");
	}

	public static String getLang() {
		return setting("Beldelin.lang");
	}

	public static String getLocation() {
		return setting("Beldelin.location");
	}

	public static boolean isDebug() {
		return Boolean.parseBoolean(setting("Beldelin.debug"));
	}

	public static String getServerId() {
		return BeldelinProxy.getInstance().getServerId();
	}

	public static String getUserId() {
		return account == null ? "" : account.getUserId();
	}

	public static String getUname() {
		return account == null ? "" : account.getUname();
	}

	public static String getKLSSO() {
		return account == null ? "" : account.getKLSSO();
	}

	public static String getKLPERSON() {
		return account == null ? "" : account.getUserId() + "_" + account.getUname();
	}

	public static String getOpenUDID(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** Minutes played since the sign-in, 0 while nobody is signed in. */
	public static int getIndulgeTime() {
		return account == null ? 0 : (int) ((SystemClock.elapsedRealtime() - signInTime) / 60000);
	}

	public static void showUserCenter(Activity activity, final DialogListener listener) {
		BeldelinDialog dialog = new BeldelinDialog(activity);
		dialog.setTitle("User center");
		dialog.setMessage(account == null ? "Not signed in" : getUname() + " (" + getUserId() + ")");
		dialog.setNegativeButton("Close", null);
		dialog.setPositiveButton("Log out", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				signOut();
				BeldelinProxy.getInstance().getLogoutListener().onLogout(null);
				if (listener != null) {
					listener.onComplete(0, "logged out");
				}
			}
		});
		dialog.show();
	}

	/** For the caller: what the SNS server answers to an action. */
	public static void setAnswer(String action, String response) {
		answers.put(action, response);
	}

	public static void asyncRequest(final String url, Bundle params, String method, final RequestListener listener) {
		requestedUrls.add(url);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					if (TextUtils.isEmpty(url)) {
						throw new MalformedURLException("empty url");
					}
					new URL(url);
				} catch (MalformedURLException e) {
					listener.onMalformedURLException(e);
					return;
				}
				int at = url.indexOf("act=index.");
				String action = at < 0 ? "" : url.substring(at + 10).split("&")[0];
				if (answers.containsKey(action)) {
					listener.onComplete(answers.get(action));
				} else {
					listener.onFileNotFoundException(new FileNotFoundException(url));
				}
			}
		});
	}

	public static void facebookPublishFeed(Activity activity, String link, DialogListener listener) {
		if (TextUtils.isEmpty(link)) {
			listener.onComplete(-1, "nothing to share");
			return;
		}
		FacebookSdk.getPosts().add(link);
		listener.onComplete(0, "post_" + FacebookSdk.getPosts().size());
	}

	public static void facebookSendRequestByIds(Activity activity, String message, String title, List<String> ids,
			FbInviteListener listener) {
		if (ids == null || ids.isEmpty()) {
			listener.onError("no friend to send the request to");
			return;
		}
		FacebookSdk.getRequests().add(new ArrayList<String>(ids));
		ArrayList<String> recipients = new ArrayList<String>();
		for (String id : ids) {
			recipients.add(id);
			recipients.add(friendName(id));
		}
		Bundle values = new Bundle();
		values.putString("requst_id", "request_" + FacebookSdk.getRequests().size());
		values.putStringArrayList("request_recipients", recipients);
		listener.onSuccess(values);
	}

	private static String friendName(String id) {
		for (String[] friend : FacebookSdk.getFriends()) {
			if (friend[0].equals(id)) {
				return friend[1];
			}
		}
		return "";
	}

	/** A page of at most limit friends from the cursor after, with the next cursor while more remain. */
	public static void facebookGetInvitableFriends(Activity activity, RequestListener listener, int limit, String after,
			String fields) {
		List<String[]> friends = FacebookSdk.getFriends();
		int from = TextUtils.isEmpty(after) ? 0 : Integer.parseInt(after);
		int to = Math.min(friends.size(), from + limit);
		try {
			JSONArray data = new JSONArray();
			for (String[] friend : friends.subList(from, to)) {
				data.put(new JSONObject().put("id", friend[0]).put("name", friend[1]).put("picture",
						new JSONObject().put("data", new JSONObject().put("url", friend[2]))));
			}
			JSONObject page = new JSONObject().put("data", data);
			if (to < friends.size()) {
				page.put("paging", new JSONObject().put("cursors", new JSONObject().put("after", String.valueOf(to))));
			}
			listener.onComplete(page.toString());
		} catch (JSONException e) {
			listener.onIOException(new IOException(e.getMessage()));
		}
	}
}
