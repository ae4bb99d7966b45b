package com.navercorp.nid

/**
 * Fixed values shared by the login SDK modules.
 */
object NidConstants {
    /**
     * Packages of the portal's own apps, which get the full login features.
     */
    @JvmField
    val naverappPackageNameList = listOf("com.nhn.android.search")
}
