// Stand-in for the uni-app runtime's console, which no registry serves: prints what it is given.
package io.dcloud.uts

object console {
    fun log(vararg args: Any?) {
        println(args.joinToString(" "))
    }
}
