/* Part of the API stand-in (see ApiStandIn): the in-memory tables, seeded from the JSON files of a folder,
 * each file an object of table name -> array of rows. Saves and updates change the tables in place. */
package apistandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

class Store {

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(10000);

    static Store load(String folder) throws IOException {
        Store store = new Store();
        File[] seeds = new File(folder).listFiles((dir, name) -> name.endsWith(".json"));
        if (seeds == null) {
            throw new IOException("no seed data in " + new File(folder).getAbsolutePath());
        }
        for (File seed : seeds) {
            JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : data.entrySet()) {
                List<JsonObject> rows = store.table(table.getKey());
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            }
        }
        return store;
    }

    synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The rows of a table that match, in order (a copy). */
    synchronized List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(name)) {
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    synchronized JsonObject find(String name, String field, String value) {
        for (JsonObject row : table(name)) {
            if (value.equals(text(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** Adds the row with a new "id" (unless it has one) and returns it. */
    synchronized JsonObject insert(String name, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", newId());
        }
        table(name).add(row);
        return row;
    }

    synchronized boolean remove(String name, String field, String value) {
        return table(name).removeIf(row -> value.equals(text(row, field)));
    }

    String newId() {
        return String.valueOf(nextId.incrementAndGet());
    }

    /** Keeps an uploaded file and returns its path on the stand-in. */
    synchronized String saveFile(String fileName, byte[] data) {
        String path = "files/" + newId() + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(path, data);
        return path;
    }

    synchronized byte[] file(String path) {
        return files.get(path);
    }

    /** A field as text ("" where absent or null). */
    static String text(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }
}
