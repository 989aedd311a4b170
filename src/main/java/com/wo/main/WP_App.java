package com.wo.main;

import android.app.Application;

/** The SDK's Application: keeps the pending order. */
public class WP_App extends Application {
	static WP_App app;

	@Override
	public void onCreate() {
		super.onCreate();
		app = this;
	}

	/** a null removes that value */
	public static void onSaveOrder(String _orderid, String _itemid, String _price, String _time) {
		app.getSharedPreferences("WP_Order", MODE_PRIVATE).edit().putString("orderid", _orderid)
				.putString("itemid", _itemid).putString("price", _price).putString("time", _time).apply();
	}
}
