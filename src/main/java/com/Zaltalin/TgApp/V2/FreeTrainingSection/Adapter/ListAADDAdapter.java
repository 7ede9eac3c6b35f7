/*
 * Feeds a ListView with two kinds of rows from one list of RequestStatus items. getView checks
 * isRequestPending on each item. When it is true, the item is a SecctionAADD shown as a section
 * header with its title. Otherwise it is an AADD shown as a class row with an hour range, an
 * upper-case title and subtitle, a difficulty icon loaded through the app's Volley ImageLoader,
 * and a color bar parsed from a hex string. Each call inflates a fresh row and binds it through
 * its ViewHolder; convertView is not reused.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.RequestStatus;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.AADD;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.SecctionAADD;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class ListAADDAdapter extends ArrayAdapter<RequestStatus>{
	/**
	 * This is a separate copy of the constructor list. getView reads items from here, while
	 * ArrayAdapter counts rows from the list passed to super, so both must hold the same entries.
	 */
	private ArrayList<RequestStatus> items = new ArrayList<RequestStatus>();
	private LayoutInflater inflater;
	/**
	 * Shared across calls: each class row overwrites it with its own parsed color before painting.
	 */
	private int difficultyColor;
	private Context context;

	public ListAADDAdapter(Context context, ArrayList<RequestStatus> items) {
		super(context,0,items);
		this.context=context;
		this.items.addAll(items);
		inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		RequestStatus item=items.get(position);
		// An item flagged pending must be a SecctionAADD, and any other item an AADD, or the cast
		// below throws ClassCastException.
		if(item.isRequestPending()){
			SecctionAADD data=(SecctionAADD) item;
			v=inflater.inflate(R.layout.item_seccion_list_historial_reservas,null);
            v.setOnClickListener(null);
            v.setOnLongClickListener(null);
            v.setLongClickable(false);
            final ViewHolderSection holder;
            holder = new ViewHolderSection(v);
            holder.date.setText(data.getTitle());
            // The context field is assigned in the constructor and passed to the font helper here.
            AppUtils.applyTradeGothic(context,holder.date);
		}else {
			AADD data=(AADD)item;
			v=inflater.inflate(R.layout.row_item_reservations_v2,null);

			final ViewHolderGroup holder;
			holder = new ViewHolderGroup(v);

			if(holder.tv_hour!=null){
				// Example: start "09:00" and end "10:00" show as "09:00 - 10:00".
				holder.tv_hour.setText(data.getHInicio()+" - "+data.getHFin());
                AppUtils.applyTradeGothic(context,holder.tv_hour);
			}
			if(holder.ic_difficulty!=null){
				// The load is asynchronous, and Volley may call onResponse at once with a null
				// bitmap before the image is cached. For that reason only non-null bitmaps are
				// applied, and an error leaves the layout's default icon.
				ClassApplication.getInstance().getImageLoader().get(data.getUrlDificultad(), new ImageLoader.ImageListener() {
					@Override
					public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
						if (response.getBitmap() != null) {
							holder.ic_difficulty.setImageBitmap(response.getBitmap());
						}
					}

					@Override
					public void onErrorResponse(VolleyError error) {

					}
				});

			}
			// The container is made visible only when the scale id equals 2; otherwise it keeps
			// the visibility set in the layout.
			if(holder.container_difficulty!=null && data.getIdEscalaDificultad()==2){
				holder.container_difficulty.setVisibility(View.VISIBLE);
			}
			if(holder.tv_title!=null){
				holder.tv_title.setText(data.getActividad().toString().toUpperCase());
                AppUtils.applyTradeGothic(context,holder.tv_title);
			}
			if(holder.tv_subtitle!=null){
				// getSala and getMonitor must return non-null values. For "room a" and "coach b"
				// the subtitle reads "ROOM A / COACH B".
				holder.tv_subtitle.setText(data.getSala().toString().toUpperCase()+" / "+data.getMonitor().toString().toUpperCase());
                AppUtils.applyTradeGothic(context,holder.tv_subtitle);
			}
			if(holder.tv_status!=null){
				// Status text is hidden on every class row in this list.
				holder.tv_status.setVisibility(View.GONE);
			}
			try {
				// Example: "FF0000" parses to 16711680, and minus 16777216 gives -65536, which is
				// 0xFFFF0000, opaque red. A value that is null, not hex or too large for an int
				// throws. The exception is logged and the bar keeps its layout background.
				if(holder.view_colorDifficulty!=null){
					// hex RGB string turned into an opaque ARGB color
					difficultyColor = Integer.parseInt(data.getColor(),
							16) - 16777216;
					holder.view_colorDifficulty.setBackgroundColor(difficultyColor);
				}
			} catch (Exception e) {
				Log.e("tg-android","Generic exception",e);
			}

		}
		return v;
	}


	static class ViewHolderSection {
		@BindView(R.id.txt_fecha)
		TextView date;

		public ViewHolderSection(View view) {
			ButterKnife.bind(this,view);
		}
	}

	static class ViewHolderGroup {
		@BindView(R.id.tv_hour)
		TextView tv_hour;
		@BindView(R.id.ic_difficulty)
		ImageView ic_difficulty;
		@BindView(R.id.container_difficulty)
		RelativeLayout container_difficulty;
		@BindView(R.id.ic_adaptiv)
		ImageView ic_adaptiv;
		@BindView(R.id.tv_title)
		TextView tv_title;
		@BindView(R.id.tv_subtitle)
		TextView tv_subtitle;
		@BindView(R.id.view_colorDifficulty)
		View view_colorDifficulty;

		@BindView(R.id.tv_status)
		TextView tv_status;

		public ViewHolderGroup(View view) {
			ButterKnife.bind(this,view);
		}
	}

}
