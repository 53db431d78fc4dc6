// Build step run by Maven (exec-maven-plugin, generate-sources) in place of the Android Gradle plugin:
// copies the app's sources less the excluded ones, unpacks the AARs (classes into target/classes, test-only ones
// into target/test-classes), makes R with Debian's aapt over the app's and the libraries' res, and writes
// Robolectric's test_config.properties.
// Usage: java AndroidBuild.java <projectDir> <framework-res.apk> <excluded sources, separated by blanks or commas>

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs as one script per build, with every step sharing the static project and target paths that
 * main assigns first, so none of the other methods may be called before main has set them.
 */
public class AndroidBuild {
    /**
     * project is the absolute project directory from args[0], and target is its target folder,
     * under which every output of this tool is written.
     */
    static Path project, target;

    /**
     * The order of steps matters: aapt needs the res directories and manifest packages gathered
     * while unpacking the runtime AARs, and the test config points at the resources.ap_ that aapt
     * writes. args[0] and args[1] are required.
     */
    public static void main(String[] args) throws Exception {
        project = Paths.get(args[0]).toAbsolutePath();
        target = project.resolve("target");
        String frameworkRes = args[1];
        Set<String> excluded = new HashSet<>();
        if (args.length > 2) {
            // Splits on runs of blanks or commas, so "a/B.java, c/D.java" gives two entries. They
            // are compared with paths relative to src/main/java, written with forward slashes.
            for (String s : args[2].split("[\\s,]+")) if (!s.isBlank()) excluded.add(s.trim());
        }
        copySources(excluded);

        // A missing classpath file gives an empty list, so no AARs are unpacked from it.
        List<Path> runtime = readClasspath(target.resolve("runtime.classpath"));
        List<Path> test = readClasspath(target.resolve("test.classpath"));
        // An AAR on both classpaths is unpacked only into target/classes, because the test loop
        // skips anything in this set.
        Set<Path> runtimeSet = new HashSet<>(runtime);
        List<Path> resDirs = new ArrayList<>();
        Set<String> libPackages = new LinkedHashSet<>();
        for (Path aar : runtime) {
            if (!aar.toString().endsWith(".aar")) continue;
            Path dir = unpack(aar, target.resolve("classes"));
            Path res = dir.resolve("res");
            // A res folder that holds only empty subfolders is skipped. The rewritten copy goes
            // into res-fixed beside the unpacked AAR.
            if (Files.isDirectory(res) && hasFiles(res)) resDirs.add(fixRes(res, dir.resolve("res-fixed")));
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // The linked set keeps classpath order and drops repeated packages, so each package
            // gets at most one R class later.
            if (pkg != null) libPackages.add(pkg);
        }
        for (Path aar : test) {
            if (aar.toString().endsWith(".aar") && !runtimeSet.contains(aar)) unpack(aar, target.resolve("test-classes"));
        }
        aapt(frameworkRes, resDirs, libPackages);
        writeTestConfig();
    }

