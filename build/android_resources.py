#!/usr/bin/env python3
"""Android resource step of the Maven build (run by exec-maven-plugin in `initialize`).

usage: android_resources.py PROJECT_DIR BUILD_DIR

1. Unpacks the AARs that maven-dependency-plugin copied (BUILD_DIR/aars/main, BUILD_DIR/aars/test):
   their classes go to BUILD_DIR/classes (test-only AARs to BUILD_DIR/test-classes), their res/ is
   made readable for aapt 1 (aapt2 syntax rewritten).
2. Compiles src/main/res with the libraries' res using Debian's aapt 1 against
   /usr/share/android-framework-res/framework-res.apk. The ids of the committed R.java are pinned by
   a public.xml written from it. aapt 1 needs attr as type 0x01 while R.java has it at 0x04, so the
   two type ids are swapped afterwards in resources.arsc, every compiled XML and R.txt.
3. Checks every id and styleable of the committed R.java against the table; fails on a difference.
4. Writes the libraries' R classes (BUILD_DIR/generated-sources/r) and Robolectric's
   com/android/tools/test_config.properties.
"""
import os
import re
import shutil
import struct
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

PROJECT, BUILD = sys.argv[1], sys.argv[2]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.solbevex.app"
R_JAVA = os.path.join(PROJECT, "src/main/java/com/solbevex/app/R.java")
APP_RES = os.path.join(PROJECT, "src/main/res")
MANIFEST = os.path.join(PROJECT, "src/main/AndroidManifest.xml")
ASSETS = os.path.join(PROJECT, "src/main/assets")
OUT = os.path.join(BUILD, "android")
APK = os.path.join(OUT, "resources.ap_")
ANDROID_NS = "{http://schemas.android.com/apk/res/android}"


def fail(msg):
    print("android_resources: " + msg, file=sys.stderr)
    sys.exit(1)


# ---------------------------------------------------------------- AARs
def dependency_order():
    """artifactIds in the pom's order (dependents before dependencies): the -S order for aapt."""
    pom = open(os.path.join(PROJECT, "pom.xml")).read()
    return ["%s.%s" % m for m in re.findall(
        r"<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>[^<]+</version><type>aar</type>", pom)]


def list_aars(folder):
    return sorted(f for f in os.listdir(folder) if f.endswith(".aar")) if os.path.isdir(folder) else []


def unpack_aar(aar_path, name):
    dest = os.path.join(OUT, "aar", name)
    stamp = os.path.join(dest, ".stamp")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar_path):
        return dest
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar_path) as z:
        z.extractall(dest)
    open(stamp, "w").close()
    return dest


def extract_classes(aar_dir, classes_dir):
    jars = [os.path.join(aar_dir, "classes.jar")]
    libs = os.path.join(aar_dir, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for info in z.infolist():
                if info.is_dir() or info.filename.startswith("META-INF/") and (
                        info.filename.endswith((".SF", ".RSA", ".DSA")) or info.filename == "META-INF/MANIFEST.MF"):
                    continue
                target = os.path.join(classes_dir, info.filename)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                with open(target, "wb") as f:
                    f.write(z.read(info))


def aar_package(aar_dir):
    root = ET.parse(os.path.join(aar_dir, "AndroidManifest.xml")).getroot()
    return root.get("package")


ID_ELEMENT = re.compile(r"<id\s+name=\"([^\"]+)\"\s*/>|<id\s+name=\"([^\"]+)\"\s*>\s*</id>")


def fix_values(text):
    """Rewrites aapt2-only syntax of a library values file into what aapt 1 reads."""
    text = ID_ELEMENT.sub(lambda m: '<item type="id" name="%s"/>' % (m.group(1) or m.group(2)), text)

    def styleable(m):
        return re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                      lambda a: re.sub(r'\s+format="[^"]*"', "", a.group(0)), m.group(0))
    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


