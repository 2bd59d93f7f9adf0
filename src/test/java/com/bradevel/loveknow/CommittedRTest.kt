/*
 * Checks that two R constants resolve back to their expected names, once with package and type and
 * once by entry name alone. A plain Application is used, so the app's own application class is not
 * started.
 */
package com.bradevel.loveknow

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The committed R ids resolve through the resource table that the build links. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommittedRTest {
    @Test
    fun committedIdsResolveToTheirNames() {
        val res = RuntimeEnvironment.getApplication().resources
        assertEquals("com.jx.loveknow:id/aboutItem", res.getResourceName(R.id.aboutItem))
        assertEquals("ad_container", res.getResourceEntryName(R.id.ad_container))
    }
}
