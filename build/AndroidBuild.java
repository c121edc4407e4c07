/*
 * Drives an Android resource build using only the JDK and an external aapt, with main running
 * every step in a fixed order over plain static helpers. Each unpacked AAR under target/aar-x
 * feeds three things: its jars go into a class folder, its res and assets directories become extra
 * aapt inputs, and its R.txt lines are grouped by manifest package. After aapt writes
 * target/R.txt, the app's ids replace the library values, so each generated library R carries the
 * app's ids. The static base and target paths are set first in main.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android steps that Maven has no plugin for, run in generate-sources (JDK only):
 * unpacks the AARs that copy-dependencies put in target/aars (classes into target/classes,
 * test-only ones into target/test-classes), rewrites their resources for Debian's aapt 1,
 * runs aapt to make com.valmerix.R and target/resources.ap_, writes each library's R with the
 * app's ids, and writes Robolectric's test_config.properties.
 *
 * Usage: java build/AndroidBuild.java BASEDIR FRAMEWORK_RES_APK
 */
public class AndroidBuild {
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Path frameworkRes = Paths.get(args[1]);
        Path work = target.resolve("aar-x");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Path gen = target.resolve("generated-sources/r");
        // Clears the last run's unpacked AARs, generated sources and the class files it extracted,
        // so classes of an AAR no longer among the dependencies don't linger; the list is read
        // here before it is rewritten below.
        deleteTree(work);
        deleteTree(gen);
        deleteListed(target.resolve("aar-extracted.txt"));
        Files.createDirectories(gen);
        List<String> extracted = new ArrayList<>();

        List<Path> mainAars = aars(target.resolve("aars/main"));
        // Used to skip the same AAR in the test set, so its classes land only in target/classes.
        Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        List<Path> resDirs = new ArrayList<>();
        List<Path> assetDirs = new ArrayList<>();
        // Sorted by package so R files are written in a stable order; the LinkedHashSet merges
        // R.txt lines of AARs sharing a package and drops exact duplicate lines.
        Map<String, Set<String>> libraryPackages = new TreeMap<>();
        for (Path aar : mainAars) {
            Path dir = work.resolve(stripExt(aar));
            unzip(aar, dir);
            extractJars(dir, classes, extracted);
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                rewriteResources(res);
                resDirs.add(res);
            }
            if (Files.isDirectory(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets"));
            Path rTxt = dir.resolve("R.txt");
            Path manifest = dir.resolve("AndroidManifest.xml");
            // Only AARs with a non-empty R.txt and a manifest get an R of their own.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0 && Files.exists(manifest)) {
                String pkg = manifestPackage(manifest);
                libraryPackages.computeIfAbsent(pkg, k -> new LinkedHashSet<>())
                        .addAll(Files.readAllLines(rTxt));
            }
        }
        for (Path aar : aars(target.resolve("aars/test"))) {
            if (mainNames.contains(aar.getFileName().toString())) continue;
            Path dir = work.resolve("test-" + stripExt(aar));
            unzip(aar, dir);
            extractJars(dir, testClasses, extracted);
        }
        // Lists only files written this run, so the next run's cleanup removes those and not files
        // that were already in the class folders.
        Files.write(target.resolve("aar-extracted.txt"), extracted);

