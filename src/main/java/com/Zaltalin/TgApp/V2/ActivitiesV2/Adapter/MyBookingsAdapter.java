/*
 * Feeds a RecyclerView from one flat list that mixes date header rows and booking rows, with a
 * sticky header following the scroll. Whether an entry is a header depends only on its
 * isSelectable flag, which drives getItemViewType, getHeaderPositionForItem and the branch taken
 * in onBindViewHolder. Booking rows are filled from a CalendarDetailsDbo: texts, a status colour,
 * a state-coloured action area, the streaming icon, a difficulty tag and an icon loaded
 * asynchronously through the application's image loader. Taps on booking rows go to the listener
 * with the row's adapter position.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.BookingInfo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ScaleDifficulty;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Chat_V3.common.DateFormatter;
import com.Zaltalin.TgApp.Selectable3;
import com.Zaltalin.TgApp.SelectableItem2;
import com.Zaltalin.TgApp.ViewStyler;
import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.ItemClickListener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;
import com.shuhart.stickyheader.StickyAdapter;

import java.text.ParseException;
import java.util.ArrayList;

public class MyBookingsAdapter extends StickyAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder>{

    private Context context;
    private Permission permission;
    /**
     * Holds the last result of computeAvailablePlaces; it starts at 0 and is returned again when a
     * new computation throws.
     */
    private int availablePlaces = 0;
    private ArrayList<Selectable3> items;
    private ItemClickListener listener;
    private final ViewStyler fontStyler;
    /**
     * getItemViewType returns these and onCreateViewHolder checks them: 0 for header rows, 1 for
     * booking rows.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 0;

    /**
     * The permission argument is stored and decides whether bindBookingState writes the places
     * text.
     */
    public MyBookingsAdapter(Context context, ArrayList<Selectable3> items, Permission permission, ItemClickListener itemClickListener) {
        this.context = context;
        this.permission = permission;
        this.items = items;
        this.fontStyler = ActivityUtils.getViewStyler(context);
        this.listener = itemClickListener;
    }

    /**
     * Walks upward from i until it reaches a selectable entry or position 0. Example: for [header,
     * booking, booking, header, booking], i=2 steps to 1 and then 0 and returns 0, i=4 returns 3,
     * and a header at i returns i. Position 0 is returned even if it is not a header.
     */
    @Override
    public int getHeaderPositionForItem(int i) {
        // The header of an item is the nearest header at or above it.
        int headerPosition = i;
        while (headerPosition > 0 && !this.items.get(headerPosition).isSelectable()) headerPosition--;
        return headerPosition;
    }

    /**
     * RecyclerView.Adapter.createViewHolder calls onCreateViewHolder, so the sticky header gets
     * the same HeaderViewholder and layout as the in-list header rows.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return createViewHolder(viewGroup, TYPE_HEADER);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            view = inflater.inflate(R.layout.recycler_view_header_item_bookings_dark_grey, parent, false);
            return new HeaderViewholder(view);
        } else {
            view = inflater.inflate(R.layout.item_activities_v2, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Selectable3 item = items.get(position);
        // Header names are expected as yyyy-MM-dd and shown as dd/MM/yyyy; if parsing fails the
        // raw name is shown. A selectable entry that is not a SelectableItem2 is not bound.
        if (items.get(position).isSelectable()) {
            if (item instanceof SelectableItem2) {
                SelectableItem2 header = (SelectableItem2)item;
                try {
                    ((HeaderViewholder) holder).tv_title.setText(DateFormatter.convertDateFormat(header.getName(), "yyyy-MM-dd", "dd/MM/yyyy"));
                } catch (ParseException e) {
                    Log.e("tg-android", "Generic exception", e);
                    ((HeaderViewholder) holder).tv_title.setText(header.getName());
                }
            }
        }else{
            // The activity, room, staff, booking info and scale difficulty of the item must all be
            // non-null, since each is dereferenced below.
            if (item instanceof  CalendarDetailsDbo) {
                CalendarDetailsDbo calendarItem = (CalendarDetailsDbo) item;
                // Example: "FF0000" parses to 16711680, and subtracting 16777216 gives -65536,
                // which is 0xFFFF0000 as a colour int. A missing or non-hex value is logged and
                // the earlier background stays.
                try {
                    // The colour is a hex RGB string; subtracting 0x1000000 makes it fully opaque
                    int t = Integer.parseInt(calendarItem.getActivity().getColorScheduler(), 16);
                    ((ViewHolder) holder).view_status.setBackgroundColor(t - 16777216);
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }

                ((ViewHolder) holder).tv_hour.setText(calendarItem.getTimeStart() + "-" + calendarItem.getTimeEnd());
                ((ViewHolder) holder).tv_title.setText(calendarItem.getActivity().getName().toUpperCase());
                ((ViewHolder) holder).tv_room.setText("" + this.context.getString(R.string.txt_titulo_sala).toUpperCase() + ": " + calendarItem.getRoom().getRoom().toUpperCase());
                ((ViewHolder) holder).tv_action.setText(calendarItem.getBookingStateText().toUpperCase());
                ((ViewHolder) holder).tv_staff.setText(this.context.getString(R.string.txt_etiqueta_tecnico).toUpperCase() + ": " + calendarItem.getStaff().getName().toUpperCase());

                // The icon is set in both directions because holders are reused for other
                // bookings.
                if (calendarItem.getBookingInfo().isStreaming()) {
                    ((ViewHolder) holder).ic_streaming.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).ic_streaming.setVisibility(View.GONE);
                }

                this.bindBookingState(((ViewHolder) holder), calendarItem.getBookingState(), calendarItem.getCapacityAssistant(), calendarItem.getBookingInfo());
                this.showDifficultyTag(((ViewHolder) holder), calendarItem.getScaleDifficulty());
                this.loadDifficultyIcon(((ViewHolder) holder), calendarItem.getScaleDifficulty());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).isSelectable() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Colours the action container by bookingStatus. For states 1, 2 and 7 it also writes
     * tv_places, but only when permission is present and does not hide capacity. States 2, 4, 5, 6
     * and 7 share one colour, a status outside 0 to 7 changes nothing, and in the other cases
     * tv_places keeps the text it already had.
     */
    private void bindBookingState(MyBookingsAdapter.ViewHolder holder, int bookingStatus, int amountRegister, BookingInfo booking) {
        switch(bookingStatus) {
            case 0:
                holder.container_button.setBackgroundColor(ContextCompat.getColor(this.context, R.color.bg_gray_type_3));
                break;
            case 1:
                if (this.permission != null && !this.permission.getIsHideCapacityAndAvailability()) {
                    // Example: a capacity of 20 with 15 booked gives 5, shown with the
                    // places-available text; 20 with 20 gives 0, and any result at or below 0
                    // shows the no-places text.
                    if (this.computeAvailablePlaces(booking, amountRegister) > 0) {
                        holder.tv_places.setText(ClassApplication.getContext().getString(R.string.txt_places_available, new Object[]{String.valueOf(this.computeAvailablePlaces(booking, amountRegister))}));
                    } else {
                        holder.tv_places.setText(ClassApplication.getContext().getString(R.string.txt_no_booking_places));
                    }
                }

                holder.container_button.setBackgroundColor(ContextCompat.getColor(this.context, R.color.bg_state_1));
                break;
            case 2:
                if (this.permission != null && !this.permission.getIsHideCapacityAndAvailability()) {
                    holder.tv_places.setText(ClassApplication.getContext().getString(R.string.txt_without_online_places));
                }

                holder.container_button.setBackgroundColor(ContextCompat.getColor(this.context, R.color.bg_state_2));
                break;
            case 3:
                holder.container_button.setBackgroundColor(ContextCompat.getColor(this.context, R.color.bg_state_3));
                break;
            case 4:
                holder.container_button.setBackgroundColor(ContextCompat.getColor(this.context, R.color.bg_state_2));
                break;
            case 5:
                holder.container_button.setBackgroundColor(ContextCompat.getColor(this.context, R.color.bg_state_2));
                break;
            case 6:
                holder.container_button.setBackgroundColor(ContextCompat.getColor(this.context, R.color.bg_state_2));
                break;
            case 7:
                if (this.permission != null && !this.permission.getIsHideCapacityAndAvailability()) {
                    holder.tv_places.setText(ClassApplication.getContext().getString(R.string.txt_without_online_places));
                }

                holder.container_button.setBackgroundColor(ContextCompat.getColor(this.context, R.color.bg_state_2));
        }
    }

    /**
     * Difficulty id 2 shows the ic_adaptiv image and hides the text tag; any other id shows the
     * tag and hides the image.
     */
    private void showDifficultyTag(MyBookingsAdapter.ViewHolder holder, ScaleDifficulty scaleDifficulty) {
        if (scaleDifficulty.getIdScaleDificulty() == 2) {
            holder.ic_adaptiv.setVisibility(View.VISIBLE);
            holder.tv_tagDifficulty.setVisibility(View.GONE);
        } else {
            holder.tv_tagDifficulty.setVisibility(View.VISIBLE);
            holder.ic_adaptiv.setVisibility(View.GONE);
        }

    }

    /**
     * Volley's ImageLoader answers at once from its cache or later from the network, and can first
     * call onResponse with a null bitmap while it loads, so only a real bitmap is set. Errors are
     * ignored and leave the image view as it was.
     */
    private void loadDifficultyIcon(MyBookingsAdapter.ViewHolder holder, ScaleDifficulty scaleDifficulty) {
        ClassApplication.getInstance().getImageLoader().get(scaleDifficulty.getUriPictureCDN(), new ImageLoader.ImageListener() {
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null) {
                    holder.ic_difficulty.setImageBitmap(response.getBitmap());
                }

            }

            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /**
     * Returns capacity minus booked places and stores the result in availablePlaces. If reading
     * the booked places throws, for example when info is null, the error is logged and the stored
     * value from before is returned, which is 0 until one computation succeeds.
     */
    private int computeAvailablePlaces(BookingInfo info, int amountRegister) {
        try {
            this.availablePlaces = amountRegister - info.getBookedPlaces();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        return this.availablePlaces;
    }

    /**
     * Inner rather than static so it can reach the adapter's fontStyler; the font can only be
     * applied after ButterKnife.bind has filled tv_title.
     */
    public class HeaderViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title) TextView tv_title;
        HeaderViewholder(View header) {
            super(header);
            ButterKnife.bind(this, header);
            fontStyler.applyFont(tv_title);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.view_status) View view_status;
        @BindView(R.id.tv_hour) TextView tv_hour;
        @BindView(R.id.ic_difficulty) ImageView ic_difficulty;
        @BindView(R.id.ic_adaptiv) ImageView ic_adaptiv;
        @BindView(R.id.tv_tagDifficulty) TextView tv_tagDifficulty;
        @BindView(R.id.tv_title) TextView tv_title;
        @BindView(R.id.tv_room) TextView tv_room;
        @BindView(R.id.tv_staff) TextView tv_staff;
        @BindView(R.id.tv_places) TextView tv_places;
        @BindView(R.id.container_button) RelativeLayout container_button;
        @BindView(R.id.tv_action) TextView tv_action;
        @BindView(R.id.iv_icon_streaming) ImageView ic_streaming;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            fontStyler.applyFont(tv_hour);
            fontStyler.applyFont(tv_title);
            fontStyler.applyFont(tv_room);
            fontStyler.applyFont(tv_staff);
            fontStyler.applyFont(tv_places);
            fontStyler.applyFont(tv_action);
            fontStyler.applyFont(tv_tagDifficulty);
            itemView.setOnClickListener(this);
        }

        /**
         * getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is no longer in
         * the adapter, and the listener then receives -1.
         */
        public void onClick(View vw) {
            listener.onItemClick(vw, getAdapterPosition());
        }
    }
}
