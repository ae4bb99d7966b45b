/*
 * Turns a manifest file into a ThemeManifest by reading the file's whole text and decoding it with
 * the injected Json instance.
 */
package com.nhn.android.calendar.core.mobile.theme.manifest

import com.nhn.android.calendar.core.mobile.theme.model.ThemeManifest
import java.io.File
import javax.inject.Inject
import kotlinx.serialization.json.Json

class DefaultThemeManifestParser
    @Inject
    constructor(
        private val json: Json,
    ) : ThemeManifestParser {
        // I/O and decoding exceptions propagate to the caller unchanged.
        override fun parse(manifestFile: File): ThemeManifest {
            return json.decodeFromString<ThemeManifest>(manifestFile.readText())
        }
    }
