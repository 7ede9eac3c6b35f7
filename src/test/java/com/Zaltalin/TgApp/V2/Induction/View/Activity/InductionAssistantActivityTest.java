/*
 * Takes a new member from the induction questionnaire to the induction assistant and tests booking
 * a task under Robolectric. assistantFromStart() answers both questions, creates the assistant and
 * returns the assistant screen. Each test then opens the first task and moves the day forward
 * until slot rows appear. The first test follows a booking to the calendar Intent and cancels it
 * from a new assistant screen. The second books the same slot twice and expects the backend's
 * refusal as a toast. row() scrolls and idles the main looper so the requested row is laid out.
 */
package com.Zaltalin.TgApp.V2.Induction.View.Activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.Zaltalin.TgApp.ContentTestSupport;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity.SaveEventCalendarActivity;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new member books an induction appointment with the staff, and cancels it. */
@RunWith(RobolectricTestRunner.class)
public class InductionAssistantActivityTest {

    @Before
    public void setUp() throws Exception {
        // The questionnaire and assistant screens load from this backend, so it starts before
        // every test, and tearDown stops it.
        ContentTestSupport.startBackend();
    }

    /** From the start: new member bruno answers his questionnaire and goes on to his assistant. */
    private static InductionAssistantActivity assistantFromStart() throws Exception {
        InductionQuestionnaire questionnaire = (InductionQuestionnaire) ProgramStart.newMember();
        final RecyclerView questions = (RecyclerView) questionnaire.findViewById(R.id.recycler_view);
        ContentTestSupport.waitUntil(() -> questions.getAdapter() != null);
        // Positions 2 and 6 are the first options of the two questions, so every question is
        // answered.
        ProgramStart.touch(row(questions, 2).findViewById(R.id.check_button));
        ProgramStart.touch(row(questions, 6).findViewById(R.id.check_button));
        ProgramStart.touch(questionnaire.findViewById(R.id.btn_create_assistant));
        // The test waits until the next activity has been requested before settling to it.
        ContentTestSupport.waitUntil(() -> shadowOf(questionnaire).peekNextStartedActivity() != null);
        CorrectInductionQuestionnaire done = (CorrectInductionQuestionnaire) ProgramStart.settle(questionnaire);
        ProgramStart.touch(done.findViewById(R.id.btn_continue));
        // btn_continue on the success screen opens the assistant, which is returned.
        return (InductionAssistantActivity) ProgramStart.settle(done);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void aTaskIsBookedAtAFreeTimeAndTheBookingCancelled() throws Exception {
        InductionAssistantActivity assistant = assistantFromStart();
        final RecyclerView tasks = (RecyclerView) assistant.findViewById(R.id.recycler_view);
        ContentTestSupport.waitUntil(() -> tasks.getAdapter() != null);
        ProgramStart.touch(row(tasks, 1));

        // peekNextStartedActivity reads the Intent without removing it, so settle below can still
        // open the detail screen. The task travels as the "TASK" parcelable.
        Task task = shadowOf(assistant).peekNextStartedActivity().getParcelableExtra("TASK");
        final InductionDetailAssistantActivity detail = (InductionDetailAssistantActivity) ProgramStart.settle(assistant);
        final RecyclerView slots = (RecyclerView) detail.findViewById(R.id.recycler_view);
        ContentTestSupport.waitUntil(() -> slots.getAdapter() != null);
        // No free time left today or at the weekend: the member moves the day on until there is.
        for (int day = 0; day < 7 && slots.getAdapter().getItemCount() <= 4; day++) {
            ProgramStart.touch(row(slots, 3).findViewById(R.id.iv_date_selector_next));
            ContentTestSupport.waitUntil(() -> detail.findViewById(R.id.pb_sync).getVisibility() == View.GONE);
        }
        // Fails if seven days pass with no free slot.
        assertTrue(slots.getAdapter().getItemCount() > 4);

        // Books the first slot of the day that was reached.
        ProgramStart.touch(row(slots, 4).findViewById(R.id.container_button));
        ContentTestSupport.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);

        // Unlike peek, getNextStartedActivity removes the Intent.
        Intent calendar = shadowOf(detail).getNextStartedActivity();
        assertEquals(SaveEventCalendarActivity.class.getName(), calendar.getComponent().getClassName());
        SendCalendarData event = calendar.getParcelableExtra("CALENDAR_DATA");
        assertNotNull(event);
        // The calendar event's title is the task name in upper case.
        assertEquals(task.getName().toUpperCase(), event.getTitle());

        // Back on the list the task is booked; opening it offers to cancel the appointment.
        InductionAssistantActivity list = Robolectric.buildActivity(InductionAssistantActivity.class).setup().get();
        final RecyclerView again = (RecyclerView) list.findViewById(R.id.recycler_view);
        ContentTestSupport.waitUntil(() -> again.getAdapter() != null);
        ProgramStart.touch(row(again, 1));
        // The task passed to the detail now has state 1, which this test takes as booked.
        assertEquals(1, ((Task) shadowOf(list).peekNextStartedActivity().getParcelableExtra("TASK")).getState());

        InductionDetailAssistantActivity bookedDetail = (InductionDetailAssistantActivity) ProgramStart.settle(list);
        final RecyclerView mine = (RecyclerView) bookedDetail.findViewById(R.id.recycler_view);
        // Waits for exactly five rows, the booked layout this test reads: the message at 2 and the
        // cancel button at 4.
        ContentTestSupport.waitUntil(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 5);
        String booking = ((android.widget.TextView) row(mine, 2).findViewById(R.id.tv_message)).getText().toString();
        assertTrue(booking, booking.startsWith("Tienes una cita el ") && booking.endsWith(". ¿Quieres cancelarla?"));
        // On a booked task, row 4's button opens the cancel confirmation.
        ProgramStart.touch(row(mine, 4).findViewById(R.id.container_button));

        final ConfirmCancelBookingTask cancel = (ConfirmCancelBookingTask) ProgramStart.settle(bookedDetail);
        // The confirmation repeats the booking message word for word.
        assertEquals(booking, ((android.widget.TextView) cancel.findViewById(R.id.tv_message)).getText().toString());
        ProgramStart.touch(cancel.findViewById(R.id.btn_yes));
        ContentTestSupport.waitUntil(cancel::isFinishing);
        assertEquals("Has cancelado la cita.", ShadowToast.getTextOfLatestToast());
        // After the cancel, the confirmation finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
    }

