/*
 * Puts a draggable floating button into a system-level window and expands it sideways into a menu
 * built from the entries in FloatMenuItemEnum. The single instance from getView holds the window
 * parameters and views; show rebuilds and adds them, and the touch listener moves the window on
 * drag and toggles the menu on a tap. Tapping an entry animates it, then calls the listener method
 * whose name the entry carries. The static float_button_state must be SHOW for show to succeed,
 * and the menu list should be filled first because it is read while the view is built.
 */
package com.beldelin.sns.channel.facebook.widget.floatview;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldelin.platform.android.BeldelinUtil;
import com.beldelin.sns.channel.facebook.utils.ResourceUtil;
import com.beldelin.sns.core.R;

import java.lang.reflect.Method;

/**
 * 昆仑游戏悬浮按钮类
 * <br>使用屏幕边缘的窗口作为初始位置
 * <br>创建、显示：{@link #show(Activity, FacebookCenterPositionEnum)}
 * <br>隐藏：{@link #hide()}
 * <br>监听菜单项：{@link #setOnFlaotMenuItemClickListener(OnFlaotMenuItemClickListener)}
 * <br>
 */
public class FloatView {

	private static final String TAG = "KunlunProxyStubImpl4facebook";

	private OnFlaotMenuItemClickListener onFlaotMenuItemClickListener;
	/**
	 * Sentinel for barHeight until the first global layout measures the top of the visible frame.
	 */
	private static final int HAS_NOT_INIT_VIEW = 99999;
	private View rigthCornerBlock;

	private ImageView floatPresentImageView;
	private ImageView messageCenterImageView;
	private int barHeight = HAS_NOT_INIT_VIEW;
	/**
	 * Set once a drag passes the 10 pixel threshold; the next ACTION_UP clears it instead of
	 * toggling the menu.
	 */
	private boolean hasMoved = false;
	private boolean isMenuOpen = false;
	private Context mContext;
	private LinearLayout floatMenuLayout;
	private WindowManager windowManager;
	private WindowManager.LayoutParams windowParams;
	private RelativeLayout floatView;
	/**
	 * Touch point inside the view at ACTION_DOWN, subtracted from raw coordinates during a drag so
	 * the button stays under the finger.
	 */
	private float startX;
	private float startY;
	/**
	 * Screen position at ACTION_DOWN, used only to measure how far the finger has travelled.
	 */
	private float startRawX;
	private float startRawY;
	/**
	 * Window x from before the menu opened, measured from the edge its gravity names. It is
	 * restored by closeMenuToOldLocation().
	 */
	private float oldX;

	private static FloatView instance = null;
	public enum FLOAT_BUTTON_STATE {
		SHOW, HIDE
	};
	/**
	 * Static and shared with FloatMenuItemEnum, so it outlives destory and any new instance.
	 */
	public  static FLOAT_BUTTON_STATE float_button_state = FLOAT_BUTTON_STATE.SHOW;

	private FloatView() {

	}

	/**
	 * 获取菜单的类實例
	 *
	 * @return
	 */
	public static FloatView getView() {
		// Lazily creates the instance; destory resets it so the next call builds a new one.
		if (instance == null) {
			instance = new FloatView();
		}
		return instance;
	}
	public void closeMenuToOldLocation() {
		closeFloatMenu();
		// Restores the x saved when the menu opened, as a positive whole number, and shrinks the
		// window back to one item width.
		windowParams.x = Math.abs(Math.round(oldX));
		updateFloatViewWith(getItemWith());
	}

