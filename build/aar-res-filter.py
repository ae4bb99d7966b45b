#!/usr/bin/env python3
# Makes the unpacked AAR resources (target/aar/*/res) readable by Debian's aapt v1 with the API-29
# framework-res.apk. Run after the AARs are unpacked and before aapt; it edits them in place and is
# safe to run again. Usage: aar-res-filter.py <aar dir>
#  - drops qualifier folders for API 30 and up (framework attributes aapt v1 doesn't know)
#  - <id name="x"/> (aapt2 form) -> <item type="id" name="x"/>
#  - <macro> (aapt2 only): each @macro/x reference gets the macro's value, the macros go
#  - <attr format=".." name="android:x"/> inside a styleable -> <attr name="android:x"/>
#  - android:lStar (API 31) leaves the colour state lists; in androidx.core's ColorStateListItem
#    styleable it becomes a local attr android_lStar, so R.styleable.ColorStateListItem_android_lStar,
#    which androidx.core reads, still exists
#  - <dimen>N%</dimen> -> <item type="dimen">N%</item> (aapt v1 takes fractions only there)
#  - @id/x in layouts -> @+id/x (aapt v1 wants an id declared before a forward reference)
import glob, os, re, shutil, sys

base = sys.argv[1]
for d in glob.glob(base + '/*/res/*'):
    m = re.search(r'-v(\d+)(-|$)', os.path.basename(d))
    if m and int(m.group(1)) > 29:
        shutil.rmtree(d)
macro_def = re.compile(r'^\s*<macro name="([^"]*)">(.*?)</macro>\s*$\n?', re.M)
macros = {}
for f in glob.glob(base + '/*/res/values/*.xml'):
    for n, v in macro_def.findall(open(f, encoding='utf-8').read()):
        macros[n] = v
subs = [(re.compile(r'<id name="([^"]*)"\s*/>'), r'<item type="id" name="\1"/>'),
        (macro_def, ''),
        (re.compile(r'@macro/([\w.]+)'), lambda m: macros[m.group(1)]),
        (re.compile(r'<attr format="[^"]*" name="(android:[^"]*)"'), r'<attr name="\1"'),
        (re.compile(r'\s+android:lStar="[^"]*"'), ''),
        (re.compile(r'<attr name="android:lStar"\s*/>'), '<attr name="android_lStar" format="float"/>'),
        (re.compile(r'<dimen name="([^"]*)">([^<]*%)</dimen>'), r'<item name="\1" type="dimen">\2</item>')]
for f in glob.glob(base + '/*/res/**/*.xml', recursive=True):
    s = open(f, encoding='utf-8').read()
    o = s
    for r, t in subs:
        s = r.sub(t, s)
    if '/values' not in f:
        s = s.replace('"@id/', '"@+id/')
    if s != o:
        open(f, 'w', encoding='utf-8').write(s)
