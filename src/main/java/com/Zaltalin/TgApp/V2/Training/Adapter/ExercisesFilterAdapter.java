/*
 * Lists filterable exercises with a title, a thumbnail loaded through Volley, and a switch that
 * records whether each exercise is selected. getView reuses rows through a ViewHolder stored as
 * the row's tag, then refreshes the title, the image request and the switch for the current
 * position. Switch changes write straight into the ModelAdapterFilterExercises objects, so callers
 * holding the same objects see the selections.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class ExercisesFilterAdapter extends BaseAdapter
{
		private Context context;
		private ArrayList<ModelAdapterFilterExercises> items;
		private LayoutInflater inflater;

		public ExercisesFilterAdapter(Context context, ArrayList<ModelAdapterFilterExercises> items)
		{
			this.context = context;
			// The list is copied, so later changes to the caller's list do not change the rows
			// shown. Only references are copied, so setSelected still changes the caller's item
			// objects.
			this.items = new ArrayList<>();
			this.items.addAll(items);
			this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() { return items.size(); }

		@Override
		public Object getItem(int position) { return items.get(position); }

		/**
		 * Ids come from each item's hashCode, so they are only as distinct and stable as that
		 * method makes them.
		 */
		@Override
		public long getItemId(int position) { return items.get(position).hashCode(); }

		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			final ViewHolder holder;

			// A new row is inflated only when there is no recycled view; otherwise the holder
			// saved in the tag is reused, so every field below has to be reset for the new
			// position.
			if (convertView == null)
			{
				convertView = inflater.inflate(R.layout.row_item_filter_exercises_v2, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}

			if (holder.tv_titleExercise != null)
			{
				holder.tv_titleExercise.setText(items.get(position).getTitle().toUpperCase());
				AppUtils.applyTradeGothic(context, holder.tv_titleExercise);
			}

			if (holder.iv_exercise != null)
			{
				final ViewHolder itemHolder = holder;
				// The image request is not cancelled when the row is recycled, so the view is tagged
				// with its URL and a late response for another exercise is ignored.
				final String url = items.get(position).getUrlIMG();
				// Clearing the image first stops a recycled row from showing the previous
				// exercise's thumbnail while the new one loads.
				itemHolder.iv_exercise.setImageDrawable(null);
				itemHolder.iv_exercise.setTag(url);
				ClassApplication.getInstance().getImageLoader().get(url, new ImageLoader.ImageListener()
				{
					@Override
					public void onResponse(ImageLoader.ImageContainer response, boolean arg1)
					{
						// Volley's ImageLoader can call onResponse at once with a null bitmap when
						// the image is not cached yet, so a null bitmap is ignored and the next
						// callback supplies the image.
						if (response.getBitmap() != null && TextUtils.equals(url, (String) itemHolder.iv_exercise.getTag()))
							itemHolder.iv_exercise.setImageBitmap(response.getBitmap());
					}

					@Override
					public void onErrorResponse(VolleyError t)
					{
					}
				});
			}

			if (holder.checkBox_exercise != null)
			{
				// The listener is replaced before setChecked runs, and setChecked triggers it. It
				// then stores the value the item already has.
				holder.checkBox_exercise.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
				{
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
						{
							int getPosition = (Integer) buttonView.getTag();
							items.get(getPosition).setSelected(buttonView.isChecked());
						}
				});

				// The position tag must be updated before setChecked. Otherwise the listener would
				// read the previous position still on a recycled switch and write this row's state
				// into the other exercise.
				holder.checkBox_exercise.setTag(position);
				holder.checkBox_exercise.setChecked(items.get(position).isSelected());
			}

			return convertView;
		}

    static class ViewHolder
		{
			@BindView(R.id.tv_titleExercise)
			TextView tv_titleExercise;
			@BindView(R.id.checkBox_exercise)
			SwitchCompat checkBox_exercise;
			@BindView(R.id.iv_exercise)
			ImageView iv_exercise;

			public ViewHolder(View view) { ButterKnife.bind(this, view); }
		}
}
