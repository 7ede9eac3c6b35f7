/*
 * Renders a mixed list of RequestStatus items as a training routine screen, choosing one of three
 * row layouts for each item: a section title for pending items, a workout summary header for
 * SummaryWorkoutRoutine, and an exercise row for ExercisePhase. getView inflates a fresh row on
 * each call, binds it through one of the nested ButterKnife holders and fills it from the item,
 * while mode decides whether the selection switches and the header's free-training container are
 * shown. User actions go back through the optional ExerciseActionListener given to setListener,
 * and the switch handler also writes selection state into the ExercisePhase itself.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.GeneralSectionListView;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.MenuPrefs;
import com.Zaltalin.TgApp.RequestStatus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class ExercisesRoutineAdapter extends ArrayAdapter<RequestStatus> {
    //region Data
    private Context context;
    /**
     * The same list object is handed to super, so ArrayAdapter's count and getView's
     * items.get(position) read the same contents.
     */
    private  ArrayList<RequestStatus> items;
    /**
     * 0 enables the header container's click and the per-exercise switches; any other value hides
     * both.
     */
    private  int mode = 0;
    //endregion

    //region Variables

    private LayoutInflater inflater;
    /**
     * Optional. Each callback site checks for null, so events that happen before setListener are
     * dropped.
     */
    ExerciseActionListener listener;
    /**
     * Overwritten by each exercise row that has a color container, so it holds only the last
     * parsed color.
     */
    private int executionColor;
    /**
     * Shown after " x " in rows of types 5 and 7 when the repetition string is empty or "0".
     */
    private String defaultRepetitions = "10";
    //endregion

    //region Constructors
    public ExercisesRoutineAdapter(Context context, ArrayList<RequestStatus> items, int mode) {
        // Resource id 0 is never used for inflation, because getView is overridden and inflates
        // its own layouts.
        super(context, 0, items);
        this.context = context;
        this.items = items;
        this.mode = mode;
        // Each getView branch uses this inflater obtained from the context's system service.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    //endregion

    //region Listener
    public void setListener(ExerciseActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for header and QR taps and for switch changes. onExerciseChecked also receives the
     * ExercisePhase whose selection has just been updated.
     */
    public interface ExerciseActionListener {
        void onQrClick(int position);
        void onHeaderClick(int position);
        void onExerciseChecked(int position, boolean isChecked, ExercisePhase exercisePhase);
    }
    //endregion

    //region ArrayAdapter
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        RequestStatus dataItem = items.get(position);
        // Starts as convertView, so an item that is null or matches no branch returns the recycled
        // view unchanged. Each branch inflates a new row instead of reusing it.
        View currentView = convertView;

        if (dataItem != null) {
            // This check runs before the instanceof tests, so any pending item takes the section
            // layout and is cast to GeneralSectionListView, whatever else it is.
            if (dataItem.isRequestPending()) {
                final GeneralSectionListView item = (GeneralSectionListView) dataItem;
                // With a null root the row is not attached here; the ListView attaches whatever
                // getView returns.
                currentView = inflater.inflate(R.layout.row_item_section_exercise_routine_v2, null);
                final ExercisesRoutineAdapter.ViewHolderSection holder = new ExercisesRoutineAdapter.ViewHolderSection(currentView);

                // setOnLongClickListener makes a view long-clickable even when given null, so
                // setLongClickable(false) has to follow it.
                currentView.setOnClickListener(null);
                currentView.setOnLongClickListener(null);
                currentView.setLongClickable(false);

                if (holder.tv_title != null) {
                    holder.tv_title.setText(item.getTitle().toUpperCase());
                    AppUtils.applyTradeGothic(context, holder.tv_title);
                }

                if (holder.tv_subtitle != null) {
                    holder.tv_subtitle.setText(item.getSubtitle().toUpperCase());
                    AppUtils.applyTradeGothic(context, holder.tv_subtitle);
                }
            } else if (dataItem instanceof SummaryWorkoutRoutine) {
                // Any exception while filling the header is logged, and the inflated header is
                // still returned with whatever fields were set before the failure.
                try {
                    final SummaryWorkoutRoutine item = (SummaryWorkoutRoutine) dataItem;
                    currentView = inflater.inflate(R.layout.header_listview_exercises_routine_v2, null);
                    final ExercisesRoutineAdapter.ViewHolderHeader holder = new ExercisesRoutineAdapter.ViewHolderHeader(currentView);

                    currentView.setOnClickListener(null);
                    currentView.setOnLongClickListener(null);
                    currentView.setLongClickable(false);

                    if (holder.container_headerFreeTraining != null) {
                        // Shown first; mode may hide it again further down.
                        show(holder.container_headerFreeTraining);
                    }

                    if (holder.iv_header != null) {
                        setImage(holder.iv_header, R.drawable.img_bg_training_header);
                    }

                    if (holder.tv_subtitleObjetive != null) {
                        holder.tv_subtitleObjetive.setText(item.getObjetive().toUpperCase());
                        AppUtils.applyTradeGothic(context, holder.tv_subtitleObjetive);
                    }

                    if (holder.tv_titleStaff != null) {
                        AppUtils.applyTradeGothic(context, holder.tv_titleStaff);
                    }

                    if (holder.tv_subtitleStaff != null) {
                        holder.tv_subtitleStaff.setText(item.getStaffAsigned().toUpperCase());
                        AppUtils.applyTradeGothic(context, holder.tv_subtitleStaff);
                    }

                    if (holder.tv_sessionValue != null) {
                        // For example, session 3 of 12 displays "3/12".
                        holder.tv_sessionValue.setText(String.valueOf(item.getNumberSession()) + "/" + String.valueOf(item.getTotalSession()));
                        AppUtils.applyTradeGothic(context, holder.tv_sessionValue);
                    }

                    if (holder.tv_clockValue != null) {
                        holder.tv_clockValue.setText(item.getTotalTimeSession());
                        AppUtils.applyTradeGothic(context, holder.tv_clockValue);
                    }

                    if (holder.tv_kcalValue != null) {
                        // For example, 250 calories shows "250 " followed by the upper-cased kcal
                        // unit string, which is read from the application context rather than from
                        // this adapter's context.
                        holder.tv_kcalValue.setText(String.valueOf(item.getSessionCalories()) + " " + ClassApplication.getAppContext().getString(R.string.txt_unidad_kcal).toUpperCase());
                        AppUtils.applyTradeGothic(context, holder.tv_kcalValue);
                    }

                    if (holder.tv_pulseValue != null) {
                        holder.tv_pulseValue.setText(String.valueOf(item.getAverageHeartRate()));
                        AppUtils.applyTradeGothic(context, holder.tv_pulseValue);
                    }

                    if (holder.tv_title_FreeTrainingHeader != null) {
                        AppUtils.applyTradeGothic(context, holder.tv_title_FreeTrainingHeader);
                    }

                    if (holder.tv_subtitle_FreeTrainingHeader != null) {
                        AppUtils.applyTradeGothic(context, holder.tv_subtitle_FreeTrainingHeader);
                    }

                    if (holder.tv_titleSession != null) {
                        AppUtils.applyTradeGothic(context, holder.tv_titleSession);
                    }

                    if (holder.tv_titleObjetive != null) {
                        AppUtils.applyTradeGothic(context, holder.tv_titleObjetive);
                    }

                    if (holder.tv_subtitleObjetive != null) {
                        AppUtils.applyTradeGothic(context, holder.tv_subtitleObjetive);
                    }

                    // In mode 0, a tap on the container reports the container's view id through
                    // onHeaderClick. Other modes remove the container with GONE.
                    if (mode == 0) {
                        holder.container_headerFreeTraining.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onHeaderClick(v.getId());
                                }
                            }
                        });
                    } else {
                        holder.container_headerFreeTraining.setVisibility(View.GONE);
                    }

                    // INVISIBLE keeps the icon's space, so the header layout does not shift when
                    // the QR setting is off.
                    if (isQrVisible()) {
                        holder.iv_iconQR.setVisibility(View.VISIBLE);
                    } else {
                        holder.iv_iconQR.setVisibility(View.INVISIBLE);
                    }

                    // Attached whatever the visibility; the argument passed is the icon's view id.
                    holder.iv_iconQR.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onQrClick(v.getId());
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }
            } else if (dataItem instanceof ExercisePhase) {
                final ExercisePhase item = (ExercisePhase) dataItem;
                currentView = inflater.inflate(R.layout.row_item_group_exercise_routine_v2, null);

                final ExercisesRoutineAdapter.ViewHolderGroup holder = new ExercisesRoutineAdapter.ViewHolderGroup(currentView);

                // A header id of 0 gets the placeholder treatment in the else branch instead of
                // exercise data.
                if (item.getIdWorkoutHeader() != 0) {

                    if (holder.iv_imgExercise != null) {
                        // Types 5, 6 and 7 scale the image to fit inside the view, while other
                        // types crop it to fill the view. Glide loads asynchronously into the
                        // freshly inflated ImageView.
                        if (item.getIdTypeWorkout() == 5 ||
                                item.getIdTypeWorkout() == 7 ||
                                item.getIdTypeWorkout() == 6)
                        {
                            Glide.with(context).load(item.getUrlExercise()).apply(new RequestOptions().fitCenter()).into(holder.iv_imgExercise);
                        } else {
                            Glide.with(context).load(item.getUrlExercise()).apply(new RequestOptions().centerCrop()).into(holder.iv_imgExercise);
                        }
                    }

                    if (holder.tv_titleExercise != null) {
                        holder.tv_titleExercise.setText(item.getExercise().toUpperCase());
                        AppUtils.applyTradeGothic(context, holder.tv_titleExercise);
                    }

                    if (holder.tv_titleExecution != null) {
                        // A circuit with execution "fast" reads "/", then the upper-cased
                        // txt_circuit string, then " - FAST". A non-circuit row gets "/FAST" only
                        // for types 5, 6 and 7; other types keep the layout's text.
                        if (item.isCircuit()) {
                            String circuit = context.getResources().getString(R.string.txt_circuit).toUpperCase();
                            holder.tv_titleExecution.setText("/" + circuit + " - " + item.getExecution().toUpperCase());
                        } else {
                            if (item.getIdTypeWorkout() == 5 ||
                                    item.getIdTypeWorkout() == 6 ||
                                    item.getIdTypeWorkout() == 7){
                                holder.tv_titleExecution.setText("/" + item.getExecution().toUpperCase());
                            }
                        }

                        AppUtils.applyTradeGothic(context, holder.tv_titleExecution);
                    }

                    // The count before " x " is circuit laps for circuits and the series count
                    // otherwise. The part after it is repetitions for types 5 and 7 and the
                    // formatted duration for the rest.
                    if (holder.tv_repetitions != null) {
                        if (item.isCircuit()) {
                            if (item.getIdTypeWorkout() == 5 ||
                                    item.getIdTypeWorkout() == 7) {
                                // Empty or "0" repetitions fall back to defaultRepetitions: 3 laps
                                // with "" gives "3 x 10", and with "12" gives "3 x 12".
                                if (!item.getNumberRepetition().isEmpty() && !item.getNumberRepetition().equals("0")) {
                                    holder.tv_repetitions.setText(String.valueOf(item.getCircuitLaps()) + " x " + item.getNumberRepetition());
                                } else {
                                    holder.tv_repetitions.setText(String.valueOf(item.getCircuitLaps()) + " x " + defaultRepetitions);
                                }
                            } else {
                                holder.tv_repetitions.setText(String.valueOf(item.getCircuitLaps()) + " x " + item.getTimeDurationFormat());
                            }
                        } else {
                            if (item.getIdTypeWorkout() == 5 ||
                                    item.getIdTypeWorkout() == 7) {
                                if (!item.getNumberRepetition().isEmpty() && !item.getNumberRepetition().equals("0")) {
                                    holder.tv_repetitions.setText(String.valueOf(item.getNumberSerie()) + " x " + item.getNumberRepetition());
                                } else {
                                    holder.tv_repetitions.setText(String.valueOf(item.getNumberSerie()) + " x " + defaultRepetitions);
                                }
                            } else {
                                // A series count of 1 or less shows only the duration; 4 series
                                // show "4 x " followed by the duration.
                                if (item.getNumberSerie() <= 1) {
                                    holder.tv_repetitions.setText(item.getTimeDurationFormat());
                                } else {
                                    holder.tv_repetitions.setText(String.valueOf(item.getNumberSerie()) + " x " + item.getTimeDurationFormat());
                                }
                            }
                        }

                        AppUtils.applyTradeGothic(context, holder.tv_repetitions);
                    }

                    if (holder.tv_dumbbell != null) {
                        // The weight is shown as a bare number through String.valueOf.
                        holder.tv_dumbbell.setText(String.valueOf(item.getWeightTestStrength()));
                        AppUtils.applyTradeGothic(context, holder.tv_dumbbell);
                    }

                    if (holder.container_dumbbell != null) {
                        // The container is only ever made visible. Other types keep the layout's
                        // default visibility, which needs no reset because each row is freshly
                        // inflated.
                        if (item.getIdTypeWorkout() == 5 ||
                                item.getIdTypeWorkout() == 7) {
                            holder.container_dumbbell.setVisibility(View.VISIBLE);
                        }
                    }

                    if (holder.toggleBtn_selectExercise != null) {
                        if (mode != 0) {
                            holder.toggleBtn_selectExercise.setVisibility(View.GONE);
                        } else {
                            // setChecked runs before the listener is attached, so restoring the
                            // stored state does not fire onExerciseChecked.
                            holder.toggleBtn_selectExercise.setChecked(item.isSelect());

                            holder.toggleBtn_selectExercise.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    // Writes the state into the item so it survives re-rendering.
                                    // position is the final parameter captured when the row was
                                    // built and is stored only on check, so unchecking leaves the
                                    // old value.
                                    if (isChecked) {
                                        item.setSelect(true);
                                        item.setPosition(position);
                                    } else {
                                        item.setSelect(false);
                                    }

                                    // The listener is notified in both directions, after the item
                                    // has been updated.
                                    if (listener != null) {
                                        listener.onExerciseChecked(position, isChecked, item);
                                    }
                                }
                            });
                        }
                    }

                    if (holder.iv_finish_exercise != null) {
                        // Only made visible; rows that are not completed keep the layout's default
                        // visibility.
                        if (item.isCompleted()) {
                            holder.iv_finish_exercise.setVisibility(View.VISIBLE);
                        }
                    }

                    if (holder.container_colorExecution != null) {
                        // Whitespace is stripped before the value is parsed as base 16. For
                        // example, "FF 00 00" becomes "FF0000" = 16711680, and subtracting
                        // 16777216 gives -65536, which is 0xFFFF0000 as an int. A string that
                        // parseInt rejects, such as one with "#", is only logged and leaves the
                        // layout's background.
                        try {
                            // Hex RGB string turned into an opaque ARGB color
                            executionColor = Integer.parseInt(item.getColorExecution().replaceAll("\\s+", ""), 16) - 16777216;
                            holder.container_colorExecution.setBackgroundColor(executionColor);
                        } catch (Exception e) {
                            Log.e("tg-android", "Generic exception", e);
                        }
                    }
                } else {
                    // Rows with header id 0 hide the move handle, the switch and the repetitions
                    // icon with INVISIBLE, which keeps their space so these rows line up with full
                    // ones.
                    holder.container_move_item.setVisibility(View.INVISIBLE);
                    holder.toggleBtn_selectExercise.setVisibility(View.INVISIBLE);
                    holder.iv_icRepetitions.setVisibility(View.INVISIBLE);
                }
            }
        }

        return currentView;
    }
    //endregion

    //region ViewHolders
    static class ViewHolderSection {
        @BindView(R.id.tv_title)                    TextView tv_title;
        @BindView(R.id.tv_subtitle)                 TextView tv_subtitle;

        /**
         * ButterKnife.bind resolves ExercisesRoutineAdapter$ViewHolderSection_ViewBinding and
         * fills both fields. getView creates a new holder on every call rather than keeping one as
         * a view tag.
         */
        public ViewHolderSection(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Filled by its ViewBinding class. Binding throws unless every one of these ids exists in the
     * inflated header layout.
     */
    static class ViewHolderHeader {
        @BindView(R.id.container_headerFreeTraining)    LinearLayout container_headerFreeTraining;
        @BindView(R.id.iv_header)                       ImageView iv_header;
        @BindView(R.id.tv_title_FreeTrainingHeader)     TextView tv_title_FreeTrainingHeader;
        @BindView(R.id.tv_subtitle_FreeTrainingHeader)  TextView tv_subtitle_FreeTrainingHeader;
        @BindView(R.id.tv_titleStaff)                   TextView tv_titleStaff;
        @BindView(R.id.tv_subtitleStaff)                TextView tv_subtitleStaff;
        @BindView(R.id.iv_iconQR)                       ImageView iv_iconQR;

        @BindView(R.id.tv_titleSession)                 TextView tv_titleSession;
        @BindView(R.id.tv_sessionValue)                 TextView tv_sessionValue;
        @BindView(R.id.tv_clockValue)                   TextView tv_clockValue;
        @BindView(R.id.tv_kcalValue)                    TextView tv_kcalValue;
        @BindView(R.id.tv_pulseValue)                   TextView tv_pulseValue;
        @BindView(R.id.tv_titleObjetive)                TextView tv_titleObjetive;
        @BindView(R.id.tv_subtitleObjetive)             TextView tv_subtitleObjetive;

        public ViewHolderHeader(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Filled the same way from the exercise row layout; the placeholder branch in getView uses the
     * move container, the switch and the repetitions icon without null checks.
     */
    static class ViewHolderGroup {
        @BindView(R.id.iv_imgExercise)                  ImageView iv_imgExercise;
        @BindView(R.id.tv_titleExecution)               TextView tv_titleExecution;
        @BindView(R.id.tv_titleExercise)                TextView tv_titleExercise;
        @BindView(R.id.iv_icRepetitions)                ImageView iv_icRepetitions;
        @BindView(R.id.tv_repetitions)                  TextView tv_repetitions;
        @BindView(R.id.tv_dumbbell)                     TextView tv_dumbbell;
        @BindView(R.id.iv_icDumbbell)                   ImageView iv_icDumbbell;
        @BindView(R.id.toggleBtn_selectExercise)        SwitchCompat toggleBtn_selectExercise;
        @BindView(R.id.container_dumbbell)              RelativeLayout container_dumbbell;
        @BindView(R.id.container_move_item)             RelativeLayout container_move_item;
        @BindView(R.id.iv_finish_exercise)              ImageView iv_finish_exercise;
        @BindView(R.id.container_colorExecution)        LinearLayout container_colorExecution;

        public ViewHolderGroup(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //endregion

    //region AppMethods
    private boolean isQrVisible(){
        // Read on each header render, so a change to the QR setting shows the next time the header
        // is drawn.
        return MenuPrefs.isQrActive();
    }

    /**
     * Sets a drawable resource synchronously, unlike the Glide loads used for exercise images.
     */
    private void setImage(ImageView imageView, int id){
        imageView.setImageResource(id);
    }

    private void show(View o){
        o.setVisibility(View.VISIBLE);
    }

    /**
     * GONE frees the view's layout space, unlike the INVISIBLE used for placeholder rows.
     */
    private void hide(View o){
        o.setVisibility(View.GONE);
    }
    //endregion

}
