/*
 * Fills a ListView with reward rows built from a private copy of the item list. getView picks a
 * layout by the item's template id, "30" or "31", inflates a new row, creates a ViewHolder for it
 * and then binds the image, title, score, date and progress through helper methods. The three bind
 * methods read the shared holder field, so they must run after getView has assigned it. Parse and
 * lookup failures are caught and logged, which leaves a row partly filled rather than breaking the
 * list.
 */
package com.Zaltalin.TgApp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Zaltalin.TgApp.Premios.Model_ArrayRecompensa_WS;
import com.loopj.android.image.SmartImageView;
import com.proyecto.mygofit.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * Adapter to manage rewards list items.
 */
public class RewardsAdapter2 extends BaseAdapter {

    private Context context;
    private ArrayList<Model_ArrayRecompensa_WS> items;
    private LayoutInflater inflater;
    /**
     * Holds the row currently being built; getView sets it before any bind method runs, and each
     * new row overwrites it.
     */
    ViewHolder holder = null;

    private Handler handler = new Handler();

    /**
     * These are scratch values overwritten for each bound row; they carry nothing from one row to
     * the next.
     */
    private String rewardName = "";
    private String rewardDate = "";
    private int progress = 0;
    private StringTokenizer tokenizer;

    private long timestamp;
    private SimpleDateFormat dateFormat;
    private Date date;

    public RewardsAdapter2(Context context, ArrayList<Model_ArrayRecompensa_WS> items) {
        this.context = context;
        // Copies the caller's list, so later changes to that list do not reach this adapter.
        this.items = new ArrayList<Model_ArrayRecompensa_WS>();
        this.items.addAll(items);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;
        Model_ArrayRecompensa_WS item;
        try {

            // If the id is neither "30" nor "31", convertView is returned as it was, or an empty
            // view when it is null.
            item = items.get(position);
            /**
             * Inflate rows views based on the item type:
             * IdPremioPlantilla = 30: Cup
             * IdPremioPlantilla = 31: Medal
             */
            if (item.getIdPremioPlantilla().equals("30")) {

                // Inflate cup row view
                rowView = inflater.inflate(R.layout.row_item_recompensa_premios, null);

                // Configure list row view
                holder = createHolder(rowView);
                // The holder is stored as the tag, but rows for both templates are inflated fresh
                // on each call rather than reused from convertView.
                rowView.setTag(holder);

                // Get reward data
                bindRewardInfo(item);

                // Get reward goal and progress data
                bindProgress(item);

            } else if (item.getIdPremioPlantilla().equals("31")) {

                // Inflate medal row view
                rowView = inflater.inflate(R.layout.row_item_recompensa_premios_clasificacion_medallas, null);

                // Configure list row view
                holder = createMedalHolder(rowView);
                rowView.setTag(holder);

                // Get reward data
                bindRewardInfo(item);

                // Get reward goal and progress data
                bindMedalProgress(item);

            }

        } catch (Exception ex) {
            // Any failure, such as a bad date or percentage string, lands here, and the row built
            // so far is still returned.
            Log.e("tg-android", "Generic exception", ex);
        }

        // A null convertView with an unknown template id, or a failure before inflation, gives an
        // empty placeholder, since a ListView adapter must not return null.
        if (rowView == null) {
            rowView = new View(context);
        }

        return rowView;
    }

    /**
     * Fills the header that both row types share: image URL, upper-cased title, count as score and
     * a formatted date. Each text field is touched only when the holder found it.
     */
    private void bindRewardInfo(final Model_ArrayRecompensa_WS item) {

        /**
         * Get reward's details information, such as: imageUrl, title, score and date
         */

        if (holder.image != null) {
            // Load and display the reward icon image using the imageUrl
            holder.image.setImageUrl(item.getRutaFoto());
        }

        if (holder.title != null) {
            // Set and display reward title
            holder.title.setText(item.getTitulo().toUpperCase());
        }

        if (holder.score != null) {
            // Set and display reward points
            holder.score.setText(item.getCuenta());

        }

        if (holder.dateLabel != null) {

            // Split the date text on its parentheses
            tokenizer = new StringTokenizer(item.getFechaInicioLogro(), "()");
            // StringTokenizer splits on '(' and ')' and skips empty tokens: "Name(123)" yields
            // "Name" and then "123", and the second token is parsed as epoch milliseconds. A
            // string such as "(123)" gives a single token, so the second nextToken throws
            // NoSuchElementException, which getView catches.
            rewardName = tokenizer.nextToken();

            rewardDate = tokenizer.nextToken();
            holder.dateLabel.setText(this.formatDate(rewardDate));
        }
    }

