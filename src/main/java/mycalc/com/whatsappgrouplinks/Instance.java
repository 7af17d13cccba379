/*
 * Builds a Retrofit client with Gson conversion whose base URL comes from the groups.api.url
 * system property, with a built-in fallback.
 */
package mycalc.com.whatsappgrouplinks;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Instance {

    private static Retrofit retrofit;

    public static Retrofit getRetrofit(){
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("groups.api.url", "http://groups-api.example/Api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
