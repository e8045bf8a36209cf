/*
 * Holds the two shapes of share options: one with Kotlin function callbacks read by
 * shareWithSystem, one with UTSCallback objects that shareWithSystemByJs copies field by field
 * into the first.
 */
package uts.sdk.modules.harmonyWechat

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSObject

/**
 * When type is "image", imageUrl gives the file. When type is "file", href gives the path.
 * Otherwise href is appended to summary as text.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
open class UxShareWithSystemOptions (
    @JsonNotNull
    open var type: String,
    open var title: String? = null,
    open var summary: String? = null,
    open var href: String? = null,
    open var imageUrl: String? = null,
    open var isIpad: Boolean? = null,
    open var success: ((res: Any) -> Unit)? = null,
    open var fail: ((res: Any) -> Unit)? = null,
    open var complete: ((res: Any) -> Unit)? = null
) : UTSObject() {
}

/**
 * The options as a JS page hands them in: the callbacks are the page's own.
 */
open class UxShareWithSystemOptionsJSONObject (
    @JsonNotNull
    open var type: String,
    open var title: String? = null,
    open var summary: String? = null,
    open var href: String? = null,
    open var imageUrl: String? = null,
    open var isIpad: Boolean? = null,
    open var success: UTSCallback? = null,
    open var fail: UTSCallback? = null,
    open var complete: UTSCallback? = null
) : UTSObject() {
}
