/*
 * Declares an activity that adds nothing, inheriting all behavior from AbsWXCallbackActivity
 * unchanged.
 */
package com.evriro.yc.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
