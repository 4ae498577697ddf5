/*
 * Wraps org.json for three jobs: puts that log instead of throwing, reading a named config file,
 * and reflective mapping of a JSON object onto a class's public fields. parse finds the node.
 * newInstance gets the target from the first registered container that resolves a fitting object,
 * else through a no-arg constructor. fill and value then recurse through nested objects and lists.
 * The registered containers are shared static state, and they decide which instances parse
 * returns.
 */
package app.common.util;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import lib.core.api.Container;

/**
 * JSON helpers: safe puts, config files, and objects built from JSON through the containers.
 */
public class JsonUtil {

    /**
     * Searched in registration order, and the first fitting object wins.
     */
    private static final List<Container> containers = new ArrayList<>();

    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            EventLogger.logError(e);
        }
    }

    public static void register(Container container) {
        // Null and already registered containers are skipped, so each is searched at most once.
        if (container != null && !containers.contains(container)) {
            containers.add(container);
        }
    }

    /** The JSON of a config file: the downloaded one in the files dir, else the one the app ships in assets. */
    public static JSONObject load(Context context, String name) {
        try {
            File file = new File(context.getFilesDir(), name);
            // A file of that name in the files dir takes precedence over the bundled asset.
            InputStream in = file.exists() ? new FileInputStream(file) : context.getAssets().open(name);
            try (InputStream stream = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // The loop stops on a read of 0 bytes or end of stream (-1).
                for (int n; (n = stream.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException e) {
            // A missing file, a read error or malformed JSON all give null.
            return null;
        }
    }

    /** Builds an impl of key from json[id], filling its public fields by name. */
    public static Object parse(JSONObject json, String id, Class<?> key, Class<?> impl) {
        JSONObject node = json == null ? null : json.optJSONObject(id);
        if (node == null) {
            return null;
        }
        return fill(node, newInstance(key, impl));
    }

    private static Object newInstance(Class<?> key, Class<?> impl) {
        for (Container container : containers) {
            try {
                Object object = container.resolve((Class<Object>) key, null);
                // A resolved object that isn't an instance of impl is passed over for the next
                // container.
                if (impl == null || impl.isInstance(object)) {
                    return object;
                }
            } catch (IllegalArgumentException ignored) {
                // not bound in this container
            }
        }
        try {
            // Needs a no-arg constructor; failing that, the reflective error is wrapped in an
            // IllegalArgumentException.
            return (impl != null ? impl : key).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot build " + key.getName(), e);
        }
    }

    private static Object fill(JSONObject node, Object target) {
        for (Field field : target.getClass().getFields()) {
            // Static fields and fields whose key is absent keep their current values.
            if (Modifier.isStatic(field.getModifiers()) || !node.has(field.getName())) {
                continue;
            }
            try {
                field.set(target, value(node.get(field.getName()), field.getType(), field.getGenericType()));
            } catch (JSONException | IllegalAccessException e) {
                // A field that fails to set is logged and skipped, and the remaining fields are
                // still filled.
                EventLogger.logError(e);
            }
        }
        return target;
    }

    private static Object value(Object raw, Class<?> type, Type generic) throws JSONException {
        // Numbers are converted to the field's type, so a JSON 3.9 fills an int field with 3.
        if (type == int.class || type == Integer.class) {
            return ((Number) raw).intValue();
        } else if (type == long.class || type == Long.class) {
            return ((Number) raw).longValue();
        } else if (type == float.class || type == Float.class) {
            return ((Number) raw).floatValue();
        } else if (type == double.class || type == Double.class) {
            return ((Number) raw).doubleValue();
        } else if (type == boolean.class || type == Boolean.class) {
            return raw;
        } else if (type == String.class) {
            return String.valueOf(raw);
        } else if (List.class.isAssignableFrom(type)) {
            // Raw lists and element types that aren't plain classes fall back to String elements;
            // for example, [1,2] becomes "1" and "2".
            Type element = generic instanceof ParameterizedType
                    ? ((ParameterizedType) generic).getActualTypeArguments()[0] : String.class;
            Class<?> elementClass = element instanceof Class ? (Class<?>) element : String.class;
            JSONArray array = (JSONArray) raw;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(value(array.get(i), elementClass, elementClass));
            }
            return list;
        } else if (raw instanceof JSONObject) {
            // Nested objects are built for the field's declared type through the containers, with
            // no impl filter.
            return fill((JSONObject) raw, newInstance(type, null));
        }
        // Any other field type gets the raw JSON value unchanged.
        return raw;
    }
}
