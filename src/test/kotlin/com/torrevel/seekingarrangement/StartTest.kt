package com.torrevel.seekingarrangement

import org.robolectric.RuntimeEnvironment
import com.torrevel.seekingarrangement.global.SAApplication
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun applicationFromManifestStarts() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, SAApplication.getInstance())
    }
}
