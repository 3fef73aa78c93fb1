/*
 * Plain int codes for a clip's time effect: no effect is -1, and the three effects use 1 to 3.
 */
package com.belralix.hd.editor.consts;

public class TimeEffect {

	/**
	 * 无效果
	 */
	public static final int NONE_EFFECT = -1;
	/**
	 * 变速
	 */
	public static final int SPEED_EFFECT = 1;
	/**
	 * 重复
	 */
	public static final int REPEAT_EFFECT = 2;
	/**
	 * 倒放
	 */
	public static final int REVERSE_EFFECT = 3;
}
