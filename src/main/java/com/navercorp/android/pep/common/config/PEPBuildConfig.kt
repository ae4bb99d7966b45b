/*
 * Holds build flags that say whether the build is production and whether it is debug.
 */
package com.navercorp.android.pep.common.config

data class PEPBuildConfig(
    val isProduction: Boolean,
    val isDebug: Boolean,
)
