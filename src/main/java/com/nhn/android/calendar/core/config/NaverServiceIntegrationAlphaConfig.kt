/*
 * Supplies the alpha-environment defaults for the shared portal service endpoints. Each getter
 * passes its key and default to configValue on every read; only optionalUrl does not go through
 * configValue.
 */
package com.nhn.android.calendar.core.config

/**
 * Endpoints of the shared portal services (storage, maps, contacts, open API) in the alpha
 * environment.
 */
interface NaverServiceIntegrationAlphaConfig : Config {
    override val cloudStorageUrl: String
        get() = configValue("cloudStorageUrl", "https://alpha-cloudstorage.example")

    override val friendsListUrl: String
        get() = configValue("friendsListUrl", "https://alpha-m.calendar.portal.example/friends")

    override val staticMapUrl: String
        get() = configValue("staticMapUrl", "https://alpha-simg.static-cdn.example/static.map/")

    /**
     * A fixed string, not a URL, returned without configValue. The real and stage variants return
     * the same string, so it does not change with the environment.
     */
    override val optionalUrl: String?
        get() = "com.nhn.android.mail"

    override val contactApiUrl: String
        get() = configValue("contactApiUrl", "https://alpha-api.contact.portal.example")

    override val apisUrl: String
        get() = configValue("apisUrl", "https://alpha-apis.portal.example")

    override val mapScriptUrl: String
        get() = configValue("mapScriptUrl", "https://alpha-openapi.map.portal.example/openapi/maps3.js")
}
