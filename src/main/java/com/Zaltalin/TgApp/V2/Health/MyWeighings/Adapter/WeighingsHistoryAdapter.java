/*
 * Shows a list of weighings as clickable rows whose only visible text is each weighing's date. The
 * adapter holds the list and a click listener. Each row holder binds its title view through
 * ButterKnife, styles it with the styler taken from the context, and passes click positions back
 * to the listener. Row count and content come straight from the list, so later changes to it only
 * appear after a notify call.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.ItemClickListener;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.Zaltalin.TgApp.ViewStyler;
import com.proyecto.mygofit.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class WeighingsHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int viewTypeItem = 1;
    private final int viewTypeHeader = 2;
    private Context context;
    private ArrayList<Weighings> weighings;
    private ItemClickListener listener;
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    private final ViewStyler styler;

    public WeighingsHistoryAdapter(Context context, ArrayList<Weighings> weighings, ItemClickListener listener) {
        this.context = context;
        this.styler = ActivityUtils.getStyler(context);
        this.weighings = weighings;
        this.listener = listener;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tv_title)
        TextView tv_title;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Styling is applied once per holder at creation, so recycled rows keep it without
            // being restyled in bind.
            styler.applyTitleStyle(tv_title);

            itemView.setOnClickListener(this);
        }

        public void bind(Weighings weighing) {
            tv_title.setText(weighing.getDateScale());
        }

        @Override
        public void onClick(View view) {
            // Passes the adapter position unchanged, which RecyclerView reports as NO_POSITION
            // (-1) while the row is being removed.
            listener.onItemClick(view, getAdapterPosition());
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; viewType
        // is ignored since every row uses this one layout.
        View v = LayoutInflater.from(context).inflate(R.layout.item_my_history_weighings, parent, false);
        return new HistoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HistoryViewHolder) holder).bind(weighings.get(position));
    }

    @Override
    public int getItemCount() {
        return weighings.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type 0, so all rows share one holder kind and one
        // recycle pool.
        return 0;
    }
}
