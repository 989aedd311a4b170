/*
 * Starts a WeChat payment by checking the installed app's supported API level, building a PayReq
 * from the order JSON's orderStr object and sending it. The item's result callback works as a
 * pending flag: it is cleared once sendReq succeeds, and the finally block reports failure and
 * clears the saved order whenever it is still set.
 */
package com.wo.plugin.wx;

import android.app.Activity;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.wo.main.WP_App;
import com.wo.main.WP_SDK;
import com.wo.plugin.WP_Item;

import org.json.JSONObject;

public class WP_WX {
	IWXAPI api = null;

	public void on_Start(Activity _activity, WP_Item _item) {
		try {
			api = WXAPIFactory.createWXAPI(_activity, null);

			// On the early return below, finally still runs, but result is already null, so
			// failure is not reported twice.
			boolean isPaySupported = api.getWXAppSupportAPI() >= 0x22000001;
			if (!isPaySupported) {
				_item.result.on_Result(-2, "E0067");
				_item.result = null;
				WP_App.onSaveOrder(null, null, null, null);
				return;
			}
			
			JSONObject obj = new JSONObject(_item.json);
			JSONObject orderJson = obj.optJSONObject("orderStr");
			PayReq req = new PayReq();
			
			String APP_ID = orderJson.optString("appid");
			// The app is registered with the appid from the order payload itself.
			api.registerApp(APP_ID);
			req.appId = APP_ID;
			req.sign = orderJson.optString("sign");
			req.timeStamp = orderJson.optString("timestamp");
			req.nonceStr = orderJson.optString("noncestr");
			req.partnerId = orderJson.optString("partnerid");
			req.prepayId = orderJson.optString("prepayid");
			req.packageValue = orderJson.optString("package");
			req.extData = "app data";
			// the request was handed off; the result arrives through the callback
			if (api.sendReq(req)) _item.result = null;

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			WP_SDK.on_SetShow();
			// still pending here means the request was never sent
			if (_item.result != null) {
				_item.result.on_Result(-2, "E0067");
				_item.result = null;
				WP_App.onSaveOrder(null, null, null, null);
			}
		}
	}
}
