package unnamed

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import com.fenravel.tv.data.model.ReleaseInfo

/**
 * The app update check HomeViewModel runs (its updateChecker): the backend's latest release for
 * the TV platform is offered when its version code is above the installed app's, which
 * [initialize] reads at start. [kind] is the role of the merged class; 2, the update check, is the
 * one built here.
 */
class StartupTasks(val kind: Int) {
    // An expired client is handled by the session's own calls, not by the update check.
    private val api = ApiClient {}

    // The platform whose releases are checked and downloaded (MediaSuspendTask's download).
    @JvmField
    val platform: String = PLATFORM

    suspend fun latestRelease(): ReleaseInfo? =
        api.fetchLatestRelease(PLATFORM).release?.takeIf { it.versionCode > installedVersionCode }

    companion object {
        const val PLATFORM = "androidtv"

        @Volatile
        var installedVersionCode: Long = 0L

        @JvmStatic
        fun initialize(context: Context) {
            installedVersionCode = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
        }
    }
}
