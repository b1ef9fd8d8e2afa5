/*
 * Declares the callbacks that a tapped menu entry reaches by reflection, matched on the entry's
 * method name, each receiving the tapped entry view; onOperationLayoutClick is reached only
 * through an extra entry that names it.
 */
package com.beldelin.sns.channel.facebook.widget.floatview;

import android.view.View;

public interface OnFlaotMenuItemClickListener {
	/**隐藏按钮点击事件回调方法*/
	public void onHideButtonLayoutClick(View view);
	/**Facebook好友圈按钮点击事件回调方法*/
	public void onFriendCircleLayoutClick(View view);
	/**Facebook好友请求按钮点击事件回调方法*/
	public void onFriendRequestLayoutClick(View view);
	/**Facebook好友分享按钮点击事件回调方法*/
	public void onShareLayoutClick(View view);
	/**游戏运营按钮点击事件回调方法*/
	public void onOperationLayoutClick(View view);
	/**Facebook消息中心按钮点击事件回调方法*/
	public void onMessageCenterLayoutClick(View view);

}
