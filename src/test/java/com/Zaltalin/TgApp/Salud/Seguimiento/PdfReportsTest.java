/*
 * Robolectric test that opens three PDF report screens from one health-list screen. For each
 * screen it checks that tapping its single date starts an ACTION_VIEW intent for that report's
 * file. The shared helper does the tapping and returns the URL. Each call compares the file name,
 * which carries the report kind, the member number and the date's index.
 */
package com.Zaltalin.TgApp.Salud.Seguimiento;

import android.content.Intent;
import android.widget.ListView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.Salud.TestMicrofit.FichaLectorPdf_Microfit;
import com.Zaltalin.TgApp.Salud.TestNutricional.FichaLectorPdf_Nutricional;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** From the start, the member opens his follow-up, Microfit and nutrition reports from the health list; a date opens its PDF. */
@RunWith(RobolectricTestRunner.class)
public class PdfReportsTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Expects exactly one date, taps it, lets the pressed state run out and returns the data URL
     * of the intent the screen started. An extra or missing date fails the test before any tap.
     */
    private static String openReport(android.app.Activity reports) throws Exception {
        ListView dates = reports.findViewById(R.id.list_fechas);
        assertEquals(1, dates.getAdapter().getCount());
        ProgramStart.touchRow(dates, 0);
        // the list takes the tap when the row's pressed state ends
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getPressedStateDuration()));
        // getNextStartedActivity removes the intent it returns, so each report screen is read
        // once. If the tap started nothing, the result is null and getAction throws, failing the
        // test.
        Intent view = shadowOf(reports).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void memberOpensHisPdfReports() throws Exception {
        android.app.Activity main = HealthHost.healthList();
        // All three reports are opened from the same main screen. Each cast checks that the row
        // started the reader class meant for that report.
        assertEquals("http://127.0.0.1:8089/servicios/files/seguimiento-1001-1.pdf",
                openReport((FichaLectorPdf) HealthHost.tapTest(main, "Seguimiento")));
        assertEquals("http://127.0.0.1:8089/servicios/files/microfit-1001-1.pdf",
                openReport((FichaLectorPdf_Microfit) HealthHost.tapTest(main, "Microfit")));
        assertEquals("http://127.0.0.1:8089/servicios/files/nutricional-1001-1.pdf",
                openReport((FichaLectorPdf_Nutricional) HealthHost.tapTest(main, "Valoración nutricional")));
    }
}
