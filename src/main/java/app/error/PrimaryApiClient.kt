/*
 * Singleton client that uses the base configuration unchanged.
 */
package app.error

import okhttp3.OkHttpClient

object PrimaryApiClient : BaseApiClient() {
    override fun configureClientBuilder(builder: OkHttpClient.Builder) {

    }
}
