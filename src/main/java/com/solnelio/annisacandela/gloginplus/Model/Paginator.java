/*
 * Drives paged loading for the recipe list. The constructor installs the adapter and a vertical
 * layout on the pull view's RecyclerView, registers the callbacks, and then calls initLoad. A
 * refresh clears the adapter and requests page 1, while load-more requests nextPage. Each load
 * waits 3000 ms on a Handler before enqueuing the Retrofit call. The isLoading, hasLoadedAll and
 * nextPage fields are shared by the callbacks and by the view, which reads them through isLoading
 * and hasLoadedAllItems.
 */
package com.solnelio.annisacandela.gloginplus.Model;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.solnelio.annisacandela.gloginplus.Api.ApiInterface;
import com.solnelio.annisacandela.gloginplus.Api.ServiceGenerator;
import com.solnelio.annisacandela.gloginplus.Api.SessionManager;
import com.solnelio.annisacandela.gloginplus.adapter.RecyclerViewAdapter;
import com.srx.widget.PullCallback;
import com.srx.widget.PullToLoadView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Binds a PullToLoadView's RecyclerView to a recipe list and fills it page by page from
 * RecipeRead.php through TampilRecipePage.
 */
public class Paginator {
    private PullToLoadView pullToLoadView;
    private RecyclerViewAdapter viewAdapter;
    /**
     * Set when a load is scheduled and cleared only in onResponse or onFailure, so it stays true
     * across the delay and the network call.
     */
    private boolean isLoading = false;
    /**
     * The refresh callback only ever resets this field to false.
     */
    private boolean hasLoadedAll = false;
    /**
     * Stays 0 until the first scheduled load's Runnable runs and sets it to page + 1.
     */
    private int nextPage;
    RecyclerView rv;
    /**
     * Handed to the adapter at construction, then reassigned to each page's list on success; new
     * items reach the adapter only through add.
     */
    private List<Result> results = new ArrayList<>();
    Context c;

    public Paginator(Context context, PullToLoadView view) {
        c=context;
        pullToLoadView = view;
        viewAdapter = new RecyclerViewAdapter(context, results);
        viewAdapter.notifyDataSetChanged();

        // The view's own RecyclerView gets a vertical, non-reversed LinearLayoutManager, a default
        // animator and the adapter.
        rv = pullToLoadView.getRecyclerView();
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(viewAdapter);

        // The callbacks are registered before initLoad, so the view already has them when it
        // starts loading.
        initializePaginator();

        pullToLoadView.initLoad();
    }

    public void initializePaginator(){
        pullToLoadView.isLoadMoreEnabled(true);

        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadMore() {
                // Uses the value the previous load set; after a refresh loads page 1, this asks
                // for page 2.
                loadDataResep(nextPage);
            }

            @Override
            public void onRefresh() {
                // Clearing first and resetting hasLoadedAll means page 1 replaces the list instead
                // of being appended to it.
                viewAdapter.clear();
                hasLoadedAll = false;
                loadDataResep(1);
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

    public void loadData(final int page) {
        isLoading = true;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i <= 5; i++) {
                }
                pullToLoadView.setComplete();
                isLoading = false;
                nextPage = page + 1;
            }
        }, 3000);
    }

    private void loadDataResep(final int page) {
        isLoading = true;
        // new Handler() binds to the calling thread's Looper, so loads must start on a thread that
        // has one. The Runnable runs there after 3000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Read fresh on every load and null if EMAIL was never stored; a new ApiInterface
                // is created each time with this value.
                String email = SessionManager.getSessionString(c, "EMAIL");
                final ApiInterface api = ServiceGenerator.createService(ApiInterface.class, email, "123");
                Call<TampilRecipe> call = api.TampilRecipePage(page);
                call.enqueue(new Callback<TampilRecipe>() {
                    @Override
                    public void onResponse(Call<TampilRecipe> call, Response<TampilRecipe> response) {
                        isLoading = false;
                        // An error status has no body and shows its status message. Only value 1
                        // counts as success. Any other value adds nothing and shows nothing.
                        if (response.body() == null) {
                            Toast.makeText(c, response.raw().message(), Toast.LENGTH_SHORT).show();
                        } else if (response.body().getValue() == 1) {
                            results = response.body().getResult();
                            int count = 0;
                            // The count guard makes a null result list behave like an empty one.
                            if (results != null)
                                count = results.size();
                            if (count != 0) {
                                for (int i = 0; i < results.size(); i++) {
                                    // Appends each item to the adapter in server order.
                                    viewAdapter.add(results.get(i));
                                }
                            } else {
                                // This branch leaves hasLoadedAll as it is.
                                Toast.makeText(c.getApplicationContext(), "Last Data", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TampilRecipe> call, Throwable t) {
                        isLoading = false;
                        Toast.makeText(c, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

                // These run right after enqueue, not in onResponse: nextPage advances before the
                // reply arrives, e.g. page 2 sets nextPage to 3. isLoading clears with the reply.
                pullToLoadView.setComplete();
                nextPage = page + 1;
            }
        }, 3000);
    }
}
