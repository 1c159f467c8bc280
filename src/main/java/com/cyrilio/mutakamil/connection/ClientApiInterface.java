/*
 * Declares Retrofit calls for listing comments, listing favourite providers, adding or removing a
 * favourite and objecting to a comment. Each call returns an RxJava Single wrapping a BaseResponse
 * and sends the session token as the api_token query parameter.
 */
package com.cyrilio.mutakamil.connection;

import com.cyrilio.mutakamil.models.AllProvidersModel;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.CommentsModel;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ClientApiInterface {



    @GET(Urls.CLIENT_COMMENTS)
    Single<BaseResponse<List<CommentsModel>>> clientComments(@Query(Urls.API_TOKEN) String apiToken);

    /**
     * FormUrlEncoded is required for Field parameters, so the provider id goes in the form body
     * while the token stays in the query string.
     */
    @FormUrlEncoded
    @POST(Urls.ADD_TO_FAVOURITE)
    Single<BaseResponse>  addToFavourite(@Query(Urls.API_TOKEN) String apiToken, @Field("provider_id") int  providerId);

    /**
     * favId fills the {id} segment of delete-favorite/{id}, so 7 yields delete-favorite/7; no form
     * body is sent.
     */
    @POST(Urls.REMOVE_FROM_FAVOURITE)
    Single<BaseResponse>  removeFavourite(@Path("id") int favId,@Query(Urls.API_TOKEN) String apiToken);


    @FormUrlEncoded
    @POST(Urls.OBJECT_COMMENT_CLIENT)
    Single<BaseResponse> objectComment(@Path("id") int  commentId, @Query(Urls.API_TOKEN) String apiToken, @Field("objection") String objection);

    @GET(Urls.FAVOURITES)
    Single<BaseResponse<List<AllProvidersModel>>> getFavourites(@Query(Urls.API_TOKEN) String apiToken);


}
