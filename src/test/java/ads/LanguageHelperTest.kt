/*
 * Checks LanguageHelper against the application context: a saved language reads back, one it does
 * not support reads as English, and applying a language makes it the locale that currentLocale
 * reports.
 */
package ads

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageHelperTest {

    @Test
    fun savedLanguageIsReadBackAndUnknownOnesFallBackToEnglish() {
        val context = RuntimeEnvironment.getApplication()
        // "id" is kept; "fr" is saved too but getLanguage reads it back as "en".
        LanguageHelper.setLanguage(context, "id")
        assertEquals("id", LanguageHelper.getLanguage(context))
        LanguageHelper.setLanguage(context, "fr")
        assertEquals("en", LanguageHelper.getLanguage(context))
    }

    @Test
    fun theLanguageTheAppChoosesBecomesTheLocaleItStartsIn() {
        val context = RuntimeEnvironment.getApplication()
        LanguageHelper.applyLanguage(context, Language.IN.language)
        // Java's Locale can map the "id" code to an older one, so the expected value also goes
        // through Locale.
        assertEquals(Locale("id").language, LanguageHelper.currentLocale(context).language)
        LanguageHelper.applyLanguage(context, Language.ENGLISH.language)
        assertEquals("en", LanguageHelper.currentLocale(context).language)
    }
}
