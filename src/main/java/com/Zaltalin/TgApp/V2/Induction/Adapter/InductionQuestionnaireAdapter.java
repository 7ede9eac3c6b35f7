/*
 * Shows a questionnaire as one flat RecyclerView list. A header row holds the user's photo and
 * name and the questionnaire's title and description. For each question of the first block there
 * is a title row, followed by one check row per option. getItemCount, getItemViewType and
 * onBindViewHolder each walk the same order to turn a position into a question or option, so the
 * three must stay in step or a holder cast fails. Tapping an answer row changes the selected flags
 * on the shared questionnaire object, so a question holds at most one selected option, and then
 * every row is rebound.
 */
package com.Zaltalin.TgApp.V2.Induction.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Induction.Data.InductionQuestionnaireDbo;
import com.Zaltalin.TgApp.V2.Induction.Data.OptionsInductionQuestionnaire;
import com.Zaltalin.TgApp.V2.Induction.Data.QuestionInduction;
import com.Zaltalin.TgApp.ViewStyler;
import com.Zaltalin.TgApp.ActivityUtils;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InductionQuestionnaireAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ViewStyler fontHelper;
    private Context context;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_QUESTION = 1;
    private static final int TYPE_ANSWER = 2;
    private static final int TYPE_UNKNOWN = 3;

    private String photoUrl;
    private String userName;

    /**
     * Read on every count, type and bind; only getBlocks().get(0) is ever listed, and selection
     * changes are written straight into its option objects.
     */
    private InductionQuestionnaireDbo questionnaire;

    public InductionQuestionnaireAdapter(Context context, InductionQuestionnaireDbo questionnaire,
                                         String photoUrl, String userName) {
        this.context = context;
        this.photoUrl = photoUrl;
        this.userName = userName;
        this.fontHelper = ActivityUtils.getViewStyler(context);
        this.questionnaire = questionnaire;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case TYPE_HEADER: {
                View v = LayoutInflater.from(context).inflate(R.layout.item_induction_questionnaire_header,
                        parent, false);

                return new HeaderHolder(v);
            }
            case TYPE_QUESTION: {
                View v = LayoutInflater.from(context).inflate(R.layout.item_health_score_question_title,
                        parent, false);

                return new QuestionHolder(v);
            }
            case TYPE_ANSWER: {
                View v = LayoutInflater.from(context).inflate(R.layout.item_induction_questionnaire_check,
                        parent, false);

                return new AnswerHolder(v);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (position == 0) {
            ((HeaderHolder) holder).bind(questionnaire);
            return;
        }

        if (position > 0) {
            // index counts rows after the header: each question takes one row and its options the
            // rows that follow. Example with two questions of three and two options: 1 is the
            // first question, 2 to 4 its options, 5 the second question, 6 and 7 its options.
            int index = 1;

            List<QuestionInduction> questions = questionnaire.getBlocks().get(0).getQuestions();
            for (QuestionInduction question : questions) {
                if (index == position) {
                    ((QuestionHolder) holder).bind(question.getTranslations().get(0).getTitle());
                    return;
                }

                index++;

                List<OptionsInductionQuestionnaire> options = question.getOptions();
                for (OptionsInductionQuestionnaire option : options) {
                    // The option object itself is passed so the holder can read its selected flag,
                    // and both ids go along for the tap handling.
                    if (index == position) {
                        ((AnswerHolder) holder).bind(option.getTranslations().get(0).getTitle(), option,
                                option.getId(), question.getId());
                        return;
                    }
                    index++;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header. With the two-question example, countItems gives 2 + 3 + 2
        // = 7, so the list has 8 rows.
        return countItems() + 1;
    }

    /**
     * Adds one for each question of the first block plus its option count. If the questionnaire
     * has no blocks or a list is missing, the exception is logged and the count so far is
     * returned, possibly 0, which leaves only the header row.
     */
    private int countItems() {
        int count = 0;
        try {
            List<QuestionInduction> questions = questionnaire.getBlocks().get(0).getQuestions();

            for (QuestionInduction question : questions) {
                ++count;
                count += question.getOptions().size();
            }

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }

        // A failed walk, such as a missing first block, is logged and falls through to
        // TYPE_UNKNOWN, as does a position past the last option.
        try {
            int index = 1;
            List<QuestionInduction> questions = questionnaire.getBlocks().get(0).getQuestions();

            for (QuestionInduction question : questions) {
                if (index == position) {
                    return TYPE_QUESTION;
                }
                index++;

                List<OptionsInductionQuestionnaire> options = question.getOptions();
                for (OptionsInductionQuestionnaire option : options) {
                    if (index == position) {
                        return TYPE_ANSWER;
                    }
                    index++;
                }
            }

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        return TYPE_UNKNOWN;
    }

    /**
     * Header row: fonts are applied once when the holder is created, while bind fills the texts
     * and starts the photo load.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user_photo)
        CircleImageView iv_user_photo;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_description)
        TextView tv_description;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            ViewStyler fontHelper = InductionQuestionnaireAdapter.this.fontHelper;
            fontHelper.applyFont(tv_user_name);
            fontHelper.applyFont(tv_title);
            fontHelper.applyFont(tv_description);
        }

        public void bind(InductionQuestionnaireDbo questionnaire) {
            // userName must be non-null here; it is shown upper-cased in the default locale.
            tv_user_name.setText(userName.toUpperCase());
            // The photo is fetched through the application-wide Volley ImageLoader. The listener
            // may first be called with no bitmap while the request is in flight, hence the null
            // check, and an error leaves the current image in place.
            ClassApplication.getInstance().getImageLoader().get(photoUrl, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    if (response.getBitmap() != null) {
                        iv_user_photo.setImageBitmap(response.getBitmap());
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });

            // Only the first translation is used; with no translations, the title and description
            // keep whatever they already showed.
            if (questionnaire.getTranslations() != null) {
                tv_title.setText(questionnaire.getTranslations().get(0).getTitle());
                tv_description.setText(questionnaire.getTranslations().get(0).getDescription());
            }
        }
    }

    public class QuestionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_question_title)
        TextView tv_question_title;

        public QuestionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            ViewStyler fontHelper = InductionQuestionnaireAdapter.this.fontHelper;
            fontHelper.applyFont(tv_question_title);
        }

        public void bind(String title) {
            tv_question_title.setText(title);
        }
    }

    /**
     * Answer row: bind stores the option and the ids of the option and its question, and a tap
     * anywhere on the row toggles that option in the shared questionnaire.
     */
    public class AnswerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.check_button)
        CompoundButton check_button;

        private OptionsInductionQuestionnaire option;
        private int optionId;
        private int questionId;

        public AnswerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            fontHelper.applyFont(tv_title);
            itemView.setOnClickListener(this);
        }

        public void bind(String title, OptionsInductionQuestionnaire option, int optionId, int questionId) {
            this.option = option;
            this.optionId = optionId;
            this.questionId = questionId;

            tv_title.setText(title);

            // The check state is taken from the model on every bind, because recycled holders keep
            // the previous row's state.
            if (option.isSelected()) {
                check_button.setChecked(true);
            } else {
                check_button.setChecked(false);
            }
        }

        @Override
        public void onClick(View v) {
            // The displayed check state decides the direction: checked means deselect, otherwise
            // select.
            if (check_button.isChecked()) {
                deselectOption(questionId, optionId);
                check_button.setChecked(false);
            } else {
                selectOption(questionId, optionId);
                check_button.setChecked(true);
            }

            // Rebinds every row so that options cleared by selectOption in the same question show
            // as unchecked.
            notifyDataSetChanged();
        }

        /**
         * Finds the question by id in the first block and clears the selected flag of its first
         * option with that id; other options are untouched. Errors such as a missing block are
         * logged and ignored.
         */
        private void deselectOption(int questionId, int optionId) {
            try {
                List<QuestionInduction> questions = questionnaire.getBlocks().get(0).getQuestions();

                for (int i = 0; i < questions.size(); i++) {
                    QuestionInduction question = questions.get(i);
                    if (questionId == question.getId()) {

                        for (OptionsInductionQuestionnaire option : question.getOptions()) {
                            if (option.getId() == optionId) {
                                option.setSelected(false);
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
        }

        /**
         * Marks the option with this id as selected and every other option of the same question as
         * unselected. Example: tapping option 12 of question 3 sets 12 true and all other options
         * of question 3 false, leaving other questions alone. Errors are logged and keep any
         * changes made before them.
         */
        private void selectOption(int questionId, int optionId) {
            try {
                List<QuestionInduction> questions = questionnaire.getBlocks().get(0).getQuestions();
                for (int i = 0; i < questions.size(); i++) {
                    QuestionInduction question = questions.get(i);
                    if (questionId == question.getId()) {

                        for (OptionsInductionQuestionnaire option : question.getOptions()) {
                            if (option.getId() == optionId) {
                                option.setSelected(true);
                            } else {
                                option.setSelected(false);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
        }
    }
}
