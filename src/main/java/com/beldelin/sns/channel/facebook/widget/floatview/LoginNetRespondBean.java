/*
 * Carries the login response fields that the floating menu setup reads: retcode, which
 * FloatMenuItemEnum.init compares to "1", a message, extra menu entries and the Facebook-only
 * flag.
 */
package com.beldelin.sns.channel.facebook.widget.floatview;

import java.util.ArrayList;

/**
 * <b>请求网络的返回的结果</b>
 *
 */
public final class LoginNetRespondBean {

	/** 该回应是否成功 */
	private String retcode;
	
	/** 当失败时 提示内容 */
	private String retmsg;
	
	/** 扩展按钮 */
	private ArrayList<FloatMenuItem> ext_buttons;

	/** 只开放给 Facebook 账号 */
	private boolean  is_show_only_fb = false;


	/**
	 * Sets the list that getExtButtons returns and init appends to the menu; it stays null until
	 * set.
	 */
	public void setButtons(ArrayList<FloatMenuItem> ext_buttons) {
		this.ext_buttons = ext_buttons;
	}

	public void setRetcode(String retcode) {
		this.retcode = retcode;
	}

	public String getRetcode() {
		return retcode;
	}

	public void setRetmsg(String retmsg) {
		this.retmsg = retmsg;
	}

	public String getRetmsg() {
		return retmsg;
	}


	public ArrayList<FloatMenuItem> getExtButtons() {
		return ext_buttons;
	}

	/**
	 * Reads the same flag as isIs_show_only_fb; init uses this one.
	 */
	public boolean isShowOnlyFb() {
		return is_show_only_fb;
	}

	public boolean isIs_show_only_fb() {
		return is_show_only_fb;
	}

	public void setIs_show_only_fb(boolean is_show_only_fb) {
		this.is_show_only_fb = is_show_only_fb;
	}

	@Override
	public String toString() {
		return "LoginNetRespondBean [ext_buttons=" + ext_buttons + ", is_show_only_fb=" + is_show_only_fb + " , retcode" + retcode + "]";
	}
}
