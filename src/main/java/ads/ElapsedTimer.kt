package ads

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Counts the time it runs, in milliseconds, leaving out paused stretches, and reports the running
 * total to [listener] every [interval] ms on the main thread. start() counts from zero; stop()
 * freezes the total, which stays readable through elapsed() until the next start().
 */
class ElapsedTimer(private val interval: Long, tickListener: TickListener) {

    fun interface TickListener {
        fun onTick(elapsedMillis: Long)
    }

    private var listener: TickListener? = tickListener
    private val handler = Handler(Looper.getMainLooper())
    private var started = false
    private var paused = false
    private var accumulated = 0L
    private var runningSince = 0L

    /**
     * The tick reposts itself until pause or stop removes it. The first tick comes interval ms
     * after start or resume.
     */
    private val tick = object : Runnable {
        override fun run() {
            listener?.onTick(elapsed())
            handler.postDelayed(this, interval)
        }
    }

    fun start() {
        // Clears a pending tick, so a restart while running keeps a single tick chain.
        handler.removeCallbacks(tick)
        accumulated = 0L
        // elapsedRealtime counts through deep sleep, so time asleep while running is included.
        runningSince = SystemClock.elapsedRealtime()
        started = true
        paused = false
        handler.postDelayed(tick, interval)
    }

    fun pause() {
        if (!started || paused) return
        // For example, running from 10000 to 13000 adds 3000 ms to accumulated.
        accumulated += SystemClock.elapsedRealtime() - runningSince
        paused = true
        handler.removeCallbacks(tick)
    }

    fun resume() {
        if (!started || !paused) return
        runningSince = SystemClock.elapsedRealtime()
        paused = false
        handler.postDelayed(tick, interval)
    }

    fun stop() {
        if (!started) return
        // pause banks the running stretch, so elapsed() then returns the final total.
        pause()
        started = false
    }

    /** Stops for good: no more ticks reach the listener. */
    fun release() {
        stop()
        // A later start() still counts time, but reports it to nobody.
        listener = null
    }

    fun elapsed(): Long {
        return if (started && !paused) {
            accumulated + SystemClock.elapsedRealtime() - runningSince
        } else {
            accumulated
        }
    }
}
