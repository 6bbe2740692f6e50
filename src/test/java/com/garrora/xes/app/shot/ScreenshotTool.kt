/*
 * Renders an activity named by system properties to a PNG with native graphics and prints its
 * visible texts. The test builds the launch intent with typed extras, runs the activity through
 * setup, then hands it to Screenshots to settle, capture, write and list texts.
 */
package com.garrora.xes.app.shot

import android.app.Activity
import android.content.Intent
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not part of the suite (the name matches none of Surefire's default includes). Run it by name:
 *   mvn -q test -Dtest=ScreenshotTool -Dshot.activity=<activity class> "-Dshot.extras=key=value,n:int=3"
 * optional: -Dshot.qualifiers=w411dp-h891dp-xxhdpi -Dshot.out=target/screenshots/x.png -Dshot.settleMs=300
 * Extras: key=value (String), key:int=, key:long=, key:bool=, key:double=.
 * Writes the PNG, then prints the texts of the visible TextViews, one per line.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenshotTool {
    @Test
    fun screenshot() {
        val name = System.getProperty("shot.activity")
        // Without the property the test is skipped as an assumption failure rather than failed.
        assumeTrue("set -Dshot.activity=<activity class>", !name.isNullOrBlank())
        // Set before the application and activity are created, so their resources resolve for
        // these qualifiers.
        System.getProperty("shot.qualifiers")?.let { RuntimeEnvironment.setQualifiers(it) }
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent().setClassName(app, name)
        // Pairs split on commas, then at the first '=', so a value may hold '=' but not ','; a
        // pair with no '=' throws on destructuring.
        System.getProperty("shot.extras").orEmpty().split(',').filter { it.isNotBlank() }.forEach { pair ->
            val (key, value) = pair.split('=', limit = 2)
            // The type is what follows ':' in the key: "n:int=3" puts Int 3 under "n"; an unknown
            // suffix falls to else, keeping the whole key, colon included, with a String value.
            // toBoolean is true only for "true", in any case.
            when (key.substringAfter(':', "")) {
                "int" -> intent.putExtra(key.substringBefore(':'), value.toInt())
                "long" -> intent.putExtra(key.substringBefore(':'), value.toLong())
                "bool" -> intent.putExtra(key.substringBefore(':'), value.toBoolean())
                "double" -> intent.putExtra(key.substringBefore(':'), value.toDouble())
                else -> intent.putExtra(key, value)
            }
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<out Activity>
        // use closes the controller even when capturing throws.
        Robolectric.buildActivity(type, intent).setup().use { controller ->
            val activity = controller.get()
            val bitmap = Screenshots.capture(activity, (System.getProperty("shot.settleMs") ?: "300").toLong())
            val out = File(System.getProperty("shot.out") ?: "target/screenshots/${type.simpleName}.png")
            Screenshots.writePng(bitmap, out)
            println("screenshot: ${out.absolutePath} ${bitmap.width}x${bitmap.height}")
            val texts = Screenshots.visibleTexts(activity)
            println("visible texts (${texts.size}):")
            texts.forEach(::println)
        }
    }
}
