/*
 * Fills a grid of ReferredData items. Each cell gets an avatar fetched by URL through the
 * application-wide Volley ImageLoader, a title built from name and text, and a points value.
 * getView inflates a cell or reuses one, binds its views through ViewHolder, and fills them for
 * that position.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Common.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GridViewMembersAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ReferredData> items;

    public GridViewMembersAdapter(Context context, List<ReferredData> items) {

        this.context = context;
        // Copying into a new list means that changes made to the caller's list later are not seen
        // by getCount or getView.
        this.items = new ArrayList<ReferredData>();
        this.items.addAll(items);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the item's hashCode, so two items with equal hash codes share an id.
        return items.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled cell is reused as is. Inflation happens only for a null convertView, and with
        // no parent, so root layout params are not applied.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_item_members, null);
        }

        // A fresh ViewHolder is bound on every call, so the views are looked up again even for
        // recycled cells.
        final ViewHolder holder = new ViewHolder(convertView);


        // Load image, decode it to Bitmap and return Bitmap to callback
        if (holder.iv_members != null) {
            // Volley calls onResponse right away, with a null bitmap when the image is not cached,
            // and calls it again when the download finishes; the null case shows the placeholder
            // in the meantime.
            ClassApplication.getInstance().getImageLoader().get(items.get(position).getIcon(), new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {

                    if (response.getBitmap() != null) {
                        holder.iv_members.setImageBitmap(response.getBitmap());
                    } else {
                        holder.iv_members.setImageResource(R.drawable.img_bg_generic_loyalti);
                    }
                }

                // A failed download leaves whatever image the cell already shows.
                @Override
                public void onErrorResponse(VolleyError error) {
                }

            });
        }

        if (holder.tv_title != null) {
            // Name and text are upper-cased and joined with one space, e.g. name "ab" and text
            // "cd" give "AB CD".
            holder.tv_title.setText(items.get(position).getName().toUpperCase() + " " + items.get(position).getText().toUpperCase());
            AppUtils.applyTradeGothic(context, holder.tv_title);
        }

        if (holder.tv_value != null) {
            holder.tv_value.setText(String.valueOf(items.get(position).getPoints().toUpperCase()));
            AppUtils.applyTradeGothic(context, holder.tv_value);
        }

        return convertView;
    }


    static class ViewHolder {

        @BindView(R.id.iv_members)
        CircleImageView iv_members;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_value)
        TextView tv_value;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
