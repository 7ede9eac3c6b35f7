/*
 * Turns a list of RequestStatus items into list rows of two kinds. Items whose isRequestPending()
 * is true are cast to MoreDetailsHeader and get a header row with an upper-cased title. All other
 * items are cast to MoreDetails and get a group row with the upper-cased title on the left and the
 * raw value on the right. Each row's views come from a small holder that binds them and applies
 * AppUtils.applyTradeGothic.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.RequestStatus;
import com.Zaltalin.TgApp.V2.Training.Data.MoreDetails;
import com.Zaltalin.TgApp.V2.Training.Data.MoreDetailsHeader;
import com.proyecto.mygofit.R;

import java.util.List;

public class MoreDetailsAdapter extends ArrayAdapter<RequestStatus> {


    /**
     * The same list handed to super, read directly by getView.
     */
    private List<RequestStatus> items;
    private Context context;
    private LayoutInflater inflater;

    public MoreDetailsAdapter(Context context, List<RequestStatus> items) {
        super(context, 0, items);
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused; a new row is inflated on every call, and convertView comes
        // back unchanged only for a null item or a cast that fails before inflation.
        View view = convertView;
        RequestStatus item = items.get(position);

        if (item != null) {

            try {

                // A pending item must be a MoreDetailsHeader and any other item must be a
                // MoreDetails, or the cast throws and is logged below.
                if(item.isRequestPending()) {
                    MoreDetailsHeader moreDetailsHeader = (MoreDetailsHeader) item;

                    view = inflater.inflate(R.layout.row_item_more_details_header_v2, null);

                    ViewHolderHeader holderHeader = new ViewHolderHeader(view,context);

                    // Header rows get no click handlers; setLongClickable(false) runs after
                    // setOnLongClickListener so long clicks end up off.
                    view.setOnClickListener(null);
                    view.setOnLongClickListener(null);
                    view.setLongClickable(false);

                    if (holderHeader.tv_title != null) {
                        holderHeader.tv_title.setText(moreDetailsHeader.getTitleHeader().toUpperCase());
                    }

                }else {
                    MoreDetails moreDetails = (MoreDetails) item;

                    view = inflater.inflate(R.layout.row_item_more_details_group_v2, null);

                    ViewHolderGroup holder = new ViewHolderGroup(view,context);

                    if (holder.tv_leftValue != null) {
                        holder.tv_leftValue.setText(moreDetails.getTitle().toUpperCase());
                    }

                    if (holder.tv_rightValue != null) {
                        holder.tv_rightValue.setText(moreDetails.getValue());
                    }

                }

            } catch (Exception e) {
                // A null title throws after inflation, so the row is returned without text.
                Log.e("tg-android", "Generic exception", e);
            }
        }

        return view;
    }

    static class ViewHolderGroup {

        @BindView(R.id.tv_leftValue)
        TextView tv_leftValue;
        @BindView(R.id.tv_rightValue)
        TextView tv_rightValue;


        public ViewHolderGroup(View view,Context context) {
            ButterKnife.bind(this, view);

            AppUtils.applyTradeGothic(context,this.tv_leftValue);
            AppUtils.applyTradeGothic(context,this.tv_rightValue);
        }
    }

    static class ViewHolderHeader {

        @BindView(R.id.tv_title)
        TextView tv_title;


        public ViewHolderHeader(View view,Context context) {
            ButterKnife.bind(this, view);

            AppUtils.applyTradeGothic(context,this.tv_title);
        }
    }

}
