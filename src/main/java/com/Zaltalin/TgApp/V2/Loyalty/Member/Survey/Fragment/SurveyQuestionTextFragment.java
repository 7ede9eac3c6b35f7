/*
 * Shows one free-text survey question of type 0 and returns the typed text, cut to 2000
 * characters, as its answer. newInstance puts the question in the arguments bundle, and onCreate
 * reads it back. onCreateView then inflates the layout and binds the title, icon and text field.
 * While the text field is clicked or focused, the title, icon, divider and the host activity's
 * header are hidden to give the editor room. Losing focus or collecting the answer brings them
 * back. The host must be a SurveyQuestionsActivity, because the header calls cast to it.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.SurveyAnswerSource;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity.SurveyQuestionsActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestionAnswer;
import com.Zaltalin.TgApp.ViewStyler;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

public class SurveyQuestionTextFragment extends Fragment implements SurveyAnswerSource {

    /**
     * Only questions of this type get a view; any other type makes onCreateView return null.
     */
    public static final int TEXT_QUESTION_TYPE = 0;
    /**
     * Upper limit on the answer length in chars; getAnswer cuts longer input to this length.
     */
    public static final int MAX_LENGTH = 2000;

    private static final String ARG_QUESTION = "question";
    private SurveyQuestion question;

    @BindView(R.id.tv_questionTitle)
    TextView tv_questionTitle;
    @BindView(R.id.iv_questionTitle)
    ImageView iv_questionTitle;
    @BindView(R.id.et_text)
    EditText et_text;
    @BindView(R.id.divider)
    View divider;

    /**
     * Passing the question through the arguments bundle lets onCreate recover it when the system
     * recreates the fragment.
     */
    public static SurveyQuestionTextFragment newInstance(SurveyQuestion question) {
        SurveyQuestionTextFragment fragment = new SurveyQuestionTextFragment();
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
            question = arguments.getParcelable(ARG_QUESTION);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Returning null leaves the fragment without UI, and the bound view fields stay unset.
        if (question == null || question.questionType != TEXT_QUESTION_TYPE) {
            return null;
        }

        View rootView = inflater.inflate(R.layout.fragment_survey_text_question_v2, container, false);
        ButterKnife.bind(this, rootView);

        setupWindow(rootView);
        bindTitle();
        setupListeners();
        // Dismisses the keyboard only if the text field already has focus.
        hideKeyboard();

        return rootView;
    }

    private void setupListeners() {
        // The click listener handles taps on a field that already has focus, where no focus change
        // fires.
        et_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandEditor();
            }
        });
        // Gaining focus expands the editor and losing focus collapses it, so the title and header
        // follow the field's focus.
        et_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    expandEditor();
                } else {
                    collapseEditor();
                }
            }
        });
    }

    private void expandEditor() {
        tv_questionTitle.setVisibility(View.GONE);
        iv_questionTitle.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        // Throws ClassCastException if the host activity is any other type.
        SurveyQuestionsActivity activity = (SurveyQuestionsActivity) getActivity();
        activity.hideHeader();
    }

    public void collapseEditor() {
        // Runs before clearFocus because hideKeyboard only acts while the field still has focus.
        hideKeyboard();
        et_text.clearFocus();
        tv_questionTitle.setVisibility(View.VISIBLE);
        iv_questionTitle.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        SurveyQuestionsActivity activity = (SurveyQuestionsActivity) getActivity();
        activity.showHeader();
    }

    private void hideKeyboard() {
        // When the field has no focus, nothing is hidden.
        if (et_text.hasFocus()) {
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_text.getWindowToken(), 0);
        }
    }

    private void setupWindow(View view) {
        ActivityUtils.configureActivity(getActivity());
        ViewStyler.applyStyles(view);
    }

    private void bindTitle() {
        tv_questionTitle.setText(question.title);

        ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
        // A null or empty URL removes the icon from the layout.
        if (TextUtils.isEmpty(question.iconUrl)) {
            iv_questionTitle.setVisibility(View.GONE);
        } else {
            imageLoader.get(question.iconUrl, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    try {
                        // Volley can first answer with no bitmap while the image loads, so only a
                        // real bitmap is shown.
                        if (response.getBitmap() != null) {
                            iv_questionTitle.setImageBitmap(response.getBitmap());
                        }
                    } catch (Exception e) {
                        Log.e("tg-android", "Generic exception", e);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // No-op
                }
            });
        }
    }

    @Nullable
    @Override
    public SurveyQuestionAnswer getAnswer() {
        // Brings back the title, header and divider and dismisses the keyboard before the text is
        // read, so the editor is not left expanded when the answer is taken.
        collapseEditor();
        // Null or empty input becomes an empty string, so the answer carries "" rather than null.
        CharSequence text = TextUtils.isEmpty(et_text.getText()) ? "" : et_text.getText();

        // Counts UTF-16 chars: with 2500 typed chars only the first 2000 are kept, and 2000 or
        // fewer pass unchanged.
        if (text.length() > MAX_LENGTH) {
            text = text.subSequence(0, MAX_LENGTH);
        }

        // The answer is keyed by question id and type and carries the text, where the switch
        // question carries an option.
        SurveyQuestionAnswer answer = SurveyQuestionAnswer.builder()
                .setId(question.id)
                .setQuestionType(question.questionType)
                .setText(text.toString())
                .build();
        return answer;
    }

}
