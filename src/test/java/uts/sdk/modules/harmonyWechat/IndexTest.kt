/*
 * Drives shareWithSystem and shareWithSystemByJs under Robolectric against a fresh activity, then
 * reads back the chooser that activity started and the callbacks in the order they ran. Before
 * each test, setUp hands the activity to UTSAndroid. share records every callback into results.
 * sent takes the next started chooser and returns the intent inside it, and assertFailed checks
 * that nothing was started. Tests cover text, image and file intents, content URIs from the
 * FileProvider, and the failure messages for missing or unreachable paths.
 */
package uts.sdk.modules.harmonyWechat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File

@RunWith(RobolectricTestRunner::class)
class IndexTest {
    private lateinit var activity: Activity
    /**
     * Holds each callback as "name result" in call order, so assertions check both order and
     * payload.
     */
    private val results = mutableListOf<String>()

    @Before
    fun setUp() {
        // FileProvider keeps its roots per authority; each test has a new files folder.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // UTSAndroid takes the context and the files folder from this activity, so it must be set
        // before any share call.
        UTSAndroid.setUniActivity(activity)
    }

    private fun share(type: String, summary: String? = null, href: String? = null, imageUrl: String? = null) {
        shareWithSystem(UxShareWithSystemOptions(type, "Share", summary, href, imageUrl,
            success = { results += "success $it" },
            fail = { results += "fail $it" },
            complete = { results += "complete $it" }))
    }

    /** The intent inside the chooser that was started. */
    private fun sent(): Intent {
        // nextStartedActivity removes the intent it returns, so each sent call uses up one
        // chooser, and a second share needs a second sent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    /**
     * Writes a small file under the files folder, creating parent folders first; for example
     * "www/pic.png" lands in filesDir/www/pic.png.
     */
    private fun appFile(path: String) = File(activity.filesDir, path).apply { parentFile!!.mkdirs(); writeText("x") }

    private fun assertFailed(message: String) {
        // A failed share must start nothing, and fail and complete both get the same message, in
        // that order.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(listOf("fail $message", "complete $message"), results)
    }

    @Test
    fun sharesText() {
        share("text", summary = "Hi", href = "https://example.com")
        val intent = sent()
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals("text/plain", intent.type)
        // Summary and href are expected joined by a single newline.
        assertEquals("Hi\nhttps://example.com", intent.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(listOf("success shareWithSystem:success", "complete shareWithSystem:success"), results)
    }

    @Test
    fun textWithoutSummaryOrHrefKeepsTheOther() {
        // With one of the two missing, only the other is expected, with no stray newline.
        share("text", href = "https://example.com")
        assertEquals("https://example.com", sent().getStringExtra(Intent.EXTRA_TEXT))
        share("text", summary = "Hi")
        assertEquals("Hi", sent().getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun sharesImageFoundThroughResourcePath() {
        // The file sits under www, so the bare name "pic.png" is expected to resolve through the
        // resource folder.
        appFile("www/pic.png")
        share("image", imageUrl = "pic.png")
        val intent = sent()
        assertEquals("image/*", intent.type)
        assertEquals(Uri.parse("content://test.uts.plugins.fileprovider/files/www/pic.png"),
            intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    @Test
    fun sharesFileFoundThroughFullPath() {
        appFile("doc.txt")
        // The relative href is expected to resolve against the files folder, and the summary still
        // goes into EXTRA_TEXT beside the stream.
        share("file", summary = "notes", href = "doc.txt")
        val intent = sent()
        assertEquals("*/*", intent.type)
        assertEquals("notes", intent.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(Uri.parse("content://test.uts.plugins.fileprovider/files/doc.txt"),
            intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    @Test
    fun nullImageUrlFails() {
        share("image")
        assertFailed("shareWithSystem:imageUrl is null")
    }

    @Test
    fun fileOutsideProviderRootsFails() {
        // A temp file lies outside the files folder, so no provider root covers it and the generic
        // error is expected.
        val outside = File.createTempFile("outside", ".png")
        try {
            share("image", imageUrl = outside.path)
            assertFailed("shareWithSystem:error")
        } finally {
            outside.delete()
        }
    }

    @Test
    fun nullHrefFails() {
        // With no href, a file share is expected to fail with the generic error, unlike the
        // imageUrl-specific message.
        share("file")
        assertFailed("shareWithSystem:error")
    }

    @Test
    fun jsCallbacksGetResultUnchanged() {
        // The JS entry is expected to pass callbacks the same strings the Kotlin callbacks get.
        shareWithSystemByJs(UxShareWithSystemOptionsJSONObject("text", "Share", "Hi",
            success = UTSCallback { results += "success $it" },
            fail = UTSCallback { results += "fail $it" },
            complete = UTSCallback { results += "complete $it" }))
        assertEquals("Hi", sent().getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(listOf("success shareWithSystem:success", "complete shareWithSystem:success"), results)
    }

    @Test
    fun nullJsCallbackIsSkipped() {
        // Only complete is given, so the null success and fail callbacks must be skipped without
        // throwing.
        shareWithSystemByJs(UxShareWithSystemOptionsJSONObject("file",
            complete = UTSCallback { results += "complete $it" }))
        assertEquals(listOf("complete shareWithSystem:error"), results)
    }
}
