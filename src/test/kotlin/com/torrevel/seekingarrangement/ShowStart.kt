package com.torrevel.seekingarrangement

import android.graphics.Bitmap
import android.graphics.Canvas
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not a test: surefire runs it only when named with -Dtest=ShowStart):
 * starts the stand-in server with its seed members, starts the launcher from the manifest under
 * Robolectric and shows what the first screen holds: its visible texts, and a picture of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShowStart {
    @Test
    fun show() {
        val server = AppTestSupport.startServer()
        println("stand-in server: ${server.baseUrl()}")
        val activity = AppTestSupport.launchApp()
        AppTestSupport.idle(500)
        println("first screen: ${activity.javaClass.name}")
        AppTestSupport.visibleTexts(activity).forEach { println("  $it") }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/first-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${png.absolutePath}")
        server.stop()
    }
}
