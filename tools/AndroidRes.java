// Resource side of the Maven build (run as `java tools/AndroidRes.java <command> --opt value ...`):
//   prepare-libs  unpacks the AARs (classes into the class directory, res/ R.txt manifest beside) and makes their res/
//                 digestible for Debian's aapt 1 against framework-res API 29 (see Fixer);
//   aapt          links app + library res, pins every id of the committed R.java, writes the library R classes.
// Plain Java 17, no dependencies: the build calls it from exec-maven-plugin.
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Two commands share files on disk. prepare-libs writes the unpacked AAR folders, libs.txt,
 * macros.properties and dropped-newer-api.txt under --out. aapt later reads libs.txt and
 * macros.properties from its --libs folder, so prepare-libs has to run first. aapt runs the aapt
 * binary twice, pins the ids of the committed R.java between the two runs, checks the result and
 * writes one R class per library. Each command builds its own Fixer, which gathers framework
 * names, macros and dropped entries across every tree it rewrites.
 */
public class AndroidRes {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    static final String XMLNS = "http://www.w3.org/2000/xmlns/";

    /**
     * Thrown for errors meant for the user. main prints only its message and exits with status 1.
     * Any other exception escapes main with its stack trace.
     */
    static class Fail extends RuntimeException {
        Fail(String m) { super(m); }
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> o = new HashMap<>();
        // Options come in pairs after the command, and only a leading "--" is stripped from each
        // key. For example, ["aapt","--res","r","--apk","a.apk"] gives {res=r, apk=a.apk}. A
        // repeated key keeps its last value. A lone trailing argument is ignored, and a flag
        // without a value shifts every later pair.
        for (int i = 1; i + 1 < args.length; i += 2) o.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        try {
            if (args.length > 0 && args[0].equals("prepare-libs")) prepareLibs(o);
            else if (args.length > 0 && args[0].equals("aapt")) aapt(o);
            else throw new Fail("usage: AndroidRes.java prepare-libs|aapt --option value ...");
        } catch (Fail f) {
            System.err.println("AndroidRes: ERROR: " + f.getMessage());
            System.exit(1);
        }
    }

    /**
     * Every option read through here is required. Optional ones are read with getOrDefault or
     * containsKey instead.
     */
    static String arg(Map<String, String> o, String k) {
        String v = o.get(k);
        if (v == null) throw new Fail("missing --" + k);
        return v;
    }

    // ---------------------------------------------------------------- prepare-libs

