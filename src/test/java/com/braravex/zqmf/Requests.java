package com.braravex.zqmf;

import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * The app's requests as the tests see them, through OkGo's client: each one recorded as "path form-body", and the
 * paths in {@link #answers} answered by the test instead of the server stand-in.
 */
public final class Requests {

    /**
     * Filled from OkHttp's threads; read it only after settle() or plain() has let the calls
     * finish.
     */
    public static final List<String> sent = new ArrayList<String>();
    public static final Map<String, String> answers = new HashMap<String, String>();

    private Requests() {
    }

    /** Records from now on, with no answers of the test's own yet. */
    public static void record() throws Exception {
        sent.clear();
        answers.clear();
        // Cleared first, so the builder starts from OkGo's own client and not from one carrying an
        // earlier record()'s interceptor.
        client().set(null, null);
        client().set(null, OkGo.getOkHttpClient().newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                String path = chain.request().url().encodedPath();
                Buffer body = new Buffer();
                if (chain.request().body() != null) {
                    chain.request().body().writeTo(body);
                }
                // The body is URL-decoded, so checks compare plain text, Chinese values included.
                sent.add(path + " " + URLDecoder.decode(body.readUtf8(), "UTF-8"));
                // Paths are matched whole, from the encoded path with its leading slash.
                if (!answers.containsKey(path)) {
                    return chain.proceed(chain.request());
                }
                return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(MediaType.parse("application/json"), answers.get(path))).build();
            }
        }).build());
    }

    /** The server answers one path with a failure and this message, till {@link #plain()}. */
    public static void failing(String path, String msg) throws Exception {
        record();
        // record() clears all answers, so only one path fails at a time. msg goes into the JSON as
        // it is, so it must hold no quote or backslash.
        answers.put(path, "{\"msg_code\":\"1002\",\"msg\":\"" + msg + "\"}");
    }

    /** Back to OkGo's own client, once the answers still on their way have landed in this test. */
    public static void plain() throws Exception {
        // Waits at most 30 rounds while calls run, then one more round so their answers reach the
        // main looper before the client is swapped back.
        for (int i = 0; i < 30 && OkGo.getOkHttpClient().dispatcher().runningCallsCount() > 0; i++) {
            StartTest.settle(100);
        }
        StartTest.settle(100);
        client().set(null, null);
    }

    private static Field client() throws Exception {
        Field client = OkGo.class.getDeclaredField("client");
        client.setAccessible(true);
        return client;
    }
}
