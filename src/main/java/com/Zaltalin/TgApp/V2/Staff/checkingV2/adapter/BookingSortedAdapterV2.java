/*
 * Adapter for the staff check-in list of a lesson's bookings. setItems sorts a copy of the given
 * list with the comparator before the base adapter keeps it, so rows always follow that order.
 * Each holder gets one click listener when it is created and finds its booking by its current
 * adapter position. bind fills the name and the checked-in state, then loads the member photo
 * through the application's image loader, cancelling any earlier load of the same row.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.BaseListAdapter;
import com.Zaltalin.TgApp.BaseViewHolder;
import com.Zaltalin.TgApp.BookingItem;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Lists a lesson's bookings for staff check-in, kept in the comparator's order; each row shows
 * the member and whether he is checked in, and a tap reports the booking to the listener.
 */
public class BookingSortedAdapterV2 extends BaseListAdapter<BookingItem, BookingSortedAdapterV2.BookingViewHolder> {

    /**
     * Fixed at construction and applied on every setItems call.
     */
    private final Comparator<BookingItem> comparator;
    private OnBookingClickListener listener;

    public BookingSortedAdapterV2(Context context, Comparator<BookingItem> comparator) {
        super(context);
        this.comparator = comparator;
    }

    @Override
    public void setItems(List<BookingItem> items) {
        // The copy leaves the caller's list unsorted; a null list throws here, because the
        // ArrayList copy constructor needs a collection.
        List<BookingItem> sorted = new ArrayList<>(items);
        Collections.sort(sorted, comparator);
        super.setItems(sorted);
    }

    public void setItemClickListener(OnBookingClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BookingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is set once per holder, not on every bind, and reads the position only when
        // tapped.
        final BookingViewHolder holder = new BookingViewHolder(
                getInflater().inflate(R.layout.item_user_checking, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION is skipped, since a row being removed has no item to report; taps
                // before a listener is set do nothing.
                if (position != RecyclerView.NO_POSITION && listener != null) {
                    listener.onBookingClick(getItems().get(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BookingViewHolder holder, int position) {
        holder.bind(getItems().get(position), position);
    }

    @Override
    public int getItemCount() {
        // Zero rows when the base adapter holds no list yet.
        return getItems() != null ? getItems().size() : 0;
    }

    public interface OnBookingClickListener {
        void onBookingClick(BookingItem item);
    }

    static class BookingViewHolder extends BaseViewHolder<BookingItem> {
        final CircleImageView photoImageView;
        final TextView nameTextView;
        final View validatedContainer;
        final View notValidatedContainer;
        /**
         * The photo load last started for this row, kept so a rebind can cancel it.
         */
        ImageLoader.ImageContainer photoRequest;

        BookingViewHolder(View itemView) {
            super(itemView);
            photoImageView = (CircleImageView) itemView.findViewById(R.id.circleimageview_item_user_checking);
            nameTextView = (TextView) itemView.findViewById(R.id.textview_item_user_checking_user_name);
            validatedContainer = itemView.findViewById(R.id.relativelayout_item_user_checking_validated_button_container);
            notValidatedContainer = itemView.findViewById(R.id.relativelayout_item_user_checking_not_validated_button_container);
            AppUtils.applyTradeGothic(itemView.getContext(), nameTextView);
        }

        @Override
        public void bind(BookingItem item, int position) {
            nameTextView.setText(item.getName());
            // Exactly one of the two containers is visible, chosen by the booking's checked-in
            // flag.
            validatedContainer.setVisibility(item.isCheckedIn() ? View.VISIBLE : View.GONE);
            notValidatedContainer.setVisibility(item.isCheckedIn() ? View.GONE : View.VISIBLE);
            // The placeholder is set first, so a recycled row never shows the previous member's
            // photo while the new one loads.
            photoImageView.setImageResource(R.drawable.nofotousuario);
            if (photoRequest != null) {
                // Cancelling the earlier load keeps a late answer for a previous booking from
                // landing on this row.
                photoRequest.cancelRequest();
            }
            photoRequest = ClassApplication.getInstance().getImageLoader().get(item.getPhoto(), new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    try {
                        // Volley's ImageLoader calls onResponse with a null bitmap when the image
                        // is not cached yet, so only a real bitmap replaces the placeholder.
                        if (response.getBitmap() != null)
                            photoImageView.setImageBitmap(response.getBitmap());
                    } catch (Exception e) {
                        Log.e("tg-android", "Generic exception", e);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        }
    }
}
