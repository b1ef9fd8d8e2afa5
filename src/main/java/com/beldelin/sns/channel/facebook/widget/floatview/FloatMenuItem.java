/*
 * Holds one floating menu entry: the shown title, a drawable name resolved at runtime for its
 * icon, and the name of the listener method that a tap on it invokes by reflection.
 */
package com.beldelin.sns.channel.facebook.widget.floatview;

/** 浮标菜单菜单项bean*/
public class FloatMenuItem{

	private String title;
	private String url;
	private String picname;
	private int screen;
	public String methodName;

	public FloatMenuItem(String title, String url, String picname,int screen,String methodName) {
		this.title = title;
		this.url = url;
		this.picname = picname;
		this.screen = screen;
		this.methodName = methodName;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getPicname() {
		return picname;
	}

	public int getScreen() {
		return screen;
	}

	public String getMethodName() {
		return methodName;
	}

	

}
