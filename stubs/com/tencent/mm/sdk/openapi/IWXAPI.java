// Stand-in for the WeChat SDK, which no registry serves.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {
	int getWXAppSupportAPI();

	boolean registerApp(String _appid);

	boolean sendReq(PayReq _req);
}
