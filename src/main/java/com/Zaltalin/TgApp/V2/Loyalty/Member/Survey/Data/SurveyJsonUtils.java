/*
 * Turns survey JSON into SurveyData and SurveyQuestion objects, and turns a SurveyAnswer into
 * JSON. parseSurvey reads the top-level fields, then the negative choices, then the negative and
 * positive question arrays, and hands each question to parseQuestion. Each required key is read
 * with a get method, so a missing key or a value of the wrong type throws JSONException and no
 * partial result is returned.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurveyJsonUtils {

    /**
     * center comes from the caller, not from the JSON; an object with two negativeQuestions and
     * one positiveQuestion, for example, yields lists of sizes 2 and 1 in array order.
     */
    public static SurveyData parseSurvey(String center, JSONObject jo) throws JSONException {
        SurveyData.Builder surveyBuilder = SurveyData.builder()
                .setTitle(jo.getString("title"))
                .setDate(jo.getString("date"))
                .setHour(jo.getString("hour"))
                .setPointsFeedbackTitleText(jo.getString("pointsFeedbackText"))
                .setPointsFeedbackValueText(jo.getString("pointsFeedback"))
                .setUnsubscribeButtonAction(jo.getInt("unsuscribeButtonAction"))
                .setUnsubscribeButtonText(jo.getString("unsuscribeButtonText"))
                .setSkipButtonText(jo.getString("skipButtonText"))
                .setCenter(center);

        // Negative choices
        JSONArray negativeChoicesArray = jo.getJSONArray("negativeChoices");
        // Each entry must be an object holding an int "choice"; {"choice":2}, for example, adds 2,
        // while a bare number in the array throws.
        for (int i = 0; i < negativeChoicesArray.length(); i++) {
            JSONObject ncJo = negativeChoicesArray.getJSONObject(i);
            surveyBuilder.addNegativeChoice(ncJo.getInt("choice"));
        }

        // Negative questions
        JSONArray negativeQuestionsArray = jo.getJSONArray("negativeQuestions");
        for (int i = 0; i < negativeQuestionsArray.length(); i++) {
            JSONObject nqJo = negativeQuestionsArray.getJSONObject(i);
            surveyBuilder.addNegativeQuestion(parseQuestion(nqJo));
        }

        // Positive questions
        JSONArray positiveQuestionsArray = jo.getJSONArray("positiveQuestions");
        for (int i = 0; i < positiveQuestionsArray.length(); i++) {
            JSONObject pqJo = positiveQuestionsArray.getJSONObject(i);
            surveyBuilder.addPositiveQuestion(parseQuestion(pqJo));
        }

        return surveyBuilder.build();
    }

    public static SurveyQuestion parseQuestion(JSONObject jo) throws JSONException {
        SurveyQuestion.Builder questionBuilder =  SurveyQuestion.builder()
                .setId(jo.getInt("id"))
                .setQuestionType(jo.getInt("questionType"))
                .setTitle(jo.getString("title"))
                .setIconUrl(jo.getString("icon"))
                .setPlaceholder(jo.getString("placeholder"))
                .setButtonText(jo.getString("buttonText"))
                .setMultiOption(jo.getBoolean("isMultiOption"));

        // Options
        JSONArray optionsArray = jo.getJSONArray("options");
        // An option's label may come from "name" or "text"; when both are present, "text" wins
        // because it is read second, and when neither is present the option is rejected.
        for (int i = 0; i < optionsArray.length(); i++) {
            JSONObject optJo = optionsArray.getJSONObject(i);
            String text = null;
            try {
                text = optJo.getString("name");
            } catch (JSONException ex) {
                // text is null
            }
            try {
                text =optJo.getString("text");
            } catch (JSONException ex) {
                // text keeps the value read from "name", if any
            }
            if (text == null) {
                throw new JSONException("Survey question option JSON is not valid: " + optJo);
            }
            // Options keep the array order, and each takes its int "id".
            questionBuilder.addOption(new SurveyQuestionOption(optJo.getInt("id"), text));
        }
		
        return questionBuilder.build();
    }

    public static JSONObject toJson(SurveyAnswer answer) throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("idExperienceChoice", answer.idExperienceChoice);
        jo.put("positiveQuestions", toJsonArray(answer.positiveQuestions));
        jo.put("negativeQuestions", toJsonArray(answer.negativeQuestions));
        return jo;
    }

    /**
     * Answers are put at indices 0 to size-1, so list order is kept.
     */
    private static JSONArray toJsonArray(ArrayList<SurveyQuestionAnswer> collection) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < collection.size(); i++) {
            SurveyQuestionAnswer question = collection.get(i);
            jsonArray.put(i, answerToJson(question));
        }
        return jsonArray;
    }

    private static JSONObject answerToJson(SurveyQuestionAnswer answer) throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("id", answer.id);
        jo.put("questionType", answer.questionType);
        jo.put("text", answer.text);
        jo.put("option", answer.option);

        JSONArray opArray = new JSONArray();
        // Each option value is wrapped in its own object; for example, options [3, 7] become
        // [{"id":3},{"id":7}].
        for (int i = 0; i < answer.options.size(); i++) {
            JSONObject jo2 = new JSONObject();
            jo2.put("id", answer.options.get(i));
            opArray.put(i, jo2);
        }
        jo.put("options", opArray);
        return jo;
    }
}
