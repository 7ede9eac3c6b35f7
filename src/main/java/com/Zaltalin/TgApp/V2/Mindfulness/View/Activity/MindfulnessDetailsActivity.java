/*
 * Shows one mindfulness category's contents as a list and, on a tap, one content in a detail
 * panel. onCreate reads the list from the intent and passes it to MindfulnessListPresenter, and
 * onDetailsLoaded fills the RecyclerView. A row tap sends its position to that presenter, and
 * onDetailLoaded forwards a content to MindfulnessDetailPresenter. The view methods hideMedia,
 * showTitle, showDescription, showImage, showCoverImage, showPlayer and playMedia fill and show
 * the panel. Back and the up arrow close an open panel first, then the activity.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.View.Activity;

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
import com.Zaltalin.TgApp.MessageView;
import com.Zaltalin.TgApp.MindfulnessDetailPresenter;
import com.Zaltalin.TgApp.MindfulnessDetailView;
import com.Zaltalin.TgApp.MindfulnessListPresenter;
import com.Zaltalin.TgApp.MindfulnessListView;
import com.Zaltalin.TgApp.MindfulnessSyncListener;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

/**
 * The contents of one mindfulness category, handed over as the "DETAILS" extra. A tap on a
 * content shows it below the toolbar: its image, or its audio or video played by a VideoView.
 */
public class MindfulnessDetailsActivity extends TgBaseActivity implements MindfulnessSyncListener,
        MessageView {

    private Toolbar toolbar;
    private RecyclerView recycler_view;
    private View container_detail;
    private TextView tv_title;
    private TextView tv_description;
    private ImageView iv_image;
    private VideoView video_view;

    /**
     * Both are typed by their view-facing interfaces and hold this activity. They are created
     * before showDetails, so calls coming back find them set.
     */
    private MindfulnessListView listPresenter;
    private MindfulnessDetailView detailPresenter;

    /**
     * Copies the contents into a new ArrayList so the extra is a Serializable ArrayList that
     * onCreate can cast back; each MindfulnessDetails is serialized with it.
     */
    public static void start(Context context, ArrayList<MindfulnessDetails> details) {
        Intent intent = new Intent(context, MindfulnessDetailsActivity.class);
        intent.putExtra("DETAILS", new ArrayList<>(details));
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_details);

        ClassApplication.getInstance().logEvent("View_Mindfulness_Details", null);

        // An unchecked cast of the Serializable extra. A missing extra gives null, which is
        // replaced below by an empty list.
        ArrayList<MindfulnessDetails> details = (ArrayList<MindfulnessDetails>) getIntent().getSerializableExtra("DETAILS");
        listPresenter = new MindfulnessListPresenter(this);
        detailPresenter = new MindfulnessDetailPresenter(this);
        listPresenter.showDetails(details != null ? details : new ArrayList<MindfulnessDetails>());
    }

    @Override
    public void bindViews() {
        // These fields stay null until this runs, and every other view method here reads them.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        container_detail = findViewById(R.id.container_detail);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_description = (TextView) findViewById(R.id.tv_description);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        video_view = (VideoView) findViewById(R.id.video_view);
    }

    @Override
    public void setupToolbar() {
        // The title goes into the toolbar's own text view in the app font. Clearing the toolbar
        // title keeps the action bar from drawing a second one.
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, title);
        title.setText(getResources().getString(R.string.txt_mindfulness).toUpperCase());
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onDetailsLoaded(ArrayList<MindfulnessDetails> list) {
        // A layout manager and a fresh adapter are set on every call, so a new list replaces the
        // old one whole.
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(new ContentAdapter(list));
    }

    @Override
    public void onDetailLoaded(MindfulnessDetails mindfulnessDetails) {
        // This activity does not choose between image and player; it only passes the content on.
        detailPresenter.showDetail(mindfulnessDetails);
    }

    /** Hides the image and the player of the previous content. */
    @Override
    public void hideMedia() {
        // Also opens the detail panel, which makes onBackPressed close the panel instead of the
        // activity. Stopping playback keeps a previous audio or video from running on behind the
        // new content.
        container_detail.setVisibility(View.VISIBLE);
        iv_image.setVisibility(View.GONE);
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

    /** Shows the image of an image content. */
    @Override
    public void showImage() {
        iv_image.setVisibility(View.VISIBLE);
    }

    /** Loads the cover image. */
    @Override
    public void showCoverImage(String coverUrl) {
        // Volley may first answer with no bitmap before the image arrives, hence the check. Errors
        // leave the image view as it was.
        ClassApplication.getInstance().getImageLoader().get(coverUrl, new ImageLoader.ImageListener() {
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

    /** Shows the player of an audio or video content. */
    @Override
    public void showPlayer() {
        video_view.setVisibility(View.VISIBLE);
    }

    /** Plays the media link. */
    @Override
    public void playMedia(String link) {
        // Audio links play here too, only without a picture. start may be called before the media
        // is prepared; VideoView then begins once it is ready.
        video_view.setVideoURI(Uri.parse(link));
        video_view.start();
    }

    private void closeDetail() {
        // Playback stops before the panel hides, so no audio keeps going behind the list.
        video_view.stopPlayback();
        container_detail.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through onBackPressed so that it too closes an open panel first.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // An open panel is closed first; only a back press with the panel hidden finishes the
        // activity.
        if (container_detail.getVisibility() == View.VISIBLE) {
            closeDetail();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy; both presenters were given this activity as their view.
        listPresenter.release();
        detailPresenter.release();
        super.onDestroy();
    }

    /** One row per content: cover and title. */
    private class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.Holder> {
        /**
         * Row position n is item n of the list onDetailsLoaded received.
         */
        private final ArrayList<MindfulnessDetails> contents;

        ContentAdapter(ArrayList<MindfulnessDetails> contents) {
            this.contents = contents;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Reuses the category row layout, and only its title view is filled.
            return new Holder(LayoutInflater.from(MindfulnessDetailsActivity.this)
                    .inflate(R.layout.item_media_category, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.title.setText(contents.get(position).getTitle());
        }

        @Override
        public int getItemCount() {
            return contents.size();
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
                // The list presenter gets only the row's current position, not the content itself.
                listPresenter.openDetail(getAdapterPosition());
            }
        }
    }
}
