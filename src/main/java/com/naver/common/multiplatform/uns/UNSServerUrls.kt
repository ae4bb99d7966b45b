package com.naver.common.multiplatform.uns

/**
 * Where the notice API and the notice list page are served. The notice server is not part of this
 * build: the system property "uns.baseUrl.<serverType>" (e.g. -Duns.baseUrl.real=http://localhost:8080)
 * points it at a server, and without one it is this machine.
 */
internal object UNSServerUrls {
    val baseUrl: String
        get() = System.getProperty("uns.baseUrl.${UNSPlatform.serverType.name.lowercase()}") ?: "http://localhost"
}
