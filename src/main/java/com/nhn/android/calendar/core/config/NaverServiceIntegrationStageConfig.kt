/*
 * Supplies the stage-environment defaults for the shared portal endpoints through configValue,
 * with one key per property, worked out again on each read. These defaults carry the stg- prefix
 * where the alpha ones use alpha-.
 */
package com.nhn.android.calendar.core.config

/**
 * Endpoints of the shared portal services (storage, maps, contacts, open API) in the stage
 * environment.
 */
interface NaverServiceIntegrationStageConfig : Config {
    override val cloudStorageUrl: String
        get() = configValue("cloudStorageUrl", "https://stg-cloudstorage.example")

    override val friendsListUrl: String
        get() = configValue("friendsListUrl", "https://stg-m.calendar.portal.example/friends")

    override val staticMapUrl: String
        get() = configValue("staticMapUrl", "https://stg-simg.static-cdn.example/static.map/")

    /**
     * Returned directly rather than through configValue, so no key lookup applies; it matches the
     * alpha and real values.
     */
    override val optionalUrl: String?
        get() = "com.nhn.android.mail"

    override val contactApiUrl: String
        get() = configValue("contactApiUrl", "https://stg-api.contact.portal.example")

    override val apisUrl: String
        get() = configValue("apisUrl", "https://stg-apis.portal.example")

    override val mapScriptUrl: String
        get() = configValue("mapScriptUrl", "https://stg-openapi.map.portal.example/openapi/maps3.js")
}
