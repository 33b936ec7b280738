/*
 * Shows online frames in a three-column grid with endless scrolling. initData builds the list,
 * grid and adapter, requests the first page, and then attaches a scroll listener. That listener's
 * load-more callback requests further pages after a one-second pause, while a footer row shows
 * progress. Each successful load installs a click listener that opens the one-frame or two-frame
 * screen for the tapped frame, passing its URL and the whole list. The progress bar and the
 * no-data message report the outcome of the first request only.
 */
package com.briledor.imageeditor.view.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.briledor.imageeditor.R;
import com.briledor.imageeditor.listener.EndlessScrollListener;
import com.briledor.imageeditor.listener.OnLoadMoreListener;
import com.briledor.imageeditor.api.ApiClient;
import com.briledor.imageeditor.api.FrameService;
import com.briledor.imageeditor.utils.AdManager;
import com.briledor.imageeditor.model.FrameResponse;
import com.briledor.imageeditor.model.MoreFrame;
import com.briledor.imageeditor.view.adapter.MoreFrameAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreFrameActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.rv_more)
    RecyclerView rvFrame;

    @BindView(R.id.txt_nodata)
    TextView txtNoData;

    @BindView(R.id.pbLoading)
    ProgressBar mLoading;

    @BindView(R.id.adView)
    AdView adView;

    /**
     * Backs the adapter and is sent whole to the next screen on a click. Its size is also the
     * argument of each load-more request.
     */
    private List<MoreFrame> frames;
    private MoreFrameAdapter frameAdapter;
    private FrameService service;
    private GridLayoutManager layoutManager;
    /**
     * setLoaded is called on it after a non-empty page arrives or a load-more call fails.
     */
    private EndlessScrollListener scrollListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_frame;
    }

    @Override
    protected void initUi() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here because the toolbar was just set as the action bar.
        // The up arrow it enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AdManager.getInstance().loadBanner(this, adView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home item finishes the screen, and the event is still passed on to the
            // superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {
        frames = new ArrayList<>();
        // initRecyclerView must run before initPagination, which needs the layoutManager created
        // there.
        initRecyclerView();
        initPagination();
    }

    private void initRecyclerView() {
        service = ApiClient.createService(FrameService.class);
        layoutManager = new GridLayoutManager(this, 3);
        //For enable spanning footerView when load more
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // frameAdapter is assigned below, before any layout asks for a span. Type 0 rows
                // take one of the three columns, and any other view type spans the full row. For
                // example, a non-zero row after 7 frames cannot fit in the 2 free cells of the
                // third row, so it starts a row of its own.
                return frameAdapter.getItemViewType(position) == 0
                        ? 1
                        : 3;
            }
        });
        rvFrame.setLayoutManager(layoutManager);
        frameAdapter = new MoreFrameAdapter(MoreFrameActivity.this, frames);
        rvFrame.setAdapter(frameAdapter);
        loadFrames();
    }

    private void loadFrames() {
        // The first request always passes 0.
        Call<FrameResponse> frameResponseCall = service.getFrames(0);
        frameResponseCall.enqueue(new Callback<FrameResponse>() {
            @Override
            public void onResponse(Call<FrameResponse> call, Response<FrameResponse> response) {
                // The progress bar is hidden whatever the outcome.
                mLoading.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    txtNoData.setVisibility(View.GONE);
                    FrameResponse frameResponse = response.body();
                    if (frameResponse != null) {
                        // Clearing before adding makes a repeated first load replace the list
                        // instead of appending to it.
                        frames.clear();
                        frames.addAll(frameResponse.getFrames());
                        frameAdapter.notifyDataSetChanged();
                        // The click listener is set here, after data arrives, and is installed
                        // again after each later page.
                        frameAdapter.setListener(new MoreFrameAdapter.MoreFrameClickListener() {
                            @Override
                            public void onFrameClick(int position, MoreFrame frame) {
                                // Only type values 1 and 2 open a screen, and any other value makes
                                // the click do nothing. Both branches pass the whole current list.
                                if (frame.type == 1) {
                                    Intent intent = new Intent(MoreFrameActivity.this, OneFrameOnlineActivity.class);
                                    intent.putExtra("url_frame", frame.urlFrame);
                                    // frames was created as an ArrayList in initData, so the cast
                                    // holds, and the list travels as parcelables.
                                    intent.putParcelableArrayListExtra("list_frame", (ArrayList<? extends Parcelable>) frames);
                                    startActivity(intent);
                                } else if (frame.type == 2) {
                                    Intent intent = new Intent(MoreFrameActivity.this, TwoFrameOnlineActivity.class);
                                    intent.putExtra("url_frame", frame.urlFrame);
                                    intent.putParcelableArrayListExtra("list_frame", (ArrayList<? extends Parcelable>) frames);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                } else {
                    txtNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<FrameResponse> call, Throwable t) {
                mLoading.setVisibility(View.GONE);
                txtNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initPagination() {
        scrollListener = new EndlessScrollListener(layoutManager);
        scrollListener.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The number of frames already held is passed as the page argument; for example,
                // 30 loaded frames request getFrames(30).
                loadMoreFrames(frames.size());
            }
        });
        rvFrame.addOnScrollListener(scrollListener);
    }

    private void loadMoreFrames(final int page) {
        //Loading footer view
        frameAdapter.showLoading();
        // new Handler() binds to the calling thread's looper. The request is sent only after a
        // 1000 ms delay, while the footer stays visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Call<FrameResponse> responseCall = service.getFrames(page);
                responseCall.enqueue(new Callback<FrameResponse>() {
                    @Override
                    public void onResponse(Call<FrameResponse> call, Response<FrameResponse> response) {
                        // Any successful response with a body removes the footer first, whether or
                        // not it holds frames.
                        if (response.isSuccessful() && response.body() != null) {
                            frameAdapter.hideLoading();
                            FrameResponse frameResponse = response.body();
                            if (frameResponse != null) {
                                List<MoreFrame> moreFrames = frameResponse.getFrames();
                                if (moreFrames != null && moreFrames.size() > 0) {
                                    // New frames go through the adapter, and setLoaded follows so
                                    // the next scroll to the end can request another page.
                                    frameAdapter.addFrames(moreFrames);
                                    frameAdapter.notifyDataSetChanged();
                                    scrollListener.setLoaded();
                                    // The listener is replaced with one that behaves the same as
                                    // the one set after the first load.
                                    frameAdapter.setListener(new MoreFrameAdapter.MoreFrameClickListener() {
                                        @Override
                                        public void onFrameClick(int position, MoreFrame frame) {
                                            if (frame.type == 1) {
                                                Intent intent = new Intent(MoreFrameActivity.this, OneFrameOnlineActivity.class);
                                                intent.putExtra("url_frame", frame.urlFrame);
                                                intent.putParcelableArrayListExtra("list_frame", (ArrayList<? extends Parcelable>) frames);
                                                startActivity(intent);
                                            } else if (frame.type == 2) {
                                                Intent intent = new Intent(MoreFrameActivity.this, TwoFrameOnlineActivity.class);
                                                intent.putExtra("url_frame", frame.urlFrame);
                                                intent.putParcelableArrayListExtra("list_frame", (ArrayList<? extends Parcelable>) frames);
                                                startActivity(intent);
                                            }

                                        }
                                    });
                                }
                            }
                        } else {
                            frameAdapter.hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(Call<FrameResponse> call, Throwable t) {
                        t.printStackTrace();
                        // Dropping the footer and resetting the listener lets a later scroll try
                        // this page again.
                        frameAdapter.hideLoading();
                        scrollListener.setLoaded();
                    }
                });
            }
        }, 1000);
    }
}
