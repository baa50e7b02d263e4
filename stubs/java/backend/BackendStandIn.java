/*
 * Stand-in for the app's backend (discovery, login, content, messenger, profiles and media
 * servers), which can't be had here. A small HTTP server on loopback, written from the app's
 * Retrofit interfaces and JSON adapters: it keeps its data in memory, seeded from backend.json
 * beside this file, builds each answer from that data and changes it on writes. The HTTP work is
 * the JDK's com.sun.net.httpserver, the JSON work Moshi's. Every service answers under one root
 * (http://127.0.0.1:PORT/): the discovery answer's loginURL, and the platform's URLs in the
 * settings that settings() gives (the launcher sets them as system properties). The messenger's
 * socket is the served socket.io server (io.socket:socket.io-server) on Jetty's websocket, on a
 * port of its own (socketUrl): a client signs in with its socket token and hears
 * new-chat-message for each message sent to a conversation it is a member of. Dates are kept as
 * epoch milliseconds and answered as ISO 8601 UTC text, the form of the app's Date adapter.
 */
package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.awt.image.BufferedImage;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoWebSocket;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;
import io.socket.socketio.server.parser.Packet;
import io.socket.socketio.server.parser.Parser;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.websocket.api.Callback;
import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.server.WebSocketUpgradeHandler;
import org.json.JSONObject;

public final class BackendStandIn {
    /** The data file that ships beside this class, as seen from the project's root. */
    public static final Path DEFAULT_DATA = Path.of("stubs/java/backend/backend.json");

    /** The host of the app's universal links (its first trusted host), which search results link to. */
    private static final String LINK_HOST = "portal.alpha.example";
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private static final DateTimeFormatter ISO_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    /** The fields that the app reads as dates. */
    private static final Set<String> DATE_FIELDS = Set.of("cdate", "mdate", "lastSeenMsgDate", "date", "created");

    private final HttpServer server;
    private final Server socketServer = new Server();
    private final ServerConnector socketConnector = new ServerConnector(socketServer);
    private final EngineIoServer engineIo = new EngineIoServer();
    private final SocketIoNamespace sockets = new SocketIoServer(engineIo).namespace("/");
    private final Map<String, Object> data;
    /** Issued access and refresh tokens, each to the uid it signs in. */
    private final Map<String, String> tokens = new HashMap<>();
    /** Uploaded files by id, served back under media/{id}. */
    private final Map<String, byte[]> media = new HashMap<>();
    private final Map<String, String> mediaTypes = new HashMap<>();
    private long nextId = 1000;

    /** Seeds the data from dataFile and listens on 127.0.0.1 at port (0: a free one). */
    @SuppressWarnings("unchecked")
    public BackendStandIn(Path dataFile, int port) throws IOException {
        data = (Map<String, Object>) normalize(JSON.fromJson(Files.readString(dataFile)));
        // The web's files that the image proxy fetches by their url, as the data holds them (base64).
        map(data.getOrDefault("files", Map.of())).forEach((url, file) -> media.put(url, Base64.getDecoder().decode(String.valueOf(file))));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        socketConnector.setHost(InetAddress.getLoopbackAddress().getHostAddress());
        socketServer.addConnector(socketConnector);
        socketServer.setHandler(WebSocketUpgradeHandler.from(socketServer, container ->
                container.addMapping("/socket.io/*", (request, response, callback) -> new SocketConnection(engineIo, request.getHttpURI().getQuery()))));
        // A socket joins the room of the uid its token signs in; one with an unknown token hears
        // connect_error "Invalid connection token" (the app then asks for a new token) and is sent away.
        sockets.on("connection", args -> {
            SocketIoSocket socket = (SocketIoSocket) args[0];
            String uid;
            synchronized (data) {
                uid = tokens.get(socket.getInitialQuery().get("token"));
            }
            if (uid != null) {
                socket.joinRoom(uid);
                return;
            }
            Packet<JSONObject> refusal = new Packet<>(Parser.CONNECT_ERROR, new JSONObject(Map.of("message", "Invalid connection token")));
            refusal.nsp = "/";
            socket.getClient().sendPacket(refusal);
            socket.disconnect(false);
        });
    }

    public void start() {
        server.start();
        try {
            socketServer.start();
        } catch (Exception e) {
            throw new IllegalStateException("the socket server did not start", e);
        }
    }

    public void stop() {
        server.stop(0);
        try {
            socketServer.stop();
        } catch (Exception e) {
            // stopping anyway
        }
        engineIo.shutdown();
    }

