package app.network.retrofit;

import json.JsonMapper;
import json.ValueAdapter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import http.BytesRequestPayload;
import http.ContentType;

import stream.JsonOutput;

import retrofit2.Converter;

import bytes.BufferOutputStream;
import bytes.ByteSequence;
import bytes.DataBuffer;

public final class GsonRequestBodyConverter<T> implements Converter {
  /**
   * The declared charset matches the UTF-8 encoder used in convert.
   */
  public static final ContentType JSON_MEDIA_TYPE =
      ContentType.parse("application/json; charset=UTF-8");
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public final JsonMapper gson;
  public final ValueAdapter<T> adapter;

  public GsonRequestBodyConverter(JsonMapper gson, ValueAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  /**
   * The JSON is encoded into an in-memory buffer. OutputStreamWriter holds characters back, so
   * closing the JSON writer must flush them before the buffer is read. Otherwise the body can come
   * out short or empty.
   */
  @Override public Object convert(Object value) throws IOException {
    DataBuffer buffer = new DataBuffer();
    OutputStreamWriter writer = new OutputStreamWriter(new BufferOutputStream(buffer), UTF_8);
    JsonOutput jsonWriter = gson.newWriter(writer);
    adapter.write(jsonWriter, (T) value);
    jsonWriter.close();
    ByteSequence bytes = buffer.readByteSequence();
    return new BytesRequestPayload(JSON_MEDIA_TYPE, bytes);
  }
}