        // -m puts R.java under package directories in gen, --auto-add-overlay lets later -S
        // directories add resources the first lacks, and --output-text-symbols writes
        // target/R.txt, which is read below; aapt takes the first match left to right, so the
        // app's res, listed first, overrides the libraries'.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes.toString(),
                "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", target.toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        for (Path assets : assetDirs) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the build before partial outputs are read.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> appSymbols = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            // Lines are "kind type name value"; the limit of 4 keeps an array value whole, so
            // "int[] styleable Bar { 1, 2 }" maps "styleable Bar" to "{ 1, 2 }", and shorter lines
            // are skipped.
            String[] f = line.split(" ", 4);
            if (f.length == 4) appSymbols.put(f[1] + " " + f[2], f[3]);
        }
        // aapt already wrote this package's R at the same path in gen, so writing it here would
        // overwrite it.
        libraryPackages.remove("com.valmerix");
        for (Map.Entry<String, Set<String>> e : libraryPackages.entrySet()) {
            writeLibraryR(gen, e.getKey(), e.getValue(), appSymbols);
        }

        // Robolectric looks for this resource on the test classpath; it points tests at the app
        // manifest and the packaged resources.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.valmerix\n");
    }

    static List<Path> aars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorted so AARs unpack, and claim class files, in a stable name order.
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static String stripExt(Path p) {
        String n = p.getFileName().toString();
        // Drops the last four characters, the ".aar" that aars filters on: "core-1.0.aar" gives
        // "core-1.0".
        return n.substring(0, n.length() - 4);
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves dir, such as "../x", are skipped.
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    // REPLACE_EXISTING lets a repeated entry overwrite the earlier copy instead of
                    // failing.
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Extracts classes.jar and libs/*.jar of an unpacked AAR into a class folder, listing what it wrote. */
    static void extractJars(Path dir, Path into, List<String> extracted) throws IOException {
        // classes.jar goes first, then libs jars in listing order, which decides which jar wins
        // when two hold the same entry.
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    // META-INF is left out but for Kotlin's module files, without which Kotlin callers
                    // cannot see a library's top-level functions (activityViewModels, viewModelScope).
                    if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module")) continue;
                    Path out = into.resolve(e.getName()).normalize();
                    // An existing file wins: a class already there, from the build or an earlier
                    // AAR, is kept and not listed, so cleanup never deletes it.
                    if (!out.startsWith(into) || Files.exists(out)) continue;
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out);
                    extracted.add(out.toString());
                }
            }
        }
    }

    static void deleteListed(Path list) throws IOException {
        if (!Files.exists(list)) return;
        for (String f : Files.readAllLines(list)) Files.deleteIfExists(Paths.get(f));
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts every child before its parent, so each directory is empty when
            // deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package attribute in the text; no match yields an empty string.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    /** The rewrites that let aapt 1 read newer AAR resources. */
    static void rewriteResources(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            dirs = s.collect(Collectors.toList());
        }
        // Matches a -vN qualifier only as a whole segment, at the end or before another dash.
        Pattern version = Pattern.compile("-v(\\d+)(?=$|-)");
        for (Path dir : dirs) {
            Matcher v = version.matcher(dir.getFileName().toString());
            // Folders for API 30 and up are deleted, e.g. values-v31 or layout-v30, while
            // values-v21 stays.
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) {
                deleteTree(dir);
                continue;
            }
            String kind = dir.getFileName().toString();
            try (Stream<Path> s = Files.list(dir)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String text = Files.readString(f, StandardCharsets.UTF_8);
                    String out = text;
                    if (kind.startsWith("values")) {
                        out = out.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                        // Strips format from android: attr declarations, with format either after
                        // or before name, leaving a plain reference to the framework attr.
                        out = out.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                                .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                        // A dimen whose text ends in % becomes a fraction item, e.g. <dimen
                        // name="w">50%</dimen> turns into an item of type dimen and format
                        // fraction holding 50%.
                        out = out.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                                "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                    } else {
                        // Outside values folders every @id/ reference becomes @+id/, so an id used
                        // before it is declared gets created.
                        out = out.replace("=\"@id/", "=\"@+id/");
                    }
                    if (!out.equals(text)) Files.writeString(f, out, StandardCharsets.UTF_8);
                }
            }
        }
    }

    /** A library's R with non-final fields holding the app's values; symbols the build lacks get 0. */
    static void writeLibraryR(Path gen, String pkg, Set<String> lines, Map<String, String> app) throws IOException {
        // The TreeMap orders the nested type classes by name, while fields keep the order of the
        // lines.
        Map<String, List<String>> byType = new TreeMap<>();
        Set<String> seen = new HashSet<>();
        for (String line : lines) {
            String[] f = line.split(" ", 4);
            // A repeated type and name keeps only its first line.
            if (f.length < 3 || !seen.add(f[1] + " " + f[2])) continue;
            String value = app.get(f[1] + " " + f[2]);
            boolean array = f[0].equals("int[]");
            // A symbol missing from the app's R.txt gets 0 or an empty array, so the library code
            // that uses it still compiles.
            if (value == null) value = array ? "{ }" : "0";
            byType.computeIfAbsent(f[1], k -> new ArrayList<>())
                    .add("    public static " + f[0] + " " + f[2] + " = " + (array ? "new int[] " : "") + value + ";");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> e : byType.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n");
            for (String l : e.getValue()) sb.append("  ").append(l).append('\n');
            sb.append("  }\n");
        }
        sb.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString());
    }
}
