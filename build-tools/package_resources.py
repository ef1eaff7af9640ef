#!/usr/bin/env python3
"""Unpacks the AARs that Maven lists, puts their classes on the class path and runs aapt.

Usage: package_resources.py <target dir>  (run from the project root, after
dependency:build-classpath wrote <target>/aars.txt). Writes R into <target>/generated-sources/r
and the resource package, assets included, into <target>/resources.ap_.
"""
import os, re, shutil, subprocess, sys, zipfile

target = sys.argv[1]
framework = "/usr/share/android-framework-res/framework-res.apk"
unpacked = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
r_dir = os.path.join(target, "generated-sources", "r")
assets_ascii = os.path.join(target, "assets-ascii")
apk = os.path.join(target, "resources.ap_")


def unpack(aar):
    out = os.path.join(unpacked, os.path.basename(aar)[:-4])
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        fix_res(os.path.join(out, "res"))
    libs = os.path.join(out, "libs")
    jars = [os.path.join(out, "classes.jar")]
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
    return out


def fix_res(res):
    """Rewrites the aapt2-era forms that aapt 1 rejects."""
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        for name in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, name)
            if not name.endswith(".xml"):
                continue
            with open(path, encoding="utf-8") as f:
                text = original = f.read()
            if folder.startswith("values"):
                text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
                text = re.sub(r"<attr [^>]*name=\"android:[^>]*>",
                              lambda m: re.sub(r"\s+format=\"[^\"]*\"", "", m.group(0)), text)
            elif folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            if text != original:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(text)


def package_of(folder):
    manifest = os.path.join(folder, "AndroidManifest.xml")
    with open(manifest, encoding="utf-8") as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def main():
    with open(os.path.join(target, "aars.txt")) as f:
        aars = [a for a in f.read().strip().split(os.pathsep) if a]
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    for aar in aars:
        folder = unpack(aar)
        res = os.path.join(folder, "res")
        if os.path.isdir(res) and any(os.listdir(res)):
            res_dirs.append(res)
            package = package_of(folder)
            if package not in packages:
                packages.append(package)

    # aapt 1 refuses asset names outside ASCII: those go into the package afterwards.
    shutil.rmtree(assets_ascii, ignore_errors=True)
    later = []
    for root, _, files in os.walk("src/main/assets"):
        for name in files:
            source = os.path.join(root, name)
            relative = os.path.relpath(source, "src/main/assets")
            if relative.isascii():
                os.makedirs(os.path.join(assets_ascii, os.path.dirname(relative)), exist_ok=True)
                shutil.copy(source, os.path.join(assets_ascii, relative))
            else:
                later.append((source, relative))
    os.makedirs(assets_ascii, exist_ok=True)
    os.makedirs(r_dir, exist_ok=True)

    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
               "-S", "src/main/res"]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-A", assets_ascii, "-I", framework, "--extra-packages", ":".join(packages),
                "-J", r_dir, "-F", apk]
    subprocess.run(command, check=True)

    # Stored, with the UTF-8 name flag (python's zipfile sets it), so openFd finds them.
    with zipfile.ZipFile(apk, "a", zipfile.ZIP_STORED) as z:
        for source, relative in later:
            z.write(source, "assets/" + relative.replace(os.sep, "/"))


main()
