/*
 * Runs the staff training flows from the program's start with the backend stub running. The flows
 * are: assigning a centre routine to a member, taking picked members off, opening a routine's PDF,
 * refusing a former member, ignoring short searches, and generating a routine through interview
 * and preferences. Every test goes through open, which logs the staff member in, opens the
 * training entry and stores the member selection screen in the screen field. pickMember and assign
 * then drive that screen step by step. Asynchronous results are awaited with waitFor, and each
 * later screen is reached with ProgramStart.settle on the screen that started it.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Fragment;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Staff.Training.Activity.AssignSuccessActivity;
import com.Zaltalin.TgApp.V2.Staff.Training.Activity.GenerationOngoingActivity;
import com.Zaltalin.TgApp.V2.Staff.Training.Activity.SelectMembersActivity;
import com.Zaltalin.TgApp.V2.Staff.Training.Activity.SetupGenerationActivity;
import com.Zaltalin.TgApp.V2.Staff.Training.Activity.SetupInterviewActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Staff logs in, opens the training entry of the staff menu, picks a member and assigns him a routine of the centre (or generates one). */
@RunWith(RobolectricTestRunner.class)
public class StaffTrainingFragmentTest {

    /**
     * The member selection screen of the running test, set by open. pickMember and assign need
     * open to have run first.
     */
    private SelectMembersActivity screen;

    @After
    public void tearDown() {
        // lets the taps' debouncing end before the next test
        shadowOf(Looper.getMainLooper()).idle();
        BackendServer.stop();
    }

    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times, idling the main looper and sleeping 50 ms each pass (about 5 s),
        // and stops early once the condition holds. The last idle runs whatever the final pass
        // posted. The returned value is the condition checked afresh, so callers assert on it.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** The staff menu's training screen, and its assign option opening member selection. */
    private void openAssignment() throws Exception {
        open(R.id.container_assign);
    }

    /** From the start: laura logs in, opens the training entry of the staff menu and taps this option. */
    private void open(int option) throws Exception {
        MainActivity main = ProgramStart.staffHome();
        assertTrue(ProgramStart.open(main, R.id.nav_view, R.id.nav_staff_training) instanceof StaffTrainingFragment);
        ProgramStart.touch(main.findViewById(option));
        // settle returns the screen the touched option opened; the cast fails if that is not
        // member selection.
        screen = (SelectMembersActivity) ProgramStart.settle(main);
    }

