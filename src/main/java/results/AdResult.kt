package results

import org.json.JSONObject

/**
 * Answers of the JS bridge's ad handlers, in the shape the page reads for every ad style:
 * "code" 1 when the ad is there, 0 when it is not, "result" the ad id and "msg" the SDK's message.
 */
object AdResult {

    /**
     * ok and notReady carry only "code", with no "result" or "msg".
     */
    fun ok(): String = JSONObject().put("code", 1).toString()

    fun notReady(): String = JSONObject().put("code", 0).toString()

    fun loaded(adId: String, msg: String): String = result(adId, 1, msg)

    fun failed(adId: String, msg: String): String = result(adId, 0, msg)

    /**
     * Insertion order is kept, e.g. {"result":"ad-7","code":0,"msg":"..."}. Tests compare these
     * strings exactly.
     */
    private fun result(adId: String, code: Int, msg: String): String =
        JSONObject().put("result", adId).put("code", code).put("msg", msg).toString()
}
