/*
 * Contract for searching members by keyword and keeping a selection of them. A listener is told
 * about load start and finish, additions, removals and clearing.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.NonNull;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;

import java.util.ArrayList;
import java.util.List;

public interface MemberSelector
{
    interface MemberSelectorListener
    {
    	void onLoadStarted();
        void onLoadFinished();
        void onMemberAdded(Member member);
        void onMemberRemoved();
        void onSelectionCleared();
    }

    interface MemberFetchCallback
    {
        void onMembersFetched(@NonNull List<Member> items);
        void onFetchFailed();
    }

    /**
     * Results come back through the callback: a non-null list on success, or onFetchFailed
     * otherwise.
     */
    void fetchMembers(String keyword, MemberFetchCallback listener);

    void addMember(@NonNull Member mMember);

    void removeMember(@NonNull Member mMember);

    void clearSelection();

    void setListener(MemberSelectorListener listener);

    boolean hasSelection();
    boolean isEmpty();
    boolean isLoading();

    void refreshMembers();

    void notifyChanged();

    @NonNull ArrayList<Member> getMembers();
}
