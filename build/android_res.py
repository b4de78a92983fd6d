#!/usr/bin/env python3
"""Build step: puts the classes of each AAR where javac and the tests see them, runs Debian's aapt to
make R and the resource file, and writes the test config that points Robolectric at them.
Usage: android_res.py BASEDIR BUILD_DIR"""
import glob, io, os, subprocess, sys, zipfile

base, out = sys.argv[1], sys.argv[2]
classes = os.path.join(out, "classes")
os.makedirs(classes, exist_ok=True)
for aar in sorted(glob.glob(os.path.join(out, "aars", "*.aar"))):
    with zipfile.ZipFile(aar) as z:
        if "classes.jar" not in z.namelist():
            continue
        with zipfile.ZipFile(io.BytesIO(z.read("classes.jar"))) as jar:
            for name in jar.namelist():
                if name.endswith(".class"):
                    jar.extract(name, classes)

main = os.path.join(base, "src", "main")
gen = os.path.join(out, "generated-sources", "r")
os.makedirs(gen, exist_ok=True)
apk = os.path.join(out, "resources.ap_")
subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", gen, "-M", os.path.join(main, "AndroidManifest.xml"),
                "-S", os.path.join(main, "res"), "-A", os.path.join(main, "assets"),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk], check=True)

config = os.path.join(out, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % os.path.join(main, "AndroidManifest.xml"))
    f.write("android_merged_resources=%s\n" % os.path.join(main, "res"))
    f.write("android_merged_assets=%s\n" % os.path.join(main, "assets"))
    f.write("android_resource_apk=%s\n" % apk)
    f.write("android_custom_package=com.dog.condo.merge.idle.android\n")
