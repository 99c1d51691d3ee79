/*
 * Builds the pin list in four passes: scanRes walks each res dir into a type-to-names map, main
 * reads every nested class of each R file with regexes and pins the int fields whose names that
 * map holds, then turns styleable index fields into attr ids through the int[] arrays, and last
 * gives each defined but still unpinned type one anchor entry. pin keeps the maps pins and byId in
 * step and adds every name or id clash to errors, and any error ends the run before a file is
 * written. ids.xml is written first, then public.xml with its entries sorted by id.
 */
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Writes src/main/res/values/public.xml, which pins each resource named by the committed R classes to its
 * committed id, for the names that the app res or the library res (unpacked by the build into target/aars)
 * define. Since aapt1 needs type 0x01 to be attr or empty, every other type the res holds gets pinned too:
 * a type the R classes lack gets one "anchor" entry on a type id they leave free. It also writes values/ids.xml,
 * which declares the pinned ids that the app's layouts and menus create with @+id.
 * Usage: java tools/GenPublicXml.java [out.xml R.java... --res resDir...]
 * Fails when one name has two ids or one id has two names.
 */
public class GenPublicXml {
    /**
     * Matches "int name = value;" in decimal or hex, ready for Integer.decode; an int[] field does
     * not match, since "[" follows "int".
     */
    static final Pattern FIELD = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    /**
     * The "new int[]" before the braces is optional, and the body runs to the first closing brace.
     */
    static final Pattern ARRAY = Pattern.compile("int\\[\\]\\s+(\\w+)\\s*=\\s*(?:new int\\[\\]\\s*)?\\{([^}]*)\\}");
    /**
     * The first match in an R file is the outer class R; every later one is a nested type class.
     */
    static final Pattern CLASS = Pattern.compile("class\\s+(\\w+)\\s*\\{");
    /**
     * Groups: tag name, the attributes before name=, the name, the attributes after it.
     */
    static final Pattern TAG = Pattern.compile("<(\\w[\\w-]*)\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*)>");
    /**
     * Type ids tried first for types that the R classes lack; any id another type already holds is
     * passed over for a free one from 0x14 up.
     */
    static final Map<String, Integer> ANCHOR_IDS = Map.of("bool", 4, "integer", 9, "interpolator", 10, "anim", 12,
            "plurals", 15, "animator", 18);

