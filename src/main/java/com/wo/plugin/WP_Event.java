package com.wo.plugin;

/** The result callback; the game implements it. */
public interface WP_Event {
	void on_Result(int _resultcode, String _resultstr);
}