def copy_library_res(aar_dir, name):
    src = os.path.join(aar_dir, "res")
    if not os.path.isdir(src):
        return None
    dest = os.path.join(OUT, "lib-res", name)
    shutil.rmtree(dest, ignore_errors=True)
    for folder in os.listdir(src):
        os.makedirs(os.path.join(dest, folder))
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dest, folder, f)
            if folder.startswith("values") and f.endswith(".xml"):
                open(d, "w", encoding="utf-8").write(fix_values(open(s, encoding="utf-8").read()))
            else:
                shutil.copyfile(s, d)
    return dest


# ---------------------------------------------------------------- R.java and resource names
def parse_r_java():
    ints, arrays, cls = {}, {}, None
    for line in open(R_JAVA, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            cls = m.group(1)
            continue
        m = re.match(r"\s*public static int (\w+) = (-?\d+);", line)
        if m:
            ints[(cls, m.group(1))] = int(m.group(2)) & 0xFFFFFFFF
            continue
        m = re.match(r"\s*public static int\[\] (\w+) = \{([^}]*)\};", line)
        if m:
            arrays[m.group(1)] = [int(v) & 0xFFFFFFFF for v in m.group(2).split(",") if v.strip()]
    return ints, arrays


VALUE_TYPES = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "attr": "attr",
               "string-array": "array", "integer-array": "array", "array": "array", "plurals": "plurals",
               "integer": "integer", "bool": "bool", "fraction": "fraction", "drawable": "drawable"}


def defined_names(res_dirs):
    """(type, name) of every resource the given res dirs define, ids included."""
    names = set()
    for res in res_dirs:
        for folder in sorted(os.listdir(res)):
            base = folder.split("-")[0]
            for f in sorted(os.listdir(os.path.join(res, folder))):
                path = os.path.join(res, folder, f)
                if base == "values":
                    try:
                        root = ET.parse(path).getroot()
                    except ET.ParseError:
                        continue
                    for el in root.iter():
                        n = el.get("name")
                        if el.tag in VALUE_TYPES and n:
                            names.add((VALUE_TYPES[el.tag], n))
                        elif el.tag == "item" and n and el.get("type"):
                            names.add((el.get("type"), n))
                        elif el.tag in ("enum", "flag") and n:
                            names.add(("id", n))
                    continue
                names.add((base, f.split(".")[0]))
                if f.endswith(".xml"):
                    for m in re.finditer(r"@\+id/([\w.]+)", open(path, encoding="utf-8", errors="replace").read()):
                        names.add(("id", m.group(1)))
    return names


def referenced_ids(res_dirs):
    ids = set()
    for res in res_dirs:
        for folder in os.listdir(res):
            for f in os.listdir(os.path.join(res, folder)):
                if f.endswith(".xml"):
                    text = open(os.path.join(res, folder, f), encoding="utf-8", errors="replace").read()
                    ids.update(re.findall(r"@\+?id/([A-Za-z_][\w.]*)", text))
    return ids


