/*
 * Feeds an AdapterView from a mixed model: HealthTextItem entries become a user header row, and
 * QuestionInfo entries become a question row with a seekbar and a "no answer" checkbox. Both the
 * item list and the answer list come from the ListPair passed in. Each question row reads and
 * writes the first PhysicalActivityQuestionnaire in that answer list, so the adapter's answers
 * field holds the edits made on screen. Question rows are tied to fixed positions 1 to 7, each
 * mapped to one answer field. A restore step fills the row from the stored value before listeners
 * are attached, and the listeners then write edits back.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.PhysicalActivityQuestionnaire;
import com.Zaltalin.TgApp.HealthTextItem;
import com.Zaltalin.TgApp.ListPair;
import com.Zaltalin.TgApp.QuestionInfo;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class IPAQQuestionnaireAdapter extends BaseAdapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_BLOCK = 1;

    /**
     * Shared with every question row, but only element 0 is read or written, so the list must hold
     * at least one entry before any question row is drawn.
     */
    public ArrayList<PhysicalActivityQuestionnaire> answers;

    private Context context;
    private LayoutInflater inflater;
    private ListPair model;
    /**
     * Rows in display order; getView tells header and question objects apart with instanceof
     * checks on each element.
     */
    private ArrayList<Object> items;

    public IPAQQuestionnaireAdapter (Context ctx, ListPair modelo) {
        context = ctx;
        model = modelo;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        loadData(model);
    }

    private void loadData(ListPair modelo) {
        items = modelo.getItems() ;
        answers = modelo.getEntries();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the element's hashCode, so two elements that hash alike get the same id.
        return items.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            Object object = this.items.get(position);

            if (object instanceof HealthTextItem) {
                convertView = this.inflater.inflate(R.layout.item_health_score_user_header, null);

                // The holder is not kept: binding fills the new view once, and the image callback
                // closes over its photo view.
                new ViewHolderSection(this.context, convertView).bind((HealthTextItem) object);
            }
            else
            if (object instanceof QuestionInfo) {
                convertView = this.inflater.inflate(R.layout.item_block_ipaq_questionnaire, null);

                ViewHolderBlock holderBlock = new ViewHolderBlock(this.context, convertView);

                // The list position is passed on because the question row uses it, not the
                // QuestionInfo, to pick which answer field it edits.
                holderBlock.bind(object, position, answers);
            }
        } catch (Exception e) {
            // Any failure while inflating or binding, such as an empty answer list or a null text,
            // is logged here. The row then comes back partly filled, or as the passed convertView.
            Log.e ("tg-android", "Generic exception", e);
        }
        return convertView;
    }

    /**
     * Header row: shows the user name, title and subtitle in upper case and loads the photo from a
     * URL.
     */
    static class ViewHolderSection {
        @BindView(R.id.tv_user_name) TextView tv_user_name;
        @BindView(R.id.iv_user_photo) CircleImageView iv_user_photo;
        @BindView(R.id.tv_title) TextView tv_title;
        @BindView(R.id.tv_subtitle) TextView tv_subtitle;

        private Context context;

        public ViewHolderSection(Context context, View view) {
            this.context = context;
            ButterKnife.bind(this, view);

            applyFonts();
        }

        private void applyFonts() {
            AppUtils.applyFuente1(this.context, this.tv_user_name);
            AppUtils.applyFuente1(this.context, this.tv_title);
            AppUtils.applyFuente1(this.context, this.tv_subtitle);
        }

        public void bind (HealthTextItem healthTextItem) {
            // The item's title, body and footer go to the name, title and subtitle views; a null
            // text throws here and is caught in getView.
            this.tv_user_name.setText(healthTextItem.getTitle().toUpperCase());
            this.tv_title.setText(healthTextItem.getBody().toUpperCase());
            this.tv_subtitle.setText(healthTextItem.getFooter().toUpperCase());

            ImageLoader loader = ClassApplication.getInstance().getImageLoader();
            // The item's subtitle is used as the image URL. Volley may call onResponse first with
            // a null bitmap while the request is pending, so the check skips that call. Load
            // errors are ignored, and the photo view keeps its current image.
            loader.get(healthTextItem.getSubtitle(),
                    new ImageLoader.ImageListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {}

                        @Override
                        public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                            if (response.getBitmap() != null) {
                                iv_user_photo.setImageBitmap(response.getBitmap());
                            }
                        }
                    });
        }
    }

    /**
     * Question row: a seekbar with min and max labels, a numeric title showing the current value,
     * and a checkbox that marks the answer as unknown.
     */
    static class ViewHolderBlock {
        @BindView(R.id.tv_question) TextView tv_question;
        @BindView(R.id.tv_title) TextView tv_title;
        @BindView(R.id.tv_subtitle) TextView tv_subtitle;

        @BindView(R.id.seekbar_progress) SeekBar seekbar_progress;
        @BindView(R.id.tv_value_min) TextView tv_value_min;
        @BindView(R.id.tv_value_max) TextView tv_value_max;
        @BindView(R.id.check_answer) CheckBox check_answer;

        private Context context;

        public ViewHolderBlock(Context context, View view) {
            this.context = context;
            ButterKnife.bind(this, view);

            // Fonts are applied after ButterKnife.bind because the view fields stay null until
            // then.
            applyFonts();
        }

        private void applyFonts() {
            AppUtils.applyFuente1(this.context, this.tv_question);
            AppUtils.applyFuente1(this.context, this.tv_title);
            AppUtils.applyFuente1(this.context, this.tv_subtitle);
            AppUtils.applyFuente1(this.context, this.tv_value_min);
            AppUtils.applyFuente1(this.context, this.tv_value_max);
            AppUtils.applyFuente1(this.context, this.check_answer);
        }

        /**
         * position is the row's place in the adapter and selects the answer field: 1 and 2 are
         * vigorous per week and per day, 3 and 4 moderate, 5 and 6 walking, and 7 sitting per day.
         * Other positions get text and labels but no restored state and no saved edits.
         */
        public void bind (Object object, final int position, ArrayList<PhysicalActivityQuestionnaire> answers) {

            final QuestionInfo questionInfo = (QuestionInfo) object;

            // Every question row edits this one shared object, so an empty list throws here.
            final PhysicalActivityQuestionnaire answer = answers.get(0);

            this.tv_question.setText(questionInfo.getText().toUpperCase());
            this.tv_subtitle.setText(questionInfo.getHelp().toUpperCase());

            this.tv_value_min.setText(String.valueOf(questionInfo.getMin()));
            this.tv_value_max.setText(String.valueOf(questionInfo.getMax()));

            this.check_answer.setText(questionInfo.getNoAnswer());

            // Only the maximum is set, so the bar still starts at 0 and the min value appears only
            // as label text. Example: getMax 7 gives a bar from 0 to 7.
            this.seekbar_progress.setMax(questionInfo.getMax());

            // State is restored before either listener is attached. Setting the bar and box here
            // therefore does not call saveProgress or saveChecked, which would overwrite or reset
            // the stored answer.
            applyAnswerState(answer, position);

            this.seekbar_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
            {
                @Override
                public void onProgressChanged(SeekBar seekBar, int value, boolean isUser)
                {
                    // Fires for user drags and for programmatic setProgress calls alike, since
                    // isUser is not checked.
                    saveProgress (value, position, questionInfo, answer);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {}
            });

            this.check_answer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes the unknown flag for this row and resets its value.
                    saveChecked (isChecked, position, questionInfo, answer);
                }
            });

        }

        /**
         * Shows the stored value for the row's field in the title and bar, then sets the box and
         * bar lock from the field's unknown flag. A true flag checks the box and disables the bar;
         * a false flag unchecks the box and enables the bar.
         */
        private void applyAnswerState(PhysicalActivityQuestionnaire answer, int position) {
            if (position == 1) {
                // For the per-week rows 1, 3 and 5, a stored 0 is read as not answered: the
                // unknown flag is set to true in the model and 1 is shown. Example: moderate per
                // week stored as 0 gives title "1", bar at 1, box checked and bar disabled.
                if (answer.getVigorousAweekQuestion() == 0) {
                    answer.setUnknownVigorousAweek(true);
                    setTitleIndex (1);
                    setProgress (1);
                }else {
                    setTitleIndex (answer.getVigorousAweekQuestion());
                    setProgress (answer.getVigorousAweekQuestion());
                }

                if (answer.isUnknownVigorousAweek()) {
                    setSeekBarEnabled (true);
                    setCheckedState (true);
                }else {
                    setSeekBarEnabled (false);
                    setCheckedState (false);
                }

            }else if (position == 2) {
                // Per-day rows show the stored value as it is, 0 included, and use the unknown
                // flag unchanged.
                setTitleIndex (answer.getVigorousAdayQuestion());
                setProgress (answer.getVigorousAdayQuestion());

                if (answer.isUnknownVigorousAday()) {
                    setSeekBarEnabled (true);
                    setCheckedState (true);
                }else {
                    setSeekBarEnabled (false);
                    setCheckedState (false);
                }

            }else if (position == 3) {
                if (answer.getModerateAweekQuestion() == 0) {
                    answer.setUnknownModerateAweek(true);
                    setTitleIndex (1);
                    setProgress (1);
                }else {
                    setTitleIndex (answer.getModerateAweekQuestion());
                    setProgress (answer.getModerateAweekQuestion());
                }

                if (answer.isUnknownModerateAweek()) {
                    setSeekBarEnabled (true);
                    setCheckedState (true);
                }else {
                    setSeekBarEnabled (false);
                    setCheckedState (false);
                }

            }else if (position == 4) {
                setTitleIndex (answer.getModerateAdayQuestion());
                setProgress (answer.getModerateAdayQuestion());

                if (answer.isUnknownModerateAday()) {
                    setSeekBarEnabled (true);
                    setCheckedState (true);
                }else {
                    setSeekBarEnabled (false);
                    setCheckedState (false);
                }

            }else if (position == 5) {
                if (answer.getWalkAweekQuestion() == 0) {
                    answer.setUnknownWalkAweek(true);
                    setTitleIndex (1);
                    setProgress (1);
                }else {
                    setTitleIndex (answer.getWalkAweekQuestion());
                    setProgress (answer.getWalkAweekQuestion());
                }

                if (answer.isUnknownWalkAweek()) {
                    setSeekBarEnabled (true);
                    setCheckedState (true);
                }else {
                    setSeekBarEnabled (false);
                    setCheckedState (false);
                }

            }else if (position == 6) {
                setTitleIndex (answer.getWalkAdayQuestion());
                setProgress (answer.getWalkAdayQuestion());

                if (answer.isUnknownWalkAday()) {
                    setSeekBarEnabled (true);
                    setCheckedState (true);
                }else {
                    setSeekBarEnabled (false);
                    setCheckedState (false);
                }

            }else if (position == 7) {
                setTitleIndex (answer.getSitAdayQuestion());
                setProgress (answer.getSitAdayQuestion());

                if (answer.isUnknownSitAday()) {
                    setSeekBarEnabled (true);
                    setCheckedState (true);
                }else {
                    setSeekBarEnabled (false);
                    setCheckedState (false);
                }

            }
        }

        /**
         * Stores the bar value in the row's field and echoes it to the title. The per-week rows 1,
         * 3 and 5 never store less than 1; the other rows store any bar value.
         */
        private void saveProgress (int progress, int position, QuestionInfo questionInfo, PhysicalActivityQuestionnaire answer) {
            if (position == 1) {
                // Example: dragging position 1 to 0 stores 1, shows "1" and moves the bar back to
                // 1. That move fires onProgressChanged again with 1, which stores the same value.
                if (progress < 1) {
                    answer.setVigorousAweekQuestion(1);
                }else {
                    answer.setVigorousAweekQuestion(progress);
                }
                setTitleValue (answer.getVigorousAweekQuestion());
                setProgress (answer.getVigorousAweekQuestion());

            }else if (position == 2) {
                answer.setVigorousAdayQuestion(progress);
                setTitleValue (answer.getVigorousAdayQuestion());
                setProgress (answer.getVigorousAdayQuestion());

            }else if (position == 3) {
                if (progress < 1) {
                    answer.setModerateAweekQuestion(1);
                }else {
                    answer.setModerateAweekQuestion(progress);
                }
                setTitleValue (answer.getModerateAweekQuestion());
                setProgress (answer.getModerateAweekQuestion());

            }else if (position == 4) {
                answer.setModerateAdayQuestion(progress);
                setTitleValue(answer.getModerateAdayQuestion());
                setProgress (answer.getModerateAdayQuestion());

            }else if (position == 5) {
                if (progress < 1) {
                    answer.setWalkAweekQuestion(1);
                }else {
                    answer.setWalkAweekQuestion(progress);
                }
                setTitleValue (answer.getWalkAweekQuestion());
                setProgress (answer.getWalkAweekQuestion());

            }else if (position == 6) {
                answer.setWalkAdayQuestion(progress);
                setTitleValue(answer.getWalkAdayQuestion());
                setProgress (answer.getWalkAdayQuestion());

            }else if (position == 7) {
                answer.setSitAdayQuestion(progress);
                setTitleValue(answer.getSitAdayQuestion());
                setProgress (answer.getSitAdayQuestion());
            }
        }

        /**
         * For positions outside 1 to 7, only the bar lock changes and no answer field is touched.
         */
        private void saveChecked (boolean isChecked, int position, QuestionInfo questionInfo, PhysicalActivityQuestionnaire answer) {
            // Ticking or unticking resets the value to its floor, 1 for per-week and 0 for the
            // rest, and the title and bar are redrawn to match.
            if (position == 1) {
                answer.setVigorousAweekQuestion(1);
                answer.setUnknownVigorousAweek(isChecked);

            }else if (position == 2) {
                answer.setVigorousAdayQuestion(0);
                answer.setUnknownVigorousAday(isChecked);

            }else if (position == 3) {
                answer.setModerateAweekQuestion(1);
                answer.setUnknownModerateAweek(isChecked);

            }else if (position == 4) {
                answer.setModerateAdayQuestion(0);
                answer.setUnknownModerateAday(isChecked);

            }else if (position == 5) {
                answer.setWalkAweekQuestion(1);
                answer.setUnknownWalkAweek(isChecked);

            }else if (position == 6) {
                answer.setWalkAdayQuestion(0);
                answer.setUnknownWalkAday(isChecked);

            }else if (position == 7) {
                answer.setSitAdayQuestion(0);
                answer.setUnknownSitAday(isChecked);
            }

            if (position >= 1 && position <= 7) {
                // Example: position 4 is not per-week, so floor is 0 and the title reads "0";
                // position 5 gives 1.
                int floor = (position == 1 || position == 3 || position == 5) ? 1 : 0;
                setTitleValue (floor);
                setProgress (floor);
            }

            // The enabled state follows the box.
            setSeekBarEnabled (isChecked);

        }

        // A checked "no answer" box locks the seekbar; an unchecked one unlocks it
        private void setSeekBarEnabled (boolean isEnabled) {
            if (isEnabled) {
                seekbar_progress.setEnabled(false);
            }else {
                seekbar_progress.setEnabled(true);
            }
        }

        private void setCheckedState (boolean isChecked) {
            this.check_answer.setChecked(isChecked);
        }

        /**
         * The SeekBar limits values above the max set in bind. When the stored number exceeds
         * getMax, the bar therefore sits lower than the number shown in the title.
         */
        private void setProgress (int progress) {
            this.seekbar_progress.setProgress(progress);
        }

        private void setTitleValue (int progress) {
            this.tv_title.setText(String.valueOf(progress));
        }

        /**
         * Gives the same output as setTitleValue: the number is written as plain decimal text.
         */
        private void setTitleIndex (int index) {
            this.tv_title.setText(String.valueOf(index));
        }
    }
}
