/*
 * Runs both payment starters under Robolectric and checks the text each reports through its
 * callback and the intent it starts. installWX fakes a WeChat install whose api_level meta-data
 * the stubbed factory returns as the supported API. An empty report marks a payment that was
 * handed off to another app.
 */
package com.wo.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wo.main.WP_App;
import com.wo.plugin.wx.WP_WX;
import com.wo.plugin.zfb.WP_ZFBMM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WP_PayTest {
	static final String WX = "com.tencent.mm", ORDER = "{orderStr:{appid:a,prepayid:p,partnerid:m}}";
	Activity activity = Robolectric.setupActivity(Activity.class);
	WP_Item item = new WP_Item();
	String reported;

	/**
	 * Both item fields get the same text, so one call serves either provider; reported is reset so
	 * that each call returns only its own reports.
	 */
	String pay(boolean _wx, String _json) {
		WP_App.onSaveOrder("o", "i", "6", "t");
		reported = "";
		item.json = item.orderstr = _json;
		item.result = (_code, _str) -> reported += _code + _str;
		if (_wx) new WP_WX().on_Start(activity, item);
		else new WP_ZFBMM().onStart(activity, item);
		// a report clears the saved order
		assertEquals(reported.isEmpty(), activity.getSharedPreferences("WP_Order", 0).contains("orderid"));
		return reported;
	}

	void installWX(int _level) {
		Bundle meta = new Bundle();
		meta.putInt("api_level", _level);
		shadowOf(activity.getPackageManager()).addPackage(WX);
		// The stubbed factory reads this level back through getApplicationInfo with GET_META_DATA.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(WX).applicationInfo.metaData = meta;
	}

	@Test
	public void zfbPays() {
		assertEquals("0E0000", pay(false, "{result:0}"));
		assertEquals("", pay(false, "{result:1,signStr:'pay://x'}"));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + "pay://x", intent.getAction() + intent.getData());
	}

	@Test
	public void zfbFails() {
		assertEquals("-2E0064", pay(false, "{result:2}"));
		assertEquals("-2E0064", pay(false, "{}"));
	}

	@Test
	public void wxPays() {
		installWX(0x22000001);
		assertEquals("", pay(true, ORDER));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WX + "apm", intent.getPackage() + intent.getStringExtra("appId") + intent.getStringExtra("prepayId")
				+ intent.getStringExtra("partnerId"));
		// Handing off to WeChat clears the item's callback.
		assertNull(item.result);
	}

	@Test
	public void wxFails() {
		// No WeChat install, then a level one below the one that passes in wxPays, then an order
		// without its fields: each case gives the same failure report.
		assertEquals("-2E0067", pay(true, ORDER));
		installWX(0x22000000);
		assertEquals("-2E0067", pay(true, ORDER));
		installWX(0x22000001);
		assertEquals("-2E0067", pay(true, "{}"));
	}
}
