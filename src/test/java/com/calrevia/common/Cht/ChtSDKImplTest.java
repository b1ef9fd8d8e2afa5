package com.calrevia.common.Cht;

import static com.soldara.ggplay.lzgtwcbt.Sandbox.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.provider.Settings;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinProxyStubImpl;
import com.beldelin.platform.android.google.GoogleSdk;
import com.beldelin.sns.channel.facebook.BeldelinSnsConf;
import com.facebook.share.widget.ShareDialog;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ChtSDKImplTest {

	private ChtSDKImpl sdk;

	@Before
	public void setUp() {
		newGame();
		// Init copies this ID into the channel's "devid" parameter, which the first test checks.
		Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
		sdk = newBridge();
	}

	@Test
	public void initStartsThePlatformAndItsChannelOnce() {
		sdk.Init(1, "key", true, false, true, 0, "", "Other", false, true, true, false);
		assertEquals("device-7", BeldelinSnsConf.instance().getParamByKey("devid"));
		sdk.Logout();
		// Unity messages go to the receiver named in Init's eighth argument, so this bridge
		// answers "Other"; the bridge from setUp answers "SDK".
		assertEquals("Other.OnLogout()", lastUnity());
	}

	@Test
	public void loginAnswersUnityAndALaterLoginSignsInAgain() {
		signIn(sdk, "mia");
		// OnLogin carries user ID, KLSSO and name joined by "__RXSN__"; the name is the text typed
		// into the sign-in dialog.
		String[] fields = lastUnity().replace("SDK.OnLogin(", "").replace(")", "").split("__RXSN__");
		assertEquals(Beldelin.getUserId(), fields[0]);
		assertEquals(Beldelin.getKLSSO(), fields[1]);
		assertEquals("mia", fields[2]);

		// A Login while signed in clears the name and opens a fresh sign-in dialog.
		sdk.Login(11);
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("", Beldelin.getUname());
		sdk.Login(11);
		// A second Login while that dialog is open must not stack another dialog.
		assertSame("a call while a sign-in is open is dropped", second, ShadowAlertDialog.getLatestAlertDialog());
		tap(second.getButton(AlertDialog.BUTTON_NEGATIVE));
		// Cancelling answers OnLogin with no fields.
		assertEquals("SDK.OnLogin()", lastUnity());
		sdk.Login(3);
		// Login with 3 opens no sign-in dialog.
		assertSame(second, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void userCenterLogoutReachesUnity() {
		signIn(sdk, "mia");
		sdk.ShowUserCentered();
		idle();
		AlertDialog center = ShadowAlertDialog.getLatestAlertDialog();
		// The user center shows the signed-in name; its positive button signs out and clears the
		// user ID.
		assertTrue(shadowOf(center).getMessage().toString().contains("mia"));
		tap(center.getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals("SDK.OnLogout()", lastUnity());
		assertEquals("", Beldelin.getUserId());
	}

	@Test
	public void payGoodsTellsUnityWhetherItWasPaid() throws Exception {
		sdk.PayGoods(600, "bill-1", "60 gems", "r1", 10);
		// With the payment stub unpaid, only OnPay(false) is sent.
		assertEquals("SDK.OnPay(false)", lastUnity());

		BeldelinProxyStubImpl.setAnswerPaid(true);
		sdk.PayGoods(600, "bill-2", "60 gems", "r1", 10);
		int n = UnityPlayer.messages.size();
		// A paid order sends OnPay(true) first and then OnCloseUI with the order as JSON, so OnPay
		// is second to last.
		assertEquals("SDK.OnPay(true)", UnityPlayer.messages.get(n - 2));
		// Only the trailing parenthesis is cut, so any parentheses inside the JSON are kept.
		JSONObject order = new JSONObject(lastUnity().replace("SDK.OnCloseUI(", "").replaceAll("\\)$", ""));
		assertEquals(1001, order.getInt("apiId"));
		assertEquals("bill-2", order.getString("billNo"));
		assertEquals(600, order.getInt("price"));
	}

	@Test
	public void xiapBuyAnswers8806Or8805() throws Exception {
		sdk.SendGameExtData("XIAP_BUY", "{\"productId\":\"gems60\",\"extData\":\"x1\"}");
		JSONObject failed = closeUI();
		assertEquals(8805, failed.getInt("apiId"));
		// A failed XIAP_BUY answers apiId 8805 with err_code 1 and an err_msg; a paid one answers
		// 8806.
		assertEquals(1, failed.getInt("err_code"));
		assertTrue(failed.has("err_msg"));

		BeldelinProxyStubImpl.setAnswerPaid(true);
		sdk.SendGameExtData("XIAP_BUY", "{\"productId\":\"gems60\",\"extData\":\"x1\"}");
		assertEquals(8806, closeUI().getInt("apiId"));

		int n = UnityPlayer.messages.size();
		sdk.SendGameExtData("XIAP_BUY", "{\"productId\":\"gems60\"}");
		// Without extData nothing is bought and no message at all reaches Unity.
		assertEquals("an order without extData is not bought", n, UnityPlayer.messages.size());
	}

	@Test
	public void screenLightnessScalesTheBrightnessReadAtStart() {
		// Automatic mode is set here so the test can see the set command switch to manual.
		ContextBrightness.set(200, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
		sdk.Start();
		sdk.SendGameExtData("set_screen_lightness", "{\"percent\":50}");
		// Start read 200, so 50 percent gives 100.
		assertEquals(100, ContextBrightness.level());
		assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, ContextBrightness.mode());
		sdk.SendGameExtData("set_screen_lightness", "{\"percent\":101}");
		// Percent values above 100 leave the brightness unchanged.
		assertEquals("a percent past 100 is ignored", 100, ContextBrightness.level());
		sdk.Start();
		sdk.SendGameExtData("set_screen_lightness", "{\"percent\":50}");
		// The base stays 200, not the lowered 100, so 50 percent still gives 100.
		assertEquals("a Start while lowered keeps the brightness it scales", 100, ContextBrightness.level());
		sdk.SendGameExtData("reset_screen_lightness", "");
		// Reset writes back the level read at Start.
		assertEquals(200, ContextBrightness.level());

		ChtSDKImpl notInit = new ChtSDKImpl(game);
		notInit.Start();
		notInit.SendGameExtData("set_screen_lightness", "{\"percent\":50}");
		// Without Init, Start keeps the base at 255, and 50 percent of it truncates to 127.
		assertEquals("a Start before Init keeps 255", 127, ContextBrightness.level());
	}

	@Test
	public void stringCopyPutsTheTextOnTheClipboard() {
		sdk.SendGameExtData("set_string_copy", "uid-42");
		ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("uid-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void serverIdAndRoleInfoReachTheChannel() {
		signIn(sdk, "mia");
		sdk.SendGameExtData("set_server_id", "s9");
		assertEquals("s9", Beldelin.getServerId());
		sdk.SendGameExtData("submit_role_info", ROLE);
		String url = lastUrl("user_login");
		// Role submission sends the "user_login" request with server, role and user as query
		// parameters.
		assertTrue(url, url.contains("&serverid=s9") && url.contains("&roleid=r1") && url.contains("&rolename=Mia")
				&& url.contains("&rolelevel=7") && url.contains("&klid=" + Beldelin.getUserId()));
		sdk.SendGameExtData("submit_role_info", "{\"role_id\":\"r1\"}");
		// An incomplete role sends nothing, leaving the one earlier request.
		assertEquals("a role without all fields is not submitted", 1, Beldelin.requestedUrls.size());
	}

	@Test
	public void webCenterOpensThePage() {
		sdk.SendGameExtData("show_web_center", "https://news.example/today");
		idle();
		Intent page = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("https://news.example/today", page.getDataString());
	}

	@Test
	public void achievementsAnswer8807AndOpenTheirScreen() throws Exception {
		sdk.SendGameExtData("Beldelin_google_achievement_complete", "ach-1");
		// The unlocked achievement answers an 8807 OnCloseUI whose data flag is "Success".
		assertEquals("Success", closeUI().getJSONObject("data").getString("flag"));
		assertTrue(GoogleSdk.unlocked.contains("ach-1"));
		sdk.SendGameExtData("Beldelin_google_achievement_complete", "");
		JSONObject failed = closeUI();
		assertEquals(8807, failed.getInt("apiId"));
		assertEquals("Failure", failed.getJSONObject("data").getString("flag"));
		// An empty achievement ID answers Failure with errorCode -1.
		assertEquals(-1, failed.getJSONObject("data").getInt("errorCode"));

		sdk.SendGameExtData("Beldelin_google_show_achievement", "");
		assertEquals(GoogleSdk.ACTION_SHOW_ACHIEVEMENTS, shadowOf(game).getNextStartedActivity().getAction());
	}

	@Test
	public void facebookUrlShareAnswers8808() throws Exception {
		sdk.SendGameExtData("Beldelin_fb_url_share", "https://game.example/invite");
		JSONObject shared = closeUI();
		assertEquals(8808, shared.getInt("apiId"));
		assertEquals("Success", shared.getJSONObject("data").getString("flag"));
		sdk.SendGameExtData("Beldelin_fb_url_share", "");
		assertEquals("Failure", closeUI().getJSONObject("data").getString("flag"));
	}

	@Test
	public void facebookImageShareAnswersThroughActivityResult() throws Exception {
		sdk.SendGameExtData("Beldelin_fb_img_share", "{\"filePath\":\"/sdcard/shot.png\"}");
		// Image share needs the Facebook app installed and otherwise starts nothing.
		assertNull("no share screen without the Facebook app", shadowOf(game).getNextStartedActivity());

		installFacebook();
		sdk.SendGameExtData("Beldelin_fb_img_share", "{\"filePath\":\"/sdcard/shot.png\"}");
		// The share screen is started for a result, which comes back through ActivityResult with
		// the ShareDialog request code.
		assertEquals(ShareDialog.ACTION_SHARE, shadowOf(game).getNextStartedActivityForResult().intent.getAction());
		sdk.ActivityResult(ShareDialog.REQUEST_CODE, Activity.RESULT_OK, new Intent());
		// RESULT_OK maps to Success, RESULT_CANCELED to Cancel, and any other code to Failure; all
		// three answer apiId 8809.
		assertEquals("Success", closeUI().getJSONObject("data").getString("flag"));
		sdk.ActivityResult(ShareDialog.REQUEST_CODE, Activity.RESULT_CANCELED, null);
		assertEquals("Cancel", closeUI().getJSONObject("data").getString("flag"));
		sdk.ActivityResult(ShareDialog.REQUEST_CODE, Activity.RESULT_FIRST_USER, null);
		JSONObject failed = closeUI();
		assertEquals(8809, failed.getInt("apiId"));
		assertEquals("Failure", failed.getJSONObject("data").getString("flag"));
	}

	@Test
	public void facebookInstalledCheck() {
		assertFalse(sdk.CheckStatus("Beldelin_ck_fb_installed", ""));
		// Keys other than the Facebook check answer true.
		assertTrue(sdk.CheckStatus("anything_else", ""));
		installFacebook();
		assertTrue(sdk.CheckStatus("Beldelin_ck_fb_installed", ""));
	}

	@Test
	public void sdkConfigAnswersBatteryPlayTimeAndStorage() {
		game.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30)
				.putExtra(BatteryManager.EXTRA_SCALE, 200));
		idle();
		// The level is scaled to a percent: 30 of 200 gives 15.
		assertEquals("15", sdk.GetSDKConfig("get_battery_level", ""));
		signIn(sdk, "mia");
		ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
		// Play time counts whole minutes from sign-in, so 5 minutes on the clock gives "5".
		assertEquals("5", sdk.GetSDKConfig("get_indulge_time", ""));
		assertFalse(sdk.GetSDKConfig("get_sd_total_size", "").isEmpty());
		assertFalse(sdk.GetSDKConfig("get_sd_available_size", "").isEmpty());
		assertEquals("", sdk.GetSDKConfig("unknown_key", ""));
	}

	@Test
	public void permissionCheckAndRequest() throws Exception {
		String camera = Manifest.permission.CAMERA;
		assertEquals("false", sdk.GetSDKConfig("is_has_some_permission", camera));
		// The argument is apiId|permission|title|message|positive|negative, with an optional
		// seventh field that turns off opening settings.
		assertEquals("PERMISSION_SETTINGS", sdk.GetSDKConfig("send_request_permission", "7|" + camera + "|T|M|Yes|No"));
		idle();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("M", shadowOf(ask).getMessage().toString());
		tap(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
		JSONObject refused = closeUI();
		assertEquals(7, refused.getInt("apiId"));
		// Refusing answers an OnCloseUI with the apiId from the argument and the permission mapped
		// to -1.
		assertEquals(-1, refused.getInt(camera));

		sdk.GetSDKConfig("send_request_permission", "7|" + camera + "|T|M|Yes|No");
		idle();
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		Intent settings = shadowOf(game).getNextStartedActivity();
		assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
		assertEquals("package:" + game.getPackageName(), settings.getDataString());

		sdk.GetSDKConfig("send_request_permission", "7|" + camera + "|T|M|Yes|No|false");
		idle();
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertNull("isOpenSetting false opens no settings", shadowOf(game).getNextStartedActivity());

		shadowOf(game.getPackageManager()).setShouldShowRequestPermissionRationale(camera, true);
		sdk.GetSDKConfig("send_request_permission", "7|" + camera + "|T|M|Yes|No");
		idle();
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		// Once a rationale should be shown, accepting asks the system directly with the apiId as
		// request code.
		assertEquals(7, shadowOf(game).getLastRequestedPermission().requestCode);

		shadowOf(game.getApplication()).grantPermissions(camera);
		assertEquals("true", sdk.GetSDKConfig("is_has_some_permission", camera));
		// A granted permission is answered at once.
		assertEquals("PERMISSION_GRANTED", sdk.GetSDKConfig("send_request_permission", "7|" + camera));
	}

	@Test
	public void releaseAsksBeforeEndingTheGame() {
		sdk.Release();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		// Declining the exit dialog keeps the game running; accepting finishes it.
		tap(exit.getButton(AlertDialog.BUTTON_NEGATIVE));
		assertFalse(game.isFinishing());
		sdk.Release();
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertTrue(game.isFinishing());
	}

	private static JSONObject closeUI() throws Exception {
		// Searches newest first; with no OnCloseUI message the index drops below zero and get
		// throws, failing the test.
		for (int i = UnityPlayer.messages.size() - 1; ; i--) {
			String message = UnityPlayer.messages.get(i);
			if (message.startsWith("SDK.OnCloseUI(")) {
				// The trailing parenthesis is dropped before the body is parsed as JSON.
				return new JSONObject(message.substring("SDK.OnCloseUI(".length(), message.length() - 1));
			}
		}
	}

	/**
	 * Registers a package under this name so the Facebook checks find the app installed.
	 */
	private static void installFacebook() {
		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		shadowOf(game.getPackageManager()).installPackage(facebook);
	}

	private static final class ContextBrightness {
		static void set(int level, int mode) {
			Settings.System.putInt(game.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, level);
			Settings.System.putInt(game.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
		}

		static int level() {
			// The -1 default makes an unset setting visible in assertions instead of throwing.
			return Settings.System.getInt(game.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
		}

		static int mode() {
			return Settings.System.getInt(game.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1);
		}
	}
}
