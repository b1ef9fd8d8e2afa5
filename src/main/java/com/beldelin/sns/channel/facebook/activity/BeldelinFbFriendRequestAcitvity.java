/*
 * Shows a landscape screen that lists the user's Facebook invitable friends page by page, lets
 * them check up to INVITE_FRIENDS_NUM of them, sends a Facebook request to the checked ids, and
 * then reports the sent request to the game server. onCreate inflates the layout, initView wires
 * the views, then getData starts two independent fetches: header data (dialog title and message,
 * logo, hint, award images) and the first page of friends. The adapter, the send button and the
 * checkbox listeners all share friendsChecked, and each friends page stores its paging cursor in
 * moreFriends for the next pull-up load. requestTitle, requestMessage and awards stay null until
 * the header response has been parsed.
 */
package com.beldelin.sns.channel.facebook.activity;

import android.annotation.SuppressLint;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinToastUtil;
import com.beldelin.platform.android.BeldelinUtil;
import com.beldelin.platform.android.common.BeldelinActivityControl;
import com.beldelin.platform.android.facebook.BeldelinFbSdk;
import com.beldelin.sns.channel.facebook.BeldelinSnsConf;
import com.beldelin.sns.channel.facebook.BeldelinSnsLang;
import com.beldelin.sns.channel.facebook.utils.FastDoubleClick;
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

/**
 * Screen logic that runs on the host activity held by BeldelinActivityControl, reached here
 * through the inherited activity field.
 */
