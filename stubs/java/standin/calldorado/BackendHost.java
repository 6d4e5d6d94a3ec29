package standin.calldorado;

import com.calldorado.android.service.CalldoradoCommunicationService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;


/**
 * Stand-in for the caller-id part's backend (the maker's server, which can't be had): an HTTP
 * server on 127.0.0.1 that answers CalldoradoCommunicationService. Bodies are encrypted and encoded
 * both ways as the service does it (its encode and decode: the part's own CipherUtil and GzipHelper).
 * It answers from what it holds: the accounts it knows (account id to package), the items of its
 * replies (the "config" values, with the activation's expiryDays, and any of "xml", "follow-up",
 * "cardlist", "reengage", "screen-priority", ... in the shapes the part's reply classes read) and a
 * directory of numbers. A request names its account (a new app) or the clid it was given; one from
 * an unknown account gets ret 14, from a package of another account ret 13; otherwise every command
 * gets those items (the config's commUrl this server) and the app's package registration (its clid
 * and apid), and a "search" the directory's entry for the number asked, or ret 100 (nothing found)
 * with no items; an entry's "scrape" (ContactScraping's shape: what outside sources hold on the
 * number) has the search ask for a scrape and answers the app's "scrape" request for the number
 * (an empty one without). The events that spam-add and review bring stay with it (events()). A
 * run points the part at it through ClientConfig's comm URL (url()).
 * It is the debug config server too (debugConfigUrl(), plain JSON): a GET answers its config in a
 * reply's shape (at first the items above), a POST (the app's own, from the debug screens) takes its
 * place. And it is the bundled Mars Media SDK's events server (sdkEventsUrl()): it keeps the
 * params of each request (sdkRequests()) and answers "success".
 */
public class BackendHost implements HttpHandler {

    private final HttpServer server;
    private final Map<String, String> accounts;
    private final JSONObject replies;
    private final Map<String, JSONObject> directory;
    private final Map<String, String> clients = new HashMap<>();
    private final JSONArray events = new JSONArray();
    private final List<Map<String, String>> sdkRequests = new CopyOnWriteArrayList<>();
    private String debugConfig;

    /** Starts on a free port. */
    public BackendHost(Map<String, String> accounts, JSONObject replies, Map<String, JSONObject> directory)
            throws IOException {
        this.accounts = accounts;
        this.replies = replies;
        this.directory = directory;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.createContext("/api/rootObject", this::debugConfig);
        server.createContext("/sdk/", this::sdkEvents);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The events that the app's spam-add and review requests brought. */
    public JSONArray events() {
        return events;
    }

    public String debugConfigUrl() {
        return url() + "api/rootObject";
    }

    /** The Mars Media events server (Endpoint.EVENTS, the setting endpoint_EVENTS of the preferences lcmsdk). */
    public String sdkEventsUrl() {
        return url() + "sdk/";
    }

    /** The params of each Mars Media request that arrived. */
    public List<Map<String, String>> sdkRequests() {
        return sdkRequests;
    }

    public void close() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        byte[] answer;
        int status = 200;
        try {
            JSONObject request = CalldoradoCommunicationService.decode(read(exchange.getRequestBody()));
            answer = CalldoradoCommunicationService.encode(reply(request));
        } catch (JSONException | IOException | RuntimeException e) {
            status = 400;
            answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        answer(exchange, status, answer);
    }

    private void debugConfig(HttpExchange exchange) throws IOException {
        byte[] body = read(exchange.getRequestBody());
        try {
            if (exchange.getRequestMethod().equals("POST")) {
                debugConfig = new String(body, StandardCharsets.UTF_8);
            } else if (debugConfig == null) {
                debugConfig = new JSONObject().put("command", items()).toString();
            }
            answer(exchange, 200, debugConfig.getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            answer(exchange, 400, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A Mars Media request: its params as a query string in Base64, padded and reversed (PaddedBase64); answers "success". */
    private void sdkEvents(HttpExchange exchange) throws IOException {
        String body = new StringBuilder(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8)).reverse().toString();
        Map<String, String> params = new HashMap<>();
        try {
            String query = new String(Base64.getMimeDecoder().decode(body.substring(5, body.length() - 5)), StandardCharsets.UTF_8);
            for (String pair : query.split("&")) {
                params.put(pair.substring(0, pair.indexOf('=')), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
            }
        } catch (RuntimeException e) {
            answer(exchange, 400, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        sdkRequests.add(params);
        answer(exchange, 200, "success".getBytes(StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, int status, byte[] answer) throws IOException {
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The items of every reply: the config (ret 0, its commUrl this server) and the others given. */
    private JSONObject items() throws JSONException {
        JSONObject command = new JSONObject(replies.toString());
        JSONObject config = command.has("config") ? command.getJSONObject("config") : new JSONObject();
        return command.put("config", config.put("ret", 0).put("commUrl", url()));
    }

    private JSONObject reply(JSONObject request) throws JSONException {
        JSONObject client = request.getJSONObject("client");
        String packageName = client.optString("package", null);
        // a registered app names itself by the clid it was given, a new one by its account
        String account = client.has("acid") ? client.optString("acid", null) : clients.get(client.optString("clid"));
        int ret = !accounts.containsKey(account) ? 14
                : packageName != null && !packageName.equals(accounts.get(account)) ? 13 : 0;
        JSONObject command = new JSONObject().put("config", new JSONObject().put("ret", ret));
        if (ret == 0) {
            command = items();
            String registered = accounts.get(account);
            JSONObject entry = new JSONObject().put("name", registered).put("clid", "cl-" + account)
                    .put("apid", "ap-" + account).put("pacemaker", false);
            clients.put("cl-" + account, account);
            command.put("package-info", new JSONObject().put("pkid", "pk-" + account)
                    .put("created", "2024:01:01:00:00:00").put("package", new JSONArray().put(entry)));
            Iterator<String> names = request.getJSONObject("command").keys();
            String name = names.hasNext() ? names.next() : "";
            if (name.equals("search")) {
                command.put("search", search(request.getJSONObject("phone").getString("phone")));
            }
            if (name.equals("scrape")) {
                JSONObject item = directory.get(request.getJSONObject("command").getJSONObject("scrape").getString("phone"));
                JSONObject scraped = item == null ? null : item.optJSONObject("scrape");
                command.put("scrape", scraped == null ? new JSONObject() : scraped);
            }
            // spam-add and review bring the app's events, which it keeps
            JSONArray sent = request.getJSONObject("command").getJSONObject(name).optJSONArray("events");
            for (int i = 0; sent != null && i < sent.length(); i++) {
                events.put(sent.getJSONObject(i));
            }
        }
        return new JSONObject().put("command", command);
    }

    private JSONObject search(String number) throws JSONException {
        JSONObject item = directory.get(number);
        // an entry that outside sources know more of asks the app to scrape them
        JSONObject search = new JSONObject().put("ret", item == null ? 100 : 0).put("query", number)
                .put("scrape", item != null && item.has("scrape"));
        return search.put("items", item == null ? new JSONArray() : new JSONArray().put(item));
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
