// Stand-in for the WeChat SDK, which no registry serves: hands requests to the WeChat app.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelpay.PayReq;

import java.lang.reflect.Field;

public class WXAPIFactory {
	static final String WX = "com.tencent.mm";

	public static IWXAPI createWXAPI(Context _context, String _appid) {
		return new IWXAPI() {
			public int getWXAppSupportAPI() {
				try {
					return _context.getPackageManager().getApplicationInfo(WX, PackageManager.GET_META_DATA).metaData.getInt("api_level");
				} catch (Exception e) {
					return 0; // not installed, or no meta-data
				}
			}

			// This stub always returns true and ignores the id, while the real SDK's registerApp
			// can return false.
			public boolean registerApp(String _id) {
				return true;
			}

			public boolean sendReq(PayReq _req) {
				Intent intent = new Intent().setPackage(WX);
				try {
					for (Field field : PayReq.class.getFields()) intent.putExtra(field.getName(), (String) field.get(_req));
				} catch (IllegalAccessException e) {
					return false;
				}
				_context.startActivity(intent);
				return true;
			}
		};
	}
}
