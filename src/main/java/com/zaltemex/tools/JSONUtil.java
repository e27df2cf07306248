package com.zaltemex.tools;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a JSON text by dotted path ("data.list", "map.code"; "" is the whole text). Values come
 * out as String (a scalar's text, or the JSON text of an object or array), as numbers and
 * Boolean, or as beans mapped with Gson by field name (itemTypes, if given, name the class of the
 * items of the beans' untyped lists). A missing path, or a value that does not fit the type, gives
 * null.
 */
public class JSONUtil {

    private static final Gson GSON = new Gson();

    private final JsonElement root;

    public JSONUtil(String json) {
        JsonElement element;
        try {
            element = json == null ? JsonNull.INSTANCE : JsonParser.parseString(json);
        } catch (JsonParseException e) {
            JRLogUtils.d("JSONUtil", "not JSON: " + json);
            element = JsonNull.INSTANCE;
        }
        root = element;
    }

    /** The element at the dotted path, or null when a step is missing. */
    public JsonElement getElement(String path) {
        JsonElement node = root;
        if (path == null || path.isEmpty()) {
            return node;
        }
        for (String key : path.split("\\.")) {
            if (node == null || !node.isJsonObject()) {
                return null;
            }
            node = ((JsonObject) node).get(key);
        }
        return node;
    }

    public <T> T getObject(Class<T> type, String path, Class<?>... itemTypes) {
        return convert(getElement(path), type, gson(itemTypes));
    }

    public <T> List<T> getList(Class<T> type, String path, Class<?>... itemTypes) {
        Gson gson = gson(itemTypes);
        JsonElement node = getElement(path);
        if (node == null || !node.isJsonArray()) {
            return null;
        }
        List<T> list = new ArrayList<>();
        for (JsonElement item : (JsonArray) node) {
            list.add(convert(item, type, gson));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static Gson gson(Class<?>[] itemTypes) {
        if (itemTypes == null || itemTypes.length == 0) {
            return GSON;
        }
        final Class<?> item = itemTypes[0];
        return new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
            @Override
            @SuppressWarnings("unchecked")
            public <X> TypeAdapter<X> create(Gson gson, TypeToken<X> t) {
                return t.getType() == List.class || t.getType() == ArrayList.class
                        ? (TypeAdapter<X>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, item)) : null;
            }
        }).create();
    }

    private static <T> T convert(JsonElement node, Class<T> type, Gson gson) {
        if (node == null || node.isJsonNull()) {
            return null;
        }
        if (type == String.class) {
            return (T) (node.isJsonPrimitive() ? node.getAsString() : node.toString());
        }
        try {
            return gson.fromJson(node, type);
        } catch (RuntimeException e) {
            JRLogUtils.d("JSONUtil", "cannot read " + node + " as " + type.getSimpleName() + ": " + e);
            return null;
        }
    }
}
