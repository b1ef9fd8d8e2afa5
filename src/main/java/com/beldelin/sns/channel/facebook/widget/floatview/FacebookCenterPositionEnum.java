/*
 * Gives six starting spots for the floating button, each with a horizontal and a vertical gravity
 * that are OR-ed into the window gravity, and a y offset from that edge: 20 for top and bottom
 * corners, 0 for the vertically centered ones.
 */
package com.beldelin.sns.channel.facebook.widget.floatview;

import android.view.Gravity;

/**
 * 初始化悬浮按钮的位置。
 *
 */
public enum FacebookCenterPositionEnum {
	/** 上左 */
	LEFT_TOP(Gravity.LEFT, Gravity.TOP) {
		@Override
		public int getY() {
			return y;
		}
	},
	/** 正左*/
	LEFT_CENTER(Gravity.LEFT, Gravity.CENTER_VERTICAL) {
		@Override
		public int getY() {
			return 0;
		}
	},
	/** 下左*/
	LEFT_BOTTOM(Gravity.LEFT, Gravity.BOTTOM) {
		@Override
		public int getY() {
			return y;
		}
	},
	/** 上右*/
	RIGHT_TOP(Gravity.RIGHT, Gravity.TOP) {
		@Override
		public int getY() {
			return y;
		}
	},
	/** 正右*/
	RIGHT_CENTER(Gravity.RIGHT, Gravity.CENTER_VERTICAL) {
		@Override
		public int getY() {
			return 0;
		}
	},
	/** 下右*/
	RIGHT_BOTTOM(Gravity.RIGHT, Gravity.BOTTOM) {
		@Override
		public int getY() {
			return y;
		}
	};
	
	/**
	 * Shared by every constant, so changing it moves all four corner positions at once.
	 */
	private static int y = 20;
	private int rl;
	private int tb;

	FacebookCenterPositionEnum(int rl, int tb) {
		this.rl = rl;
		this.tb = tb;
	}
	
	public int getRL() {
		return rl;
	};
	
	public int getTB() {
		return tb;
	}
	
	public abstract int getY();
	
}
