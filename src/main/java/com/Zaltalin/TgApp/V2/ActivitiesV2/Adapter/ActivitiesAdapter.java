/*
 * Feeds a RecyclerView one row per CalendarDetailsDbo in details, inflating item_activities_v2 for
 * each. onBindViewHolder writes the hour, title, room, staff and booking text, then calls three
 * helpers in turn. applyBookingState colors the action button and may fill the places text,
 * applyDifficulty switches which difficulty views show, and loadDifficultyIcon fetches the icon
 * bitmap through the application's image loader. The permission given at construction decides
 * whether place counts are written at all. Each ViewHolder binds and styles its views once and
 * reports taps to listener with its adapter position.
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

import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.ItemClickListener;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.BookingInfo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ScaleDifficulty;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.ViewStyler;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class ActivitiesAdapter extends RecyclerView.Adapter<ActivitiesAdapter.ViewHolder> {

    private Context context;
    private final ViewStyler fontManager;
    private ItemClickListener listener;
    private ArrayList<CalendarDetailsDbo> details;
    private Permission permission;
    /**
     * Last result of computeFreePlaces, kept across rows. computeFreePlaces returns it unchanged
     * when its subtraction throws; it starts at 0.
     */
    private int placesAvailable = 0;

    public ActivitiesAdapter(Context context, ArrayList<CalendarDetailsDbo> details, Permission permission, ItemClickListener listener) {
        this.context = context;
        // Built once here so every ViewHolder, being an inner class, styles its text views with
        // the same styler.
        this.fontManager = ActivityUtils.createViewStyler(context);
        this.listener = listener;
        this.details = details;
        this.permission = permission;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_activities_v2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ActivitiesAdapter.ViewHolder viewHolder = holder;
        CalendarDetailsDbo calendarDetailsDbo = details.get(position);

        //Color del estado de la clase
        try {
            // The hex string is parsed as a number and 16777216 (0x1000000) is subtracted, which
            // for a six-digit color gives the int with a fully opaque alpha. For example, FF0000
            // parses to 16711680 and becomes -65536, which is 0xFFFF0000. A null or non-hex value
            // throws, is logged, and the status view keeps its current background.
            int intColor = Integer.parseInt(calendarDetailsDbo.getActivity().getColorScheduler(), 16) - 16777216;
            viewHolder.view_status.setBackgroundColor(intColor);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        //Datos actividad
        viewHolder.tv_hour.setText(calendarDetailsDbo.getTimeStart() + "-" + calendarDetailsDbo.getTimeEnd());
        // These lines expect the activity, room, staff and their names to be non-null; nothing
        // here catches a failure, so it propagates out of onBindViewHolder.
        viewHolder.tv_title.setText(calendarDetailsDbo.getActivity().getName().toUpperCase());
        viewHolder.tv_room.setText(context.getString(R.string.txt_titulo_sala).toUpperCase()
                + ": " + calendarDetailsDbo.getRoom().getRoom().toUpperCase());
        viewHolder.tv_action.setText(calendarDetailsDbo.getBookingStateText().toUpperCase());
        viewHolder.tv_staff.setText(context.getString(R.string.txt_etiqueta_tecnico).toUpperCase()
                + ": " + calendarDetailsDbo.getStaff().getName().toUpperCase() + " "
                + calendarDetailsDbo.getStaff().getLastName().toUpperCase());

        //Streaming actividad
        if (calendarDetailsDbo.getBookingInfo().isStreaming()) {
            // The icon is only made visible here, never hidden. Because getItemViewType gives each
            // position its own type, a holder is reused only for the same position.
            viewHolder.iv_icon_streaming.setVisibility(View.VISIBLE);
        }

        //Estado de la actividad (Plazas...)
        applyBookingState(viewHolder, calendarDetailsDbo.getBookingState(), calendarDetailsDbo.getCapacityAssistant(), calendarDetailsDbo.getBookingInfo());
        //Difficulty type
        applyDifficulty(viewHolder, calendarDetailsDbo.getScaleDifficulty());
        //Difficulty icon
        loadDifficultyIcon(viewHolder, calendarDetailsDbo.getScaleDifficulty());
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type. RecyclerView therefore creates
        // a holder per position and recycles it only for that same position, so views shown for
        // one row are not carried over to another.
        return position;
    }


    /* -------------------------------------- MÉTODOS AUXILIARES -------------------------------------- */

    /**
     * Método que pinta el estado de reserva de esta ACTIVIDAD: el color del botón y, según el permiso,
     * el texto de plazas.
     */
    private void applyBookingState(ViewHolder viewHolder, int bookingState, int totalPlaces, BookingInfo bookingInfo) {
        // Every listed code colors container_button. Codes 1, 2, 7 and 13 also write tv_places,
        // but only when a permission exists and does not hide capacity. Unlisted codes, such as 8
        // to 10, change nothing and leave whatever the row already shows.
        switch (bookingState) {
            case 0:
                viewHolder.container_button.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_gray_type_3));
                break;
            case 1:
                if (permission != null && !permission.getIsHideCapacityAndAvailability()) {
                    // Free places are capacity minus booked places. With 20 places and 15 booked,
                    // the text is formatted with 5; a result of 0 or below shows the no-places
                    // text instead. The format argument repeats the same subtraction.
                    int totalFreePlaces = computeFreePlaces(bookingInfo, totalPlaces);
                    if (totalFreePlaces > 0) {
                        viewHolder.tv_places.setText(ClassApplication.getContext().getString(R.string.txt_places_available,
                                String.valueOf(computeFreePlaces(bookingInfo, totalPlaces))));
                    } else {
                        viewHolder.tv_places.setText(ClassApplication.getContext().getString(R.string.txt_no_booking_places));
                    }
                }
                viewHolder.container_button.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_state_1));
                break;
            case 2:
                if (permission != null && !permission.getIsHideCapacityAndAvailability()) {
                    viewHolder.tv_places.setText(ClassApplication.getContext().getString(R.string.txt_without_online_places));
                }
                viewHolder.container_button.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_state_2));
                break;
            case 3:
                viewHolder.container_button.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_state_3));
                break;
            case 4:
                viewHolder.container_button.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_state_2));
                break;
            case 5:
                viewHolder.container_button.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_state_2));
                break;
            case 6:
                viewHolder.container_button.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_state_2));
                break;
            case 7:
                if (permission != null && !permission.getIsHideCapacityAndAvailability()) {
                    viewHolder.tv_places.setText(ClassApplication.getContext().getString(R.string.txt_without_online_places));
                }
                viewHolder.container_button.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_state_2));
                break;
            case 11:
                viewHolder.container_button.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_state_2));
                break;
            case 12:
                viewHolder.container_button.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_state_3));
                break;
            case 13:
                if (permission != null && !permission.getIsHideCapacityAndAvailability()) {
                    viewHolder.tv_places.setText(ClassApplication.getContext().getString(R.string.txt_activity_without_reservation));
                }
                viewHolder.container_button.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_state_1));
                break;
            default:
                break;
        }
    }

    /**
     * Método que se llama en el método onBindViewHolder(...) para saber que tipo de dificultad
     * tiene esta ACTIVIDAD y así poder visualizarlo adecuadamente.
     */
    private void applyDifficulty(ViewHolder viewHolder, ScaleDifficulty scaleDifficulty) {

        // Only id 2 shows the separator and the ic_adaptiv icon in place of the text tag; any
        // other id shows the tag. A null scaleDifficulty throws here.
        if (scaleDifficulty.getIdScaleDificulty() == 2) {
            viewHolder.tv_tagDifficulty.setVisibility(View.GONE);
            viewHolder.separador_difficulty.setVisibility(View.VISIBLE);
            viewHolder.ic_adaptiv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_tagDifficulty.setVisibility(View.VISIBLE);
            viewHolder.separador_difficulty.setVisibility(View.GONE);
            viewHolder.ic_adaptiv.setVisibility(View.GONE);
        }
    }

    /**
     * Método que se llama en el método onBindViewHolder(...) para cargar el Bitmap del ícono y pintarlo en
     * el layout de la ACTIVIDAD.
     */
    private void loadDifficultyIcon(final ViewHolder viewHolder, ScaleDifficulty scaleDifficulty) {
        // Volley's ImageLoader may call onResponse at once with a null bitmap when the image is
        // not cached, then again when it arrives; that is why the bitmap is checked before use.
        // Errors are ignored, so a failed load leaves whatever icon the view already shows.
        ClassApplication.getInstance().getImageLoader().get(scaleDifficulty.getUriPictureCDN(), new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer imageContainer, boolean isInmediate) {
                if (imageContainer.getBitmap() != null) {
                    viewHolder.ic_difficulty.setImageBitmap(imageContainer.getBitmap());
                }
            }
        });
    }

    /**
     * Método utilizado para calcular la cantidad de plazas disponibles que tiene esta ACTIVIDAD, y
     * poder así mostrar dicho dato en el layout.
     */
    private int computeFreePlaces(BookingInfo bookingInfo, int totalPlaces) {
        // With 20 total and 15 booked this stores 5. If bookingInfo is null, the exception is
        // logged and the previous call's value is returned, because the field is not reset.
        try {
            placesAvailable = totalPlaces - bookingInfo.getBookedPlaces();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return placesAvailable;
    }

    /* ------------------------------------------------------------------------------------- */


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.view_status)
        View view_status;

        @BindView(R.id.tv_hour)
        TextView tv_hour;

        @BindView(R.id.ic_difficulty)
        ImageView ic_difficulty;

        @BindView(R.id.tv_tagDifficulty)
        TextView tv_tagDifficulty;

        @BindView(R.id.separador_difficulty)
        RelativeLayout separador_difficulty;

        @BindView(R.id.ic_adaptiv)
        ImageView ic_adaptiv;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_room)
        TextView tv_room;

        @BindView(R.id.tv_staff)
        TextView tv_staff;

        @BindView(R.id.tv_places)
        TextView tv_places;

        @BindView(R.id.container_button)
        RelativeLayout container_button;

        @BindView(R.id.tv_action)
        TextView tv_action;

        @BindView(R.id.iv_icon_streaming)
        ImageView iv_icon_streaming;

        /**
         * ButterKnife.bind must run before the styling calls, since it is what fills these fields.
         * fontManager comes from the enclosing adapter and is already set by the time any holder
         * is created.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            fontManager.applyStyle(tv_hour);
            fontManager.applyStyle(tv_title);
            fontManager.applyStyle(tv_room);
            fontManager.applyStyle(tv_staff);
            fontManager.applyStyle(tv_places);
            fontManager.applyStyle(tv_action);
            fontManager.applyStyle(tv_tagDifficulty);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row was removed or
            // is not yet laid out; that value reaches the listener unchanged.
            listener.onItemClick(view, getAdapterPosition());
        }
    }
}
