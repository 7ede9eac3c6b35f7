/*
 * Lists virtual class packs in a RecyclerView. Each row shows the pack's uppercased title and an
 * image fetched from getUrl through the application's shared Volley ImageLoader. A tap passes the
 * adapter position to the ItemClickListener. Holders are reused, so each one cancels its previous
 * image request before starting the next.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.MediaItem;
import com.Zaltalin.TgApp.ItemClickListener;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

/**
 * One row per virtual class pack (image and title); a tap reports the row position.
 */
public class NewMeVideosAdapter extends RecyclerView.Adapter<NewMeVideosAdapter.ViewHolder> {

    private Context context;
    /**
     * Stored as given. It must be non-null for getItemCount, and changes need notify calls to
     * appear.
     */
    private ArrayList<MediaItem> classes;
    private ItemClickListener listener;

    public NewMeVideosAdapter(Context context, ArrayList<MediaItem> classes, ItemClickListener listener) {
        this.context = context;
        this.classes = classes;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row when it places it.
        View v = LayoutInflater.from(context).inflate(R.layout.item_media_category, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(classes.get(position));
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_title;
        ImageView iv_image;
        /**
         * The pending or finished load for the item last bound to this holder.
         */
        ImageLoader.ImageContainer imageRequest;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            itemView.setOnClickListener(this);
        }

        void bind(MediaItem item) {
            tv_title.setText(item.getTitle().toUpperCase());
            // Without this cancel, a slow reply for an earlier pack could set its image on the row
            // now showing a different one.
            if (imageRequest != null) {
                imageRequest.cancelRequest();
            }
            // Blanks the row so a reused holder never shows the previous pack's image while
            // loading or after a failure.
            iv_image.setImageDrawable(null);
            // getUrl supplies the image address for the row.
            imageRequest = ClassApplication.getInstance().getImageLoader().get(item.getUrl(), new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    // On a cache miss Volley first answers with isImmediate true and no bitmap, so
                    // only a real bitmap is set.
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
        public void onClick(View v) {
            // The position is read at tap time, so it reflects the row's place in the current
            // list.
            listener.onItemClick(v, getAdapterPosition());
        }
    }
}
