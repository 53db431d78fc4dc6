/*
 * Runs ApiClient against the server that StandInServer.startApp points the app at: an order is
 * created, then queried back by its number.
 */
package app.feedback

import android.app.Application
import app.network.StandInServer
import com.games.yikegames.logic.model.OrderRequestBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiClientTest {

    @Before
    fun setUp() {
        StandInServer.startApp()
    }

    @Test
    fun anOrderIsCreatedAndStaysUnpaid() {
        // Only buy_num is checked later; the other values fill the fields createOrder sends.
        val order = OrderRequestBean(
            type = 1, userId = "", buy_num = 2, goods_id = "coins_100", goods_name = "100 coins",
            goods_category = "puzzle", goods_sub_category = "coins", goods_price = 0.99f, goods_type = 1,
            game_code = "g1001", goods_desc = "", language = "en"
        )
        val created = ApiClient.createOrder(order).execute().body()!!
        // Code 1 means created; the order number must be present, and the checkout address ends
        // with it.
        assertEquals(1, created.code)
        val orderNo = created.data!!.mch_order_no!!
        assertTrue(created.data!!.checkout_url!!.endsWith("/game/checkout.html?order_no=$orderNo"))

        val state = ApiClient.queryOrder(orderNo).execute().body()!!
        // A new order's pay_status is "0", and buy_num comes back as the string "2" for the 2
        // sent.
        assertEquals("0", state.data!!.pay_status)
        assertEquals("2", state.data!!.buy_num)
    }
}
