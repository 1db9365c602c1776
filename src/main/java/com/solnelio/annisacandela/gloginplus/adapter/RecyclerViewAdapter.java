/*
 * Shows a list of recipes in a RecyclerView, inflating one list_view2 row per item and filling it
 * from the Result at that position. The adapter keeps the caller's list by reference, so add and
 * clear change that same list in place and then refresh every row. Tapping a row's title or
 * picture opens DetailRecipeActivity with the recipe id and title as extras.
 */
package com.solnelio.annisacandela.gloginplus.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solnelio.annisacandela.gloginplus.Api.SessionManager;
import com.solnelio.annisacandela.gloginplus.DetailRecipeActivity;
import com.solnelio.annisacandela.gloginplus.Model.Result;
import com.solnelio.annisacandela.gloginplus.R;

import java.util.List;

//deklarasi class RecyclerViewAdapter untuk Resep
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    //deklarasi context dan list
    private Context context;
    /**
     * Shared with the caller. getItemCount treats null as empty, but add and clear call methods on
     * it and so need it non-null.
     */
    private List<Result> results;

    public RecyclerViewAdapter(Context context, List<Result> results) {
        this.context = context;
        this.results = results;
    }
    //inisiasi ViewHolder untuk menyimpan holder khusus item view
    public static class ViewHolder extends RecyclerView.ViewHolder{

        //Bindview untuk mengambil nilai id dari view terkait
        @BindView(R.id.txtJudulResep)TextView textViewJudul;
        @BindView(R.id.txtDeskripsi)TextView textViewDeskripsi;
        @BindView(R.id.txtUsername1)TextView txtViewUsername;
        @BindView (R.id.pictureRecipe)ImageView imgRecipe;
        @BindView (R.id.imageUser)ImageView imgUser;

        //deklarasi construktor untuk mengembalikan ViewHolder dari view
        //yang mengambil nilai dari id yang ada di xml
        public ViewHolder(View itemView){
            super(itemView);
            //ButterKnife.bind untuk mengembalikan id dari xml
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * The row is inflated with attachToRoot false, so the parent's layout params still apply while
     * RecyclerView attaches the row itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //View v adalah inflate abstrak untuk menghasilkan view baru dari layout/list_view2
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view2,parent, false);
        //viewHolder untuk mengembalikan id ke xml2
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    //binding view dengan data berdasarkan posisinya pada holder item
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Nothing is bound when the list is empty. Otherwise every get(position) call below reads
        // the same Result for the images, the texts and both click targets.
        if (results.size()>0) {
            //Mengambil email dari session
            SessionManager.getSessionString(context, "EMAIL");

            // Images load through the application context, so these Glide requests follow the
            // app's lifecycle rather than the screen's.
            Glide.with(context.getApplicationContext()).load(
                    results.get(position).getImage())
                    .into(holder.imgRecipe);
            Glide.with(context.getApplicationContext()).load(
                    results.get(position).getUserImage())
                    .into(holder.imgUser);

            //mengambil data pada element tampilan holder dan mengisinya dengan data baru yang didapatkan dari get
            holder.textViewJudul.setText(results.get(position).getRecipeTitle());
            holder.textViewDeskripsi.setText(results.get(position).getDescription());
            holder.txtViewUsername.setText(results.get(position).getName());

            //klik pada judul resep
            holder.textViewJudul.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //menjalankan DetailRecipeActivity
                    Intent intent = new Intent(v.getContext(), DetailRecipeActivity.class);
                    // The index is captured at bind time, but the list is read at click time, so
                    // the extras come from whatever item sits at that index when the tap happens.
                    intent.putExtra("id", results.get(position).getIdRecipe());
                    intent.putExtra("action", results.get(position).getRecipeTitle());
                    v.getContext().startActivity(intent);
                }
            });
            //klik gambar resep
            holder.imgRecipe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //menjalankan DetailRecipeActivity
                    Intent intent = new Intent(v.getContext(), DetailRecipeActivity.class);
                    intent.putExtra("id", results.get(position).getIdRecipe());
                    intent.putExtra("action", results.get(position).getRecipeTitle());
                    v.getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * A null list gives 0 rows; a list of 3 results gives 3.
     */
    @Override
    public int getItemCount() {
        //jika bukan nol kembalikan ukuran hasil
        return (results != null) ? results.size() :
                0;
    }

    /**
     * Appends one item and then redraws the whole list, so adding n items in a loop causes n full
     * refreshes.
     */
    public void add(Result r){
        results.add(r);
        notifyDataSetChanged();
    }
    /**
     * Empties the list in place, which also empties the caller's list object, and then refreshes
     * all rows.
     */
    public void clear(){
        results.clear();
        notifyDataSetChanged();
    }
}
