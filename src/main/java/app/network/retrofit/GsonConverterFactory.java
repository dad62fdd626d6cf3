package app.network.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * One shared Gson serves both directions. The adapter is looked up once per declared type
 * when Retrofit asks for a converter, not once per call.
 */
public final class GsonConverterFactory extends Converter.Factory {
  public final Gson gson;

  public GsonConverterFactory(Gson gson) {
    this.gson = gson;
  }



  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations, Retrofit retrofit) {
    TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    return retrofit2.converter.gson.GsonConverterFactory.create(gson).responseBodyConverter(type, annotations, retrofit);
  }
}
