/*
 * Keeps the single shared list of floating menu entries that the floating view reads when it
 * builds its menu. init fills it once: for a response whose retcode is not "1" it adds the
 * built-in entries filtered by a manifest option, may set the floating button state to SHOW, and
 * appends server-supplied extra entries. A hide entry is always added last. The presence of that
 * hide entry marks the list as initialised, so clearFloatMenu must run before init can rebuild it.
 */
package com.beldelin.sns.channel.facebook.widget.floatview;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinProxy;
import com.beldelin.platform.android.BeldelinUtil;
import com.beldelin.sns.channel.facebook.BeldelinSnsLang;

import java.util.ArrayList;

public enum FloatMenuItemEnum {
	getInstance;
	private FloatMenuItem hideItem;
	private ArrayList<FloatMenuItem> floatMenu ;
	
	FloatMenuItemEnum() {
		floatMenu = new ArrayList<FloatMenuItem>();
	}
	
	private void addFloatMenuItemEnum(Activity mActivity) {
		// Replaces the list rather than clearing it, so a list reference obtained earlier from
		// getFloatMenu keeps the old entries.
		floatMenu = new ArrayList<FloatMenuItem>();
		// 生成临时的数据项
		FloatMenuItem friend_request = new FloatMenuItem(BeldelinSnsLang.getInstance().friendRequestTitle(), "", "beldelin_fb_float_friend_request",1,"onFriendRequestLayoutClick");
		FloatMenuItem friend_circle = new FloatMenuItem(BeldelinSnsLang.getInstance().friendCircleTitle(), "", "beldelin_fb_float_friend_circle",1,"onFriendCircleLayoutClick");
		FloatMenuItem Share = new FloatMenuItem(BeldelinSnsLang.getInstance().shareGameTitle(), "", "beldelin_fb_float_share",1,"onShareLayoutClick");
		FloatMenuItem message_center = new FloatMenuItem(BeldelinSnsLang.getInstance().messageCenterTitle(), "", "beldelin_fb_float_message_center",1,"onMessageCenterLayoutClick");
		floatMenu.add(friend_request);
		floatMenu.add(friend_circle);
		floatMenu.add(Share);
		floatMenu.add(message_center);
		ApplicationInfo ai = null;
		try {
			ai = mActivity.getPackageManager().getApplicationInfo(mActivity.getPackageName(),
					PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			BeldelinUtil.logd("BeldelinFloatMenuItemEnum", e.getMessage());
		}
		
		if (ai != null && ai.metaData != null && !ai.metaData.isEmpty() && ai.metaData.containsKey("Beldelin.button_options")) {
			// The configured integer is turned into its decimal digits, and each digit from 1 to 4
			// keeps one built-in entry; for example 134 keeps friend request, share and message
			// center and drops friend circle.
			String options = BeldelinProxy.getInstance().getMetaData().getInt("Beldelin.button_options") + "";
			if(!options.contains("1")){
				floatMenu.remove(friend_request);
			}
			
			if(!options.contains("2")){
				floatMenu.remove(friend_circle);
			}
			
			if(!options.contains("3")){
				floatMenu.remove(Share);
			}
			
			if(!options.contains("4")){
				floatMenu.remove(message_center);
			}
		
		}

	}
	public void clearFloatMenu() {
		this.floatMenu.clear();
	}
	
	public void init(Activity mActivity, LoginNetRespondBean respondBean) {
		if(!hasInit()) {
			if(respondBean != null && !"1".equals(respondBean.getRetcode())) {
					addFloatMenuItemEnum(mActivity);
					// The button is shown unless the response limits it to Facebook accounts and
					// the current user name does not end in "@facebook".
					if (!respondBean.isShowOnlyFb() || Beldelin.getUname().endsWith("@facebook")) {
						FloatView.float_button_state = FloatView.FLOAT_BUTTON_STATE.SHOW;
					}
					for (FloatMenuItem item : respondBean.getExtButtons()) {
						this.floatMenu.add(item);
					}
			}
			this.hideItem = new FloatMenuItem(BeldelinSnsLang.getInstance().hideButtonTitle(),"","beldelin_fb_float_hide_button",1,"onHideButtonLayoutClick");
			this.floatMenu.add(hideItem);
		}
	}
	
	public boolean hasInit() {
		// Compares by identity, since FloatMenuItem has no equals; before init hideItem is null
		// and the list is empty, so this is false.
		return this.floatMenu.contains(hideItem);
	}
	/**获取浮标菜单的菜单项
	 * @return the floatMenu
	 */
	public ArrayList<FloatMenuItem> getFloatMenu() {
		return floatMenu;
	}
	
}
