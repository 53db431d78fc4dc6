package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Stands in for Firebase Performance's FirebasePerfOkHttpClient (firebase-perf is not served).
 * Its bytecode plugin rewrote call.enqueue/execute into these; they hand the call on to OkHttp.
 */
public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        // No network trace is recorded here, unlike Firebase Performance.
        call.enqueue(callback);
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
