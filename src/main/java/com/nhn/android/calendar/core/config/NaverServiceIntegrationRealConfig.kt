/*
 * Supplies the real-environment defaults for the shared portal service endpoints, read through
 * configValue with one key per property on every access. The keys are the same as in the alpha and
 * stage variants, so only the defaults differ.
 */
package com.nhn.android.calendar.core.config

/**
 * Endpoints of the shared portal services (storage, maps, contacts, open API) in the real
 * environment.
 */
interface NaverServiceIntegrationRealConfig : Config {
    override val cloudStorageUrl: String
        get() = configValue("cloudStorageUrl", "https://cloudstorage.example")

    override val friendsListUrl: String
        get() = configValue("friendsListUrl", "https://m.calendar.portal.example/friends")

    override val staticMapUrl: String
        get() = configValue("staticMapUrl", "https://simg.static-cdn.example/static.map/")

    /**
     * Fixed and identical in every environment, and it does not go through configValue.
     */
    override val optionalUrl: String?
        get() = "com.nhn.android.mail"

    override val contactApiUrl: String
        get() = configValue("contactApiUrl", "https://api.contact.portal.example")

    override val apisUrl: String
        get() = configValue("apisUrl", "https://apis.portal.example")

    override val mapScriptUrl: String
        get() = configValue("mapScriptUrl", "https://openapi.map.portal.example/openapi/maps3.js")
}
