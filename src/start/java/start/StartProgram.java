/*
 * Runs the whole app headlessly under Robolectric, starting from its launcher activity and
 * following every activity it goes on to start. On each pass, the loop in start idles the main
 * looper and polls two started-intent queues, the current activity's and the application's. Each
 * new activity is built and becomes current. ProgramStart.watch is called before the first launch,
 * and ProgramStart.serve is called on every pass. Once no new activity has appeared for QUIET_MS,
 * the test prints the last screen's visible texts and writes a PNG of its decor view.
 * BackendServer is started first and always stopped in finally.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.Zaltalin.TgApp.ProgramStart;

import stubs.backend.BackendServer;

/**
 * Starts the program: the stand-in backend, then the launcher activity of the manifest under Robolectric.
 * It follows the screens the program starts until none comes for a while, running the services it
 * starts as a device does (ProgramStart.serve), then prints the screen it
 * reached with the texts on it and saves a screenshot to target/start-screen.png.
 * Run: mvn -q -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    /**
     * Quiet period in milliseconds, 4000 by default and settable with -Dstart.quietMs. The timer
     * restarts whenever a new activity is launched, so the total run time grows with the number of
     * screens.
     */
    private static final long QUIET_MS = Long.getLong("start.quietMs", 4000);

    @Test
    public void start() throws Exception {
        BackendServer.start();
        try {
            android.app.Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            ProgramStart.watch();
            Activity current = launch(launch);
            long last = System.currentTimeMillis();
            // Example: with the default of 4000 ms, a screen reached at t=10 s ends the loop at
            // about t=14 s if nothing else starts. Each pass sleeps 50 ms, which gives roughly 80
            // polls.
            while (System.currentTimeMillis() - last < QUIET_MS) {
                shadowOf(Looper.getMainLooper()).idle();
                // Starts made from an activity and starts made from the application context are
                // recorded in different shadow queues, so both are checked, the activity's queue
                // first.
                Intent next = shadowOf(current).getNextStartedActivity();
                if (next == null) {
                    next = shadowOf(app).getNextStartedActivity();
                }
                // An intent with no explicit component is dropped by this check rather than
                // resolved.
                if (next != null && next.getComponent() != null) {
                    System.out.println("-> " + next.getComponent().getClassName());
                    // The intent passes through ProgramStart.delivered before the activity is
                    // built from it.
                    current = launch(ProgramStart.delivered(next));
                    last = System.currentTimeMillis();
                }
                ProgramStart.serve();
                Thread.sleep(50);
            }
            View root = current.getWindow().getDecorView();
            System.out.println("Screen: " + current.getClass().getName());
            printTexts(root);
            // Math.max keeps a zero width or height from reaching createBitmap, which rejects
            // non-positive sizes; an unmeasured decor view therefore gives a 1×1 image.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is resolved against the working directory, so the target directory must
            // already exist or opening the stream throws.
            File png = new File("target/start-screen.png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            BackendServer.stop();
        }
    }

    /**
     * Turns an intent into a running activity. The class name comes from the explicit component
     * or, when there is none, from the package manager's resolution. setup() then takes the
     * activity through create, start, resume and visible.
     */
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        String name;
        if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        } else {
            // resolveActivity returns null when no activity matches, and the next line would then
            // throw a NullPointerException.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            name = info.activityInfo.name;
        }
        System.out.println("Starting " + name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE cuts off its whole subtree, so texts inside hidden or gone
        // layouts are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; only view groups recurse further.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
