package com.beldelin.sns.channel.facebook.activity;

import static com.soldara.ggplay.lzgtwcbt.Sandbox.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.facebook.BeldelinFbSdk;
import com.beldelin.sns.channel.facebook.BeldelinSnsConf;
import com.beldelin.sns.channel.facebook.BeldelinSnsLang;
import com.facebook.FacebookSdk;
import com.soldara.ggplay.lzgtwcbt.R;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SnsScreensTest {

	private static final String AWARDS = "\"awards\":[{\"prompt_msg\":\"A gift\",\"prompt_img\":\"\",\"bottom_img\":\"\"}]";
	private BeldelinSnsLang lang;

	@Before
	public void setUp() {
		newGame();
		newBridge();
		BeldelinSnsConf.instance().setParameters("fbid", "1234");
		Beldelin.setAnswer("set_propslog", "{\"retcode\":0}");
		lang = BeldelinSnsLang.getInstance();
	}

	@Test
	public void friendRequestSendsTheTickedFriendsAndReportsThem() {
		for (int i = 0; i < 35; i++) {
			FacebookSdk.addFriend("f" + i, "Friend " + i, "");
		}
		Beldelin.setAnswer("get_all_friends", "{\"request_dialog_title\":\"Play\",\"request_dialog_message\":\"Join\","
				+ "\"logo_url\":\"\",\"request_friend_hint\":\"Pick friends\",\"objectid\":\"OBJ\"," + AWARDS + "}");
		Activity screen = open(BeldelinFbFriendRequestAcitvity.class);
		assertEquals("Pick friends", text(screen, R.id.beldelin_fb_friend_request_hint_msg));
		ListView list = screen.findViewById(R.id.beldelin_fb_friends_content_Layout);
		assertEquals(30, rows(list).getCount());
		Button send = screen.findViewById(R.id.beldelin_fb_btn_request);
		tap(send);
		assertEquals(lang.selectFriendsMsg(), ShadowToast.getTextOfLatestToast());

		tick(list, 0);
		tick(list, 1);
		tap(send);
		idle();
		assertEquals(Arrays.asList("f0", "f1"), FacebookSdk.getRequests().get(0));
		String report = lastUrl("set_propslog");
		assertTrue(report, report.contains("&receiverid=f0%2Cf1%2C") && report.contains("&objectid=OBJ")
				&& report.contains("&actionid=3") && report.contains("&senderid=1234")
				&& report.contains("&requestid=request_1"));
		assertEquals(lang.requestSendSuccess(), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void friendRequestPagesByCursorAndTicksThirtyAtMost() {
		for (int i = 0; i < 35; i++) {
			FacebookSdk.addFriend("f" + i, "Friend " + i, "");
		}
		Activity screen = open(BeldelinFbFriendRequestAcitvity.class);
		ListView list = screen.findViewById(R.id.beldelin_fb_friends_content_Layout);
		dragToEnd(list);
		assertEquals(35, rows(list).getCount());
		dragToEnd(list);
		assertEquals("the last page closes paging", 35, rows(list).getCount());
		for (int i = 0; i < 31; i++) {
			tick(list, i);
		}
		assertFalse(((CheckBox) row(list, 30).findViewById(R.id.beldelin_fb_select)).isChecked());
		assertEquals(lang.inviteFriendsMessage(), ShadowToast.getTextOfLatestToast());
		tap(screen.findViewById(R.id.beldelin_fb_btn_request));
		assertEquals(30, FacebookSdk.getRequests().get(0).size());
		screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse("only Back closes the screen", screen.isFinishing());
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void friendsCirclePresentsAFriendAndPagesByMoreUrl() {
		Beldelin.setAnswer("get_app_friends", "{\"objectid\":\"OBJ\",\"more_url\":\"page2\",\"logo_url\":\"\","
				+ "\"friend_circle_title_hint\":\"Gifts\",\"request_dialog_message\":\"m\",\"request_dialog_title\":\"t\","
				+ AWARDS + ",\"data\":[" + circleFriend("g1", true) + "," + circleFriend("g2", false) + "]}");
		Activity screen = open(BeldelinFbFriendsCircleActivity.class);
		assertEquals("Gifts", text(screen, R.id.beldelin_fb_friend_circle_title_hint));
		ListView list = screen.findViewById(R.id.beldelin_fb_friend_circle_listview);
		assertFalse(row(list, 1).findViewById(R.id.beldelin_fb_friend_circle_btn_present).isEnabled());
		View present = row(list, 0).findViewById(R.id.beldelin_fb_friend_circle_btn_present);
		tap(present);
		idle();
		assertFalse(present.isEnabled());
		assertFalse("a row bound again stays sent", row(list, 0).findViewById(R.id.beldelin_fb_friend_circle_btn_present).isEnabled());
		assertEquals(Arrays.asList("g1"), FacebookSdk.getRequests().get(0));
		String report = lastUrl("set_propslog");
		assertTrue(report, report.contains("&objectid=OBJ") && report.contains("&receiverid=g1")
				&& report.contains("&actionid=1") && report.contains("&requestid=request_1"));
		assertEquals(lang.fbRequestSuccessMsg(), ShadowToast.getTextOfLatestToast());

		Beldelin.setAnswer("get_app_friends", "{\"more_url\":\"\",\"logo_url\":\"\",\"request_dialog_title\":\"t\","
				+ "\"data\":[" + circleFriend("g3", true) + "]}");
		dragToEnd(list);
		assertTrue(lastUrl("get_app_friends").contains("&moreUrl=page2"));
		assertEquals(3, rows(list).getCount());
		int asked = Beldelin.requestedUrls.size();
		dragToEnd(list);
		assertEquals("an empty more_url ends paging", asked, Beldelin.requestedUrls.size());

		tap(screen.findViewById(R.id.beldelin_fb_btn_request));
		assertEquals(BeldelinFbFriendRequestAcitvity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void awardImagesShowTheirPromptAndABadAnswerShowsTheConnectionToast() {
		Beldelin.setAnswer("get_app_friends", "{\"objectid\":\"OBJ\",\"more_url\":\"\",\"logo_url\":\"\","
				+ "\"friend_circle_title_hint\":\"Gifts\",\"request_dialog_message\":\"m\",\"request_dialog_title\":\"t\","
				+ AWARDS + ",\"data\":[]}");
		Activity screen = open(BeldelinFbFriendsCircleActivity.class);
		ViewGroup awards = screen.findViewById(R.id.beldelin_fb_content_Layout);
		assertEquals(1, awards.getChildCount());
		tap(awards.getChildAt(0));
		View prompt = ShadowToast.getLatestToast().getView();
		assertEquals("A gift", ((TextView) prompt.findViewById(R.id.award_msg_text_TextView)).getText().toString());

		Beldelin.setAnswer("get_app_friends", "{}");
		open(BeldelinFbFriendsCircleActivity.class);
		assertEquals(lang.checkYourConnection(), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareScreenPublishesTheFeedAndReportsIt() {
		Beldelin.setAnswer("get_feed_info", "{\"data\":{\"beldelin_fb_feed_name\":\"Play\",\"beldelin_fb_feed_link\":\"https://game.example/feed\"}}");
		Beldelin.setAnswer("feed_log", "{\"retcode\":0}");
		Activity screen = open(BeldelinFbShareActivity.class);
		assertEquals(Arrays.asList("https://game.example/feed"), FacebookSdk.getPosts());
		assertTrue(lastUrl("feed_log").contains("&requestid=post_1"));
		assertEquals(lang.fbShareSuccessMsg(), ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());

		Beldelin.setAnswer("get_feed_info", "{\"data\":{\"beldelin_fb_feed_name\":\"Play\",\"beldelin_fb_feed_link\":\"\"}}");
		assertTrue(open(BeldelinFbShareActivity.class).isFinishing());
		assertEquals(lang.fbShareErrorMsg(), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareScreenClosesWhenTheServerFailsOrAnswersNoFeed() {
		Activity screen = open(BeldelinFbShareActivity.class);
		assertEquals(lang.fbShareErrorMsg(), ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		Beldelin.setAnswer("get_feed_info", "{\"retcode\":1,\"retmsg\":\"no feed today\"}");
		assertTrue(open(BeldelinFbShareActivity.class).isFinishing());
		assertEquals(lang.checkYourConnection(), ShadowToast.getTextOfLatestToast());
		assertTrue(FacebookSdk.getPosts().isEmpty());
	}

	@Test
	public void failedRequestsCloseTheLoadingDialog() {
		open(BeldelinFbFriendsCircleActivity.class);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(lang.checkYourConnection(), ShadowToast.getTextOfLatestToast());

		Beldelin.setAnswer("get_app_friends", "{\"objectid\":\"OBJ\",\"more_url\":\"page2\",\"logo_url\":\"\","
				+ "\"friend_circle_title_hint\":\"Gifts\",\"request_dialog_message\":\"m\",\"request_dialog_title\":\"t\","
				+ AWARDS + ",\"data\":[" + circleFriend("g1", true) + "]}");
		ListView circle = open(BeldelinFbFriendsCircleActivity.class).findViewById(R.id.beldelin_fb_friend_circle_listview);
		((Map<?, ?>) get(Beldelin.class, "answers")).remove("get_app_friends");
		dragToEnd(circle);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		int asked = Beldelin.requestedUrls.size();
		dragToEnd(circle);
		assertEquals("a failed page can be asked for again", asked + 1, Beldelin.requestedUrls.size());

		open(BeldelinFbMessageCenterActivity.class);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		Beldelin.setAnswer("get_msg_list", "{\"more_url\":\"\",\"data\":[" + message("g1", 1, 1, "q1") + "]}");
		ListView messages = open(BeldelinFbMessageCenterActivity.class).findViewById(R.id.beldelin_fb_message_listview);
		tap(row(messages, 0).findViewById(R.id.beldelin_fb_message_btn));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(1, rows(messages).getCount());
	}

	@Test
	public void messageCenterClaimsSpreadsInvitesAndPages() {
		Beldelin.setAnswer("get_msg_list", "{\"more_url\":\"m2\",\"message_center_hint\":\"Your rewards\",\"logo_url\":\"\","
				+ "\"data\":[" + message("g1", 1, 1, "q1") + "," + message("g1", 2, 0, "q2") + "," + message("spread", 1, 1, "q3")
				+ "]}");
		Beldelin.setAnswer("get_game_props", "{\"retcode\":0,\"retmsg\":\"Claimed\"}");
		Activity screen = open(BeldelinFbMessageCenterActivity.class);
		assertEquals("Your rewards", text(screen, R.id.beldelin_fb_message_center_hint));
		ListView list = screen.findViewById(R.id.beldelin_fb_message_listview);
		Button claim = row(list, 0).findViewById(R.id.beldelin_fb_message_btn);
		assertEquals(lang.receviceButton(), claim.getText().toString());
		Button give = row(list, 1).findViewById(R.id.beldelin_fb_message_btn);
		assertEquals(lang.giveButton(), give.getText().toString());
		assertFalse(give.isEnabled());

		tap(row(list, 2).findViewById(R.id.beldelin_fb_message_btn));
		assertEquals(BeldelinFbOpterationActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		tap(claim);
		String props = lastUrl("get_game_props");
		assertTrue(props, props.contains("&requestid=q1") && props.contains("&actionid=1") && props.contains("&type=g1")
				&& props.contains("&receiverid=me"));
		assertEquals(2, rows(list).getCount());
		assertEquals("Claimed", ShadowToast.getTextOfLatestToast());

		Beldelin.setAnswer("get_msg_list", "{\"more_url\":\"\",\"data\":[" + message("g1", 1, 1, "q4") + "]}");
		dragToEnd(list);
		assertTrue(lastUrl("get_msg_list").contains("&moreUrl=m2"));
		assertEquals(3, rows(list).getCount());

		tap(row(list, 0).findViewById(R.id.inviteFriends_Button));
		assertEquals(BeldelinFbFriendRequestAcitvity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void operationScreenShowsTheFansPageAndCloses() {
		Activity screen = open(BeldelinFbOpterationActivity.class);
		Intent page = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getDataString().startsWith("https://global.sdk-host.example/?act=index.jump_fanspage&"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void facebookLoginScreenKeepsTheIdAndTokenAndClosesOnCancel() {
		Activity screen = open(BeldelinFbLoginActivity.class);
		Intent login = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(BeldelinFbSdk.ACTION_LOGIN, login.getAction());
		shadowOf(screen).receiveResult(login, Activity.RESULT_OK,
				new Intent().putExtra(BeldelinFbSdk.EXTRA_USER_ID, "fb-9").putExtra(BeldelinFbSdk.EXTRA_TOKEN, "tok"));
		assertEquals("fb-9", BeldelinSnsConf.instance().getParamByKey("fbid"));
		assertEquals("tok", BeldelinSnsConf.instance().getParamByKey("usertoken"));
		assertTrue(screen.isFinishing());

		BeldelinSnsConf.instance().setParameters("fbid", "1234");
		Activity cancelled = open(BeldelinFbLoginActivity.class);
		login = shadowOf(cancelled).getNextStartedActivityForResult().intent;
		shadowOf(cancelled).receiveResult(login, Activity.RESULT_CANCELED, null);
		assertEquals("1234", BeldelinSnsConf.instance().getParamByKey("fbid"));
		assertTrue(cancelled.isFinishing());
	}

	private static Activity open(Class<? extends Activity> screen) {
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		idle();
		return activity;
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static ListAdapter rows(ListView list) {
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	private static View row(ListView list, int i) {
		return rows(list).getView(i, null, list);
	}

	private static void tick(ListView list, int i) {
		CheckBox box = row(list, i).findViewById(R.id.beldelin_fb_select);
		box.performClick();
	}

	/** Scrolls to the last row and drags the list up past it. */
	private static void dragToEnd(ListView list) {
		for (int i = 0; i < list.getCount(); i++) {
			list.scrollListBy(list.getHeight());
		}
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 300, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 200, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 200, 0));
		idle();
	}

	private static String circleFriend(String id, boolean available) {
		return "{\"beldelin_fb_id\":\"" + id + "\",\"beldelin_fb_name\":\"N\",\"beldelin_fb_picture\":\"\","
				+ "\"present_tip\":\"tip\",\"present_isavailable\":" + available + "}";
	}

	private static String message(String type, int action, int isShow, String requestId) {
		return "{\"beldelin_fb_type\":\"" + type + "\",\"beldelin_fb_actionid\":" + action + ",\"beldelin_fb_isshow\":"
				+ isShow + ",\"beldelin_fb_requestid\":\"" + requestId + "\",\"beldelin_fb_receiverid\":\"me\","
				+ "\"beldelin_fb_objectid\":\"o1\",\"beldelin_fb_content\":\"c\",\"beldelin_fb_picture\":\"\","
				+ "\"beldelin_fb_href\":\"https://fans.example\"}";
	}
}
