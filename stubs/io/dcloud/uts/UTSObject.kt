// Stand-in for the uni-app runtime's UTSObject, which no registry serves: the base class of plug-in options.
package io.dcloud.uts

open class UTSObject
