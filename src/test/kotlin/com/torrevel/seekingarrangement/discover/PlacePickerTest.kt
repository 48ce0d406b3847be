package com.torrevel.seekingarrangement.discover

import android.content.Intent
import android.widget.AutoCompleteTextView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation.TomActivity
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** D3: the filters' place picker, opened as the filters open it, searches the places as the user types. */
@RunWith(RobolectricTestRunner::class)
class PlacePickerTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppTestSupport.startServer()
        AppTestSupport.signIn(server, "ava@example.com")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun typingOffersMatchingPlacesAndPickingOneReturnsIt() {
        val picker = AppTestSupport.start(TomActivity::class.java,
            Intent(AppTestSupport.context, TomActivity::class.java).putExtra("yes", false))
        val field = picker.findViewById<AutoCompleteTextView>(R.id.auto_source_places)

        // Each answer replaces the list, and answers may come back in any order: each one is
        // waited for before the next text is typed.
        field.setText("Par")
        assertTrue(AppTestSupport.waitUntil { field.adapter.count > 0 })
        field.setText("Nowhereville")
        assertTrue("an unknown place offers nothing", AppTestSupport.waitUntil { field.adapter.count == 0 })

        field.setText("Par")
        assertTrue(AppTestSupport.waitUntil { field.adapter.count > 0 })
        field.onItemClickListener.onItemClick(null, null, 0, 0)

        val result = shadowOf(picker)
        assertEquals(2, result.resultCode)
        assertTrue(result.resultIntent.getBooleanExtra("yes", false))
        assertEquals("Paris", result.resultIntent.getStringExtra("city"))
        assertEquals("France", result.resultIntent.getStringExtra("country"))
    }
}
