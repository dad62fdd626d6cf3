/*
 * Serializes one value to UTF-8 JSON with the given Gson adapter and returns it as an okhttp
 * request body tagged with the JSON media type. The output goes into an in-memory okio Buffer, so
 * the body's bytes are fixed before the request is sent.
 */
package app.network.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

import okio.Buffer;
import okio.ByteString;

public final class GsonRequestBodyConverter<T> implements Converter {
  public static final MediaType JSON_MEDIA_TYPE =
      MediaType.parse("application/json; charset=UTF-8");
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public final Gson gson;
  public final TypeAdapter<T> adapter;

  public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public Object convert(Object value) throws IOException {
    Buffer buffer = new Buffer();
    OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
    JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, (T) value);
    // Closing the JsonWriter flushes the writer chain into the buffer; without it, reading the
    // buffer could return incomplete JSON.
    jsonWriter.close();
    ByteString bytes = buffer.readByteString();
    return RequestBody.create(JSON_MEDIA_TYPE, bytes);
  }
}
