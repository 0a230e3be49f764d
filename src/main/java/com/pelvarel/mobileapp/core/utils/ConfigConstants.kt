package com.pelvarel.mobileapp.core.utils

/**
 * Locales the European (fleu) and Canadian (flca) sites serve: the "custom" ones are language
 * tags for the app's own locale header, the "standard" ones Accept-Language values.
 */
object ConfigConstants {
    const val fleuCustomDefaultLocale = "en-GB"
    val fleuCustomLanguages = listOf("fr", "de", "it", "nl", "es", "sv", "da", "no")
    val fleuCustomLocales = listOf("en-GB", "fr-FR", "de-DE", "it-IT", "nl-NL", "es-ES", "sv-SE", "da-DK", "no-NO")
    val fleuStandardLocales = listOf("fr-FR,fr;q=0.9", "de-DE,de;q=0.9", "it-IT,it;q=0.9", "nl-NL,nl;q=0.9",
        "es-ES,es;q=0.9", "sv-SE,sv;q=0.9", "da-DK,da;q=0.9", "no-NO,no;q=0.9", "en-GB,en;q=0.9")
    const val fleuStandardDefaultLocale = "en-GB,en;q=0.9"

    const val flcaCustomDefaultLocale = "en-CA"
    val flcaCustomLanguages = listOf("fr")
    val flcaCustomLocales = listOf("en-CA", "fr-CA")
    val flcaStandardLocales = listOf("en-CA,en;q=0.9", "fr-CA,fr;q=0.9")
    const val flcaStandardDefaultLocale = "en-CA,en;q=0.9"
    const val flcaFrenchLocale = "fr"
    const val flcaFrenchCanadaLocale = "fr-CA"
}
