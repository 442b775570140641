/*
 * Builds everything the app's compile and resource-backed tests need from a list of AAR archives
 * plus the app's own manifest, res and assets, in one pass through main. main checks a stamp to
 * skip the whole run, unpacks each archive and merges its class jars into target/classes, and
 * reads the framework attribute names aapt knows from a resource dump. It then rewrites the
 * library XML so aapt accepts it, links app and library resources with a single aapt call, and
 * generates and compiles per-library R classes from the symbol files aapt wrote. The static fields
 * are filled at the start of main and read by the helpers, so the helpers only work once main has
 * set them.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Prepares the Android side of the Maven build: unpacks the AAR libraries (classes into
 * target/classes), makes their resources readable by Debian's aapt (API 29), links the app's
 * resources and assets into target/resources.ap_ with R.java for the app and for each library
 * package, and writes Robolectric's test_config.properties.
 * Args: basedir aars.txt android-all.jar aapt framework-res.apk app-package
 */
public class AarPrep {
    /**
     * Set once at the start of main; stamp reads base, and writeLibraryR reads aarDir for the
     * merged and per-library R.txt files.
     */
    static Path base, target, aarDir;
    /**
     * Names from the framework's android:attr table. removeUnknown keeps an android: attribute,
     * item or attr declaration only when its name is in this set, so the set must be filled before
     * fixResources runs. While it is empty, every such match is removed.
     */
    static Set<String> frameworkAttrs = new HashSet<>();

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = base.resolve("target");
        aarDir = target.resolve("aar");
        String aapt = args[3], frameworkRes = args[4], appPackage = args[5];
        // aars.txt holds one string of paths joined by the platform path separator. Empty pieces
        // from leading, trailing or doubled separators are dropped, so an empty file gives an
        // empty AAR list.
        List<Path> aars = Arrays.stream(Files.readString(Paths.get(args[1])).trim().split(File.pathSeparator))
                .filter(s -> !s.isEmpty()).map(Paths::get).collect(Collectors.toList());

