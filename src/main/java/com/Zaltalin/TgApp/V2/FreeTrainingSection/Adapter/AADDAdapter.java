/*
 * RecyclerView adapter that shows calendar activity entries as rows. Each row gets a coloured
 * status strip, times, name, room, staff and booking text. Holders bind their views and apply the
 * shared ViewStyler once when created. onBindViewHolder fills the text, hides the action button,
 * switches the difficulty widgets, and starts an asynchronous icon load that writes into the
 * holder when the bitmap arrives. Row taps go to the ItemClickListener with the adapter position.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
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
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ScaleDifficulty;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.ViewStyler;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class AADDAdapter extends RecyclerView.Adapter<AADDAdapter.ViewHolder> {
  /**
   * Taken from ActivityUtils for this context and applied to the holder text views in the
   * ViewHolder constructor.
   */
  private final ViewStyler styler;
  private Context context;
  private ItemClickListener clickListener;
  private ArrayList<CalendarDetailsDbo> items;
  private int selectedPosition = 0;
  private Permission permission;

  public AADDAdapter(Context context, ArrayList<CalendarDetailsDbo> items,
                     Permission permission, ItemClickListener clickListener) {
    this.context = context;
    this.styler = ActivityUtils.getStyler(context);
    this.clickListener = clickListener;
    this.items = items;
    this.permission = permission;
  }

  @Override
  @NonNull
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return new ViewHolder(inflater.inflate(R.layout.item_activities_v2, parent, false));
  }

  @Override
  public int getItemViewType(int position) {
    // Returning the position gives every row its own view type, so RecyclerView never reuses a
    // holder created for one position at another.
    return position;
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    CalendarDetailsDbo item = items.get(position);

    /** 1.Estado-Color */
    try {
      // hex RRGGBB plus an opaque alpha channel
      int color = Integer.parseInt(item.getActivity().getColorScheduler(), 16) - 16777216;
      // For "FF0000", parseInt gives 16711680, and 16711680 - 16777216 = -65536, which is
      // 0xFFFF0000, opaque red. A null or non-hex string throws, is logged, and the strip keeps
      // its current background.
      holder.view_status.setBackgroundColor(color);
    } catch (Exception e) {
      Log.e("tg-android", "Generic exception", e);
    }

    /** 2.Hora en lista de actividades*/
    holder.tv_hour.setText(item.getTimeStart() + "-" + item.getTimeEnd());

    /** 3.Nombre de la actividad*/
    holder.tv_title.setText((item.getActivity().getName()).toUpperCase());

    /** 4.Nombre de la sala*/
    holder.tv_room.setText(context.getString(R.string.txt_titulo_sala).toUpperCase()
        + ": " + item.getRoom().getRoom().toUpperCase());

    /** 5.Texto del boton de "Reserva/Plaza/Wait"*/
    holder.tv_action.setText(item.getBookingStateText().toUpperCase());

    /** 6.Tecnico*/
    holder.tv_staff.setText(context.getString(R.string.txt_etiqueta_tecnico).toUpperCase()
        + ": " + item.getStaff().getName().toUpperCase());

    // The action button container is hidden on every bind, so tv_action is set but never shown.
    hideContainerButton(holder);
    // Both difficulty calls dereference the item's ScaleDifficulty, so a null scale throws out of
    // onBindViewHolder.
    updateDifficulty(holder, item.getScaleDifficulty());
    loadDifficultyIcon(holder, item.getScaleDifficulty());
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  private void hideContainerButton(ViewHolder holder) {
    holder.container_button.setVisibility(View.GONE);
  }

  private void updateDifficulty(ViewHolder holder, ScaleDifficulty scaleDifficulty) {
    // Id 2 shows the separator and adaptive icon instead of the text tag. Any other id shows the
    // tag and hides both.
    if (scaleDifficulty.getIdScaleDificulty() == 2) {
      holder.tv_tagDifficulty.setVisibility(View.GONE);
      holder.separador_difficulty.setVisibility(View.VISIBLE);
      holder.ic_adaptiv.setVisibility(View.VISIBLE);
    } else {
      holder.tv_tagDifficulty.setVisibility(View.VISIBLE);
      holder.separador_difficulty.setVisibility(View.GONE);
      holder.ic_adaptiv.setVisibility(View.GONE);
    }
  }

  private void loadDifficultyIcon(final ViewHolder holder, ScaleDifficulty scale) {
    // The listener captures the holder. A response that arrives later writes into whatever row
    // that holder then shows.
    ClassApplication.getInstance().getImageLoader().get(scale.getUriPictureCDN(), new ImageLoader.ImageListener() {
      @Override
      public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // A response can carry no bitmap yet, for example an immediate callback before the
        // download finishes. That case is skipped and the icon stays as it was.
        if (response.getBitmap() != null) {
          Bitmap bitmap = response.getBitmap();
          holder.ic_difficulty.setImageBitmap(bitmap);
        }
      }

      // Load failures are ignored, leaving the difficulty icon unchanged.
      @Override
      public void onErrorResponse(VolleyError error) {
      }
    });
  }

  /**
   * Non-static so the constructor can use the adapter's styler and onClick can reach its
   * clickListener.
   */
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


    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      styler.applyStyle(tv_hour);
      styler.applyStyle(tv_title);
      styler.applyStyle(tv_room);
      styler.applyStyle(tv_staff);
      styler.applyStyle(tv_places);
      styler.applyStyle(tv_action);
      styler.applyStyle(tv_tagDifficulty);

      // The whole row is the click target, not just the hidden action button.
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout is pending, and
      // that value is passed through unchanged.
      clickListener.onItemClick(v, getAdapterPosition());
    }
  }
}
