/*
 * Stand-in for the Tencent QQ sign-in SDK, which can't be had here (a sign-in
 * service is not rebuilt): only the member the app calls, holding no session.
 */
package com.tencent.tauth;

import android.content.Context;

public class Tencent {
	/** QQ 登出：此替身没有会话可清 */
	public void logout(Context context) {
	}
}
