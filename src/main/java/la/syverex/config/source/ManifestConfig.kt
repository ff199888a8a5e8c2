/*
 * Reads key=value lines from a named entry under META-INF inside the installed APK file and serves
 * lookups from the resulting map, using "group.key" as the key when a group is given. Any failure
 * to find or read the APK is swallowed, and the source is marked loaded either way.
 */
package la.syverex.config.source

import android.content.Context
import android.content.pm.PackageManager
import java.util.zip.ZipFile

class ManifestConfig(private val fileName: String = DEFAULT_FILE_NAME) : BaseConfig() {
    companion object {
        const val DEFAULT_FILE_NAME = "conf"
    }

    /**
     * Entries are never cleared, so a repeated load keeps old keys and overwrites matching ones.
     */
    private val entries = mutableMapOf<String, String>()

    private var loaded = false
    override val isLoaded: Boolean get() = loaded

    // Reads key=value lines from META-INF/<fileName> inside the installed APK.
    override fun load(context: Context) {
        val apkPath = try {
            context.packageManager.getApplicationInfo(context.packageName, 0)?.sourceDir
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

        if (apkPath != null) {
            try {
                val p = "META-INF/$fileName"
                ZipFile(apkPath).use { zipFile ->
                    zipFile.entries().asSequence().forEach { entry ->
                        if (entry.name == p) {
                            zipFile.getInputStream(entry)
                                .buffered()
                                .bufferedReader(Charsets.UTF_8)
                                .forEachLine { line ->
                                    parseLine(line)
                                }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }

        loaded = true
    }

    private fun parseLine(line: String) {
        val i = line.indexOf("=")
        // Requires a non-empty part before the first '=' and at least one character after it:
        // "a=b" is kept, "a=" and "=b" are skipped, and "a=b=c" gives key a with value "b=c"; a
        // later duplicate key replaces the earlier one.
        if (i > 0 && i < line.length - 1) {
            val k = line.substring(0, i).trim { it <= ' ' }
            val v = line.substring(i + 1).trim { it <= ' ' }
            entries[k] = v
        }
    }


    override fun get(key: String, group: String?): Any? {
        val k = if (group != null) "$group.$key" else key
        return entries[k]
    }
}