	/**
	 * 显示悬浮按钮。
	 *
	 * @param activity
	 *            - 显示到哪个Activity上
	 * @param direction
	 *            - 按钮初始位置
	 * @throws Exception
	 */
	public void show(Activity activity, FacebookCenterPositionEnum direction) throws Exception {
		// Refuses to show unless the shared state is SHOW.
		if(float_button_state != FLOAT_BUTTON_STATE.SHOW) {
			throw new IllegalAccessException("当前登录非Facebook账号");
		}
		// The finally block runs even when removing the old view throws, so the view is always
		// rebuilt from the current menu list and re-added with fresh window parameters.
		try {
			removeFloatBttonFromWindow();
		} catch (Exception e) {
			return;
		} finally {
			// The application context, not the activity, is kept for inflating views and resolving
			// resources.
			mContext = activity.getApplicationContext();
			initView(direction);
			windowManager.addView(floatView, windowParams);
		}
		
	}
	
	
	/** 隐藏悬浮按钮*/
	public void hide() {
		try {
			removeFloatBttonFromWindow();	
		} catch (Exception e) {
			
		} 
		
	}
	
	
	private void removeFloatBttonFromWindow() {
		// floatView is null only before the first show; afterwards removeView is attempted even if
		// the view is already detached, and both callers absorb any exception it throws.
		if (floatView != null) {
			windowManager.removeView(floatView);
		}
	}
		
	
	
	/**
	 * 将浮标设置为新消息通知提醒
	 * @param context 要获取绑定资源的上下文Context
	 */
	public void setNewMessageIcons(Context context){
		floatPresentImageView.setBackgroundResource(ResourceUtil.getResourceId(context, "drawable", "beldelin_fb_float_new_message"));
		messageCenterImageView.setBackgroundResource(ResourceUtil.getResourceId(context, "drawable", "beldelin_fb_float_message_center_new"));
	}
	
	/**
	 * 将消息中心设置为作为游戏通知消息中心
	 * @param context 要获取绑定资源的上下文Context
	 */
	public void setDefaultMessageCenterIcon(Context context){
		messageCenterImageView.setBackgroundResource(ResourceUtil.getResourceId(context, "drawable", "beldelin_fb_float_message_center"));
	}
	
	/**
	 * 开放给游戏的监听悬浮按钮点击事件的回调方法
	 * @param onFlaotMenuItemClickListener 回调方法
	 */
	public void setOnFlaotMenuItemClickListener(OnFlaotMenuItemClickListener onFlaotMenuItemClickListener){
		// Stores the listener on the singleton, which is this object whenever it was obtained
		// through getView.
		FloatView.getView().onFlaotMenuItemClickListener = onFlaotMenuItemClickListener;
	}
	