public class BeldelinFbFriendRequestAcitvity extends
		BeldelinActivityControl {

	private TextView titleContentTextView;
	private TextView hintTextView;
	private ImageView titleLogoImageView;
	private Button backToGameButton;
	private Activity mActivity;
	private KL_DragToReFreshView friendsContentLayout;
	private KL_BottomLayout kL_BottomLayout;
	/**
	 * Serves both as the page size asked of facebookGetInvitableFriends and as the most friends
	 * that can be checked at once.
	 */
	private int INVITE_FRIENDS_NUM = 30;
	/**
	 * Sent to the server as actionid when a request is reported.
	 */
	private String ACTION_INVITE = "3";
	/**
	 * Parsed header response from getData. It is read again at send time for objectid; while it is
	 * still null, that lookup throws, is logged, and objectid is left out.
	 */
	private JSONObject awards;
	private ProgressDialog progressDialog;
	private String requestTitle;
	private String requestMessage;
	private String TAG = "BeldelinFbFriendRequestAcitvity";
	private FaceBookInvitableFriendsAdapter adapter;
	/**
	 * Facebook ids of the checked friends. It outlives view recycling and page loads, so getView
	 * restores each checkbox from it.
	 */
	private List<String> friendsChecked = new ArrayList<String>();
	/**
	 * The "after" cursor of the last friends page. It is null for the first fetch, and pull-up
	 * refresh fetches only when it is non-empty.
	 */
	private String moreFriends;
	/**
	 * Bound to the looper of the thread that builds this object; it carries getData's response
	 * back before views are touched.
	 */
	private Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this.activity;
		// Orientation is changed only when it is not already fixed to landscape.
		if(mActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
			mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		activity.setContentView(ResourceUtil.getResourceId(activity,"layout", "beldelin_fb_friends"));
		initView();
		// initView must run first, because getData's callbacks use the adapter, the progress
		// dialog and the views it sets up.
		getData();
	}

	private void initView() {
		titleContentTextView = (TextView) activity.findViewById(ResourceUtil.getResourceId(activity,"id","beldelin_fb_title_content"));
		hintTextView = (TextView) activity.findViewById(ResourceUtil.getResourceId(activity,"id", "beldelin_fb_friend_request_hint_msg"));
		titleLogoImageView = (ImageView) activity.findViewById(ResourceUtil.getResourceId(activity,"id","beldelin_fb_title_logo"));
		backToGameButton = (Button) activity.findViewById(ResourceUtil.getResourceId(activity,"id","beldelin_fb_title_backgame"));

		backToGameButton.setText(BeldelinSnsLang.getInstance().backToGameButton());
		backToGameButton.setTextColor(Color.WHITE);
		backToGameButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A second tap in quick succession is ignored.
				if(FastDoubleClick.isFastDoubleClick()){
				}else{
					mActivity.finish();
				}
			}
		});
		// Newlines in the localized title are flattened so it fits on one line.
		titleContentTextView.setText(BeldelinSnsLang.getInstance().friendRequestTitle().replace("\n", " "));
		progressDialog = new ProgressDialog(mActivity);
		progressDialog.setMessage(BeldelinSnsLang.getInstance().loadingMsg());
		adapter = new FaceBookInvitableFriendsAdapter();
		friendsContentLayout = (KL_DragToReFreshView) activity.findViewById(ResourceUtil.getResourceId(activity,"id", "beldelin_fb_friends_content_Layout"));
		friendsContentLayout.setAdapter(adapter);
		friendsContentLayout
		.setOnBottomDragRefreshListener(new KL_DragToReFreshView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The progress dialog shows only while a fetch runs, which needs a cursor.
				if (!TextUtils.isEmpty(moreFriends)) {
					if (progressDialog != null) {
						progressDialog.show();
					}
					showInvitableFriends();
				}
			}
		});

		kL_BottomLayout = (KL_BottomLayout) activity.findViewById(ResourceUtil.getResourceId(activity,"id","beldelin_fb_friend_circle_footer"));
		kL_BottomLayout.setIamgeViewbg(ResourceUtil.getResourceId(activity,"drawable", "beldelin_fb_sendmessage"));
		kL_BottomLayout.setText(BeldelinSnsLang.getInstance().sendRequestButton());
		kL_BottomLayout.setTextColor(Color.WHITE);
		kL_BottomLayout.setOnImageViewClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(FastDoubleClick.isFastDoubleClick()){
				}else{
					// With nothing checked, a hint toast is shown instead of opening the Facebook
					// dialog.
					if(friendsChecked.size()==0){
						BeldelinToastUtil.showMessage(mActivity,
								BeldelinSnsLang.getInstance().selectFriendsMsg());
					}else{
						inviteFriendsWithFb(friendsChecked);
					}
				}
			}
			private void inviteFriendsWithFb(List<String> friendsChecked) {
				Beldelin.facebookSendRequestByIds(mActivity,requestMessage,requestTitle,friendsChecked,new Beldelin.FbInviteListener(){

					@Override
					public void onSuccess(Bundle values) {
						// A null result bundle is treated as a connection failure.
						if(values==null){
							BeldelinToastUtil.showMessage(mActivity, BeldelinSnsLang.getInstance().checkYourConnection());
						}else{
							// The id is read under the key "requst_id" exactly as written; if that
							// key is absent, null is forwarded as requestid.
							String requestId = values.getString("requst_id");
							String senderid  = BeldelinSnsConf.instance().getParamByKey("fbid");
							Bundle mValues = new Bundle();
							StringBuffer fbids = new StringBuffer("");
							List<String> ls = values.getStringArrayList("request_recipients");

							// With no recipients returned, nothing is reported to the server.
							if(ls==null||ls.isEmpty()){
								return;
							}else{
								// Takes every second entry starting at index 0 and joins them with
								// trailing commas, e.g. [a, b, c, d] gives "a,c,".
								for(int i=0;i<ls.size();i+=2){
									fbids.append(ls.get(i)+",");
								}
							}
							// A missing awards object or objectid key is only logged; the report
							// is still sent without objectid.
							try {
								mValues.putString("objectid",awards.getString("objectid"));
							} catch (Exception e) {
								BeldelinUtil.logd(TAG, e.getMessage());
							}
							mValues.putString("receiverid",fbids.toString());
							mValues.putString("requestid",requestId);
							mValues.putString("actionid",ACTION_INVITE);
							mValues.putString("senderid",senderid);
							notifyServiceRequestHasSent(mValues);
						}
					}

					@Override
					public void onError(String value) {
						BeldelinUtil.logd(TAG,value);
						BeldelinToastUtil.showMessage(mActivity,
								BeldelinSnsLang.getInstance().httpError());
					}

					// A cancelled dialog does nothing and leaves the selection as it was.
					@Override
					public void onCancel() {
					}
				});
			}
		});
	}

	/**
	 * Sends a GET to presentGiftUrl with the report as query parameters. Every exception is only
	 * logged, and the success toast appears only when retcode is 0; any other code, or an
	 * unparsable response, stays silent.
	 */
	private void notifyServiceRequestHasSent(Bundle params) {
		Beldelin.asyncRequest(BeldelinSnsConf.instance().getActUrl(
				BeldelinSnsConf.presentGiftUrl, params), new Bundle(), "GET", new Beldelin.RequestListener() {

					@Override
					public void onMalformedURLException(
							MalformedURLException e) {
						BeldelinUtil.logd(TAG, "onMalformedURLException--->>>"
								+ e.getLocalizedMessage());
					}

					@Override
					public void onIOException(IOException e) {
						BeldelinUtil.logd(TAG,
								"IOExcepton-->>>"
										+ e.getLocalizedMessage());
					}

					@Override
					public void onFileNotFoundException(
							FileNotFoundException e) {
						BeldelinUtil.logd(TAG, "fileNotFound-->>>"
								+ e.getLocalizedMessage());
					}

					@Override
					public void onComplete(String response) {
						BeldelinUtil.logd(TAG, "向服务器反馈之后得到的结果：" + response);
						if (!TextUtils.isEmpty(response)) {
							try {
								JSONObject json = BeldelinUtil.parseJson(response);
								int rec = json.getInt("retcode");
								if (rec == 0) {
									BeldelinToastUtil.showMessage(
											mActivity,
											BeldelinSnsLang
											.getInstance()
											.requestSendSuccess());
								}
							} catch (JSONException e) {
								BeldelinUtil.logd(TAG, e.getMessage());
							}
						}
					}
		});
	}

	/**
	 * Both requests start right away: the friends fetch at the end does not wait for the header
	 * response.
	 */
	private void getData() { // 获取头部及底部信息
		Beldelin.asyncRequest(BeldelinSnsConf.instance().getActUrl(
				BeldelinSnsConf.getFbFriendListUrl), new Bundle(), "GET", new Beldelin.RequestListener() {

					@Override
					public void onMalformedURLException(
							MalformedURLException e) {
						BeldelinUtil.logd(TAG, e.getLocalizedMessage());
					}

					@Override
					public void onIOException(IOException e) {
						BeldelinUtil.logd(TAG, e.getLocalizedMessage());
					}

					@Override
					public void onFileNotFoundException(
							FileNotFoundException e) {
						BeldelinUtil.logd(TAG, e.getLocalizedMessage());
					}

					@Override
					public void onComplete(String json) {
						BeldelinUtil.logd(TAG, "头部及底部信息：" + json);
						// The Message is never sent; it only carries the string into the posted
						// Runnable.
						Message msg = handler.obtainMessage();
						msg.obj = json;
						handler.post(new Runnable() {

							@Override
							public void run() {
								String json = (String) msg.obj;
								// A response without this key leaves the header and award area
								// unchanged.
								if (json.contains("request_dialog_title")) {
									// The first missing key stops the rest, e.g. with no logo_url
									// the title and message are already set but the hint and award
									// images are not.
									try {
										awards = BeldelinUtil.parseJson(json);
										requestTitle = awards
												.getString("request_dialog_title");
										requestMessage = awards
												.getString("request_dialog_message");
										ImageTask task = new ImageTask(titleLogoImageView);
										task.execute(awards.getString("logo_url"));
										hintTextView.setText(awards.getString("request_friend_hint"));
										JSONArray images = awards.getJSONArray("awards");
										kL_BottomLayout.addAwardImages(images);
									} catch (Exception e) {
										BeldelinUtil.logd(TAG, e.getMessage());
									}

								}
							}
						});
					}
		});
		// First page; moreFriends is still null here, so the fetch starts from the beginning.
		showInvitableFriends();
	}

	/**
	 * Fetches up to INVITE_FRIENDS_NUM friends after the cursor in moreFriends. Each error path
	 * dismisses the dialog and calls taskFinished so the drag view leaves its loading state.
	 */
	private void showInvitableFriends() {
		System.out.println("DFP:getInvitable");
		Beldelin.facebookGetInvitableFriends(mActivity, new Beldelin.RequestListener() {

			@Override
			public void onMalformedURLException(
					MalformedURLException e) {
				BeldelinUtil.logd(TAG, e.getLocalizedMessage());
				progressDialog.dismiss();
				friendsContentLayout.taskFinished();
			}

			@Override
			public void onIOException(IOException e) {
				BeldelinUtil.logd(TAG, e.getLocalizedMessage());
				progressDialog.dismiss();
				friendsContentLayout.taskFinished();
			}

			@Override
			public void onFileNotFoundException(
					FileNotFoundException e) {
				BeldelinUtil.logd(TAG, e.getLocalizedMessage());
				progressDialog.dismiss();
				friendsContentLayout.taskFinished();
			}

			@Override
			public void onComplete(String json) {
				BeldelinUtil.logd(TAG, "好友信息：" + json);

				if (progressDialog != null) {
					progressDialog.dismiss();
				}

				// A very short reply such as "{}" gives a connection toast, but parsing still
				// runs; without a "data" array the lookup throws and is only logged.
				if (json.length() < 3 && !json.contains("data")) {
					BeldelinToastUtil.showMessage(mActivity, BeldelinSnsLang.getInstance().checkYourConnection());
				}
				try {
					JSONObject data = BeldelinUtil.parseJson(json);
					// New friends are appended, so earlier pages stay listed.
					adapter.addFriends(data.getJSONArray("data"));
					adapter.notifyDataSetChanged();
					// When the raw reply mentions cursors, paging.cursors.after becomes the next
					// cursor and pull-up loading stays enabled; otherwise the refresh views are
					// hidden and loading is closed.
					if (json.contains("cursors")) {
						JSONObject paging = data.getJSONObject("paging");
						JSONObject cursors = paging.getJSONObject("cursors");
						moreFriends = cursors.getString("after"); // 用于加载更多
						friendsContentLayout.showHeadAndFootView();
						friendsContentLayout.openRefresh();
					} else {
						friendsContentLayout.hideHeadAndFootView();
						friendsContentLayout.closeRefresh(); // 关闭底部刷新
					}
					friendsContentLayout.taskFinished(); // 准备标记刷新结束
				} catch (Exception e) {
					BeldelinUtil.logd(TAG, e.getMessage());
				}
			}
		}, INVITE_FRIENDS_NUM, moreFriends, "");

	}

	/**
	 * Holds every loaded friend object in load order, so a list position is its index in
	 * allFriends.
	 */
	@SuppressLint("Assert")
	private class FaceBookInvitableFriendsAdapter extends BaseAdapter {

		private List<JSONObject> allFriends;

		public FaceBookInvitableFriendsAdapter() {
			allFriends = new ArrayList<JSONObject>();
		}

		public void addFriends(JSONArray friends) {
			assert friends != null && friends.length() > 0 : "入参不合法!";
			for (int i = 0; i < friends.length(); i++) {
				try {
					allFriends.add(friends.getJSONObject(i));
				} catch (Exception e) {
					BeldelinUtil.logd(TAG, e.getMessage());
				}
			}
		}

		@Override
		public int getCount() {
			return allFriends.size();
		}

		@Override
		public JSONObject getItem(int position) {
			assert position < getCount() : "入参不合法!";
			return allFriends.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Position doubles as the item id, since items are only ever appended.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			JSONObject friend = getItem(position);
			ViewHolder holder;
			// A new row inflates its views and caches them in a ViewHolder tag; a recycled row
			// gets the placeholder avatar first so the previous friend's picture is not shown
			// while the new one loads.
			if (convertView == null) {
				convertView = LayoutInflater.from(mActivity).inflate(
						ResourceUtil.getResourceId(mActivity,"layout", "beldelin_fb_friends_item"), null);
				holder = new ViewHolder();
				holder.friendProfileImageView = (ImageView) convertView
						.findViewById(ResourceUtil.getResourceId(mActivity,"id", "beldelin_fb_picture"));
				holder.friendNicknameTextView = (TextView) convertView
						.findViewById(ResourceUtil.getResourceId(mActivity,"id", "beldelin_fb_name"));
				holder.friendSelectorCheckBox = (CheckBox) convertView
						.findViewById(ResourceUtil.getResourceId(mActivity,"id", "beldelin_fb_select"));

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
				holder.friendProfileImageView.setImageResource(ResourceUtil.getResourceId(mActivity,
						"drawable", "beldelin_fb_friend_circle_userprofile"));
			}
			try {
				final String beldelin_fb_id = friend.getString("id");
				String name = friend.getString("name");
				String picture = friend
						.getJSONObject("picture").getJSONObject("data").getString("url");

				// Recycled rows keep their old check state, so it is set from friendsChecked on
				// every bind.
				if (friendsChecked.contains(beldelin_fb_id)) { // 选中了则显示选中，否则不显示
					holder.friendSelectorCheckBox.setChecked(true);
				} else {
					holder.friendSelectorCheckBox.setChecked(false);
				}

				holder.friendNicknameTextView.setText(name);
				if (holder.friendProfileImageView.getTag() == null) {
					holder.friendProfileImageView.setTag(position);
				}
				// Each bind starts its own ImageTask for this friend's picture URL.
				ImageTask task = new ImageTask(holder.friendProfileImageView);
				task.execute(picture);
				final ViewHolder holder1 = holder;
				// The listener is replaced on every bind so it acts on this row's current friend
				// id.
				holder.friendSelectorCheckBox
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (holder1.friendSelectorCheckBox.isChecked()) {
							int count = friendsChecked.size();
							// Checking is capped: with 30 already checked, the 31st click unchecks
							// the box again and shows a toast.
							if (count >= INVITE_FRIENDS_NUM) {
								holder1.friendSelectorCheckBox.setChecked(false);
								Toast.makeText(
										mActivity,
										BeldelinSnsLang.getInstance().inviteFriendsMessage(),
										Toast.LENGTH_SHORT).show();
							} else {
								// Guards against adding the same id twice.
								if (!friendsChecked.contains(beldelin_fb_id)) {
									friendsChecked.add(beldelin_fb_id);
								}
							}
						} else {
							if (friendsChecked.contains(beldelin_fb_id)) {
								// beldelin_fb_id is a String, so this calls remove(Object) and
								// drops the id, not an index.
								friendsChecked.remove(beldelin_fb_id);
							}
						}
					}
				});
			} catch (Exception e) {
				BeldelinUtil.logd(TAG, e.getMessage());
			}
			return convertView;
		}
	}

	/**
	 * Caches a row's child views so getView avoids repeated lookups.
	 */
	private class ViewHolder {
		ImageView friendProfileImageView;
		TextView friendNicknameTextView;
		CheckBox friendSelectorCheckBox;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, and the key is still passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			mActivity.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Hands results to the Facebook SDK's callback manager so Facebook dialogs started from
		// this screen can deliver their outcome.
		BeldelinFbSdk.instance(mActivity).getCallbackManager().onActivityResult(requestCode, resultCode, data);
	}
}
