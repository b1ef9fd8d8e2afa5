/*
 * Loads share content from the server, posts a Facebook feed with the link it holds, then logs the
 * share on the server and closes the screen. onCreate sets up the window and the progress dialog
 * and then calls init. init's request reply is handed through mHandler to facebookPublishFeed. A
 * result code of 0 stores the returned string in requestid and calls uploadResult, which reads it.
 * Network and publish paths dismiss the dialog and finish the activity.
 */
package com.beldelin.sns.channel.facebook.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Window;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinToastUtil;
import com.beldelin.platform.android.BeldelinUtil;
import com.beldelin.platform.android.common.BeldelinActivityControl;
import com.beldelin.sns.channel.facebook.BeldelinSnsConf;
import com.beldelin.sns.channel.facebook.BeldelinSnsLang;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONObject;

public class BeldelinFbShareActivity extends BeldelinActivityControl {
	private String TAG = BeldelinFbShareActivity.class.getSimpleName();

    private Activity mActivity;
    
    private ProgressDialog progressDialog;
    
    private String requestid;

    private Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity is not declared here, so it comes from BeldelinActivityControl; every toast,
        // dialog and finish call below goes through it.
        mActivity = this.activity;
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage(BeldelinSnsLang.getInstance().loadingMsg());
        // Window features must be requested before content is added, so this stays in onCreate and
        // ahead of init.
        mActivity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mActivity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only a screen not already fixed to landscape is changed; sensor landscape still lets the
        // device use either landscape direction.
        if (mActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        init();
    }

