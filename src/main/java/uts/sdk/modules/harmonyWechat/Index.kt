/*
 * Shares an image, a file or text through the Android system share chooser and reports the outcome
 * through the option callbacks. The "image" and "file" branches each resolve their path by trying
 * it as given, then as a resource path, then as an absolute full path, and attach a FileProvider
 * content URI. Any other type sends summary and href as plain text. shareWithSystemByJs wraps page
 * callbacks in Kotlin functions and delegates here.
 */
package uts.sdk.modules.harmonyWechat

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.console
import java.io.File

val shareWithSystem = fun(options: UxShareWithSystemOptions) {
    try {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        if (options.type == "image") {
            if (options.imageUrl == null) {
                options.fail?.invoke("shareWithSystem:imageUrl is null")
                options.complete?.invoke("shareWithSystem:imageUrl is null")
                // Returning here skips the chooser, so success is never called; fail and complete
                // each get the same message.
                return
            }
            // Try the path as given, then as a resource path, then as an absolute full path
            var file = File(options.imageUrl!!)
            if (!file.exists()) {
                file = File(UTSAndroid.getResourcePath(options.imageUrl!!))
                if (!file.exists()) {
                    // This third candidate is used whether or not it exists.
                    file = File(UTSAndroid.convert2AbsFullPath(options.imageUrl!!))
                }
            }
            intent.putExtra(Intent.EXTRA_STREAM, getContentUri(file))
            intent.type = "image/*"
        } else if (options.type == "file") {
            // A null href makes this throw, which the catch below turns into fail and complete
            // with "shareWithSystem:error".
            var file = File(options.href!!)
            if (!file.exists()) {
                file = File(UTSAndroid.getResourcePath(options.href!!))
                if (!file.exists()) {
                    file = File(UTSAndroid.convert2AbsFullPath(options.href!!))
                }
            }
            intent.putExtra(Intent.EXTRA_STREAM, getContentUri(file))
            intent.putExtra(Intent.EXTRA_TEXT, options.summary ?: "")
            intent.type = "*/*"
        } else {
            var text = options.summary ?: ""
            val url = options.href ?: ""
            // For summary "Hi" and href "u" the text is "Hi\nu"; with an empty summary it is just
            // "u".
            if (url != "") {
                if (text == "") {
                    text = url
                } else {
                    text += "\n" + url
                }
            }
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, text)
        }
        // Success is reported once the chooser is started, not when the user picks a target; a
        // null activity throws into the catch.
        UTSAndroid.getUniActivity()!!.startActivity(Intent.createChooser(intent, options.title ?: ""))
        options.success?.invoke("shareWithSystem:success")
        options.complete?.invoke("shareWithSystem:success")
    } catch (e: Throwable) {
        console.log(e)
        options.fail?.invoke("shareWithSystem:error")
        options.complete?.invoke("shareWithSystem:error")
    }
}

fun getContentUri(file: File): Uri {
    // FileProvider requires this authority to match a provider declared in the app manifest.
    return FileProvider.getUriForFile(UTSAndroid.getAppContext()!!, "test.uts.plugins.fileprovider", file)
}

/**
 * Each page callback is wrapped in a Kotlin function, so shareWithSystem can invoke it like any
 * other callback.
 */
fun shareWithSystemByJs(options: UxShareWithSystemOptionsJSONObject) {
    shareWithSystem(UxShareWithSystemOptions(
        type = options.type,
        title = options.title,
        summary = options.summary,
        href = options.href,
        imageUrl = options.imageUrl,
        isIpad = options.isIpad,
        success = fun(res: Any) {
            options.success?.invoke(res)
        },
        fail = fun(res: Any) {
            options.fail?.invoke(res)
        },
        complete = fun(res: Any) {
            options.complete?.invoke(res)
        }
    ))
}
