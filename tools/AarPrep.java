// Build helper: puts the AARs' classes on the class path and runs aapt over the app's and the AARs' resources.
// java tools/AarPrep.java <aars dir> <test aars dir> <classes dir> <test classes dir> <work dir> <basedir> <extra packages>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

public class AarPrep {
    /**
     * Arguments go by position as in the usage line: a[0] and a[1] hold the app's and the tests'
     * AARs, a[2] and a[3] receive their classes, a[4] is the scratch folder, a[5] the module
     * folder and a[6] is handed to aapt as --extra-packages.
     */
    public static void main(String[] a) throws Exception {
        Path aars = Paths.get(a[0]), testAars = Paths.get(a[1]), classes = Paths.get(a[2]), testClasses = Paths.get(a[3]);
        Path work = Paths.get(a[4]), base = Paths.get(a[5]);
        String extra = a[6];
        Set<String> main = new TreeSet<>();
        // aapt gives the first -S folder that holds a resource precedence, so the app's own res,
        // placed first, wins over every AAR's.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", base.resolve("src/main/res").toString()));
        // list sorts by file name, so AAR resource folders and class unpacking follow a fixed
        // order; when two jars hold the same class file, the one unpacked last is the one kept.
        for (Path aar : list(aars)) {
            // Names are remembered so that a test AAR that is also an app AAR is not unpacked a
            // second time.
            main.add(aar.getFileName().toString());
            // For example lib.aar unpacks to <work>/lib.
            Path dir = work.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            unzip(aar, dir, classes);
            if (Files.isDirectory(dir.resolve("res"))) {
                cmd.add("-S");
                cmd.add(dir.resolve("res").toString());
            }
        }
        for (Path aar : list(testAars)) {
            // A test-only AAR adds classes to the test class folder alone and its resources never
            // reach aapt; its folder keeps the suffix, as in test-lib.aar.
            if (!main.contains(aar.getFileName().toString())) {
                unzip(aar, work.resolve("test-" + aar.getFileName()), testClasses);
            }
        }
        Files.createDirectories(work.resolve("gen"));
        // -J is where aapt writes the R sources, a folder beside the work folder; --extra-packages
        // has R classes generated under those packages too.
        cmd.addAll(Arrays.asList("-A", base.resolve("src/main/assets").toString(),
                "-J", work.resolve("../generated-sources/aapt").normalize().toString(),
                "-F", work.resolve("resources.ap_").toString(), "--extra-packages", extra));
        // Created before the run so that aapt has a folder to write the R sources into.
        Files.createDirectories(work.resolve("../generated-sources/aapt").normalize());
        // inheritIO sends aapt's messages to this program's own output and error streams.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        // A failing aapt run ends the JVM with aapt's own exit code, failing the build step; on
        // success main simply returns.
        if (rc != 0) {
            System.exit(rc);
        }
    }

    static List<Path> list(Path dir) throws IOException {
        List<Path> out = new ArrayList<>();
        // A missing folder gives an empty list, so either AAR folder may be absent.
        if (Files.isDirectory(dir)) {
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, "*.aar")) {
                for (Path p : ds) out.add(p);
            }
        }
        Collections.sort(out);
        return out;
    }

    // Unzips the AAR into dir and the classes of its classes.jar and libs/*.jar into classesOut.
    static void unzip(Path aar, Path dir, Path classesOut) throws IOException {
        // Every entry is written to disk first; classes.jar and the libs jars are then read back
        // from that copy by unjar, and Files.copy reads only up to the end of the current entry.
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                Path to = dir.resolve(e.getName()).normalize();
                Files.createDirectories(to.getParent());
                // Existing files are overwritten, so running again over the same work folder
                // works.
                Files.copy(z, to, StandardCopyOption.REPLACE_EXISTING);
                // Matches a jar directly under libs, such as libs/x.jar, but not one deeper, such
                // as libs/a/x.jar.
                if (e.getName().equals("classes.jar") || e.getName().matches("libs/[^/]+\\.jar")) {
                    unjar(to, classesOut);
                }
            }
        }
    }

    static void unjar(Path jar, Path out) throws IOException {
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                // META-INF entries are skipped, so no jar's manifest or signature files end up in
                // the class folder.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path to = out.resolve(e.getName()).normalize();
                Files.createDirectories(to.getParent());
                Files.copy(z, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
