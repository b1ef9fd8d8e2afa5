/*
 * Opens the fans-page URL from the configuration in the platform web view, in landscape, and
 * finishes itself when that view reports completion.
 */
package com.beldelin.sns.channel.facebook.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinProxy;
import com.beldelin.platform.android.BeldelinUtil;
import com.beldelin.platform.android.common.BeldelinActivityControl;
import com.beldelin.sns.channel.facebook.BeldelinSnsConf;

public class BeldelinFbOpterationActivity extends BeldelinActivityControl{
	Activity mActivity;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this.activity;
		// The layout resizes when the keyboard opens, and the keyboard stays hidden on entry.
		mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		String pageUrl = BeldelinSnsConf.instance().getActUrl(BeldelinSnsConf.fbFansPageUrl);
		
		if(mActivity.getRequestedOrientation()!=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){  
			mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);  
    		}
		BeldelinUtil.logd("BeldelinFbOpterationActivity", " ------- 界面跳转成功 -------\n"
				           +"链接地址：\n"+pageUrl);
		// Completion ignores both resultCode and value; any result just finishes this screen and
		// returns to the previous one.
		BeldelinProxy.getInstance().showWeb(mActivity, pageUrl, new Beldelin.DialogListener() {

				@Override
				public void onComplete(int resultCode, String value) {
					mActivity.finish();
				}			
			});
	}
	
}
