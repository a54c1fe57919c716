// Stand-in for the company backend: the records it keeps in memory, loaded from seed.json beside
// this file. Each table is a list of JSON objects with an "id"; every area reads and writes here.
package linker.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Store {
    static final Gson GSON = new Gson();
    private final Map<String, List<JsonObject>> tables = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    /** Single values of the seed's "settings" (app version, upgrade, ...). */
    public final JsonObject settings;

    public Store(JsonObject seed) {
        JsonObject s = seed.getAsJsonObject("settings");
        settings = s == null ? new JsonObject() : s;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement r : e.getValue().getAsJsonArray()) add(e.getKey(), r.getAsJsonObject());
        }
        LocalDate today = LocalDate.now();
        for (JsonObject t : all("tasks")) {
            if (!t.has("day")) continue;
            String date = today.plusDays(t.get("day").getAsLong()).toString();
            t.remove("day");
            t.addProperty("startTime", date + " " + str(t, "start", "09:00") + ":00");
            t.addProperty("endTime", date + " " + str(t, "end", "10:00") + ":00");
            t.remove("start");
            t.remove("end");
        }
    }

    /** The seed file seed.json, from the class path or from stubs/server/linker/server/. */
    public static Store seed() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in != null) return new Store(read(new InputStreamReader(in, StandardCharsets.UTF_8)));
            try (Reader r = Files.newBufferedReader(Path.of("stubs/server/linker/server/seed.json"))) {
                return new Store(read(r));
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    /** Puts every table back as seed.json has it, so each test starts from the same records. */
    public synchronized void reseed() {
        Store fresh = seed();
        tables.clear();
        tables.putAll(fresh.tables);
        for (String k : new ArrayList<>(settings.keySet())) settings.remove(k);
        for (Map.Entry<String, JsonElement> e : fresh.settings.entrySet()) settings.add(e.getKey(), e.getValue());
    }

    private static JsonObject read(Reader r) {
        return JsonParser.parseReader(r).getAsJsonObject();
    }

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> all(String name) {
        return new ArrayList<>(table(name));
    }

    /** Adds a record (an "id" is given when it has none) and returns it. */
    public synchronized JsonObject add(String name, JsonObject record) {
        if (!record.has("id")) record.addProperty("id", nextId());
        table(name).add(record);
        return record;
    }

    /** Adds a record from plain fields, for tests: add("tasks", Map.of("userId", "u1", ...)). */
    public JsonObject add(String name, Map<String, ?> fields) {
        return add(name, GSON.toJsonTree(fields).getAsJsonObject());
    }

    public synchronized JsonObject find(String name, String id) {
        for (JsonObject r : table(name)) if (id != null && id.equals(str(r, "id", null))) return r;
        return null;
    }

    public synchronized List<JsonObject> where(String name, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(name)) if (value != null && value.equals(str(r, field, null))) out.add(r);
        return out;
    }

    public synchronized boolean remove(String name, String id) {
        return table(name).removeIf(r -> id != null && id.equals(str(r, "id", null)));
    }

    public String newToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    public JsonObject userByToken(String token) {
        return token == null || !tokens.containsKey(token) ? null : find("users", tokens.get(token));
    }

    public void putSmsCode(String phone, String code) {
        smsCodes.put(phone, code);
    }

    /** The last SMS code sent to this phone (null if none). */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public String takeSmsCode(String phone) {
        return smsCodes.remove(phone);
    }

    public static String str(JsonObject o, String field, String def) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? def : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static JsonArray array(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }
}
