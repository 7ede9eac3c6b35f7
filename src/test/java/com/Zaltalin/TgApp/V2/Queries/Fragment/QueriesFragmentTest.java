/*
 * Checks the queries button in two cases. Hosted in the member section container under menu option
 * 11, it starts an ACTION_SENDTO mail intent. Hosted alone with intent resolution turned on, where
 * no mail app can take the intent, it starts nothing and shows a toast.
 */
package com.Zaltalin.TgApp.V2.Queries.Fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.Zaltalin.TgApp.ContentTestSupport;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.ViewContainerActivity;
import com.proyecto.mygofit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The member sends a query by e-mail to the club. */
@RunWith(RobolectricTestRunner.class)
public class QueriesFragmentTest {

    /**
     * The member section's container shows the queries for menu option 11 (nothing in the program
     * sends that option yet, so the test starts the container as its senders do, with OPTION_MENU).
     */
    @Test
    public void theButtonOpensTheMailAppAddressedToTheClub() throws Exception {
        Intent open = new Intent(ContentTestSupport.context(), ViewContainerActivity.class).putExtra("OPTION_MENU", 11);
        ViewContainerActivity container = Robolectric.buildActivity(ViewContainerActivity.class, open).setup().get();
        // Runs the work posted to the main looper so the title is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The title is the queries menu string in upper case.
        assertEquals(container.getString(R.string.txt_nav_menu_queries).toUpperCase(), container.getTitle().toString());

        ProgramStart.touch(container.findViewById(R.id.btn_queries));

        Intent mail = shadowOf(container).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The intent carries a mailto URI with empty subject and body parameters.
        assertEquals("mailto:contact@mail.example?subject=&body=", mail.getData().toString());
    }

    @Test
    public void withoutAMailAppTheMemberIsTold() throws Exception {
        QueriesFragment fragment = new QueriesFragment();
        AppCompatActivity activity = ContentTestSupport.host(fragment);
        // Makes started intents resolve against the package manager; with no mail app registered,
        // the send-to intent finds no handler.
        shadowOf(activity.getApplication()).checkActivities(true);

        ProgramStart.touch(fragment.getView().findViewById(R.id.btn_queries));

        assertNull(shadowOf(activity).getNextStartedActivity());
        // The fallback is a toast with the no-mail-manager string.
        assertEquals(activity.getString(R.string.txt_does_not_have_mail_manager), ShadowToast.getTextOfLatestToast());
    }
}
