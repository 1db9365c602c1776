/*
 * Shows recipes as a simple list of picture and title, inflating list_view3 rows and filling them
 * from the ResultResep at each position. Unlike the other recipe list, taps on the title or
 * picture open DetailAktifitas, passing the recipe id and title as extras. The list belongs to the
 * caller, and add and clear change it in place before refreshing all rows.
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
import com.solnelio.annisacandela.gloginplus.DetailAktifitas;
import com.solnelio.annisacandela.gloginplus.Model.ResultResep;
import com.solnelio.annisacandela.gloginplus.R;

import java.util.List;

//Class Adaptor untuk Resep
public class RecyclerViewResep extends RecyclerView.Adapter<RecyclerViewResep.ViewHolder> {

    //deklarasi context dan list
    private Context context;
    /**
     * getItemCount returns 0 for a null list, while add and clear call methods on it and so need
     * it non-null.
     */
    private List<ResultResep> reseps;

    public RecyclerViewResep(Context context, List<ResultResep> reseps) {
        this.context = context;
        this.reseps = reseps;
    }
    //inisiasi ViewHolder untuk menyimpan holder khusus item view
    public static class ViewHolder extends RecyclerView.ViewHolder {

        //Bindview untuk mengambil nilai id dari view terkait
        @BindView(R.id.gambarResep)ImageView gambarResep;
        @BindView(R.id.judulResep)TextView textViewJudul1;

        public ViewHolder(View itemView){
            super(itemView);
            //ButterKnife.bind untuk mengembalikan id dari xml
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //View v adalah inflate abstrak untuk menghasilkan view baru dari layout/list_view3
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view3,parent, false);
        //viewHolder untuk mengembalikan id ke xml3
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //mengambil gambar dari glide
        Glide.with(context.getApplicationContext()).load(
                reseps.get(position).getImage())
                .into(holder.gambarResep);

        //mengambil data dari holder
        holder.textViewJudul1.setText(reseps.get(position).getRecipeTitle());

        //klik pada judul resep
        holder.textViewJudul1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //menjalankan DetailAktifitas
                Intent intent = new Intent(v.getContext(), DetailAktifitas.class);
                // The id and title are read from the list at tap time, at the index captured when
                // the row was bound.
                intent.putExtra("id", reseps.get(position).getIdRecipe());
                intent.putExtra("action", reseps.get(position).getRecipeTitle());
                v.getContext().startActivity(intent);
            }
        });

        //klik pada gambar resep
        holder.gambarResep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //menjalankan DetailAktifitas
                Intent intent = new Intent(v.getContext(), DetailAktifitas.class);
                intent.putExtra("id", reseps.get(position).getIdRecipe());
                intent.putExtra("action", reseps.get(position).getRecipeTitle());
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        //jika bukan nol kembalikan ukuran hasil
        return (reseps != null) ? reseps.size() : 0;
    }

    public void clear(){
        reseps.clear();
        notifyDataSetChanged();
    }

    /**
     * Each add refreshes all rows, so adding 10 items one by one redraws the list 10 times.
     */
    public void add(ResultResep r){
        reseps.add(r);
        notifyDataSetChanged();
    }
}