    /**
     * The dialog is shown before the request starts, so every later exit path has to dismiss it.
     */
    private void init() {
        if (progressDialog != null) {
            progressDialog.show();
        }
        	
        // Network failures log, toast and close the screen.
        Beldelin.asyncRequest(BeldelinSnsConf.instance().getActUrl(BeldelinSnsConf.getFeedInfoUrl), new Bundle(), "GET", new Beldelin.RequestListener() {

            @Override
            public void onMalformedURLException(MalformedURLException e) {
            	BeldelinUtil.logd(TAG, "网络加载错误" + e.getMessage());
				BeldelinToastUtil.showMessage(mActivity, BeldelinSnsLang.getInstance().fbShareErrorMsg());
				progressDialog.dismiss();
				mActivity.finish();
            }

            @Override
            public void onIOException(IOException e) {
            	BeldelinUtil.logd(TAG, e.getMessage());
            	BeldelinToastUtil.showMessage(mActivity, BeldelinSnsLang.getInstance().fbShareErrorMsg());
            	progressDialog.dismiss();
            	mActivity.finish();
            }
            
            @Override
            public void onFileNotFoundException(FileNotFoundException e) {
            	BeldelinUtil.logd(TAG, e.getMessage());
            	BeldelinToastUtil.showMessage(mActivity, BeldelinSnsLang.getInstance().fbShareErrorMsg());
            	progressDialog.dismiss();
            	mActivity.finish();
            }
            
            @Override
            public void onComplete(final String json) {
            	BeldelinUtil.logd(TAG, "分享内容：" + json);
			
				// A short reply, or one without the feed key, is rejected and nothing is posted.
				if((json.length()<3) || !json.contains("beldelin_fb_feed_name")){
        		    BeldelinToastUtil.showMessage(mActivity, BeldelinSnsLang.getInstance().checkYourConnection());
        		    progressDialog.dismiss();
        		    mActivity.finish();
        		    return;
            	}
            	
            	// The reply travels in msg.obj and runs in a Runnable posted to mHandler. mHandler
            	// was built on the thread that created the activity, so the publish call starts
            	// there whatever thread delivers this callback.
            	final Message msg = mHandler.obtainMessage();
				msg.obj = json;
                mHandler.post(new Runnable() {
					@Override
					public void run() {
						try {
							String json =(String) msg.obj;
							JSONObject jo = BeldelinUtil.parseJson(json);
							// Only data.beldelin_fb_feed_link is used; a missing key throws and is
							// caught below, which closes the screen.
							String message = jo.getJSONObject("data").getString("beldelin_fb_feed_link");
							
							Beldelin.facebookPublishFeed(mActivity, message, new Beldelin.DialogListener() {
			                    @Override
			                    public void onComplete(int rescode, String msg) {
					                // Codes -1 and -2 show the error message and 0 shows success.
					                // Any other code closes the screen with no message.
					                if (-2 == rescode || -1 == rescode) {
					                    BeldelinToastUtil.showMessage(mActivity, BeldelinSnsLang.getInstance().fbShareErrorMsg());
			                        } else if(rescode == 0) {
			                        	BeldelinToastUtil.showMessage(mActivity, BeldelinSnsLang.getInstance().fbShareSuccessMsg());
										// requestid must be set before uploadResult runs, because
										// uploadResult reads it rather than taking a parameter.
										requestid = msg;
			                        	uploadResult();
									}
			                        // These two lines run for every result code, so the screen
			                        // closes without waiting for uploadResult's reply.
			                        progressDialog.dismiss();
			                        mActivity.finish();
			                    }
			                });
						} catch (Exception e) {
							// Any failure from parsing, a missing key or starting the publish ends
							// here.
							BeldelinUtil.logd(this.getClass().getSimpleName(), e.getMessage());
							BeldelinToastUtil.showMessage(mActivity, BeldelinSnsLang.getInstance().fbShareErrorMsg());
							progressDialog.dismiss();
							mActivity.finish();
						}
					}
				});
            }
        });
    }
	/**
	 * Sends requestid as a query parameter to the share-log URL. Its listener never dismisses the
	 * dialog or finishes the screen; the publish callback has already done both.
	 */
	private void uploadResult(){
		Bundle bundle = new Bundle();
		bundle.putString("requestid", requestid);
		Beldelin.asyncRequest(BeldelinSnsConf.instance().getActUrl(BeldelinSnsConf.uploadFbShareLogUrl,bundle), new Bundle(), "GET", new Beldelin.RequestListener() {

			@Override
			public void onMalformedURLException(MalformedURLException e) {
				BeldelinUtil.logd(this.getClass().getSimpleName(), "MalformedURLException" + e.getLocalizedMessage());
				
			}
			@Override
			public void onIOException(IOException e) {
				BeldelinUtil.logd(this.getClass().getSimpleName(), "IOException" + e.getLocalizedMessage());
				
			}
			@Override
			public void onFileNotFoundException(FileNotFoundException e) {
				// Only this failure shows a message; the other two failures are just logged.
				BeldelinToastUtil.showMessage(mActivity, BeldelinSnsLang.getInstance().fbShareErrorMsg());
				
			}
			@Override
			public void onComplete(String respond){
				BeldelinUtil.logd(this.getClass().getSimpleName(), respond);
				
				try {
					// The reply is parsed only if it contains "retcode". Bad JSON or a non-integer
					// retcode is caught and logged. A retcode of 0 shows the success message a
					// second time.
					if(respond.contains("retcode")){
						int retcode = new JSONObject(respond).getInt("retcode");
						if(0 == retcode){
							BeldelinToastUtil.showMessage(mActivity, BeldelinSnsLang.getInstance().fbShareSuccessMsg());
						}
					}
				} catch (Exception e) {
					BeldelinUtil.logd(this.getClass().getSimpleName(), e.getLocalizedMessage());
					
				}
			}
		});
	}
    
    /**
     * Back counts as a cancelled share and closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// After the toast and finish, the key still goes to the superclass, so its default back
    	// handling also runs.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		BeldelinToastUtil.showMessage(mActivity, BeldelinSnsLang.getInstance().fbShareErrorMsg());
    		mActivity.finish();
    	}
    	return super.onKeyDown(keyCode, event);
    }

}
