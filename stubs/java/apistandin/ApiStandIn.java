/* Stand-in for the app's backend (ApiStores.API_SERVER_URL, a server that can't be had here): a small HTTP
 * server on 127.0.0.1 that answers the ApiStores requests from an in-memory store seeded from stubs/data.
 * Start it with main (a port, else 8080) and point the app at it with the system property api.url. */
package apistandin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiStandIn {

    /** One served path: computes the answer, which is written as JSON. */
    public interface Route {
        Object answer(Req req);
    }

    private static final Gson GSON = new GsonBuilder().create();

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    final Store store;

    private ApiStandIn(int port, Store store) throws IOException {
        this.store = store;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        UserApi.register(this);
        QbApi.register(this);
        CourseApi.register(this);
        CircleApi.register(this);
        MallApi.register(this);
        ShopApi.register(this);
        server.start();
    }

    /** Starts a stand-in on the port (0: a free one), seeded from the data folder. */
    public static ApiStandIn start(int port) throws IOException {
        return new ApiStandIn(port, Store.load(System.getProperty("apistandin.data", "stubs/data")));
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    void on(String path, Route route) {
        routes.put(path, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Req req = Req.read(exchange, path);
        byte[] body;
        int code = 200;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("files/") && store.file(path) != null) {
            body = store.file(path);
            type = "application/octet-stream";
        } else {
            Route route = routes.get(path);
            Object answer;
            if (route == null) {
                code = 404;
                answer = fail("no such request: " + path);
            } else {
                try {
                    answer = route.answer(req);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    answer = fail("请求有误: " + e.getMessage());
                }
            }
            body = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "0");
        answer.put("message", "成功");
        if (data != null) {
            answer.put("data", data);
        }
        return answer;
    }

    static Map<String, Object> ok() {
        return ok(null);
    }

    static Map<String, Object> fail(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "1");
        answer.put("message", message);
        return answer;
    }

    /** The page of the list that the request asks for (page from 1, size from "size"/"pageSize", else 10). */
    static <T> List<T> page(List<T> all, Req req) {
        int page = Math.max(1, req.intOf("page", 1));
        int size = req.intOf("size", req.intOf("pageSize", 10));
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    public static void main(String[] args) throws IOException {
        ApiStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in at " + standIn.url());
    }
}
