/*
 * Renders menu options as ListView rows, each showing an icon fetched through the application's
 * shared Volley ImageLoader and a title drawn in a custom font. The constructor hands the list to
 * ArrayAdapter, which backs the count and getItem, and also copies its entries into items, which
 * getView reads by position. Each call to getView binds a new ViewHolder with ButterKnife and
 * fills it from items.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Data.MenuOptions;
import com.Zaltalin.TgApp.AppUtils;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

public class MenuOptionsAdapter extends ArrayAdapter<MenuOptions> {

    private Context context;
    private ArrayList<MenuOptions> items;
    private LayoutInflater inflater;

    public MenuOptionsAdapter(Context context, List<MenuOptions> list) {
        // Resource id 0 is passed because getView is overridden and inflates its own row layout.
        super(context, 0, list);
        this.context = context;
        // A separate copy: adding to or removing from the caller's list later changes what the
        // superclass counts but not what getView reads.
        this.items = new ArrayList<>();
        this.items.addAll(list);
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    static class ViewHolder {
        @BindView(R.id.iv_icMenu)
        ImageView iv_icMenu;
        @BindView(R.id.tv_title)
        TextView tv_title;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A recycled row is reused as is; a new row is inflated only when the ListView passes
            // none.
            view = inflater.inflate(R.layout.row_item_menu_options_loyalti, null);
        }
        // The holder is rebuilt and rebound on every call, for new and recycled rows alike, rather
        // than cached on the view.
        ViewHolder holder = new ViewHolder(view);

        // Icon
        if (holder.iv_icMenu != null) {
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            // The icon string is the key Volley fetches; the listener can run at once with a
            // cached image and again when a download finishes.
            imageLoader.get(items.get(position).getIcon(), new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    // Volley's first immediate callback carries a null bitmap when nothing is
                    // cached, so only a real bitmap is applied.
                    if (response.getBitmap() != null) holder.iv_icMenu.setImageBitmap(response.getBitmap());
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        }

        // Title
        if (holder.tv_title != null) {
            holder.tv_title.setText(items.get(position).getTitle());
            // The custom font is applied after the text on every bind, since recycled rows are
            // refilled here.
            AppUtils.applyTradeGothic(this.context, holder.tv_title);
        }
        return view;
    }
}
