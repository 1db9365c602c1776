/*
 * Pages through the current user's recipes in the same way as Paginator. Refresh clears the
 * adapter and loads page 1, load-more loads nextPage, and each load runs on a Handler after 3000
 * ms. The stored email is used twice: once to build the service and once as the email query
 * parameter. When a successful reply brings no items, hasLoadedAll becomes true and
 * hasLoadedAllItems reports it until the next refresh resets it.
 */
package com.solnelio.annisacandela.gloginplus.Model;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.solnelio.annisacandela.gloginplus.Api.ApiInterface;
import com.solnelio.annisacandela.gloginplus.Api.ServiceGenerator;
import com.solnelio.annisacandela.gloginplus.Api.SessionManager;
import com.solnelio.annisacandela.gloginplus.adapter.RecyclerViewResep;
import com.srx.widget.PullCallback;
import com.srx.widget.PullToLoadView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Binds a PullToLoadView to the user's own recipes, paging ResepRead.php through TampilResepPage
 * with the stored email.
 */
public class Paginator2 {
    private PullToLoadView pullToLoadView;
    private RecyclerViewResep viewAdapter;
    /**
     * Set before the 3000 ms delay and cleared only when the reply or failure arrives.
     */
    private boolean isLoading = false;
    private boolean hasLoadedAll = false;
    private int nextPage;
    RecyclerView rv;
    Context c;
    /**
     * Initial list given to the adapter; each successful reply reassigns it to that page's items.
     */
    private List<ResultResep> reseps = new ArrayList<>();

    public Paginator2(Context context, PullToLoadView view) {
        c=context;
        pullToLoadView = view;
        // Unlike the other paginators, the constructor makes no notifyDataSetChanged call before
        // attaching the adapter.
        viewAdapter = new RecyclerViewResep(context, reseps);

        rv = view.getRecyclerView();
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(viewAdapter);

        initializePaginator();

        view.initLoad();
    }

    public void initializePaginator() {
        pullToLoadView.isLoadMoreEnabled(true);

        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadMore() {
                // Logs each load-more request under the tag MASUK.
                Log.d("MASUK", "MASUKKKKK");
                loadDataAktifitas(nextPage);
            }

            @Override
            public void onRefresh() {
                // Clears old items and resets hasLoadedAll so that the end-of-data state from an
                // earlier pass no longer applies.
                viewAdapter.clear();
                hasLoadedAll = false;
                loadDataAktifitas(1);
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean hasLoadedAllItems() {
                return hasLoadedAll;
            }
        });
    }

    private void loadDataAktifitas(final int page) {
        isLoading = true;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Null when EMAIL is absent, and the null is then passed both to createService and
                // as the query value.
                String email = SessionManager.getSessionString(c, "EMAIL");
                final ApiInterface api = ServiceGenerator.createService(ApiInterface.class, email, "123");
                // The same email that builds the service is sent as the email parameter next to
                // the page number.
                Call<TResep> call = api.TampilResepPage(email, page);
                call.enqueue(new Callback<TResep>() {
                    @Override
                    public void onResponse(Call<TResep> call, Response<TResep> response) {
                        isLoading = false;
                        // An error status has no body and shows its status message.
                        if (response.body() == null) {
                            Toast.makeText(c, response.raw().message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Only value 1 counts as success; any other value adds nothing and shows
                        // nothing.
                        int value = response.body().getValue();
                        if (value == 1) {
                            reseps = response.body().getResult();
                            int count = 0;
                            if (reseps != null)
                                count = reseps.size();
                            if (count != 0) {
                                // Appends each item to the end of the adapter in server order, so
                                // earlier pages stay.
                                for (int i = 0; i < reseps.size(); i++) {
                                    viewAdapter.add(reseps.get(i));
                                }
                            } else {
                                // A success with a null or empty list marks the end of the data,
                                // which hasLoadedAllItems then reports.
                                hasLoadedAll = true;
                                Toast.makeText(c.getApplicationContext(), "Last Data", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TResep> call, Throwable t) {
                        isLoading = false;
                        Toast.makeText(c, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

                // Runs right after enqueue, so nextPage advances (page 2 gives 3) before the reply
                // arrives. isLoading clears with the reply.
                pullToLoadView.setComplete();
                nextPage = page + 1;
            }
        }, 3000);
    }
}
