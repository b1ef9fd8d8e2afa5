package com.soldara.ggplay.lzgtwcbt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinProxy;
import com.beldelin.platform.android.BeldelinProxyStubImpl;
import com.beldelin.platform.android.facebook.BeldelinFbSdk;
import com.beldelin.platform.android.google.GoogleSdk;
import com.beldelin.sns.channel.facebook.BeldelinSnsConf;
import com.beldelin.sns.channel.facebook.BeldelinSnsLang;
import com.beldelin.sns.channel.facebook.BeldelinSnsSdk;
import com.beldelin.sns.channel.facebook.utils.FastDoubleClick;
import com.beldelin.sns.channel.facebook.widget.floatview.FacebookCenterPositionEnum;
import com.beldelin.sns.channel.facebook.widget.floatview.FloatMenuItemEnum;
import com.beldelin.sns.channel.facebook.widget.floatview.FloatView;
import com.calrevia.common.Cht.ChtSDKImpl;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.lanrevan.dialog.SdkUtil;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Test helper: a fresh game for each test (the project's singletons outlive a test), and a player's hands. */
public final class Sandbox {

	/**
	 * A user_login answer that succeeds (retcode "0") and carries one entry in ext_buttons.
	 */
	public static final String LOGIN_OK = "{\"retcode\":\"0\",\"retmsg\":\"ok\",\"data\":{\"is_show_only_fb\":false,"
			+ "\"ext_buttons\":[{\"title\":\"Events\",\"url\":\"u\",\"picname\":\"beldelin_fb_float_share\",\"screen\":1}]}}";
	/**
	 * Role data that submitRole hands to SendGameExtData as "submit_role_info".
	 */
	public static final String ROLE = "{\"role_id\":\"r1\",\"role_name\":\"Mia\",\"role_level\":\"7\",\"role_ctime\":17}";

	public static Activity game;

	/** Clears the singletons and builds the game's Activity. */
	public static Activity newGame() {
		set(BeldelinProxy.class, "instance", null);
		set(Beldelin.class, "account", null);
		((Map<?, ?>) get(Beldelin.class, "answers")).clear();
		Beldelin.requestedUrls.clear();
		// Purchases answer unpaid until a test turns this on again.
		BeldelinProxyStubImpl.setAnswerPaid(false);
		set(BeldelinFbSdk.class, "instance", null);
		FacebookSdk.getFriends().clear();
		FacebookSdk.getPosts().clear();
		FacebookSdk.getRequests().clear();
		// No Facebook session is carried into the next test.
		AccessToken.setCurrentAccessToken(null);
		GoogleSdk.unlocked.clear();
		UnityPlayer.messages.clear();
		set(BeldelinSnsSdk.class, "snsApi", null);
		// These values are set back to fixed ones, not cleared, because they are plain statics
		// with no singleton to drop.
		BeldelinSnsSdk.floatViewState = true;
		BeldelinSnsSdk.floatViewLoc = FacebookCenterPositionEnum.LEFT_CENTER;
		set(BeldelinSnsConf.class, "instance", null);
		set(BeldelinSnsConf.class, "params", new Bundle());
		set(BeldelinSnsLang.class, "instance", null);
		set(FloatView.class, "instance", null);
		FloatView.float_button_state = FloatView.FLOAT_BUTTON_STATE.SHOW;
		FloatMenuItemEnum.getInstance.clearFloatMenu();
		ChtSDKImpl.permissionHandler = null;
		set(SdkUtil.class, "currentDialog", null);
		game = Robolectric.buildActivity(Activity.class).setup().get();
		// The bridge and the helpers below reach the same Activity through game.
		UnityPlayer.currentActivity = game;
		return game;
	}

	/** The bridge as Unity's scripts create it, initialised. */
	public static ChtSDKImpl newBridge() {
		ChtSDKImpl sdk = new ChtSDKImpl(game);
		sdk.Init(1, "key", true, false, true, 0, "", "SDK", false, true, true, false);
		// Runs whatever Init posted to the main looper before the bridge is handed out.
		idle();
		return sdk;
	}

	/** Signs in through the platform's dialog, as a player types a name and taps OK. */
	public static void signIn(ChtSDKImpl sdk, String name) {
		sdk.Login(11);
		// The sign-in dialog must be the newest AlertDialog, and its view must be the name field,
		// or the cast below fails.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
	}

	/** Signs in and submits the role, so that the channel shows its floating button. */
	public static ChtSDKImpl withFloatButton(String name) {
		return submitRole(LOGIN_OK, name, null);
	}

	/** A new game that signs in and submits the role, with that SNS login answer and button options. */
	public static ChtSDKImpl submitRole(String loginAnswer, String name, Integer buttonOptions) {
		newGame();
		ChtSDKImpl sdk = newBridge();
		// With null, the meta-data keeps what it had.
		if (buttonOptions != null) {
			setMeta("Beldelin.button_options", buttonOptions);
		}
		signIn(sdk, name);
		// Registered before idle() below, because asyncRequest reads answers only when its posted
		// request runs; an action with no answer gets onFileNotFoundException.
		Beldelin.setAnswer("user_login", loginAnswer);
		sdk.SendGameExtData("submit_role_info", ROLE);
		idle();
		return sdk;
	}

	/** The floating button's window, or null when it is not shown. */
	public static View floatButton() {
		// The float button is looked up among the windows added through the application context's
		// WindowManager.
		WindowManager windows = (WindowManager) game.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
			// A window counts only if it holds the float menu layout.
			if (view.findViewById(R.id.beldelin_fb_float_menu_layout) != null) {
				return view;
			}
		}
		return null;
	}

	/**
	 * game must be built first. With null the key is removed, an Integer is stored as an int, and
	 * any other non-String value throws ClassCastException.
	 */
	public static void setMeta(String key, Object value) {
		Bundle meta = shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName())
				.applicationInfo.metaData;
		if (value == null) {
			meta.remove(key);
		} else if (value instanceof Integer) {
			meta.putInt(key, (Integer) value);
		} else {
			meta.putString(key, (String) value);
		}
	}

	/** A tap that no double-tap guard drops, and the animations it starts. */
	public static void tap(View view) {
		set(FastDoubleClick.class, "lastClickTime", 0L);
		// lastClickTime is zeroed first, so the double-tap guard takes this as a first tap.
		view.performClick();
		// Advances the main looper by 600 ms, for the animations the tap starts.
		idleFor(600);
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	public static String lastUnity() {
		// Null when Unity got no message.
		return UnityPlayer.messages.isEmpty() ? null : UnityPlayer.messages.get(UnityPlayer.messages.size() - 1);
	}

	public static String lastUrl(String action) {
		// Searches newest first. The match is a substring, so action "a" also matches a URL with
		// "act=index.ab".
		for (int i = Beldelin.requestedUrls.size() - 1; i >= 0; i--) {
			if (Beldelin.requestedUrls.get(i).contains("act=index." + action)) {
				return Beldelin.requestedUrls.get(i);
			}
		}
		return null;
	}

	/**
	 * Static fields only, since the receiver is null. A reflection failure is turned into an
	 * AssertionError, so the test fails.
	 */
	public static Object get(Class<?> type, String name) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public static void set(Class<?> type, String name, Object value) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
