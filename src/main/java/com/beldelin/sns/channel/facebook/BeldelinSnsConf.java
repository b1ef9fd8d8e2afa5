package com.beldelin.sns.channel.facebook;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.beldelin.platform.android.Beldelin;

/**
 * Lazy singleton without locking, meant for the main thread. params is static and shared, and
 * every setParameters call writes into it.
 */
public class BeldelinSnsConf {

	private static BeldelinSnsConf instance;
	public final String BELDELIN_SNS_VERSION = "5.0";

	private static Bundle params = new Bundle();

	public static BeldelinSnsConf instance() {
		if (instance == null) {
			instance = new BeldelinSnsConf();
		}
		return instance;
	}

	private BeldelinSnsConf() {
		initConf();
	}

	private void initConf() {
		String productId = getParam(Beldelin.getProductId());
		String language = getParam(Beldelin.getLang());
		params.putString("productid", productId);
		params.putString("version", BELDELIN_SNS_VERSION);
		// The keys "loaction" and "sysVesion" are spelled this way on purpose; they are sent as
		// is.
		params.putString("loaction", getParam(Beldelin.getLocation()));
		params.putString("sysVesion", getParam(android.os.Build.VERSION.RELEASE));
		params.putString("deviceType", getParam("Android"));
		params.putString("deviceModel",
				getParam(android.os.Build.MODEL));
		params.putString("language", language);
		BeldelinSnsLang.getInstance();

	}

	public void setParameters(String key, String values) {
		params.putString(key, values);
	}

	/**
	 * Adds the login fields. usertoken is "" when there is no token or the token has expired.
	 */
	public void initLoginParmeters() {
		instance().setParameters("fbid", getFbId());

		AccessToken accesstoken = AccessToken.getCurrentAccessToken();
		if (accesstoken != null && accesstoken.isExpired() == false) {
			instance().setParameters("usertoken", accesstoken.getToken());
		} else {
			instance().setParameters("usertoken", "");
		}
		String serverId = getParam(Beldelin.getServerId());
		String klId = getParam(Beldelin.getUserId());
		String klsso = getParam(Beldelin.getKLSSO());
		String klperson = getParam(Beldelin.getKLPERSON());
		params.putString("klid", klId);
		params.putString("serverid", serverId);
		params.putString("klsso", klsso);
		params.putString("klperson",klperson);
	}

	private String getFbId() {
		String fbId = "";
		String klUserName = Beldelin.getUname();
		// For a name like "123@facebook", the id is "123"; any other name gives "".
		if (klUserName.contains("@facebook")) {
			fbId = klUserName.substring(0, klUserName.indexOf("@facebook"));
		}
		return fbId;
	}

	private String getParam(String param) {
		return TextUtils.isEmpty(param) ? "" : param;
	}

	/**
	 * Returns "" when no host is found. Otherwise it adds every shared param as &key=value, the
	 * value URL-encoded, after "?act=index."+act.
	 */
	public String getActUrl(String act) {
		String url = "";
		String mainUrl = getMainUrl();
		if (!TextUtils.isEmpty(mainUrl)) {
			StringBuilder sb = new StringBuilder(getMainUrl());
			sb.append(act);
			for (String key : params.keySet()) {
				sb.append("&").append(key).append("=")
						.append(Uri.encode(params.getString(key)));
			}
			url = sb.toString();
		}
		return url;
	}

	public String getActUrl(String act, Bundle para) {
		StringBuilder sb = new StringBuilder(getActUrl(act));

		if (para != null && !para.isEmpty()) {
			for (String key : para.keySet()) {
				sb.append("&").append(key).append("=")
						.append(Uri.encode(para.getString(key)));
			}
		}

		return sb.toString();
	}

	/**
	 * In debug mode, a location containing "world" maps to "world-debug" and any other location
	 * maps to "debug".
	 */
	private String getMainUrl() {
		String location = Beldelin.getLocation();
		if (Beldelin.isDebug()) {
			if (location.contains("world")) {
				location = "world-debug";
			} else {
				location = "debug";
			}
		}
		String host = BeldelinSnsLocationsMap.getLocation().getHostByLocation(location);
		return TextUtils.isEmpty(host) ? "" : "https://" + host + "/?act=index.";
	}

	public static final String initServiceUrl = "user_login";

	public static final String getPresentListUrl = "get_app_friends";

	public static final String presentGiftUrl = "set_propslog";

	public static final String getMessageListUrl = "get_msg_list";

	public static final String getFeedInfoUrl = "get_feed_info";

	public static final String uploadFbShareLogUrl = "feed_log";

	public static final String getFbFriendListUrl = "get_all_friends";

	public static final String fbFansPageUrl = "jump_fanspage";

	public static final String getNewMessgeUrl = "get_no_read";

	public static final String receiveItemUrl = "get_game_props";

	public String getParamByKey(String key) {
		if (params.containsKey(key))
			return params.getString(key);
		return "";
	}

}