    /** The row at this position as the list shows it. */
    private static View shown(RecyclerView list, int position) throws InterruptedException {
        // Scrolling first makes the RecyclerView lay out the row, since
        // findViewHolderForAdapterPosition returns null for a position without a bound view
        // holder. The wait covers the layout pass.
        list.scrollToPosition(position);
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types the search and touches the one member found (the search button first when its field is closed). */
    private void pickMember(String search) throws Exception {
        // The search field may be collapsed behind its button. Touching the button first makes the
        // field shown before the text is typed.
        if (!screen.findViewById(R.id.et_search).isShown()) {
            ProgramStart.touch(screen.findViewById(R.id.button_search));
        }
        ((EditText) screen.findViewById(R.id.et_search)).setText(search);
        RecyclerView found = screen.findViewById(R.id.rv_searched_members);
        // Exactly one hit is required, so a search that matches two members or none fails here
        // instead of touching the wrong row.
        assertTrue(waitFor(() -> found.getAdapter().getItemCount() == 1));
        ProgramStart.touch(shown(found, 0).findViewById(R.id.container_member));
    }

    /** Next, then the routine named, then next again. */
    private void assign(String routine) throws Exception {
        ProgramStart.touch(screen.findViewById(R.id.button_next));
        RecyclerView list = screen.findViewById(R.id.rv_main_content);
        // one member row, the header, the centre's three routines
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 5));
        // Routines sit at positions 2 to 4, after the member row and the header. Each is scrolled
        // into view before its name is compared. If no name matches, nothing is selected and the
        // second next is still touched.
        for (int i = 2; i < 5; i++) {
            View row = shown(list, i);
            if (routine.equals(((TextView) row.findViewById(R.id.tv_routine_name)).getText().toString())) {
                ProgramStart.touch(row.findViewById(R.id.iv_routine_select));
            }
        }
        ProgramStart.touch(screen.findViewById(R.id.button_next));
    }

    @Test
    public void staffAssignsARoutineToAMember() throws Exception {
        openAssignment();
        pickMember("ana");
        RecyclerView selected = screen.findViewById(R.id.rv_main_content);
        // After one pick, the main list holds just that member.
        assertEquals(1, selected.getAdapter().getItemCount());
        assertEquals("Ana García López", ((TextView) shown(selected, 0).findViewById(R.id.tv_member_name)).getText().toString());

        assign("Cardio y fuerza");

        // Assigning counts as done once the success screen is started. Peeking leaves the intent
        // queued, unlike getNextStartedActivity.
        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        AssignSuccessActivity done = (AssignSuccessActivity) ProgramStart.settle(screen);
        assertEquals("Rutina \"Cardio y fuerza\" asignada", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void staffTakesAPickedMemberOff() throws Exception {
        openAssignment();
        pickMember("ana");
        RecyclerView main = screen.findViewById(R.id.rv_main_content);
        // At this step the list holds only the picked member, so position 0 is that member's
        // deselect mark. With nobody left, the empty text shows.
        ProgramStart.touch(shown(main, 0).findViewById(R.id.iv_member_deselect));
        assertEquals(0, main.getAdapter().getItemCount());
        assertTrue(screen.findViewById(R.id.tv_empty).isShown());

        // picked again, then taken off in the routine step: the members step again, with nobody
        pickMember("ana");
        ProgramStart.touch(screen.findViewById(R.id.button_next));
        // The same RecyclerView serves the routine step, now with five items, so main is reused
        // instead of being looked up again.
        assertTrue(waitFor(() -> main.getAdapter().getItemCount() == 5));
        ProgramStart.touch(shown(main, 0).findViewById(R.id.iv_member_deselect));
        assertEquals(0, main.getAdapter().getItemCount());
        assertTrue(screen.findViewById(R.id.tv_empty).isShown());
    }

    @Test
    public void staffTakesTheInterviewsMemberOff() throws Exception {
        open(R.id.container_generation);
        pickMember("bruno");
        // Picking a member under the generation option moves straight to the interview screen,
        // with no next touch.
        SetupInterviewActivity interview = (SetupInterviewActivity) ProgramStart.settle(screen);
        assertTrue(waitFor(() -> interview.findViewById(R.id.container_loading).getVisibility() == View.GONE));

        // Deselecting the interview's only member starts member selection again in generation
        // mode, as the boolean extra checked below shows.
        ProgramStart.touch(interview.findViewById(R.id.iv_member_deselect));
        // member selection for a generation again
        Intent again = shadowOf(interview).getNextStartedActivity();
        assertEquals(SelectMembersActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(again.getBooleanExtra(SelectMembersActivity.EXTRA_GENERATION, false));
    }

    @Test
    public void aRoutinesPdfMarkOpensItsPdf() throws Exception {
        // the phone's shared storage, where the app keeps the routines' PDFs, is there
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        openAssignment();
        pickMember("ana");
        ProgramStart.touch(screen.findViewById(R.id.button_next));
        RecyclerView list = screen.findViewById(R.id.rv_main_content);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 5));

        // Position 2 is the first of the centre's routines. Its PDF mark starts a view intent for
        // a PDF served through the app's content provider.
        ProgramStart.touch(shown(list, 2).findViewById(R.id.iv_routine_pdf));
        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content://com.Zaltalin.TgApp.provider", view.getData().getScheme() + "://" + view.getData().getAuthority());
        // left open: closing a provider's file needs java.io opened to Robolectric (surefire's argLine does not)
        InputStream in = screen.getContentResolver().openInputStream(view.getData());
        // The \A delimiter matches only at the start of input, so next returns the whole stream.
        // ISO-8859-1 maps every byte to one char, so binary PDF bytes are read without decoding
        // errors. The routine name then appears as a PDF literal string inside parentheses.
        String pdf = new Scanner(in, "ISO-8859-1").useDelimiter("\\A").next();
        assertTrue(pdf.startsWith("%PDF-") && pdf.contains("(Cardio y fuerza)"));
    }

    @Test
    public void routineIsNotAssignedToAFormerMember() throws Exception {
        openAssignment();
        // Exactly one member must match this search, as pickMember asserts. The assignment is then
        // refused: the toast appears and no success screen is started.
        pickMember("darío");

        assign("Cardio y fuerza");

        assertTrue(waitFor(() -> "No se ha podido asignar la rutina".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aSearchUnderThreeLettersListsNoMember() throws Exception {
        openAssignment();
        ((EditText) screen.findViewById(R.id.et_search)).setText("an");
        // A condition that is never true makes waitFor run all 100 passes, about 5 s. That gives
        // any search the two letters might start time to finish; the result is ignored.
        waitFor(() -> false);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_searched_members)).getAdapter().getItemCount());
    }

    @Test
    public void staffGeneratesARoutineForAMember() throws Exception {
        open(R.id.container_generation);
        pickMember("bruno");

        // his interview, then his preferences, then the generation
        SetupInterviewActivity interview = (SetupInterviewActivity) ProgramStart.settle(screen);
        assertTrue(waitFor(() -> interview.findViewById(R.id.container_loading).getVisibility() == View.GONE));
        assertEquals("Bruno Martín Ruiz", ((TextView) interview.findViewById(R.id.tv_member_name)).getText().toString());
        ProgramStart.touch(interview.findViewById(R.id.button_next));
        assertTrue(waitFor(() -> shadowOf(interview).peekNextStartedActivity() != null));
        SetupGenerationActivity setup = (SetupGenerationActivity) ProgramStart.settle(interview);
        RecyclerView form = setup.findViewById(R.id.rv_main_content);
        // member, goal header, the centre's two goals, ten rows for days, hours, cardio, body areas and activities
        assertTrue(waitFor(() -> setup.findViewById(R.id.container_loading).getVisibility() == View.GONE
                && form.getAdapter().getItemCount() == 14));
        // his days are Monday to Friday: Saturday, touched, shows picked; Monday, touched, shows as Sunday does
        View days = shown(form, 5);
        ProgramStart.touch(days.findViewById(R.id.tv_day_6));
        ProgramStart.touch(days.findViewById(R.id.tv_day_1));
        // tv_day_1 is Monday and tv_day_6 is Saturday, so the numbering runs from Monday as 1 to
        // Sunday as 7. Sunday, untouched and not among his days, gives the unpicked text colour
        // the other two are compared with.
        TextView saturday = days.findViewById(R.id.tv_day_6), monday = days.findViewById(R.id.tv_day_1), sunday = days.findViewById(R.id.tv_day_7);
        assertTrue(saturday.isSelected() && saturday.getCurrentTextColor() != sunday.getCurrentTextColor());
        assertTrue(!monday.isSelected() && monday.getCurrentTextColor() == sunday.getCurrentTextColor());
        // Generating starts GenerationOngoingActivity. Only the started intent's class is checked;
        // that screen itself is never built.
        ProgramStart.touch(setup.findViewById(R.id.button_generate));
        assertTrue(waitFor(() -> shadowOf(setup).peekNextStartedActivity() != null));
        assertEquals(GenerationOngoingActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
    }
}
