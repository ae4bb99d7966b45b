/*
 * Reads fixture files below a fixed relative base path as UTF-8 strings, with shortcuts for the
 * caldav/response and shared_prefs subfolders. loadPreferences turns a prefs file into a
 * namespace-aware XmlPullParser that has not yet been advanced.
 */
package com.nhn.android.calendar.core.mobile.database

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import java.io.IOException
import java.io.StringReader
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.nio.file.Paths
import kotlin.jvm.JvmStatic

object AssetsFileLoader {
    /**
     * Relative, so it resolves against the process working directory.
     */
    private const val basePath = "src/test/assets/calendar/"

    @JvmStatic
    @Throws(IOException::class)
    fun load(absoluteFilePath: String?, fileName: String?): String {
        // The path is built by plain concatenation, so the directory must end in "/", and a null
        // argument becomes the text "null"; the whole file is read into memory.
        val jsonString = String(Files.readAllBytes(Paths.get(absoluteFilePath + fileName)), StandardCharsets.UTF_8)
        return jsonString
    }

    @JvmStatic
    @Throws(IOException::class)
    fun load(fileName: String?): String {
        return load(basePath, fileName)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun loadCaldavRespose(name: String?): String {
        return load("caldav/response/$name")
    }

    @JvmStatic
    @Throws(IOException::class, XmlPullParserException::class)
    fun loadPreferences(name: String?): XmlPullParser {
        // The parser gets the whole file as a string; the caller starts the parse with next().
        val prefs = load("shared_prefs/$name")

        val factory = XmlPullParserFactory.newInstance()
        factory.isNamespaceAware = true // XML에 namespace가 있을 경우
        val parser = factory.newPullParser()
        parser.setInput(StringReader(prefs))
        return parser
    }
}
