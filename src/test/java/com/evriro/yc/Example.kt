package com.evriro.yc

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.evriro.yc.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import uts.sdk.modules.harmonyWechat.UxShareWithSystemOptionsJSONObject
import uts.sdk.modules.harmonyWechat.shareWithSystemByJs
import java.io.File

/**
 * The start, run by the README's commands: does the hosts' part under Robolectric, with the input from -D properties.
 * share: the uni-app runtime runs an activity, and a JS page calls shareWithSystemByJs.
 * wechat: the WeChat app hands this app a login response.
 */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun share() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        UTSAndroid.setUniActivity(activity)
        val type = System.getProperty("type", "text")
        // The runtime keeps app files in its files folder: an existing path is copied there and shared by name.
        fun appFile(path: String?): String? {
            val file = File(path ?: return null)
            if (type != "image" && type != "file" || !file.isFile) return path
            file.copyTo(File(activity.filesDir, file.name), overwrite = true)
            return file.name
        }
        val print = { name: String -> UTSCallback { println("$name: $it") } }
        shareWithSystemByJs(UxShareWithSystemOptionsJSONObject(type, System.getProperty("title"),
            System.getProperty("summary"), appFile(System.getProperty("href")), appFile(System.getProperty("imageUrl")),
            success = print("success"), fail = print("fail"), complete = print("complete")))
        val chooser = shadowOf(activity).nextStartedActivity ?: return println("no chooser started")
        val intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        println("chooser: ${chooser.getCharSequenceExtra(Intent.EXTRA_TITLE)}")
        println("type: ${intent.type}")
        println("EXTRA_TEXT: ${intent.getStringExtra(Intent.EXTRA_TEXT)}")
        println("EXTRA_STREAM: ${intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)}")
    }

    @Test
    fun wechat() {
        ShadowLog.stream = System.out
        val activity = sendLoginResponse(System.getProperty("code"), System.getProperty("errCode", "0").toInt())
        println("finished: ${activity.isFinishing}")
    }

    companion object {
        /** Sends a login response as the WeChat app does, and starts the activity that it reaches. */
        fun sendLoginResponse(code: String?, errCode: Int): WXEntryActivity {
            val app = RuntimeEnvironment.getApplication()
            val wechat = object : ContextWrapper(app) {
                override fun getPackageName() = "com.tencent.mm"
            }
            val bundle = Bundle().apply { putString("wx_token_key", "com.tencent.mm.openapi.token") }
            SendAuth.Resp().apply { this.code = code; this.errCode = errCode }.toBundle(bundle)
            MMessageActV2.send(wechat, MMessageActV2.Args().apply { targetPkgName = app.packageName; this.bundle = bundle })
            return Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        }
    }
}
