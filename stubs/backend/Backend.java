/*
 * Stand-in for the app's PHP backend, which we don't have: a small HTTP server that answers every
 * path of ApiInterface from what it was sent, kept in memory. It listens on localhost, on the port
 * given as its first argument or by the system property backend.port, 8080 when neither is set
 * (ServiceGenerator's default base URL). Uploaded files are served back by GET under uploads/.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Backend {
    private static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final List<JsonObject> recipes = new ArrayList<>();
    private final List<JsonObject> recooks = new ArrayList<>();
    private final Set<String> likes = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();

    public Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080);
        Backend backend = new Backend(port).start();
        System.out.println("Backend stand-in on http://localhost:" + backend.port() + "/");
    }

    public Backend start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            boolean post = "POST".equals(exchange.getRequestMethod());
            if (path.startsWith("uploads/") && files.containsKey(path)) {
                send(exchange, 200, "image/jpeg", files.get(path));
                return;
            }
            JsonElement answer;
            switch (path) {
                case "api.php":
                    answer = post && query.containsKey("UserAdd") ? addUser(body) : gson.toJsonTree(users.values());
                    break;
                case "RecipeAdd.php":
                    answer = addRecipe(body);
                    break;
                case "RecipeRead.php":
                    answer = page(recipeList(null), query.get("page"));
                    break;
                case "ResepRead.php":
                    answer = page(recipeList(query.get("email")), query.get("page"));
                    break;
                case "Search.php":
                    answer = search(parseForm(new String(body, StandardCharsets.UTF_8)).get("search"));
                    break;
                case "detail.php":
                case "detailAktifitas.php":
                    answer = detail(query.get("id"));
                    break;
                case "RecookAdd.php":
                    answer = addRecook(parseForm(new String(body, StandardCharsets.UTF_8)));
                    break;
                case "RecookRead.php":
                    answer = page(recookList(query.get("username")), query.get("page"));
                    break;
                case "InsertLike.php":
                case "DeleteLike.php":
                    answer = like(parseForm(new String(body, StandardCharsets.UTF_8)), path.startsWith("Insert"));
                    break;
                case "upload.php":
                case "upload":
                    answer = upload(exchange, body);
                    break;
                default:
                    send(exchange, 404, "text/plain", ("No such path: " + path).getBytes(StandardCharsets.UTF_8));
                    return;
            }
            send(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 400, "application/json", gson.toJson(message(0, e.toString())).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject addUser(byte[] body) {
        JsonObject user = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        String email = text(user, "email");
        if (email == null) {
            return message(0, "email is required");
        }
        JsonObject known = users.get(email);
        if (known != null) {
            user.entrySet().forEach(e -> known.add(e.getKey(), e.getValue()));
            return message(1, "User updated");
        }
        users.put(email, user);
        return message(1, "User added");
    }

    private JsonObject addRecipe(byte[] body) {
        JsonObject resep = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        JsonObject recipe = resep.getAsJsonObject("recipe");
        if (recipe == null) {
            return message(0, "recipe is required");
        }
        recipe = recipe.deepCopy();
        recipe.addProperty("id_recipe", recipes.size() + 1);
        recipe.addProperty("publish_date", LocalDate.now().toString());
        // Kept as text, as a text column keeps it: a recipe saved without a photo has "".
        recipe.addProperty("image", Objects.toString(text(recipe, "image"), ""));
        JsonObject ingredient = resep.getAsJsonObject("ingredient");
        recipe.addProperty("name_ingredient", ingredient == null ? null : text(ingredient, "name_ingredient"));
        JsonObject step = resep.getAsJsonObject("step");
        recipe.addProperty("step", step == null ? null : text(step, "step"));
        recipes.add(recipe);
        JsonObject answer = message(1, "Recipe added");
        answer.addProperty("id_recipe", recipes.size());
        return answer;
    }

    // A recipe as the lists and the detail give it: its owner's email becomes the owner's name and
    // image; the image is "" where the owner has none or is unknown.
    private JsonObject withOwner(JsonObject recipe) {
        JsonObject shown = recipe.deepCopy();
        JsonObject owner = users.get(text(recipe, "name"));
        shown.addProperty("name", owner == null ? null : text(owner, "name"));
        shown.addProperty("user_image", owner == null ? "" : Objects.toString(text(owner, "image"), ""));
        return shown;
    }

    // Newest first; only that owner's where an email is given.
    private List<JsonObject> recipeList(String email) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = recipes.size() - 1; i >= 0; i--) {
            if (email == null || email.equals(text(recipes.get(i), "name"))) {
                list.add(withOwner(recipes.get(i)));
            }
        }
        return list;
    }

    private JsonObject page(List<JsonObject> list, String pageParam) {
        int page = pageParam == null ? 1 : Math.max(1, Integer.parseInt(pageParam));
        int from = Math.min(list.size(), (page - 1) * PAGE_SIZE);
        JsonObject answer = message(1, "OK");
        answer.add("result", gson.toJsonTree(list.subList(from, Math.min(list.size(), from + PAGE_SIZE))));
        return answer;
    }

    private JsonObject search(String text) {
        String wanted = text == null ? "" : text.toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject recipe : recipeList(null)) {
            String title = text(recipe, "recipe_title");
            if (title != null && title.toLowerCase(Locale.ROOT).contains(wanted)) {
                found.add(recipe);
            }
        }
        JsonObject answer = message(1, "OK");
        answer.add("result", gson.toJsonTree(found));
        return answer;
    }

    private JsonObject recipe(String id) {
        int index = id == null ? 0 : Integer.parseInt(id);
        return index >= 1 && index <= recipes.size() ? recipes.get(index - 1) : null;
    }

    private JsonObject detail(String id) {
        JsonObject recipe = recipe(id);
        if (recipe == null) {
            return message(0, "Recipe not found");
        }
        JsonObject answer = message(1, "OK");
        answer.add("data", withOwner(recipe));
        return answer;
    }

    private JsonObject addRecook(Map<String, String> form) {
        JsonObject recipe = recipe(form.get("recipe_id"));
        if (recipe == null) {
            return message(0, "Recipe not found");
        }
        JsonObject recook = new JsonObject();
        recook.addProperty("username", form.get("username"));
        recook.addProperty("image", form.get("image"));
        recook.addProperty("description", form.get("description"));
        recook.add("recipe_id", recipe.get("id_recipe"));
        recooks.add(recook);
        return message(1, "Recook added");
    }

    // Newest first, each with its recipe, the counts of that recipe and whether username likes it.
    private List<JsonObject> recookList(String username) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = recooks.size() - 1; i >= 0; i--) {
            JsonObject recook = recooks.get(i).deepCopy();
            String recipeId = text(recook, "recipe_id");
            JsonObject recipe = withOwner(recipe(recipeId));
            JsonObject recooker = users.get(text(recook, "username"));
            recook.addProperty("name", recooker == null ? null : text(recooker, "name"));
            recook.addProperty("user_image", recooker == null ? null : text(recooker, "image"));
            recook.addProperty("recipe_title", text(recipe, "recipe_title"));
            recook.addProperty("recipe_image", text(recipe, "image"));
            recook.addProperty("recipe_name", text(recipe, "name"));
            recook.addProperty("recook_count", recooks.stream().filter(r -> recipeId.equals(text(r, "recipe_id"))).count());
            recook.addProperty("like_count", likes.stream().filter(l -> l.endsWith("\n" + recipeId)).count());
            if (likes.contains(username + "\n" + recipeId)) {
                recook.addProperty("is_liked", 1);
            }
            list.add(recook);
        }
        return list;
    }

    private JsonObject like(Map<String, String> form, boolean insert) {
        JsonObject recipe = recipe(form.get("recipe_id"));
        String username = form.get("username");
        if (recipe == null || username == null) {
            return message(0, "username and a known recipe_id are required");
        }
        String key = username + "\n" + text(recipe, "id_recipe");
        boolean changed = insert ? likes.add(key) : likes.remove(key);
        return message(changed ? 1 : 0, changed ? (insert ? "Liked" : "Unliked") : "Nothing to change");
    }

    // Stores the multipart request's file part and answers with the URL that serves it.
    private JsonObject upload(HttpExchange exchange, byte[] body) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return message(0, "multipart body expected");
        }
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, start + boundary.length);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                String name = "uploads/" + (files.size() + 1) + ".jpg";
                files.put(name, Arrays.copyOfRange(body, headersEnd + 4, next - 2));
                JsonObject answer = message(1, "Uploaded");
                answer.addProperty("url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/" + name);
                return answer;
            }
            start = next;
        }
        return message(0, "no file part");
    }

    private static int indexOf(byte[] data, byte[] wanted, int from) {
        outer:
        for (int i = from; i <= data.length - wanted.length; i++) {
            for (int j = 0; j < wanted.length; j++) {
                if (data[i + j] != wanted[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject message(int value, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("value", value);
        answer.addProperty("message", message);
        return answer;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
