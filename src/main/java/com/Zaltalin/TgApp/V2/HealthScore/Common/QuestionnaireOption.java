/*
 * Holds one answer option of a questionnaire question, with its deletion flag, member response id
 * and free text, and carries it through a Parcel. Identity fields are final, while isDeleted,
 * idMemberResponse and answeredText can change after creation. equals compares options by rules
 * that depend on canBeMentioned and on deletion.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class QuestionnaireOption implements Parcelable {

    public static final Creator<QuestionnaireOption> CREATOR = new Creator<QuestionnaireOption>() {

        @Override
        public QuestionnaireOption createFromParcel(Parcel in) {
            return new QuestionnaireOption(in);
        }

        @Override
        public QuestionnaireOption[] newArray(int size) {
            return new QuestionnaireOption[size];
        }
    };

    public static final int NULL_ID = -1;
    public static final int NEW_ID = 0;

    public final int id;
    public boolean isDeleted;

    public final boolean canBeMentioned;
    public final String title;
    public int idMemberResponse;
    public String answeredText;

    public QuestionnaireOption(int id, boolean canBeMentioned, String title, boolean isDeleted, int idMemberResponse, String answeredText) {

        this.id = id;
        this.isDeleted = isDeleted;

        this.canBeMentioned = canBeMentioned;
        this.title = title;
        this.idMemberResponse = idMemberResponse;
        this.answeredText = answeredText;
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them; booleans travel as ints,
     * 1 for true and 0 for false.
     */
    public QuestionnaireOption(Parcel in) {

        id = in.readInt();
        isDeleted = in.readInt() == 1;

        canBeMentioned = in.readInt() == 1;
        title = in.readString();
        idMemberResponse = in.readInt();
        answeredText = in.readString();
    }

    /**
     * Copies every field. The Strings are shared, and since Java Strings are immutable, later
     * changes to the copy's fields cannot reach the original.
     */
    public QuestionnaireOption(QuestionnaireOption original) {

        this.id = original.id;
        this.isDeleted = original.isDeleted;

        this.canBeMentioned = original.canBeMentioned;
        this.title = original.title;
        this.idMemberResponse = original.idMemberResponse;
        this.answeredText = original.answeredText;
    }

    @Override
    public boolean equals(Object o) {

        if (o == null) {

            return false;

        } else if (!(o instanceof QuestionnaireOption)) {

            return false;
        }

        final QuestionnaireOption curOption = (QuestionnaireOption) o;

        if (this.id != curOption.id || !this.title.equals(curOption.title) || this.canBeMentioned != curOption.canBeMentioned) {

            return false;
        }

        // Two deleted options with matching id, title and canBeMentioned are equal whatever their
        // response data. For example, idMemberResponse values 3 and 7 still compare equal.
        if (this.isDeleted && curOption.isDeleted) {

            return true;
        }

        // For mentionable options only the typed text counts, compared null-aware. Otherwise
        // deletion state and idMemberResponse must match, so one deleted and one live option
        // differ.
        if (canBeMentioned) {

            return TextUtils.equals(this.answeredText, curOption.answeredText);
        }

        return (this.isDeleted == curOption.isDeleted && this.idMemberResponse == curOption.idMemberResponse);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(id);
        dest.writeInt(isDeleted ? 1 : 0);

        dest.writeInt(canBeMentioned ? 1 : 0);
        dest.writeString(title);
        dest.writeInt(idMemberResponse);
        dest.writeString(answeredText);
    }
}
