/*
 * Lists TextBundle entries as rows showing the first value upper-cased and styled by
 * DateUtils2.applyTradeGothic, plus a photo fetched from the third value through the application's
 * Volley ImageLoader. Each getView call inflates a fresh row and binds inside a catch that logs,
 * returning the row even when binding fails.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class TrainerSurveyAdapter extends ArrayAdapter<TextBundle> {

    private Context context;
    private ArrayList<TextBundle> items;
    private LayoutInflater inflater;

    public TrainerSurveyAdapter(Context context,
			ArrayList<TextBundle> items) {

		super(context, 0, items);
		this.context = context;
        // getView reads rows from this copy, taken at construction, not from the list handed to
        // super.
        this.items = new ArrayList<>();
        this.items.addAll(items);
		this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}


    public static class ViewHolder{
		TextView name;
		ImageView photo;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// convertView is never reused; a new row is inflated without a parent on every call.
		convertView =inflater.inflate(R.layout.row_list_entrenadores_encuestas, null);

        try {
            final ViewHolder holder = new ViewHolder();
            final TextBundle item = items.get(position);
            holder.name = (TextView) convertView.findViewById(R.id.txt_nombre);
            DateUtils2.applyTradeGothic(context, holder.name);

            holder.photo = (ImageView) convertView.findViewById(R.id.img_fotoUsuario);
            if (holder.photo != null) {
                // Volley can call onResponse first with an immediate null bitmap while the
                // download runs, then again with the image; the null check skips the first call,
                // and errors leave the layout's default image.
                ClassApplication.getInstance().getImageLoader().get(item.getThird(), new ImageLoader.ImageListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }

                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        if (response.getBitmap() != null) {
                            holder.photo.setImageBitmap(response.getBitmap());
                        }
                    }
                });
            }
            if (holder.name != null) {
                // Upper-casing uses the default locale, and a null first value throws, which the
                // catch logs, leaving the layout's text in place.
                holder.name.setText(item.getFirst().toUpperCase());
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

		return convertView;
	}

}
