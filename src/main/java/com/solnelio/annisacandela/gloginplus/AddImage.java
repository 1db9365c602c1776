/*
 * Turns a camera capture into an uploaded JPEG and passes its URL on to the next screen. onCreate
 * fires the capture Intent. onActivityResult compresses the returned Bitmap and posts it as a
 * multipart part through ApiInterface. The success callback then asks nextScreen for the follow-up
 * Intent, which subclasses override to pick a different target. An upload that fails or gets an
 * HTTP error leaves this screen open with a toast.
 */
package com.solnelio.annisacandela.gloginplus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.solnelio.annisacandela.gloginplus.Api.ApiInterface;
import com.solnelio.annisacandela.gloginplus.Api.ServiceGenerator;
import com.solnelio.annisacandela.gloginplus.Model.RespUpload;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes a photo with the device camera, uploads it as a JPEG (upload.php) and opens TambahResep
 * with the uploaded image's URL as "path". A cancelled photo closes this screen.
 */
public class AddImage extends AppCompatActivity {
    /**
     * Request code that ties the camera result back to this activity; any other code reaching
     * onActivityResult is returned from at once.
     */
    private static final int REQ_CAMERA = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a first creation: after a recreation the capture request has already been
        // started, and starting it again would open the camera a second time.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQ_CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_CAMERA) {
            return;
        }
        // A cancelled capture, or a camera answer without extras, ends the screen with no upload.
        if (resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            finish();
            return;
        }
        // Without EXTRA_OUTPUT the camera hands back its picture as a small Bitmap under the
        // "data" extra.
        Bitmap photo = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Quality 90 on the 0 to 100 scale; the whole JPEG is held in memory before it becomes the
        // request body.
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), jpeg.toByteArray());
        // The file goes in the multipart form field "foto", with the file name "foto.jpg".
        MultipartBody.Part foto = MultipartBody.Part.createFormData("foto", "foto.jpg", body);

        ApiInterface api = ServiceGenerator.createService(ApiInterface.class);
        api.uploadFoto(foto).enqueue(new Callback<RespUpload>() {
            @Override
            public void onResponse(Call<RespUpload> call, Response<RespUpload> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The next screen gets the URL the server reports, and this screen closes only
                    // after a successful upload.
                    startActivity(nextScreen(response.body().getUrl()));
                    finish();
                } else {
                    // An HTTP error shows the raw response's status message, such as "Not Found"
                    // for a 404, and leaves the screen open.
                    Toast.makeText(getApplicationContext(), response.raw().message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<RespUpload> call, Throwable t) {
                Toast.makeText(AddImage.this, "Jaringan Error!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The form that gets the uploaded image's URL as "path". */
    protected Intent nextScreen(String path) {
        Intent intent = new Intent(this, TambahResep.class);
        intent.putExtra("path", path);
        return intent;
    }
}
