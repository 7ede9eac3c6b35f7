/*
 * Shows one survey question of type 2 as a title, an optional icon and an on/off switch, and
 * returns the switch state as the answer. newInstance puts the question in the arguments bundle,
 * and onCreate reads it back. onCreateView then inflates the layout, binds the views and fills
 * them in. getAnswer reads the switch through those bound views, so it depends on onCreateView
 * having built them. The question field is the only state these steps share.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.SurveyAnswerSource;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestionAnswer;
import com.Zaltalin.TgApp.ViewStyler;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

public class SurveyQuestionSwitchFragment extends Fragment implements SurveyAnswerSource {

    /**
     * Only questions with this questionType get a view; any other type makes onCreateView return
     * null.
     */
    public static final int SWITCH_QUESTION_TYPE = 2;
    /**
     * Starting switch state, so a switch the user never touches answers true.
     */
    public static final boolean DEFAULT_CHECKED = true;

    private static final String ARG_QUESTION = "question";
    private SurveyQuestion question;

    @BindView(R.id.tv_questionTitle)
    TextView tv_questionTitle;
    @BindView(R.id.iv_questionTitle)
    ImageView iv_questionTitle;
    @BindView(R.id.switch_answer)
    SwitchCompat switch_answer;
    @BindView(R.id.tv_placeholder)
    TextView tv_placeholder;

    /**
     * Storing the question in the arguments bundle lets it survive the system recreating the
     * fragment, because onCreate reads it back from there.
     */
    public static SurveyQuestionSwitchFragment newInstance(SurveyQuestion question) {
        SurveyQuestionSwitchFragment fragment = new SurveyQuestionSwitchFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_QUESTION, question);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Stays null when no arguments were set, and onCreateView treats that as having no
            // view to show.
            question = arguments.getParcelable(ARG_QUESTION);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A null view leaves the fragment with no UI, and the bound view fields stay unset.
        if (question == null || question.questionType != SWITCH_QUESTION_TYPE) {
            return null;
        }

        View rootView = inflater.inflate(R.layout.fragment_survey_switch_question_v2, container, false);
        // Fills the @BindView fields, which bindTitle and bindControls below need before they run.
        ButterKnife.bind(this, rootView);

        setupWindow(rootView);
        bindTitle();
        bindControls();

        return rootView;
    }

    private void setupWindow(View view) {
        ActivityUtils.configureActivity(getActivity());
        ViewStyler.applyStyles(view);
    }

    private void bindTitle() {
        tv_questionTitle.setText(question.title);

        ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
        // isEmpty covers both a null and an empty URL; in either case the icon is removed from the
        // layout rather than left blank.
        if (TextUtils.isEmpty(question.iconUrl)) {
            iv_questionTitle.setVisibility(View.GONE);
        } else {
            imageLoader.get(question.iconUrl, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    try {
                        // Volley can first answer with a null bitmap while the image is still
                        // loading, so only a real bitmap replaces the view's content.
                        if (response.getBitmap() != null) {
                            iv_questionTitle.setImageBitmap(response.getBitmap());
                        }
                    } catch (Exception e) {
                        Log.e("tg-android", "Generic exception", e);
                    }
                }

                // A failed load leaves the icon as the layout defines it.
                @Override
                public void onErrorResponse(VolleyError error) {
                    // No-op
                }
            });
        }
    }

    private void bindControls() {
        switch_answer.setChecked(DEFAULT_CHECKED);
        tv_placeholder.setText(question.placeholder);
    }

    @Nullable
    @Override
    public SurveyQuestionAnswer getAnswer() {
        // Builds an answer keyed by the question id and type, with the switch state as the option;
        // for example, an untouched switch gives option true.
        SurveyQuestionAnswer answer = SurveyQuestionAnswer.builder()
                .setId(question.id)
                .setQuestionType(question.questionType)
                .setOption(switch_answer.isChecked())
                .build();
        return answer;
    }
}
