/*
 * Lists recooks in a RecyclerView, filling each list_view4 row with three images, several texts
 * and the like and recook counts from the ResultRecook at that position. Each row shows exactly
 * one of two buttons, chosen by whether the item's is_liked is null. Tapping the visible button
 * sends a like or unlike request through ApiInterface asynchronously. A successful reply with a
 * body updates the item and, if the holder still shows that position, swaps the buttons and shows
 * a short toast. Taps on the title or recipe image open DetailRecipeActivity with the recipe id
 * and title.
 */
package com.solnelio.annisacandela.gloginplus.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solnelio.annisacandela.gloginplus.Api.ApiInterface;
import com.solnelio.annisacandela.gloginplus.Api.ServiceGenerator;
import com.solnelio.annisacandela.gloginplus.Api.SessionManager;
import com.solnelio.annisacandela.gloginplus.DetailRecipeActivity;
import com.solnelio.annisacandela.gloginplus.Model.ResultRecook;
import com.solnelio.annisacandela.gloginplus.R;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Class Adaptor untuk Recook
public class RecyclerViewRecook extends RecyclerView.Adapter<RecyclerViewRecook.ViewHolder> {

    //deklarasi context dan list
    private Context context;
    /**
     * Kept by reference from the caller. add and clear change it in place and need it non-null.
     */
    private List<ResultRecook> recooks;

    public RecyclerViewRecook(Context context, List<ResultRecook>recooks) {
        this.context = context;
        this.recooks = recooks;
    }

    //inisiasi ViewHolder untuk menyimpan holder khusus item view
    public static class ViewHolder extends RecyclerView.ViewHolder{
        //Bindview untuk mengambil nilai id dari view terkait
        @BindView(R.id.imageUser) ImageView imgUser;
        @BindView(R.id.imageResep) ImageView imgResep;
        @BindView(R.id.imageRecook)ImageView imgRecook;
        @BindView(R.id.txtUsername1)TextView txtViewUsername1;
        @BindView(R.id.txtJudul)TextView txtViewJudul;
        @BindView(R.id.txtUsername2)TextView txtViewUsername2;
        @BindView(R.id.txtDescRecook)TextView txtDescRecook;
        @BindView(R.id.viewLike)TextView txtViewLike;
        @BindView(R.id.viewKamera)TextView txtViewKamera;
        @BindView(R.id.btnLike)ImageButton mLikebtn;
        @BindView(R.id.btnLove)ImageButton mLovebtn;

