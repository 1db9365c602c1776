/*
 * Declares the app's HTTP endpoints as a Retrofit interface, with paths resolved against the base
 * URL of the service the interface is created from, as ServiceGenerator.createService does in the
 * paginators. Several reads share one script and differ only in their query parameters:
 * ResepRead.php is called with nothing, with an email, or with an email and a page. Reads parse
 * into the app's model types. Writes return a raw ResponseBody that the caller must read itself.
 */
package com.solnelio.annisacandela.gloginplus.Api;

import com.solnelio.annisacandela.gloginplus.Model.Resep;
import com.solnelio.annisacandela.gloginplus.Model.RespDetail;
import com.solnelio.annisacandela.gloginplus.Model.RespUpload;
import com.solnelio.annisacandela.gloginplus.Model.TRecook;
import com.solnelio.annisacandela.gloginplus.Model.TResep;
import com.solnelio.annisacandela.gloginplus.Model.TampilRecipe;
import com.solnelio.annisacandela.gloginplus.Model.User;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Each method builds one request. Nothing is sent until the returned Call is enqueued or executed,
 * and the paginators always enqueue, so the reply arrives on a callback.
 */
public interface ApiInterface {

    // Tampil semua resep
    @GET("ResepRead.php")
    Call<TResep> TampilResep();

    // Aktivitas Saya --- Tampilkan resep berdasar email
    @GET("ResepRead.php")
    Call<TResep> TampilResepAktivitas(@Query("email") String email);

    // Tampil Resep dengan page
    @GET("ResepRead.php")
    Call<TResep> TampilResepPage(@Query("email") String email, @Query("page") int page);

    // Tampil Recook Sesuai Username dengan page
    @GET("RecookRead.php")
    Call<TRecook> TampilRecookPage(@Query("username") String username, @Query("page") int page);

    // Tampil Semua Recook in Detail
    @GET("RecookRead.php")
    Call<TRecook> TampilRecook(@Query("username") String username);

    // Tambah Recipe dengan model Resep
    @POST("RecipeAdd.php")
    Call<ResponseBody> insertRecipe(@Body Resep model);

    // Tampil Recipe
    @GET("RecipeRead.php")
    Call<TampilRecipe> TampilSemuaRecipe();

    // Tampil Recipe dengan page
    @GET("RecipeRead.php")
    Call<TampilRecipe> TampilRecipePage(@Query("page") int page);

    // Search Recipe
    @FormUrlEncoded
    @POST("Search.php")
    Call<TampilRecipe> search(
            @Field("search") String search
    );

    // Kirim Gambar
    @Multipart
    @POST("upload.php")
    Call<RespUpload> uploadFoto(
            @Part MultipartBody.Part foto
    );

    // Retrieve detail recipe
    @GET("detail.php")
    Call<RespDetail> tampilDetail(
            @Query("id") int id
    );

    // Retrieve detail recipe
    @GET("detailAktifitas.php")
    Call<RespDetail> tampilDetailAktifitas(
            @Query("id") int id
    );

    // Add Like to Database
    @FormUrlEncoded
    @POST("InsertLike.php")
    Call<ResponseBody> insertLike(
            @Field("username") String username,
            @Field("recipe_id") int recipe_id
    );

    // Delete Like from Database
    @FormUrlEncoded
    @POST("DeleteLike.php")
    Call<ResponseBody> deleteLike(
            @Field("username") String username,
            @Field("recipe_id") int recipe_id
    );

    /**
     * The image is sent as a plain form field, so the caller must already hold it as text. Only
     * uploadFoto and upload carry file bytes as multipart parts.
     */
    @FormUrlEncoded
    @POST("RecookAdd.php")
    Call<ResponseBody> insertRecook(
            @Field("username") String username,
            @Field("image") String image,
            @Field("description") String description,
            @Field("recipe_id") int recipe_id
    );


    // Get a list of users
    @GET("api.php")
    Call<List<User>> tampilUser();

    // Add user to database
    @POST("api.php?UserAdd")
    Call<ResponseBody> insertUser(
            @Body User user
    );

    /**
     * This posts to upload with no .php suffix, unlike the other endpoints. The description goes
     * as a named text part. The file part has no name in the annotation, so Retrofit requires a
     * MultipartBody.Part that carries its own form name.
     */
    @Multipart
    @POST("upload")
    Call<ResponseBody> upload(
            @Part("description") RequestBody description,
            @Part MultipartBody.Part file
    );

}
