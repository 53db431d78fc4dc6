package ads

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import com.blankj.utilcode.util.LanguageUtils
import java.util.Locale

abstract class LanguageHelper {

    companion object {

        /**
         * Only "en" and "id" are ever returned; a stored or system value outside those, and any
         * failure reading prefs, gives "en". The result is never null.
         */
        fun getLanguage2(newBase: Context): String? {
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
         * apply() writes asynchronously; a read through getLanguage2 right after sees the new
         * value from the in-memory prefs.
         */
        fun setLanguage(newBase: Context, language: String) {
            val prefs: SharedPreferences =
                newBase.getSharedPreferences("share_data", MODE_PRIVATE)
            prefs.edit().putString("language", language).apply();
        }

        /** Stores the language and switches the context's resources to it. */
        fun applyLanguage(context: Context, language: String) {
            setLanguage(context, language)
            val resources = context.resources
            val configuration = resources.configuration
            configuration.setLocale(Locale(language))
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }

}
