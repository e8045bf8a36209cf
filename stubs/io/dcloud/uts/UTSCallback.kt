// Stand-in for the uni-app runtime's UTSCallback, which no registry serves: a callback that a JS page hands in.
package io.dcloud.uts

fun interface UTSCallback {
    fun invoke(res: Any?)
}
