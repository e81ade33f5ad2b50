#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin) before compiling.

Maven puts no AAR on a class path and Debian's aapt 10 cannot read some of the libraries' resources as
published, so this step:
  1. unpacks each AAR's classes.jar (and libs/*.jar) into target/classes (test-only AARs into
     target/test-classes);
  2. copies each AAR's res/ with the rewrites aapt 10 needs (../shared/toolchain.md);
  3. links the app's res/ and the libraries' with aapt into R classes (the app's package and each
     library's, compiled into target/classes) and the resource APK that Robolectric loads;
  4. writes com/android/tools/test_config.properties, which tells Robolectric where both are.
Usage: link_resources.py TARGET_DIR (the AAR lists come from maven-dependency-plugin's build-classpath).
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "app.dalnoVia.GalleryPro"


def read_list(path):
    with open(path) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with z.open(name) as inner, zipfile.ZipFile(inner) as jar:
                    for entry in jar.namelist():
                        if not entry.endswith("/") and not entry.startswith("META-INF/MANIFEST"):
                            jar.extract(entry, dest)


def dedupe_styleable_attrs(text):
    def fix(block):
        seen, out = set(), []
        for line in block.group(0).split("\n"):
            m = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
            if m and "/>" in line:
                if m.group(1) in seen:
                    continue
                seen.add(m.group(1))
            out.append(line)
        return "\n".join(out)
    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", fix, text, flags=re.S)


def rewrite(folder, text):
    if folder.startswith("layout"):
        text = text.replace('"@id/', '"@+id/')
    if folder.startswith("values"):
        text = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:)', r"\1\2", text)
        text = re.sub(r'(<attr\b[^>]*\bname="android:[^"]*")\s+format="[^"]*"', r"\1", text)
        text = dedupe_styleable_attrs(text)
        text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    return text


def copy_res(aar, dest):
    """Copies the AAR's res/ to dest/res; returns the library's package, or None without resources."""
    with zipfile.ZipFile(aar) as z:
        entries = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        if not entries:
            return None
        package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
        for name in entries:
            data = z.read(name)
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if name.endswith(".xml"):
                folder = name.split("/")[1]
                data = rewrite(folder, data.decode("utf-8")).encode("utf-8")
            with open(out, "wb") as f:
                f.write(data)
        return package


def main():
    target = os.path.abspath(sys.argv[1])
    main_aars = read_list(os.path.join(target, "aars-main.txt"))
    test_aars = [a for a in read_list(os.path.join(target, "aars-test.txt")) if a not in main_aars]

    stamp = os.path.join(target, "aars.stamp")
    listing = "\n".join(main_aars + ["--"] + test_aars)
    if not (os.path.exists(stamp) and open(stamp).read() == listing):
        for aar in main_aars:
            unpack_classes(aar, os.path.join(target, "classes"))
        for aar in test_aars:
            unpack_classes(aar, os.path.join(target, "test-classes"))
        res_root = os.path.join(target, "aar-res")
        shutil.rmtree(res_root, ignore_errors=True)
        packages = []
        for i, aar in enumerate(main_aars):
            package = copy_res(aar, os.path.join(res_root, "%02d" % i))
            if package:
                packages.append(("%02d" % i, package))
        with open(os.path.join(res_root, "packages.txt"), "w") as f:
            f.write("\n".join("%s %s" % p for p in packages))
        with open(stamp, "w") as f:
            f.write(listing)

    res_root = os.path.join(target, "aar-res")
    packages = [line.split() for line in open(os.path.join(res_root, "packages.txt")).read().splitlines()]
    gen = os.path.join(target, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    apk = os.path.join(target, "resources.ap_")
    manifest = os.path.abspath("src/main/AndroidManifest.xml")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
               "-I", FRAMEWORK, "-J", gen, "-F", apk, "-S", "src/main/res"]
    for folder, _ in packages:
        command += ["-S", os.path.join(res_root, folder, "res")]
    extra = sorted({p for _, p in packages if p != APP_PACKAGE})
    command += ["--extra-packages", ":".join(extra)]
    linked = subprocess.run(command, stderr=subprocess.PIPE, text=True)
    for line in linked.stderr.splitlines():
        print("[ERROR] aapt: " + line if linked.returncode else line)
    if linked.returncode:
        sys.exit(1)

    # R is compiled here, so Kotlin and javac see it as classes rather than sources.
    sources = [os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs if f == "R.java"]
    subprocess.run(["javac", "-nowarn", "--release", "11", "-d", os.path.join(target, "classes")] + sources, check=True)

    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (apk, manifest, APP_PACKAGE))


if __name__ == "__main__":
    main()
