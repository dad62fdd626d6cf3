package app.network.retrofit;

import json.JsonMapper;
import json.ValueAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import http.RequestPayload;
import http.ResponsePayload;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * One shared JsonMapper serves both directions. The adapter is looked up once per declared type
 * when Retrofit asks for a converter, not once per call.
 */
public final class GsonConverterFactory extends Converter.Factory {
  public final JsonMapper gson;

  public GsonConverterFactory(JsonMapper gson) {
    this.gson = gson;
  }



  @Override
  public Converter<?, RequestPayload> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations, Retrofit retrofit) {
    ValueAdapter adapter = gson.adapterFor(new reflection.TypeDescriptor<>(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public Converter<ResponsePayload, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    ValueAdapter adapter = gson.adapterFor(new reflection.TypeDescriptor<>(type));
    return new response.JsonResponseConverter(gson, adapter);
  }
}