        //deklarasi construktor untuk mengembalikan ViewHolder dari view
        //yang mengambil nilai dari id yang ada di xml
        public ViewHolder(View itemView){
            super(itemView);
            //ButterKnife.bind untuk mengembalikan id dari xml
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //View v adalah inflate abstrak untuk menghasilkan view baru dari layout/list_view4
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view4,parent, false);
        //viewHolder untuk mengembalikan id ke xml4
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    private boolean mProses = false;
    /**
     * Every bind sets fresh listeners on the holder's views, replacing the ones set for the row
     * the holder showed before.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //mengambil gambar dari glide

        Glide.with(context.getApplicationContext()).load(
                recooks.get(position).getRecipeImage())
                .into(holder.imgResep);
        // Three separate Glide loads fill the recipe, user and recook images. Each is tied to the
        // application context, so leaving the screen does not cancel them.
        Glide.with(context.getApplicationContext()).load(
                recooks.get(position).getUserImage())
                .into(holder.imgUser);
        Glide.with(context.getApplicationContext()).load(
                recooks.get(position).getImage())
                .into(holder.imgRecook);

        //mengambil data dari holder
        holder.txtViewUsername1.setText(recooks.get(position).getName());
        holder.txtViewJudul.setText(recooks.get(position).getRecipeTitle());
        holder.txtViewUsername2.setText(recooks.get(position).getRecipeName());
        holder.txtDescRecook.setText(recooks.get(position).getDescription());
        // Each count is put in front of fixed text; for example, a recook count of 4 shows "4
        // orang me-recook ini".
        holder.txtViewKamera.setText(recooks.get(position).getRecookCount()+" orang me-recook ini");
        holder.txtViewLike.setText(recooks.get(position).getLikeCount()+" orang menyukai ini");

        //klik pada judul resep
        holder.txtViewJudul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //menjalankan DetailRecipeActivity
                Intent intent = new Intent(v.getContext(), DetailRecipeActivity.class);
                intent.putExtra("id", recooks.get(position).getRecipeId());
                intent.putExtra("action", recooks.get(position).getRecipeTitle());
                v.getContext().startActivity(intent);
            }
        });

        //klik pada gambar resep
        holder.imgResep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //menjalankan DetailRecipeActivity
                Intent intent = new Intent(v.getContext(), DetailRecipeActivity.class);
                intent.putExtra("id", recooks.get(position).getRecipeId());
                intent.putExtra("action", recooks.get(position).getRecipeTitle());
                v.getContext().startActivity(intent);
            }
        });

        //memberi inisial untuk tombol like dan love
        if (recooks.get(position).getIs_liked() != null){
            holder.mLovebtn.setVisibility(View.VISIBLE);
            holder.mLikebtn.setVisibility(View.GONE);
        }else {
            holder.mLovebtn.setVisibility(View.GONE);
            holder.mLikebtn.setVisibility(View.VISIBLE);
        }

        //mengatur warna background tombol like pada android Lollipop ke atas
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The tint API exists only from Lollipop on, so older devices keep the button's
            // default background.
            holder.mLikebtn.setBackgroundTintList(context.getResources().getColorStateList(R.color.abu));
        }

        // A like or unlike reply marks this item too, so that a later bind keeps the buttons.
        final ResultRecook recook = recooks.get(position);

        //klik pada tombol like
        holder.mLikebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //memanggil session untuk mengambil data user dan token
                String user = SessionManager.getSessionString(v.getContext(),"EMAIL");
                String token = "123";

                //mengirim like ke api lalu mengubah tampilan tombol
                ApiInterface service = ServiceGenerator.createService(ApiInterface.class, user, token);
                // The request uses the recipe id of the item at the captured position, read at the
                // moment the button is tapped.
                Call<ResponseBody> call = service.insertLike(user, recooks.get(position).getRecipeId());
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        // Only a successful status with a body counts. An error status changes
                        // nothing and shows no message.
                        if (response.isSuccessful() && response.body() != null){
                            recook.setIs_liked(1);
                            // A holder recycled while the request ran now shows another item, so
                            // its buttons are swapped only if its adapter position still equals
                            // the captured one.
                            if (holder.getAdapterPosition() == position) {
                                holder.mLovebtn.setVisibility(View.VISIBLE);
                                holder.mLikebtn.setVisibility(View.GONE);
                            }
                            Toast.makeText(context.getApplicationContext(), "Loved", Toast.LENGTH_SHORT).show();
                        }

                    }
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Transport failures land here and show the throwable's message, and the
                        // buttons stay as they were.
                        Toast.makeText(context.getApplicationContext(),t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        //membuat tombol love untuk membatalkan like
        holder.mLovebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //memanggil session untuk mengambil data user dan token
                String user = SessionManager.getSessionString(v.getContext(),"EMAIL");
                String token = "123";

                //mengedit tampilan menjadi default
                ApiInterface service = ServiceGenerator.createService(ApiInterface.class,user, token);
                // Works the same way as the like flow, with the same user and recipe id but the
                // delete call. On success is_liked goes back to null, so the like button returns.
                Call<ResponseBody> call = service.deleteLike(user, recooks.get(position).getRecipeId());
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        if (response.isSuccessful() && response.body() != null){
                            recook.setIs_liked(null);
                            if (holder.getAdapterPosition() == position) {
                                holder.mLovebtn.setVisibility(View.GONE);
                                holder.mLikebtn.setVisibility(View.VISIBLE);
                            }
                            Toast.makeText(context.getApplicationContext(), "Unloved", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Toast.makeText(context.getApplicationContext(),t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
    }

    @Override
    public int getItemCount() {
        //jika bukan nol kembalikan ukuran hasil
        return (recooks != null) ? recooks.size() : 0;
    }

    /**
     * clear and add both refresh every row. add appends at the end of the shared list.
     */
    public void clear(){
        recooks.clear();
        notifyDataSetChanged();
    }

    public void add(ResultRecook r){
        recooks.add(r);
        notifyDataSetChanged();
    }
}
