/*
 * Represents one questionnaire question with its list of options and moves it through a Parcel.
 * The copy constructor copies each option as well, so a copy's option answers can be edited
 * without touching the original. equals compares two questions including every option, in order.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Common;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class QuestionnaireQuestion implements Parcelable {

    public static final Creator<QuestionnaireQuestion> CREATOR = new Creator<QuestionnaireQuestion>() {

        @Override
        public QuestionnaireQuestion createFromParcel(Parcel in) {
            return new QuestionnaireQuestion(in);
        }

        @Override
        public QuestionnaireQuestion[] newArray(int size) {
            return new QuestionnaireQuestion[size];
        }
    };

    public final int id;
    public final String title;
    public final int type;

    public final List<QuestionnaireOption> options;

    public QuestionnaireQuestion(int id, String title, int type, List<QuestionnaireOption> options) {

        this.id = id;
        this.title = title;
        this.type = type;

        this.options = options;
    }

    /**
     * Reads in the order writeToParcel writes. The options come back as a new list of
     * QuestionnaireOption built through its CREATOR.
     */
    public QuestionnaireQuestion(Parcel in) {

        id = in.readInt();
        title = in.readString();
        type = in.readInt();

        options = in.createTypedArrayList(QuestionnaireOption.CREATOR);
    }

    public QuestionnaireQuestion(QuestionnaireQuestion original) {

        this.id = original.id;
        this.title = original.title;
        this.type = original.type;

        this.options = copyOptions(original.options);
    }

    /**
     * Each option is copied through QuestionnaireOption's copy constructor, so changing isDeleted,
     * idMemberResponse or answeredText on the copy leaves the original's options as they were.
     */
    private List<QuestionnaireOption> copyOptions(List<QuestionnaireOption> original) {

        final List<QuestionnaireOption> deepCopy = new ArrayList<>();

        for (QuestionnaireOption option : original) {

            deepCopy.add(new QuestionnaireOption(option));
        }

        return deepCopy;
    }

    @Override
    public boolean equals(Object o) {

        if (o == null) {

            return false;

        } else if (!(o instanceof QuestionnaireQuestion)) {

            return false;
        }

        final QuestionnaireQuestion curQuestion = (QuestionnaireQuestion) o;

        // List.equals needs the same size and pairwise equal options in the same order, using
        // QuestionnaireOption's rules; a reordered list compares unequal.
        return (this.id == curQuestion.id && this.title.equals(curQuestion.title)
                && this.type == curQuestion.type && this.options.equals(curQuestion.options));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(type);

        dest.writeTypedList(options);
    }

    /**
     * Source-only constant set for question type values 1 to 4; it leaves no trace at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface QuestionType {

        int TYPE_1 = 1;
        int TYPE_2 = 2;
        int TYPE_3 = 3;
        int TYPE_4 = 4;
    }
}
