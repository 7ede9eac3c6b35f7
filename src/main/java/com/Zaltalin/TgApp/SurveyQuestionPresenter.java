/*
 * Walks the user through a survey's questions with a SurveyAnswerSender it creates. showQuestions
 * hands the survey to the sender and shows the question at the sender's index. Each chosen answer
 * is submitted, and the sender either moves the screen to the next index or, after the last, posts
 * all answers. Either outcome of that post closes the screen, and success also sets the
 * points-update flag. release cancels a pending post and drops both references.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Data.UpdateView;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestionAnswer;

import java.util.ArrayList;

public class SurveyQuestionPresenter implements SurveyQuestionListener {
    private SurveyAnswerContract model;
    private SurveyQuestionScreen view;

    public SurveyQuestionPresenter(SurveyQuestionScreen view) {
        this.view = view;
        this.model = new SurveyAnswerSender();
    }

    @Override
    public void showQuestions(int surveyId, boolean isNegative, ArrayList<SurveyQuestion> questions) {
        model.setSurvey(surveyId, isNegative, questions);
        // On a fresh sender the index is 0, the first question.
        view.showQuestion(model.getCurrentQuestionIndex());
    }

    @Override
    public void release() {
        if (model != null) {
            model.cancelPendingAnswer();
            model = null;
        }

        view = null;
    }

    @Override
    public void onAnswerSelected(SurveyQuestionAnswer selectedAnswer) {
        // A null answer shows an error and submits nothing, leaving the count unchanged.
        if (selectedAnswer == null) {
            view.showError();
            return;
        }

        model.submitAnswer(selectedAnswer, new SurveyAnswerContract.AnswerSubmitListener() {
            @Override
            public void onAnswerSaved(int currentQuestionIndex) {
                if (view != null) {
                    view.showQuestion(currentQuestionIndex);
                }
            }

            @Override
            public void onAllAnswered() {
                // Both references are checked because release nulls them and this callback may run
                // after it.
                if (view != null && model != null) {
                    model.sendAnswers(new SurveyAnswerContract.SurveyFlowListener() {
                        @Override
                        public void onFlowNext() {
                            if (view != null) {
                                UpdateView.setUpdateViewPoints(true);
                                view.closeScreen();
                            }
                        }

                        @Override
                        public void onFlowBack() {
                            if (view != null) {
                                view.showSendError();
                                view.closeScreen();
                            }
                        }
                    });
                }
            }
        });
    }
}
