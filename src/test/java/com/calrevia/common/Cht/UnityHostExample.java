package com.calrevia.common.Cht;

import static com.soldara.ggplay.lzgtwcbt.Sandbox.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.beldelin.platform.android.Beldelin;
import com.soldara.ggplay.lzgtwcbt.R;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The Unity host's part, as the game's scripts play it: creates the bridge with the game's Activity and calls
 * it; UnityPlayer prints each message that reaches Unity. Run: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void playTheGame() {
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		// The bridge and UnityPlayer are both handed this Activity.
		UnityPlayer.currentActivity = game;
		ChtSDKImpl sdk = new ChtSDKImpl(game);
		sdk.Init(1, "game-key", true, false, true, 0, "", "SDKListener", false, true, true, false);
		sdk.Start();
		// The system tells the battery level.
		game.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
				.putExtra(BatteryManager.EXTRA_SCALE, 100));
		// Lets the broadcast reach its receivers before the level is read.
		idle();

		sdk.Login(11);
		AlertDialog signIn = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) shadowOf(signIn).getView()).setText("mia");
		signIn.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();

		// The SNS server's answer to the channel's first request.
		Beldelin.setAnswer("user_login", "{\"retcode\":\"0\",\"retmsg\":\"ok\",\"data\":{\"is_show_only_fb\":false,"
				+ "\"ext_buttons\":[{\"title\":\"Events\",\"url\":\"\",\"picname\":\"beldelin_fb_float_share\",\"screen\":1}]}}");
		sdk.SendGameExtData("submit_role_info",
				"{\"role_id\":\"r1\",\"role_name\":\"Mia\",\"role_level\":\"7\",\"role_ctime\":1700000000}");
		idle();
		WindowManager windows = (WindowManager) game.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		System.out.println("SNS server asked: " + Beldelin.requestedUrls);
		// The floating button appears as a window view; its menu is expected to hold the one entry
		// from ext_buttons.
		for (View window : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
			ViewGroup menu = window.findViewById(R.id.beldelin_fb_float_menu_layout);
			if (menu != null) {
				System.out.println("floating button shown, its menu holds " + menu.getChildCount() + " items");
			}
		}

		System.out.println("battery level: " + sdk.GetSDKConfig("get_battery_level", ""));
		sdk.PayGoods(600, "bill-1", "60 gems", "r1", 10);
		idle();

		sdk.Release();
		idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		System.out.println("game finished: " + game.isFinishing());
		System.out.println("messages that reached Unity: " + UnityPlayer.messages);
	}
}
