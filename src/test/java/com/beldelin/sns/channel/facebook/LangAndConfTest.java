package com.beldelin.sns.channel.facebook;

import static com.soldara.ggplay.lzgtwcbt.Sandbox.*;
import static org.junit.Assert.*;

import android.os.Bundle;

import com.beldelin.platform.android.Beldelin;
import com.facebook.AccessToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LangAndConfTest {

	@Test
	public void eachListedLanguageGetsItsTextsAndAnyOtherGetsEnglish() throws Exception {
		newGame();
		newBridge();
		String[][] codes = { { "zh-cn", "LangZH" }, { "CN", "LangZH" }, { "de", "LangDE" }, { "es", "LangES" },
				{ "fr", "LangFR" }, { "it", "LangIT" }, { "ja", "LangJA" }, { "jp", "LangJA" }, { "kr", "LangKR" },
				{ "ko", "LangKR" }, { "pl", "LangPL" }, { "pt", "LangPT" }, { "ru", "LangRU" }, { "th", "LangTH" },
				{ "tr", "LangTR" }, { "tw", "LangTW" }, { "zh-TW", "LangTW" }, { "vn", "LangVN" }, { "vi", "LangVN" },
				{ "id", "LangID" }, { "en", "BeldelinSnsLang" }, { "xx", "BeldelinSnsLang" }, { "", "BeldelinSnsLang" } };
		for (String[] code : codes) {
			setMeta("Beldelin.lang", code[0]);
			assertEquals(code[0], code[1], BeldelinSnsLang.getInstance().getClass().getSimpleName());
		}
		setMeta("Beldelin.lang", "de");
		BeldelinSnsLang de = BeldelinSnsLang.getInstance();
		assertEquals("Belohnungen einladen", de.friendRequestTitle());
		assertNotEquals(de.fansPageTitle(), de.hideButtonTitle());
		assertNotEquals(de.authorizationMessage(), de.checkYourConnection());
		setMeta("Beldelin.lang", "tr");
		BeldelinSnsLang tr = BeldelinSnsLang.getInstance();
		assertFalse((tr.sendRequestButton() + tr.backToGameButton() + tr.receviceButton() + tr.inviteFriendsButton()
				+ tr.giveButton() + tr.giveGiftButton() + tr.askGiftButton()).matches("(?s).*\\p{IsHan}.*"));
		setMeta("Beldelin.lang", "xx");
		assertEquals("Invite\nRewards", BeldelinSnsLang.getInstance().friendRequestTitle());
	}

	@Test
	public void actionUrlsCarryTheLocationsHostAndEveryParameter() throws Exception {
		String url = confAt("tw", false).getActUrl("get_msg_list");
		assertTrue(url, url.startsWith("https://tw.sdk-host.example/?act=index.get_msg_list&"));
		for (String param : new String[] { "productid=1001", "version=5.0", "loaction=tw", "deviceType=Android",
				"language=en", "devid=device-7" }) {
			assertTrue(param, url.contains("&" + param));
		}
		Bundle extra = new Bundle();
		extra.putString("moreUrl", "https://tw.sdk-host.example/?p=2&n=30");
		assertTrue(BeldelinSnsConf.instance().getActUrl("get_msg_list", extra)
				.endsWith("&moreUrl=https%3A%2F%2Ftw.sdk-host.example%2F%3Fp%3D2%26n%3D30"));
		BeldelinSnsConf.instance().setParameters("rolename", "Mia & Co=1");
		assertTrue(BeldelinSnsConf.instance().getActUrl("a").contains("&rolename=Mia%20%26%20Co%3D1"));

		assertTrue(confAt("world-kr", true).getActUrl("a").startsWith("https://test.world-tw.sdk-host.example/"));
		assertTrue(confAt("kr", true).getActUrl("a").startsWith("https://test.tw.sdk-host.example/"));
		assertTrue(confAt("world-us", false).getActUrl("a").startsWith("https://world-en.sdk-host.example/"));
	}

	@Test
	public void anUnknownLocationBuildsNoUrlAndTheChannelAsksNothing() throws Exception {
		assertEquals("", confAt("mars", false).getActUrl("user_login"));
		Beldelin.setAnswer("user_login", LOGIN_OK);
		BeldelinSnsSdk.instance().init(game);
		idle();
		assertEquals(1, Beldelin.requestedUrls.size());
		assertEquals("", Beldelin.requestedUrls.get(0));
		assertNull(floatButton());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void loginParametersKeepOnlyALiveFacebookToken() throws Exception {
		BeldelinSnsConf conf = confAt("en", false);
		AccessToken.setCurrentAccessToken(new AccessToken("old", "1", System.currentTimeMillis() - 1));
		conf.initLoginParmeters();
		assertEquals("", conf.getParamByKey("usertoken"));
		AccessToken.setCurrentAccessToken(new AccessToken("live", "1", System.currentTimeMillis() + 60000));
		conf.initLoginParmeters();
		assertEquals("live", conf.getParamByKey("usertoken"));
		assertEquals("", conf.getParamByKey("fbid"));
	}

	private static BeldelinSnsConf confAt(String location, boolean debug) throws Exception {
		newGame();
		android.provider.Settings.Secure.putString(game.getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID, "device-7");
		setMeta("Beldelin.location", location);
		setMeta("Beldelin.debug", String.valueOf(debug));
		newBridge();
		return BeldelinSnsConf.instance();
	}
}
