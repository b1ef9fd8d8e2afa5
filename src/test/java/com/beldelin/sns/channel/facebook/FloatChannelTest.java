package com.beldelin.sns.channel.facebook;

import static com.soldara.ggplay.lzgtwcbt.Sandbox.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.sns.channel.facebook.activity.BeldelinFbFriendRequestAcitvity;
import com.beldelin.sns.channel.facebook.activity.BeldelinFbFriendsCircleActivity;
import com.beldelin.sns.channel.facebook.activity.BeldelinFbLoginActivity;
import com.beldelin.sns.channel.facebook.activity.BeldelinFbOpterationActivity;
import com.beldelin.sns.channel.facebook.utils.FastDoubleClick;
import com.beldelin.sns.channel.facebook.widget.floatview.FacebookCenterPositionEnum;
import com.beldelin.sns.channel.facebook.widget.floatview.FloatMenuItemEnum;
import com.beldelin.sns.channel.facebook.widget.floatview.FloatView;
import com.calrevia.common.Cht.ChtSDKImpl;
import com.soldara.ggplay.lzgtwcbt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FloatChannelTest {

	@Test
	public void loginAnswerBuildsTheMenuAndShowsTheButton() {
		withFloatButton("mia");
		BeldelinSnsLang lang = BeldelinSnsLang.getInstance();
		assertEquals(lang.friendRequestTitle() + "|" + lang.friendCircleTitle() + "|" + lang.shareGameTitle() + "|"
				+ lang.messageCenterTitle() + "|Events|" + lang.hideButtonTitle(), menuTitles());
	}

	@Test
	public void buttonOptionsKeepTheBuiltInItemsWhoseDigitTheyHold() {
		submitRole(LOGIN_OK, "mia", 13);
		BeldelinSnsLang lang = BeldelinSnsLang.getInstance();
		assertEquals(lang.friendRequestTitle() + "|" + lang.shareGameTitle() + "|Events|" + lang.hideButtonTitle(),
				menuTitles());
	}

	@Test
	public void shortMalformedOrFailedAnswersShowNoButton() throws Exception {
		String toast = BeldelinSnsLang.getInstance().checkYourConnection();
		submitRole("{}", "mia", null);
		assertNull(floatButton());
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		submitRole("{\"retcode\":\"0\",\"data\":{\"is_show_only_fb\":false}}", "mia", null);
		assertNull(floatButton());
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		submitRole("{\"is_show_only_fb\":1,\"ext_buttons\":[]}", "mia", null);
		assertNull("a body without retcode and data builds no menu", floatButton());
		submitRole(LOGIN_OK.replace("\"retcode\":\"0\"", "\"retcode\":\"1\""), "mia", null);
		assertNull("a failed login answer builds no menu", floatButton());
		assertEquals(1, FloatMenuItemEnum.getInstance.getFloatMenu().size());
	}

	@Test
	public void facebookOnlyMenuIsShownToFacebookAccountsAlone() throws Exception {
		String onlyFb = LOGIN_OK.replace("\"is_show_only_fb\":false", "\"is_show_only_fb\":true");
		submitRole(onlyFb, "mia", null);
		assertNull(floatButton());
		submitRole(onlyFb, "1234@facebook", null);
		assertNotNull(floatButton());
		assertEquals("1234", BeldelinSnsConf.instance().getParamByKey("fbid"));
	}

	@Test
	public void tapOpensAndClosesTheMenuAndADragMovesTheButton() {
		withFloatButton("mia");
		View button = floatButton();
		View menu = button.findViewById(R.id.beldelin_fb_float_menu_layout);
		assertEquals(View.GONE, menu.getVisibility());
		touch(button, MotionEvent.ACTION_DOWN, 10, 300);
		touch(button, MotionEvent.ACTION_MOVE, 15, 305);
		touch(button, MotionEvent.ACTION_UP, 15, 305);
		assertEquals("a move of 10 px or less is a tap", View.VISIBLE, menu.getVisibility());
		int item = FloatView.getView().dipToPx(46);
		assertEquals(6 * item * 6 / 5, ((WindowManager.LayoutParams) button.getLayoutParams()).width);
		touch(button, MotionEvent.ACTION_DOWN, 10, 300);
		touch(button, MotionEvent.ACTION_UP, 10, 300);
		assertEquals(View.GONE, menu.getVisibility());
		assertEquals(item, ((WindowManager.LayoutParams) button.getLayoutParams()).width);

		touch(button, MotionEvent.ACTION_DOWN, 10, 300);
		touch(button, MotionEvent.ACTION_MOVE, 60, 400);
		touch(button, MotionEvent.ACTION_UP, 60, 400);
		WindowManager.LayoutParams moved = (WindowManager.LayoutParams) button.getLayoutParams();
		assertEquals(Gravity.TOP | Gravity.LEFT, moved.gravity);
		assertEquals(50, moved.x);
		assertEquals(View.GONE, menu.getVisibility());
	}

	@Test
	public void eachItemCallsItsListenerAndNeedsAFacebookIdForTheFriendsScreens() {
		withFloatButton("mia");
		assertEquals(BeldelinFbFriendRequestAcitvity.class.getName(), tapItem(0));
		assertEquals(BeldelinFbLoginActivity.class.getName(), tapItem(1));
		assertEquals(BeldelinFbLoginActivity.class.getName(), tapItem(3));
		assertEquals(BeldelinFbLoginActivity.class.getName(), tapItem(4));

		withFloatButton("1234@facebook");
		assertEquals(BeldelinFbFriendsCircleActivity.class.getName(), tapItem(1));
		assertEquals(BeldelinFbOpterationActivity.class.getName(), tapItem(4));
	}

	@Test
	public void newMessageIconsSwapTheButtonAndMessageCenterIcons() {
		withFloatButton("mia");
		View button = floatButton();
		View messageCenter = ((ViewGroup) menu().getChildAt(3)).getChildAt(0);
		FloatView.getView().setNewMessageIcons(game);
		assertEquals(R.drawable.beldelin_fb_float_new_message,
				shadowOf(button.findViewById(R.id.beldelin_fb_float_present_button).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.beldelin_fb_float_message_center_new,
				shadowOf(messageCenter.getBackground()).getCreatedFromResId());
		FloatView.getView().setDefaultMessageCenterIcon(game);
		assertEquals(R.drawable.beldelin_fb_float_message_center,
				shadowOf(messageCenter.getBackground()).getCreatedFromResId());
	}

	@Test
	public void hideButtonConfirmHidesItThroughLaterResumes() {
		ChtSDKImpl sdk = withFloatButton("mia");
		tapItem(5);
		AlertDialog hide = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(BeldelinSnsLang.getInstance().hideButtonTitle(), shadowOf(hide).getTitle());
		tap(hide.getButton(AlertDialog.BUTTON_NEGATIVE));
		assertNotNull(floatButton());
		tapItem(5);
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertNull(floatButton());
		sdk.Resume();
		assertNull(floatButton());
	}

	@Test
	public void lifecycleHidesAndShowsTheButton() {
		ChtSDKImpl sdk = withFloatButton("mia");
		sdk.Pause();
		assertNull(floatButton());
		sdk.Resume();
		assertNotNull(floatButton());
		sdk.Stop();
		assertNull(floatButton());
		sdk.Restart();
		BeldelinSnsSdk.instance().setFloatViewLoc(FacebookCenterPositionEnum.RIGHT_TOP);
		sdk.Resume();
		assertEquals(Gravity.RIGHT | Gravity.TOP, ((WindowManager.LayoutParams) floatButton().getLayoutParams()).gravity);
		for (int i = 0; i < 2; i++) {
			MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 290, 30, 0);
			down.offsetLocation(-280, 0);
			floatButton().dispatchTouchEvent(down);
			touch(floatButton(), MotionEvent.ACTION_UP, 10, 30);
		}
		assertEquals("a tap to open and close keeps a right-side button at the edge", 0,
				((WindowManager.LayoutParams) floatButton().getLayoutParams()).x);

		signIn(sdk, "ann");
		assertNull("a new login hides the button", floatButton());
		assertTrue(FloatMenuItemEnum.getInstance.getFloatMenu().isEmpty());
		sdk.SendGameExtData("submit_role_info", ROLE);
		idle();
		assertNotNull(floatButton());

		FloatView.getView().destory();
		assertNull("destory takes the shown button off the screen", floatButton());

		sdk.Release();
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertNull(floatButton());
		assertTrue(FloatMenuItemEnum.getInstance.getFloatMenu().isEmpty());
	}

	@Test
	public void setLanguageRebuildsTheMenuAndCloseFloatViewKeepsItClosed() throws Exception {
		ChtSDKImpl sdk = withFloatButton("mia");
		setMeta("Beldelin.lang", "de");
		BeldelinSnsSdk.instance().setLanguage();
		idle();
		assertTrue(lastUrl("user_login").contains("&language=de"));
		assertTrue(menuTitles().startsWith(BeldelinSnsLang.getInstance().friendRequestTitle() + "|"));
		assertNotEquals("en", Beldelin.getLang());

		BeldelinSnsSdk.instance().closeFloatView();
		assertNull("the shown button closes at once", floatButton());
		sdk.Resume();
		BeldelinSnsSdk.instance().setLanguage();
		idle();
		assertNull(floatButton());
	}

	@Test
	public void fastDoubleClickLetsOneTapThroughEveryHalfSecond() throws Exception {
		set(FastDoubleClick.class, "lastClickTime", 0L);
		assertFalse(FastDoubleClick.isFastDoubleClick());
		assertTrue(FastDoubleClick.isFastDoubleClick());
		set(FastDoubleClick.class, "lastClickTime", System.currentTimeMillis() - 501);
		assertFalse(FastDoubleClick.isFastDoubleClick());
	}

	private static ViewGroup menu() {
		return (ViewGroup) floatButton().findViewById(R.id.beldelin_fb_float_menu_layout);
	}

	private static String menuTitles() {
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < menu().getChildCount(); i++) {
			titles.append(i == 0 ? "" : "|").append(((TextView) ((ViewGroup) menu().getChildAt(i)).getChildAt(1)).getText());
		}
		return titles.toString();
	}

	/** Opens the menu, taps its item i and answers the class of the screen it starts, if any. */
	private static String tapItem(int i) {
		if (menu().getVisibility() != View.VISIBLE) {
			touch(floatButton(), MotionEvent.ACTION_DOWN, 10, 300);
			touch(floatButton(), MotionEvent.ACTION_UP, 10, 300);
		}
		tap(menu().getChildAt(i));
		idleFor(1000);
		android.content.Intent started = shadowOf(game).getNextStartedActivity();
		return started == null ? null : started.getComponent().getClassName();
	}

	private static void touch(View view, int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}
}
