package ads

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.LocaleList
import com.blankj.utilcode.util.LanguageUtils
import java.util.Locale

abstract class LanguageHelper {

    companion object {

        /**
         * Only "en" and "id" are ever returned; a stored or system value outside those, and any
         * failure reading prefs, gives "en". The result is never null.
         */
        fun getLanguage(newBase: Context): String? {
            try {
                val prefs: SharedPreferences = newBase.getSharedPreferences("share_data", MODE_PRIVATE)
                // The system language is the default only when nothing has been saved yet.
                val lang: String? = prefs.getString("language", LanguageUtils.getSystemLanguage().language)
                if ("en" == lang) {
                    return "en"
                } else if ("id" == lang) {
                    return "id"
                }
                return "en"

            } catch (e: Exception) {
                return "en"
            }
        }

        /**
         * apply() writes asynchronously; a read through getLanguage right after sees the new
         * value from the in-memory prefs.
         */
        fun setLanguage(newBase: Context, language: String) {
            val prefs: SharedPreferences =
                newBase.getSharedPreferences("share_data", MODE_PRIVATE)
            prefs.edit().putString("language", language).apply();
        }

        /**
         * Saves the language the app chose (a [Language] code) where getLanguage reads it, and
         * puts its locale on the context's resources. This store knows Indonesian as "id".
         */
        fun applyLanguage(context: Context, language: String) {
            setLanguage(context, if (language == Language.IN.language) "id" else language)
            wrap(context, currentLocale(context))
        }

        fun currentLocale(context: Context): Locale = Locale(getLanguage(context) ?: "en")

        /** A context whose resources use [locale]; the locale also becomes the default one. */
        fun wrap(context: Context, locale: Locale): Context {
            Locale.setDefault(locale)
            val config = Configuration(context.resources.configuration)
            config.setLocale(locale)
            config.setLocales(LocaleList(locale))
            @Suppress("DEPRECATION")
            context.resources.updateConfiguration(config, context.resources.displayMetrics)
            return context.createConfigurationContext(config)
        }

        fun wrap(context: Context?, language: String): Context? =
            context?.let { wrap(it, Locale(language)) }

        fun getCountry(context: Context): String = LanguageUtils.getSystemLanguage().country

        /** Makes the saved language, in the device's country, the default locale. */
        fun applyLocale(saved: Locale, country: String) {
            Locale.setDefault(Locale(saved.language, country))
        }
    }

}
