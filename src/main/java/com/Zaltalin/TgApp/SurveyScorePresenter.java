/*
 * Drives the survey score screen with a SurveyFetcher it creates. loadSurvey shows progress, reads
 * the login and preloads, then loads again with itself as listener so the screen gets the survey
 * data. Picking a score maps the clicked check id to a value from 1 to 5 and asks the fetcher for
 * that score's questions. The questions then either open on the screen or, when there are none,
 * are skipped by posting an empty answer set right away. The unsubscribe button posts the
 * fetcher's subscription action and reloads the survey after success. release cancels requests and
 * drops both references.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Data.UpdateView;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyData;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class SurveyScorePresenter implements SurveyQuestionsContract.SurveyDataListener, SurveyScoreListener {
    private SurveyQuestionsContract model;
    private SurveyScoreScreen view;
    private int selectedScore = -1;

    public SurveyScorePresenter(SurveyScoreScreen view) {
        this.view = view;
        this.model = new SurveyFetcher();
    }

    @Override
    public void loadSurvey() {
        if (view == null || model == null) {
            return;
        }

        view.showProgress();
        // readLoginAndPreload must come first so the second load sends the stored token and center
        // id.
        model.readLoginAndPreload();
        model.loadSurveyData(this);
    }

    @Override
    public void release() {
        if (model != null) {
            model.cancelRequests();
            model = null;
        }

        view = null;
    }

    @Override
    public void onUnsubscribeClick() {
        // No null check, so this throws once release has run.
        view.showProgress();
        model.sendSubscriptionAction(new SurveyQuestionsContract.SurveyNavigationListener() {
            @Override
            public void onSurveyFinished() {
                // After a subscription change the survey data is loaded again, with progress
                // shown, and arrives through onSurveyDataLoaded.
                if (view != null && model != null) {
                    view.showProgress();
                    model.loadSurveyData(SurveyScorePresenter.this);
                }
            }

            @Override
            public void onSurveyExited() {
                if (view != null) {
                    view.showGenericError();
                }
            }
        });
    }

    @Override
    public void showQuestionsError() {
        // Clears the score on the screen only; selectedScore keeps its value, so picking that same
        // score again is ignored by onScoreChanged.
        view.clearScore();
    }

    @Override
    public void onScoreChanged(int viewId, boolean isScoreSelectedState) {
        // Only a check turning on is handled; turning one off changes nothing.
        if (!isScoreSelectedState) {
            return;
        }

        // Maps each check id to a score from 1 to 5; any other id stays -1 and is ignored.
        int selectedValue = -1;
        if (viewId == R.id.check_encuesta_fatal) {
            selectedValue = 1;
        } else if (viewId == R.id.check_encuesta_mal) {
            selectedValue = 2;
        } else if (viewId == R.id.check_encuesta_satisfecho) {
            selectedValue = 3;
        } else if (viewId == R.id.check_encuesta_bien) {
            selectedValue = 4;
        } else if (viewId == R.id.check_encuesta_genial) {
            selectedValue = 5;
        }

        // Repeating the current score does nothing: choosing the check_encuesta_satisfecho check
        // twice sets selectedScore to 3 once and loads questions once.
        if (selectedValue != -1 && selectedScore != selectedValue) {
            view.onScoreSelected(selectedValue);
            selectedScore = selectedValue;

            // Captured so each reply is compared with the score selected when it arrives; a reply
            // for a score the user has since changed is ignored.
            final int scoreAtSelection = selectedValue;
            model.loadQuestions(selectedValue, new SurveyQuestionsContract.SurveyQuestionsListener() {
                @Override
                public void onQuestionsFailure() {
                    if (view != null && selectedScore == scoreAtSelection) {
                        view.showGenericError();
                        view.closeScreen();
                    }
                }

                @Override
                public void onQuestionsLoaded(boolean isNegative, ArrayList<SurveyQuestion> questions) {
                    if (view != null && selectedScore == scoreAtSelection) {
                        if (questions.isEmpty()) {
                            // With no questions there is nothing to ask, so a fresh sender posts
                            // the empty answer set at once; the selected score goes in setSurvey's
                            // survey-id argument.
                            final SurveyAnswerSender sender = new SurveyAnswerSender();
                            sender.setSurvey(scoreAtSelection, isNegative, questions);

                            sender.sendAnswers(new SurveyAnswerContract.SurveyFlowListener() {
                                @Override
                                public void onFlowNext() {
                                    if (view != null) {
                                        UpdateView.setUpdateViewPoints(true);
                                        view.closeScreen();
                                    }

                                    // Runs whether or not the view is still there.
                                    sender.cancelPendingAnswer();
                                }

                                @Override
                                public void onFlowBack() {
                                    if (view != null) {
                                        view.showGenericError();
                                        view.closeScreen();
                                    }

                                    sender.cancelPendingAnswer();
                                }
                            });
                        } else {
                            // Otherwise the screen opens the questions for the captured score.
                            view.showQuestions(scoreAtSelection, isNegative, questions);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onSurveyDataFailure() {
        if (view != null) {
            // Progress is hidden on both load outcomes, and a failure also shows a generic error.
            view.hideProgress();
            view.showGenericError();
        }
    }

    @Override
    public void onSurveyDataLoaded(SurveyData surveyData) {
        if (view != null) {
            view.hideProgress();
            view.showSurveyData(surveyData);
        }
    }
}
