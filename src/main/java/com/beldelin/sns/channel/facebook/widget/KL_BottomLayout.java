/*
 * Inflates a bottom bar holding a row of award images and one button, finding every layout and
 * view id by name through ResourceUtil. The XML constructors read the KL_imageSrc attribute into
 * imageSrcId before calling init, because init applies it as the button's background. Button
 * clicks are passed to whatever listener was last set. addAwardImages appends one image per JSON
 * entry and loads its picture asynchronously. Tapping an image shows one shared long toast with
 * that entry's prompt text and picture.
 */
package com.beldelin.sns.channel.facebook.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beldelin.platform.android.BeldelinUtil;
import com.beldelin.sns.channel.facebook.utils.ImageTask;
import com.beldelin.sns.channel.facebook.utils.ResourceUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description: 继承于relativeLayout,包含礼物图片列表和一个按钮
 * 
 */

public class KL_BottomLayout extends RelativeLayout {

	/**
	 * 图片列表
	 */
	private LinearLayout contentLayout;
	/**
	 * 底部按钮
	 */
	private Button inviteFriendsView;

	private android.view.View.OnClickListener onImageViewClickListener;

	/**
	 * 要显示的图片
	 */
	private int imageSrcId;

	private Toast toast;

	public KL_BottomLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The styleable array and the attribute's index are looked up by name at runtime rather
		// than through a generated R class.
		int[] attrsArray = ResourceUtil.getStyleableArray(context, "KL_BottomLayout");
		// 读取到那个id
		TypedArray ta = context.obtainStyledAttributes(attrs, attrsArray);
		// 通过key值读取到value
		int id = ResourceUtil.getStyleable(getContext(), "KL_BottomLayout_KL_imageSrc");
		// 通过index获取value值
		imageSrcId = ta.getResourceId(id, 0);
		// 回收ta,在读取xml文件后应该回收ta
		ta.recycle();
		// init must run after imageSrcId is read, since it uses that value for the button
		// background.
		init();
	}

	public KL_BottomLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		int[] attrsArray = ResourceUtil.getStyleableArray(context, "KL_BottomLayout");
		// 读取到那个id
		TypedArray ta = context.obtainStyledAttributes(attrs, attrsArray);
		// 通过key值读取到value
		int id = ResourceUtil.getStyleable(getContext(), "KL_BottomLayout_KL_imageSrc");
		// 通过index获取value值
		imageSrcId = ta.getResourceId(id, 0);
		// 回收ta,在读取xml文件后应该回收ta
		ta.recycle();
		init();
	}

	/**
	 * This changes the button's background, replacing the one set from imageSrcId.
	 */
	public void setIamgeViewbg(int background) {
		inviteFriendsView.setBackgroundResource(background);
	}
	public void setText(String text){
		inviteFriendsView.setText(text);
	}
	
	public void setTextColor(int color) {
		inviteFriendsView.setTextColor(color);
	}
	/**
	 * 在代码中创建时使用的构造函数
	 * 
	 * @param context
	 */
	public KL_BottomLayout(Context context) {
		// No attributes are read here, so imageSrcId stays 0.
		super(context);
		init();
	}

	private void init() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int layoutId = ResourceUtil.getResourceId(getContext(), "layout", "beldelin_fb_bottom_layout");
		inflater.inflate(layoutId, this);
		// 得到对象
		int contentLayoutId = ResourceUtil.getResourceId(getContext(), "id", "beldelin_fb_content_Layout");
		contentLayout = (LinearLayout) findViewById(contentLayoutId);
		int btnRequestId = ResourceUtil.getResourceId(getContext(), "id", "beldelin_fb_btn_request");
		inviteFriendsView = (Button) findViewById(btnRequestId);

		// A resource id of 0, from the code constructor or a missing attribute, makes
		// setBackgroundResource clear the background.
		inviteFriendsView.setBackgroundResource(imageSrcId);
		inviteFriendsView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 未设置监听时不处理
				if (onImageViewClickListener != null) {
					onImageViewClickListener.onClick(v);
				}
			}
		});
		// One Toast is reused for every image tap; each tap only swaps its view and shows it
		// again.
		toast = new Toast(getContext());
		toast.setDuration(Toast.LENGTH_LONG);
	}

	public void addAwardImages(JSONArray array) {
		if (array != null) {
			final LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Each entry needs prompt_msg, prompt_img and bottom_img. A missing key throws before
			// the ImageView is created, so only that entry is skipped and earlier entries stay
			// added.
			for (int i = 0; i < array.length(); i++) {
				try {
					JSONObject jsonObject = array.getJSONObject(i);
					final String prompt_msg = jsonObject.getString("prompt_msg");
					final String prompt_img = jsonObject.getString("prompt_img");
					String bottom_img = jsonObject.getString("bottom_img");
					// 创建ImageView
					ImageView imageView = new ImageView(getContext());
					imageView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// A fresh toast view is inflated on every tap, and its picture is
							// loaded again each time.
							int resourceId = ResourceUtil.getResourceId(getContext(), "layout", "beldelin_fb_present_toast");
							View toastView = inflater.inflate(resourceId, null);
							resourceId = ResourceUtil.getResourceId(getContext(), "id", "award_msg_text_TextView");
							TextView promptTextView = (TextView) toastView.findViewById(resourceId);
							promptTextView.setText(prompt_msg);
							resourceId = ResourceUtil.getResourceId(getContext(), "id", "award_msg_img_ImageView");
							ImageView promptImageView = (ImageView) toastView.findViewById(resourceId);
							ImageTask imageTask = new ImageTask(promptImageView);
							imageTask.execute(prompt_img);
							toast.setView(toastView);
							toast.show();
						}
					});

					// 默认礼物的宽高
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getPX(60), getPX(60));
					params.leftMargin = getPX(30);
					contentLayout.addView(imageView, params);
					// 异步加载图片
					ImageTask imageTask = new ImageTask(imageView);
					imageTask.execute(bottom_img);
				} catch (Exception e) {
					BeldelinUtil.logd(this.getClass().getSimpleName(), e.getMessage());
				}
			}
		}
	}

	/**
	 * The listener can be replaced at any time; null makes button clicks do nothing.
	 */
	public void setOnImageViewClickListener(android.view.View.OnClickListener onClickListener) {
		onImageViewClickListener = onClickListener;
	}

	/**
	 * Converts dp to pixels, rounding to nearest. For example, 30 dp at density 1.75 gives 52.5 +
	 * 0.5 = 53.0, so 53 px.
	 */
	private int getPX(float i) {
		float density = getResources().getDisplayMetrics().density;
		return (int) (i * density + 0.5f);
	}

}