	@SuppressLint("ClickableViewAccessibility")
	private void initView(FacebookCenterPositionEnum direction) {
		LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		floatView = (RelativeLayout) layoutInflater.inflate(
				ResourceUtil.getResourceId(mContext, "layout", "beldelin_fb_float_button_layout"), null);

		floatView.setOnTouchListener(onTouchListener);
		rigthCornerBlock = floatView.findViewById(ResourceUtil.getResourceId(mContext, "id", "beldelin_fb_right_corner_block"));
		floatPresentImageView = (ImageView) floatView.findViewById(ResourceUtil.getResourceId(mContext, "id", "beldelin_fb_float_present_button"));

		floatMenuLayout = (LinearLayout) floatView.findViewById(ResourceUtil.getResourceId(mContext, "id", "beldelin_fb_float_menu_layout"));

		floatView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			
			@Override
			public void onGlobalLayout() {
				// Measures only once per instance; frame.top is the top offset of the visible
				// area, which ACTION_MOVE subtracts to turn raw screen y into window y.
				if(barHeight == HAS_NOT_INIT_VIEW){
					Rect frame = new Rect();
					floatView.getWindowVisibleDisplayFrame(frame);
			        barHeight = frame.top;
				}
			}
		});
		// 设置浮标悬浮位置等信息
		initWindowManager(direction);	

		initFloatMenu();
		// The menu starts hidden until the first tap.
		closeFloatMenu();
	}

	@SuppressLint("RtlHardcoded")
	private void initWindowManager(FacebookCenterPositionEnum direction) {
		windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		// 设置LayoutParams(全局变量）相关参数
		windowParams = new WindowManager.LayoutParams();
		windowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		String brand = android.os.Build.BRAND;
		BeldelinUtil.logd(TAG, brand);
		// API level M or higher, or either of two device brands, gets the toast window type; all
		// others keep the phone type.
		int sdkVersion = Integer.parseInt(android.os.Build.VERSION.SDK);
		if (brand.equals("Letv") || sdkVersion >= android.os.Build.VERSION_CODES.M||brand.equals("Xiaomi")) {
			windowParams.type = WindowManager.LayoutParams.TYPE_TOAST;
		}

		windowParams.format = PixelFormat.RGBA_8888;
		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

		// 设置初始位置
		windowParams.gravity = direction.getRL() | direction.getTB();

		windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;

		windowParams.x = 0;
		windowParams.y = direction.getY();
	}

	@SuppressLint("InflateParams")
	private void initFloatMenu() {
		if(floatMenuLayout != null) {
			// With fewer than three entries the whole button is hidden; after init, which always
			// adds the hide entry, that means fewer than two other entries.
			if(FloatMenuItemEnum.getInstance.getFloatMenu().size() < 3) {
				floatView.setVisibility(View.GONE);
			} else {
				for (final FloatMenuItem floatMenuItem : FloatMenuItemEnum.getInstance.getFloatMenu()) {
					LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					final ViewGroup menuItemViewGroup = (ViewGroup) layoutInflater.inflate(R.layout.beldelin_fb_float_button_menu_item, null);
					// Each entry is one item width wide, so the opened window width from
					// getShowFloatViewWith leaves spare room beyond the entries.
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getItemWith(), LinearLayout.LayoutParams.MATCH_PARENT);
					floatMenuLayout.addView(menuItemViewGroup, layoutParams);
					initFloatMenuItemData(menuItemViewGroup, floatMenuItem);
				}
			}
		}
	}

	private void initFloatMenuItemData(final ViewGroup menuItemViewGroup, final FloatMenuItem floatMenuItem) {
		menuItemViewGroup.setTag(floatMenuItem);
		// 菜单项图标
		ImageView icnImageView = (ImageView) menuItemViewGroup.getChildAt(0);
		icnImageView.setBackgroundResource(ResourceUtil.getResourceId(mContext, "drawable", floatMenuItem.getPicname()));
		// 菜单项标题
		TextView titleTextView = (TextView) menuItemViewGroup.getChildAt(1);
		titleTextView.setText(floatMenuItem.getTitle());
		// 消息中心图标 切换未读消息时使用
		if(floatMenuItem.getMethodName().equals("onMessageCenterLayoutClick"))
			messageCenterImageView = icnImageView;
		
		menuItemViewGroup.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				// Without a listener the tap does nothing, not even the animation.
				if(onFlaotMenuItemClickListener!=null){
					menuItemViewGroup.animate().scaleX(1.2f).scaleY(1.2f).setListener(new Animator.AnimatorListener() {
						
						@Override
						public void onAnimationStart(Animator animation) {
							
						}
						
						@Override
						public void onAnimationRepeat(Animator animation) {
							
						}
						
						@Override
						public void onAnimationEnd(Animator animation) {
							menuItemViewGroup.animate().scaleX(1.0f).scaleY(1.0f).setListener(null).start();
							// 按菜单项的方法名反射调用监听器中的回调
							try {
								// getMethod finds only public methods that take a single View; any
								// lookup or invocation failure, such as an unknown method name
								// from a server entry, is swallowed.
								Method method = onFlaotMenuItemClickListener.getClass().getMethod(floatMenuItem.getMethodName(), View.class);
								method.invoke(onFlaotMenuItemClickListener,menuItemViewGroup);
							} catch (Exception e) {

							}
						}
						
						@Override
						public void onAnimationCancel(Animator animation) {
							
						}
					}).start();;
				}
			}
		});
	}

	/** 关闭悬浮按钮菜单栏*/
	public void closeFloatMenu() {		
		rigthCornerBlock.setVisibility(View.GONE);
		floatMenuLayout.setVisibility(View.GONE);
		for (int i = 0; i < floatMenuLayout.getChildCount(); i++) {
			floatMenuLayout.getChildAt(i).setVisibility(View.GONE);
		}
		floatPresentImageView.setBackgroundResource(ResourceUtil.getResourceId(mContext, "drawable", "beldelin_fb_float_default"));
		isMenuOpen = false;
	}

	/** 打开悬浮按钮菜单栏，并设置初始位置*/
	private void openFloatMenu(float startX) {
		// Saved for closeMenuToOldLocation before the window widens to fit all entries.
		oldX = startX;
		updateFloatViewWith(getShowFloatViewWith());
		rigthCornerBlock.setVisibility(View.VISIBLE);
		floatMenuLayout.setVisibility(View.VISIBLE);
		for (int i = 0; i < floatMenuLayout.getChildCount(); i++) {
			floatMenuLayout.getChildAt(i).setVisibility(View.VISIBLE);
		}
		floatPresentImageView.setBackgroundResource(ResourceUtil.getResourceId(mContext, "drawable", "beldelin_fb_float_left"));
		isMenuOpen = true;
	}

	private void updateFloatViewWith(int newWidth) {
		windowParams.width = newWidth;
		windowManager.updateViewLayout(floatView, windowParams);
	}

	private int getShowFloatViewWith() {
		int floatButtonSize = getItemWith();
		// Item width times entry count times 1.2 with integer division; at density 2 an item is 92
		// pixels, so five entries give 5 * 92 * 6 / 5 = 552 pixels.
		return FloatMenuItemEnum.getInstance.getFloatMenu().size() * floatButtonSize * 6 / 5;
	}

	private int getItemWith() {
		return dipToPx(46);
	}
	
	/**
	 * Of dips into pixels.
	 *
	 * @param dpValue
	 *            the dp value
	 * @return the int
	 */
	public int dipToPx(float dpValue) {
		float scale = mContext.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds to the nearest pixel: 46 dp at density 2.625 is
		// 120.75, plus 0.5 gives 121.25, stored as 121.
		return (int) (dpValue * scale + 0.5f);
	}

	@SuppressLint("ClickableViewAccessibility")
	private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
		
		@SuppressLint("NewApi")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startX = event.getX();
				startY = event.getY();
				startRawX = event.getRawX();
				startRawY = event.getRawY();
				break;
			case MotionEvent.ACTION_UP:
					if (hasMoved) {
						floatPresentImageView.setBackgroundResource(ResourceUtil.getResourceId(mContext, "drawable", "beldelin_fb_float_default"));
						hasMoved = false;
					} else {
						if (isMenuOpen) {
							// A tap with the menu open closes it back to its saved x.
							closeMenuToOldLocation();

						} else {
							// The window's own x, so that a right-side button closes back to its offset
							// from the right edge.
							openFloatMenu(windowParams.x);
						}
					}
				break;
			case MotionEvent.ACTION_MOVE:
				// Dragging switches to top-left gravity so x and y become absolute screen offsets,
				// whichever edge the button started from; the window follows every move event,
				// even below the threshold.
				windowParams.gravity = Gravity.TOP | Gravity.LEFT;
				windowParams.x = (int) (event.getRawX() - startX);
				// Raw y counts from the top of the screen, so the measured top offset of the
				// visible frame is removed to keep the button under the finger.
				windowParams.y = (int) (event.getRawY() -  startY - barHeight);
				windowManager.updateViewLayout(floatView, windowParams);
				// Only travel of more than 10 pixels on either axis from the down point counts as
				// a drag; smaller jitter still ends as a tap.
				if ((Math.abs(event.getRawX() - startRawX) > 10)
						|| (Math.abs(event.getRawY() - startRawY)) > 10) {
					closeFloatMenu();
					updateFloatViewWith(getItemWith());
					floatPresentImageView.setBackgroundResource(ResourceUtil.getResourceId(mContext, "drawable", "beldelin_fb_float_moving"));
					hasMoved = true;
				}
				break;
			default:
				break;
			}
			// Consumes every event so the whole gesture stays with this view.
			return true;
		}
	};
	
	/** 清空instance对象的状态*/
	public void destory() {
		// The shown button leaves the window before the static reference is dropped.
		hide();
		// Only the reference is dropped; float_button_state and the shared menu list are kept.
		instance = null;
	}
}