        // The stamp lists the AAR paths and the size and modification time of each input file. If
        // it equals the last run's stamp and the app R.java exists, all work is skipped.
        String stamp = stamp(aars);
        Path stampFile = aarDir.resolve(".stamp");
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(target.resolve("generated-sources/aapt/" + appPackage.replace('.', '/') + "/R.java"))) {
            System.out.println("[AarPrep] up to date");
            return;
        }
        // Starts from an empty aar folder, so libraries dropped from the list leave no unpacked
        // copy or R.txt behind. target/classes is not cleared, so classes unpacked by earlier runs
        // stay there.
        deleteTree(aarDir);
        Files.createDirectories(aarDir);
        Path classes = Files.createDirectories(target.resolve("classes"));

        // aapt prints a spec line for each framework resource. The regex keeps the name after
        // android:attr/, so a line containing 'android:attr/textColor:' adds textColor.
        for (String line : run(List.of(aapt, "dump", "resources", frameworkRes))) {
            Matcher m = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+):").matcher(line);
            if (m.find()) frameworkAttrs.add(m.group(1));
        }

        List<Path> resDirs = new ArrayList<>();
        // Maps each unpacked library folder to its manifest package. LinkedHashMap keeps the AAR
        // list order, and that order decides which folder's R.txt line wins when several folders
        // share a package and a symbol.
        Map<Path, String> libPackages = new LinkedHashMap<>();
        // Macro name to trimmed text, gathered across all libraries; a later library's macro with
        // the same name overwrites an earlier one.
        Map<String, String> macros = new HashMap<>();
        for (Path aar : aars) {
            // The folder name is the archive file name without .aar, so two AARs with the same
            // file name in different directories unpack into the same folder.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = aarDir.resolve(name);
            unzip(aar, dir);
            // Every classes.jar and every jar under libs/ is merged into the one classes folder. A
            // class with the same path from a later archive replaces the earlier copy.
            if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), classes);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                for (Path jar : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(jar, classes);
            }
            Path res = dir.resolve("res");
            Path manifest = dir.resolve("AndroidManifest.xml");
            // Only a library with a manifest and a non-empty R.txt gets its own R class. A library
            // without them still hands its res folder to aapt.
            if (Files.exists(manifest) && Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) libPackages.put(dir, m.group(1));
            }
            if (Files.isDirectory(res)) {
                resDirs.add(res);
                collectMacros(res, macros);
            }
        }
        // Rewriting starts only after the loop has collected the macros of every library, so a
        // reference in one library can resolve to a macro defined in another.
        for (Path res : resDirs) fixResources(res, macros);

        Path gen = Files.createDirectories(target.resolve("generated-sources/aapt"));
        // -m writes R.java into package folders under -J, -I links against the framework
        // resources, and -F writes the packaged resources that the test config points at. The
        // app's res is the first -S, and each library's res follows in AAR order.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) { cmd.add("-S"); cmd.add(res.toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        // Makes aapt write the merged R.txt into aarDir; writeLibraryR reads it from there.
        cmd.add("--output-text-symbols"); cmd.add(aarDir.toString());
        // The exact command line is saved to aarDir/commands.txt before aapt starts, so it is
        // there even when aapt fails.
        Files.writeString(aarDir.resolve("commands.txt"), String.join(" ", cmd) + "\n");
        // run throws on a non-zero exit after printing aapt's output. No R classes or config are
        // written then, and because aarDir was emptied no stamp remains, so the next run starts
        // over.
        run(cmd);

        // Has to follow aapt, since it reads the R.txt that aapt just wrote and compiles into the
        // same classes folder.
        writeLibraryR(libPackages, appPackage, args[2], classes);

        // The properties file goes under test-classes/com/android/tools. It points at the app's
        // own manifest, res and assets and at resources.ap_, and is rewritten on every run that is
        // not skipped.
        Path config = Files.createDirectories(target.resolve("test-classes/com/android/tools")).resolve("test_config.properties");
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_resources=" + base.resolve("src/main/res") + "\n"
                + "android_merged_assets=" + base.resolve("src/main/assets") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + appPackage + "\n");
        // The stamp is written last, so the up-to-date check only passes after a run that got
        // through every step.
        Files.writeString(stampFile, stamp);
        System.out.println("[AarPrep] " + aars.size() + " AARs, " + resDirs.size() + " resource folders, "
                + libPackages.size() + " library R classes");
    }

    /** What the output depends on: the AAR list and every app resource, asset and the manifest. */
    static String stamp(List<Path> aars) throws IOException {
        // Each line holds a path, its size and its modification time in milliseconds. Files are
        // sorted within each folder, so an unchanged tree gives the same string again.
        StringBuilder sb = new StringBuilder();
        aars.forEach(a -> sb.append(a).append('\n'));
        // This build script is one of the inputs, so editing it forces a full rerun.
        for (String d : List.of("src/main/res", "src/main/assets", "src/main/AndroidManifest.xml", "build/AarPrep.java")) {
            Path p = base.resolve(d);
            // A missing path, such as an app with no assets folder, adds nothing to the stamp.
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
                    sb.append(f).append(' ').append(Files.size(f)).append(' ').append(Files.getLastModifiedTime(f).toMillis()).append('\n');
            }
        }
        return sb.toString();
    }

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        // Matches only macros whose body contains no '<'. The body is trimmed, so '<macro
        // name="m"> @string/x </macro>' stores m as @string/x.
        Pattern p = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : xmlFiles(res)) {
            Matcher m = p.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    /** Rewrites the constructs of newer AAR resources that aapt v1 with framework API 29 refuses. */
    static void fixResources(Path res, Map<String, String> macros) throws IOException {
        // Deletes every resource folder whose name has a -v qualifier with a number above 29. For
        // example, values-v31 is removed and values-v21 stays.
        try (Stream<Path> s = Files.list(res)) {
            for (Path d : s.collect(Collectors.toList())) {
                Matcher m = Pattern.compile("-v(\\d+)").matcher(d.getFileName().toString());
                if (m.find() && Integer.parseInt(m.group(1)) > 29) deleteTree(d);
            }
        }
        Pattern macroRef = Pattern.compile("@macro/([\\w.]+)");
        Pattern androidAttr = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");
        Pattern androidItem = Pattern.compile("\\s*<item name=\"android:(\\w+)\"[^>]*>[^<]*</item>");
        Pattern styleAttr = Pattern.compile("\\s*<attr (?:format=\"[^\"]*\" )?name=\"android:(\\w+)\"[^>]*/>");
        for (Path f : xmlFiles(res)) {
            String text = Files.readString(f), orig = text;
            // Covers values, values-night and similar folders. The id, dimen and styleable
            // rewrites apply only there, and the @id rewrite applies only to the other folders,
            // such as layout.
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            // The definitions are dropped from the file; collectMacros has already read them from
            // every library.
            text = text.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
            // Up to five passes, so a chain of references resolves through five levels. With a as
            // @macro/b and b as 12dp, pass one gives @macro/b and pass two gives 12dp. An unknown
            // name keeps its @macro/ text.
            for (int i = 0; i < 5 && macroRef.matcher(text).find(); i++)
                text = macroRef.matcher(text).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            // Removes android:x="..." attributes, and then simple-text <item name="android:x">
            // entries, whose name the framework table lacks; the whitespace before each match goes
            // too.
            text = removeUnknown(text, androidAttr);
            text = removeUnknown(text, androidItem);
            if (values) {
                // <id name="x"/> and <id name="x"></id> both become <item type="id" name="x"/>.
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>");
                // Only a dimen whose text ends in %, such as <dimen name="w">50%</dimen>, is
                // turned into a generic item of type dimen with the same text.
                text = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
                // Drops format from framework attribute declarations, but only where format comes
                // right before name.
                text = text.replaceAll("<attr format=\"[^\"]*\" name=\"(android:\\w+)\"", "<attr name=\"$1\"");
                // Then removes any android: attr declaration, with or without format, whose name
                // is unknown to the framework table.
                text = removeUnknown(text, styleAttr);
                text = dedupeStyleables(text);
            } else {
                // Turns id references into declarations, so each referenced id is created when the
                // layout is linked, even if no values file declares it.
                text = text.replace("\"@id/", "\"@+id/");
            }
            // Only changed files are written back; the rest keep their contents and timestamps.
            if (!text.equals(orig)) Files.writeString(f, text);
        }
    }

    static String removeUnknown(String text, Pattern p) {
        // Group 1 of p must be the name. A known name keeps the match, quoted so that '$' and '\'
        // stay literal, and an unknown name replaces it with nothing.
        return p.matcher(text).replaceAll(r -> frameworkAttrs.contains(r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
    }

    static String dedupeStyleables(String text) {
        // The non-greedy DOTALL match takes each declare-styleable block up to its own closing tag
        // across lines. Text outside the blocks is copied unchanged by appendReplacement and
        // appendTail.
        Matcher m = Pattern.compile("<declare-styleable[^>]*>(.*?)</declare-styleable>", Pattern.DOTALL).matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            // Names are tracked per block, so the same attr may still appear in two different
            // styleables.
            Set<String> seen = new HashSet<>();
            // Matches a self-closed attr or one with a body up to the next </attr>. In a block
            // with two <attr name="a"/>, only the first survives, and the whitespace before the
            // second goes with it.
            Matcher a = Pattern.compile("\\s*<attr[^>]*name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL).matcher(m.group());
            StringBuilder body = new StringBuilder();
            while (a.find()) a.appendReplacement(body, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            a.appendTail(body);
            // The rebuilt block replaces the whole match, tags included, because m.group() was the
            // text the inner matcher ran on.
            m.appendReplacement(out, Matcher.quoteReplacement(body.toString()));
        }
        m.appendTail(out);
        return out.toString();
    }

    /**
     * Writes a small non-final R per library package with the symbols of that library's own R.txt
     * and the values aapt gave them, and compiles them into target/classes. A styleable index that
     * aapt dropped for a framework attribute it does not know is put back with the id read from
     * android-all.
     */
    static void writeLibraryR(Map<Path, String> libPackages, String appPackage, String androidAll, Path classes) throws Exception {
        Map<String, String> values = new HashMap<>();
        Map<String, List<String>> styleables = new HashMap<>();
        // Lines look like 'int attr foo <id>' or 'int[] styleable Bar { <id>, <id> }'. Splitting
        // into at most four parts keeps the value whole; array bodies lose their braces and spaces
        // and become lists, and other values are keyed as type.name.
        for (String line : Files.readAllLines(aarDir.resolve("R.txt"))) {
            String[] parts = line.split(" ", 4);
            if (parts[0].equals("int[]")) styleables.put(parts[2], new ArrayList<>(List.of(parts[3].replaceAll("[{} ]", "").split(","))));
            else values.put(parts[1] + "." + parts[2], parts[3]);
        }
        // The parent is null, so android.R$attr comes only from the given android-all jar and not
        // from this tool's own classpath.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{Paths.get(androidAll).toUri().toURL()}, null)) {
            Class<?> attrs = loader.loadClass("android.R$attr");
            // Looks in each library's own R.txt for indices such as Bar_android_textColor that the
            // merged R.txt lacks. The styleable Bar itself must exist in the merged table.
            for (Path dir : libPackages.keySet()) for (String line : Files.readAllLines(dir.resolve("R.txt"))) {
                String[] parts = line.split(" ", 4);
                Matcher m = Pattern.compile("(\\w+)_android_(\\w+)").matcher(parts[2]);
                if (parts[1].equals("styleable") && !parts[0].equals("int[]") && !values.containsKey("styleable." + parts[2])
                        && m.matches() && styleables.containsKey(m.group(1))) {
                    // getField throws NoSuchFieldException when android-all has no such attribute,
                    // and that ends the run.
                    Field f = attrs.getField(m.group(2));
                    List<String> array = styleables.get(m.group(1));
                    // The framework id is appended to the shared merged array, and the index is
                    // the new last position: a 3-entry array grows to 4 and the index is 3. The
                    // generated R later prints the extended array.
                    array.add("0x" + Integer.toHexString(f.getInt(null)));
                    values.put("styleable." + parts[2], String.valueOf(array.size() - 1));
                }
            }
        }
        Path src = Files.createDirectories(aarDir.resolve("r-src"));
        List<File> files = new ArrayList<>();
        // Seeded with the app package, so no second R is written for it, since aapt's R.java
        // already covers it. Every other package is written once, at its first folder.
        Set<String> done = new HashSet<>(Set.of(appPackage));
        for (Map.Entry<Path, String> lib : libPackages.entrySet()) {
            if (!done.add(lib.getValue())) continue;
            // A TreeMap sorted by type name keeps the generated source in the same order on every
            // run.
            Map<String, StringBuilder> types = new TreeMap<>();
            Set<String> seen = new HashSet<>();
            // Every folder sharing this package adds its symbols to the one R; seen keeps the
            // first type.name found.
            for (Path dir : libPackages.keySet()) {
                if (!libPackages.get(dir).equals(lib.getValue())) continue;
                for (String line : Files.readAllLines(dir.resolve("R.txt"))) {
                    String[] parts = line.split(" ", 4);
                    // Lines with fewer than four parts, such as blank lines, are skipped.
                    if (parts.length < 4 || !seen.add(parts[1] + "." + parts[2])) continue;
                    // Symbols missing from the merged table, and arrays aapt did not keep, are
                    // left out instead of being given a made-up value.
                    String value = parts[0].equals("int[]") ? (styleables.containsKey(parts[2])
                            ? "{" + String.join(",", styleables.get(parts[2])) + "}" : null) : values.get(parts[1] + "." + parts[2]);
                    if (value == null) continue;
                    types.computeIfAbsent(parts[1], k -> new StringBuilder())
                            .append("    public static ").append(parts[0]).append(' ').append(parts[2]).append(" = ").append(value).append(";\n");
                }
            }
            // The symbol fields carry no final, so they are not compile-time constants, and code
            // compiled against them reads them at runtime.
            StringBuilder java = new StringBuilder("package " + lib.getValue() + ";\npublic final class R {\n");
            types.forEach((type, body) -> java.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
            java.append("}\n");
            Path file = Files.createDirectories(src.resolve(lib.getValue().replace('.', '/'))).resolve("R.java");
            Files.writeString(file, java);
            files.add(file.toFile());
        }
        // Compiles in-process with the JDK's compiler. getSystemJavaCompiler returns null on a
        // runtime without one.
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            // Output goes straight into target/classes next to the unpacked library classes, and
            // -implicit:none stops javac from writing classes for other sources it looks up.
            boolean ok = javac.getTask(null, fm, null, List.of("-d", classes.toString(), "-nowarn", "-implicit:none"), null,
                    fm.getJavaFileObjectsFromFiles(files)).call();
            if (!ok) throw new IllegalStateException("library R classes did not compile");
        }
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        // A missing folder gives an empty list instead of an exception from walk.
        if (!Files.isDirectory(res)) return List.of();
        try (Stream<Path> s = Files.walk(res)) {
            // Returns every .xml file at any depth, in walk order.
            return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
    }

    static List<String> run(List<String> cmd) throws Exception {
        // stderr is merged into stdout, so reading the one stream to its end drains all output
        // before waitFor, and the process cannot stall on a full error pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        List<String> out = new BufferedReader(new InputStreamReader(p.getInputStream())).lines().collect(Collectors.toList());
        if (p.waitFor() != 0) {
            out.forEach(System.err::println);
            // The message names only the first two words of the command; the full output was
            // printed to stderr just above.
            throw new IllegalStateException("failed: " + cmd.get(0) + " " + cmd.get(1));
        }
        return out;
    }

    static void unzip(Path zip, Path into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Directory entries, signature and manifest files under META-INF, and
                // module-info.class are never copied into the output.
                if (e.isDirectory() || n.matches("META-INF/.*\\.(SF|RSA|DSA|MF)") || n.equals("module-info.class")) continue;
                Path out = into.resolve(n).normalize();
                // Entries whose normalized path leaves the target folder, such as '../x', are
                // skipped.
                if (!out.startsWith(into)) continue;
                Files.createDirectories(out.getParent());
                // A later archive overwrites any file with the same path.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parents, so each folder is already empty
            // when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