    static void prepareLibs(Map<String, String> o) throws Exception {
        // --classes gets every class file of every AAR merged together; --out gets one folder per
        // AAR holding its res/, assets/, R.txt and manifest.
        Path classes = Path.of(arg(o, "classes")), out = Path.of(arg(o, "out"));
        // The API level defaults to 29. Resource folders qualified above it are deleted, and
        // framework names are checked against the --framework APK given here.
        Fixer fx = new Fixer(Path.of(arg(o, "framework")), Integer.parseInt(o.getOrDefault("max-api", "29")));
        // --out is rebuilt from nothing on each run, so folders of AARs no longer listed
        // disappear. --classes is not cleared; a file of the same path is replaced.
        deleteTree(out);
        Files.createDirectories(classes);
        StringBuilder libs = new StringBuilder();
        int n = 0;
        // The --aars file holds one line of paths joined by the platform path separator.
        // Surrounding whitespace is trimmed and empty pieces are skipped; n counts only the AARs
        // actually unpacked, so the NNN prefixes have no gaps.
        for (String aar : Files.readString(Path.of(arg(o, "aars"))).trim().split(File.pathSeparator)) {
            if (aar.isBlank()) continue;
            // NNN- keeps the declaration order, which becomes aapt's -S precedence
            Path dir = out.resolve(String.format("%03d-%s", n++, Path.of(aar).getFileName().toString().replaceFirst("\\.aar$", "")));
            // For example, the third AAR core-1.9.0.aar goes to 002-core-1.9.0, and the zero
            // padding keeps the lexical order equal to the list order up to 1000 AARs.
            try (ZipFile z = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String name = e.getName();
                    if (e.isDirectory()) continue;
                    // classes.jar and the jars under libs/ all land in the one class folder. A
                    // later AAR's class of the same path replaces an earlier one.
                    if (name.equals("classes.jar") || name.matches("libs/[^/]+\\.jar")) unjar(z.getInputStream(e), classes);
                    else if (name.startsWith("res/") || name.startsWith("assets/") || name.equals("R.txt") || name.equals("AndroidManifest.xml"))
                        copy(z.getInputStream(e), dir.resolve(name));
                }
            }
            // The one Fixer is shared by the loop, so macros found in an earlier AAR also expand
            // in later AARs, and the dropped list grows across all of them.
            fx.fixTree(dir.resolve("res"));
            Path manifest = dir.resolve("AndroidManifest.xml");
            // An AAR without a manifest gets an empty package. The aapt command still adds its
            // res/ but writes no R class for it.
            String pkg = Files.exists(manifest) ? parse(Files.readAllBytes(manifest)).getDocumentElement().getAttribute("package") : "";
            // libs.txt holds one "folder<TAB>package" line per AAR in list order. The aapt command
            // reads it back both for -S precedence and for the library R classes.
            libs.append(dir.getFileName()).append('\t').append(pkg).append('\n');
        }
        // Needed when the list held no AAR, because then nothing above created the folder.
        Files.createDirectories(out);
        Files.writeString(out.resolve("libs.txt"), libs);
        fx.saveMacros(out.resolve("macros.properties"));  // the app's res may use library macros too
        // Lists every attribute, item or parent that was left out because framework-res at max-api
        // lacks it, one "file: <tag> what" line each.
        Files.write(out.resolve("dropped-newer-api.txt"), fx.dropped);
        System.out.println("AndroidRes: " + n + " AARs unpacked into " + classes + " and " + out);
    }

    /**
     * The stream is read entry by entry without closing it, so the enclosing ZipFile's stream
     * stays in the caller's hands.
     */
    static void unjar(InputStream in, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // signatures and manifests of single jars mean nothing in a merged directory; module-info would make it a module
            if (e.isDirectory() || n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")
                    || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
            // Directories are created as needed, and an existing file of the same name is
            // overwritten.
            copy(zin, classes.resolve(n));
        }
    }

    // ---------------------------------------------------------------- Fixer: aapt2-only syntax -> aapt 1

    static class Fixer {
        /**
         * Filled once in the constructor and only read afterwards. Non-public framework resources
         * count as missing.
         */
        final Set<String> framework;   // "type/name" of public framework resources (max-api)
        final int maxApi;
        /**
         * Maps a macro name to its trimmed text. A later definition of the same name replaces an
         * earlier one.
         */
        final Map<String, String> macros = new HashMap<>();
        /**
         * Shared across all trees, so only the first styleable that declares a given android_x
         * attr gives it a format, and later styleables only reference it.
         */
        final Set<String> localAttrs = new HashSet<>();
        /**
         * In the aapt command this list holds only the app's resources and manifest, since that
         * command builds a fresh Fixer.
         */
        final List<String> dropped = new ArrayList<>();  // what needed a newer framework, for the app's report
        static final Pattern MACRO = Pattern.compile("@macro/([\\w.]+)");
        static final Pattern FW_REF = Pattern.compile("\\s*[@?]android:(?:(\\w+)/)?([\\w.]+)\\s*");

        /**
         * Reads resources.arsc of the framework APK and keeps "type/name" for each entry whose
         * spec flags mark it public.
         */
        Fixer(Path frameworkApk, int maxApi) throws IOException {
            this.maxApi = maxApi;
            framework = new HashSet<>();
            try (ZipFile z = new ZipFile(frameworkApk.toFile())) {
                for (Res r : Arsc.entries(z.getInputStream(z.getEntry("resources.arsc")).readAllBytes()))
                    if (r.pub) framework.add(r.type + "/" + r.name);
            }
        }

        /**
         * An absent file leaves the macros empty. The aapt command needs this so that app
         * resources can expand macros defined by libraries.
         */
        void loadMacros(Path p) throws IOException {
            if (!Files.exists(p)) return;
            Properties pr = new Properties();
            try (Reader r = Files.newBufferedReader(p)) { pr.load(r); }
            pr.forEach((k, v) -> macros.put((String) k, (String) v));
        }

        /**
         * Writes the macros that prepare-libs collected, as java.util.Properties, for the aapt
         * command to load.
         */
        void saveMacros(Path p) throws IOException {
            Properties pr = new Properties();
            pr.putAll(macros);
            try (Writer w = Files.newBufferedWriter(p)) { pr.store(w, "aapt2 <macro> definitions of the AARs"); }
        }

        /** Fixes a res/ directory in place. */
        void fixTree(Path res) throws Exception {
            // AARs without a res/ folder are skipped.
            if (!Files.isDirectory(res)) return;
            List<Path> dirs;
            // Only the immediate subfolders are checked here, such as values, drawable-v24 or
            // layout-land.
            try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).sorted().toList(); }
            for (Path d : dirs) {
                // the framework is API maxApi: resources for newer platforms would only reference what it lacks
                if (Arrays.stream(d.getFileName().toString().split("-")).skip(1)
                        .anyMatch(q -> q.matches("v\\d+") && Integer.parseInt(q.substring(1)) > maxApi)) deleteTree(d);
            }
            List<Path> xml;
            // XML files directly under res/ and under raw* folders are left out, since raw files
            // are copied byte for byte. The sorted order makes the run repeatable.
            try (Stream<Path> s = Files.walk(res)) {
                xml = s.filter(p -> p.toString().endsWith(".xml") && !p.getParent().equals(res)
                        && !p.getParent().getFileName().toString().startsWith("raw")).sorted().toList();
            }
            for (Path f : xml) {  // macros first: they are used across files
                // The plain-text check before parsing keeps most values files from being parsed
                // twice. ISO-8859-1 decodes any byte, so reading never fails on encoding.
                if (isValues(f) && Files.readString(f, StandardCharsets.ISO_8859_1).contains("<macro"))
                    for (Element m : elements(parse(Files.readAllBytes(f)).getDocumentElement()))
                        if (m.getTagName().equals("macro")) macros.put(m.getAttribute("name"), m.getTextContent().trim());
            }
            // This runs only after all macros of this tree are known, so a use in one file can
            // name a macro defined in another.
            for (Path f : xml) fixFile(f);
        }

        /**
         * Holds for values and values-night. It does not hold for valuesx or layout.
         */
        static boolean isValues(Path f) { return f.getParent().getFileName().toString().matches("values(-.*)?"); }

        /**
         * The document URI carries the file path into drop(). A file is rewritten only when
         * something changed, so untouched files keep their bytes.
         */
        void fixFile(Path f) throws Exception {
            Document d = parse(Files.readAllBytes(f));
            d.setDocumentURI(f.toString());
            boolean changed = isValues(f) ? fixValues(d.getDocumentElement()) : fixXml(d, f);
            if (changed) write(d, f);
        }

        /**
         * elements() returns a copy of the child list, so children can be removed or renamed
         * inside the loop. Renaming can yield a new node, which is why e is reassigned.
         */
        boolean fixValues(Element root) {
            boolean ch = false;
            for (Element e : elements(root)) {
                switch (e.getTagName()) {
                    // The continue here moves on to the next child, leaving the for loop rather
                    // than the switch.
                    case "macro" -> { root.removeChild(e); ch = true; continue; }   // expanded at the use sites
                    // For example, <id name="x"/> becomes <item type="id" name="x"/>.
                    case "id" -> { e = rename(e, "item"); e.setAttribute("type", "id"); ch = true; }
                    case "dimen" -> {  // aapt 1 takes fractions only as <item format="fraction">
                        // For example, a dimen of "50%" or "50%p" becomes <item type="dimen"
                        // format="fraction">50%p</item>. Plain values such as "8dp" are left as
                        // they are.
                        if (e.getTextContent().trim().matches(".*%p?")) {
                            e = rename(e, "item");
                            e.setAttribute("type", "dimen");
                            e.setAttribute("format", "fraction");
                            ch = true;
                        }
                    }
                    // Every android: child loses its body and its format, which leaves just a
                    // reference to the framework attr.
                    case "declare-styleable" -> {
                        for (Element a : elements(e)) {
                            String n = a.getAttribute("name");
                            if (!n.startsWith("android:")) continue;
                            ch = true;
                            clear(a);  // aapt 1 takes android: attrs in styleables as plain references only
                            a.removeAttribute("format");
                            // n.substring(8) strips the "android:" prefix, so android:lStar is
                            // looked up as attr/lStar.
                            if (!framework.contains("attr/" + n.substring(8))) {
                                // newer than the framework (android:lStar): a local attr keeps R.styleable.X_android_y
                                // at its place in the array, so the library reads "not set" instead of a wrong index
                                String local = "android_" + n.substring(8);
                                a.setAttribute("name", local);
                                // The broad format lets the local attr accept any value a layout
                                // or style sets.
                                if (localAttrs.add(local)) a.setAttribute("format", "reference|string|integer|boolean|color|float|dimension|fraction");
                            }
                        }
                    }
                    default -> { }
                }
            }
            // fixValueTree then walks the whole root, including nodes renamed above, for macros
            // and for framework references.
            return fixValueTree(root) | ch;
        }

        /** Macro expansion, and dropping style items/resources that need a newer framework. */
        boolean fixValueTree(Element e) {
            boolean ch = false;
            // Only text directly under e is expanded here; deeper text is reached by the recursion
            // below.
            for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
                if (c instanceof Text t && t.getData().contains("@macro/")) { t.setData(expand(t.getData())); ch = true; }
            String parent = e.getAttribute("parent");
            // Both "@android:style/Theme.X" and "android:Theme.X" reduce to style/Theme.X. When
            // the framework lacks that style, only the parent attribute goes; the style itself
            // stays.
            if (parent.matches("@?android:.*") && !framework.contains("style/" + parent.replaceFirst("^@?android:(style/)?", ""))) {
                drop(e, "parent=" + parent);
                e.removeAttribute("parent");
                ch = true;
            }
            for (Element c : elements(e)) {
                String n = c.getAttribute("name");
                // A child goes when it is an android: item unknown to the framework, or when it is
                // a leaf whose whole text is a framework reference the framework lacks or keeps
                // private. Any other child is searched recursively.
                if ((c.getTagName().equals("item") && n.startsWith("android:") && !framework.contains("attr/" + n.substring(8)))
                        || (elements(c).isEmpty() && missing(c.getTextContent()))) {
                    drop(c, n + " " + c.getTextContent().trim());
                    e.removeChild(c);
                    ch = true;
                } else ch |= fixValueTree(c);
            }
            return ch;
        }

        /**
         * The URI is the file path set in fixFile, or the --manifest path in the aapt command.
         */
        void drop(Element where, String what) {
            dropped.add(where.getOwnerDocument().getDocumentURI() + ": <" + where.getTagName() + "> " + what);
        }

        String expand(String s) {
            for (int i = 0; i < 10 && s.contains("@macro/"); i++)  // macros may name macros
                s = MACRO.matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            return s;
        }

        /** A reference to a framework resource that framework-res (max-api) lacks or keeps private. */
        boolean missing(String v) {
            // Gives false for anything other than a single framework reference, such as a string
            // or an app reference.
            Matcher m = FW_REF.matcher(v);
            // "@android:dimen/foo" is checked as dimen/foo. "?android:colorAccent" has no type, so
            // it is checked as attr/colorAccent.
            return m.matches() && !framework.contains((m.group(1) == null ? "attr" : m.group(1)) + "/" + m.group(2));
        }

        /** Layouts, drawables, colors, xml, ...: attributes only. */
        boolean fixXml(Document d, Path f) throws Exception {
            boolean ch = false;
            if (d.getDocumentElement().getTagName().equals("layout") && f.getParent().getFileName().toString().startsWith("layout")) {
                stripDataBinding(d, f);
                ch = true;
            }
            // The counter is shared by the whole file, so its inline resources are numbered
            // __aapt_0, __aapt_1 and so on in document order.
            int[] counter = {0};
            return fixElement(d.getDocumentElement(), f, counter) | ch;
        }

        /**
         * The attributes are first copied into a list, because removing one changes the live
         * NamedNodeMap.
         */
        boolean fixElement(Element e, Path f, int[] counter) throws Exception {
            boolean ch = false;
            NamedNodeMap am = e.getAttributes();
            List<Attr> attrs = new ArrayList<>();
            for (int i = 0; i < am.getLength(); i++) attrs.add((Attr) am.item(i));
            for (Attr a : attrs) {
                // Namespace declarations such as xmlns:android are kept as they are.
                if (XMLNS.equals(a.getNamespaceURI())) continue;
                String v = a.getValue(), nv = expand(v);
                // For example, android:layout_below="@id/title" becomes "@+id/title", so the id
                // exists even when no view declares it with @+id.
                if (nv.startsWith("@id/")) nv = "@+id/" + nv.substring(4);  // aapt2 collects ids before linking, aapt 1 does not
                // Both the attribute name and its expanded value are checked. android:foo unknown
                // to framework-res, or a value such as "?android:attr/newThing", removes the whole
                // attribute and records it under its original value.
                if ((ANDROID.equals(a.getNamespaceURI()) && !framework.contains("attr/" + a.getLocalName())) || missing(nv)) {
                    drop(e, a.getName() + "=" + v);
                    e.removeAttributeNode(a);
                    ch = true;
                } else if (!nv.equals(v)) {
                    a.setValue(nv);
                    ch = true;
                }
            }
            // An aapt:attr child becomes a file of its own and is not recursed here, since fixFile
            // handles that new file.
            for (Element c : elements(e)) {
                if (AAPT_NS.equals(c.getNamespaceURI()) && "attr".equals(c.getLocalName())) {
                    extractInline(e, c, f, counter);
                    ch = true;
                } else ch |= fixElement(c, f, counter);
            }
            return ch;
        }

        /** aapt2 inline resource (<aapt:attr name="android:drawable">...) -> file <name>__aapt_N.xml of the same type. */
        void extractInline(Element parent, Element inline, Path f, int[] counter) throws Exception {
            String dir = f.getParent().getFileName().toString();
            // For example, the first inline block of ic_foo.xml becomes ic_foo__aapt_0.xml.
            String name = f.getFileName().toString().replaceFirst("\\.xml$", "") + "__aapt_" + counter[0]++;
            Document nd = newDocument();
            // Only the first element inside aapt:attr becomes the new file's root.
            Element root = (Element) nd.importNode(elements(inline).get(0), true);
            nd.appendChild(root);
            // Namespace declarations of the source root are copied, so prefixes such as android:
            // still resolve in the new file.
            NamedNodeMap rootAttrs = inline.getOwnerDocument().getDocumentElement().getAttributes();
            for (int i = 0; i < rootAttrs.getLength(); i++) {
                Attr a = (Attr) rootAttrs.item(i);
                if (XMLNS.equals(a.getNamespaceURI()) && !root.hasAttribute(a.getName())) root.setAttributeNS(XMLNS, a.getName(), a.getValue());
            }
            Path nf = f.resolveSibling(name + ".xml");
            write(nd, nf);
            // A nested inline block inside the new file gets a name built on the new name, such as
            // ic_foo__aapt_0__aapt_0, because fixXml restarts its counter per file.
            fixFile(nf);  // nested inline resources, android: attrs
            String an = inline.getAttribute("name");
            // The prefix of the attr name, such as android in android:drawable, is resolved to its
            // namespace URI. A name without a prefix resolves through the default namespace. The
            // folder's first dash-separated part gives the type, so drawable-v24 gives
            // @drawable/ic_foo__aapt_0.
            parent.setAttributeNS(inline.lookupNamespaceURI(an.contains(":") ? an.substring(0, an.indexOf(':')) : null), an,
                    "@" + dir.split("-")[0] + "/" + name);
            parent.removeChild(inline);
        }

        /** A <layout> file as AGP leaves it: root tagged layout/<name>_0, views with expressions binding_N, no <data>. */
        static void stripDataBinding(Document d, Path f) {
            Element layout = d.getDocumentElement();
            Element view = elements(layout).stream().filter(c -> !c.getTagName().equals("data")).findFirst()
                    .orElseThrow(() -> new Fail(f + ": <layout> without a view"));
            NamedNodeMap am = layout.getAttributes();
            for (int i = 0; i < am.getLength(); i++) {
                Attr a = (Attr) am.item(i);
                // The namespace declarations and other attributes of <layout> move to the view,
                // unless the view already has an attribute of the same name.
                if (!view.hasAttribute(a.getName())) view.setAttributeNS(a.getNamespaceURI(), a.getName(), a.getValue());
            }
            String dir = f.getParent().getFileName().toString(), name = f.getFileName().toString().replaceFirst("\\.xml$", "");
            dropExpressions(view);
            view.setAttributeNS(ANDROID, "android:tag", dir + "/" + name + "_0");
            int n = 1;
            // The numbering follows a depth-first, pre-order walk of the root's descendants. The
            // root's own expressions are dropped above, but the root takes no number.
            for (Element c : descendants(view)) {
                if (!dropExpressions(c)) continue;
                if (!c.getTagName().equals("include")) c.setAttributeNS(ANDROID, "android:tag", "binding_" + n);
                n++;  // an <include> with bindings takes an index too, but keeps its own root's tag
            }
            // <data> and any other children of <layout> vanish with it.
            d.replaceChild(view, layout);
        }

        /**
         * Both one-way "@{...}" and two-way "@={...}" values are removed. The result tells the
         * caller whether this element had any.
         */
        static boolean dropExpressions(Element e) {
            NamedNodeMap am = e.getAttributes();
            List<Attr> drop = new ArrayList<>();
            for (int i = 0; i < am.getLength(); i++) {
                String v = am.item(i).getNodeValue();
                if (v.startsWith("@{") || v.startsWith("@={")) drop.add((Attr) am.item(i));
            }
            drop.forEach(e::removeAttributeNode);
            return !drop.isEmpty();
        }
    }

    // ---------------------------------------------------------------- aapt

    static void aapt(Map<String, String> o) throws Exception {
        // --libs is the --out folder of prepare-libs. Everything else this command writes goes
        // under --work, apart from the library R classes in --gen and the final APK in --apk.
        Path libsDir = Path.of(arg(o, "libs")), work = Path.of(arg(o, "work")), gen = Path.of(arg(o, "gen"));
        Path framework = Path.of(arg(o, "framework")), rJava = Path.of(arg(o, "r-java"));
        String appPkg = arg(o, "app-package"), exe = o.getOrDefault("aapt-exe", "aapt");
        // This Fixer is new, so its dropped list covers only the app.
        Fixer fx = new Fixer(framework, Integer.parseInt(o.getOrDefault("max-api", "29")));
        fx.loadMacros(libsDir.resolve("macros.properties"));

        // 1. app res copied and fixed like the libraries'
        deleteTree(work);
        // The app's res is copied, so the rewrites never touch the sources.
        Path appRes = work.resolve("app-res");
        Files.createDirectories(appRes);
        Path res = Path.of(arg(o, "res"));
        // An absent --res gives an empty app-res folder.
        if (Files.isDirectory(res)) try (Stream<Path> s = Files.walk(res)) {
            for (Path p : s.filter(Files::isRegularFile).toList()) {
                Path to = appRes.resolve(res.relativize(p).toString());
                Files.createDirectories(to.getParent());
                Files.copy(p, to);
            }
        }
        fx.fixTree(appRes);

        // 2. manifest with the uses-sdk Gradle would merge in
        Document m = parse(Files.readAllBytes(Path.of(arg(o, "manifest"))));
        m.setDocumentURI(arg(o, "manifest"));
        Element root = m.getDocumentElement();
        // The app package is written only when the manifest has none.
        if (!root.hasAttribute("package")) root.setAttribute("package", appPkg);
        // Any uses-sdk already there is replaced by one built from --min-sdk and --target-sdk.
        for (Element e : elements(root)) if (e.getTagName().equals("uses-sdk")) root.removeChild(e);
        Element sdk = m.createElement("uses-sdk");
        sdk.setAttributeNS(ANDROID, "android:minSdkVersion", arg(o, "min-sdk"));
        sdk.setAttributeNS(ANDROID, "android:targetSdkVersion", arg(o, "target-sdk"));
        root.insertBefore(sdk, root.getFirstChild());
        Path manifest = work.resolve("AndroidManifest.xml");
        // Only the manifest's attributes and inline blocks are rewritten; a new counter starts its
        // inline numbering at 0.
        fx.fixElement(root, manifest, new int[1]);  // attributes newer than the framework (dataExtractionRules, ...)
        Files.write(work.resolve("dropped-newer-api.txt"), fx.dropped);
        if (!fx.dropped.isEmpty())
            System.out.println("AndroidRes: " + fx.dropped.size() + " app attributes/items need a framework newer than API " + o.getOrDefault("max-api", "29")
                    + ", left out: " + work.resolve("dropped-newer-api.txt"));
        write(m, manifest);
        // The placeholder is replaced textually after the XML is written, so it works in any
        // attribute.
        Files.writeString(manifest, Files.readString(manifest).replace("${applicationId}", appPkg));

        // The app's res is the first -S, ahead of the libraries in libs.txt order.
        List<String> cmd = new ArrayList<>(List.of(exe, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", framework.toString(), "-S", appRes.toString()));
        List<String[]> libs = new ArrayList<>();  // {dir, package}
        // The -1 limit keeps an empty package field, so "000-core<TAB>" still gives l[1] as "".
        for (String line : Files.readAllLines(libsDir.resolve("libs.txt"))) {
            String[] l = line.split("\t", -1);
            libs.add(l);
            if (Files.isDirectory(libsDir.resolve(l[0]).resolve("res"))) cmd.addAll(List.of("-S", libsDir.resolve(l[0]).resolve("res").toString()));
        }
        // An absent --assets or a library without assets adds no -A.
        List<Path> assetDirs = new ArrayList<>();  // the app's first: aapt keeps the first of two equal paths
        if (o.containsKey("assets")) assetDirs.add(Path.of(o.get("assets")));
        for (String[] l : libs) assetDirs.add(libsDir.resolve(l[0]).resolve("assets"));
        for (Path a : assetDirs) if (Files.isDirectory(a)) cmd.addAll(List.of("-A", a.toString()));

        // 3. pass 1 without pins: which resources named by R.java exist, under which real names (dots)
        Committed r = new Committed(Files.readString(rJava));
        // Pass 1 lists which resources exist and under which names. R.java replaces dots with
        // underscores, so realName maps style/Theme_App back to Theme.App.
        Path pass1 = work.resolve("pass1");
        runAapt(cmd, pass1);
        Map<String, String> realName = new HashMap<>();
        for (Res e : Arsc.entries(zipEntry(pass1.resolve("resources.ap_"), "resources.arsc"))) realName.put(e.key(), e.name);

        // 4. pins. aapt 1 aborts ("First type is not attr!") unless attr is type 1: R.java's attr type and its type 1
        //    trade places here and are swapped back in the binary afterwards.
        int attrType = r.typeIdOf("attr"), swap = attrType == 0 ? 1 : attrType;
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        Map<String, Integer> notInTable = new TreeMap<>();
        int pinned = 0;
        // Each committed id whose resource pass 1 produced becomes one public pin. The rest are
        // only reported.
        for (var e : r.ids.entrySet()) {
            String type = e.getKey().substring(0, e.getKey().indexOf('/')), name = realName.get(e.getKey());
            if (name == null) { notInTable.put(e.getKey(), e.getValue()); continue; }
            if (type.equals("id")) pub.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");  // "Public symbol ... not defined" otherwise
            // Pins carry the exchanged type. For example, with swap 2, attr 0x7f020005 is pinned
            // as 0x7f010005, and a type-1 id 0x7f010003 is pinned as 0x7f020003.
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, swapType(e.getValue(), 1, swap)));
            pinned++;
        }
        Files.createDirectories(appRes.resolve("values"));
        // The pins go into the copied app values, so pass 2 picks them up through the same -S.
        Files.writeString(appRes.resolve("values/zz_public_pins.xml"), pub.append("</resources>\n"));

        // 5. pass 2 with pins, then the type swap in the apk and R.txt
        Path pass2 = work.resolve("pass2");
        runAapt(cmd, pass2);
        Path apk = Path.of(arg(o, "apk"));
        // After the exchange, the ids in the APK match R.java's numbering again.
        swapApk(pass2.resolve("resources.ap_"), apk, 1, swap);
        // Each 0x7fTT prefix in R.txt has its type byte exchanged, styleable arrays included. With
        // swap 2, 0x7f010005 becomes 0x7f020005.
        String rTxt = Pattern.compile("0x7f([0-9a-f]{2})").matcher(Files.readString(pass2.resolve("R.txt")))
                .replaceAll(mr -> String.format("0x7f%02x", swapTypeByte(Integer.parseInt(mr.group(1), 16), 1, swap)));
        Files.writeString(work.resolve("R.txt"), rTxt);
        Map<String, String> fin = readRTxt(rTxt);

        // 6. the final table, read back from the swapped binary, must agree with R.txt (checks the swap itself)
        Map<String, Integer> table = new HashMap<>();
        // The ids are read back from the exchanged APK, not from pass 2's output.
        for (Res e : Arsc.entries(zipEntry(apk, "resources.arsc"))) table.put(e.key(), e.id);
        for (var e : fin.entrySet()) {
            // Styleables are arrays of attr ids, not entries of the table.
            if (e.getKey().startsWith("styleable/")) continue;
            Integer t = table.get(e.getKey());
            // An entry missing from the table fails the build just as a different value does.
            if (t == null || t.intValue() != Integer.decode(e.getValue())) throw new Fail("swapped table and R.txt disagree on " + e.getKey());
        }

        // 7. committed R.java against the final table
        List<String> differ = new ArrayList<>();
        int match = 0;
        // An id absent from the final table counts neither as a match nor as a difference.
        for (var e : r.ids.entrySet()) {
            Integer t = table.get(e.getKey());
            if (t == null) continue;
            if (t.equals(e.getValue())) match++;
            else differ.add(String.format("%s: R.java 0x%08x, table 0x%08x", e.getKey(), e.getValue(), t));
        }
        List<String> arrays = new ArrayList<>();
        // A styleable whose array differs in length, order or any id is only reported.
        for (var e : r.arrays.entrySet()) {
            String f = fin.get("styleable/" + e.getKey());
            int[] got = f == null ? null : parseArray(f);
            if (!Arrays.equals(got, e.getValue())) arrays.add(e.getKey() + (got == null ? " (not in the table)" : " " + Arrays.toString(got)));
        }
        // code using such an id gets whatever resource aapt put there (or none): say which
        Map<Integer, String> holder = new HashMap<>();
        // Inverts the table, so a committed id with no resource can name whatever now holds that
        // number.
        table.forEach((k, v) -> holder.put(v, k));
        Files.write(work.resolve("missing-committed-r.txt"), notInTable.entrySet().stream().map(e -> String.format("%s 0x%08x%s",
                e.getKey(), e.getValue(), holder.containsKey(e.getValue()) ? " (id now held by " + holder.get(e.getValue()) + ")" : "")).toList());
        Files.write(work.resolve("styleables-differing.txt"), arrays);
        System.out.printf("AndroidRes: committed R.java: %d ids match, %d differ, %d not in the table (%s); %d styleable arrays differ (%s)%n",
                match, differ.size(), notInTable.size(), work.resolve("missing-committed-r.txt"), arrays.size(), work.resolve("styleables-differing.txt"));
        // Only differing ids stop the build. Missing ids and differing arrays are written to files
        // and reported.
        if (!differ.isEmpty()) throw new Fail("ids of the committed R.java differ from the table:\n  " + String.join("\n  ", differ));

        // 8. one R class per library package, only its own R.txt symbols, values of the final table
        deleteTree(gen);
        // TreeMaps keep packages, types and fields in name order. Two AARs with the same package
        // share one R class, and a field listed twice keeps the later value.
        Map<String, Map<String, Map<String, String>>> byPkg = new TreeMap<>();  // package -> type -> name -> java value
        List<String> missing = new ArrayList<>();
        for (String[] l : libs) {
            Path txt = libsDir.resolve(l[0]).resolve("R.txt");
            // Skipped for no package, for the app's own package and for a library without an
            // R.txt.
            if (l[1].isEmpty() || l[1].equals(appPkg) || !Files.exists(txt)) continue;
            Map<String, Map<String, String>> types = byPkg.computeIfAbsent(l[1], k -> new TreeMap<>());
            for (String line : Files.readAllLines(txt)) {
                // The 4 limit keeps a whole array in s[3]. For example, "int[] styleable X {
                // 0x7f010001, 0x7f010002 }" splits into int[], styleable, X and "{ 0x7f010001,
                // 0x7f010002 }".
                String[] s = line.split(" ", 4);
                if (s.length < 4) continue;
                // The value comes from the final R.txt, not from the library's own R.txt.
                String v = fin.get(s[1] + "/" + s[2]);
                if (v == null) {
                    missing.add(l[1] + " " + s[1] + " " + s[2]);
                    // A symbol absent from the table still compiles. An int becomes 0, and an
                    // array keeps its length with zeros, so "{ 0x7f010001, 0x7f010002 }" becomes
                    // "{ 0, 0 }".
                    v = s[0].equals("int[]") ? "{ " + String.join(", ", Collections.nCopies(parseArray(s[3]).length, "0")) + " }" : "0";
                }
                types.computeIfAbsent(s[1], k -> new TreeMap<>()).put(s[0] + " " + s[2], v);
            }
        }
        for (var p : byPkg.entrySet()) {
            StringBuilder j = new StringBuilder("// Generated by tools/AndroidRes.java from the library's R.txt and the app's resource table.\npackage ")
                    .append(p.getKey()).append(";\n\npublic final class R {\n    private R() {}\n");
            for (var t : p.getValue().entrySet()) {
                j.append("\n    public static final class ").append(t.getKey()).append(" {\n        private ").append(t.getKey()).append("() {}\n");
                t.getValue().forEach((k, v) -> j.append("        public static final ").append(k).append(" = ").append(v).append(";\n"));
                j.append("    }\n");
            }
            // For example, package a.b.c goes to gen/a/b/c/R.java.
            Path out = gen.resolve(p.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, j.append("}\n"));
        }
        Files.write(work.resolve("missing-library-symbols.txt"), missing);
        System.out.printf("AndroidRes: %d ids pinned; %s written; library R: %d packages, %d symbols not in the table, written as 0 (%s)%n",
                pinned, apk, byPkg.size(), missing.size(), work.resolve("missing-library-symbols.txt"));
    }

    /**
     * Each pass gets its own folder, holding r/, R.txt, resources.ap_, the command line and
     * aapt.log.
     */
    static void runAapt(List<String> base, Path out) throws Exception {
        List<String> cmd = new ArrayList<>(base);
        // aapt's own R.java of the app package lands here and is never compiled: the committed R.java is
        cmd.addAll(List.of("-J", out.resolve("r").toString(), "--output-text-symbols", out.toString(), "-F", out.resolve("resources.ap_").toString()));
        Files.createDirectories(out.resolve("r"));
        Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        // stdout and stderr both go to aapt.log. On failure only its last 40 lines appear in the
        // error.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(out.resolve("aapt.log").toFile()).start();
        if (p.waitFor() != 0) {
            List<String> log = Files.readAllLines(out.resolve("aapt.log"));
            throw new Fail("aapt failed (" + out.resolve("aapt.log") + "):\n" + String.join("\n", log.subList(Math.max(0, log.size() - 40), log.size())));
        }
    }

    /** The committed R.java: type/name -> id (styleables aside), styleable arrays, and the attrs those arrays name. */
    static class Committed {
        final Map<String, Integer> ids = new TreeMap<>();
        final Map<String, int[]> arrays = new TreeMap<>();

        /**
         * The regex walks the source once. A class name sets the current type, so an int field
         * lands under the innermost class opened before it; int[] fields are styleable arrays, and
         * int fields inside styleable are indexes into them. Values are decoded with
         * Integer.decode, so hex and decimal both work.
         */
        Committed(String src) {
            Map<String, Integer> index = new HashMap<>();
            String type = null;
            Matcher m = Pattern.compile("class\\s+(\\w+)|int\\s+(\\w+)\\s*=\\s*([-\\w]+)\\s*;|int\\[\\]\\s+(\\w+)\\s*=\\s*\\{([^}]*)\\}").matcher(src);
            while (m.find()) {
                if (m.group(1) != null) type = m.group(1);
                else if (m.group(4) != null) arrays.put(m.group(4), parseArray(m.group(5)));
                else if ("styleable".equals(type)) index.put(m.group(2), Integer.decode(m.group(3)));
                else ids.put(type + "/" + m.group(2), Integer.decode(m.group(3)));
            }
            // R.styleable.X_y = i names the attr at X[i]: pin those app attrs too, code reads them through the arrays
            for (var e : index.entrySet()) {
                // The longest array name that prefixes the index name is taken. For
                // ActionBar_Layout_android_layout_gravity, with arrays ActionBar and
                // ActionBar_Layout, ActionBar_Layout wins and the attr is android_layout_gravity.
                String st = arrays.keySet().stream().filter(a -> e.getKey().startsWith(a + "_")).max(Comparator.comparingInt(String::length)).orElse(null);
                // An index outside its array is skipped.
                if (st == null || e.getValue() >= arrays.get(st).length) continue;
                int id = arrays.get(st)[e.getValue()];
                // Only app ids (package 0x7f) are added. putIfAbsent keeps an id already listed in
                // R.attr.
                if (id >>> 24 == 0x7f) ids.putIfAbsent("attr/" + e.getKey().substring(st.length() + 1), id);
            }
        }

        int typeIdOf(String type) {
            // ids is a TreeMap, so this is the type byte of the alphabetically first attr. Without
            // any attr it is 0.
            return ids.entrySet().stream().filter(e -> e.getKey().startsWith(type + "/")).map(e -> (e.getValue() >> 16) & 0xff).findFirst().orElse(0);
        }
    }

    /**
     * Braces and whitespace are removed first. For example, "{ 0x7f010001, 0x7f010002 }" gives
     * [0x7f010001, 0x7f010002], and "{ }" gives an empty array.
     */
    static int[] parseArray(String s) {
        return Arrays.stream(s.replaceAll("[{}\\s]", "").split(",")).filter(x -> !x.isEmpty()).mapToInt(Integer::decode).toArray();
    }

    /** R.txt: "type/name" -> value ("0x7f..." or "{ ... }"). */
    static Map<String, String> readRTxt(String txt) {
        Map<String, String> m = new HashMap<>();
        for (String line : txt.split("\n")) {
            String[] s = line.split(" ", 4);
            // Lines with fewer than four parts are skipped. A repeated type/name keeps the later
            // line.
            if (s.length == 4) m.put(s[1] + "/" + s[2], s[3].trim());
        }
        return m;
    }

    // ---------------------------------------------------------------- binary resources

    record Res(int id, String type, String name, boolean pub) {
        /**
         * Keys use R's spelling, so Theme.App gives style/Theme_App.
         */
        String key() { return type + "/" + name.replace('.', '_'); }  // as R names it
    }

    /**
     * For example, with a=1 and b=2: 1 gives 2, 2 gives 1, and 3 stays 3.
     */
    static int swapTypeByte(int t, int a, int b) { return t == a ? b : t == b ? a : t; }

    /** Swaps type ids a and b in a reference into the app package (0x7f); anything else stays. */
    static int swapType(int id, int a, int b) {
        // Ids of other packages are returned unchanged.
        if (id >>> 24 != 0x7f) return id;
        // The mask clears only the type byte. For example, 0x7f02000a with a=1 and b=2 gives
        // 0x7f01000a.
        return (id & 0xff00ffff) | swapTypeByte((id >> 16) & 0xff, a, b) << 16;
    }

    /** Chunk walkers over resources.arsc (ResTable) and compiled XML (ResXMLTree); see ResourceTypes.h. */
    static class Arsc {
        static final int RES_XML = 0x0003, RES_TABLE_PACKAGE = 0x0200, RES_TABLE_TYPE = 0x0201,
                RES_TABLE_TYPE_SPEC = 0x0202, RES_XML_START_ELEMENT = 0x0102, RES_XML_CDATA = 0x0104, RES_XML_RESOURCE_MAP = 0x0180;
        static final int FLAG_COMPLEX = 0x0001, SPEC_PUBLIC = 0x40000000, NO_ENTRY = -1;

        final ByteBuffer b;

        /**
         * Every integer in these formats is little-endian.
         */
        Arsc(byte[] data) { b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN); }

        int u8(int p) { return b.get(p) & 0xff; }
        int u16(int p) { return b.getShort(p) & 0xffff; }
        int i32(int p) { return b.getInt(p); }

        /** Positions of the child chunks of the chunk at p. */
        List<Integer> children(int p) {
            List<Integer> l = new ArrayList<>();
            // Children start after the parent's header, whose size is at p+2, and each step adds
            // the child's own size from q+4. They end at the parent's total size.
            for (int q = p + u16(p + 2), end = p + i32(p + 4); q < end; q += i32(q + 4)) l.add(q);
            return l;
        }

        /** Strings of the pool at p (UTF-8 or UTF-16, lengths as ResStringPool encodes them). */
        List<String> strings(int p) {
            int count = i32(p + 8), start = p + i32(p + 20);
            // Count, flags and the start of the string data come from fixed offsets. The UTF-8
            // flag picks the decoding.
            boolean utf8 = (i32(p + 16) & 0x100) != 0;
            List<String> l = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                int q = start + i32(p + u16(p + 2) + 4 * i);
                if (utf8) {
                    // In UTF-8 pools, each length takes two bytes when its high bit is set. The
                    // character count is skipped, and the byte count gives how much to decode.
                    q += (u8(q) & 0x80) != 0 ? 2 : 1;  // length in chars, then in bytes
                    int len = (u8(q) & 0x80) != 0 ? (u8(q) & 0x7f) << 8 | u8(q + 1) : u8(q);
                    q += (u8(q) & 0x80) != 0 ? 2 : 1;
                    l.add(new String(b.array(), q, len, StandardCharsets.UTF_8));
                } else {
                    int len = u16(q);
                    // A UTF-16 length with its high bit set spans two 16-bit units. The text
                    // starts after the length units.
                    if ((len & 0x8000) != 0) { len = (len & 0x7fff) << 16 | u16(q + 2); q += 2; }
                    l.add(new String(b.array(), q + 2, 2 * len, StandardCharsets.UTF_16LE));
                }
            }
            return l;
        }

        /** Every entry of every package (once per id, whatever the configurations). */
        static List<Res> entries(byte[] data) {
            Arsc a = new Arsc(data);
            Map<Integer, Res> out = new LinkedHashMap<>();
            for (int pkg : a.children(0)) {
                if (a.u16(pkg) != RES_TABLE_PACKAGE) continue;
                int pkgId = a.i32(pkg + 8);
                // Type names and key names come from the package's two string pools. Type t is
                // named by pool index t-1.
                List<String> types = a.strings(pkg + a.i32(pkg + 268)), keys = a.strings(pkg + a.i32(pkg + 276));
                Map<Integer, Integer> specFlags = new HashMap<>();
                for (int c : a.children(pkg)) {
                    int t = a.u8(c + 8);
                    if (a.u16(c) == RES_TABLE_TYPE_SPEC) {
                        // Spec flags are keyed by type and index, so the later entries can be
                        // checked for the public bit.
                        for (int i = 0, n = a.i32(c + 12); i < n; i++) specFlags.put(t << 16 | i, a.i32(c + a.u16(c + 2) + 4 * i));
                    } else if (a.u16(c) == RES_TABLE_TYPE) {
                        a.typeEntries(c, (i, e) -> {
                            int id = pkgId << 24 | t << 16 | i;
                            out.putIfAbsent(id, new Res(id, types.get(t - 1), keys.get(a.i32(e + 4)),
                                    (specFlags.getOrDefault(t << 16 | i, 0) & SPEC_PUBLIC) != 0));
                        });
                    }
                }
            }
            return new ArrayList<>(out.values());
        }

        interface EntryVisitor { void entry(int index, int pos); }

        void typeEntries(int c, EntryVisitor v) {
            // Only dense chunks with 32-bit offsets are read. Any other flags byte stops the
            // build.
            if (u8(c + 9) != 0) throw new Fail("sparse/offset16 type chunks are not produced by aapt 1");
            int count = i32(c + 12), start = c + i32(c + 16);
            for (int i = 0; i < count; i++) {
                int off = i32(c + u16(c + 2) + 4 * i);
                // Slots marked NO_ENTRY have no value in this configuration.
                if (off != NO_ENTRY) v.entry(i, start + off);
            }
        }

        /** Res_value at p: references and attribute references (also dynamic ones) into the app package. */
        void swapValue(int p, int x, int y) {
            int type = u8(p + 3);
            // Only the listed value types hold resource ids. Strings, colors and plain numbers are
            // left as they are, even when their data looks like an app id.
            if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(p + 4, swapType(i32(p + 4), x, y));
        }

        void swapId(int p, int x, int y) { b.putInt(p, swapType(i32(p), x, y)); }

        /** resources.arsc: type (spec) ids, type-name order, every value, bag parent and key. Sizes stay; so do offsets. */
        void swapTable(int x, int y) {
            for (int pkg : children(0)) {
                // Only the app package is touched. Framework references keep package 0x01, and
                // swapType leaves them alone.
                if (u16(pkg) != RES_TABLE_PACKAGE || i32(pkg + 8) != 0x7f) continue;
                // The type-name pool is indexed from 0 while type ids start at 1, hence x-1 and
                // y-1.
                swapStrings(pkg + i32(pkg + 268), x - 1, y - 1);
                for (int c : children(pkg)) {
                    int t = u16(c);
                    if (t != RES_TABLE_TYPE && t != RES_TABLE_TYPE_SPEC) continue;
                    // Both spec and type chunks take the exchanged id, so a type keeps its specs.
                    b.put(c + 8, (byte) swapTypeByte(u8(c + 8), x, y));
                    if (t == RES_TABLE_TYPE_SPEC) continue;
                    typeEntries(c, (i, e) -> {
                        // A simple entry holds one value, right after its header.
                        if ((u16(e + 2) & FLAG_COMPLEX) == 0) { swapValue(e + u16(e), x, y); return; }
                        swapId(e + 8, x, y);  // parent
                        // A bag entry holds a parent id and a count, followed by 12-byte map
                        // entries: an attr id, then a value.
                        for (int k = 0, n = i32(e + 12), m = e + u16(e); k < n; k++, m += 12) {
                            swapId(m, x, y);        // key (an attr)
                            swapValue(m + 4, x, y);
                        }
                    });
                }
            }
        }

        /** Exchanges strings i and j of a pool (the type names): only their entries in the offset table trade places. */
        void swapStrings(int p, int i, int j) {
            // Exchanging only the offsets leaves every string's bytes and the pool size as they
            // were. An index outside the pool leaves the pool unchanged.
            if (Math.max(i, j) >= i32(p + 8)) return;
            int oi = p + u16(p + 2) + 4 * i, oj = p + u16(p + 2) + 4 * j, t = i32(oi);
            b.putInt(oi, i32(oj));
            b.putInt(oj, t);
        }

        /** Compiled XML: resource map (attr ids), attribute values, text values. */
        void swapXml(int x, int y) {
            // Attr ids in the resource map, the typed value of text, and the typed value of each
            // attribute of each start element are all exchanged.
            for (int c : children(0)) {
                int t = u16(c), body = c + u16(c + 2);
                if (t == RES_XML_RESOURCE_MAP) for (int q = body; q < c + i32(c + 4); q += 4) swapId(q, x, y);
                else if (t == RES_XML_CDATA) swapValue(body + 4, x, y);
                else if (t == RES_XML_START_ELEMENT) {
                    // The attribute table's start, element size and count are read from the
                    // element body.
                    int start = u16(body + 8), size = u16(body + 10), count = u16(body + 12);
                    for (int k = 0; k < count; k++) swapValue(body + start + k * size + 12, x, y);
                }
            }
        }
    }

    /** Rewrites the apk with type ids x and y exchanged in resources.arsc and every compiled XML. */
    static void swapApk(Path in, Path out, int x, int y) throws IOException {
        // When x equals y, every entry is copied unchanged into a new archive.
        Files.createDirectories(out.toAbsolutePath().getParent());
        try (ZipFile z = new ZipFile(in.toFile()); ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry e : Collections.list(z.entries())) {
                byte[] data = z.getInputStream(e).readAllBytes();
                if (x != y) {
                    Arsc a = new Arsc(data);
                    // Text XML files do not start with a binary XML header, so the check leaves
                    // them untouched.
                    if (e.getName().equals("resources.arsc")) a.swapTable(x, y);
                    else if (e.getName().endsWith(".xml") && data.length > 8 && a.u16(0) == Arsc.RES_XML && a.u16(2) == 8) a.swapXml(x, y);
                }
                ZipEntry ne = new ZipEntry(e.getName());
                // ZipOutputStream needs size, compressed size and CRC before a STORED entry is
                // written. Every other entry is deflated again.
                if (e.getMethod() == ZipEntry.STORED) {  // aapt leaves resources.arsc and media uncompressed
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    ne.setMethod(ZipEntry.STORED);
                    ne.setSize(data.length);
                    ne.setCompressedSize(data.length);
                    ne.setCrc(crc.getValue());
                }
                zo.putNextEntry(ne);
                zo.write(data);
                zo.closeEntry();
            }
        }
    }

    // ---------------------------------------------------------------- small helpers

    static final DocumentBuilderFactory DBF = DocumentBuilderFactory.newInstance();
    static {
        // Namespace awareness is needed for getNamespaceURI and getLocalName, which the android:
        // and aapt: checks rely on.
        DBF.setNamespaceAware(true);
    }

    static Document parse(byte[] xml) throws Exception {
        return DBF.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
    }

    static Document newDocument() throws Exception { return DBF.newDocumentBuilder().newDocument(); }

    static void write(Document d, Path f) throws Exception {
        // Marking the document standalone leaves standalone="no" out of the written declaration.
        d.setXmlStandalone(true);
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        try (OutputStream out = Files.newOutputStream(f)) { t.transform(new DOMSource(d), new StreamResult(out)); }
    }

    static List<Element> elements(Element e) {
        List<Element> l = new ArrayList<>();
        // The result is a new list, so callers can remove or replace children while iterating.
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element x) l.add(x);
        return l;
    }

    static List<Element> descendants(Element e) {
        List<Element> l = new ArrayList<>();
        // Pre-order: each element comes before its own descendants.
        for (Element c : elements(e)) { l.add(c); l.addAll(descendants(c)); }
        return l;
    }

    /**
     * The new name has no namespace, as the values tags id, dimen and item need.
     */
    static Element rename(Element e, String tag) { return (Element) e.getOwnerDocument().renameNode(e, null, tag); }

    static void clear(Element e) { while (e.getFirstChild() != null) e.removeChild(e.getFirstChild()); }

    static byte[] zipEntry(Path zip, String name) throws IOException {
        try (ZipFile z = new ZipFile(zip.toFile())) { return z.getInputStream(z.getEntry(name)).readAllBytes(); }
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        // Missing parent folders are created, and an existing file is replaced.
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order puts each file before its folder, so folders are empty when
            // deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(q);
        }
    }
}
