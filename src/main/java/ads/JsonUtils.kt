package ads

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonParseException
import org.json.JSONObject

/**
 * Gson conversions of the app's beans, and the result objects the JS bridge answers with:
 * {"code":1} for success, {"code":0,"msg":...} for an error, and an empty object when there is
 * nothing to report.
 */
object JsonUtils {

    private const val CODE_SUCCESS = 1
    private const val CODE_ERROR = 0

    fun toJson(any: Any?): String = GsonUtils.toJson(any)

    /**
     * The bean as a JSON object, so it nests as an object (not a string) inside a bridge result;
     * null for no bean.
     */
    fun toJsonObject(any: Any?): JSONObject? = any?.let { JSONObject(toJson(it)) }

    /** Null for empty text or text that does not parse into the class. */
    fun <T> fromJson(json: String?, type: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            // Gson's syntax errors are JsonParseExceptions, so malformed text also gives null.
            GsonUtils.fromJson(json, type)
        } catch (e: JsonParseException) {
            null
        }
    }

    /**
     * Success and error use different keys: code alone, or code plus msg.
     */
    fun successResult(): JSONObject = JSONObject().put("code", CODE_SUCCESS)

    fun errorResult(msg: String): JSONObject =
        JSONObject().put("code", CODE_ERROR).put("msg", msg)

    fun emptyResult(): JSONObject = JSONObject()
}
