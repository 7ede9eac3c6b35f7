/*
 * Loads the induction questionnaire, turns the user's selected options into a JSON array and
 * submits it. The class is the callback for both the fetch request and the save request. Load
 * results arrive in onQuestionnaireLoaded or onQuestionnaireError, submit results arrive in
 * onSuccess or onError, and each is relayed to the LoaderView. The fetched questionnaire is parsed
 * with Gson and kept in a field, but submission works on whatever questionnaire the caller passes
 * in.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Induction.Data.BlocksInductionQuestionnaire;
import com.Zaltalin.TgApp.V2.Induction.Data.InductionQuestionnaireDbo;
import com.Zaltalin.TgApp.V2.Induction.Data.OptionsInductionQuestionnaire;
import com.Zaltalin.TgApp.V2.Induction.Data.QuestionInduction;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InductionQuestionnaireLoaderImpl
        implements InductionQuestionnaireLoader, GetQuestionnaireCallback, SetQuestionnaireCallback
{
    private GetQuestionnaireApi dataSource;
    private SetQuestionnaireApi submitter;
    private Gson gson;
    private LoaderView view;
    private InductionQuestionnaireDbo questionnaire;


    public InductionQuestionnaireLoaderImpl(LoaderView view)
    {
        this.view = view;
        dataSource = new GetQuestionnaireRequest();
        submitter = new SetQuestionnaireRequest();
        gson = new Gson();
    }

    @Override
    public void loadQuestionnaire()
    {
        if (dataSource != null)
        {
            dataSource.fetchQuestionnaire(this);
        }
    }

    /**
     * Cancels fetch requests only; pending submissions are cancelled by release, so a caller that
     * detaches must call both.
     */
    @Override
    public void cancelLoading()
    {
        if (dataSource != null)
        {
            dataSource.cancelPendingRequests();
        }
    }

    /**
     * Reads only the first block, so the questionnaire needs at least one block; a null
     * questionnaire does nothing and the view is not notified.
     */
    @Override
    public void submitAnswers(InductionQuestionnaireDbo questionnaire)
    {
        if (questionnaire != null)
        {
            JSONArray idOptionsArray = new JSONArray();

            List<BlocksInductionQuestionnaire> blocks = questionnaire.getBlocks();
            BlocksInductionQuestionnaire block = blocks.get(0);

            List<QuestionInduction> questions = block.getQuestions();

            JSONObject idOption = null;

            for (int i = 0; i < questions.size(); i++)
            {
                QuestionInduction question = questions.get(i);

                List<OptionsInductionQuestionnaire> options = question.getOptions();

                // Each selected option adds one {"idOption": id} entry, in question order.
                for (OptionsInductionQuestionnaire option : options)
                {
                    if (option.isSelected())
                    {
                        try
                        {
                            idOption = new JSONObject().put("idOption", option.getId());
                        }
                        catch (JSONException ex)
                        {
                            Log.e("tg-android", "Generic exception", ex);
                        }

                        idOptionsArray.put(idOption);
                    }
                }
            }

            // Submits only when the entry count equals the question count; for example, 4
            // questions with one selected option each give 4 entries. Otherwise the view is told
            // about unanswered questions.
            if (idOptionsArray.length() == questionnaire.getBlocks().get(0).getQuestions().size())
            {
                if (submitter != null)
                {
                    submitter.saveQuestionnaire(this, idOptionsArray);
                }
            }
            else
            {
                if (view != null)
                {
                    view.showUnansweredQuestions();
                }
            }
        }
    }

    /**
     * Cancels pending submissions only; fetches are cancelled by cancelLoading.
     */
    @Override
    public void release()
    {
        if (submitter != null)
        {
            submitter.cancelPendingRequests();
        }
    }

    /**
     * Read from the InfoUsuario preferences on each call; an unset value comes back as an empty
     * string.
     */
    @Override
    public String getUserPhotoUrl()
    {
        SharedPreferences sharedPref =
                ClassApplication.getAppContext().getSharedPreferences(
                        "InfoUsuario",
                        Context.MODE_PRIVATE);

        return sharedPref.getString("fotoURL", "");
    }

    /**
     * Uses the same preferences file as getUserPhotoUrl, with key nombre, and returns an empty
     * string when unset.
     */
    @Override
    public String getUserName()
    {
        SharedPreferences sharedPref =
                ClassApplication.getAppContext().getSharedPreferences(
                        "InfoUsuario",
                        Context.MODE_PRIVATE);

        return sharedPref.getString("nombre", "");
    }

    @Override
    public void onQuestionnaireLoaded(JSONObject response)
    {
        parseQuestionnaire(response);
    }

    private void parseQuestionnaire(JSONObject response)
    {
        try
        {
            // An empty JSON object is not shown; it is reported through onQuestionnaireError with
            // code 204.
            if (response.toString() != null && response.length() > 0)
            {
                questionnaire = gson.fromJson(response.toString(), InductionQuestionnaireDbo.class);

                if (view != null)
                {
                    view.showQuestionnaire(questionnaire);
                }
            }
            else
            {
                onQuestionnaireError("204", "No content");
            }
        }
        catch (Exception ex)
        {
            // A Gson parse failure is only logged, so the view receives neither a questionnaire
            // nor an error.
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void onQuestionnaireError(String code, String message)
    {
        if (view != null)
        {
            view.showError(code, message);
        }
    }

    /**
     * Successful submission is reported through onAnswersSubmitted, which the presenter treats as
     * the assistant being created.
     */
    @Override
    public void onSuccess(JSONObject response)
    {
        if (view != null)
        {
            view.onAnswersSubmitted();
        }
    }

    /**
     * Submit failures go to showSubmitError, kept apart from load failures, which use showError.
     */
    @Override
    public void onError(String code, String message)
    {
        if (view != null)
        {
            view.showSubmitError(code, message);
        }
    }
}
