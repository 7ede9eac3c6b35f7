/*
 * Shows a list of video titles and a detail pane, with the decisions left to two presenters that
 * each receive this activity as their view. The videos handed over by start and every row click go
 * to the list presenter. openVideo forwards one entry to the details presenter, and the remaining
 * view methods fill the pane with text, an image or a playing video. The pane's visibility is the
 * screen's only state: back closes the pane first and leaves the activity only once the pane is
 * hidden.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;
import com.Zaltalin.TgApp.VideoDetailsPresenter;
import com.Zaltalin.TgApp.VideoDetailsPresenterImpl;
import com.Zaltalin.TgApp.VideoDetailsView;
import com.Zaltalin.TgApp.VideoListPresenter;
import com.Zaltalin.TgApp.VideoListPresenterImpl;
import com.Zaltalin.TgApp.VideoListView;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

/**
 * The videos of one virtual class pack, handed over as the "VIDEOS" extra. A video of type 1 is
 * shown below the toolbar and played by a VideoView; a type 2 entry opens its web link.
 */
public class NewMeVideosDetailsActivity extends TgBaseActivity implements VideoListView,
        VideoDetailsView {

    private Toolbar toolbar;
    private RecyclerView recycler_view;
    private View container_detail;
    private TextView tv_title;
    private TextView tv_description;
    private ImageView iv_image;
    private VideoView video_view;

    private VideoListPresenter listPresenter;
    private VideoDetailsPresenter detailsPresenter;

    /**
     * The list is copied into a fresh ArrayList so the extra is always the type that onCreate
     * casts back to. Every element must be Serializable, which NewMeVideosDetails is.
     */
    public static void start(Context context, ArrayList<NewMeVideosDetails> videos) {
        Intent intent = new Intent(context, NewMeVideosDetailsActivity.class);
        intent.putExtra("VIDEOS", new ArrayList<>(videos));
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_details);

        ClassApplication.getInstance().logEvent("View_Virtuales_Videos", null);

        // getSerializableExtra returns a plain Serializable, so the cast to a typed list is
        // unchecked, hence the suppression. A missing extra gives null, which the line below turns
        // into an empty list so the list presenter never receives null from here.
        ArrayList<NewMeVideosDetails> videos = (ArrayList<NewMeVideosDetails>) getIntent().getSerializableExtra("VIDEOS");
        // Both presenters take this activity as their view, and both are released in onDestroy.
        listPresenter = new VideoListPresenterImpl(this);
        detailsPresenter = new VideoDetailsPresenterImpl(this);
        listPresenter.onVideosLoaded(videos != null ? videos : new ArrayList<NewMeVideosDetails>());
    }

    /**
     * Finds every view that the presenter callbacks write to. It must have run before showVideos
     * or any detail method, or those methods fail on null fields.
     */
    @Override
    public void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        container_detail = findViewById(R.id.container_detail);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_description = (TextView) findViewById(R.id.tv_description);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        video_view = (VideoView) findViewById(R.id.video_view);
    }

    /**
     * The toolbar's own title is blanked and the custom toolbar_title view carries the text
     * instead. This requires bindViews to have set toolbar first.
     */
    @Override
    public void setupToolbar() {
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, title);
        title.setText(getResources().getString(R.string.txt_virtuales).toUpperCase());
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void showVideos(ArrayList<NewMeVideosDetails> response) {
        // A new adapter is built on every call, so each list handed over replaces all the rows
        // shown.
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(new VideoAdapter(response));
    }

    @Override
    public void openVideo(NewMeVideosDetails details) {
        detailsPresenter.showDetails(details);
    }

    @Override
    public void openUrl(String link) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /** Hides the image and the player of the previous video. */
    @Override
    public void hideImage() {
        // Making the pane visible here is what opens it, and onBackPressed is what closes it
        // again.
        container_detail.setVisibility(View.VISIBLE);
        iv_image.setVisibility(View.GONE);
        // Playback is stopped before the player is hidden, so the previous video does not keep
        // playing out of sight when another entry is opened.
        video_view.stopPlayback();
        video_view.setVisibility(View.GONE);
    }

    @Override
    public void showTitle(String title) {
        tv_title.setText(title);
    }

    @Override
    public void showDescription(String description) {
        tv_description.setText(description);
    }

    @Override
    public void showImage() {
        iv_image.setVisibility(View.VISIBLE);
    }

    @Override
    public void setImageUrl(String url) {
        // Volley's ImageLoader can call onResponse immediately with a null bitmap when the image
        // is not cached, and call it again once the image arrives. That is why only a non-null
        // bitmap is applied.
        ClassApplication.getInstance().getImageLoader().get(url, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null) {
                    iv_image.setImageBitmap(response.getBitmap());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    @Override
    public void showVideoPlayer() {
        video_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void setVideoUrl(String url) {
        // VideoView begins playing once the new source is prepared, so start can be called
        // straight after the source is set.
        video_view.setVideoURI(Uri.parse(url));
        video_view.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so it closes an open detail pane first, just as
        // the back key does.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // While the pane is open, back only stops the video and hides the pane, which returns to
        // the list. A second back then finishes the activity.
        if (container_detail.getVisibility() == View.VISIBLE) {
            video_view.stopPlayback();
            container_detail.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        listPresenter.release();
        detailsPresenter.release();
        super.onDestroy();
    }

    /** One row per video: its title. */
    private class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Holder> {
        /**
         * This is the same list object that was passed to showVideos; the adapter keeps no copy.
         * Row positions therefore match the indexes sent to onVideoClicked.
         */
        private final ArrayList<NewMeVideosDetails> videos;

        VideoAdapter(ArrayList<NewMeVideosDetails> videos) {
            this.videos = videos;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows reuse item_media_category, and only its tv_title is filled.
            return new Holder(LayoutInflater.from(NewMeVideosDetailsActivity.this)
                    .inflate(R.layout.item_media_category, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.title.setText(videos.get(position).getTitle());
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
            final TextView title;

            Holder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.tv_title);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so the
                // index stays right after rows move. Deciding whether to play the entry or open
                // its link is left to the list presenter.
                listPresenter.onVideoClicked(getAdapterPosition());
            }
        }
    }
}
