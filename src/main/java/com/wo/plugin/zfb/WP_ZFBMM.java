/*
 * Handles an order whose JSON carries a result code: 0 reports success, 1 opens signStr as a URI
 * through a view intent, and any other code or parse error reports failure.
 */
package com.wo.plugin.zfb;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.wo.main.WP_App;
import com.wo.main.WP_SDK;
import com.wo.plugin.WP_Item;

import org.json.JSONObject;

public class WP_ZFBMM {
	
	public void onStart(Activity _activity , WP_Item _item) {
		try {

			JSONObject jsonObject = new JSONObject(_item.orderstr);
			String signStr = jsonObject.optString("signStr");
			int result = jsonObject.getInt("result");

			if (result == 0){
				onPostResult(_item, 0, "E0000");
			}else if(result == 1){
				Uri uri = Uri.parse(signStr);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				// No result is posted on this path, so the item's callback stays set.
				_activity.startActivity(intent);
				WP_SDK.on_SetShow();
			}else{
				onPostResult(_item, -2, "E0064");
			}
		} catch (Exception e) {
			onPostResult(_item, -2, "E0064");
		}
	}

	/**
	 * Reports at most once per item, because the callback is cleared after its first use.
	 */
	void onPostResult(WP_Item _item, int _resultcode, String _resultstr) {
		try {
			if (_item != null & _item.result != null) {
				WP_App.onSaveOrder(null, null, null, null);
				_item.result.on_Result(_resultcode, _resultstr);
				_item.result = null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
