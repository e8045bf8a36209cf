// Stand-in for the uni-app runtime's JsonNotNull, which no registry serves: marks a field that JSON must fill.
package io.dcloud.uts

annotation class JsonNotNull
