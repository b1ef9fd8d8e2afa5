package com.beldelin.sns.channel.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinProxy;
import com.beldelin.platform.android.BeldelinProxyStub;
import com.beldelin.platform.android.BeldelinProxyStubImpl;
import com.beldelin.platform.android.BeldelinUtil;
import com.beldelin.platform.android.facebook.BeldelinFbSdk;
import com.beldelin.sns.channel.facebook.widget.floatview.FloatMenuItemEnum;
import com.beldelin.sns.channel.facebook.widget.floatview.FloatView;

public class BeldelinProxyStubImpl4facebook extends BeldelinProxyStubImpl implements
		BeldelinProxyStub {

	private static final String TAG = "KunlunProxyStubImpl4facebook";
	private Activity mActivity;
	private boolean isInited = false;

	/**
	 * The outer callback is called first; after that the Facebook SDK is set up and the device id
	 * is stored. A caller must not depend on those two steps having run when its callback fires.
	 */
	@Override
	public void init(final Activity act,
			final Beldelin.initCallback initCallback) {

		beldelinProxy = BeldelinProxy.getInstance();
		BeldelinUtil.logd(TAG, "init");
		mActivity = act;
		super.init(act, new Beldelin.initCallback() {

			@Override
			public void onComplete(int code, Object content) {
				initCallback.onComplete(code, content);
				BeldelinFbSdk.instance(mActivity.getApplicationContext());
				BeldelinSnsConf.instance().setParameters("devid",
						Beldelin.getOpenUDID(mActivity));
			}
		});
	}

	public void submitRoleInfo(Activity act, Bundle data) {
		BeldelinSnsConf.instance().setParameters("roleid",
				data.getString("roleId"));

		BeldelinSnsConf.instance().setParameters("rolename",
				data.getString("roleName"));

		BeldelinSnsConf.instance().setParameters("rolelevel",
				data.getString("roleLevel"));

		BeldelinSnsConf.instance().setParameters("rolescore",
				data.getString("rolePower"));
		BeldelinSnsConf.instance().setParameters("vip",
				data.getString("vipLevel"));
		BeldelinSnsConf.instance().setParameters("klSdkVersion",
				"5.712.810");
		// The SNS SDK is initialised once per login, when role info is first submitted; doLogin
		// clears the flag so the next submit runs init again.
		if (isInited == false) {
			BeldelinSnsSdk.instance().init(mActivity);
			isInited = true;
		}
	}

	/**
	 * A new login hides the float button, clears its menu and resets the init flag, so the first
	 * role submit after this starts the SNS SDK afresh.
	 */
	@Override
	public void doLogin(Activity act, final Beldelin.LoginListener loginListener) {
		super.doLogin(act, loginListener);
		FloatView.getView().hide();
		FloatView.float_button_state = FloatView.FLOAT_BUTTON_STATE.HIDE;
		FloatMenuItemEnum.getInstance.clearFloatMenu();
		isInited = false;
	}

	public void onStop(Activity act) {
		BeldelinUtil.logd(TAG, "onStop");
		if (BeldelinSnsSdk.floatViewState == true) {
			FloatView.getView().hide();
		}
		super.onStop(act);
	}

	/**
	 * The float button is shown again only if the feature is on and the button was visible before;
	 * a failure is logged rather than thrown, so the lifecycle call still reaches super.
	 */
	@Override
	public void onResume(Activity act) {

		BeldelinUtil.logd(TAG, "onResume");
		if (BeldelinSnsSdk.floatViewState == true) {
			try {
				if (FloatView.float_button_state == FloatView.FLOAT_BUTTON_STATE.SHOW) {
					FloatView.getView().show(act, BeldelinSnsSdk.floatViewLoc);
				}
			} catch (Exception e) {
				BeldelinUtil.logd(TAG, e.getMessage());
			}
		}
		super.onResume(act);
	}

	@Override
	public void onPause(Activity act) {

		BeldelinUtil.logd(TAG, "onPause");
		if (BeldelinSnsSdk.floatViewState == true) {
			FloatView.getView().hide();
		}
		super.onPause(act);
	}

	@Override
	public void onRestart(Activity act) {
		BeldelinUtil.logd(TAG, "onRestart");
		super.onRestart(act);
	}

	/**
	 * This resets the shared float state, enabling the feature and hiding the button, so the next
	 * activity starts from the defaults.
	 */
	@Override
	public void onDestroy(Activity act) {
		BeldelinUtil.logd(TAG, "onDestroy");

		if (BeldelinSnsSdk.floatViewState == true) {
			FloatView.getView().hide();
		}
		FloatMenuItemEnum.getInstance.clearFloatMenu();
		BeldelinSnsSdk.floatViewState = true;
		FloatView.float_button_state = FloatView.FLOAT_BUTTON_STATE.HIDE;

		super.onDestroy(act);
	}

	@Override
	public void onActivityResult(Activity act, int requestCode, int resultCode,
			Intent data) {

		BeldelinUtil.logd(TAG, "onActivityResult: requestCode=" + requestCode
				+ ",resultCode=" + resultCode + ",data=" + data);

		super.onActivityResult(act, requestCode, resultCode, data);
	}

	/**
	 *
	 * 退出游戏。
	 *
	 * @param act
	 * @param beldelinExitCallback
	 */
	@Override
	public void exit(Activity act, Beldelin.ExitCallback beldelinExitCallback) {
		super.exit(act, beldelinExitCallback);
	}
}