    public static void main(String[] args) throws IOException {
        // Example: "out.xml R.java --res a b" gives resDirs [a, b], out "out.xml" and rFiles
        // [R.java]; with no arguments every default below applies.
        List<String> a = new ArrayList<>(Arrays.asList(args));
        int r = a.indexOf("--res");
        List<String> resDirs = r < 0 ? new ArrayList<>() : new ArrayList<>(a.subList(r + 1, a.size()));
        if (r >= 0) a = a.subList(0, r);
        String out = a.isEmpty() ? "src/main/res/values/public.xml" : a.get(0);
        List<String> rFiles = a.size() > 1 ? a.subList(1, a.size()) : List.of("src/main/java/rs/torsalix/userapp/R.java",
                "src/main/java/rs/torsalix/corelibrary/R.java", "src/main/java/androidx/recyclerview/R.java");
        // The app's res goes first, as index 0 is read again below as the app's own files.
        if (resDirs.isEmpty()) {
            resDirs.add("src/main/res");
            Path aars = Paths.get("target/aars"); // library res as the build unpacked it (or a target-*/ of it)
            // Files.list(".") yields names like "./target-x", which is what the startsWith test
            // relies on; the first such aars dir found is used.
            if (!Files.isDirectory(aars)) try (Stream<Path> t = Files.list(Paths.get("."))) {
                aars = t.map(p -> p.resolve("aars")).filter(p -> p.toString().startsWith("./target") && Files.isDirectory(p))
                        .findFirst().orElse(aars);
            }
            if (!Files.isDirectory(aars)) System.err.println("warning: no target/aars, so library names stay unpinned");
            else try (Stream<Path> l = Files.list(aars)) {
                // Sorted, so the library dirs are scanned in a stable order.
                l.map(p -> p.resolve("res")).filter(Files::isDirectory).sorted().forEach(p -> resDirs.add(p.toString()));
            }
        }

        Map<String, Set<String>> defined = new TreeMap<>(); // type -> names the res defines
        for (String dir : resDirs) scanRes(Paths.get(dir), defined);
        // aapt1 checks public names before it compiles layouts and menus, so the ids that the app's own
        // files create with @+id are declared in values/ids.xml too.
        Map<String, Set<String>> own = new TreeMap<>();
        // resDirs always has an element here, since an empty list was filled with the defaults
        // above.
        scanRes(Paths.get(resDirs.get(0)), own);
        // "+id" is the pseudo-type scanRes records for every @+id it meets.
        Set<String> plusIds = new TreeSet<>(own.getOrDefault("+id", Set.of()));

        Map<String, Integer> pins = new TreeMap<>(); // "type/name" -> id
        Map<Integer, String> byId = new TreeMap<>();
        Map<String, Integer> typeIds = new HashMap<>();
        List<String> errors = new ArrayList<>();
        for (String f : rFiles) {
            String src = Files.readString(Paths.get(f));
            Map<String, int[]> arrays = new HashMap<>();
            Map<String, Integer> styleableIdx = new HashMap<>();
            for (String[] c : classes(src)) {
                Matcher m = FIELD.matcher(c[1]);
                while (m.find()) {
                    int v = Integer.decode(m.group(2));
                    // Styleable ints are indexes into the int[] arrays, not ids, so they wait for
                    // the pass below.
                    if (c[0].equals("styleable")) styleableIdx.put(m.group(1), v);
                    else {
                        // The type byte is bits 16 to 23, taken from the class's first field:
                        // 0x7f0a0012 gives 0x0a.
                        typeIds.putIfAbsent(c[0], v >> 16 & 0xff);
                        pin(c[0], m.group(1), v, defined, pins, byId, errors);
                    }
                }
                Matcher am = ARRAY.matcher(c[1]);
                while (am.find()) arrays.put(am.group(1), Arrays.stream(am.group(2).split(","))
                        .map(String::trim).filter(s -> !s.isEmpty()).mapToInt(Integer::decode).toArray());
            }
            for (Map.Entry<String, Integer> e : styleableIdx.entrySet()) { // View_paddingEnd = 4 + View[4] -> attr
                // The longest array name wins, so View_Layout_width uses the array View_Layout
                // rather than View.
                String styleable = arrays.keySet().stream().filter(s -> e.getKey().startsWith(s + "_"))
                        .max(Comparator.comparingInt(String::length)).orElse(null);
                if (styleable == null) continue;
                int id = arrays.get(styleable)[e.getValue()];
                // Only entries whose top byte is 0x7f are pinned; for View_paddingEnd the attr
                // name is paddingEnd.
                if (id >>> 24 == 0x7f) pin("attr", e.getKey().substring(styleable.length() + 1), id, defined, pins, byId, errors);
            }
        }
        Set<Integer> usedTypes = new HashSet<>(typeIds.values());
        Set<String> pinnedTypes = pins.keySet().stream().map(k -> k.substring(0, k.indexOf('/'))).collect(Collectors.toSet());
        // The lowest type id handed out to a type that has neither an R id nor a free anchor id.
        int next = 0x14;
        for (Map.Entry<String, Set<String>> e : defined.entrySet()) {
            // Types that already have a pin need no anchor, and pseudo-types starting with "+" are
            // not resource types.
            if (pinnedTypes.contains(e.getKey()) || e.getKey().startsWith("+")) continue;
            Integer t = typeIds.getOrDefault(e.getKey(), ANCHOR_IDS.get(e.getKey()));
            // A type known to R keeps its R id even when taken; an anchor id another type holds
            // falls back to the lowest free id from next.
            if (t == null || usedTypes.contains(t) && !typeIds.containsKey(e.getKey())) {
                while (usedTypes.contains(next)) next++;
                t = next;
            }
            usedTypes.add(t);
            // Example: t = 0x14 gives 0x7f140000, raised past any id already pinned.
            int id = 0x7f000000 | t << 16;
            while (byId.containsKey(id)) id++;
            // Defined sets are TreeSets, so the anchor is the alphabetically first name, and pin
            // finds it exactly.
            pin(e.getKey(), e.getValue().iterator().next(), id, defined, pins, byId, errors);
        }
        if (!errors.isEmpty()) { errors.forEach(System.err::println); System.exit(1); }
        // Only ids that got a pin are declared, as "id/name" keys give their name after the
        // three-character prefix.
        plusIds.retainAll(pins.keySet().stream().filter(k -> k.startsWith("id/")).map(k -> k.substring(3)).collect(Collectors.toSet()));
        Files.writeString(Paths.get(out).resolveSibling("ids.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<!-- Generated by tools/GenPublicXml.java: the ids that layouts and menus create, for public.xml. -->\n<resources>\n"
                + plusIds.stream().map(n -> "    <item type=\"id\" name=\"" + n + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");

        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- Generated by tools/GenPublicXml.java: the ids of the committed R classes. -->\n<resources>\n");
        // byId is a TreeMap, so the entries come out in id order.
        byId.forEach((id, key) -> sb.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n",
                key.substring(0, key.indexOf('/')), key.substring(key.indexOf('/') + 1), id)));
        Files.writeString(Paths.get(out), sb.append("</resources>\n").toString());
        System.out.println(byId.size() + " entries written to " + out);
    }

    /** Pins type/name to id, with the name as the res spells it (R's AppTheme_NoActionBar is AppTheme.NoActionBar). */
    static void pin(String type, String field, int id, Map<String, Set<String>> defined,
                    Map<String, Integer> pins, Map<Integer, String> byId, List<String> errors) {
        Set<String> names = defined.getOrDefault(type, Set.of());
        // An exact match wins; otherwise a res name matches when each "." and ":" in it becomes
        // "_".
        String name = names.contains(field) ? field
                : names.stream().filter(n -> n.replaceAll("[.:]", "_").equals(field)).findFirst().orElse(null);
        // A name no scanned res defines is dropped without an error.
        if (name == null) return;
        String key = type + "/" + name;
        // putIfAbsent keeps the first id and name; old != id unboxes old, so the ids are compared
        // by value.
        Integer old = pins.putIfAbsent(key, id);
        String oldKey = byId.putIfAbsent(id, key);
        if (old != null && old != id) errors.add(String.format("conflict: %s has ids 0x%08x and 0x%08x", key, old, id));
        if (oldKey != null && !oldKey.equals(key)) errors.add(String.format("conflict: 0x%08x is %s and %s", id, oldKey, key));
    }

    /** The nested classes of an R file, as {name, body}. */
    static List<String[]> classes(String src) {
        List<String[]> list = new ArrayList<>();
        Matcher m = CLASS.matcher(src);
        // Skips the outer class R.
        m.find(); // the outer class R
        while (m.find()) {
            int end = m.end();
            // Counts braces from just past the opening one; end stops one past the matching close,
            // so the body below leaves that brace out.
            for (int depth = 1; depth > 0; end++) depth += src.charAt(end) == '{' ? 1 : src.charAt(end) == '}' ? -1 : 0;
            list.add(new String[]{m.group(1), src.substring(m.end(), end - 1)});
        }
        return list;
    }

    static void scanRes(Path res, Map<String, Set<String>> defined) throws IOException {
        // A res dir that is absent adds nothing.
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> files = Files.walk(res, 2)) {
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Drops qualifiers: "drawable-hdpi" gives "drawable", "values-night" gives
                // "values".
                String type = p.getParent().getFileName().toString().split("-")[0];
                String file = p.getFileName().toString();
                if (type.equals("values")) {
                    // The generated files are skipped, so one run's output never feeds the next.
                    if (file.equals("public.xml") || file.equals("ids.xml")) continue;
                    Matcher m = TAG.matcher(Files.readString(p));
                    while (m.find()) {
                        String tag = m.group(1), attrs = m.group(2) + m.group(4);
                        Matcher t = Pattern.compile("\\btype=\"(\\w+)\"").matcher(attrs);
                        String ty = switch (tag) {
                            // An item without a type attribute defines nothing here.
                            case "item" -> t.find() ? t.group(1) : null;
                            // Enum and flag values inside a declare-styleable are counted as ids.
                            case "enum", "flag", "id" -> "id";
                            case "string-array", "integer-array", "array" -> "array";
                            // These tags define no resource under their own name; the attrs of a
                            // declare-styleable arrive through its nested attr tags, which fall to
                            // the default branch.
                            case "declare-styleable", "public", "eat-comment", "skip" -> null;
                            default -> tag;
                        };
                        // Names with the android: prefix belong to the platform and are not
                        // recorded.
                        if (ty != null && !m.group(3).startsWith("android:")) add(defined, ty, m.group(3));
                    }
                } else {
                    // The name stops at the first dot: "ic_back.9.png" gives ic_back.
                    add(defined, type, file.substring(0, file.indexOf('.')));
                }
                if (file.endsWith(".xml")) {
                    Matcher m = Pattern.compile("@\\+id/([\\w.]+)").matcher(Files.readString(p));
                    // Every @+id in any XML file counts as a defined id and is also recorded under
                    // "+id" for ids.xml.
                    while (m.find()) { add(defined, "id", m.group(1)); add(defined, "+id", m.group(1)); }
                }
            }
        }
    }

    static void add(Map<String, Set<String>> defined, String type, String name) {
        // TreeSets keep each type's names sorted, which fixes which name becomes the anchor.
        defined.computeIfAbsent(type, k -> new TreeSet<>()).add(name);
    }
}
