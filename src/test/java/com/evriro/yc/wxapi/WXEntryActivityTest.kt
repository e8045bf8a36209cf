/*
 * Checks that a WeChat login response sent through Example.sendLoginResponse reaches the callback
 * activity exactly once, with its type, errCode and code intact, and that the activity finishes
 * afterwards.
 */
package com.evriro.yc.wxapi

import com.evriro.yc.Example
import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    @Test
    fun loginResponseReachesTheRuntimeAndFinishes() {
        val activity = Example.sendLoginResponse("abc", -2)
        // Exactly one log entry is expected, so the response must be handled once; type=1 is the
        // type SendAuth.Resp reports.
        assertEquals(listOf("response type=1 errCode=-2 code=abc"),
            ShadowLog.getLogsForTag(AbsWXCallbackActivity.TAG).map { it.msg })
        assertTrue(activity.isFinishing)
    }
}
