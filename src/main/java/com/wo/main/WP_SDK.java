package com.wo.main;

public class WP_SDK {
	/** the payment's own screen has it */
	public static boolean show;

	public static void on_SetShow() {
		show = true;
	}
}
