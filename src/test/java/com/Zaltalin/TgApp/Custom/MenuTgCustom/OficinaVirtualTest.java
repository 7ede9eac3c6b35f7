/*
 * Checks the virtual office fragment inside a FragmentHost. settings writes the office address
 * template and the sign-in data to the preferences the fragment reads, and open shows the fragment
 * and idles the main looper. With both present, the WebView loads the template with the user and
 * the percent-encoded password filled in. With either missing, the host ends up holding the
 * no-data fragment. The WebView's client keeps office pages inside it and starts a viewing
 * activity for other addresses.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.Zaltalin.TgApp.Custom.FragmentHost;
import com.Zaltalin.TgApp.Custom.OficinaVirtualProvis.Fragment_Sin_Datos_OficinaVirtualProvis;
import com.Zaltalin.TgApp.OficinaVirtualWebViewClient;
import com.proyecto.mygofit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member opens the virtual office: a web page signed in with the member's access data. */
@RunWith(RobolectricTestRunner.class)
public class OficinaVirtualTest {

    /**
     * The placeholders {0} and {1} take the user and the password, in that order, as the loaded
     * URLs show.
     */
    private static final String OFFICE = "http://127.0.0.1:8089/oficina/entrar?usuario={0}&clave={1}";

    /**
     * The office's address and the member's access data: nothing in this build writes them (the
     * club's office settings have no service here, and UserPreferences keeps the access data only
     * for another chain's app), so the test gives them as the screen reads them.
     */
    private void settings(String template, String provis, String user, String password) {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously rather than in the background, so the fragment sees the
        // values when it is created right after.
        app.getSharedPreferences("InfoOficinaVirtual", Context.MODE_PRIVATE).edit()
                .putString("URLOficinaVirtual", template).putString("OficinaVirtualProvis", provis).commit();
        app.getSharedPreferences("InfoDatosLogin", Context.MODE_PRIVATE).edit()
                .putString("UserLogin", user).putString("PasswordLogin", password).commit();
    }

    private FragmentHost open() {
        FragmentHost host = Robolectric.buildActivity(FragmentHost.class).setup().get();
        host.show(new OficinaVirtual_Fragment());
        // Runs work posted to the main looper, so the page load or the swap to the no-data
        // fragment has happened before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void memberOpensTheVirtualOffice() {
        settings(OFFICE, "true", "bruno@club.test", "bruno123");
        FragmentHost host = open();

        WebView web = host.findViewById(R.id.webView_OficinaVirtual);
        assertEquals("http://127.0.0.1:8089/oficina/entrar?usuario=bruno@club.test&clave=bruno123", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client instanceof OficinaVirtualWebViewClient);

        // The office's own pages stay in the view; another site opens outside the app.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:8089/oficina/recibos"));
        assertNull(shadowOf(host).getNextStartedActivity());
        // Returning true means the client handled the address itself, by starting an ACTION_VIEW
        // activity with it, which the next lines check.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.example.org/ayuda"));
        Intent outside = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(Uri.parse("https://www.example.org/ayuda"), outside.getData());
    }

    @Test
    public void aPasswordWithAnAmpersandOrASpaceReachesTheOfficeWhole() {
        settings(OFFICE, "true", "bruno@club.test", "bru&no 1");
        FragmentHost host = open();

        WebView web = host.findViewById(R.id.webView_OficinaVirtual);
        // The & becomes %26 and the space %20, so the password is not cut at & as a query
        // separator, while the @ in the user stays as it is.
        assertEquals("http://127.0.0.1:8089/oficina/entrar?usuario=bruno@club.test&clave=bru%26no%201", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void withoutSignedInMemberTheOfficeShowsNoData() {
        // An empty user and password count as no signed-in member.
        settings(OFFICE, "true", "", "");
        FragmentHost host = open();

        assertTrue(host.current() instanceof Fragment_Sin_Datos_OficinaVirtualProvis);
    }

    @Test
    public void withoutAnOfficeAddressTheOfficeShowsNoData() {
        // An empty template counts as no office address, even with sign-in data present.
        settings("", "true", "bruno@club.test", "bruno123");
        FragmentHost host = open();

        assertTrue(host.current() instanceof Fragment_Sin_Datos_OficinaVirtualProvis);
    }
}
