/*
 * Declares the Retrofit endpoints the app uses: submitting a group, fetching groups with or
 * without a category filter, and fetching ad unit ids. All but ads send form-encoded POST fields.
 */
package mycalc.com.whatsappgrouplinks;

import mycalc.com.whatsappgrouplinks.Model.AddGroupPojo;
import mycalc.com.whatsappgrouplinks.Model.AdsPojo;
import mycalc.com.whatsappgrouplinks.Model.GetGroupPojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiCalls {

    @FormUrlEncoded
    @POST("add_group")
    Call<AddGroupPojo> add_group(@Field("group_name") String group_name,
                                 @Field("group_link") String group_link,
                                 @Field("group_category") String group_category);

    @FormUrlEncoded
    @POST("get_groups")
    Call<GetGroupPojo> get_groups(@Field("limit") String limit);

    /**
     * Calls the same get_groups endpoint as get_groups, adding a group_category field that filters
     * the results.
     */
    @FormUrlEncoded
    @POST("get_groups")
    Call<GetGroupPojo> get_groupsCategory(@Field("group_category") String group_category,
                                          @Field("limit") String limit);

    @POST("ads")
    Call<AdsPojo> ads();
}
