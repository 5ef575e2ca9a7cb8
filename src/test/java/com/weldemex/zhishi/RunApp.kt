/*
 * Drives the app from launch through the splash agreement into the main screen. For each of five
 * tabs it prints the visible texts as an indented tree and renders a rough PNG sketch. print and
 * draw walk the same view tree with the same visibility test. draw turns ColorDrawable backgrounds
 * into filled rectangles, images into grey outlines, and the first line of each text into glyphs
 * at the view's window position.
 */
package com.weldemex.zhishi

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.weldemex.testing.idleUntil
import com.weldemex.zhishi.ui.main.MainActivity
import com.weldemex.zhishi.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The README's run of the app (not a test: surefire runs it only when named): the launcher under MyApp
 * against the stand-in server, its agreement accepted, on to MainActivity; prints what each tab shows
 * and saves each as a PNG (target/screen-<tab>.png), drawn from the laid-out views' boxes, colours
 * and texts (Robolectric draws no pixels on this host).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RunApp {
    /**
     * The font is looked up on the test classpath. If it is absent, a one-point sans-serif font is
     * used instead, which deriveFont later resizes to each text size.
     */
    private val font = javaClass.classLoader!!.getResourceAsStream("fonts/DroidSansFallback.ttf")
        ?.use { Font.createFont(Font.TRUETYPE_FONT, it) } ?: Font(Font.SANS_SERIF, Font.PLAIN, 1)

    @Test
    fun run() {
        startApp()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val agreement = ShadowDialog.getLatestDialog()
        println("== SplashActivity: agreement dialog ==")
        print(agreement.window!!.decorView, 0)
        agreement.findViewById<View>(R.id.tvConfirm)!!.performClick()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup().get()
        // MAIN_TAB_AI comes first, then indices 0, 1, 3 and 4; each PNG is named after the index
        // used.
        for (tab in listOf(MainActivity.MAIN_TAB_AI, 0, 1, 3, 4)) {
            // Pages switch without smooth scrolling, so no scroll animation is left running when
            // the tab is captured.
            main.mBinding.viewPager.setCurrentItem(tab, false)
            // Three seconds of wall-clock time are idled through, so late answers have time to
            // reach the views before they are captured.
            val end = System.currentTimeMillis() + 3000
            idleUntil { System.currentTimeMillis() > end }
            val root = main.window.decorView
            println("== MainActivity, tab $tab ==")
            print(root, 0)
            // The image takes the decor view's laid-out size and is pre-filled white, so views
            // without a ColorDrawable background come out white.
            val image = BufferedImage(root.width, root.height, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply { color = Color.WHITE; fillRect(0, 0, root.width, root.height) }
            draw(root, image)
            File("target/screen-$tab.png").also { ImageIO.write(image, "png", it) }.also { println("screenshot: ${it.absolutePath}") }
        }
    }

    private fun print(v: View, depth: Int) {
        // A view is skipped, together with all its children, when it is not shown or has no
        // visible area.
        if (!v.isShown || !v.getGlobalVisibleRect(Rect())) return
        when {
            // Multi-line text is flattened so each view prints as one line; depth adds two spaces
            // per level.
            v is TextView && v.text.isNotBlank() -> println("  ".repeat(depth) + v.text.toString().replace("\n", " "))
            v is WebView -> println("  ".repeat(depth) + "[web page] ${v.url}")
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) print(v.getChildAt(i), depth + 1)
    }

    private fun draw(v: View, image: BufferedImage) {
        if (!v.isShown || !v.getGlobalVisibleRect(Rect())) return
        // Positions come from getLocationInWindow, so boxes are placed relative to the decor view,
        // which matches the image origin.
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        // A fresh Graphics per view keeps colour and font changes from leaking into the next view
        // drawn.
        val g = image.createGraphics()
        (v.background as? ColorDrawable)?.let { g.color = Color(it.color, true); g.fillRect(at[0], at[1], v.width, v.height) }
        if (v is ImageView && v.drawable != null) { g.color = Color.LIGHT_GRAY; g.drawRect(at[0], at[1], v.width - 1, v.height - 1) }
        if (v is TextView && v.text.isNotBlank()) {
            g.color = Color(v.currentTextColor, true)
            var x = at[0] + v.paddingLeft
            // The baseline is the top padding plus the ascent of the bundled font at the view's
            // pixel text size, so glyph tops line up with the padding edge.
            val y = at[1] + v.paddingTop + g.getFontMetrics(font.deriveFont(v.textSize)).ascent
            // Only the first line is drawn, one character at a time, so each glyph can fall back
            // to sans-serif when the bundled font lacks it; x advances by that glyph's width.
            for (c in v.text.toString().lines().first()) {
                g.font = (if (font.canDisplay(c)) font else Font(Font.SANS_SERIF, Font.PLAIN, 1)).deriveFont(v.textSize)
                g.drawString(c.toString(), x, y)
                x += g.fontMetrics.charWidth(c)
            }
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) draw(v.getChildAt(i), image)
    }
}
