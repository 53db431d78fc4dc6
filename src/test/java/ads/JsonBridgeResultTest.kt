/*
 * Checks the JSON the page bridge hands back: JsonUtils error and success results, AdResult texts,
 * and JsonUtils.fromJson on malformed input.
 */
package ads

import com.games.yikegames.logic.model.WebBean
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import results.AdResult

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JsonBridgeResultTest {

    @Test
    fun failuresReachThePageWithTheirMessageAndABadParamGivesNoBean() {
        // errorResult puts code 0 and the text under "msg"; it is reparsed from its string to test
        // what the page actually gets.
        val error = JSONObject(JsonUtils.errorResult("no order_no").toString())
        assertEquals(0, error.getInt("code"))
        assertEquals("no order_no", error.getString("msg"))

        // A bean put under "msg" arrives as a nested object, and WebBean's second argument shows
        // up as "content".
        val order = JsonUtils.successResult().put("msg", JsonUtils.toJsonObject(WebBean("t", "u")))
        assertEquals("u", JSONObject(order.toString()).getJSONObject("msg").getString("content"))

        // AdResult.failed gives text with the unit under "result" and code 0; notReady's code is
        // not 1 either.
        val adFailed = JSONObject(AdResult.failed("unit-1", "Not Ready"))
        assertEquals("unit-1", adFailed.getString("result"))
        assertEquals(0, adFailed.getInt("code"))
        assertFalse(JSONObject(AdResult.notReady()).getInt("code") == 1)

        // Malformed JSON gives null, not an exception.
        assertNull(JsonUtils.fromJson("{title:", WebBean::class.java))
    }
}
