/*
 * Reads this app's own package info to report its version code and target SDK level, returning -1
 * when the lookup fails or throws a null pointer exception.
 */
package com.cyleren

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

fun Context.getVersionCode(): Long {
    return try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // From API 28 the 64-bit longVersionCode is read; older releases only expose the int
        // versionCode, which is widened.
        if (Build.VERSION.SDK_INT >= 28) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
    } catch (e: PackageManager.NameNotFoundException) {
        (-1L)
    } catch (e: NullPointerException) {
        (-1L)
    }
}

fun Context.getTargetSdkVersion(): Int {
    return try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val applicationInfo = packageInfo.applicationInfo
        applicationInfo?.targetSdkVersion ?: -1
    } catch (e: PackageManager.NameNotFoundException) {
        -1
    } catch (e: NullPointerException) {
        -1
    }
}