    @Test
    public void aSecondBookingOfTheTaskIsRefused() throws Exception {
        InductionAssistantActivity assistant = assistantFromStart();
        final RecyclerView tasks = (RecyclerView) assistant.findViewById(R.id.recycler_view);
        ContentTestSupport.waitUntil(() -> tasks.getAdapter() != null);
        ProgramStart.touch(row(tasks, 1));

        final InductionDetailAssistantActivity detail = (InductionDetailAssistantActivity) ProgramStart.settle(assistant);
        final RecyclerView slots = (RecyclerView) detail.findViewById(R.id.recycler_view);
        ContentTestSupport.waitUntil(() -> slots.getAdapter() != null);
        // The same day search as in the first test.
        for (int day = 0; day < 7 && slots.getAdapter().getItemCount() <= 4; day++) {
            ProgramStart.touch(row(slots, 3).findViewById(R.id.iv_date_selector_next));
            ContentTestSupport.waitUntil(() -> detail.findViewById(R.id.pb_sync).getVisibility() == View.GONE);
        }
        // One slot view is kept and touched twice, so both bookings aim at the same time.
        View slot = row(slots, 4).findViewById(R.id.container_button);

        // The first tap books the task; the backend refuses a second booking and the member is told.
        ProgramStart.touch(slot);
        ContentTestSupport.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // Removes the calendar Intent from the first booking.
        shadowOf(detail).getNextStartedActivity();
        // Clears earlier toasts so the wait below sees only the toast from the second tap.
        ShadowToast.reset();
        ProgramStart.touch(slot);
        ContentTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("La tarea ya está reservada", ShadowToast.getTextOfLatestToast());
    }

    /** The row at this position, the list scrolled to it as a user scrolls. */
    private static View row(RecyclerView list, int position) {
        // Idling the main looper for 40 ms after the scroll lets the row be laid out.
        // findViewByPosition returns null if it still is not.
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(40));
        return list.getLayoutManager().findViewByPosition(position);
    }
}