    /** The root that every service answers under, e.g. http://127.0.0.1:40123/. */
    public String rootUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** The messenger socket's URL, e.g. http://127.0.0.1:40124/. */
    public String socketUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + socketConnector.getLocalPort() + "/";
    }

    /** The URL the app's discoveryUrl setting takes. */
    public String discoveryUrl() {
        return rootUrl() + "discovery/";
    }

    /**
     * The settings that point the app at this server: the discovery URL, and the URLs of the
     * platform that the discovery answer names (read by platform.PlatformRegistry).
     */
    public Map<String, String> settings() {
        String platform = "com.renmetix.tzorg.platform." + map(data.get("magazine")).get("platform") + ".";
        return Map.of("com.renmetix.tzorg.discoveryUrl", discoveryUrl(), platform + "baseUrl", rootUrl(), platform + "proxyUrl", rootUrl(),
                platform + "socialUrl", rootUrl(), platform + "socketUrl", socketUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            Object answer;
            synchronized (data) {
                answer = route(exchange, exchange.getRequestMethod(), exchange.getRequestURI().getPath(), query(exchange), body);
            }
            if (answer instanceof java.net.URI) {
                exchange.getResponseHeaders().set("Location", answer.toString());
                send(exchange, 302, "text/plain", new byte[0]);
            } else if (answer instanceof byte[]) {
                send(exchange, 200, mediaTypes.getOrDefault(exchange.getRequestURI().getPath(), "application/octet-stream"), (byte[]) answer);
            } else if (answer == null) {
                send(exchange, 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json", JSON.toJson(dates(answer)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException | IOException e) {
            send(exchange, 400, "application/json", JSON.toJson(Map.of("error", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer to one request, as JSON values; null answers 404. */
    @SuppressWarnings("unchecked")
    private Object route(HttpExchange exchange, String method, String path, Map<String, String> query, byte[] raw) throws IOException {
        String p = path.replaceAll("^/+|/+$", "");
        Map<String, Object> body = raw.length > 0 && raw[0] == '{' ? (Map<String, Object>) normalize(JSON.fromJson(new String(raw, StandardCharsets.UTF_8))) : new HashMap<>();
        String uid = signedIn(exchange);
        Matcher m;
        // The sign-in page, which is not rebuilt: it signs the data's user in at once and sends the
        // browser back to the app's redirect URL with a code for the token exchange.
        if (p.matches("(discovery/)?login") && method.equals("GET")) return java.net.URI.create(query.get("redirectUrl") + "?code=" + issue(uid));
        // The discovery service answers GETs with the configuration; other calls under it go to the services.
        if (p.startsWith("discovery") && method.equals("GET")) return discovery();
        p = p.replaceFirst("^discovery/", "");
        switch (method + " " + p) {
            case "POST token": return token(body);
            case "POST logout": tokens.values().removeIf(uid::equals); return Map.of();
            case "GET user": return JSON.toJson(user(uid));
            case "GET v2/conf": case "POST conf": return JSON.toJson(configuration());
            case "POST schedule.mpl": return JSON.toJson(schedule(uid));
            case "POST widgets.mpl": return data.get("widgets");
            case "POST taxonomy.mpl": return JSON.toJson(data.get("taxonomy"));
            case "POST outbox.mpl": return JSON.toJson(Map.of("msgs", list("outbox")));
            case "POST inbox.mpl": list("inbox").add(body); applyUploadedEvents(body, uid); return Map.of();
            case "POST tempt.mpl": return tempToken(body, uid);
            case "POST articleinfo.mpl": return JSON.toJson(dates(articleInfo((Map<String, Object>) JSON.fromJson(String.valueOf(body.get("json"))))));
            case "GET recentcomments": return recentComments(Integer.parseInt(query.getOrDefault("n", "10")));
            case "GET notifications": return Map.of("notifications", list("notifications"));
            case "DELETE notifications": list("notifications").clear(); return "";
            case "POST notifications/connection": return Map.of("token", issue(uid));
            case "POST profiles": case "POST conversations/profiles": return profiles((List<Object>) body.get("uids"), (Long) body.get("lastUpdated"));
            case "POST v2/profiles/ruid": return profiles((List<Object>) body.get("ruids"), null);
            case "GET profiles": return profiles(null, query.containsKey("sinceDate") ? Long.parseLong(query.get("sinceDate")) : null);
            case "POST v2/profiles": return searchProfiles(String.valueOf(body.get("query")), (Number) body.get("limit"));
            case "POST v2/profiles/birthdays": return birthdays(((Number) body.get("offset")).intValue());
            case "GET conversations": return Map.of("conversations", conversations(query.containsKey("sinceDate") ? Long.parseLong(query.get("sinceDate")) : null, uid));
            case "POST conversations": return Map.of("conversation", createConversation(body, uid));
            case "POST v2/content/timeline": return timeline((List<Map<String, Object>>) body.get("articleCollectionSpecs"));
            case "GET v2/content/article/external": return detail(find("articles", "link", query.get("id")));
            case "GET v2/content/article": return articlesById(query.getOrDefault("ids", ""));
            case "POST v2/content/article": return postArticle(null, body, uid);
            case "POST upload-media": return uploadImage(body);
            case "POST v2/search": return search(body);
            case "POST v2/search/related-articles": return related(((Number) body.get("articleId")).longValue(), ((Number) body.getOrDefault("rows", 24)).intValue());
            case "GET ": return media.get(mediaKey(query.get("url")));
            default: break;
        }
        if ((m = match("v2/content/article/(\\d+)/likes/users", p)) != null) return likes(m.group(1), Integer.parseInt(query.getOrDefault("n", "50")));
        if ((m = match("v2/content/article/(\\d+)", p)) != null) {
            if (method.equals("DELETE")) return deleteArticle(m.group(1), uid);
            return method.equals("GET") ? detail(find("articles", "id", m.group(1))) : postArticle(m.group(1), body, uid);
        }
        if ((m = match("upload-media/addin/([^/]+)/vimeo", p)) != null) return openVideoUpload();
        if ((m = match("uploads/(\\d+)", p)) != null && method.equals("PATCH")) {
            media.put("media/" + m.group(1), raw);
            exchange.getResponseHeaders().set("Upload-Offset", String.valueOf(raw.length));
            return Map.of();
        }
        if ((m = match("media/(\\d+)", p)) != null) return media.get(p);
        if ((m = match("conversations/([^/]+)", p)) != null && method.equals("PUT")) return updateConversation(m.group(1), body);
        if ((m = match("conversations/([^/]+)/members", p)) != null) return changeMembers(m.group(1), body);
        if ((m = match("conversations/([^/]+)/messages", p)) != null) {
            return Map.of("messages", messages(m.group(1), longOrNull(query.get("since")), longOrNull(query.get("before")), Integer.parseInt(query.getOrDefault("max", "50"))));
        }
        if ((m = match("conversations/([^/]+)/message", p)) != null) return Map.of("message", sendMessage(m.group(1), body, uid));
        if ((m = match("conversations/([^/]+)/media", p)) != null) return JSON.toJson(storeMedia(multipartFile(exchange, raw), "application/octet-stream"));
        return null;
    }

    // --- discovery and sign-in -----------------------------------------------------------------

    /**
     * The magazine's configuration (magazine, platform, apiKey) with this server's root as its
     * loginURL. The app takes the platform's other URLs from platform.PlatformRegistry (settings()).
     */
    private Map<String, Object> discovery() {
        Map<String, Object> answer = new LinkedHashMap<>(map(data.get("magazine")));
        answer.put("loginURL", rootUrl());
        return answer;
    }

    /** The app's configuration, with this server's root as the address of its web app (config.webAppUrl). */
    private Map<String, Object> configuration() {
        Map<String, Object> answer = new LinkedHashMap<>(map(data.get("config")));
        Map<String, Object> config = new LinkedHashMap<>(map(answer.get("config")));
        config.put("webAppUrl", rootUrl());
        answer.put("config", config);
        return answer;
    }

    /** Grants authorization_code (any code signs in the data's user) and known refresh tokens. */
    private Map<String, Object> token(Map<String, Object> body) {
        String uid;
        if ("refresh_token".equals(body.get("grant_type"))) {
            uid = tokens.remove("refresh:" + body.get("refreshToken"));
            if (uid == null) throw new IllegalArgumentException("unknown refresh token");
        } else {
            uid = String.valueOf(map(data.get("user")).get("uid"));
        }
        Map<String, Object> answer = discovery();
        answer.put("token", issue(uid));
        String refresh = UUID.randomUUID().toString();
        tokens.put("refresh:" + refresh, uid);
        answer.put("refreshToken", refresh);
        answer.put("tokenExpiration", String.valueOf(System.currentTimeMillis() + 3_600_000L));
        return answer;
    }

    private String issue(String uid) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, uid);
        return token;
    }

    /** The uid of the request's bearer token, else the data's user. */
    private String signedIn(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String uid = header == null ? null : tokens.get(header.replaceFirst("^Bearer ", ""));
        return uid != null ? uid : String.valueOf(map(data.get("user")).get("uid"));
    }

    private Map<String, Object> user(String uid) {
        Map<String, Object> user = new LinkedHashMap<>(map(data.get("user")));
        Map<String, Object> profile = find("profiles", "id", uid);
        if (profile != null) user.putAll(map(profile.get("properties")));
        user.put("uid", uid);
        return user;
    }

    private Map<String, Object> tempToken(Map<String, Object> body, String uid) {
        String tempt = UUID.randomUUID().toString();
        tokens.put("tempt:" + tempt, uid + " " + body.get("url"));
        return Map.of("tempt", tempt);
    }

    // --- content -------------------------------------------------------------------------------

    /** An article as the app's Article adapter reads it (media and meta as JSON text). */
    private Map<String, Object> article(Map<String, Object> stored) {
        Map<String, Object> a = new LinkedHashMap<>(stored);
        String id = String.valueOf(a.get("id"));
        List<Object> likedBy = list(map(data.get("likes")), id);
        a.put("numLikes", likedBy.size());
        a.put("liked", likedBy.contains(map(data.get("user")).get("uid")));
        a.put("numComments", list("comments").stream().filter(c -> id.equals(String.valueOf(map(c).get("articleId")))).count());
        a.put("media", JSON.toJson(a.getOrDefault("media", List.of())));
        a.put("meta", JSON.toJson(a.getOrDefault("meta", Map.of())));
        return a;
    }

    private Map<String, Object> detail(Map<String, Object> stored) {
        if (stored == null) return null;
        List<Object> sources = new ArrayList<>();
        for (Object id : list(stored, "sources")) sources.add(find("sources", "id", String.valueOf(id)));
        return Map.of("article", article(stored), "sources", sources);
    }

    private List<Map<String, Object>> inSource(String sourceId) {
        List<Map<String, Object>> articles = new ArrayList<>();
        for (Object a : list("articles")) {
            if (list(map(a), "sources").stream().anyMatch(s -> String.valueOf(s).equals(sourceId))) articles.add(map(a));
        }
        articles.sort(Comparator.comparing((Map<String, Object> a) -> ((Number) a.get("cdate")).longValue()).reversed());
        return articles;
    }

    private Map<String, Object> timeline(List<Map<String, Object>> specs) {
        List<Object> collections = new ArrayList<>();
        for (Map<String, Object> spec : specs) {
            List<Object> articles = new ArrayList<>();
            for (Map<String, Object> a : inSource(String.valueOf(spec.get("channelId")))) articles.add(article(a));
            collections.add(Map.of("id", String.valueOf(spec.get("channelId")), "articles", articles));
        }
        return Map.of("collections", collections);
    }

    private Map<String, Object> articlesById(String ids) {
        List<Object> articles = new ArrayList<>();
        for (String id : ids.split(",")) {
            Map<String, Object> found = detail(find("articles", "id", id.trim()));
            if (found != null) articles.add(found);
        }
        return Map.of("articles", articles);
    }

    /** A reporter's post: a new article in the given sources, or an update of article id. */
    private Map<String, Object> postArticle(String id, Map<String, Object> body, String uid) {
        Map<String, Object> posted = map(body.get("article"));
        Map<String, Object> stored = id == null ? null : find("articles", "id", id);
        long now = System.currentTimeMillis();
        if (stored == null) {
            stored = new LinkedHashMap<>();
            stored.put("id", String.valueOf(id != null ? id : nextId++));
            stored.put("cdate", now);
            stored.put("sources", body.getOrDefault("sourceIds", List.of()));
            list("articles").add(stored);
        }
        stored.put("mdate", now);
        stored.put("title", posted.get("title"));
        stored.put("content", posted.get("content"));
        stored.put("descr", posted.get("content"));
        stored.put("author", posted.get("authorName"));
        stored.put("authorUid", uid);
        stored.put("media", posted.getOrDefault("media", List.of()));
        stored.put("tags", body.get("tags"));
        return Map.of("articleId", Long.parseLong(String.valueOf(stored.get("id"))), "article", article(stored));
    }

    /** Deletes the signed-in user's own article; another's, or none, answers 404. */
    private Object deleteArticle(String id, String uid) {
        Map<String, Object> stored = find("articles", "id", id);
        if (stored == null || !uid.equals(stored.get("authorUid"))) return null;
        list("articles").remove(stored);
        return "";
    }

    /**
     * Applies the uploaded events that change comments, likes, forms or preferences (the events' JSON
     * under "msgs"): a new comment, an edit, a deletion; an article event like_add or like_remove of
     * the uploader; a form's responses; the uploader's preferences set or unset.
     */
    private void applyUploadedEvents(Map<String, Object> body, String uid) throws IOException {
        Map<String, Object> upload = map(normalize(JSON.fromJson(String.valueOf(body.get("msgs")))));
        for (Object m : list(upload, "msgs")) {
            Map<String, Object> event = map(m);
            Map<String, Object> extra = event.get("extra") == null ? Map.of() : map(event.get("extra"));
            Map<String, Object> comment = find("comments", "id", String.valueOf(event.get("comment")));
            switch (String.valueOf(event.get("msgtype"))) {
                case "comment":
                    Map<String, Object> added = new LinkedHashMap<>();
                    added.put("id", nextId++);
                    added.put("articleId", event.get("item"));
                    added.put("parent_id", extra.get("parent_id"));
                    added.put("uid", uid);
                    added.put("author", extra.get("author_name"));
                    added.put("text", event.get("msg"));
                    added.put("cdate", System.currentTimeMillis());
                    added.put("deleted", false);
                    list("comments").add(added);
                    break;
                case "editComment":
                    if (comment != null) comment.put("text", event.get("msg"));
                    break;
                case "deleteComment":
                    list("comments").remove(comment);
                    break;
                case "event":
                    if (!String.valueOf(event.get("type")).matches("like_(add|remove)")) break;
                    List<Object> likedBy = list(map(data.get("likes")), String.valueOf(event.get("item")));
                    likedBy.remove(uid);
                    if (event.get("type").equals("like_add")) likedBy.add(uid);
                    break;
                case "form":
                    applyFormResponses(event, uid);
                    break;
                case "userPreferences":
                    applyPreferences(map(normalize(JSON.fromJson(String.valueOf(event.get("data"))))), uid);
                    break;
                default:
                    break;
            }
        }
    }

    /** The schedule as the user gets it: a form that the user has submitted is alreadyCompleted. */
    private Object schedule(String uid) {
        Map<String, Object> schedule = map(normalize(data.get("schedule")));
        for (Object i : list(map(schedule.get("schedule")), "inserts"))
            if (map(i).get("completedBy") instanceof List && ((List<?>) map(i).get("completedBy")).contains(uid)) map(i).put("alreadyCompleted", true);
        return schedule;
    }

    /**
     * Changes the uploader's preferences (its profile's, else the user's), which the next GET user
     * answers: "#set" puts each value at its dotted key (renmetixNotifications.channels.1 is a map
     * path), "#unset" removes each key that it lists.
     */
    private void applyPreferences(Map<String, Object> change, String uid) {
        Map<String, Object> profile = find("profiles", "id", uid);
        Map<String, Object> preferences = child(profile != null ? child(profile, "properties") : map(data.get("user")), "preferences");
        for (Map.Entry<String, Object> set : map(change.get("#set")).entrySet()) holder(preferences, set.getKey()).put(last(set.getKey()), set.getValue());
        for (Object key : list(change, "#unset")) holder(preferences, String.valueOf(key)).remove(last(String.valueOf(key)));
    }

    /** The map that holds a dotted key's last part, made under preferences where it is missing. */
    private static Map<String, Object> holder(Map<String, Object> preferences, String key) {
        String[] path = key.split("\\.");
        for (int i = 0; i < path.length - 1; i++) preferences = child(preferences, path[i]);
        return preferences;
    }

    private static String last(String key) {
        return key.substring(key.lastIndexOf('.') + 1);
    }

    /**
     * Keeps a submitted form's responses with its insert in the schedule (under "submissions") and
     * its submitter (under "completedBy"), and counts each response that names an answer of its
     * question as that answer's vote.
     */
    private void applyFormResponses(Map<String, Object> event, String uid) {
        for (Object i : list(map(map(data.get("schedule")).get("schedule")), "inserts")) {
            Map<String, Object> form = map(i);
            if (!form.get("id").equals(event.get("formId"))) continue;
            list(form, "submissions").add(event.get("responses"));
            list(form, "completedBy").add(uid);
            for (Object r : list(event, "responses"))
                for (Object q : list(form, "questions"))
                    if (map(q).get("id").equals(map(r).get("id")))
                        for (Object a : list(map(q), "answers"))
                            if (map(a).get("id").equals(map(r).get("response")))
                                map(a).put("votes", ((Number) map(a).getOrDefault("votes", 0L)).longValue() + 1);
        }
    }

    /** Comments of the asked articles: each top-level comment with its replies under "comments". */
    private Map<String, Object> articleInfo(Map<String, Object> request) {
        Map<String, Object> articles = new LinkedHashMap<>();
        for (Object id : list(request, "ids")) {
            String articleId = String.valueOf(id instanceof Number ? ((Number) id).longValue() : id);
            List<Object> posts = new ArrayList<>();
            for (Object c : list("comments")) {
                Map<String, Object> comment = map(c);
                if (!articleId.equals(String.valueOf(comment.get("articleId"))) || comment.get("parent_id") != null) continue;
                Map<String, Object> post = new LinkedHashMap<>(comment);
                List<Object> replies = new ArrayList<>();
                for (Object r : list("comments")) if (comment.get("id").equals(map(r).get("parent_id"))) replies.add(r);
                post.put("comments", replies);
                posts.add(post);
            }
            articles.put(articleId, Map.of("comments", posts));
        }
        return Map.of("articles", articles);
    }

    private List<Object> recentComments(int n) {
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Object c : list("comments")) comments.add(map(c));
        comments.sort(Comparator.comparing((Map<String, Object> c) -> ((Number) c.get("cdate")).longValue()).reversed());
        List<Object> answer = new ArrayList<>();
        for (Map<String, Object> c : comments.subList(0, Math.min(n, comments.size()))) {
            Map<String, Object> a = find("articles", "id", String.valueOf(c.get("articleId")));
            Map<String, Object> profile = map(find("profiles", "id", String.valueOf(c.get("uid"))));
            Map<String, Object> latest = new LinkedHashMap<>();
            latest.put("id", c.get("id"));
            latest.put("articleId", c.get("articleId"));
            latest.put("sourceIds", a == null ? List.of() : list(a, "sources"));
            latest.put("profileName", c.get("uid"));
            latest.put("text", c.get("text"));
            latest.put("avatar", String.valueOf(attributes(profile).getOrDefault("picture", "")));
            latest.put("date", c.get("cdate"));
            answer.add(latest);
        }
        return answer;
    }

    private Map<String, Object> likes(String articleId, int n) {
        Map<String, Object> users = new LinkedHashMap<>();
        for (Object uid : list(map(data.get("likes")), articleId)) {
            if (users.size() == n) break;
            Map<String, Object> attributes = attributes(find("profiles", "id", String.valueOf(uid)));
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("firstName", attributes.get("firstName"));
            user.put("lastName", attributes.get("lastName"));
            user.put("image", attributes.get("picture"));
            users.put(String.valueOf(uid), user);
        }
        return Map.of("users", users);
    }

    /** Articles whose title, intro or content holds the query, under each engine the body names. */
    private Map<String, Object> search(Map<String, Object> body) {
        String q = String.valueOf(body.getOrDefault("q", "")).toLowerCase();
        Object tag = body.get("tag");
        // The time filter: articles made from "since" to "until" (RFC 3339 dates).
        long since = body.get("since") == null ? Long.MIN_VALUE : Instant.parse(String.valueOf(body.get("since"))).toEpochMilli();
        long until = body.get("until") == null ? Long.MAX_VALUE : Instant.parse(String.valueOf(body.get("until"))).toEpochMilli();
        int start = ((Number) body.getOrDefault("start", 0)).intValue();
        int rows = ((Number) body.getOrDefault("rows", 24)).intValue();
        List<Object> hits = new ArrayList<>();
        for (Object a : list("articles")) {
            Map<String, Object> article = map(a);
            String text = (article.get("title") + " " + article.get("intro") + " " + article.get("content")).toLowerCase();
            long made = ((Number) article.get("cdate")).longValue();
            if (text.contains(q) && (tag == null || list(article, "tags").contains(tag)) && made >= since && made <= until) hits.add(detail(article));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        Map<String, Object> engines = map(body.get("engines"));
        for (String engine : engines.isEmpty() ? List.of("default") : engines.keySet()) {
            boolean results = "searchResults".equals(engineType(engine));
            answer.put(engine, page(results ? results(q, map(map(engines.get(engine)).get("filters"))) : hits, start, rows, results ? "results" : "articles"));
        }
        return answer;
    }

    /** The type of the configured search engine under key (config.search.engines). */
    private String engineType(String key) {
        for (Object engine : list(map(map(map(data.get("config")).get("config")).get("search")), "engines")) {
            if (key.equals(map(engine).get("key"))) return String.valueOf(map(engine).get("type"));
        }
        return null;
    }

    /**
     * A results engine's hits: the articles, channels and profiles that hold the query, each as a
     * result whose url is the app's universal link to it, kept when each filter (a result field and
     * the values chosen for it) holds its value.
     */
    private List<Object> results(String q, Map<String, Object> filters) {
        String site = "https://" + LINK_HOST + "/" + map(data.get("magazine")).get("magazine") + "/";
        List<Object> hits = new ArrayList<>();
        for (Object a : list("articles")) {
            Map<String, Object> article = map(a);
            if ((article.get("title") + " " + article.get("intro") + " " + article.get("content")).toLowerCase().contains(q)) {
                hits.add(result(site + "a/" + article.get("id"), article.get("title"), article.get("intro"), article.get("authorUid"), article.get("cdate"), "article"));
            }
        }
        for (Object c : list(map(data.get("config")), "channels")) {
            Map<String, Object> channel = map(c);
            if (String.valueOf(channel.get("label")).toLowerCase().contains(q)) hits.add(result(site + "c/" + channel.get("id"), channel.get("label"), null, null, null, "channel"));
        }
        for (Object p : list("profiles")) {
            Map<String, Object> attributes = attributes(map(p));
            if (JSON.toJson(map(p).get("properties")).toLowerCase().contains(q)) {
                hits.add(result(site + "people/" + map(p).get("id"), attributes.get("firstName") + " " + attributes.get("lastName"), attributes.get("department"), null, null, "profile"));
            }
        }
        hits.removeIf(hit -> filters.entrySet().stream().anyMatch(f -> !((List<?>) f.getValue()).isEmpty() && !((List<?>) f.getValue()).contains(map(hit).get(f.getKey()))));
        return hits;
    }

    private static Map<String, Object> result(String url, Object title, Object summary, Object author, Object created, String contentType) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("url", url);
        result.put("title", title);
        result.put("summary", summary);
        result.put("authors", author == null ? List.of() : List.of(author));
        result.put("created", created);
        result.put("contentType", contentType);
        return result;
    }

    private Map<String, Object> related(long articleId, int rows) {
        Map<String, Object> article = find("articles", "id", String.valueOf(articleId));
        List<Object> hits = new ArrayList<>();
        if (article != null) {
            for (Object source : list(article, "sources")) {
                for (Map<String, Object> other : inSource(String.valueOf(source))) {
                    Map<String, Object> found = detail(other);
                    if (!other.get("id").equals(article.get("id")) && !hits.contains(found)) hits.add(found);
                }
            }
        }
        return page(hits, 0, rows, "articles");
    }

    /** One page of hits, under name (articles or results). */
    private static Map<String, Object> page(List<Object> hits, int start, int rows, String name) {
        List<Object> found = hits.subList(Math.min(start, hits.size()), Math.min(start + rows, hits.size()));
        return Map.of("count", hits.size(), name, found, "pagination", Map.of("offset", start + found.size()));
    }

    // --- media ---------------------------------------------------------------------------------

    private Map<String, Object> storeMedia(byte[] bytes, String type) {
        String key = "media/" + nextId++;
        media.put(key, bytes);
        mediaTypes.put("/" + key, type);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("url", rootUrl() + key);
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            if (image != null) {
                answer.put("w", image.getWidth());
                answer.put("h", image.getHeight());
            }
        } catch (IOException e) {
            // not an image: the url alone
        }
        return answer;
    }

    private Map<String, Object> uploadImage(Map<String, Object> body) {
        return storeMedia(Base64.getDecoder().decode(String.valueOf(body.get("image"))), String.valueOf(body.get("mimeType")));
    }

    /** Opens a tus upload: the bytes PATCHed to upload.upload_link become the video's file. */
    private Map<String, Object> openVideoUpload() {
        long id = nextId++;
        return Map.of("uri", rootUrl() + "media/" + id, "upload", Map.of("upload_link", rootUrl() + "uploads/" + id));
    }

    /** The image proxy's url parameter, as the key of a file stored here. */
    private String mediaKey(String url) {
        return url == null ? "" : url.replace(rootUrl(), "");
    }

    /** The file part of a multipart/form-data body. */
    private static byte[] multipartFile(HttpExchange exchange, byte[] raw) {
        String boundary = "--" + exchange.getRequestHeaders().getFirst("Content-Type").replaceFirst(".*boundary=", "");
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", text.indexOf(boundary)) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        return text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    // --- profiles ------------------------------------------------------------------------------

    /** A profile as the app reads it: id, sourceId and its properties as JSON text. */
    private static Map<String, Object> profile(Object stored) {
        Map<String, Object> p = map(stored);
        return Map.of("id", p.get("id"), "sourceId", String.valueOf(p.get("sourceId")), "properties", JSON.toJson(p.get("properties")));
    }

    private Map<String, Object> profileAnswer(List<Object> profiles) {
        long now = System.currentTimeMillis();
        return Map.of("profiles", profiles, "lastUpdated", now, "serverTime", now);
    }

    /** The profiles of the given uids (all when none are given), or those changed after since. */
    private Map<String, Object> profiles(List<Object> uids, Long since) {
        List<Object> answer = new ArrayList<>();
        for (Object p : list("profiles")) {
            Object id = map(p).get("id");
            long mdate = ((Number) map(p).getOrDefault("mdate", 0L)).longValue();
            if ((uids == null || uids.contains(id)) && (since == null || mdate > since)) answer.add(profile(p));
        }
        return profileAnswer(answer);
    }

    private Map<String, Object> searchProfiles(String query, Number limit) {
        List<Object> answer = new ArrayList<>();
        for (Object p : list("profiles")) {
            if (limit != null && answer.size() == limit.intValue()) break;
            if (JSON.toJson(map(p).get("properties")).toLowerCase().contains(query.toLowerCase())) answer.add(profile(p));
        }
        return profileAnswer(answer);
    }

    /** A profile's attributes (firstName, lastName, picture, dateOfBirth ...). */
    private static Map<String, Object> attributes(Map<String, Object> profile) {
        return map(map(map(profile).get("properties")).get("attributes"));
    }

    /** Profiles with a dateOfBirth (yyyy-MM-dd), the next birthday first, on the client's date. */
    private Map<String, Object> birthdays(int offsetMinutes) {
        LocalDate today = LocalDate.now(ZoneOffset.ofTotalSeconds(offsetMinutes * 60));
        List<Map<String, Object>> withBirthday = new ArrayList<>();
        for (Object p : list("profiles")) if (attributes(map(p)).get("dateOfBirth") != null) withBirthday.add(map(p));
        withBirthday.sort(Comparator.comparing(p -> {
            LocalDate next = LocalDate.parse(String.valueOf(attributes(p).get("dateOfBirth"))).withYear(today.getYear());
            return next.isBefore(today) ? next.plusYears(1) : next;
        }));
        List<Object> answer = new ArrayList<>();
        for (Map<String, Object> p : withBirthday) answer.add(profile(p));
        return profileAnswer(answer);
    }

    // --- messenger -----------------------------------------------------------------------------

    /**
     * The user's conversations (those that list them as a member: a left one is no longer the user's)
     * changed after since, each with its latest message and the unread count of the others' messages.
     */
    private List<Object> conversations(Long since, String uid) {
        List<Object> answer = new ArrayList<>();
        for (Object c : list("conversations")) {
            Map<String, Object> conversation = new LinkedHashMap<>(map(c));
            if (since != null && ((Number) conversation.get("mdate")).longValue() <= since) continue;
            if (list(conversation, "members").stream().noneMatch(m -> uid.equals(map(m).get("uid")))) continue;
            List<Object> messages = messages(String.valueOf(conversation.get("id")), null, null, Integer.MAX_VALUE);
            long seen = ((Number) conversation.getOrDefault("lastSeenMsgDate", 0L)).longValue();
            if (!messages.isEmpty()) conversation.put("latestMessage", messages.get(0));
            conversation.put("unreadCount", messages.stream().filter(m -> !uid.equals(map(m).get("from")) && ((Number) map(m).get("cdate")).longValue() > seen).count());
            answer.add(conversation);
        }
        return answer;
    }

    private Map<String, Object> createConversation(Map<String, Object> body, String uid) {
        long now = System.currentTimeMillis();
        List<Object> members = new ArrayList<>();
        members.add(Map.of("uid", uid));
        for (Object member : list(body, "members")) if (!uid.equals(member)) members.add(Map.of("uid", member));
        Map<String, Object> properties = new LinkedHashMap<>();
        if (body.get("name") != null) properties.put("name", body.get("name"));
        if (body.get("image") != null) properties.put("image", body.get("image"));
        Map<String, Object> conversation = new LinkedHashMap<>();
        conversation.put("id", String.valueOf(nextId++));
        conversation.put("type", body.get("type"));
        conversation.put("cdate", now);
        conversation.put("mdate", now);
        conversation.put("properties", properties);
        conversation.put("members", members);
        conversation.put("canPost", true);
        list("conversations").add(conversation);
        return conversation;
    }

    private Map<String, Object> updateConversation(String id, Map<String, Object> body) {
        Map<String, Object> conversation = find("conversations", "id", id);
        if (conversation == null) return null;
        Map<String, Object> properties = new LinkedHashMap<>(map(conversation.get("properties")));
        properties.putAll(body);
        conversation.put("properties", properties);
        conversation.put("mdate", System.currentTimeMillis());
        return Map.of("mdate", conversation.get("mdate"));
    }

    /** Adds or removes (action "remove") the uids as members. */
    private Object changeMembers(String id, Map<String, Object> body) {
        Map<String, Object> conversation = find("conversations", "id", id);
        if (conversation == null) return null;
        List<Object> members = new ArrayList<>(list(conversation, "members"));
        for (Object uid : list(body, "uids")) {
            members.removeIf(m -> uid.equals(map(m).get("uid")));
            if (!"remove".equals(body.get("action"))) members.add(Map.of("uid", uid));
        }
        conversation.put("members", members);
        conversation.put("mdate", System.currentTimeMillis());
        return "";
    }

    /** The conversation's messages newest first, after since and before before (dates), at most max. */
    private List<Object> messages(String conversationId, Long since, Long before, int max) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object m : list("messages")) {
            Map<String, Object> message = map(m);
            long cdate = ((Number) message.get("cdate")).longValue();
            if (conversationId.equals(message.get("conversation")) && (since == null || cdate > since) && (before == null || cdate < before)) found.add(message);
        }
        found.sort(Comparator.comparing((Map<String, Object> m) -> ((Number) m.get("cdate")).longValue()).reversed());
        return new ArrayList<>(found.subList(0, Math.min(max, found.size())));
    }

    private Map<String, Object> sendMessage(String conversationId, Map<String, Object> body, String uid) {
        Map<String, Object> conversation = find("conversations", "id", conversationId);
        if (conversation == null) return null;
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", "m" + nextId++);
        message.put("conversation", conversationId);
        message.put("from", uid);
        message.put("cdate", System.currentTimeMillis());
        message.put("message", body.get("message"));
        message.put("status", true);
        message.put("type", "text");
        message.put("meta", body.get("meta"));
        message.put("attachments", body.getOrDefault("attachments", List.of()));
        message.put("clientId", body.get("clientId"));
        list("messages").add(message);
        conversation.put("mdate", message.get("cdate"));
        JSONObject event;
        try {
            event = new JSONObject(JSON.toJson(Map.of("data", Map.of("message", dates(message)))));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        for (Object member : list(conversation, "members")) sockets.broadcast(String.valueOf(map(member).get("uid")), "new-chat-message", event);
        return message;
    }

    // --- data helpers --------------------------------------------------------------------------

    /** A copy of value with each date field (kept as epoch milliseconds) as ISO 8601 UTC text. */
    private static Object dates(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object v = e.getValue();
                boolean date = DATE_FIELDS.contains(String.valueOf(e.getKey())) && v instanceof Number;
                copy.put(String.valueOf(e.getKey()), date ? ISO_DATE.format(Instant.ofEpochMilli(((Number) v).longValue())) : dates(v));
            }
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) value) copy.add(dates(item));
            return copy;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new HashMap<>();
    }

    /** The map under key in owner, made there when it holds none. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> child(Map<String, Object> owner, String key) {
        Object value = owner.get(key);
        if (!(value instanceof Map)) owner.put(key, value = new LinkedHashMap<>());
        return (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> owner, String key) {
        Object value = owner.get(key);
        if (!(value instanceof List)) owner.put(key, value = new ArrayList<>());
        return (List<Object>) value;
    }

    private List<Object> list(String key) {
        return list(data, key);
    }

    /** The first record of the data list whose field, as text, equals value. */
    private Map<String, Object> find(String key, String field, String value) {
        for (Object record : list(key)) if (String.valueOf(map(record).get(field)).equals(value)) return map(record);
        return null;
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static Long longOrNull(String value) {
        return value == null ? null : Long.parseLong(value);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        String raw = exchange.getRequestURI().getRawQuery();
        return raw == null ? new HashMap<>() : form(raw.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(byte[] raw) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : new String(raw, StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** Mutable copies of parsed JSON, whole numbers as longs (Moshi reads every number as a double). */
    private static Object normalize(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) copy.put(String.valueOf(e.getKey()), normalize(e.getValue()));
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) value) copy.add(normalize(item));
            return copy;
        }
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) return ((Double) value).longValue();
        return value;
    }

    /** One websocket connection, handed to the engine.io server as its EngineIoWebSocket. */
    public static final class SocketConnection extends EngineIoWebSocket implements Session.Listener.AutoDemanding {
        private final EngineIoServer engineIo;
        private final Map<String, String> query;
        private Session session;

        SocketConnection(EngineIoServer engineIo, String rawQuery) {
            this.engineIo = engineIo;
            this.query = rawQuery == null ? new HashMap<>() : form(rawQuery.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public void onWebSocketOpen(Session session) {
            this.session = session;
            engineIo.handleWebSocket(this);
        }

        @Override
        public void onWebSocketText(String message) {
            emit("message", message);
        }

        @Override
        public void onWebSocketBinary(ByteBuffer payload, Callback callback) {
            byte[] bytes = new byte[payload.remaining()];
            payload.get(bytes);
            emit("message", (Object) bytes);
            callback.succeed();
        }

        @Override
        public void onWebSocketClose(int statusCode, String reason) {
            emit("close");
        }

        @Override
        public void onWebSocketError(Throwable cause) {
            emit("error", "write error", String.valueOf(cause.getMessage()));
        }

        @Override
        public Map<String, String> getQuery() {
            return query;
        }

        @Override
        public Map<String, List<String>> getConnectionHeaders() {
            return session.getUpgradeRequest().getHeaders();
        }

        @Override
        public void write(String message) {
            session.sendText(message, Callback.NOOP);
        }

        @Override
        public void write(byte[] message) {
            session.sendBinary(ByteBuffer.wrap(message), Callback.NOOP);
        }

        @Override
        public void close() {
            session.close();
        }
    }
}