    /**
     * The output folder is deleted first, so a source that has since been excluded or removed does
     * not linger there. Every regular file is copied, not only .java files.
     */
    static void copySources(Set<String> excluded) throws IOException {
        Path src = project.resolve("src/main/java");
        Path out = target.resolve("generated-sources/app");
        deleteTree(out);
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
                if (excluded.contains(rel)) continue;
                Path to = out.resolve(rel);
                Files.createDirectories(to.getParent());
                Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static List<Path> readClasspath(Path file) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(file)) return out;
        // Entries are split on the platform path separator, for example ':' on Linux. trim drops
        // the trailing newline, and blank pieces are ignored.
        for (String s : Files.readString(file).trim().split(File.pathSeparator)) if (!s.isBlank()) out.add(Paths.get(s));
        return out;
    }

    /** Unpacks an AAR once under target/aars and its classes (classes.jar, libs/*.jar) into classesDir. */
    static Path unpack(Path aar, Path classesDir) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aars").resolve(name);
        // The marker is named after the last part of classesDir, for example ".done-classes" or
        // ".done-test-classes". Once it exists, the method returns at once without touching
        // classesDir.
        Path done = dir.resolve(".done-" + classesDir.getFileName());
        if (Files.exists(done)) return dir;
        unzip(aar, dir);
        Files.createDirectories(classesDir);
        Path classes = dir.resolve("classes.jar");
        if (Files.exists(classes)) unzip(classes, classesDir);
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> jars = Files.list(libs)) {
                for (Path jar : jars.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(jar, classesDir);
            }
        }
        // The marker is written last, so an unpack that stops partway is done again on the next
        // run.
        Files.createFile(done);
        return dir;
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Skips entries that describe a jar as a whole rather than its classes: module
                // descriptors, multi-release versions, the manifest and signature files.
                if (n.endsWith("module-info.class") || n.startsWith("META-INF/versions/") || n.equals("META-INF/MANIFEST.MF")
                        || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                Path out = to.resolve(e.getName()).normalize();
                // After normalize, an entry name such as "../x" that would land outside the target
                // directory is skipped.
                if (!out.startsWith(to)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                // Copying from the stream reads only the current entry. REPLACE_EXISTING lets a
                // later jar's file with the same path overwrite an earlier one.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package="..." anywhere in the file. The result is null when the file is
        // missing or has no such attribute.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * Matches an API level at the end of a folder name, for example "values-v31" gives 31.
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");

    /** Copies a library's res, rewritten into what aapt v1 with the API 29 framework accepts. */
    static Path fixRes(Path res, Path out) throws IOException {
        deleteTree(out);
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files) {
            if (!f.toString().endsWith(".xml") || !f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher v = VERSION_QUALIFIER.matcher(folder);
            // Folders for API levels above 29 are dropped. values-v31 is skipped, while values-v21
            // and folders without a version are kept.
            if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
            Path to = out.resolve(res.relativize(f));
            Files.createDirectories(to.getParent());
            // Non-XML files, such as images, are copied unchanged.
            if (!f.toString().endsWith(".xml")) { Files.copy(f, to); continue; }
            String text = Files.readString(f);
            // Runs up to three rounds, so a macro whose value is itself a macro reference resolves
            // up to three levels deep. A reference is replaced only where it ends at a quote or
            // sits between '>' and '<'.
            for (int i = 0; i < 3 && text.contains("@macro/"); i++) {
                for (Map.Entry<String, String> e : macros.entrySet()) text = text.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
            }
            // The macro definitions themselves are removed once their uses have been substituted.
            text = text.replaceAll("(?s)<macro name=\"[^\"]+\">[^<]*</macro>", "");
            // Every system_ colour reference becomes the fixed grey #FF808080.
            text = text.replaceAll("@android:color/system_[a-z_0-9]+", "#FF808080");
            if (folder.startsWith("values")) {
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // A percent dimen becomes a fraction item. For example, <dimen
                // name="x">50%</dimen> turns into <item type="dimen" format="fraction"
                // name="x">50%</item>.
                text = text.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                text = text.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                // Strips format from declarations of android: attrs, whether it stands before or
                // after the name.
                text = text.replaceAll("<attr format=\"[^\"]+\" name=\"android:", "<attr name=\"android:")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]+\"", "$1");
                text = dropDuplicateStyleableAttrs(text);
            } else {
                // Outside values folders, "@id/" becomes "@+id/", so the id is created even if no
                // values file declares it. Any android:lStar attribute is then removed.
                text = text.replace("\"@id/", "\"@+id/");
                text = text.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            }
            Files.writeString(to, text);
        }
        return out;
    }

    /**
     * Within each declare-styleable block, keeps only the first attr of a given name, so two <attr
     * name="android:foo"/> become one. Blocks are handled separately, so the same attr in two
     * blocks stays in both. The leading whitespace is part of the match, so a dropped attr leaves
     * no blank line. quoteReplacement keeps '$' and '\' literal.
     */
    static String dropDuplicateStyleableAttrs(String text) {
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String block = m.group();
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("(?s)\\s*<attr name=\"([^\"]+)\"(\\s*/>|[^/]*?>.*?</attr>)").matcher(block);
            StringBuilder b = new StringBuilder();
            while (a.find()) a.appendReplacement(b, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            a.appendTail(b);
            m.appendReplacement(sb, Matcher.quoteReplacement(b.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static void aapt(String frameworkRes, List<Path> libRes, Set<String> libPackages) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m creates package folders under the -J directory, and -F writes the resource package
        // that the test config names. The app's res is added before the library res folders, which
        // follow in classpath order.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", project.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        Path appRes = project.resolve("src/main/res");
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = project.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's output to the build log. A non-zero exit stops the build here.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // The app manifest must carry a package attribute. Without one, appPackage is null and the
        // next line throws.
        String appPackage = manifestPackage(project.resolve("src/main/AndroidManifest.xml"));
        Path rJava = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        // final is removed from the nested R classes so the library R classes written below can
        // extend them.
        String r = Files.readString(rJava).replace("public static final class ", "public static class ");
        Files.writeString(rJava, r);
        List<String> types = new ArrayList<>();
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) types.add(m.group(1));
        // For each library package other than the app's, writes an R whose nested classes extend
        // the app's. For example, com.lib.R.string extends <app>.R.string, so library code reading
        // its own R.string.x reaches the app's static field through the subclass.
        for (String pkg : libPackages) {
            if (pkg.equals(appPackage)) continue;
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String t : types) sb.append("  public static final class ").append(t).append(" extends ").append(appPackage).append(".R.").append(t).append(" {}\n");
            sb.append("}\n");
            Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.toString());
        }
    }

    static void writeTestConfig() throws IOException {
        Path f = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        // The custom package is always com.games.yikegames, whatever the manifest declares.
        Files.writeString(f, "android_merged_manifest=" + project.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.games.yikegames\n");
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts each path after its children, so every folder is already empty
            // when it is deleted. A missing folder is left alone.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
