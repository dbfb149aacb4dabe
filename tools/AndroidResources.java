// Build step run by exec-maven-plugin (JDK single-file program): unpacks the AARs that
// maven-dependency-plugin copied, puts their classes on the class paths, compiles and links the
// resources with Debian's aapt2 (R classes with constant ids for the app, one R per library
// package) and writes the config Robolectric reads.
// Arguments: project dir, app package, min sdk, target sdk.

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

public class AndroidResources {

    static Path base, target, android;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = base.resolve("target");
        android = target.resolve("android");
        String pkg = args[1];
        Files.createDirectories(android.resolve("flat"));
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));

        List<Path> aarRes = new ArrayList<>();
        for (Path aar : list(target.resolve("aar-files"), ".aar")) {
            Path dir = unpack(aar, classes);
            if (Files.isDirectory(dir.resolve("res")) && list(dir.resolve("res"), "").size() > 0) {
                aarRes.add(dir);
            }
        }
        for (Path aar : list(target.resolve("aar-test-files"), ".aar")) {
            unpack(aar, testClasses);
        }

        // The framework table, re-zipped STORED (aapt2 wants an uncompressed resources.arsc).
        Path table = android.resolve("android-table.zip");
        if (!Files.exists(table)) {
            try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(table))) {
                for (String name : new String[]{"resources.arsc", "AndroidManifest.xml"}) {
                    byte[] data = Files.readAllBytes(android.resolve("framework").resolve(name));
                    ZipEntry e = new ZipEntry(name);
                    e.setMethod(ZipEntry.STORED);
                    e.setSize(data.length);
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    e.setCrc(crc.getValue());
                    out.putNextEntry(e);
                    out.write(data);
                    out.closeEntry();
                }
            }
        }

        List<String> link = new ArrayList<>(Arrays.asList("aapt2", "link", "-o", android.resolve("app.apk").toString(),
                "-I", table.toString(), "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "--min-sdk-version", args[2], "--target-sdk-version", args[3], "--auto-add-overlay",
                "--java", target.resolve("generated-sources/r").toString(),
                "--output-text-symbols", android.resolve("R.txt").toString()));
        for (Path dir : aarRes) {
            Path flat = android.resolve("flat/" + dir.getFileName() + ".zip");
            if (!Files.exists(flat)) {
                run("aapt2", "compile", "--dir", dir.resolve("res").toString(), "-o", flat.toString());
            }
            link.add("-R");
            link.add(flat.toString());
        }
        Path appFlat = android.resolve("flat/app.zip");
        Files.deleteIfExists(appFlat);
        run("aapt2", "compile", "--dir", base.resolve("src/main/res").toString(), "-o", appFlat.toString());
        link.add("-R");
        link.add(appFlat.toString());
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            link.add("-A");
            link.add(base.resolve("src/main/assets").toString());
        }
        deleteTree(target.resolve("generated-sources/r"));
        run(link.toArray(new String[0]));
        libraryR(aarRes, pkg);

        Path config = Files.createDirectories(testClasses.resolve("com/android/tools")).resolve("test_config.properties");
        Files.write(config, Arrays.asList(
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
                "android_resource_apk=" + android.resolve("app.apk"),
                "android_custom_package=" + pkg));
    }

    /** One R per library package, holding that library's own symbols with the linked values. */
    static void libraryR(List<Path> aars, String appPkg) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(android.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            values.put(p[1] + " " + p[2], line);
        }
        Map<String, Set<String>> byPkg = new TreeMap<>();
        for (Path dir : aars) {
            Path rtxt = dir.resolve("R.txt");
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) {
                continue;
            }
            String manifest = new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml")), "UTF-8");
            int i = manifest.indexOf("package=\"") + 9;
            String pkg = manifest.substring(i, manifest.indexOf('"', i));
            if (pkg.equals(appPkg)) {
                continue;
            }
            Set<String> keys = byPkg.computeIfAbsent(pkg, k -> new LinkedHashSet<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                if (p.length >= 3) {
                    keys.add(p[1] + " " + p[2]);
                }
            }
        }
        for (Map.Entry<String, Set<String>> e : byPkg.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String key : e.getValue()) {
                String line = values.get(key);
                if (line == null) {
                    continue; // listed by the library, absent from the linked table
                }
                String[] p = line.split(" ", 4);
                String type = p[1];
                StringBuilder sb = types.computeIfAbsent(type, k -> new StringBuilder());
                sb.append("    public static final ").append(p[0]).append(' ').append(p[2]).append(" = ").append(p[3]).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            }
            src.append("}\n");
            Path out = target.resolve("generated-sources/r/" + e.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.write(out, src.toString().getBytes("UTF-8"));
        }
    }

    static Path unpack(Path aar, Path classesDir) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = android.resolve("aar/" + name);
        Path marker = dir.resolve(".unpacked");
        if (Files.exists(marker) && Files.getLastModifiedTime(marker).compareTo(Files.getLastModifiedTime(aar)) >= 0
                && Files.exists(classesDir.resolve(".aar-" + name))) {
            return dir;
        }
        unzip(Files.newInputStream(aar), dir);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        jars.addAll(list(dir.resolve("libs"), ".jar"));
        for (Path jar : jars) {
            unzip(Files.newInputStream(jar), classesDir);
        }
        Files.write(marker, new byte[0]);
        Files.write(classesDir.resolve(".aar-" + name), new byte[0]);
        return dir;
    }

    static void unzip(InputStream in, Path dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                if (n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) {
                    continue;
                }
                Path out = dir.resolve(n).normalize();
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (Files.exists(dir)) {
            try (java.util.stream.Stream<Path> s = Files.walk(dir)) {
                s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        List<Path> out = new ArrayList<>();
        if (Files.isDirectory(dir)) {
            try (DirectoryStream<Path> s = Files.newDirectoryStream(dir)) {
                for (Path p : s) {
                    if (p.getFileName().toString().endsWith(suffix)) {
                        out.add(p);
                    }
                }
            }
        }
        Collections.sort(out);
        return out;
    }

    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
        for (String line; (line = r.readLine()) != null; ) {
            if (!line.contains("Unknown chunk type '200'")) {
                System.out.println(line);
            }
        }
        if (p.waitFor() != 0) {
            throw new IllegalStateException("failed: " + String.join(" ", cmd));
        }
    }
}
