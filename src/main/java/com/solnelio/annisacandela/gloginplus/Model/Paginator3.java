/*
 * Pages recooks into a RecyclerViewRecook using the same scheme as Paginator. Refresh clears the
 * adapter and loads page 1, load-more loads nextPage, and each load runs after a 3000 ms Handler
 * delay. The stored email is read on every load and used both to build the service and as the
 * paging query. A successful reply with no items shows Last Data but leaves hasLoadedAll
 * unchanged.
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
import com.solnelio.annisacandela.gloginplus.adapter.RecyclerViewRecook;
import com.srx.widget.PullCallback;
import com.srx.widget.PullToLoadView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Binds a PullToLoadView to recooks from RecookRead.php through TampilRecookPage, keyed by the
 * stored email.
 */
public class Paginator3 {
    private PullToLoadView pullToLoadView;
    private RecyclerViewRecook viewAdapter;
    /**
     * Set when a load is scheduled and cleared only when the reply or failure arrives.
     */
    private boolean isLoading = false;
    private boolean hasLoadedAll = false;
    private int nextPage;
    RecyclerView rv;
    /**
     * Passed to the adapter at construction; each successful reply reassigns it to that page's
     * items.
     */
    private List<ResultRecook> recooks = new ArrayList<>();
    Context c;

    public Paginator3(Context context, PullToLoadView view) {
        c=context;
        pullToLoadView = view;
        viewAdapter = new RecyclerViewRecook(context, recooks);
        viewAdapter.notifyDataSetChanged();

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
                // Asks for the page the previous load stored, for example page 2 after the refresh
                // loads page 1.
                loadDataRecook(nextPage);
            }

            @Override
            public void onRefresh() {
                // Empties the adapter before page 1 arrives, so the refresh replaces the list
                // rather than extending it.
                viewAdapter.clear();
                hasLoadedAll = false;
                loadDataRecook(1);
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

    private void loadDataRecook(final int page) {
        isLoading = true;
        // Created on the calling thread and bound to its Looper, which runs the Runnable after
        // 3000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Null when EMAIL was never stored.
                String email = SessionManager.getSessionString(c, "EMAIL");
                final ApiInterface api = ServiceGenerator.createService(ApiInterface.class, email, "123");
                // TampilRecookPage sends its first argument as the username query parameter, so
                // the server receives the email under the name username.
                Call<TRecook> call = api.TampilRecookPage(email, page);
                call.enqueue(new Callback<TRecook>() {
                    @Override
                    public void onResponse(Call<TRecook> call, Response<TRecook> response) {
                        isLoading = false;
                        // An error status has no body and shows its status message. Only value 1
                        // counts as success. Items are appended, so earlier pages stay.
                        if (response.body() == null) {
                            Toast.makeText(c, response.raw().message(), Toast.LENGTH_SHORT).show();
                        } else if (response.body().getValue() == 1) {
                            recooks = response.body().getResult();
                            int count = 0;
                            // The guard makes a null result list count as empty.
                            if (recooks != null)
                                count = recooks.size();
                            if (count != 0) {
                                for (int i = 0; i < recooks.size(); i++) {
                                    viewAdapter.add(recooks.get(i));
                                }
                            } else {
                                // This branch does not change hasLoadedAll.
                                Toast.makeText(c.getApplicationContext(), "Last Data", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TRecook> call, Throwable t) {
                        isLoading = false;
                        // Shows the throwable's message.
                        Toast.makeText(c, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

                // Runs right after enqueue, so nextPage advances before the reply arrives.
                // isLoading clears with the reply.
                pullToLoadView.setComplete();
                nextPage = page + 1;
            }
        }, 3000);
    }
}
