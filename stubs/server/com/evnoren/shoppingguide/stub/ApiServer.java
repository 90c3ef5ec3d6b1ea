package com.evnoren.shoppingguide.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's API server (which can't be had): serves, on a free loopback port, only
 * the routes ("r") that the app calls, answering each from its own small data files
 * (stubs/data/stub/*.json) and the request. A route named in {@link #failing} answers HTTP 500.
 */
public class ApiServer {

    interface Route {
        JsonElement answer(Map<String, String> query);
    }

    public final Set<String> failing = new HashSet<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, JsonObject> data = new HashMap<>();
    private HttpServer server;

    public ApiServer() {
        routes.put("half-fare/rounds", q -> data("half-fare").get("rounds"));
        routes.put("half-fare/goods", q -> filter(data("half-fare").getAsJsonArray("goods"), "round", q.get("round")));
        routes.put("snap-up/categories", q -> data("snap-up").get("categories"));
        routes.put("snap-up/goods", q -> sortBy(filter(data("snap-up").getAsJsonArray("goods"), "cid", q.get("cid")), "sales"));
        routes.put("search/hot", q -> data("search").get("hot"));
        routes.put("search/categories", q -> data("search").get("categories"));
        routes.put("search/words", q -> searchWords(data("search").getAsJsonArray("words"), q.get("keyword")));
        routes.put("search/goods", q -> searchGoods(data("search").getAsJsonArray("goods"), q.get("keyword")));
        routes.put("home/index", q -> data("home").get("index"));
        routes.put("home/pick", q -> filter(data("home").getAsJsonArray("goods"), "pick", "1"));
        routes.put("home/category-goods", q -> sortBy(filter(data("home").getAsJsonArray("goods"), "cid", q.get("cid")), q.get("sort")));
        routes.put("nine/navigation", q -> data("nine").get("navigation"));
        routes.put("nine/categories", q -> data("nine").get("categories"));
        routes.put("nine/goods", q -> filter(data("nine").getAsJsonArray("goods"), "category", q.get("category")));
        routes.put("favorite/list", q -> filter(data("favorite").getAsJsonArray("goods"), "user", q.get("user_id")));
        routes.put("favorite/delete", q -> deleteFavorites(q.get("user_id"), q.get("ids")));
        routes.put("user/login", q -> signIn(q.get("name"), q.get("password")));
        routes.put("ddq/rounds", q -> ddqRounds());
        routes.put("ddq/goods", q -> filter(data("ddq").getAsJsonArray("goods"), "round", q.get("round")));
        routes.put("home/agg-class", q -> filter(data("category").getAsJsonArray("categories"), "type", q.get("type")));
    }

    /**
     * Starts the server and returns its base URL, the value for the app's "api.base.url" setting.
     */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        Route route = routes.get(query.get("r"));
        int code = 200;
        JsonObject body = new JsonObject();
        if (route == null || failing.contains(query.get("r"))) {
            code = route == null ? 404 : 500;
            body.addProperty("status", -1);
        } else {
            body.addProperty("status", 0);
            body.add("data", route.answer(query));
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The items whose field equals the value.
     */
    static JsonArray filter(JsonArray items, String field, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            JsonElement v = item.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) {
                result.add(item);
            }
        }
        return result;
    }

    public synchronized JsonObject data(String name) {
        return data.computeIfAbsent(name, n -> new JsonParser().parse(new InputStreamReader(
                ApiServer.class.getResourceAsStream("/stub/" + n + ".json"), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    private static Map<String, String> parse(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    /**
     * The words that start with the typed prefix.
     */
    static JsonArray searchWords(JsonArray words, String prefix) {
        JsonArray result = new JsonArray();
        for (JsonElement word : words) {
            if (word.getAsJsonObject().get("name").getAsString().startsWith(prefix)) {
                result.add(word);
            }
        }
        return result;
    }

    /**
     * The goods whose title holds the keyword or whose category is it, the most sold first.
     */
    static JsonArray searchGoods(JsonArray goods, String keyword) {
        JsonArray found = new JsonArray();
        for (JsonElement item : goods) {
            JsonObject g = item.getAsJsonObject();
            if (g.get("title").getAsString().contains(keyword) || g.get("category").getAsString().equals(keyword)) {
                found.add(item);
            }
        }
        return sortBy(found, "sales");
    }

    /**
     * The goods in the requested order: "sales" best-selling first, "price" cheapest first, else as listed.
     */
    static JsonArray sortBy(JsonArray goods, String order) {
        java.util.List<JsonElement> list = new java.util.ArrayList<>();
        goods.forEach(list::add);
        if ("sales".equals(order) || "price".equals(order)) {
            java.util.Comparator<JsonElement> byField = java.util.Comparator.comparingDouble(g -> g.getAsJsonObject().get(order).getAsDouble());
            list.sort("sales".equals(order) ? byField.reversed() : byField);
        }
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        return sorted;
    }

    /**
     * Removes the user's favourites whose id is among ids (comma-separated); answers the user's
     * favourites left.
     */
    private synchronized JsonElement deleteFavorites(String user, String ids) {
        JsonArray goods = data("favorite").getAsJsonArray("goods");
        Set<String> removed = new HashSet<>(java.util.Arrays.asList(ids.split(",")));
        for (int i = goods.size() - 1; i >= 0; i--) {
            JsonObject item = goods.get(i).getAsJsonObject();
            if (item.get("user").getAsString().equals(user) && removed.contains(item.get("id").getAsString())) {
                goods.remove(i);
            }
        }
        return filter(goods, "user", user);
    }

    /**
     * The user (id and name) whose name and password match; no data when none does.
     */
    private JsonElement signIn(String name, String password) {
        for (JsonElement user : filter(data("favorite").getAsJsonArray("users"), "name", name)) {
            if (user.getAsJsonObject().get("password").getAsString().equals(password)) {
                JsonObject answer = new JsonObject();
                answer.add("id", user.getAsJsonObject().get("id"));
                answer.add("name", user.getAsJsonObject().get("name"));
                return answer;
            }
        }
        return com.google.gson.JsonNull.INSTANCE;
    }

    /**
     * The rush-buy rounds, each with its state and is_current, both following from the data's current round.
     */
    private JsonArray ddqRounds() {
        int current = data("ddq").get("current").getAsInt();
        JsonArray rounds = new JsonArray();
        for (JsonElement item : data("ddq").getAsJsonArray("rounds")) {
            JsonObject round = item.getAsJsonObject().deepCopy();
            int n = round.get("round").getAsInt();
            round.addProperty("round_status", n < current ? "已开抢" : n == current ? "抢购中" : "即将开抢");
            round.addProperty("is_current", n == current ? 1 : 0);
            rounds.add(round);
        }
        return rounds;
    }
}
