// Stands in for Couchbase Lite (com.couchbase.lite), which no registry here serves: own code, written from the app's callers.
package com.couchbase.lite;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A database opened by name in the configured directory. All documents are held in memory and kept
 * on disk in one file, {@code <directory>/<name>.cblite.json}: a journal of JSON lines, one per save
 * ({"id":..,"doc":{..}}) or delete ({"id":..,"deleted":true}), replayed and compacted on every open,
 * so data survives closing and reopening the app. A torn last line (a crash while writing) is skipped.
 * Every method locks the database, so one instance can be shared by all threads; a query reads a
 * snapshot and sees every save and delete made before it.
 */
public final class Database {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final String mName;
    private final File mFile;
    private final Map<String, Map<String, Object>> mDocs = new LinkedHashMap<>();

    public Database(String name, DatabaseConfiguration config) throws CouchbaseLiteException {
        mName = name;
        File dir = new File(config.getDirectory());
        mFile = new File(dir, name + ".cblite.json");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            if (mFile.exists()) {
                load();
            }
            compact();
        } catch (IOException e) {
            throw new CouchbaseLiteException("Cannot open database " + name, e);
        }
    }

    public String getName() {
        return mName;
    }

    /** The document with this id, or null when there is none. */
    public synchronized Document getDocument(String id) {
        Map<String, Object> data = mDocs.get(id);
        return data == null ? null : new Document(id, data);
    }

    /** Inserts or replaces the document with the MutableDocument's id. */
    @SuppressWarnings("unchecked")
    public synchronized void save(MutableDocument document) throws CouchbaseLiteException {
        Map<String, Object> data = (Map<String, Object>) Dictionary.copy(document.data);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", document.id);
        record.put("doc", data);
        append(record);
        mDocs.put(document.id, data);
    }

    public synchronized void delete(Document document) throws CouchbaseLiteException {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", document.id);
        record.put("deleted", true);
        append(record);
        mDocs.remove(document.id);
    }

    /**
     * Accepts an index definition. Queries scan the documents in memory, so an index changes no
     * result; creating the same index again (as every open does) is harmless.
     */
    public synchronized void createIndex(String name, IndexBuilder.ValueIndex index) throws CouchbaseLiteException {
    }

    /** The documents as (id, properties) at this moment, in the order they were first saved. */
    synchronized List<Map.Entry<String, Map<String, Object>>> snapshot() {
        List<Map.Entry<String, Map<String, Object>>> rows = new ArrayList<>(mDocs.size());
        mDocs.forEach((id, data) -> rows.add(new AbstractMap.SimpleImmutableEntry<>(id, data)));
        return rows;
    }

    @SuppressWarnings("unchecked")
    private void load() throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new FileInputStream(mFile), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                JsonObject record;
                try {
                    record = JsonParser.parseString(line).getAsJsonObject();
                } catch (JsonParseException | IllegalStateException e) {
                    continue;
                }
                String id = record.get("id").getAsString();
                if (record.has("doc")) {
                    mDocs.put(id, (Map<String, Object>) fromJson(record.get("doc")));
                } else {
                    mDocs.remove(id);
                }
            }
        }
    }

    /** Rewrites the journal as one line per live document. */
    private void compact() throws IOException {
        File tmp = new File(mFile.getPath() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, Map<String, Object>> e : mDocs.entrySet()) {
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("id", e.getKey());
                record.put("doc", e.getValue());
                writer.write(GSON.toJson(record));
                writer.write('\n');
            }
        }
        if (!tmp.renameTo(mFile)) {
            throw new IOException("cannot replace " + mFile);
        }
    }

    private void append(Map<String, Object> record) throws CouchbaseLiteException {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(mFile, true), StandardCharsets.UTF_8)) {
            writer.write(GSON.toJson(record));
            writer.write('\n');
        } catch (IOException e) {
            throw new CouchbaseLiteException("Cannot write database " + mName, e);
        }
    }

    /** JSON back to stored values: integral numbers as Long, others as Double (Gson writes 10.0 for a double). */
    private static Object fromJson(JsonElement json) {
        if (json.isJsonNull()) {
            return null;
        }
        if (json.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            json.getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), fromJson(e.getValue())));
            return map;
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            json.getAsJsonArray().forEach(item -> list.add(fromJson(item)));
            return list;
        }
        if (json.getAsJsonPrimitive().isBoolean()) {
            return json.getAsBoolean();
        }
        if (json.getAsJsonPrimitive().isNumber()) {
            return Dictionary.normalize(json.getAsNumber());
        }
        return json.getAsString();
    }
}
