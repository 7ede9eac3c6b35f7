/*
 * Builds the rows of an editable list of exercise series from RequestStatus items. An item is
 * either a header (isRequestPending true, cast to GeneralSection2ListView) showing column icons,
 * or a series (cast to EditSeries) showing four values. The showAlternate flag, fixed at
 * construction, picks one column set for both kinds: repetitions, load, rest and duration, or
 * duration, pulse, rest and distance. Taps on value containers and on the edit and save icons go
 * to the ExerciseActionListener given to setListener, each after recording the row's series in
 * selectedSeries. groupHolder keeps the holder of the last series row built, and setSaveEnabled
 * and setEditEnabled act on that row.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.content.ContextCompat;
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
import com.Zaltalin.TgApp.ExerciseConstants;
import com.Zaltalin.TgApp.RequestStatus;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.GeneralSection2ListView;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.proyecto.mygofit.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EditExerciseAdapter extends ArrayAdapter<RequestStatus> {

    /**
     * Used for fonts and for the gray container drawable, and supplies the inflater.
     */
    private Context context;
    /**
     * The same list handed to ArrayAdapter, so a position indexes both.
     */
    private List<RequestStatus> items;
    private LayoutInflater inflater;
    /**
     * Series of the row last tapped; it is assigned just before each listener call and passed to
     * it.
     */
    private EditSeries selectedSeries;
    private boolean showAlternate;
    /**
     * Replaced by every series row getView builds, so it points at whichever series row was
     * rendered last, not at a selected row.
     */
    private ViewHolderGroup groupHolder;

    /**
     * Used together with parseFormat on the same HH:mm:ss pattern. A duration string is parsed and
     * reformatted, so "00:01:35" goes in and "00:01:35" is displayed.
     */
    private DateFormat displayFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * Scratch result shared by every parse-and-format step. It only holds meaning between the
     * parse and the format that follows it.
     */
    private Date parsedDate;
    private SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * May be null. Every click handler checks it first, so taps before setListener do nothing.
     */
    ExerciseActionListener listener;

    /**
     * getView below inflates its own row layouts, so the resource id given to ArrayAdapter, 0
     * here, is not used for these rows.
     */
    public EditExerciseAdapter(Context context, List<RequestStatus> items, boolean showAlternate) {
        super(context, 0, items);
        this.context = context;
        this.items = items;
        this.showAlternate = showAlternate;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setListener(ExerciseActionListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates a new view on every call instead of reusing convertView, so header and series rows,
     * which use different layouts, are never mixed up. For a null item, the incoming convertView
     * is returned untouched and may be null.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RequestStatus item = items.get(position);
        if (item != null) {
            try {
                // Header rows show the column icons; all other rows are editable series
                if (item.isRequestPending()) {
                    final ViewHolderHeader headerHolder;
                    final GeneralSection2ListView headerItem = (GeneralSection2ListView) item;
                    convertView = inflater.inflate(R.layout.row_item_edit_exercise_header_v2, null);
                    headerHolder = new ViewHolderHeader(convertView);
                    // Removing the click and long-click handlers keeps the header row inert when
                    // tapped.
                    convertView.setOnClickListener(null);
                    convertView.setOnLongClickListener(null);
                    convertView.setLongClickable(false);
                    // The icon order must match the value order of series rows in the same mode:
                    // repetitions, load, rest and duration. iv_value5 is bound but gets no image
                    // here.
                    if (showAlternate) {
                        if (headerHolder.iv_value1 != null) {
                            headerHolder.iv_value1.setImageResource(headerItem.getIc_Repetitions());
                        }
                        if (headerHolder.iv_value2 != null) {
                            headerHolder.iv_value2.setImageResource(headerItem.getIc_Dumbbell());
                        }
                        if (headerHolder.iv_value3 != null) {
                            headerHolder.iv_value3.setImageResource(headerItem.getIc_Rest());
                        }
                        if (headerHolder.iv_value4 != null) {
                            headerHolder.iv_value4.setImageResource(headerItem.getIc_Chronometer());
                        }
                    } else {
                        // In this mode the order is duration, pulse, rest and distance, mirroring
                        // the series columns below.
                        if (headerHolder.iv_value1 != null) {
                            headerHolder.iv_value1.setImageResource(headerItem.getIc_Chronometer());
                        }
                        if (headerHolder.iv_value2 != null) {
                            headerHolder.iv_value2.setImageResource(headerItem.getIc_Heart());
                        }
                        if (headerHolder.iv_value3 != null) {
                            headerHolder.iv_value3.setImageResource(headerItem.getIc_Rest());
                        }
                        if (headerHolder.iv_value4 != null) {
                            headerHolder.iv_value4.setImageResource(headerItem.getIc_Distance());
                        }
                    }
                } else {
                    final EditSeries series = (EditSeries) item;
                    convertView = inflater.inflate(R.layout.row_item_edit_exercises_v2, null);
                    // Each series row gets a fresh holder, which replaces the previous row's in
                    // groupHolder.
                    groupHolder = new ViewHolderGroup(convertView);
                    if (showAlternate) {
                        if (groupHolder.tv_value1 != null) {
                            groupHolder.tv_value1.setText(series.getNumberRepetition());
                            AppUtils.applyTradeGothic(context, groupHolder.tv_value1);
                        }
                        if (groupHolder.tv_value2 != null) {
                            // If getLoad returns an int, passing it straight to setText would be
                            // read as a string resource id, which String.valueOf avoids.
                            groupHolder.tv_value2.setText(String.valueOf(series.getLoad()));
                            AppUtils.applyTradeGothic(context, groupHolder.tv_value2);
                        }
                        if (groupHolder.tv_value3 != null) {
                            // The font is applied before parsing, so the view is styled even when
                            // parsing throws and its layout text stays.
                            AppUtils.applyTradeGothic(context, groupHolder.tv_value3);
                            try {
                                // Rest seconds become an HH:mm:ss string and are parsed back. A
                                // failure is caught here so the remaining columns still fill.
                                parsedDate = parseFormat.parse(AppUtils.formatSecondsAsHms(series.getRest()));
                                groupHolder.tv_value3.setText(displayFormat.format(parsedDate));
                            } catch (Exception e) {
                                Log.e("tg-android", "Generic exception", e);
                            }
                        }
                        if (groupHolder.tv_value4 != null) {
                            AppUtils.applyTradeGothic(context, groupHolder.tv_value4);
                            try {
                                parsedDate = parseFormat.parse(AppUtils.formatSecondsAsHms(series.getDuration()));
                                groupHolder.tv_value4.setText(displayFormat.format(parsedDate));
                            } catch (Exception e) {
                                Log.e("tg-android", "Generic exception", e);
                            }
                        }
                        // Value containers get click handlers only while the series is in edit
                        // state, so values of other rows ignore taps.
                        if (series.isStateEdition()) {
                            // Repetitions and load go to onValueClick with a limit and a label,
                            // while rest and duration go to onUnitClick with only a label. Each
                            // handler captures this row's final series and position.
                            groupHolder.container_value1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        selectedSeries = series;
                                        listener.onValueClick(v.getId(), selectedSeries, position, ExerciseConstants.REPETITIONS_LIMIT, ExerciseConstants.REPETITIONS_LABEL);
                                    }
                                }
                            });
                            groupHolder.container_value2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        selectedSeries = series;
                                        listener.onValueClick(v.getId(), selectedSeries, position, ExerciseConstants.DURATION_LIMIT, ExerciseConstants.LOAD_LABEL);
                                    }
                                }
                            });
                            groupHolder.container_value3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        selectedSeries = series;
                                        listener.onUnitClick(v.getId(), selectedSeries, position, ExerciseConstants.REST_LABEL);
                                    }
                                }
                            });
                            groupHolder.container_value4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        selectedSeries = series;
                                        listener.onUnitClick(v.getId(), selectedSeries, position, ExerciseConstants.DURATION_LABEL);
                                    }
                                }
                            });
                        }
                    } else {
                        if (groupHolder.tv_value1 != null) {
                            AppUtils.applyTradeGothic(context, groupHolder.tv_value1);
                            try {
                                parsedDate = parseFormat.parse(AppUtils.formatSecondsAsHms(series.getDuration()));
                                groupHolder.tv_value1.setText(displayFormat.format(parsedDate));
                            } catch (Exception e) {
                                Log.e("tg-android", "Generic exception", e);
                            }
                        }
                        if (groupHolder.tv_value2 != null) {
                            groupHolder.tv_value2.setText(String.valueOf(series.getPulse()));
                            AppUtils.applyTradeGothic(context, groupHolder.tv_value2);
                        }
                        if (groupHolder.tv_value3 != null) {
                            AppUtils.applyTradeGothic(context, groupHolder.tv_value3);
                            try {
                                parsedDate = parseFormat.parse(AppUtils.formatSecondsAsHms(series.getRest()));
                                groupHolder.tv_value3.setText(displayFormat.format(parsedDate));
                            } catch (Exception e) {
                                Log.e("tg-android", "Generic exception", e);
                            }
                        }
                        if (groupHolder.tv_value4 != null) {
                            groupHolder.tv_value4.setText(String.valueOf(series.getDistance()));
                            AppUtils.applyTradeGothic(context, groupHolder.tv_value4);
                        }
                        // In edit state, the two times open onUnitClick, and pulse and distance
                        // open onValueClick with their own limits.
                        if (series.isStateEdition()) {
                            groupHolder.container_value1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        selectedSeries = series;
                                        listener.onUnitClick(v.getId(), selectedSeries, position, ExerciseConstants.DURATION_LABEL);
                                    }
                                }
                            });
                            groupHolder.container_value2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        selectedSeries = series;
                                        listener.onValueClick(v.getId(), selectedSeries, position, ExerciseConstants.HEART_LIMIT, ExerciseConstants.HEART_LABEL);
                                    }
                                }
                            });
                            groupHolder.container_value3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        selectedSeries = series;
                                        listener.onUnitClick(v.getId(), selectedSeries, position, ExerciseConstants.REST_LABEL);
                                    }
                                }
                            });
                            groupHolder.container_value4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        selectedSeries = series;
                                        listener.onValueClick(v.getId(), selectedSeries, position, ExerciseConstants.DISTANCE_LIMIT, ExerciseConstants.DISTANCE_LABEL);
                                    }
                                }
                            });
                        }
                    }

                    // The stored preference decides the icons. When it is off, both edit and save
                    // are gone. When it is on, a row in edit state shows save and grays its four
                    // containers, while other rows show edit. Rows are freshly inflated, so
                    // non-editing rows need no background reset.
                    if (groupHolder.iv_edit != null) {
                        if (isSocialTrainingEnabled()) {
                            if (!series.isStateEdition()) {
                                setSaveButtonVisible(groupHolder.iv_save, false);
                                setEditButtonVisible(groupHolder.iv_edit, true);
                            } else {
                                setSaveButtonVisible(groupHolder.iv_save, true);
                                setEditButtonVisible(groupHolder.iv_edit, false);
                                applyGrayBackground(groupHolder.container_value1);
                                applyGrayBackground(groupHolder.container_value2);
                                applyGrayBackground(groupHolder.container_value3);
                                applyGrayBackground(groupHolder.container_value4);
                            }
                        } else {
                            setEditButtonVisible(groupHolder.iv_edit, false);
                            setSaveButtonVisible(groupHolder.iv_save, false);
                        }
                    }

                    // Edit and save handlers are attached whatever the icons' visibility, and a
                    // GONE icon cannot be tapped.
                    groupHolder.iv_edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                selectedSeries = series;
                                listener.onEditRequested(selectedSeries);
                            }
                        }
                    });

                    groupHolder.iv_save.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                selectedSeries = series;
                                listener.onSaveRequested(selectedSeries);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
        }
        // For a non-null item this is the view inflated above; otherwise it is whatever the list
        // passed in.
        return convertView;
    }

    /**
     * Header row holder. ButterKnife.bind fills the five icons from the inflated header view, and
     * a missing id throws into getView's catch.
     */
    static class ViewHolderHeader {

        @BindView(R.id.iv_value1)
        ImageView iv_value1;

        @BindView(R.id.iv_value2)
        ImageView iv_value2;

        @BindView(R.id.iv_value3)
        ImageView iv_value3;

        @BindView(R.id.iv_value4)
        ImageView iv_value4;

        @BindView(R.id.iv_value5)
        ImageView iv_value5;

        public ViewHolderHeader(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Series row holder filled by ButterKnife.bind. Every id is required, so a layout without one
     * fails when the holder is built.
     */
    static class ViewHolderGroup {

        @BindView(R.id.tv_value1)
        TextView tv_value1;

        @BindView(R.id.tv_value2)
        TextView tv_value2;

        @BindView(R.id.tv_value3)
        TextView tv_value3;

        @BindView(R.id.tv_value4)
        TextView tv_value4;

        @BindView(R.id.iv_edit)
        ImageView iv_edit;

        @BindView(R.id.iv_save)
        ImageView iv_save;

        @BindView(R.id.container_value1)
        RelativeLayout container_value1;

        @BindView(R.id.container_value2)
        RelativeLayout container_value2;

        @BindView(R.id.container_value3)
        RelativeLayout container_value3;

        @BindView(R.id.container_value4)
        RelativeLayout container_value4;

        public ViewHolderGroup(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden icon takes no room in the row.
     */
    private void setSaveButtonVisible(ImageView saveButton, boolean value) {
        if (value) {
            saveButton.setVisibility(View.VISIBLE);
        } else {
            saveButton.setVisibility(View.GONE);
        }
    }

    private void setEditButtonVisible(ImageView editButton, boolean value) {
        if (value) {
            editButton.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.GONE);
        }
    }

    /**
     * setBackground exists only from Jelly Bean on. Older releases use the deprecated
     * setBackgroundDrawable with the same drawable, which is the use the suppression covers.
     */
    @SuppressWarnings("deprecation")
    private void applyGrayBackground(RelativeLayout container) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            container.setBackground(ContextCompat.getDrawable(context, R.drawable.style_custom_gray_radio_container_v2));
        } else {
            container.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.style_custom_gray_radio_container_v2));
        }
    }

    /**
     * Reads from the application context's private preferences, not the adapter's context. A
     * missing key counts as false.
     */
    private boolean isSocialTrainingEnabled() {
        Context context = ClassApplication.getAppContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("TactilEntrenoSocio", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("tactilEntrenoSocio", false);
    }

    /**
     * Affects only the last series row built and does nothing before one exists. Views made by a
     * later getView are freshly inflated and do not keep this setting.
     */
    public void setSaveEnabled(boolean value) {
        if(groupHolder != null) {
            groupHolder.iv_save.setEnabled(value);
        }
    }

    /**
     * Same scope as setSaveEnabled: only the icon of the row held in groupHolder changes.
     */
    public void setEditEnabled(boolean value) {
        if(groupHolder != null) {
            groupHolder.iv_edit.setEnabled(value);
        }
    }

    /**
     * viewId is the id of the tapped container. onValueClick adds a numeric limit and a label for
     * value fields, and onUnitClick adds only a label for time fields.
     */
    public interface ExerciseActionListener {
        void onEditRequested(EditSeries series);
        void onSaveRequested(EditSeries series);
        void onValueClick(int viewId, EditSeries series, int position, int limit, String type);
        void onUnitClick(int viewId, EditSeries series, int position, String unitText);
    }
}
