// Stand-in for the uni-app runtime's UTSAndroid, which no registry serves: the activity the runtime runs, and
// app paths under that activity's files folder.
package io.dcloud.uts

import android.app.Activity
import android.content.Context
import java.io.File

object UTSAndroid {
    private var uniActivity: Activity? = null

    /** The host hands over the activity that it runs. */
    fun setUniActivity(activity: Activity?) {
        uniActivity = activity
    }

    fun getUniActivity(): Activity? = uniActivity

    fun getAppContext(): Context? = uniActivity?.applicationContext

    /** The path of app resource [path] in the app's resource folder, inside its files folder. */
    fun getResourcePath(path: String): String = File(convert2AbsFullPath("www"), path).path

    /** [path] under the app's files folder. */
    fun convert2AbsFullPath(path: String): String = File(getAppContext()!!.filesDir, path).path
}
