/*
 * Backs an expandable list with one group per ranking and exactly one child per group. Both rows
 * are inflated fresh on every call. The group row starts a Volley image load for the ranking's
 * picture, and the child row shows the description and the date range. Tapping a child finds the
 * ranking's index in rankings, takes the item at that index in rankingsCopy and starts
 * Activity_Ver_Ranking with it. Every image load is kept in pictureLoads so cancelTasks can cancel
 * the ones still pending.
 */
package com.Zaltalin.TgApp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Premios.Model_ArrayRanking_WS;
import com.Zaltalin.TgApp.Premios.Ranking.Activity_Ver_Ranking;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's rankings as an expandable list: each ranking's title (with its picture once loaded)
 * opens to its description and period; tapping that opens the ranking's table. The picture loads
 * are the adapter's background tasks, cancelled with cancelTasks.
 */
public class RankingAdapter extends BaseExpandableListAdapter {

    private final Activity activity;
    private final List<Model_ArrayRanking_WS> rankings;
    /** The rankings as given, handed on untouched to the ranking table. */
    private final List<Model_ArrayRanking_WS> rankingsCopy;
    private final LayoutInflater inflater;
    /**
     * Grows by one for every group row drawn with an http picture, including redraws of the same
     * row; only cancelTasks empties it.
     */
    private final List<ImageLoader.ImageContainer> pictureLoads = new ArrayList<>();

    public RankingAdapter(Activity activity, List<Model_ArrayRanking_WS> rankings, List<Model_ArrayRanking_WS> rankingsCopy) {
        this.activity = activity;
        this.rankings = rankings;
        this.rankingsCopy = rankingsCopy;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Cancels every load started by getGroupView and forgets them. Rows drawn afterwards start new
     * loads, which are tracked again.
     */
    public void cancelTasks() {
        for (ImageLoader.ImageContainer load : pictureLoads) {
            load.cancelRequest();
        }
        pictureLoads.clear();
    }

    @Override
    public int getGroupCount() {
        return rankings.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each ranking opens to a single row; getChild returns the same ranking object as
        // getGroup.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return rankings.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return rankings.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions; hasStableIds returning false tells the list they don't survive
        // data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is ignored, so a new row is inflated on every call. Passing parent with
        // attachToRoot false only supplies the layout params.
        View row = inflater.inflate(R.layout.item_list_group_premios_tab_inicial, parent, false);
        Model_ArrayRanking_WS ranking = rankings.get(groupPosition);
        final ImageView picture = (ImageView) row.findViewById(R.id.img_selector);
        // The red ranking drawable is the background; a loaded bitmap is set as the image drawn on
        // top of it.
        picture.setBackgroundResource(R.drawable.img_ranking_rojo);
        TextView title = (TextView) row.findViewById(R.id.txt_titulo);
        AppUtils.applyTradeGothic(activity, title);
        title.setText(ranking.getTitulo().toUpperCase());
        String url = ranking.getRutaFoto();
        // Only urls beginning with "http" (https included) are requested. A null or other url
        // leaves just the red background.
        if (url != null && url.startsWith("http")) {
            pictureLoads.add(ClassApplication.getInstance().getImageLoader().get(url, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    // Volley's ImageLoader can call onResponse at once with isImmediate true and a
                    // null bitmap when the image is not cached, then again with the bitmap. The
                    // null check skips that first call.
                    Bitmap bitmap = response.getBitmap();
                    if (bitmap != null) {
                        picture.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }));
        }
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View row = inflater.inflate(R.layout.row_list_logros_premios, parent, false);
        final Model_ArrayRanking_WS ranking = rankings.get(groupPosition);
        TextView description = (TextView) row.findViewById(R.id.txt_titulo_logro);
        AppUtils.applyTradeGothic(activity, description);
        description.setText(ranking.getDescripcion());
        TextView period = (TextView) row.findViewById(R.id.txt_descripcion_logro);
        AppUtils.applyTradeGothic(activity, period);
        // Start date, then end date, each joined with slashes as the getters return them: 1, 3,
        // 2017 and 31, 3, 2017 give "1/3/2017 - 31/3/2017".
        period.setText(ranking.getDI() + "/" + ranking.getMI() + "/" + ranking.getYI() + " - "
                + ranking.getDF() + "/" + ranking.getMF() + "/" + ranking.getYF());
        // The achievement row layout is reused here, so its yellow marker is hidden.
        row.findViewById(R.id.img_selector_logro_amarillo).setVisibility(View.GONE);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ArrayList<Model_ArrayRanking_WS> selected = new ArrayList<>();
                    // indexOf finds the first element equal to this ranking. If it is the third
                    // one, rankingsCopy.get(2) is sent. An index of -1 or a shorter rankingsCopy
                    // throws, which is caught below, so nothing opens.
                    selected.add(rankingsCopy.get(rankings.indexOf(ranking)));
                    Intent intent = new Intent(activity, Activity_Ver_Ranking.class);
                    // The raw cast lets the typed list pass where putParcelableArrayListExtra
                    // expects a list of Parcelable.
                    intent.putParcelableArrayListExtra("RankingSelect", (ArrayList) selected);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }
            }
        });
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true keeps child rows tappable; the tap itself is handled by the row's own
        // listener.
        return true;
    }
}
