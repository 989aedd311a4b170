package com.wo.plugin;

/** One payment: json for WeChat, orderstr for Alipay. */
public class WP_Item {
	public String json;
	public String orderstr;
	public WP_Event result;
}
