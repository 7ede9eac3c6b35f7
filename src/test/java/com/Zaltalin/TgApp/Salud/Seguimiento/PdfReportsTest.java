package com.Zaltalin.TgApp.Salud.Seguimiento;

import android.content.Intent;
import android.widget.ListView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.Salud.TestMicrofit.FichaLectorPdf_Microfit;
import com.Zaltalin.TgApp.Salud.TestNutricional.FichaLectorPdf_Nutricional;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J5.7: the member opens his follow-up, Microfit and nutrition reports from the health list; a date opens its PDF. */
@RunWith(RobolectricTestRunner.class)
public class PdfReportsTest {

    @Before
    public void setUp() throws Exception {
        HealthHost.startBackend();
        HealthHost.loginAna();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static String openReport(android.app.Activity reports) {
        ListView dates = reports.findViewById(R.id.list_fechas);
        assertEquals(1, dates.getAdapter().getCount());
        shadowOf(dates).performItemClick(0);
        Intent view = shadowOf(reports).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void memberOpensHisPdfReports() throws Exception {
        HealthHost host = Robolectric.buildActivity(HealthHost.class).setup().get();
        Intent followUp = host.openFromHealthList("Seguimiento");
        assertEquals("http://127.0.0.1:8089/servicios/files/seguimiento-1001-1.pdf",
                openReport(Robolectric.buildActivity(FichaLectorPdf.class, followUp).setup().get()));

        Intent microfit = host.openFromHealthList("Microfit");
        assertEquals("http://127.0.0.1:8089/servicios/files/microfit-1001-1.pdf",
                openReport(Robolectric.buildActivity(FichaLectorPdf_Microfit.class, microfit).setup().get()));

        Intent nutrition = host.openFromHealthList("Valoración nutricional");
        assertEquals("http://127.0.0.1:8089/servicios/files/nutricional-1001-1.pdf",
                openReport(Robolectric.buildActivity(FichaLectorPdf_Nutricional.class, nutrition).setup().get()));
    }
}
