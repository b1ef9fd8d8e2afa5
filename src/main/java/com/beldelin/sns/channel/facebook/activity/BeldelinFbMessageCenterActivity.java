/*
 * Shows a landscape list of messages fetched from the message-list URL, loads further pages as the
 * list is dragged at its bottom, and lets each row send a give/receive request, open a link, or go
 * to the friend-invite screen. Every network callback posts its reply string to the shared
 * handler, tagged MSG_INIT, MSG_BOTTOM or MSG_GETGAME. The handler parses the JSON and then
 * appends rows to the adapter or removes one. It also updates moreUrl, which decides whether
 * paging continues. onCreate must run initView before initGetData, because the handler writes into
 * the views and the adapter that initView creates.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinToastUtil;
import com.beldelin.platform.android.BeldelinUtil;
import com.beldelin.platform.android.common.BeldelinActivityControl;
import com.beldelin.platform.android.common.BeldelinActivityUtil;
import com.beldelin.sns.channel.facebook.BeldelinSnsConf;
import com.beldelin.sns.channel.facebook.BeldelinSnsLang;
import com.beldelin.sns.channel.facebook.utils.ImageTask;
import com.beldelin.sns.channel.facebook.utils.ResourceUtil;
import com.beldelin.sns.channel.facebook.widget.KL_DragToReFreshView;
import com.beldelin.sns.core.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeldelinFbMessageCenterActivity extends BeldelinActivityControl {
	private final String TAG = "BeldelinFbMessageCenterActivity";
	/**
	 * A row whose "beldelin_fb_actionid" equals this value gets the send background and the give
	 * label; any other value gets the receive background and label.
	 */
	private final int ACTION_SEND = 2;

	private ImageView titleLogoImageView;
	private TextView titleContentTextView;

	private Button backToGameButton;

	/**
	 * These codes tell handleMessage which kind of reply it holds; MSG_GETGAME messages also carry
	 * the row position in arg1.
	 */
	private static final int MSG_INIT = 100;
	private static final int MSG_BOTTOM = 101;
	private static final int MSG_GETGAME = 102;

	/**
	 * Paging token copied from the latest reply's "more_url"; while it is empty or null, a bottom
	 * drag sends no request.
	 */
	private String moreUrl;

	private KL_DragToReFreshView messagesListView;

	private MyAdapter mAdapter;

	private ProgressDialog progressDialog;

	private TextView messageCenterHintTextView;
	/**
	 * Starts as "" and is replaced by "message_center_hint" from the first successful reply.
	 */
	private String messageCenterHintString = "";

	/**
	 * Host activity taken from the base class's activity field; every view lookup, dialog, toast
	 * and finish call in this class goes through it.
	 */
	private Activity mActivity;

	// 根据接口方法判断邀请好友按钮是否隐藏
	private boolean hideInviteButton(String type) {
		boolean isHide = false;
		if (type.equals("g0") || type.equals("spread")) {
			isHide = true;
		}
		return isHide;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mActivity = this.activity;
		// Unless the screen is already fixed to landscape, it is switched to sensor landscape,
		// which allows both landscape directions.
		if(mActivity.getRequestedOrientation()!=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){  
			mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);  
	    }
		activity.setContentView(R.layout.beldelin_fb_message_center);
		
		
		// One dialog is shared by the first load and the item requests; each request shows it and
		// each of its callbacks dismisses it.
		progressDialog = new ProgressDialog(mActivity);
		progressDialog.setMessage(BeldelinSnsLang.getInstance().loadingMsg());
		initView();
		initGetData();
	}

	private void initView() {
		messageCenterHintTextView = (TextView) activity.findViewById(ResourceUtil.getResourceId(mActivity, "id", "beldelin_fb_message_center_hint"));
		// 标题logo
		titleLogoImageView = (ImageView) activity.findViewById(ResourceUtil.getResourceId(mActivity, "id", "beldelin_fb_title_logo"));
		// 标题内容
		titleContentTextView = (TextView) activity.findViewById(ResourceUtil.getResourceId(mActivity, "id", "beldelin_fb_title_content"));
		// Line breaks in the localized title become spaces, so the title reads as one line.
		titleContentTextView.setText(BeldelinSnsLang.getInstance().messageCenterTitle().replace("\n", " "));
		// 返回游戏
		backToGameButton = (Button) activity.findViewById(ResourceUtil.getResourceId(mActivity, "id", "beldelin_fb_title_backgame"));
		backToGameButton.setText(BeldelinSnsLang.getInstance().backToGameButton());
		backToGameButton.setTextColor(Color.WHITE);
		backToGameButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.finish();
			}
		});

		messagesListView = (KL_DragToReFreshView) activity.findViewById(ResourceUtil.getResourceId(mActivity, "id", "beldelin_fb_message_listview"));
		messagesListView.setBackgroundColor(0xffe9eaed);
		// The adapter starts empty; rows arrive only through appendToList from the handler.
		mAdapter = new MyAdapter();
		messagesListView.setAdapter(mAdapter);
		messagesListView.setOnBottomDragRefreshListener(new KL_DragToReFreshView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Paging runs only while the last reply carried a non-empty "more_url", which the
				// request sends as moreUrl.
				if (!TextUtils.isEmpty(moreUrl)) {
					Bundle bundle = new Bundle();
					bundle.putString("moreUrl", moreUrl);
					// The moreUrl bundle is added to the message-list URL. On success the refresh
					// state ends in the handler after parsing; the failure callbacks below end it
					// themselves.
					Beldelin.asyncRequest(BeldelinSnsConf.instance().getActUrl(BeldelinSnsConf.getMessageListUrl, bundle), new Bundle(), "Get",
							new Beldelin.RequestListener() {
								@Override
								public void onComplete(String response) {
									BeldelinUtil.logd(TAG, "BOTTOM:" + response);
									Message message = Message.obtain();
									message.what = MSG_BOTTOM;
									message.obj = response;
									handler.sendMessage(message);
								}

								@Override
								public void onIOException(IOException e) {
									// No message reaches the handler on failure, so the
									// drag-refresh state must be ended here or the list would stay
									// in refresh mode.
									messagesListView.taskFinished();
									Toast.makeText(mActivity, BeldelinSnsLang.getInstance().receviceFaild(),
											Toast.LENGTH_LONG).show();
								}

								@Override
								public void onFileNotFoundException(FileNotFoundException e) {
									messagesListView.taskFinished();
									Toast.makeText(mActivity, BeldelinSnsLang.getInstance().receviceFaild(),
											Toast.LENGTH_LONG).show();
								}

								@Override
								public void onMalformedURLException(MalformedURLException e) {
									messagesListView.taskFinished();
									Toast.makeText(mActivity, BeldelinSnsLang.getInstance().receviceFaild(),
											Toast.LENGTH_LONG).show();
								}
							});
				}
			}
		});
	}

	private void initGetData() {
		// The dialog is shown before the request goes out and is dismissed in whichever callback
		// fires.
		progressDialog.show();
		Beldelin.asyncRequest(BeldelinSnsConf.instance().getActUrl(BeldelinSnsConf.getMessageListUrl), new Bundle(), "Get",
				new Beldelin.RequestListener() {
					@Override
					public void onComplete(String response) {
						BeldelinUtil.logd(TAG, "INIT:" + response);
						Message message = Message.obtain();
						message.what = MSG_INIT;
						message.obj = response;
						handler.sendMessage(message);
						// sendMessage only queues the reply, so the dialog is dismissed before
						// handleMessage parses it.
						progressDialog.dismiss();
					}

					@Override
					public void onIOException(IOException e) {
						progressDialog.dismiss();
						Toast.makeText(mActivity, BeldelinSnsLang.getInstance().receviceFaild(), Toast.LENGTH_LONG)
								.show();
					}

					@Override
					public void onFileNotFoundException(FileNotFoundException e) {
						progressDialog.dismiss();
						Toast.makeText(mActivity, BeldelinSnsLang.getInstance().receviceFaild(), Toast.LENGTH_LONG)
								.show();
					}

					@Override
					public void onMalformedURLException(MalformedURLException e) {
						progressDialog.dismiss();
						Toast.makeText(mActivity, BeldelinSnsLang.getInstance().receviceFaild(), Toast.LENGTH_LONG)
								.show();
					}
				});
	}

	/**
	 * A Handler built with no arguments binds to the looper of the thread that constructs this
	 * object, so handleMessage runs there rather than on the request's callback thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			String msg = (String) message.obj;
			// Replies shorter than three characters count as a failed connection: a toast is shown
			// and no case below runs.
			if (msg.length() < 3) {
				BeldelinToastUtil.showMessage(mActivity, BeldelinSnsLang.getInstance().checkYourConnection());
			} else {
				switch (message.what) {
				case MSG_INIT:
					try {
						// The first reply must be an object holding "data", "more_url",
						// "message_center_hint" and "logo_url". A missing key throws, and the
						// exception is only logged; rows appended before that point stay. For
						// example, with "logo_url" absent, the list and hint still show, but the
						// logo is not loaded and hasMoreUrl is skipped.
						JSONObject jsonObject = BeldelinUtil.parseJson(msg);
						JSONArray jsonArray = jsonObject.getJSONArray("data");
						List<JSONObject> jsonObjects = new ArrayList<JSONObject>();
						for (int i = 0; i < jsonArray.length(); i++) {
							jsonObjects.add(jsonArray.getJSONObject(i));
						}
						mAdapter.appendToList(jsonObjects);
						moreUrl = jsonObject.getString("more_url");
						messageCenterHintString = jsonObject.getString("message_center_hint");
						messageCenterHintTextView.setText(messageCenterHintString);

						ImageTask imageTask = new ImageTask(titleLogoImageView);
						imageTask.execute(jsonObject.getString("logo_url"));
						// This runs after moreUrl is set, so a first page with no "more_url" value
						// closes paging at once.
						hasMoreUrl();
					} catch (Exception e) {
						BeldelinUtil.logd(getClass().getSimpleName(), e.getMessage());
					}
					break;
				case MSG_BOTTOM:
					try {
						JSONObject jsonObject = BeldelinUtil.parseJson(msg);
						JSONArray jsonArray = jsonObject.getJSONArray("data");
						List<JSONObject> jsonObjects = new ArrayList<JSONObject>();

						for (int i = 0; i < jsonArray.length(); i++) {
							jsonObjects.add(jsonArray.getJSONObject(i));
						}
						mAdapter.appendToList(jsonObjects);
						// Each page overwrites moreUrl, and hasMoreUrl then ends paging once a
						// page returns it empty.
						moreUrl = jsonObject.getString("more_url");
						messagesListView.taskFinished();
						hasMoreUrl();
					} catch (Exception e) {
						BeldelinUtil.logd(getClass().getSimpleName(), e.getMessage());
					}
					break;
				case MSG_GETGAME:
					// The row is removed by the position captured when the request was sent, and
					// only when the reply's retcode is 0; if rows shifted in between, a different
					// row would be removed.
					try {
						// Item replies are parsed with a plain JSONObject and must hold "retmsg"
						// and "retcode". retmsg is toasted whatever the code is.
						JSONObject jsonObject = new JSONObject(msg);
						String retmsg = jsonObject.getString("retmsg");
						Toast.makeText(mActivity, retmsg, Toast.LENGTH_LONG).show();
						if (jsonObject.getInt("retcode") == 0) {
							mAdapter.removeData(message.arg1);
						}
					} catch (Exception e) {
						BeldelinUtil.logd(getClass().getSimpleName(), e.getMessage());
					}

				}
			}
		}
	};

	/**
	 * Called after each page is applied. An empty moreUrl hides the list's header and footer and
	 * closes its refresh; a non-empty one leaves the list as it is.
	 */
	private void hasMoreUrl() {
		if (TextUtils.isEmpty(moreUrl)) {
			messagesListView.hideHeadAndFootView();
			messagesListView.closeRefresh();
		}
	}

	/**
	 * objectid is accepted but not passed on. The other values are forwarded to getGamesItem in a
	 * different argument order.
	 */
	private void messageOperation(String receiverid, int actionid, String objectid, String requestid, String type,
			int position) {
		getGamesItem(requestid, type, receiverid, actionid, position);
	}

	private void getGamesItem(String requestid, String type, String receiverId, int actionid, final int position) {
		// A row with an empty requestid does nothing on click: no dialog is shown and no request
		// is sent.
		if (!requestid.equals("")) {
			Bundle bundle = new Bundle();
			bundle.putString("requestid", requestid);
			// All four values go into the query bundle for receiveItemUrl, with actionid sent as
			// its decimal string, e.g. "2".
			bundle.putString("actionid", String.valueOf(actionid));
			bundle.putString("type", type);
			bundle.putString("receiverid", receiverId);

			progressDialog.show();
			Log.d(TAG, BeldelinSnsConf.instance().getActUrl(BeldelinSnsConf.receiveItemUrl, bundle));
			Beldelin.asyncRequest(BeldelinSnsConf.instance().getActUrl(BeldelinSnsConf.receiveItemUrl, bundle), new Bundle(), "Get",
					new Beldelin.RequestListener() {
						@Override
						public void onComplete(String response) {
							BeldelinUtil.logd(TAG, "GETGAME:" + response);
							Log.d(TAG, "GETGAME:" + response);
							Message message = Message.obtain();
							message.what = MSG_GETGAME;
							// position is the row index captured when getView built the row, and
							// the handler removes that index if retcode is 0.
							message.arg1 = position;
							message.obj = response;
							handler.sendMessage(message);
							progressDialog.dismiss();
						}

						@Override
						public void onIOException(IOException e) {
							progressDialog.dismiss();
							Toast.makeText(mActivity, BeldelinSnsLang.getInstance().receviceFaild(), Toast.LENGTH_LONG)
									.show();
						}

						@Override
						public void onFileNotFoundException(FileNotFoundException e) {
							progressDialog.dismiss();
							Toast.makeText(mActivity, BeldelinSnsLang.getInstance().receviceFaild(), Toast.LENGTH_LONG)
									.show();
						}

						@Override
						public void onMalformedURLException(MalformedURLException e) {
							progressDialog.dismiss();
							Toast.makeText(mActivity, BeldelinSnsLang.getInstance().receviceFaild(), Toast.LENGTH_LONG)
									.show();
						}
					});

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity but still passes the key to the base class, whose result is
		// returned.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			mActivity.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Looks up one row's views by resource name and sets white text and the localized invite
	 * label; a new holder is built on every getView call.
	 */
	private class ViewHolder {
		ImageView friendPictureImageView;
		TextView messageContentTextView;
		Button messageButton;
		Button inviteFriendsButton;

		public ViewHolder(View view) {
			friendPictureImageView = (ImageView) view.findViewById(ResourceUtil.getResourceId(mActivity, "id", "beldelin_fb_picture"));
			messageContentTextView = (TextView) view.findViewById(ResourceUtil.getResourceId(mActivity, "id", "beldelin_fb_message_content"));
			messageButton = (Button) view.findViewById(ResourceUtil.getResourceId(mActivity, "id", "beldelin_fb_message_btn"));
			messageButton.setTextColor(Color.WHITE);
			inviteFriendsButton = (Button) view.findViewById(ResourceUtil.getResourceId(mActivity,
					"id", "inviteFriends_Button"));
			inviteFriendsButton.setText(BeldelinSnsLang.getInstance().inviteFriendsButton());
			inviteFriendsButton.setTextColor(Color.WHITE);
		}
	}

	private class MyAdapter extends BaseAdapter {
		/**
		 * Rows in arrival order: each page is added at the end, and removeData deletes by index.
		 */
		List<JSONObject> mList = new ArrayList<JSONObject>();

		public void appendToList(List<JSONObject> list) {
			// A null list is ignored; an empty list still triggers a redraw.
			if (list == null) {
				return;
			}
			mList.addAll(list);
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id is just the position, so ids of later rows shift after removeData.
			return position;
		}

		public void removeData(int position) {
			// remove(int) shifts later rows down by one: removing index 2 of 5 rows makes the
			// former index 3 the new index 2. The redraw rebinds visible rows with their new
			// positions.
			mList.remove(position);
			notifyDataSetChanged();
		}

		@SuppressLint("ViewHolder")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final JSONObject item = mList.get(position);
			// Every call inflates a new row and ignores convertView, which is why the ViewHolder
			// lint warning is suppressed.
			convertView = LayoutInflater.from(mActivity).inflate(
					ResourceUtil.getResourceId(mActivity, "layout", "beldelin_fb_message_item"), null);
			ViewHolder viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
			try {
				// Each bind starts a new ImageTask, so a row that is rebound, for example after
				// scrolling or a redraw, loads its picture again.
				ImageTask imagetask = new ImageTask(viewHolder.friendPictureImageView);
				imagetask.execute(item.getString("beldelin_fb_picture"));
				viewHolder.messageContentTextView.setText(item.getString("beldelin_fb_content"));

				// Any missing key throws to the outer catch and leaves the row half bound. For
				// example, with "beldelin_fb_type" absent, the picture and text are set, but
				// neither button gets a listener.
				if (hideInviteButton(item.getString("beldelin_fb_type"))) {
					viewHolder.inviteFriendsButton.setVisibility(View.GONE);
				} else {
					viewHolder.inviteFriendsButton.setVisibility(View.VISIBLE);
				}
				viewHolder.inviteFriendsButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The friend-request screen is started and this one is finished, so back
						// does not return to the message list.
						BeldelinActivityUtil.start(mActivity, new BeldelinFbFriendRequestAcitvity());
						mActivity.finish();
					}
				});
				// "spread" rows open the link in "beldelin_fb_href" instead of sending a request,
				// and skip the label, background and enabled state set in the other branch.
				if (item.getString("beldelin_fb_type").equals("spread")) {
					viewHolder.messageButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							try {
								if (!TextUtils.isEmpty(item.getString("beldelin_fb_href"))) {
									BeldelinUtil.logd(TAG, "跳转url：" + item.getString("beldelin_fb_href"));
									Intent intent = new Intent(mActivity, BeldelinFbOpterationActivity.class);
									// NEW_TASK lets the link screen be started from the activity
									// reference held here.
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									intent.putExtra("url", item.getString("beldelin_fb_href"));
									mActivity.startActivity(intent);
								} else {
									BeldelinUtil.logd(TAG, "跳转失败,url为空！");
								}
							} catch (Exception e) {
								BeldelinUtil.logd(TAG, e.getMessage());
							}
						}
					});
				} else {
					// For example, actionid 2 gives the send selector and give label, while 1 or 3
					// gives the plain selector and receive label.
					if (item.getInt("beldelin_fb_actionid") == ACTION_SEND) {
						viewHolder.messageButton.setBackgroundResource(ResourceUtil.getResourceId(mActivity,
								"drawable", "beldelin_fb_selector_send"));
						viewHolder.messageButton.setText(BeldelinSnsLang.getInstance().giveButton());
					} else {
						viewHolder.messageButton.setBackgroundResource(ResourceUtil.getResourceId(mActivity,
								"drawable", "beldelin_fb_selector_btn"));
						viewHolder.messageButton.setText(BeldelinSnsLang.getInstance().receviceButton());
					}
					// Only an "beldelin_fb_isshow" value of exactly 1 enables the button.
					if (item.getInt("beldelin_fb_isshow") == 1) {
						viewHolder.messageButton.setEnabled(true);
					} else {
						viewHolder.messageButton.setEnabled(false);
					}
					viewHolder.messageButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							try {
								// Fields are read from the captured item at click time, so a
								// missing key only logs and sends nothing.
								messageOperation(item.getString("beldelin_fb_receiverid"),
										item.getInt("beldelin_fb_actionid"), item.getString("beldelin_fb_objectid"),
										item.getString("beldelin_fb_requestid"), item.getString("beldelin_fb_type"),
										position);
							} catch (JSONException e) {
								BeldelinUtil.logd(TAG, e.getMessage());
							}

						}
					});
				}
			} catch (JSONException e) {
				BeldelinUtil.logd(TAG, e.getMessage());
			}
			return convertView;
		}
	}
}
