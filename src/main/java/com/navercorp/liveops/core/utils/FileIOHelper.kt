/*
 * Reads, overwrites and deletes one private file in the app's internal storage, keeping only the
 * application context so a passed Activity is not retained.
 */
package com.navercorp.liveops.core.utils

import android.content.Context

import java.io.BufferedReader
import java.io.InputStreamReader

class FileIOHelper(private val fileName: String, context: Context) {
    private val applicationContext: Context = context.applicationContext

    fun clear() {
        applicationContext.deleteFile(fileName)
    }

    fun read(): String {
        // Line breaks are dropped on reading, so a file holding "a\nb" reads back as "ab"; a
        // missing file makes openFileInput throw.
        applicationContext.openFileInput(fileName).use {
            val reader = BufferedReader(InputStreamReader(it))
            val output = StringBuilder()
            var line = reader.readLine()
            while (line != null) {
                output.append(line)
                line = reader.readLine()
            }
            return output.toString()
        }
    }

    fun write(input: String) {
        // MODE_PRIVATE without the append flag replaces any earlier content of the file.
        applicationContext.openFileOutput(fileName, Context.MODE_PRIVATE).use {
            it.write(input.toByteArray())
        }
    }
}
