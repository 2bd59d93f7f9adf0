// Build tool (JDK only, run as `java tools/AndroidRes.java key=value...` by the pom's exec-maven-plugin).
// It does the resource part of an Android build without the Android SDK:
//  1. unpacks every AAR Maven resolved (classes into the class output dirs, res/R.txt/manifest aside);
//  2. rewrites the few aapt2-only constructs that Debian's aapt (aapt1) rejects;
//  3. writes public.xml from the committed R.java files so that their ids stay as committed;
//  4. links everything with aapt1 against framework-res.apk (attr and the type at 0x01 swapped,
//     because aapt1 needs attr to be type 1), then swaps the two type ids back inside the apk;
//  5. writes an R class per library package and for the manifest package (never for a package
//     whose R.java is committed), checks the committed R fields against the linked table, and
//     writes Robolectric's test_config.properties.
// All of it is skipped when a SHA-1 of the inputs is unchanged.
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidRes {
    static Map<String, String> opts = new LinkedHashMap<>();
    /**
     * Absolute paths set by main before run: out holds the stamp, the apk and the work dirs, the
     * two class dirs receive unpacked AAR classes, and genDir receives the generated R sources.
     */
    static Path out, classesDir, testClassesDir, genDir;

    public static void main(String[] args) throws Exception {
        // Each argument is split at its first '=', so a value may itself hold '='. A repeated key
        // keeps its last value, and an argument with no '=' throws.
        for (String s : args) { int i = s.indexOf('='); opts.put(s.substring(0, i), s.substring(i + 1)); }
        out = Paths.get(opts.get("out")).toAbsolutePath();
        classesDir = Paths.get(opts.get("classes")).toAbsolutePath();
        testClassesDir = Paths.get(opts.get("testClasses")).toAbsolutePath();
        genDir = Paths.get(opts.get("gen")).toAbsolutePath();
        Files.createDirectories(out);
        // Only a BuildError becomes a message and exit code 1; any other exception leaves main
        // with its stack trace. Deleting the stamp makes the next run redo everything.
        try {
            run(args);
        } catch (BuildError e) {
            System.err.println("android-res: ERROR: " + e.getMessage());
            Files.deleteIfExists(out.resolve("stamp.sha1"));
            System.exit(1);
        }
    }

    /**
     * Raised for expected failures, such as a missing manifest, an aapt exit code or differing R
     * fields, which main reports without a stack trace.
     */
    static class BuildError extends Exception { BuildError(String m) { super(m); } }

    static void log(String s) { System.out.println("android-res: " + s); }

    /**
     * The file holds one list joined by the path separator, like a classpath. A missing or blank
     * file gives an empty list, and blank items are dropped.
     */
    static List<Path> readList(String file) throws IOException {
        Path p = Paths.get(file);
        if (!Files.exists(p)) return List.of();
        String s = Files.readString(p).trim();
        if (s.isEmpty()) return List.of();
        List<Path> r = new ArrayList<>();
        for (String e : s.split(Pattern.quote(File.pathSeparator))) if (!e.isBlank()) r.add(Paths.get(e.trim()));
        return r;
    }

    static void run(String[] args) throws Exception {
        List<Path> aars = readList(opts.get("aars"));
        Set<Path> mainAars = new HashSet<>(readList(opts.get("aarsMain")));
        Path manifest = Paths.get(opts.get("manifest"));
        Path appRes = Paths.get(opts.get("res"));
        Path assets = Paths.get(opts.get("assets"));
        List<Path> committedR = new ArrayList<>();
        Path javaSrc = Paths.get(opts.get("javaSrc"));
        // Every R.java under javaSrc counts as committed. Sorting the walk keeps the hash and all
        // later processing in the same order between runs.
        if (Files.isDirectory(javaSrc)) try (Stream<Path> st = Files.walk(javaSrc)) {
            st.filter(p -> p.getFileName().toString().equals("R.java")).sorted().forEach(committedR::add);
        }
        if (!Files.exists(manifest)) throw new BuildError("missing " + manifest);

        // ---- 0. up-to-date check
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        // The hash covers the arguments, this tool's own source, and each AAR by path, size, mtime
        // and main/test placement (not by content). It also covers the full content of res,
        // assets, the manifest and the committed R files, so changing any of them reruns the
        // build.
        md.update(String.join("\n", args).getBytes(StandardCharsets.UTF_8));
        md.update(Files.readAllBytes(Paths.get(opts.get("tool"))));
        for (Path p : aars) md.update((p + "|" + Files.size(p) + "|" + Files.getLastModifiedTime(p).toMillis() + "|" + mainAars.contains(p) + "\n").getBytes(StandardCharsets.UTF_8));
        hashTree(md, appRes); hashTree(md, assets); hashTree(md, manifest);
        for (Path p : committedR) hashTree(md, p);
        String hash = HexFormat.of().formatHex(md.digest());
        Path stamp = out.resolve("stamp.sha1");
        Path apk = out.resolve("resources.ap_");
        Path testConfig = testClassesDir.resolve("com/android/tools/test_config.properties");
        // Even with a matching hash the run is redone when an output is gone. For example, after a
        // clean has wiped the class dirs, unpackedPresent finds this through the list of unpacked
        // files.
        if (Files.exists(stamp) && Files.readString(stamp).trim().equals(hash) && Files.exists(apk)
                && Files.exists(testConfig) && Files.isDirectory(genDir) && unpackedPresent()) {
            log("up to date");
            return;
        }
        // The stamp goes before any work, so a run that dies midway, by any exception, is never
        // later taken as up to date; it is written again only as the last step.
        Files.deleteIfExists(stamp);
        long t0 = System.currentTimeMillis();

        // ---- 1. unpack AARs
        deleteListed(out.resolve("unpacked-files.txt"));
        List<String> unpacked = new ArrayList<>();
        Path aarRoot = out.resolve("aar");
        deleteTree(aarRoot);
        List<Aar> libs = new ArrayList<>();
        Set<String> noJetify = new HashSet<>(Arrays.asList(opts.getOrDefault("noJetify", "").split(",")));
        int n = 0;
        for (Path p : aars) {
            n++;
            String base = p.getFileName().toString().replaceAll("\\.aar$", "");
            Aar lib = new Aar();
            // The running number keeps each AAR's dir unique and in input order, even when two
            // AARs share a file name; aapt later gets the res dirs in this order.
            lib.dir = aarRoot.resolve(String.format("%03d-%s", n, base));
            lib.file = p;
            Files.createDirectories(lib.dir);
            // Classes of AARs listed in aarsMain go to the main class dir; those of all other AARs
            // go to the test class dir.
            Path target = mainAars.contains(p) ? classesDir : testClassesDir;
            try (ZipFile z = new ZipFile(p.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String name = e.getName();
                    if (e.isDirectory()) continue;
                    // Both classes.jar and jars bundled under libs/ are unpacked as classes. Of
                    // the other entries, only res/, R.txt and the manifest are kept.
                    boolean jar = name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"));
                    if (jar) {
                        // Jetifying is decided by the file name without its last dash part, so
                        // foo-bar-1.2.3 is looked up in noJetify as foo-bar.
                        boolean jetify = !noJetify.contains(base.replaceAll("-[^-]+$", ""));
                        try (InputStream in = z.getInputStream(e)) { unzipClasses(in, target, unpacked, jetify); }
                    } else if (name.startsWith("res/") || name.equals("R.txt") || name.equals("AndroidManifest.xml")) {
                        Path dst = lib.dir.resolve(name);
                        Files.createDirectories(dst.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
            Path man = lib.dir.resolve("AndroidManifest.xml");
            if (Files.exists(man)) {
                // The library's package is the first package attribute in its manifest. Without
                // one, lib.pkg stays null and no R class is written for the library.
                Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(man));
                if (m.find()) lib.pkg = m.group(1);
            }
            libs.add(lib);
        }
        // The list is written before the link, so even after a failed link the next run can delete
        // these classes.
        Files.write(out.resolve("unpacked-files.txt"), unpacked);
        log("unpacked " + libs.size() + " AARs (" + unpacked.size() + " class files)");

        // ---- 2. aapt1 rewrites (AAR res in place, app res into a copy)
        int maxApi = Integer.parseInt(opts.getOrDefault("maxResApi", "0"));
        // AAR res is rewritten in place, with versioned folders above maxResApi removed. The app
        // res is copied with maxApi 0, which keeps every folder and leaves the source tree
        // unchanged.
        for (Aar lib : libs) if (Files.isDirectory(lib.dir.resolve("res"))) rewriteRes(lib.dir.resolve("res"), lib.dir.resolve("res"), maxApi);
        Path appResCopy = out.resolve("app-res");
        deleteTree(appResCopy);
        Files.createDirectories(appResCopy);
        if (Files.isDirectory(appRes)) rewriteRes(appRes, appResCopy, 0);

        // ---- 3. public.xml from the committed R classes
        List<RFile> committed = new ArrayList<>();
        for (Path p : committedR) committed.add(RFile.parse(p));
        Map<String, Map<String, String>> existing = new HashMap<>(); // type -> sanitized -> real name
        // App names are scanned first, and addName keeps the first real name for each sanitized
        // name, so an app resource wins over a library resource with the same R field name.
        scanNames(appResCopy, existing);
        for (Aar lib : libs) if (Files.isDirectory(lib.dir.resolve("res"))) scanNames(lib.dir.resolve("res"), existing);
        int attrType = 1;
        // attrType is the type byte of the committed attr ids, and the last one read wins; for
        // 0x7f040012 it is 4. With no committed attr it stays 1, so swapA equals swapB and every
        // later swap does nothing.
        for (RFile r : committed) for (Sym s : r.syms) if (s.type.equals("attr")) attrType = (s.value >> 16) & 0xff;
        final int swapA = 1, swapB = attrType; // aapt1 needs attr at 0x01: link swapped, swap back after
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        Set<String> pinned = new HashSet<>();
        int skipped = 0;
        for (RFile r : committed) for (Sym s : r.syms) {
            // Styleable fields are indices and int arrays, not resource ids, so they are never
            // pinned.
            if (s.type.equals("styleable") || s.array != null) continue;
            String real;
            // An id needs no existing resource, because the item line below declares it. Other
            // types are pinned only when res holds a resource whose sanitized name matches the
            // field.
            if (s.type.equals("id")) real = s.name;
            else {
                real = existing.getOrDefault(s.type, Map.of()).get(s.name);
                if (real == null) { skipped++; continue; }
            }
            // Several committed R files may name the same resource. Only the first value seen is
            // pinned; a differing later value is reported by the check in step 7.
            if (!pinned.add(s.type + "/" + real)) continue;
            if (s.type.equals("id")) pub.append("  <item type=\"id\" name=\"").append(real).append("\"/>\n");
            // Ids are written swapped, as aapt1 links them. With attrType 4, attr 0x7f040012 is
            // pinned as 0x7f010012 and a type-1 resource 0x7f010005 as 0x7f040005; rewriteApk
            // swaps them back in the apk.
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", s.type, real, swap(s.value, swapA, swapB)));
        }
        pub.append("</resources>\n");
        Path pubRes = out.resolve("public-res");
        deleteTree(pubRes);
        Files.createDirectories(pubRes.resolve("values"));
        Files.writeString(pubRes.resolve("values/public.xml"), pub.toString());
        log("pinned " + pinned.size() + " committed ids; " + skipped + " committed fields have no resource yet");

        // ---- 4. aapt
        Path gen = out.resolve("aapt-gen");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path linked = out.resolve("resources-aapt.ap_");
        // --output-text-symbols makes aapt write R.txt into gen, and step 6 reads it from there;
        // the R.java that -J writes into gen is not used by this tool.
        List<String> cmd = new ArrayList<>(List.of(opts.getOrDefault("aapt", "aapt"), "package", "-f", "--auto-add-overlay", "--no-crunch",
                "-M", manifest.toString(), "-I", opts.get("framework"), "-S", pubRes.toString(), "-S", appResCopy.toString()));
        for (Aar lib : libs) if (Files.isDirectory(lib.dir.resolve("res"))) { cmd.add("-S"); cmd.add(lib.dir.resolve("res").toString()); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.addAll(List.of("-F", linked.toString(), "--output-text-symbols", gen.toString(), "-J", gen.toString()));
        // The command is saved so that a failed link can be rerun by hand, as the error message
        // points out.
        Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // stderr is merged into stdout, and the output is read to its end before waitFor, so aapt
        // cannot block on a full pipe.
        String aaptOut = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = pr.waitFor();
        Files.writeString(out.resolve("aapt-output.txt"), aaptOut);
        if (rc != 0) {
            System.err.println(aaptOut);
            throw new BuildError("aapt failed (exit " + rc + "); command in " + out.resolve("aapt-command.txt"));
        }

        // ---- 5. swap the type ids back inside the apk
        rewriteApk(linked, apk, swapA, swapB);

        // ---- 6. the final symbol table, R classes
        Path rtxt;
        // Throws NoSuchElementException, which main does not catch, if aapt wrote no R.txt.
        try (Stream<Path> st = Files.list(gen)) { rtxt = st.filter(p -> p.getFileName().toString().equals("R.txt")).findFirst().orElseThrow(); }
        // The table holds ids swapped back to their final values, so R.txt, the generated R
        // classes and the check all see the ids that the apk holds.
        RTable table = RTable.parse(Files.readAllLines(rtxt), swapA, swapB);
        Files.write(out.resolve("R.txt"), table.lines());
        Set<String> committedPkgs = new HashSet<>();
        for (RFile r : committed) committedPkgs.add(r.pkg);
        // genDir is emptied first, so R classes of packages that are no longer present disappear.
        deleteTree(genDir);
        Files.createDirectories(genDir);
        List<String> dropped = new ArrayList<>();
        Map<String, Set<String>> perPkg = new TreeMap<>();
        for (Aar lib : libs) {
            Path lr = lib.dir.resolve("R.txt");
            // A library without a package, without R.txt, or whose package has a committed R.java
            // gets no generated R. Several AARs with one package share one key set.
            if (lib.pkg == null || !Files.exists(lr) || committedPkgs.contains(lib.pkg)) continue;
            Set<String> keys = perPkg.computeIfAbsent(lib.pkg, k -> new LinkedHashSet<>());
            for (String line : Files.readAllLines(lr)) {
                // R.txt lines read as "int type name value", so fields 1 and 2 form the key; lines
                // with fewer fields are skipped.
                String[] f = line.trim().split("\\s+");
                if (f.length < 3) continue;
                String key = f[1] + " " + f[2];
                // A library symbol is kept only if the linked table has the same type and name,
                // and its value always comes from that table. Symbols missing there, for example
                // ones defined only in folders removed above maxResApi, are listed in
                // dropped-symbols.txt.
                if (table.has(key)) keys.add(key); else dropped.add(lib.pkg + ": " + key);
            }
        }
        String appPkg = manifestPackage(manifest);
        // The manifest package gets every linked symbol, unless it has a committed R.java of its
        // own.
        if (appPkg != null && !committedPkgs.contains(appPkg)) perPkg.put(appPkg, table.keys());
        for (Map.Entry<String, Set<String>> e : perPkg.entrySet()) writeR(e.getKey(), e.getValue(), table);
        Files.write(out.resolve("dropped-symbols.txt"), dropped);
        log("wrote R classes for " + perPkg.size() + " packages (" + dropped.size() + " library symbols dropped)");

        // ---- 7. check the committed R fields against the linked table
        List<String> errors = new ArrayList<>();
        for (RFile r : committed) {
            for (Sym s : r.syms) {
                String key = s.type + " " + s.name;
                // A committed field with no linked resource is skipped, just as step 3 left it
                // unpinned.
                if (!table.has(key)) continue; // resource not there (yet)
                if (s.array != null) {
                    if (s.array.contains(null)) continue; // symbolic (android.R.attr...) entries: checked through R.attr
                    List<Integer> linkedArr = table.arrays.get(key);
                    // Arrays must match in length and order. A committed { 0x7f040001 } against a
                    // linked { 0x7f040002 } is reported.
                    if (!s.array.equals(linkedArr)) errors.add(r.pkg + ".R.styleable." + s.name + ": committed " + hexList(s.array) + " but linked " + hexList(linkedArr));
                } else {
                    int v = table.values.get(key);
                    if (v != s.value) errors.add(String.format("%s.R.%s.%s: committed 0x%08x but linked 0x%08x", r.pkg, s.type, s.name, s.value, v));
                }
            }
        }
        // All differences are gathered before failing, so one run reports every differing field.
        if (!errors.isEmpty()) {
            errors.forEach(e -> System.err.println("android-res: " + e));
            throw new BuildError(errors.size() + " committed R field(s) differ from the linked resource table (see above)");
        }

        // ---- 8. Robolectric's test_config.properties
        Files.createDirectories(testConfig.getParent());
        // The properties point Robolectric at the manifest, the swapped-back apk and the
        // customPackage option. If customPackage is missing, the text null is written.
        Files.writeString(testConfig, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + opts.get("customPackage") + "\n");
        // Written only after every step has passed; the next run compares its hash with this one.
        Files.writeString(stamp, hash + "\n");
        log("linked " + libs.size() + " AARs + app res in " + (System.currentTimeMillis() - t0) + " ms -> " + apk);
    }

    /**
     * One unpacked AAR: dir holds its res, R.txt and manifest, file is the AAR itself, and pkg is
     * its manifest package or null.
     */
    static class Aar { Path dir, file; String pkg; }

    // ---------------------------------------------------------------- hashing, files
    static void hashTree(MessageDigest md, Path root) throws IOException {
        // A missing path still changes the hash, so creating it later reruns the build. Files are
        // hashed in sorted order together with their relative paths, so renames and moves count
        // too.
        if (!Files.exists(root)) { md.update(("absent " + root + "\n").getBytes(StandardCharsets.UTF_8)); return; }
        List<Path> files;
        try (Stream<Path> st = Files.walk(root)) { files = st.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
        for (Path p : files) {
            md.update((root.relativize(p) + "\n").getBytes(StandardCharsets.UTF_8));
            md.update(Files.readAllBytes(p));
        }
    }

    static boolean unpackedPresent() throws IOException {
        Path list = out.resolve("unpacked-files.txt");
        if (!Files.exists(list)) return false;
        // False when any file written by the previous unpacking is gone.
        for (String s : Files.readAllLines(list)) if (!Files.exists(Paths.get(s))) return false;
        return true;
    }

    static void deleteListed(Path list) throws IOException {
        if (!Files.exists(list)) return;
        for (String s : Files.readAllLines(list)) if (!s.isBlank()) Files.deleteIfExists(Paths.get(s));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> st = Files.walk(p)) {
            // Walking in reverse path order deletes each dir's children before the dir itself,
            // since a dir sorts ahead of its children.
            for (Path x : st.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    // ---------------------------------------------------------------- jetifier
    // Some served AARs (SmartRefreshLayout 2.x) are built on the old support library, which Gradle's
    // Jetifier rewrites to AndroidX at build time. This does the same for the classes they use.
    static final Map<String, String> JETIFY = new HashMap<>();
    static {
        // Pairs of support-library class names and their AndroidX names, in the slash form that
        // class files use. Only these classes and the annotation package are mapped.
        String[] m = {
            "android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout",
            "android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout",
            "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
            "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat",
            "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
            "android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity",
            "android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager",
            "android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat",
            "android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild",
            "android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper",
            "android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent",
            "android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper",
            "android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView",
            "android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat",
            "android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager",
            "android/support/v4/view/animation/FastOutSlowInInterpolator", "androidx/interpolator/view/animation/FastOutSlowInInterpolator",
            "android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView",
            "android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView",
        };
        for (int i = 0; i < m.length; i += 2) JETIFY.put(m[i], m[i + 1]);
    }
    /**
     * A match ends at the first character other than a letter, digit, _ or /. So in
     * Landroid/support/v4/app/Fragment; or Fragment$SavedState it stops before ; or $, and the
     * suffix is kept.
     */
    static final Pattern SUPPORT_NAME = Pattern.compile("android/support/[A-Za-z0-9_/]+");

    static String jetifyName(String s) {
        // Each match is replaced by its mapped name, and names not in the map stay as they are.
        if (!s.contains("android/support/")) return s;
        Matcher mm = SUPPORT_NAME.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (mm.find()) {
            String name = mm.group(), to = JETIFY.get(name);
            // 27 is the length of android/support/annotation/, so
            // android/support/annotation/NonNull becomes androidx/annotation/NonNull.
            if (to == null && name.startsWith("android/support/annotation/")) to = "androidx/annotation/" + name.substring(27);
            mm.appendReplacement(sb, Matcher.quoteReplacement(to != null ? to : name));
        }
        mm.appendTail(sb);
        return sb.toString();
    }

    /** Rewrites the Utf8 constants of a class file; everything after the constant pool is kept as is. */
    static byte[] jetifyClass(byte[] c) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
        ByteArrayOutputStream bo = new ByteArrayOutputStream(c.length + 256);
        DataOutputStream o = new DataOutputStream(bo);
        // The magic number and the minor and major versions are copied unchanged.
        o.writeInt(in.readInt()); o.writeShort(in.readUnsignedShort()); o.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        o.writeShort(count);
        boolean changed = false;
        // Pool indices start at 1 and run to count - 1.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            o.writeByte(tag);
            switch (tag) {
                // Only Utf8 constants (tag 1) change. readUTF and writeUTF use the same
                // length-prefixed modified UTF-8 as class files, so a string may change length
                // without shifting any pool index.
                case 1: { String v = in.readUTF(), w = jetifyName(v); if (!w.equals(v)) changed = true; o.writeUTF(w); break; }
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: o.writeInt(in.readInt()); break;
                // Long and Double take two pool slots, so the index skips one.
                case 5: case 6: o.writeLong(in.readLong()); i++; break;
                case 7: case 8: case 16: case 19: case 20: o.writeShort(in.readUnsignedShort()); break;
                case 15: o.writeByte(in.readUnsignedByte()); o.writeShort(in.readUnsignedShort()); break;
                // With an unknown tag the rest cannot be parsed, so the unpacking fails here.
                default: throw new IOException("bad constant pool tag " + tag);
            }
        }
        // When no name changed, the original bytes are returned and the rest is not copied.
        if (!changed) return c;
        // Everything after the pool refers to constants by index, not by byte offset, so it is
        // copied as is.
        in.transferTo(o);
        o.flush();
        return bo.toByteArray();
    }

    static void unzipClasses(InputStream in, Path target, List<String> unpacked, boolean jetify) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String name = e.getName();
            // Directory entries and names containing .. are skipped, so no entry is written
            // outside target.
            if (e.isDirectory() || name.contains("..")) continue;
            String up = name.toUpperCase(Locale.ROOT);
            // Jar manifests, signature files, module-info classes and META-INF/versions entries
            // are not unpacked. Names are compared upper-cased, so .sf or .rsa match too.
            if (up.equals("META-INF/MANIFEST.MF") || up.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)")
                    || name.endsWith("module-info.class") || up.startsWith("META-INF/VERSIONS/")) continue;
            Path dst = target.resolve(name);
            Files.createDirectories(dst.getParent());
            // A later jar overwrites an earlier file of the same name. Every written path is
            // recorded so the next run can delete it.
            if (jetify && name.endsWith(".class")) Files.write(dst, jetifyClass(z.readAllBytes()));
            else Files.copy(z, dst, StandardCopyOption.REPLACE_EXISTING);
            unpacked.add(dst.toString());
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // The first package attribute in the manifest text, or null if there is none.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- aapt1 rewrites
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * Together with ID_TAG, turns the forms <id name=.../> and <id name=...></id> into <item
     * type="id" name=.../>, which aapt1 accepts.
     */
    static final Pattern ID_TAG2 = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>");
    /**
     * Matches an android: attr whose format comes either after the name (first alternative) or
     * before it (second). The rewrite drops the format and keeps the rest.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("(<attr\\s+[^>]*name=\"android:[^\"]+\"[^>]*?)\\s+format=\"[^\"]*\"|(<attr\\s+)format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")");
    /**
     * Captures the API level of a folder name: values-night-v27 gives 27.
     */
    static final Pattern VERSIONED = Pattern.compile(".*-v(\\d+)(-.*)?$");

    static void rewriteRes(Path src, Path dst, int maxApi) throws IOException {
        List<Path> dirs;
        try (Stream<Path> st = Files.list(src)) { dirs = st.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        for (Path d : dirs) {
            String dn = d.getFileName().toString();
            Matcher vm = VERSIONED.matcher(dn);
            // With maxApi above 0, a folder for a higher API, such as values-v26 when maxApi is
            // 21, is dropped. It is deleted when rewriting in place and merely not copied
            // otherwise.
            if (maxApi > 0 && vm.matches() && Integer.parseInt(vm.group(1)) > maxApi) {
                if (src.equals(dst)) deleteTree(d);
                continue;
            }
            List<Path> files;
            try (Stream<Path> st = Files.list(d)) { files = st.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
            Path od = dst.resolve(dn);
            Files.createDirectories(od);
            for (Path f : files) {
                Path of = od.resolve(f.getFileName().toString());
                if (!f.getFileName().toString().endsWith(".xml")) {
                    // Non-XML files are copied unchanged; when rewriting in place they are left
                    // alone.
                    if (!f.equals(of)) Files.copy(f, of, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                String s = Files.readString(f, StandardCharsets.UTF_8), t = s;
                if (dn.startsWith("values")) {
                    t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    t = ID_TAG2.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    // The format on android: attrs is stripped only in files that hold
                    // declare-styleable. Group 1 is the text before the format in the first form;
                    // groups 2 and 3 are the parts around it in the second.
                    if (t.contains("declare-styleable")) t = ANDROID_ATTR_FORMAT.matcher(t).replaceAll(mr -> mr.group(1) != null ? Matcher.quoteReplacement(mr.group(1)) : Matcher.quoteReplacement(mr.group(2) + mr.group(3)));
                } else if (dn.startsWith("layout")) {
                    // Every @id/ reference in a layout becomes @+id/, which makes aapt create the
                    // id even if no resource declares it.
                    t = t.replace("\"@id/", "\"@+id/");
                }
                // In place, a file is written only when its text changed.
                if (!t.equals(s) || !f.equals(of)) Files.writeString(of, t, StandardCharsets.UTF_8);
            }
        }
    }

    // ---------------------------------------------------------------- names that exist in res
    static final Pattern VALUE_EL = Pattern.compile("<(string-array|integer-array|declare-styleable|string|color|dimen|style|attr|array|bool|integer|plurals|fraction|drawable|item)(?=[\\s/>])([^>]*)>");
    /**
     * The lookahead requires the element name to end at a space, / or >, so longer tag names are
     * not taken for one of these.
     */
    static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");
    static final Pattern TYPE = Pattern.compile("\\btype=\"([^\"]+)\"");

    static void scanNames(Path res, Map<String, Map<String, String>> names) throws IOException {
        if (!Files.isDirectory(res)) return;
        List<Path> files;
        try (Stream<Path> st = Files.walk(res)) { files = st.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            String dir = f.getParent().getFileName().toString();
            // The resource type is the folder name before its first dash: drawable-hdpi gives
            // drawable.
            String type = dir.contains("-") ? dir.substring(0, dir.indexOf('-')) : dir;
            String fn = f.getFileName().toString();
            if (!type.equals("values")) {
                int dot = fn.indexOf('.');
                // A file resource is named by its file name up to the first dot, so ic_back.9.png
                // gives ic_back.
                addName(names, type, dot > 0 ? fn.substring(0, dot) : fn);
                continue;
            }
            String s = Files.readString(f, StandardCharsets.UTF_8);
            Matcher m = VALUE_EL.matcher(s);
            while (m.find()) {
                String el = m.group(1), attrs = m.group(2);
                Matcher nm = NAME.matcher(attrs);
                if (!nm.find()) continue;
                String name = nm.group(1);
                String t;
                switch (el) {
                    case "declare-styleable": t = "styleable"; break;
                    case "string-array": case "integer-array": t = "array"; break;
                    // An item counts only with a type attribute, whose value becomes the type;
                    // <item type="id" name="x"/> is an id.
                    case "item": { Matcher tm = TYPE.matcher(attrs); if (!tm.find()) continue; t = tm.group(1); break; }
                    default: t = el;
                }
                // android: attrs reuse framework attrs and define no app resource.
                if (t.equals("attr") && name.startsWith("android:")) continue;
                addName(names, t, name);
            }
        }
    }

    static void addName(Map<String, Map<String, String>> names, String type, String name) {
        // Keys are names as R fields spell them, so Theme.App and a:b become Theme_App and a_b.
        // The first real name seen for a key is kept.
        names.computeIfAbsent(type, k -> new HashMap<>()).putIfAbsent(name.replace('.', '_').replace(':', '_'), name);
    }

    // ---------------------------------------------------------------- committed R.java
    static class Sym { String type, name; int value; List<Integer> array; }

    /**
     * Reads a committed R.java with regular expressions. Each nested class names a type, its int
     * fields become Syms with a value, and its int[] fields become Syms with an array.
     */
    static class RFile {
        String pkg; List<Sym> syms = new ArrayList<>();
        static final Pattern CLS = Pattern.compile("class\\s+(\\w+)\\s*\\{");
        static final Pattern INT = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
        static final Pattern ARR = Pattern.compile("int\\[\\]\\s+(\\w+)\\s*=\\s*\\{([^}]*)\\}\\s*;");

        static RFile parse(Path p) throws IOException {
            RFile r = new RFile();
            // // comments are dropped first, so commented-out fields and class lines are not read.
            String s = Files.readString(p).replaceAll("//[^\n]*", "");
            Matcher pm = Pattern.compile("package\\s+([\\w.]+)\\s*;").matcher(s);
            pm.find();
            r.pkg = pm.group(1);
            Matcher cm = CLS.matcher(s);
            List<int[]> spans = new ArrayList<>();
            List<String> types = new ArrayList<>();
            // The outer class R is skipped; every other class X { opens a type.
            while (cm.find()) { if (!cm.group(1).equals("R")) { types.add(cm.group(1)); spans.add(new int[]{cm.end(), 0}); } }
            // A type's body runs from its brace to the next type's brace, or to the end of the
            // file, so each field goes to the nearest preceding nested class.
            for (int i = 0; i < spans.size(); i++) spans.get(i)[1] = i + 1 < spans.size() ? spans.get(i + 1)[0] : s.length();
            for (int i = 0; i < types.size(); i++) {
                String body = s.substring(spans.get(i)[0], spans.get(i)[1]);
                String type = types.get(i);
                Matcher im = INT.matcher(body);
                while (im.find()) {
                    // Integer.decode reads hex ids like 0x7f040012 as well as decimal styleable
                    // indices.
                    Sym y = new Sym(); y.type = type; y.name = im.group(1); y.value = Integer.decode(im.group(2)); r.syms.add(y);
                }
                Matcher am = ARR.matcher(body);
                while (am.find()) {
                    Sym y = new Sym(); y.type = type; y.name = am.group(1); y.array = new ArrayList<>();
                    for (String e : am.group(2).split(",")) {
                        e = e.trim();
                        if (e.isEmpty()) continue;
                        // A symbolic entry becomes null, so { 0x7f040001, android.R.attr.text }
                        // gives [0x7f040001, null].
                        y.array.add(e.matches("0x[0-9a-fA-F]+|\\d+") ? Integer.decode(e) : null);
                    }
                    r.syms.add(y);
                }
            }
            return r;
        }
    }

    // ---------------------------------------------------------------- linked table (aapt R.txt, ids swapped back)
    static class RTable {
        /**
         * Keys are "type name"; values holds int symbols and arrays holds int[] symbols, both in
         * R.txt order.
         */
        Map<String, Integer> values = new LinkedHashMap<>();
        Map<String, List<Integer>> arrays = new LinkedHashMap<>();
        static RTable parse(List<String> lines, int sa, int sb) {
            RTable t = new RTable();
            for (String line : lines) {
                line = line.trim();
                if (line.isEmpty()) continue;
                // A limit of four fields keeps an int[] list whole: int[] styleable Foo { 0x1, 0x2
                // } puts "{ 0x1, 0x2 }" in field 3.
                String[] f = line.split("\\s+", 4);
                String key = f[1] + " " + f[2];
                if (f[0].equals("int[]")) {
                    List<Integer> l = new ArrayList<>();
                    String body = f[3].replace("{", "").replace("}", "").trim();
                    // Array entries are attr ids, so they are swapped back like other ids.
                    for (String e : body.split(",")) if (!e.isBlank()) l.add(swap(Integer.decode(e.trim()), sa, sb));
                    t.arrays.put(key, l);
                } else {
                    int v = Integer.decode(f[3].trim());
                    // Styleable ints are attribute indices, not ids, so they are kept as is.
                    t.values.put(key, f[1].equals("styleable") ? v : swap(v, sa, sb));
                }
            }
            return t;
        }
        boolean has(String key) { return values.containsKey(key) || arrays.containsKey(key); }
        /**
         * Array keys come first, then int keys; a key in both maps appears once.
         */
        Set<String> keys() { Set<String> s = new LinkedHashSet<>(arrays.keySet()); s.addAll(values.keySet()); return s; }
        List<String> lines() {
            List<String> l = new ArrayList<>();
            // Styleable indices stay decimal and ids are written as eight hex digits, as in aapt's
            // R.txt.
            for (var e : values.entrySet()) l.add("int " + e.getKey() + " " + (e.getKey().startsWith("styleable ") ? e.getValue() : String.format("0x%08x", e.getValue())));
            for (var e : arrays.entrySet()) l.add("int[] " + e.getKey() + " { " + hexList(e.getValue()) + " }");
            return l;
        }
    }

    /**
     * A null list prints as (none) and a null entry as ?, which is how committed arrays with
     * symbolic entries show in errors.
     */
    static String hexList(List<Integer> l) {
        if (l == null) return "(none)";
        return l.stream().map(v -> v == null ? "?" : String.format("0x%08x", v)).collect(Collectors.joining(", "));
    }

    static void writeR(String pkg, Set<String> keys, RTable t) throws IOException {
        // The TreeMap orders the nested type classes by name, while the fields within a type keep
        // the order of keys.
        Map<String, List<String>> byType = new TreeMap<>();
        for (String k : keys) {
            String[] tn = k.split(" ");
            String line;
            // A key held in arrays becomes an int[] field; otherwise styleable ints are written in
            // decimal and all other ints in hex.
            if (t.arrays.containsKey(k)) line = "    public static final int[] " + tn[1] + " = { " + hexList(t.arrays.get(k)) + " };";
            else if (tn[0].equals("styleable")) line = "    public static final int " + tn[1] + " = " + t.values.get(k) + ";";
            else line = String.format("    public static final int %s = 0x%08x;", tn[1], t.values.get(k));
            byType.computeIfAbsent(tn[0], x -> new ArrayList<>()).add(line);
        }
        StringBuilder sb = new StringBuilder("/* Generated by tools/AndroidRes.java from the linked resource table. */\npackage " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
        for (var e : byType.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n");
            for (String l : e.getValue()) sb.append(l).append('\n');
            sb.append("  }\n");
        }
        sb.append("}\n");
        // Package a.b.c gives genDir/a/b/c/R.java.
        Path f = genDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
    }

    // ---------------------------------------------------------------- type id swap inside the apk
    static int swap(int v, int ta, int tb) {
        // Only app ids, with package byte 0x7f, whose type byte is one of the two change. With ta
        // 1 and tb 4, 0x7f040012 becomes 0x7f010012 and back, while 0x7f020003 and 0x01010000
        // stay.
        if (ta == tb || (v >>> 24) != 0x7f) return v;
        int t = (v >> 16) & 0xff;
        if (t == ta) t = tb; else if (t == tb) t = ta; else return v;
        // 0xff00ffff keeps the package and entry bytes and clears the type byte before the new
        // type is put in.
        return (v & 0xff00ffff) | (t << 16);
    }

    static void rewriteApk(Path in, Path outApk, int ta, int tb) throws IOException {
        try (ZipFile z = new ZipFile(in.toFile()); ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(outApk))) {
            for (ZipEntry e : Collections.list(z.entries())) {
                byte[] data;
                try (InputStream is = z.getInputStream(e)) { data = is.readAllBytes(); }
                // With equal type ids nothing is swapped and the entries are only copied.
                if (ta != tb) {
                    ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                    // Besides resources.arsc, only entries named .xml that start with the
                    // compiled-XML chunk type 0x0003 are rewritten; text XML and other files pass
                    // unchanged.
                    if (e.getName().equals("resources.arsc")) swapArsc(b, ta, tb);
                    else if (data.length > 8 && b.getShort(0) == 0x0003 && e.getName().endsWith(".xml")) swapXml(b, ta, tb);
                }
                ZipEntry ne = new ZipEntry(e.getName());
                // ZipOutputStream needs the size and CRC of a STORED entry before its data, so
                // they are computed over the rewritten bytes. Other entries are compressed again
                // with default settings.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32(); crc.update(data);
                    ne.setMethod(ZipEntry.STORED); ne.setSize(data.length); ne.setCompressedSize(data.length); ne.setCrc(crc.getValue());
                }
                zo.putNextEntry(ne);
                zo.write(data);
                zo.closeEntry();
            }
        }
    }

    static void swapValue(ByteBuffer b, int pos, int ta, int tb) { // Res_value at pos
        // The data is an id only for reference and attribute values, plain or dynamic (types 1, 2,
        // 7 and 8). Strings, numbers and colors are left alone.
        int dataType = b.get(pos + 3) & 0xff;
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) b.putInt(pos + 4, swap(b.getInt(pos + 4), ta, tb));
    }

    static void swapArsc(ByteBuffer b, int ta, int tb) {
        // The table header gives its own size at offset 2 and the total size at offset 4. The
        // chunks after the header are walked by their sizes, and only package chunks (0x0200) are
        // changed.
        int pos = b.getShort(2) & 0xffff, end = b.getInt(4);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200) swapPackage(b, pos, ta, tb);
            pos += size;
        }
    }

    static void swapPackage(ByteBuffer b, int pkg, int ta, int tb) {
        int hsize = b.getShort(pkg + 2) & 0xffff, size = b.getInt(pkg + 4);
        // After its 8-byte chunk header, the package header holds a 4-byte id and a 256-byte
        // UTF-16 name, followed by the offset of the type-name pool.
        int typeStrings = pkg + b.getInt(pkg + 8 + 4 + 256);
        // the type-name pool: entry i names type i+1; swap the two offsets
        int poolH = b.getShort(typeStrings + 2) & 0xffff;
        int count = b.getInt(typeStrings + 8);
        // Bit 0 of the pool flags marks the pool as sorted, which no longer holds once two names
        // trade places.
        b.putInt(typeStrings + 16, b.getInt(typeStrings + 16) & ~1); // not sorted any more
        // With attrType 4, offsets 0 and 3 trade, so type 1 takes the name type 4 had and the
        // reverse. If a type lies beyond the pool count, the names are left alone.
        if (ta <= count && tb <= count) {
            int oa = typeStrings + poolH + 4 * (ta - 1), ob = typeStrings + poolH + 4 * (tb - 1);
            int va = b.getInt(oa); b.putInt(oa, b.getInt(ob)); b.putInt(ob, va);
        }
        int pos = pkg + hsize;
        while (pos < pkg + size) {
            int type = b.getShort(pos) & 0xffff, csize = b.getInt(pos + 4), ch = b.getShort(pos + 2) & 0xffff;
            // Among the child chunks, type specs (0x0202) and types (0x0201) carry their type id
            // at byte 8, which is swapped; only types hold entries.
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(pos + 8) & 0xff;
                if (id == ta) b.put(pos + 8, (byte) tb); else if (id == tb) b.put(pos + 8, (byte) ta);
            }
            if (type == 0x0201) {
                int entryCount = b.getInt(pos + 12), entriesStart = b.getInt(pos + 16);
                // A sparse type lists index/offset pairs, with offsets in units of four bytes. A
                // dense type lists one offset per entry, using -1 for an absent entry.
                boolean sparse = (b.get(pos + 9) & 0x01) != 0;
                for (int i = 0; i < entryCount; i++) {
                    int off;
                    if (sparse) off = (b.getShort(pos + ch + 4 * i + 2) & 0xffff) * 4;
                    else { off = b.getInt(pos + ch + 4 * i); if (off == -1) continue; }
                    int e = pos + entriesStart + off;
                    int esize = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
                    // Flag 1 marks a map entry such as a style: its parent and each map key are
                    // ids, and each key is followed by a Res_value. Otherwise a single Res_value
                    // follows the entry header.
                    if ((flags & 0x0001) != 0) {
                        b.putInt(e + 8, swap(b.getInt(e + 8), ta, tb)); // parent
                        int n = b.getInt(e + 12);
                        int m = e + esize;
                        // Each map item is a 4-byte key plus an 8-byte Res_value, hence the step
                        // of 12.
                        for (int k = 0; k < n; k++, m += 12) {
                            b.putInt(m, swap(b.getInt(m), ta, tb)); // key (attr id)
                            swapValue(b, m + 4, ta, tb);
                        }
                    } else {
                        swapValue(b, e + esize, ta, tb);
                    }
                }
            }
            pos += csize;
        }
    }

    static void swapXml(ByteBuffer b, int ta, int tb) {
        // end is capped at the buffer length so a bad size field cannot lead past the data; a
        // chunk size of 0 or less stops the walk, since it would never advance.
        int pos = b.getShort(2) & 0xffff, end = Math.min(b.getInt(4), b.limit());
        while (pos + 8 <= end) {
            int type = b.getShort(pos) & 0xffff, hs = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (size <= 0) break;
            if (type == 0x0180) {
                // The resource map chunk (0x0180) is the list of attr ids behind the attribute
                // names, and each id is swapped.
                for (int p = pos + hs; p + 4 <= pos + size; p += 4) b.putInt(p, swap(b.getInt(p), ta, tb));
            } else if (type == 0x0102) {
                int ext = pos + hs;
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff, attrCount = b.getShort(ext + 12) & 0xffff;
                // Each attribute of a start element (0x0102) has its typed value 12 bytes in,
                // after its namespace, name and raw-value indices.
                for (int i = 0; i < attrCount; i++) swapValue(b, ext + attrStart + i * attrSize + 12, ta, tb);
            } else if (type == 0x0104) {
                // A CDATA chunk (0x0104) holds its typed value after a 4-byte string index.
                swapValue(b, pos + hs + 4, ta, tb);
            }
            pos += size;
        }
    }
}
