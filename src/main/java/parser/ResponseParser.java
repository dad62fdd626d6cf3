package parser;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Reads a JSON answer into an object of the given type.
 */
public class ResponseParser {
    public final Gson gson = new Gson();

    public Object parse(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
