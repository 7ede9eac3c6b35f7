/*
 * Shows a list of staff entries, each with an upper-cased name and a checkbox, and keeps at most
 * one of them checked. selectedPosition holds the chosen row, or -1 for none. A checkbox click
 * updates it and the clicked item's flag, then calls notifyDataSetChanged. getView then redraws
 * the visible rows and sets each checkbox and item flag from selectedPosition. The adapter reads
 * and writes the caller's list directly.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.StaffListSurveyDownloadPoints;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class StaffListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<StaffListSurveyDownloadPoints> staffList;
    private LayoutInflater inflater;
    private int selectedPosition = -1;

    public StaffListAdapter(Context context, ArrayList<StaffListSurveyDownloadPoints> staffList) {
        super();
        this.context = context;
        this.staffList = staffList;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return staffList.size();
    }

    @Override
    public Object getItem(int position) {
        return staffList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item class defines no hashCode, so this is the object's identity hash and is not
        // derived from idStaff.
        return staffList.get(position).hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        try {
            // A new row is inflated on every call; convertView is returned only if inflation
            // throws.
            itemView = inflater.inflate(R.layout.item_staff_list_witch_check, null);
            ViewHolderBlock viewHolderBlock = new ViewHolderBlock(context, itemView);
            viewHolderBlock.bindPoints(staffList.get(position));

            // The checkbox and the item's flag both follow selectedPosition; with selectedPosition
            // 2, for example, row 2 is checked and rows 0, 1 and 3 are unchecked, together with
            // their items.
            if (selectedPosition == position){
                viewHolderBlock.check_staff.setChecked(true);
                staffList.get(position).setChecked(true);
            } else {
                viewHolderBlock.check_staff.setChecked(false);
                staffList.get(position).setChecked(false);
            }

            viewHolderBlock.check_staff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox has already toggled when onClick runs, so isChecked gives the
                    // new state. Only the clicked item's flag is written here; the other items
                    // follow on their next getView.
                    if(((CheckBox) v).isChecked()){
                        selectedPosition = position;
                        staffList.get(position).setChecked(true);
                        refreshList();
                    } else {
                        selectedPosition = -1;
                        staffList.get(position).setChecked(false);
                        refreshList();
                    }
                }
            });

        } catch (Exception e) {
            // Any failure, such as a null name in bindPoints, is logged and the row is still
            // returned, possibly without its checkbox state or listener.
            Log.e("tg-android", "Generic exception", e);
        }
        return itemView;
    }

    private void refreshList() {
        notifyDataSetChanged();
    }

    static class ViewHolderBlock{
        @BindView(R.id.tv_title) TextView tv_title;
        @BindView(R.id.check_staff) CheckBox check_staff;

        private Context context;

        public ViewHolderBlock(Context context, View view) {
            this.context = context;
            // Fields must be bound before applyFont runs, because it uses tv_title.
            ButterKnife.bind(this, view);
            applyFont();
        }

        private void applyFont() {
            AppUtils.applyTradeGothic(context, tv_title);
        }

        public void bindPoints(StaffListSurveyDownloadPoints bind) {
            tv_title.setText(bind.getName().toUpperCase());
        }
    }
}
