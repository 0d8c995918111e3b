/*
 * Checks where the app goes on launch. Splash waits, then starts Permission unless both the camera
 * and image-reading permissions are granted, in which case it starts Main. The Permission screen
 * asks for both when its button is tapped. Its onRequestPermissionsResult, called here by hand
 * with chosen grant results, decides between starting Main with a success toast and staying with a
 * denial toast.
 */
package com.valterix.invoicemaker

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The launcher: Splash's subscription check and permission check, and the Permission screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * This is a getter, so each use reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() = AppState.reset()

    private fun splashOpens(): String {
        val splash = AppState.start(Splash::class.java)
        // The main looper is advanced by three seconds before the started intent is read. Splash's
        // start has to happen within that span, or nextStartedActivity is null and the !! fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun splashOpensPermissionWhileThePermissionsAreMissing() {
        assertEquals(Permission::class.java.name, splashOpens())
    }

    @Test
    fun splashOpensMainOnceThePermissionsAreGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        assertEquals(Main::class.java.name, splashOpens())
    }

    @Test
    fun permissionButtonAsksAndOpensMainWhenGranted() {
        val screen = AppState.start(Permission::class.java)
        screen.binding.permission.performClick()
        val asked = shadowOf(screen).lastRequestedPermission
        // The request must name image reading first and camera second, the order the grant arrays
        // below line up with.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA), asked.requestedPermissions.toList())

        val granted = IntArray(2) { PackageManager.PERMISSION_GRANTED }
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted)
        assertEquals(Main::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals("All Permissions Granted Successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun permissionDeniedStaysAndSaysSo() {
        val screen = AppState.start(Permission::class.java)
        screen.binding.permission.performClick()
        val asked = shadowOf(screen).lastRequestedPermission
        // The first entry is denied and the second granted, and a single denial must be enough to
        // keep the screen and show the denial toast.
        val denied = intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied)
        // generateSequence stops at the first null, so this drains every start the screen made and
        // Main cannot slip past behind another intent.
        val started = generateSequence { shadowOf(screen).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(Main::class.java.name in started)
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast())
    }
}
