package ru.evtatia.sdk.logging

/**
 * Masks card, phone and account numbers: in every run of five or more digits, each digit
 * but the last four becomes `*`, so a reader can still tell numbers apart.
 */
object SecuredLogUtils {

    private val longNumber = Regex("\\d{5,}")

    fun prepareSecureLog(message: String): String =
        longNumber.replace(message) { "*".repeat(it.value.length - 4) + it.value.takeLast(4) }
}
