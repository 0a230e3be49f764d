/*
 * Reads a file or class-path resource whole into one string, or returns an empty string if there
 * is nothing to read.
 */
package com.pelvarel.mobileapp.core.utils

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.Scanner

object FileUtils {

    fun readJSONFromAssetsFolder(filename: String): String {
        // The relative path is resolved against the process's working directory.
        val inputStream = FileInputStream(File(("src/test/assets/$filename")))
        return readJSONFromRawFolder(inputStream)
    }

    fun readJSONFromRawFolder(rawFilePath: InputStream): String {
        // The \A delimiter matches only at the start of input, so next() returns the entire stream
        // as one token.
        var s = Scanner(rawFilePath).useDelimiter("\\A")
        return if (s != null && s.hasNext()) s.next() else ""
    }

    fun readJSONFromRawFolder(rawFilePath: String): String {
        var inputStream: InputStream? =
            FileUtils::class.java.classLoader?.getResourceAsStream(rawFilePath)
        var s = inputStream?.let { Scanner(it).useDelimiter("\\A") }
        return if (s != null && s.hasNext()) s.next() else ""
    }
}
