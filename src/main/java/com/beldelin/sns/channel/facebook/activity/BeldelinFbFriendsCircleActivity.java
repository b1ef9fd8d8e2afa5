/*
 * Shows a landscape list of in-game friends, loaded page by page from a configured present-list
 * URL, and lets the player send each friend a request through a Facebook dialog. onCreate builds
 * the views in initView, then initData fires the first request. Its reply sets objectid, moreUrl,
 * the dialog text and the title logo, and appends the first page to allGFriends through the
 * adapter. Dragging the list bottom calls getFriendsList while moreUrl is non-empty, and
 * hasMoreUrl shuts drag refresh once a reply leaves it empty. A successful send disables that
 * row's button, marks the friend unavailable and reports the request through
 * notifyServiceRequestHasSent.
 */
package com.beldelin.sns.channel.facebook.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinToastUtil;
import com.beldelin.platform.android.BeldelinUtil;
import com.beldelin.platform.android.common.BeldelinActivityControl;
import com.beldelin.platform.android.common.BeldelinActivityUtil;
import com.beldelin.sns.channel.facebook.BeldelinSnsConf;
import com.beldelin.sns.channel.facebook.BeldelinSnsLang;
import com.beldelin.sns.channel.facebook.utils.ImageTask;
import com.beldelin.sns.channel.facebook.utils.ResourceUtil;
import com.beldelin.sns.channel.facebook.widget.KL_BottomLayout;
import com.beldelin.sns.channel.facebook.widget.KL_DragToReFreshView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeldelinFbFriendsCircleActivity extends BeldelinActivityControl {
	private Activity 						mActivity;
	private KL_DragToReFreshView 			listView;
	
	private ImageView 						titleLogoImageView;
	private TextView 						titleHintTextView;
	private TextView 						titleContentTextView;
	
	private ProgressDialog 					progressDialog;
	private MyAdapter 						mAdapter;
	private Handler 						mHandler = new Handler();		
	/**
	 * Value from the last reply's more_url, passed as the moreUrl parameter for the next page.
	 * Empty means no further page, and both the drag listener and hasMoreUrl test for that.
	 */
	private String 							moreUrl = "";									
	/**
	 * Every friend row received so far, in arrival order. Pages are only appended, never cleared,
	 * and the adapter reads positions straight from this list.
	 */
	private List<JSONObject> 				allGFriends = new ArrayList<JSONObject>();
	private KL_BottomLayout 				kL_BottomLayout;
	private Button 							backToGameButton;									// 返回游戏按钮
	/* gFriends:记录好友和按钮状态  */
	private JSONObject 						gFriends;
	/**
	 * Taken from the first page only, since later pages don't update it; it is sent with each
	 * request report.
	 */
	private String 							objectid;
	private JSONArray 						friends;
	/**
	 * Sent as actionid in the report made after a request goes out.
	 */
	private String 							ACTION_SEND = "1";
	private String 							TAG = BeldelinFbFriendsCircleActivity.class.getSimpleName();
	/**
	 * Dialog message and title are set from the first reply before any rows are added, so every
	 * row's send has them.
	 */
	private String 							dialog_message;
	private String 							dialog_title;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = activity; 
		// Any orientation other than fixed landscape is replaced by sensor landscape, so the
		// screen can turn between the two landscape sides.
		if(mActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
			mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		// Layouts and ids are looked up by name at runtime through ResourceUtil, not through
		// generated constants.
		activity.setContentView(ResourceUtil.getResourceId(activity, "layout", "beldelin_fb_friend_circle"));
		initView();
		initData();
	}

	private void initView() {
		progressDialog = new ProgressDialog(mActivity);
		progressDialog.setMessage(BeldelinSnsLang.getInstance().loadingMsg());

		titleLogoImageView = (ImageView) activity.findViewById(ResourceUtil.getResourceId(activity, "id", "beldelin_fb_title_logo"));
		titleHintTextView = (TextView) activity.findViewById(ResourceUtil.getResourceId(activity, "id", "beldelin_fb_friend_circle_title_hint"));
		titleContentTextView = (TextView) activity.findViewById(ResourceUtil.getResourceId(activity, "id", "beldelin_fb_title_content"));
		// Line breaks in the localized title become spaces, so the title shows as one line.
		titleContentTextView.setText(BeldelinSnsLang.getInstance().friendCircleTitle().replace("\n", " "));
		backToGameButton = (Button)activity.findViewById(ResourceUtil.getResourceId(activity, "id", "beldelin_fb_title_backgame"));
		backToGameButton.setText(BeldelinSnsLang.getInstance().backToGameButton());
		backToGameButton.setTextColor(Color.WHITE);
		backToGameButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.finish();
			}
		});

		listView = (KL_DragToReFreshView) activity.findViewById(ResourceUtil.getResourceId(mActivity, "id", "beldelin_fb_friend_circle_listview"));
		mAdapter = new MyAdapter();
		listView.setBackgroundColor(0xffe9eaed);
		listView.setOnBottomDragRefreshListener(new KL_DragToReFreshView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Asks for another page only while the last reply gave a non-empty moreUrl.
				// Otherwise the drag does nothing and no dialog appears.
				if(!TextUtils.isEmpty(moreUrl)){
					getFriendsList();
					if (progressDialog != null) {
						progressDialog.show();
					}
				}
			}
		});

		kL_BottomLayout = (KL_BottomLayout) activity.findViewById(ResourceUtil
				.getResourceId(activity, "id", "beldelin_fb_friend_circle_footer"));
		kL_BottomLayout.setIamgeViewbg(ResourceUtil.getResourceId(activity, "drawable", "beldelin_fb_sendmessage"));
		kL_BottomLayout.setText(BeldelinSnsLang.getInstance().inviteFriendsButton());
		kL_BottomLayout.setTextColor(Color.WHITE);
		kL_BottomLayout.setOnImageViewClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BeldelinActivityUtil.start(mActivity, new BeldelinFbFriendRequestAcitvity());
			}
		});
	}

	private void initData() {
		mAdapter = new MyAdapter();
		if (progressDialog != null) {
			progressDialog.show();
		}

		// 第一次获取好友列表
		Bundle params = new Bundle();
		// The first page uses the plain present-list URL with no moreUrl parameter.
		String actionUrl = BeldelinSnsConf.instance().getActUrl(BeldelinSnsConf.getPresentListUrl);
		Beldelin.asyncRequest(actionUrl, params, "GET", new Beldelin.RequestListener() {
			@Override
			public void onMalformedURLException(MalformedURLException e) {
				BeldelinUtil.logd(TAG, e.getLocalizedMessage());
				// Each failure ends the first load with a connection toast. moreUrl stays empty,
				// so a later bottom drag does nothing.
				progressDialog.dismiss();
				BeldelinToastUtil.showMessage(mActivity, BeldelinSnsLang.getInstance().checkYourConnection());
			}

			@Override
			public void onIOException(IOException e) {
				BeldelinUtil.logd(TAG, e.getLocalizedMessage());
				progressDialog.dismiss();
				BeldelinToastUtil.showMessage(mActivity, BeldelinSnsLang.getInstance().checkYourConnection());
			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e) {
				BeldelinUtil.logd(TAG, e.getLocalizedMessage());
				progressDialog.dismiss();
				BeldelinToastUtil.showMessage(mActivity, BeldelinSnsLang.getInstance().checkYourConnection());
			}

			@Override
			public void onComplete(String result) {
				BeldelinUtil.logd(TAG, "游戏内好友列表：" + result);
				// The reply rides in the Message obj but is read only by the posted Runnable.
				// Posting to mHandler runs the view updates on the looper of the thread that built
				// this object.
				final Message message = mHandler.obtainMessage();
				message.obj = result;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						if (progressDialog != null) {
							progressDialog.dismiss();
						}
						String res = (String) message.obj;
						// A rejected reply returns before parsing, so hasMoreUrl at the end is
						// skipped too.
						if (isReturn(res)) {
							BeldelinToastUtil.showMessage(mActivity, BeldelinSnsLang.getInstance().checkYourConnection());
							return;
						}
						try {
							// getString and getJSONArray throw on a missing key, so a partial
							// reply stops at the first missing field. Fields set before it stay
							// set, and hasMoreUrl still runs after the catch.
							gFriends = BeldelinUtil.parseJson(res);
							if (gFriends != null) {
								objectid = gFriends.getString("objectid");
								moreUrl = gFriends.getString("more_url");
								// 异步任务，下载logo
								ImageTask task = new ImageTask(titleLogoImageView);
								task.execute(gFriends.getString("logo_url"));
								titleHintTextView.setText(gFriends.getString("friend_circle_title_hint"));

								// 请求的数据源
								friends = gFriends.getJSONArray("data");
								dialog_message = gFriends.getString("request_dialog_message");
								dialog_title = gFriends.getString("request_dialog_title");
								mAdapter.addFriends(friends);
								// awards is read after addFriends, so a reply that lacks it still
								// shows its rows.
								kL_BottomLayout.addAwardImages(gFriends.getJSONArray("awards"));
							}
						} catch (Exception e) {
							BeldelinUtil.logd(TAG, e.getMessage());
						}
						// If parsing failed before more_url was read, moreUrl is still empty, and
						// this closes drag refresh.
						hasMoreUrl();
					}
				});
			}
		});

		// The adapter is attached at once, before the async reply arrives, and starts with no
		// rows.
		listView.setAdapter(mAdapter);
	}

	/* 获取更多好友 */
	private void getFriendsList() {
		Bundle bundle = new Bundle();
		bundle.putString("moreUrl", moreUrl);
		// The previous page's moreUrl goes in as a parameter of the same present-list URL.
		String actionUrl = BeldelinSnsConf.instance().getActUrl(BeldelinSnsConf.getPresentListUrl, bundle);
		Beldelin.asyncRequest(actionUrl, new Bundle(), "GET", new Beldelin.RequestListener() {
			@Override
			public void onMalformedURLException(MalformedURLException e) {
				BeldelinUtil.logd(this.getClass().getSimpleName(), e.getLocalizedMessage());
				progressDialog.dismiss();
				// Each failure hides the dialog and ends the list's refresh state but keeps
				// moreUrl, so the next bottom drag asks for the same page again.
				listView.taskFinished();
			}

			@Override
			public void onIOException(IOException e) {
				BeldelinUtil.logd(this.getClass().getSimpleName(), e.getLocalizedMessage());
				progressDialog.dismiss();
				listView.taskFinished();
			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e) {
				BeldelinUtil.logd(this.getClass().getSimpleName(), e.getLocalizedMessage());
				progressDialog.dismiss();
				listView.taskFinished();
			}

			@Override
			public void onComplete(String result) {
				final Message message = mHandler.obtainMessage();
				message.obj = result;
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						String res = (String) message.obj;
						progressDialog.dismiss();
						// Refresh state ends before the reply is checked, so a rejected page still
						// releases the list.
						listView.taskFinished();
						try {
							// isReturn also requires request_dialog_title and logo_url here, so a
							// later page without them is turned down.
							if (isReturn(res)) {
								BeldelinToastUtil.showMessage(mActivity, BeldelinSnsLang.getInstance().checkYourConnection());
								return;
							}
							gFriends = BeldelinUtil.parseJson(res);
							if (gFriends != null) {
								// more_url is read before data, so a reply with more_url but no
								// data advances moreUrl without adding rows.
								moreUrl = gFriends.getString("more_url");
								friends = gFriends.getJSONArray("data");
								mAdapter.addFriends(friends);
								// An empty more_url on the last page closes further drags.
								hasMoreUrl();
							}
						} catch (Exception e) {
							BeldelinUtil.logd(TAG, e.getMessage());
						}
					}
				});
			}
		});
	}

	/* 没有更多好友时关闭刷新 */
	private void hasMoreUrl() {
		// Called after each accepted page reply; a non-empty moreUrl leaves refresh open.
		if (TextUtils.isEmpty(moreUrl)) {
			listView.hideHeadAndFootView();
			listView.closeRefresh();
		}
	}
	
	/**
	 * Reports one sent request to the gift URL. The bundle carries requestid, actionid, senderid,
	 * objectid and receiverid from a row's send callback. Failures are only logged.
	 */
	private void notifyServiceRequestHasSent(Bundle bundle) {
		String actionUrl = BeldelinSnsConf.instance().getActUrl(BeldelinSnsConf.presentGiftUrl, bundle); 
		Beldelin.asyncRequest(actionUrl, new Bundle(), "GET", new Beldelin.RequestListener() {
			@Override
			public void onMalformedURLException(MalformedURLException e) {
				BeldelinUtil.logd(TAG, "onMalformedURLException-->>>" + e.getLocalizedMessage());
			}

			@Override
			public void onIOException(IOException e) {
				BeldelinUtil.logd(TAG, "IOException" + e.getLocalizedMessage());
			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e) {
				BeldelinUtil.logd(TAG, "FileNotFoundException-->>>" + e.getLocalizedMessage());
			}

			@Override
			public void onComplete(String result) {
				BeldelinUtil.logd(TAG, "赠送结果：" + result);
				// An empty reply shows nothing. Only retcode 0 gives the success toast; any other
				// code or a parse failure is only logged.
				if (TextUtils.isEmpty(result)) {
					return;
				}
				try {
					JSONObject json = BeldelinUtil.parseJson(result);
					BeldelinUtil.logd(TAG, json.getInt("retcode")+"");
					if (json.getInt("retcode") == 0) {
						BeldelinToastUtil.showMessage(mActivity,BeldelinSnsLang.getInstance().fbRequestSuccessMsg());
					}
				} catch (Exception e) {
					BeldelinUtil.logd(TAG, e.getMessage());
				}
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			mActivity.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 with result code 200 also closes this screen. Other results are ignored,
		// and super is not called.
		if(requestCode == 0){
			if(resultCode == 200){
				mActivity.finish();
			}
		}
	}
	
	/**
	 * 判断返回值是否无效
	 */
	private boolean isReturn(String res){
		// Checks the raw text before any parsing. For example, "{}" (length 2) fails on length,
		// while a reply holding both keys passes even if other fields are missing.
		if (res.length() < 3 || !res.contains("request_dialog_title")
				|| !res.contains("logo_url")) {
			return true;
		}
		return false;
	}
	
	/**
	 * 数据适配器 
	 */
	private class MyAdapter extends BaseAdapter {
		/* 添加数据 */
		public void addFriends(JSONArray lists) {
			// A null array adds nothing and skips the refresh. An element that isn't an object is
			// logged and skipped, and the rest still go in.
			if (lists != null) {
				for (int ii = 0; ii < lists.length(); ++ii) {
					try {
						allGFriends.add(lists.getJSONObject(ii));
					} catch (Exception e) {
						BeldelinUtil.logd(this.getClass().getSimpleName(), e.getMessage());
					}
				}
				notifyDataSetChanged();
			}
		}

		@Override
		public int getCount() {
			return allGFriends.size();
		}

		@Override
		public Object getItem(int position) {
			return allGFriends.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are read by position from allGFriends. The JSONObject is shared, so flags
			// written to it after a send survive view recycling.
			final JSONObject item = allGFriends.get(position);
			ViewHolder holder = null;
			// Recycled rows reuse the ViewHolder kept in their tag, so every field below is set
			// again for the new item.
			if (convertView == null) {
				convertView = mActivity.getLayoutInflater().inflate(
						ResourceUtil.getResourceId(mActivity, "layout", "beldelin_fb_friend_circle_item"), null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			try {
				// 异步任务，下载用户头像
				ImageTask task = new ImageTask(holder.userProfileImageView);
				// A new ImageTask per bind loads the avatar into the holder's ImageView.
				task.execute(item.getString("beldelin_fb_picture"));
				holder.userNickNameTextView.setText(item.getString("beldelin_fb_name"));
				holder.presentTipTextView.setText(item.getString("present_tip"));
				
				//组装数据
				holder.presentButton.setFocusable(item.getBoolean("present_isavailable"));
				holder.presentButton.setEnabled(item.getBoolean("present_isavailable"));
				holder.presentButton.setTag(item.getString("beldelin_fb_id") + BeldelinSnsLang.getInstance().sendRequestButton());
				holder.presentButton.setBackgroundResource(ResourceUtil.getResourceId(mActivity, "drawable", "beldelin_fb_selector_send"));
				//通过 present_isavailable 来判断按钮的状态
				if(item.getBoolean("present_isavailable")){
					holder.presentButton.setEnabled(true);
				}else{
					holder.presentButton.setEnabled(false);
				}
			} catch (JSONException e) {
				BeldelinUtil.logd(TAG, e.getMessage());
			}

			// 赠送 -> 发起赠送好友消息
			final Button actionButton = holder.presentButton;
			holder.presentButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// One-element list holding this friend's id. If the id is missing, the list is
					// empty and is still passed to the dialog.
					List<String> idList = new ArrayList<String>();
					try {
						idList.add(item.getString("beldelin_fb_id"));
					} catch (JSONException e1) {
						BeldelinUtil.logd(TAG, e1.getMessage());
					}

					Beldelin.facebookSendRequestByIds(
									mActivity, 
									dialog_message, 
									dialog_title, 
									idList, 
									new Beldelin.FbInviteListener() {
										@Override
										public void onSuccess(Bundle bundle) {
											// A null bundle on success counts as a failed send.
											if (bundle == null) {
												BeldelinToastUtil.showMessage(mActivity, BeldelinSnsLang.getInstance().fbRequestErrorMsg());
											} else {
												//赠送成功后，设置按钮不可点击
												actionButton.setFocusable(false);
												actionButton.setEnabled(false);
												actionButton.setBackgroundResource(ResourceUtil.getResourceId(mActivity, "drawable", "beldelin_fb_btn_disable"));
												actionButton.setText(BeldelinSnsLang.getInstance().giveGiftButton());
												actionButton.setTextColor(Color.WHITE);
												// requestId comes from the result bundle's requst_id
												// key. senderid is the fbid parameter, which
												// BeldelinFbLoginActivity sets after login.
												String requestId = bundle.getString("requst_id");
												String senderid = BeldelinSnsConf.instance().getParamByKey("fbid");
												Bundle args = new Bundle();
												args.putString("requestid", requestId);
												args.putString("actionid", ACTION_SEND);
												args.putString("senderid", senderid);

												try {
													// Marking the shared item unavailable keeps the
													// button disabled when this row is bound again.
													item.put("present_isavailable", false);
													args.putString("objectid", objectid);
													args.putString("receiverid", item.getString("beldelin_fb_id"));
												} catch (Exception e) {
													BeldelinUtil.logd(this.getClass().getSimpleName(), e.getMessage());
												}
												//通知服务器，好友赠送情况
												notifyServiceRequestHasSent(args);
											}
										}

										@Override
										public void onError(String errorMsg) {
											BeldelinToastUtil.showMessage(mActivity, BeldelinSnsLang.getInstance().fbRequestErrorMsg());
											BeldelinUtil.logd(this.getClass().getSimpleName(), errorMsg);
										}

										// Cancelling the dialog leaves the row unchanged.
										@Override
										public void onCancel() {
										}
									});
				}
			});
			return convertView;
		}
	}
	
	private class ViewHolder {
		ImageView 			userProfileImageView;
		TextView 			userNickNameTextView;
		TextView 			presentTipTextView;
		Button 				presentButton;

		public ViewHolder(View convertView) {
			userProfileImageView = (ImageView) convertView.findViewById(ResourceUtil.getResourceId(mActivity, "id", "beldelin_fb_friend_circle_userprofile"));
			userNickNameTextView = (TextView) convertView.findViewById(ResourceUtil.getResourceId(mActivity, "id", "beldelin_fb_friend_circle_usernickname"));
			presentTipTextView = (TextView) convertView.findViewById(ResourceUtil.getResourceId(mActivity, "id", "beldelin_fb_friend_circle_present_tip"));
			presentButton = (Button) convertView.findViewById(ResourceUtil.getResourceId(mActivity, "id", "beldelin_fb_friend_circle_btn_present"));
			// Text and colour are set once per inflated row; the send callback sets the same text.
			presentButton.setText(BeldelinSnsLang.getInstance().giveGiftButton());
			presentButton.setTextColor(Color.WHITE);
		}

	}


}
