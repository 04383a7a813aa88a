/*
 * Works in one pass through main. It lists the AARs and compares a stamp of names and sizes so
 * that unchanged input is skipped. It then empties RES_OUT and walks each AAR's entries once,
 * sending jars to mergeJar and sending resources, R.txt and the manifest to write. mergeJar
 * unpacks one nested jar into CLASSES_OUT and leaves out the metadata that belongs to that single
 * jar. write is the shared helper that creates parent folders before writing. The stamp is written
 * only after every AAR has been handled.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build helper of the dependency holders: java AarTool.java AAR_DIR CLASSES_OUT RES_OUT
 * Merges classes.jar and libs/*.jar of every AAR in AAR_DIR into CLASSES_OUT (service files are joined) and
 * copies each AAR's res/, R.txt and manifest to RES_OUT/NAME/, with its package name in RES_OUT/NAME/package.txt.
 * Debian's aapt2 links against framework-res of API 29, so res folders qualified -v30 and up are left out and
 * the attribute android:lStar (API 31) is dropped from the values.
 */
public class AarTool {
    /**
     * Matches qualifier folders whose -v suffix is 30 to 99, anywhere in the name: values-v30 and
     * values-night-v31 match, while drawable-v21 and plain values do not.
     */
    static final Pattern NEW_API = Pattern.compile(".*-v(3\\d|[4-9]\\d)(-.*)?");

    public static void main(String[] args) throws IOException {
        Path aars = Paths.get(args[0]), classes = Paths.get(args[1]), res = Paths.get(args[2]);
        // CLASSES_OUT is created before the AAR_DIR check, so it exists after any run, even one
        // with no AAR folder.
        Files.createDirectories(classes);
        if (!Files.isDirectory(aars)) return;
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aars, "*.aar")) { ds.forEach(files::add); }
        // Sorting fixes both the merge order and the stamp text. Where two jars hold the same
        // path, the copy from the later AAR overwrites the earlier one, except for service files.
        Collections.sort(files);
        // A rebuild with the same AARs leaves the merged output as it is.
        StringBuilder list = new StringBuilder();
        // Each line holds a name and a byte size, such as "core.aar 51234", so swapping in an AAR
        // of a different size forces a full rerun.
        for (Path aar : files) list.append(aar.getFileName()).append(' ').append(Files.size(aar)).append('\n');
        // The stamp sits beside RES_OUT rather than inside it, so the cleanup below does not
        // delete it.
        Path stamp = res.resolveSibling("aar-merged.txt");
        if (Files.exists(stamp) && Files.isDirectory(res) && Files.readString(stamp).contentEquals(list)) return;
        if (Files.isDirectory(res)) {
            try (var walk = Files.walk(res)) {
                // Reverse order visits children before their parent, so each directory is already
                // empty when it is deleted, and RES_OUT itself goes last. Only RES_OUT is emptied
                // here, not CLASSES_OUT.
                walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        for (Path aar : files) {
            // Strips only a trailing .aar, so core-1.6.aar gives the folder core-1.6.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = res.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { mergeJar(in, classes); }
                    } else if (n.startsWith("res/")) {
                        // Takes the first folder under res/, so res/values-v31/values.xml gives
                        // values-v31.
                        String dir = n.split("/")[1];
                        if (NEW_API.matcher(dir).matches()) continue;
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        if (dir.startsWith("values") && n.endsWith(".xml")) {
                            // Removes the whole line, including its leading blanks and its line
                            // break, so no empty line is left behind.
                            data = new String(data, StandardCharsets.UTF_8)
                                .replaceAll("[ \\t]*<attr name=\"android:lStar\"/>\\r?\\n?", "")
                                .getBytes(StandardCharsets.UTF_8);
                        }
                        write(out.resolve(n), data);
                    } else if (n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        write(out.resolve(n), data);
                        if (n.equals("AndroidManifest.xml")) {
                            // Takes the first package attribute in the text manifest. If there is
                            // none, package.txt is not written.
                            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(data, StandardCharsets.UTF_8));
                            if (m.find()) write(out.resolve("package.txt"), m.group(1).getBytes(StandardCharsets.UTF_8));
                        }
                    }
                }
            }
        }
        // Written last, so a run that stops midway leaves no matching stamp and the next run
        // starts over.
        Files.writeString(stamp, list);
    }

    static void mergeJar(InputStream in, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Module descriptors, the jar manifest and signature files each describe one source
            // jar, so they are kept out of the merged tree.
            if (e.isDirectory() || n.equals("module-info.class") || n.endsWith("/module-info.class")
                || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
            // Reads only to the end of the current entry, not to the end of the outer stream.
            byte[] data = zin.readAllBytes();
            Path target = classes.resolve(n);
            if (n.startsWith("META-INF/services/") && Files.exists(target)) {
                // The leading newline keeps the previous file's last line, if it has no line
                // break, from running into the new first line, so "a.B" followed by "c.D" stays on
                // two lines.
                Files.write(target, ("\n" + new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.APPEND);
            } else {
                write(target, data);
            }
        }
    }

    static void write(Path p, byte[] data) throws IOException {
        // Creates any missing parent folders, so callers can pass deep entry paths directly.
        Files.createDirectories(p.getParent());
        Files.write(p, data);
    }
}