    /**
     * Sets the cup row's points and goal text, then the percentage on the SeekBar. The percentage
     * must be an integer string; anything else throws NumberFormatException, which getView
     * catches. progressBar is not null-checked, so a failed lookup ends here in getView's catch as
     * well.
     */
    private void bindProgress(final Model_ArrayRecompensa_WS item) {

        /**
         * Get reward's goal and progress information
         */
        if (holder.pointsValue != null) {
            holder.pointsValue.setText(item.getCuenta());
        }

        if (holder.goalValue != null) {
            holder.goalValue.setText(item.getObjetivo());
        }

        // Set progressBar according to the percentage value
        progress = Integer.parseInt(item.getPorcentaje());

        //Set offset according to screens size
        int dp5InPixels = dpToPx(5);
        // 5 dp becomes 10 px at density 2.0 and 15 px at density 3.0.
        holder.progressBar.setThumbOffset(dp5InPixels);
        holder.progressBar.setProgress(progress);
    }

    /**
     * Medal rows hide the SeekBar thumb and light the tier icons by percentage: below 33 no icon
     * changes, 33–65 lights bronze, 66–99 bronze and silver, and 100 or more all three. For
     * example, 70 lights bronze and silver and leaves gold as the layout set it. mutate gives this
     * SeekBar its own drawable state, so the alpha change does not reach other views that share
     * the drawable.
     */
    private void bindMedalProgress(final Model_ArrayRecompensa_WS item) {
        // Hide progressBar's thumb
        holder.progressBar.getThumb().mutate().setAlpha(0);

        // Set progressBar according to the percentage value
        progress = Integer.parseInt(item.getPorcentaje());

        //Set offset according to screens size
        int dp5InPixels = dpToPx(5);
        holder.progressBar.setThumbOffset(dp5InPixels);
        holder.progressBar.setProgress(progress);

        // The three ranges do not overlap, so at most one of these branches runs.
        if (progress >= 33 && progress <= 65) {
            // Set bronze icon active
            holder.bronzeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_seekbar_final_copa_bg_rojo));
        }
        if (progress >= 66 && progress <= 99) {
            // Set bronze and silver icons active
            holder.bronzeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_seekbar_final_copa_bg_rojo));
            holder.silverIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_seekbar_final_copa_bg_rojo));
        }
        if (progress == 100 || progress >= 100) {
            // Set all icons active
            holder.bronzeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_seekbar_final_copa_bg_rojo));
            holder.silverIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_seekbar_final_copa_bg_rojo));
            holder.goldIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_seekbar_final_copa_bg_rojo));
        }
    }

    /**
     * Caches the views of one row: cup rows fill the points and goal fields, medal rows fill the
     * tier icons and their texts, and the remaining fields stay null.
     */
    static class ViewHolder {
        SmartImageView image;

        TextView title;
        TextView score;
        TextView dateLabel;

        SeekBar progressBar;

        TextView pointsLabel;
        TextView pointsValue;
        TextView goalLabel;
        TextView goalValue;

        ImageView bronzeIcon;
        ImageView silverIcon;
        ImageView goldIcon;
        TextView goldTitle;
        TextView goldValue;
        TextView silverTitle;
        TextView silverValue;
        TextView bronzeTitle;
        TextView bronzeValue;

        private ViewHolder() {}
    }

    /**
     * Looks up the cup row's views and passes each text view to AppUtils.applyTradeGothic. The
     * first exception stops the lookup and is logged, so any fields after it stay null.
     */
    private ViewHolder createHolder(View rowView) {
        ViewHolder holder = new ViewHolder();

        try {
            holder.image = (SmartImageView) rowView.findViewById(R.id.img_ListadoGenerico);

            holder.title = (TextView) rowView.findViewById(R.id.txt_TituloRecompensa);
            AppUtils.applyTradeGothic(context, holder.title);

            holder.score = (TextView) rowView.findViewById(R.id.txt_PuntuacionRecompensa);
            AppUtils.applyTradeGothic(context, holder.score);

            holder.dateLabel = (TextView) rowView.findViewById(R.id.txt_FechaRecompensa);
            AppUtils.applyTradeGothic(context, holder.dateLabel);

            holder.progressBar = (SeekBar) rowView.findViewById(R.id.seekbar_progreso);
            // Disable user interaction
            holder.progressBar.setEnabled(false);

            holder.pointsLabel = (TextView) rowView.findViewById(R.id.txt_PuntosActuales);
            AppUtils.applyTradeGothic(context, holder.pointsLabel);

            holder.pointsValue = (TextView) rowView.findViewById(R.id.txt_ValorPuntosActuales);
            AppUtils.applyTradeGothic(context, holder.pointsValue);

            holder.goalLabel = (TextView) rowView.findViewById(R.id.txt_ObjetivoFinal);
            AppUtils.applyTradeGothic(context, holder.goalLabel);

            holder.goalValue = (TextView) rowView.findViewById(R.id.txt_ValorObjetivoFinal);
            AppUtils.applyTradeGothic(context, holder.goalValue);

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

        return holder;
    }

    /**
     * Same lookup for the medal layout, adding the three tier icons and their title and value
     * views; the points and goal fields are left null.
     */
    private ViewHolder createMedalHolder(View rowView) {

        ViewHolder holder = new ViewHolder();

        try {
            holder.image = (SmartImageView) rowView.findViewById(R.id.img_ListadoGenerico);

            holder.title = (TextView) rowView.findViewById(R.id.txt_TituloRecompensa);
            AppUtils.applyTradeGothic(context, holder.title);

            holder.score = (TextView) rowView.findViewById(R.id.txt_PuntuacionRecompensa);
            AppUtils.applyTradeGothic(context, holder.score);

            holder.dateLabel = (TextView) rowView.findViewById(R.id.txt_FechaRecompensa);
            AppUtils.applyTradeGothic(context, holder.dateLabel);

            holder.progressBar = (SeekBar) rowView.findViewById(R.id.seekbar_progreso);
            // Disable user interaction
            holder.progressBar.setEnabled(false);

            holder.bronzeIcon = (ImageView) rowView.findViewById(R.id.ic_seekbar_bronce);
            holder.silverIcon = (ImageView) rowView.findViewById(R.id.ic_seekbar_plata);
            holder.goldIcon = (ImageView) rowView.findViewById(R.id.ic_seekbar_oro);

            holder.goldTitle = (TextView) rowView.findViewById(R.id.txt_tituloOro);
            AppUtils.applyTradeGothic(context, holder.goldTitle);

            holder.goldValue = (TextView) rowView.findViewById(R.id.txt_valorOro);
            AppUtils.applyTradeGothic(context, holder.goldValue);

            holder.silverTitle = (TextView) rowView.findViewById(R.id.txt_tituloPlata);
            AppUtils.applyTradeGothic(context, holder.silverTitle);

            holder.silverValue = (TextView) rowView.findViewById(R.id.txt_valorPlata);
            AppUtils.applyTradeGothic(context, holder.silverValue);

            holder.bronzeTitle = (TextView) rowView.findViewById(R.id.txt_tituloBronce);
            AppUtils.applyTradeGothic(context, holder.bronzeTitle);

            holder.bronzeValue = (TextView) rowView.findViewById(R.id.txt_valorBronce);
            AppUtils.applyTradeGothic(context, holder.bronzeValue);

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

        return holder;
    }

    /**
     * Turns a millisecond timestamp string into dd/MM/yyyy in the device's default time zone; a
     * value that does not parse is logged and gives an empty string. The parsed value, the
     * formatter and the Date are kept in fields and overwritten on every call.
     */
    private String formatDate(final String date) {
        String dateString = "";
        try {
            this.timestamp = Long.valueOf(date);
            this.dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            this.date = new Date(this.timestamp);

            // Set and display reward date
            dateString = this.dateFormat.format(this.date);

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

        return dateString;
    }

    // This method converts dp unit to equivalent device specific value in pixels.
    private int dpToPx(float dp) {
        // The context must be an Activity, since it is cast to one to reach the window manager.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);

        // The cast truncates toward zero: 5 dp at density 1.5 is 7.5, which gives 7 px.
        return (int) (dp * metrics.density);
    }
}
