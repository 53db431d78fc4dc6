/*
 * Follows ElapsedTimer through start, pause, resume, stop and a second start while the main
 * looper's clock is moved by set amounts. The timer counts only running time and calls back every
 * 1000 ms with the running total.
 */
package ads

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ElapsedTimerTest {

    /**
     * idleFor advances the main looper's clock and runs what falls due, and that is what fires the
     * ticks.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun pausedTimeIsNotCountedAndStopKeepsTheTotalUntilTheNextStart() {
        val ticks = mutableListOf<Long>()
        val timer = ElapsedTimer(1000L) { ticks.add(it) }

        timer.start()
        idle(2500)
        // 2500 ms gives ticks at 1000 and 2000; the half second left over still counts toward
        // elapsed.
        assertEquals(listOf(1000L, 2000L), ticks)

        timer.pause()
        idle(5000)
        // 5000 ms spent paused adds nothing, so the total stays at 2500.
        assertEquals(2500L, timer.elapsed())
        assertEquals(2, ticks.size)

        timer.resume()
        idle(1000)
        assertEquals(3500L, timer.elapsed())
        // After resume, 1000 ms more gives 3500, and a tick carries 3500 at that point.
        assertEquals(3500L, ticks.last())

        timer.stop()
        idle(3000)
        assertEquals(3500L, timer.elapsed())
        timer.resume()
        assertEquals(3500L, timer.elapsed())

        // start after stop begins again from zero: 500 ms gives 500, not 4000.
        timer.start()
        idle(500)
        assertEquals(500L, timer.elapsed())
    }
}
