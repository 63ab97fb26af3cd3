import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The build's preparation step, run by Maven (antrun) before the compile:
 * 1. unpacks each AAR of target/aar-files into target/aar/NAME, jetifying the ones built on the
 *    old support library (args[2]), and puts their classes.jar and libs/*.jar on the class path
 *    by extracting them into target/classes;
 * 2. rewrites the few library resources that Debian's aapt1 rejects as they come;
 * 3. runs aapt: R.java of the app and of the library packages into target/generated-sources/r,
 *    R2 beside R, the packaged resources into target/resources.ap_, and Robolectric's
 *    test_config.properties;
 * 4. copies src/main/java into target/staged-src, less the files named in build/left-out.txt.
 *
 * Usage: java -cp JETIFIER_CLASSPATH build/Prepare.java BASEDIR FRAMEWORK_RES_APK JETIFY_NAMES EXTRA_PACKAGES
 */
public class Prepare {
    static Path base;

    public static void main(String[] args) throws Exception {
        base = Path.of(args[0]).toAbsolutePath();
        Path frameworkRes = Path.of(args[1]);
        Set<String> jetify = Set.of(args[2].split(","));
        Path target = base.resolve("target");
        Path aarFiles = target.resolve("aar-files");
        Path aarDir = target.resolve("aar");
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);

        List<Path> aars;
        try (Stream<Path> s = Files.list(aarFiles)) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        Processor processor = null;
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = aarDir.resolve(name);
            Path stamp = out.resolve(".unpacked");
            if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) {
                continue;
            }
            Path source = aar;
            if (jetify.contains(name)) {
                if (processor == null) {
                    processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                            false, false, false, false, false, null);
                }
                source = target.resolve("jetified").resolve(name + ".aar");
                Files.createDirectories(source.getParent());
                Files.deleteIfExists(source);
                processor.transform(Collections.singleton(new FileMapping(aar.toFile(), source.toFile())), false);
            }
            unzip(source, out);
            Path classesJar = out.resolve("classes.jar");
            if (Files.exists(classesJar)) {
                unzipClasses(classesJar, classes);
            }
            Path libs = out.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path jar : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) {
                        unzipClasses(jar, classes);
                    }
                }
            }
            fixResources(out.resolve("res"));
            Files.writeString(stamp, "");
        }

        // aapt: the app's resources first, then each library's, as overlays.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes.toString(),
                "-J", target.resolve("generated-sources/r").toString(),
                "-F", target.resolve("resources.ap_").toString()));
        if (Files.isDirectory(base.resolve("src/main/res"))) {
            cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        }
        Set<String> packages = new LinkedHashSet<>(List.of(args[3].split(",")));
        for (Path aar : aars) {
            Path out = aarDir.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            if (Files.isDirectory(out.resolve("res"))) {
                cmd.addAll(List.of("-S", out.resolve("res").toString()));
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(out.resolve("AndroidManifest.xml")));
                if (m.find()) {
                    packages.add(m.group(1));
                }
            }
        }
        packages.remove("com.rallarex.todolist");
        cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        Files.createDirectories(target.resolve("generated-sources/r"));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        // R2 (ButterKnife's name for the R of a library module) is the app's R under another name.
        Path r = target.resolve("generated-sources/r/com/rallarex/todolist/R.java");
        Files.writeString(r.resolveSibling("R2.java"), Files.readString(r).replace("public final class R {", "public final class R2 {"));
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_assets=" + base.resolve("src/main/assets") + "\n"
                + "android_custom_package=com.rallarex.todolist\n");

        stageSources(base.resolve("src/main/java"), target.resolve("staged-src"));
    }

    /** Debian's aapt1 rejects a few library resources as they come; rewrite them to forms it takes. */
    static void fixResources(Path res) throws IOException {
        if (!Files.isDirectory(res)) {
            return;
        }
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String text = Files.readString(f);
            String fixed = text
                    // <id name="x"/> (lifecycle, savedstate): the older form is an item of type id.
                    .replaceAll("<id name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    // a framework attribute is only referred to, never given a format again (constraintlayout).
                    .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                    // android:lStar is newer than the framework that aapt1 links against (core).
                    .replace("<attr name=\"android:lStar\"/>", "");
            if (f.getParent().getFileName().toString().startsWith("layout")) {
                // forward references to ids declared further down the same layout (material).
                fixed = fixed.replace("=\"@id/", "=\"@+id/");
            }
            if (!fixed.equals(text)) {
                Files.writeString(f, fixed);
            }
        }
    }

    /** Copies the sources into the staged source folder, less the left-out files. */
    static void stageSources(Path src, Path staged) throws IOException {
        Set<String> leftOut = new HashSet<>();
        for (String line : Files.readAllLines(base.resolve("build/left-out.txt"))) {
            String path = line.trim().split("\\s+")[0];
            if (!path.isEmpty() && !path.startsWith("#")) {
                leftOut.add(path);
            }
        }
        if (Files.exists(staged)) {
            try (Stream<Path> s = Files.walk(staged)) {
                for (Path p : s.sorted(Collections.reverseOrder()).collect(Collectors.toList())) {
                    Files.delete(p);
                }
            }
        }
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path f : files) {
            String rel = src.relativize(f).toString().replace('\\', '/');
            if (leftOut.contains(rel)) {
                continue;
            }
            Path to = staged.resolve(rel);
            Files.createDirectories(to.getParent());
            Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path to = out.resolve(e.getName()).normalize();
                if (!to.startsWith(out) || e.isDirectory()) {
                    continue;
                }
                Files.createDirectories(to.getParent());
                Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path classes) throws IOException {
        try (InputStream raw = Files.newInputStream(jar); ZipInputStream in = new ZipInputStream(raw)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.equals("module-info.class")) {
                    continue;
                }
                Path to = classes.resolve(name).normalize();
                if (!to.startsWith(classes)) {
                    continue;
                }
                Files.createDirectories(to.getParent());
                Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
