package ads

/** The languages the app offers, by the code the app stores for each. */
enum class Language(val language: String) {
    /**
     * Look a value up by its stored code, not by the enum name.
     */
    ENGLISH("en"),
    IN("in")
}