def write_generated_res(r_ints, res_dirs):
    gen = os.path.join(OUT, "gen-res", "values")
    shutil.rmtree(os.path.dirname(gen), ignore_errors=True)
    os.makedirs(gen)
    names = defined_names(res_dirs)
    real = {}
    for t, n in names:
        real.setdefault((t, re.sub(r"[.:-]", "_", n)), n)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for (t, mangled), value in sorted(r_ints.items()):
        if t == "styleable":
            continue
        if t == "attr":
            value = swap_type(value)
        lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (t, real.get((t, mangled), mangled), value))
    lines.append("</resources>")
    open(os.path.join(gen, "public.xml"), "w").write("\n".join(lines) + "\n")
    ids = sorted(referenced_ids(res_dirs))
    open(os.path.join(gen, "ids.xml"), "w").write(
        '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        "".join('    <item type="id" name="%s"/>\n' % i for i in ids) + "</resources>\n")
    return os.path.dirname(gen)


# ---------------------------------------------------------------- type id swap (attr 0x01 <-> 0x04)
def swap_type(v):
    if v >> 24 == 0x7F:
        t = (v >> 16) & 0xFF
        if t in (1, 4):
            return (v & 0xFF00FFFF) | ((5 - t) << 16)
    return v


REFERENCE_TYPES = (0x01, 0x02, 0x07, 0x08)


def patch_value(buf, off):
    """Res_value at off: size u16, res0 u8, dataType u8, data u32."""
    if buf[off + 3] in REFERENCE_TYPES:
        data = struct.unpack_from("<I", buf, off + 4)[0]
        struct.pack_into("<I", buf, off + 4, swap_type(data))


def patch_ref(buf, off):
    struct.pack_into("<I", buf, off, swap_type(struct.unpack_from("<I", buf, off)[0]))


def patch_arsc(buf):
    _, header_size, _ = struct.unpack_from("<HHI", buf, 0)
    pos = header_size
    while pos < len(buf):
        ctype, chead, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0200:
            patch_package(buf, pos, chead, csize)
        pos += csize


def patch_package(buf, start, head, size):
    type_strings = struct.unpack_from("<I", buf, start + 268)[0]
    pool = start + type_strings
    pool_head = struct.unpack_from("<H", buf, pool + 2)[0]
    count = struct.unpack_from("<I", buf, pool + 8)[0]
    if count < 4:
        fail("type string pool has fewer than 4 types")
    o1, o4 = pool + pool_head, pool + pool_head + 12
    a, b = struct.unpack_from("<I", buf, o1)[0], struct.unpack_from("<I", buf, o4)[0]
    struct.pack_into("<I", buf, o1, b)
    struct.pack_into("<I", buf, o4, a)
    pos = start + head
    end = start + size
    while pos < end:
        ctype, chead, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype in (0x0201, 0x0202):
            tid = buf[pos + 8]
            if tid in (1, 4):
                buf[pos + 8] = 5 - tid
        if ctype == 0x0201:
            patch_type_chunk(buf, pos, chead)
        pos += csize


def patch_type_chunk(buf, pos, head):
    entry_count, entries_start = struct.unpack_from("<II", buf, pos + 12)
    for i in range(entry_count):
        off = struct.unpack_from("<I", buf, pos + head + 4 * i)[0]
        if off == 0xFFFFFFFF:
            continue
        entry = pos + entries_start + off
        esize, eflags = struct.unpack_from("<HH", buf, entry)
        if eflags & 0x0001:
            patch_ref(buf, entry + 8)
            n = struct.unpack_from("<I", buf, entry + 12)[0]
            m = entry + esize
            for _ in range(n):
                patch_ref(buf, m)
                patch_value(buf, m + 4)
                m += 12
        else:
            patch_value(buf, entry + esize)


def patch_xml(buf):
    _, header_size, _ = struct.unpack_from("<HHI", buf, 0)
    pos = header_size
    while pos < len(buf):
        ctype, chead, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0180:
            for i in range((csize - chead) // 4):
                patch_ref(buf, pos + chead + 4 * i)
        elif ctype == 0x0102:
            ext = pos + chead
            attr_start, attr_size, attr_count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(attr_count):
                patch_value(buf, ext + attr_start + i * attr_size + 12)
        elif ctype == 0x0104:
            patch_value(buf, pos + chead + 4)
        pos += csize


def swap_apk(apk):
    tmp = apk + ".tmp"
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, "w") as zout:
        for info in zin.infolist():
            data = bytearray(zin.read(info))
            if info.filename == "resources.arsc":
                patch_arsc(data)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                patch_xml(data)
            zout.writestr(info, bytes(data))
    os.replace(tmp, apk)


def read_r_txt(path):
    """{(type, name): int or [ints]} from aapt's R.txt, with the type swap applied."""
    table = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, t, name, value = parts
        if kind == "int[]":
            table[(t, name)] = [swap_type(int(v, 16)) for v in re.findall(r"0x[0-9a-fA-F]+", value)]
        else:
            table[(t, name)] = swap_type(int(value.strip(), 0))
    return table


# ---------------------------------------------------------------- checks and outputs
def check_r_java(table, r_ints, r_arrays):
    errors = []
    for (t, name), value in sorted(r_ints.items()):
        got = table.get((t, name))
        if got != value:
            errors.append("%s.%s: R.java 0x%08x, table %s" % (t, name, value, got if got is None else "0x%08x" % got))
    for name, values in sorted(r_arrays.items()):
        got = table.get(("styleable", name))
        if got != values:
            errors.append("styleable %s: R.java %s, table %s" % (name, values, got))
    if errors:
        fail("the resource table differs from the committed R.java:\n  " + "\n  ".join(errors))


def write_library_r(libraries, table):
    gen = os.path.join(BUILD, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    by_package = {}
    for package, r_txt in libraries:
        if package == APP_PACKAGE or not os.path.exists(r_txt):
            continue
        names = by_package.setdefault(package, set())
        for line in open(r_txt):
            parts = line.split(None, 3)
            if len(parts) == 4:
                names.add((parts[1], parts[2]))
    for package, names in sorted(by_package.items()):
        types = {}
        for t, n in sorted(names):
            if (t, n) in table:
                types.setdefault(t, []).append(n)
        out = ["package %s;" % package, "", "public final class R {"]
        for t in sorted(types):
            out.append("    public static final class %s {" % t)
            for n in types[t]:
                v = table[(t, n)]
                if isinstance(v, list):
                    out.append("        public static int[] %s = {%s};" % (n, ", ".join("0x%08x" % x for x in v)))
                else:
                    out.append("        public static int %s = 0x%08x;" % (n, v))
            out.append("    }")
        out.append("}")
        path = os.path.join(gen, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w").write("\n".join(out) + "\n")


def write_test_config(assets):
    path = os.path.join(BUILD, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write(
        "android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n"
        "android_custom_package=%s\n" % (os.path.abspath(APK), os.path.abspath(MANIFEST),
                                         os.path.abspath(assets), APP_PACKAGE))


def main():
    os.makedirs(OUT, exist_ok=True)
    order = dependency_order()
    main_aars = list_aars(os.path.join(BUILD, "aars", "main"))
    test_aars = [a for a in list_aars(os.path.join(BUILD, "aars", "test")) if a not in main_aars]

    def rank(f):
        for i, artifact in enumerate(order):
            if re.fullmatch(re.escape(artifact) + r"-\d.*\.aar", f):
                return i
        return len(order)
    libraries, lib_res = [], []
    for folder, files, classes in ((os.path.join(BUILD, "aars", "main"), main_aars, "classes"),
                                   (os.path.join(BUILD, "aars", "test"), test_aars, "test-classes")):
        for f in sorted(files, key=rank):
            name = f[:-4]
            aar_dir = unpack_aar(os.path.join(folder, f), name)
            marker = os.path.join(BUILD, classes, ".aar-" + name)
            if not os.path.exists(marker):
                extract_classes(aar_dir, os.path.join(BUILD, classes))
                open(marker, "w").close()
            libraries.append((aar_package(aar_dir), os.path.join(aar_dir, "R.txt")))
            if classes == "classes":
                res = copy_library_res(aar_dir, name)
                if res:
                    lib_res.append(res)

    r_ints, r_arrays = parse_r_java()
    res_dirs = [APP_RES] + lib_res
    gen_res = write_generated_res(r_ints, res_dirs)
    symbols = os.path.join(OUT, "symbols")
    shutil.rmtree(symbols, ignore_errors=True)
    os.makedirs(symbols)
    assets = ASSETS if os.path.isdir(ASSETS) else os.path.join(OUT, "assets")
    os.makedirs(assets, exist_ok=True)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--max-res-version", "29", "-M", MANIFEST,
           "-I", FRAMEWORK, "-F", APK, "-J", symbols, "--output-text-symbols", symbols, "-A", assets,
           "-S", gen_res]
    for res in res_dirs:
        cmd += ["-S", res]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        fail("aapt failed (%d):\n%s%s" % (result.returncode, result.stdout, result.stderr))
    swap_apk(APK)
    table = read_r_txt(os.path.join(symbols, "R.txt"))
    check_r_java(table, r_ints, r_arrays)
    write_library_r(libraries, table)
    write_test_config(assets)
    print("android_resources: %d libraries, %d R.java ids checked" % (len(libraries), len(r_ints)))


if __name__ == "__main__":
    main()
