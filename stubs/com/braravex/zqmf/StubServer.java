package com.braravex.zqmf;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The stand-in for the app's own server, which can't be had: a MockWebServer on this machine that answers a request
 * with the file of its path under a data folder (stubs/server/, or the system property stub.server.data), 404
 * otherwise; a WebSocket upgrade (the live odds socket) is accepted and kept open.
 */
public class StubServer extends Dispatcher {

    private final File root;

    private StubServer(File root) {
        this.root = root;
    }

    /**
     * Starts the one server of this JVM and points the app's settings at it: base_config_url and each fixed
     * address of AppIntefaceUrlConfig (system properties, read when the app starts). Returns its base URL.
     */
    public static synchronized String start() throws IOException {
        String url = System.getProperty("base_config_url");
        if (url == null) {
            MockWebServer server = new MockWebServer();
            server.setDispatcher(new StubServer(new File(System.getProperty("stub.server.data", "stubs/server"))));
            server.start();
            url = server.url("/").toString();
            System.setProperty("INTELLIGENCE_HISTORY_MSG", url + "lastmsg");
            System.setProperty("ODDSURL", url);
            System.setProperty("ODDS_DISH", url + "soccer/live/oddsdetail");
            System.setProperty("ws_url", url.replace("http:", "ws:"));
            System.setProperty("DISH_ODDS_URL", url + "soccer/live/oddsdetail");
            System.setProperty("HALL_SOCKET_HOST", "127.0.0.1");
            System.setProperty("SCORE_SOCKET_HOST", "127.0.0.1");
            System.setProperty("base_config_url", url);
        }
        return url;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            });
        }
        String path = request.getPath();
        int query = path.indexOf('?');
        File file = new File(root, query < 0 ? path : path.substring(0, query));
        try {
            if (file.isFile()) {
                return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                        .setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
            }
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
        return new MockResponse().setResponseCode(404);
    }
}
