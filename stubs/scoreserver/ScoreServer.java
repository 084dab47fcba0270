// Stand-in for the app's score and config servers: answers every endpoint the app calls from a JSON data file.
package scoreserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain JDK HTTP server on this machine. The app's hosts (all under .example) reach it through
 * the JVM's http.proxyHost/http.proxyPort settings, so requests arrive with absolute URIs and are
 * routed on their path. See README.md for the data file's format.
 */
public final class ScoreServer {
    public final HttpServer server;
    public volatile JsonObject data;

    public ScoreServer(JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static JsonObject load(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * Sends every HTTP request of this JVM to this server.
     */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> form = form(body);
        String answer;
        if (name.equals("config.php")) {
            answer = config(form.get("package_name"));
        } else if (name.equals("hl-match.php")) {
            answer = scoreList();
        } else if (name.equals("live.php")) {
            answer = scorecard(JsonParser.parseString(body).getAsJsonObject().get("url").getAsString());
        } else if (name.equals("MultiMatch")) {
            answer = matches(null).toString();
        } else if (name.equals("UpcomingMatch")) {
            JsonObject upcoming = new JsonObject();
            upcoming.add("AllMatch", matches("Upcoming"));
            answer = upcoming.toString();
        } else if (name.equals("ResultMatch")) {
            answer = results(Integer.parseInt(form.get("start")), Integer.parseInt(form.get("end")));
        } else if (name.equals("LiveLine")) {
            answer = liveLine(form.get("MatchId"));
        } else if (name.equals("MatchOdds") || name.equals("MatchStats") || name.equals("AllPlayers")) {
            JsonObject match = match(form.get("MatchId"));
            JsonElement part = match == null ? null : match.get(PARTS.get(name));
            answer = part == null ? "{}" : part.toString();
        } else {
            answer = null;
        }
        int status = answer == null ? 404 : 200;
        byte[] bytes = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static final Map<String, String> PARTS = Map.of("MatchOdds", "odds", "MatchStats", "stats", "AllPlayers", "players");

    /**
     * The stored matches, every one or those of one type, without their per-screen parts.
     */
    JsonArray matches(String type) {
        JsonArray list = new JsonArray();
        for (JsonElement element : array("matches")) {
            JsonObject match = element.getAsJsonObject().deepCopy();
            if (type == null || type.equals(match.get("MatchType").getAsString())) {
                for (String part : List.of("liveLine", "odds", "stats", "players")) {
                    match.remove(part);
                }
                list.add(match);
            }
        }
        return list;
    }

    JsonObject match(String matchId) {
        for (JsonElement element : array("matches")) {
            if (element.getAsJsonObject().get("MatchId").getAsString().equals(matchId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The finished matches, newest StartTime first, numbered from 1: those from start to end.
     */
    String results(int start, int end) {
        List<JsonElement> finished = new ArrayList<>();
        matches("Result").forEach(finished::add);
        finished.sort(Comparator.comparingLong((JsonElement m) -> m.getAsJsonObject().get("StartTime").getAsLong()).reversed());
        JsonArray slice = new JsonArray();
        for (int i = Math.max(start, 1); i <= Math.min(end, finished.size()); i++) {
            slice.add(finished.get(i - 1));
        }
        JsonObject answer = new JsonObject();
        answer.add("AllMatch", slice);
        return answer.toString();
    }

    /**
     * The match's live line as one entry holding its JSON text; no entry for an unknown match.
     */
    String liveLine(String matchId) {
        JsonArray answer = new JsonArray();
        JsonObject match = match(matchId);
        if (match != null && match.has("liveLine")) {
            JsonObject entry = new JsonObject();
            entry.addProperty("jsonData", match.get("liveLine").toString());
            answer.add(entry);
        }
        return answer.toString();
    }

    /**
     * The live score list: every stored score without its scorecard.
     */
    String scoreList() {
        JsonArray list = new JsonArray();
        for (JsonElement element : array("scores")) {
            JsonObject score = element.getAsJsonObject().deepCopy();
            score.remove("scorecard");
            list.add(score);
        }
        JsonObject answer = new JsonObject();
        answer.add("score", list);
        return answer.toString();
    }

    /**
     * The scorecard of the score whose match-id, its "live" part read as "scorecard", is url, or null
     * (an error status) for an unknown one.
     */
    String scorecard(String url) {
        for (JsonElement element : array("scores")) {
            JsonObject score = element.getAsJsonObject();
            if (score.get("match-id").getAsString().replace("live", "scorecard").equals(url)) {
                return score.get("scorecard").toString();
            }
        }
        return null;
    }

    /**
     * The ad config stored for the package, or an empty body for an unknown one.
     */
    String config(String packageName) {
        JsonElement config = object("configs").get(packageName == null ? "" : packageName);
        return config == null ? "" : config.toString();
    }

    JsonArray array(String name) {
        JsonElement element = data.get(name);
        return element == null ? new JsonArray() : element.getAsJsonArray();
    }

    JsonObject object(String name) {
        JsonElement element = data.get(name);
        return element == null ? new JsonObject() : element.getAsJsonObject();
    }

    static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }
}
