/*
 * Checks, through Robolectric's captured log, that EvtaTiaLogger.init turns logging and masking on
 * or off, that every level and throwable variant masks its message, and that the String extension
 * masks only while masking is on.
 */
package ru.evtatia.sdk.logging

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import ru.evtatia.sdk.logging.EvtaTiaLogger.prepareSecureLog

@RunWith(RobolectricTestRunner::class)
class EvtaTiaLoggerTest {

    private val card = "card 4111111111111111"
    /**
     * Sixteen digits keep their last four, so twelve become stars.
     */
    private val masked = "card ************1111"

    private fun logs() = ShadowLog.getLogsForTag("T")

    @Test
    fun initGatesLoggingAndMasking() {
        EvtaTiaLogger.init(false)
        EvtaTiaLogger.d("T", card)
        // With logging off nothing is captured, which lets single() below find exactly one entry.
        assertEquals(0, logs().size)
        EvtaTiaLogger.init(true, enableSecureLogs = false)
        EvtaTiaLogger.d("T", card)
        assertEquals(card, logs().single().msg)
    }

    @Test
    fun eachLevelLogsMasked() {
        EvtaTiaLogger.init(true)
        with(EvtaTiaLogger) { d("T", card); e("T", card); i("T", card); v("T", card); w("T", card) }
        assertEquals(listOf(Log.DEBUG, Log.ERROR, Log.INFO, Log.VERBOSE, Log.WARN), logs().map { it.type })
        logs().forEach { assertEquals(masked, it.msg) }
    }

    @Test
    fun throwableVariantsMaskMessageAndPassThrowable() {
        EvtaTiaLogger.init(true)
        val tr = Exception(card)
        // The null message passed to e stays null in the capture, while the throwable still passes
        // through.
        with(EvtaTiaLogger) { d("T", card, tr); e("T", null, tr); i("T", card, tr); v("T", card, tr); w("T", card, tr) }
        assertEquals(listOf(masked, null, masked, masked, masked), logs().map { it.msg })
        logs().forEach { assertSame(tr, it.throwable) }
    }

    @Test
    fun prepareSecureLogMasksLongDigitRunsWhileOn() {
        EvtaTiaLogger.init(true)
        // The eleven-digit run leaves seven stars, the five-digit run leaves one, and the
        // four-digit pin stays whole.
        assertEquals("+*******4567, order *2345, pin 1234", "+79161234567, order 12345, pin 1234".prepareSecureLog())
        EvtaTiaLogger.init(true, enableSecureLogs = false)
        assertEquals(card, card.prepareSecureLog())
    }
}
