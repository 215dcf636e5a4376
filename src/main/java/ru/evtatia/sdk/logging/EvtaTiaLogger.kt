/*
 * Writes messages at debug, error, info, verbose and warning level through android.util.Log, but
 * only after init turns debug on. Unless secure logs were disabled, each message first passes
 * through SecuredLogUtils.prepareSecureLog. Both flags live in this singleton and are shared by
 * the whole process.
 */
package ru.evtatia.sdk.logging

import android.util.Log

object EvtaTiaLogger {

    /**
     * Starts false, so every call made before init writes nothing.
     */
    private var isDebug: Boolean = false
    private var enableSecureLogs: Boolean = true

    private fun logIfDebug(block: () -> Unit) {
        if (isDebug) block()
    }

    /**
     * Returns the receiver unchanged when secure logs are off, otherwise whatever SecuredLogUtils
     * returns for it.
     */
    fun String.prepareSecureLog(): String {

        var result = this

        if (enableSecureLogs) {
            result = SecuredLogUtils.prepareSecureLog(this)
        }

        return result
    }

    /**
     * Sets both flags. enableSecureLogs goes back to true whenever it is omitted, even if an
     * earlier call set it false.
     */
    fun init(isDebug: Boolean, enableSecureLogs: Boolean = true) {
        this.isDebug = isDebug
        this.enableSecureLogs = enableSecureLogs
    }

    fun d(tag: String, message: String) {
        logIfDebug {
            Log.d(tag, message.prepareSecureLog())
        }
    }

    /**
     * A null message skips preparation and reaches Log as null, together with the throwable.
     */
    fun d(tag: String, message: String?, tr: Throwable?) {
        logIfDebug {
            Log.d(tag, message?.prepareSecureLog(), tr)
        }
    }

    fun e(tag: String, message: String) {
        logIfDebug {
            Log.e(tag, message.prepareSecureLog())
        }
    }

    fun e(tag: String, message: String?, tr: Throwable?) {
        logIfDebug {
            Log.e(tag, message?.prepareSecureLog(), tr)
        }
    }

    fun i(tag: String, message: String) {
        logIfDebug {
            Log.i(tag, message.prepareSecureLog())
        }
    }

    fun i(tag: String, message: String?, tr: Throwable?) {
        logIfDebug {
            Log.i(tag, message?.prepareSecureLog(), tr)
        }
    }

    fun v(tag: String, message: String) {
        logIfDebug {
            Log.v(tag, message.prepareSecureLog())
        }
    }

    fun v(tag: String, message: String?, tr: Throwable?) {
        logIfDebug {
            Log.v(tag, message?.prepareSecureLog(), tr)
        }
    }

    fun w(tag: String, message: String) {
        logIfDebug {
            Log.w(tag, message.prepareSecureLog())
        }
    }

    fun w(tag: String, message: String?, tr: Throwable?) {
        logIfDebug {
            Log.w(tag, message?.prepareSecureLog(), tr)
        }
    }

}
