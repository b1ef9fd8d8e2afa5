/*
 * Drives a floating menu button for an Android activity. init saves the activity, fetches a menu
 * configuration over GET, checks and parses it into a LoginNetRespondBean, and posts that bean to
 * mHandler. The handler builds the menu items, shows the FloatView at floatViewLoc and attaches
 * FlaotMenuItemAction as its click listener. The click handlers ignore rapid repeat taps and open
 * activities; friend circle, message center and operation open the login activity instead when no
 * fbid is stored. Showing is gated by the instance flag isShow, cleared by closeFloatView, and the
 * static floatViewState, cleared when the user confirms the hide dialog; setLanguage rebuilds the
 * menu by calling init again.
 */
package com.beldelin.sns.channel.facebook;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinToastUtil;
import com.beldelin.platform.android.BeldelinUtil;
import com.beldelin.platform.android.common.BeldelinActivityUtil;
import com.beldelin.platform.widget.BeldelinDialog;
import com.beldelin.sns.channel.facebook.activity.BeldelinFbFriendRequestAcitvity;
import com.beldelin.sns.channel.facebook.activity.BeldelinFbFriendsCircleActivity;
import com.beldelin.sns.channel.facebook.activity.BeldelinFbLoginActivity;
import com.beldelin.sns.channel.facebook.activity.BeldelinFbMessageCenterActivity;
import com.beldelin.sns.channel.facebook.activity.BeldelinFbOpterationActivity;
import com.beldelin.sns.channel.facebook.activity.BeldelinFbShareActivity;
import com.beldelin.sns.channel.facebook.utils.FastDoubleClick;
import com.beldelin.sns.channel.facebook.widget.floatview.FacebookCenterPositionEnum;
import com.beldelin.sns.channel.facebook.widget.floatview.FloatMenuItem;
import com.beldelin.sns.channel.facebook.widget.floatview.FloatMenuItemEnum;
import com.beldelin.sns.channel.facebook.widget.floatview.FloatView;
import com.beldelin.sns.channel.facebook.widget.floatview.LoginNetRespondBean;
import com.beldelin.sns.channel.facebook.widget.floatview.OnFlaotMenuItemClickListener;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BeldelinSnsSdk{

	/**
	 * What code for the only message case mHandler acts on; the parsed bean travels in
	 * Message.obj.
	 */
	private static final int INIT_FLOAT_VIEW = 4001;
	private static BeldelinSnsSdk snsApi = null;
	/**
	 * Set to false when the hide dialog is confirmed, and nothing in this class sets it back to
	 * true, so later init or setLanguage calls show no menu.
	 */
	public static boolean floatViewState = true;
	/**
	 * Read only when mHandler shows the view, so changing it moves the button at the next show,
	 * not the one already on screen.
	 */
	public static FacebookCenterPositionEnum floatViewLoc = FacebookCenterPositionEnum.LEFT_CENTER;
	
	private BeldelinSnsSdk() {}
	
	/**
	 * Creates the object on first call and returns that same object afterwards, so mActivty,
	 * isShow and mHandler are shared by every caller.
	 */
	public static BeldelinSnsSdk instance() {
		if(null == snsApi) {
			snsApi = new BeldelinSnsSdk();
		}
		return snsApi;
	}
	
	/**
	 * Debounces each tap with FastDoubleClick, then starts an activity on mActivty, so init must
	 * have run before the menu is tapped.
	 */
	public class FlaotMenuItemAction implements OnFlaotMenuItemClickListener
	{
		@Override
		public void onFriendRequestLayoutClick(View view) {
			if(!FastDoubleClick.isFastDoubleClick()) {
				BeldelinActivityUtil.start(mActivty, new BeldelinFbFriendRequestAcitvity());
			}
		}
		
		@Override
		public void onFriendCircleLayoutClick(View view) {
			if(!FastDoubleClick.isFastDoubleClick()) {
				// Without a stored fbid the login activity opens in place of the requested page.
				if(verifyFbId()){
					BeldelinActivityUtil.start(mActivty, new BeldelinFbFriendsCircleActivity());
				}else {
					BeldelinActivityUtil.start(mActivty, new BeldelinFbLoginActivity());
				}
			}
		}

		@Override
		public void onShareLayoutClick(View view) {
			if(!FastDoubleClick.isFastDoubleClick()) {
				BeldelinActivityUtil.start(mActivty, new BeldelinFbShareActivity());
			}
		}
		
		@Override
		public void onMessageCenterLayoutClick(View view) {
			if(!FastDoubleClick.isFastDoubleClick()) {
				if(verifyFbId()){
					BeldelinActivityUtil.start(mActivty, new BeldelinFbMessageCenterActivity());
				}else {
					BeldelinActivityUtil.start(mActivty, new BeldelinFbLoginActivity());
				}
			}
		}
		
		@Override
		public void onOperationLayoutClick(View view) {
			if(!FastDoubleClick.isFastDoubleClick()) {
				if(verifyFbId()) {
					BeldelinActivityUtil.start(mActivty, new BeldelinFbOpterationActivity());
				}else {
					BeldelinActivityUtil.start(mActivty, new BeldelinFbLoginActivity());
				}
			}
		}
		
		@Override
		public void onHideButtonLayoutClick(View view) {
			if(!FastDoubleClick.isFastDoubleClick()) {
				// Closes the open menu before the confirm dialog appears; cancelling leaves the
				// button visible, since the negative button has no listener.
				FloatView.getView().closeFloatMenu();
				
				BeldelinDialog hideDialog = new BeldelinDialog(mActivty);
				hideDialog.setTitle(BeldelinSnsLang.getInstance().hideButtonTitle());
				hideDialog.setMessage(BeldelinSnsLang.getInstance().hideButtonMessage());
				hideDialog.setNegativeButton(BeldelinSnsLang.getInstance().hideButtonCancel(), null);
				hideDialog.setPositiveButton(BeldelinSnsLang.getInstance().hideButtonOk(), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						FloatView.getView().hide();
						floatViewState = false;
					}
				});
				hideDialog.show();
			}
		}
		

		
	}
	
    /**
     * Null until init runs; setLanguage checks it before calling init again.
     */
    private Activity mActivty;
	/**
	 * Cleared by closeFloatView; a response arriving after that is parsed but never posted to
	 * mHandler.
	 */
	private boolean isShow = true;
	
	//初始化 kunlunsns sdk
	public void init(Activity activity) {
		mActivty = activity;

		// The request is asynchronous, so init returns before the menu exists and all later work
		// happens in onComplete.
		BeldelinSnsConf.instance().initLoginParmeters();

		//获取到url
		Beldelin.asyncRequest(BeldelinSnsConf.instance().getActUrl(BeldelinSnsConf.initServiceUrl), new Bundle(), "GET", new Beldelin.RequestListener() {
				
				@Override
				public void onMalformedURLException(MalformedURLException e) {
					BeldelinUtil.logd("BeldelinSnsSdk",e.getMessage());
				}
				
				@Override
				public void onIOException(IOException e) {
					BeldelinUtil.logd("BeldelinSnsSdk",e.getMessage());
				}
				

				
				@Override
				public void onFileNotFoundException(FileNotFoundException e) {
					BeldelinUtil.logd("BeldelinSnsSdk",e.getMessage());
				}
				
				//获取到url信息，并将信息 包装 为LoginNetRespondBean 对象
				@Override
				public void onComplete(String netRespondData) {
					
					//2、判断无网络链接，或者 网路获取的信息出错
					if(netRespondData.length()<3) {
						// A body shorter than three characters, for example "{}" with length 2,
						// counts as a failed connection and only shows a toast.
						BeldelinToastUtil.showMessage(mActivty, BeldelinSnsLang.getInstance().checkYourConnection());
						BeldelinUtil.logd("BeldelinSnsSdk","netRespondData.length() < 3");
						return;
					}
					// These checks look for the key text anywhere in the body, not for a JSON key;
					// a body that lacks either word stops here with the same connection toast.
					if(!netRespondData.contains("is_show_only_fb")) {
						BeldelinUtil.logd("BeldelinSnsSdk","netRespondData不含is_show_only_fb");
						BeldelinToastUtil.showMessage(mActivty, BeldelinSnsLang.getInstance().checkYourConnection());
						return;
					}
					if(!netRespondData.contains("ext_buttons")) {
						BeldelinToastUtil.showMessage(mActivty, BeldelinSnsLang.getInstance().checkYourConnection());
						return;
					}
					

					// Any missing key or wrong type below throws, lands in the catch, and leaves
					// no menu shown.
					try {
						
						//3、网络获取信息转 LoginNetRespondBean 
						
						String retMsgStr=new JSONObject(netRespondData).get("retmsg").toString();
						String retcode=new JSONObject(netRespondData).get("retcode").toString();
						String dataStr=new JSONObject(netRespondData).get("data").toString();
						// data is read as text and parsed again, so it must itself be a JSON
						// object holding is_show_only_fb and ext_buttons.
						boolean only_fb =new JSONObject(dataStr).getBoolean("is_show_only_fb");
						
						LoginNetRespondBean loginNetRespondBean=new LoginNetRespondBean();
						
						ArrayList<FloatMenuItem> ext_buttons=new ArrayList<FloatMenuItem>();
						
						BeldelinUtil.logd("BeldelinSnsSdk","ext_buttons内容:"+dataStr);
						JSONArray array=new JSONObject(dataStr).getJSONArray("ext_buttons");
						
						// Each entry needs title, url, picname and an integer screen; one bad
						// entry drops the whole menu, not just that button. An empty array gives a
						// bean with no extra buttons.
						for(int i=0;i<array.length();i++) {
							String title =array.getJSONObject(i).getString("title");
							String url =array.getJSONObject(i).getString("url");
							String picname =array.getJSONObject(i).getString("picname");
							int screen=array.getJSONObject(i).getInt("screen");
							
							FloatMenuItem item=new FloatMenuItem(title,url,picname,screen,"onOperationLayoutClick");
							ext_buttons.add(item);
						}
								
						loginNetRespondBean.setIs_show_only_fb(only_fb);
						loginNetRespondBean.setButtons(ext_buttons);
						loginNetRespondBean.setRetcode(retcode);
						loginNetRespondBean.setRetmsg(retMsgStr);
						
						//动态添加点击事件
						for (FloatMenuItem item : loginNetRespondBean.getExtButtons()) {
							//点击 定制按钮 改方法名
							item.methodName="onOperationLayoutClick";
						}
						//将信息发送事件传递
						if (isShow && floatViewState) {
							// The bean reaches the view through mHandler, so the FloatView work
							// runs on the handler's thread rather than in this callback.
							mHandler.sendMessage(mHandler.obtainMessage(INIT_FLOAT_VIEW, loginNetRespondBean));
						}
					} catch (Exception e) {
						BeldelinUtil.logd("BeldelinSnsSdk",e.getMessage());
						Log.e("beldelin",e.getMessage()+"错误结果");
						
					}
				}

			}
			);
		
	}
	
	public void closeFloatView() {
		// Only stops future responses from being shown; the request already sent by init still
		// completes.
		isShow = false;
		// A button already shown goes too, and stays off through later resumes.
		FloatView.getView().hide();
		FloatView.float_button_state = FloatView.FLOAT_BUTTON_STATE.HIDE;
	}
	
	//更换语言
	public void setLanguage() {
		// Stores the current language before init runs again, so the rebuilt menu is fetched with
		// it.
		BeldelinSnsConf.instance().setParameters("language", Beldelin.getLang());
		BeldelinSnsLang.getInstance();
		// Clears the old items first so the rebuilt menu does not keep items from the previous
		// language.
		if (floatViewState && mActivty != null) {
			FloatView.getView().hide();
			FloatMenuItemEnum.getInstance.clearFloatMenu();
			init(mActivty);
		}
	}
	
	/**
	 * Created with no Looper argument, so it binds to the Looper of the thread that first called
	 * instance(), and messages run there.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case INIT_FLOAT_VIEW:
				// Any failure while building or showing the menu is logged and swallowed, leaving
				// no button on screen.
				try {
					//4、初始化菜单信息
					FloatMenuItemEnum.getInstance.init(mActivty,(LoginNetRespondBean)msg.obj);
					//5、展示菜单按钮
					FloatView.getView().show(mActivty,floatViewLoc);
					FloatView.getView().setOnFlaotMenuItemClickListener(new FlaotMenuItemAction()); 
				} catch (Exception e) {
					BeldelinUtil.logd("BeldelinSnsSdk",e.getMessage());
				}
				break;
			default:
				break;
			}
		}
	};

	//是否已登录fb账号
	private boolean verifyFbId(){
		String fbId = BeldelinSnsConf.instance().getParamByKey("fbid");
		// Both null and an empty string count as not logged in.
		if(!TextUtils.isEmpty(fbId)) {
			return true;
		}
		return false;
	}
	
	//改变菜单显示位置
	public void setFloatViewLoc(FacebookCenterPositionEnum loc){
		// Takes effect the next time mHandler shows the view, for example after setLanguage
		// rebuilds the menu.
		floatViewLoc = loc;
	}
	
}
