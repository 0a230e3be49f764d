#!/usr/bin/env python3
"""Android build step that Maven can't do by itself (run by exec-maven-plugin at generate-sources).

1. Unpacks every AAR that maven-dependency-plugin copied to target/aars (test ones to
   target/test-aars): classes.jar and libs/*.jar go into target/classes (target/test-classes),
   res/ is copied to target/aar-res/<name> with three fix-ups that aapt v1 (API 29) needs.
2. Runs Debian's aapt once over the app's res and every library's res: R.java for the app's own
   R packages and for each library package, and the resource apk that Robolectric reads.
3. Writes com/android/tools/test_config.properties to target/test-classes for Robolectric.

Skips all work when nothing it reads has changed since its last run.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
TARGET = os.path.join(BASE, "target")
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(BASE, "src/main/res")
APP_ASSETS = os.path.join(BASE, "src/main/assets")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.pelvarel.mobileapp.universalapplication"
# R packages that the code imports besides the manifest's own
APP_R_PACKAGES = ["com.footaction.footaction", "com.pelvarel.mobileapp.widgets",
                  "com.pelvarel.mobileapp.core", "com.pelvarel.mobileapp.analytics",
                  "com.pelvarel.mobileapp.webservice"]
STAMP = os.path.join(TARGET, "android-prepare.stamp")


def newest(paths):
    t = 0.0
    for p in paths:
        if os.path.isfile(p):
            t = max(t, os.path.getmtime(p))
        elif os.path.isdir(p):
            for root, dirs, files in os.walk(p):
                t = max(t, os.path.getmtime(root))
                for f in files:
                    t = max(t, os.path.getmtime(os.path.join(root, f)))
    return t


def extract_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for info in jar.infolist():
            name = info.filename
            if info.is_dir() or name.startswith("META-INF/") and (
                    name.endswith((".SF", ".RSA", ".DSA")) or name == "META-INF/MANIFEST.MF"):
                continue
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(info))


def fix_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)

    def drop_format(m):
        return re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                      lambda a: re.sub(r'\s+format="[^"]*"', "", a.group(0)), m.group(0))
    return re.sub(r"<declare-styleable.*?</declare-styleable>", drop_format, text, flags=re.S)


def unpack_aar(aar, class_dest):
    name = os.path.basename(aar)[:-4]
    res_dest = os.path.join(TARGET, "aar-res", name)
    package = None
    with zipfile.ZipFile(aar) as z:
        for info in z.infolist():
            n = info.filename
            if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                extract_jar(z.read(info), class_dest)
            elif n == "AndroidManifest.xml":
                m = re.search(r'package="([^"]+)"', z.read(info).decode("utf-8", "replace"))
                package = m and m.group(1)
            elif n.startswith("res/") and not info.is_dir():
                out = os.path.join(res_dest, n[4:])
                os.makedirs(os.path.dirname(out), exist_ok=True)
                data = z.read(info)
                if n.endswith(".xml"):
                    text = data.decode("utf-8")
                    folder = n.split("/")[1]
                    if folder.startswith("values"):
                        text = fix_values(text)
                    elif folder.startswith("layout"):
                        text = text.replace('"@id/', '"@+id/')
                    data = text.encode("utf-8")
                with open(out, "wb") as f:
                    f.write(data)
    has_res = os.path.isdir(res_dest)
    return package, (res_dest if has_res else None)


def main():
    aar_dirs = [os.path.join(TARGET, "aars"), os.path.join(TARGET, "test-aars")]
    inputs = aar_dirs + [MANIFEST, APP_RES, APP_ASSETS, os.path.abspath(__file__)]
    if os.path.exists(STAMP) and os.path.getmtime(STAMP) >= newest(inputs) \
            and os.path.isdir(os.path.join(TARGET, "generated-sources/r")) \
            and os.path.isdir(os.path.join(TARGET, "classes/androidx")):
        print("android resources up to date")
        return
    for d in ("aar-res", "generated-sources/r"):
        shutil.rmtree(os.path.join(TARGET, d), ignore_errors=True)
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    packages, res_dirs = [], []
    for folder, dest in zip(aar_dirs, (classes, test_classes)):
        if not os.path.isdir(folder):
            continue
        for aar in sorted(os.listdir(folder)):
            if aar.endswith(".aar"):
                package, res = unpack_aar(os.path.join(folder, aar), dest)
                if dest is classes:
                    if package and package not in packages:
                        packages.append(package)
                    if res:
                        res_dirs.append(res)
    gen = os.path.join(TARGET, "generated-sources/r")
    os.makedirs(gen, exist_ok=True)
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", gen, "-F", apk]
    if os.path.isdir(APP_RES):
        cmd += ["-S", APP_RES]
    for r in res_dirs:
        cmd += ["-S", r]
    if os.path.isdir(APP_ASSETS):
        cmd += ["-A", APP_ASSETS]
    extra = [p for p in APP_R_PACKAGES + packages if p != APP_PACKAGE]
    cmd += ["--extra-packages", ":".join(extra)]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")
    config = os.path.join(test_classes, "com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (apk, MANIFEST, APP_PACKAGE))
    with open(STAMP, "w") as f:
        f.write("ok\n")
    print("android resources: %d libraries, R for %d packages" % (len(res_dirs), len(extra) + 1))


if __name__ == "__main__":
    main()
