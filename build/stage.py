#!/usr/bin/env python3
"""Finds the files of src/main/java that compile together and writes them to build/staged.txt.

Starts from every file (or the files named in a list) less those that build/out.txt keeps out, drops each file
with a compile error and every file that refers to a dropped one, and compiles again until the build passes.
Usage: python3 build/stage.py [errors.txt of a whole-tree compile, or a staged list, to start from]
"""
import fnmatch, os, re, subprocess, sys
from collections import defaultdict

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "java")
WORK = os.path.join(ROOT, "target", "stage")
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from errors import JAVA, KOTLIN  # noqa: E402


def sources():
    out = []
    for d, _, names in os.walk(SRC):
        for n in names:
            if n.endswith((".kt", ".java")):
                out.append(os.path.relpath(os.path.join(d, n), SRC))
    return sorted(out)


def kept_out(files):
    """The files that build/out.txt names (glob patterns relative to src/main/java; # starts a comment)."""
    pats = [l.split("#")[0].strip() for l in open(os.path.join(ROOT, "build", "out.txt"))]
    pats = [p for p in pats if p]
    return {f for f in files if any(fnmatch.fnmatchcase(f, p) for p in pats)}


def graph(files):
    """(providers, users): the files that declare each name (package.Name), and the files that refer to each name
    (by import, or by simple name in the same package)."""
    providers, by_pkg, text = defaultdict(set), defaultdict(set), {}
    for f in files:
        s = open(os.path.join(SRC, f), encoding="utf-8", errors="replace").read()
        m = re.search(r"^\s*package\s+([\w.]+)", s, re.M)
        pkg = m.group(1) if m else ""
        text[f] = (pkg, s)
        names = set(re.findall(r"^(?![ \t])(?:[\w ]*?)(?:class|interface|object|enum|typealias|fun|val)\s+(?:<[^>]*>\s*)?([\w$]+)\b(?!\.)",
                               s, re.M))
        # extension functions and properties (fun Receiver.name), by their own name
        names |= set(re.findall(r"^(?![ \t])[\w ]*?(?:fun|val|var)\s+(?:<[^>]*>\s*)?[\w.<>?, ]+?\.(\w+)\s*[(:=]", s, re.M))
        names.add(os.path.basename(f).split(".")[0])
        for n in names:
            providers[pkg + "." + n].add(f)
            by_pkg[pkg].add(n)
    users = defaultdict(set)
    for f, (pkg, s) in text.items():
        for imp in re.findall(r"^\s*import\s+(?:static\s+)?([\w.]+)", s, re.M):
            for key in (imp, imp.rsplit(".", 1)[0]):
                if key in providers:
                    users[key].add(f)
        for n in set(re.findall(r"\b[A-Z]\w*", s)) & by_pkg[pkg]:
            users[pkg + "." + n].add(f)
        for ref in set(re.findall(r"\b(?:com|coil|io|unnamed)(?:\.\w+)+", s)):  # a class named in full in the code
            parts = ref.split(".")
            for i in range(3, len(parts) + 1):  # the class, or a member after it
                if ".".join(parts[:i]) in providers:
                    users[".".join(parts[:i])].add(f)
    return providers, users


def close(bad, providers, users):
    """Adds to bad each file that refers to a name all of whose declaring files are bad."""
    provides = defaultdict(set)
    for key, fs in providers.items():
        for f in fs:
            provides[f].add(key)
    todo = list(bad)
    while todo:
        for key in provides[todo.pop()]:
            if providers[key] <= bad:
                for u in users.get(key, ()):
                    if u not in bad:
                        bad.add(u)
                        todo.append(u)
    return bad


def compile_(files):
    os.makedirs(WORK, exist_ok=True)
    lst = os.path.join(WORK, "list.txt")
    open(lst, "w").write("\n".join(files) + "\n")
    mvn = ["mvn", "-B", "-Dbuild.dir=" + os.path.join(WORK, "target"), "-Dstaged.list=" + lst]
    classes, base = os.path.join(WORK, "target", "classes"), os.path.join(WORK, "classes-base")
    if not os.path.isdir(base):
        # the AAR and R classes, without any class of the sources
        subprocess.run(["rm", "-rf", os.path.join(WORK, "target")], check=True)
        subprocess.run(mvn + ["generate-sources"], cwd=ROOT, capture_output=True, check=True)
        subprocess.run(["cp", "-a", classes, base], check=True)
    # a class compiled in an earlier round must not stand in for a file that is now out
    subprocess.run(["rm", "-rf", classes], check=True)
    subprocess.run(["cp", "-a", base, classes], check=True)
    run = subprocess.run(mvn + ["compile"], cwd=ROOT, capture_output=True, text=True)
    log = run.stdout + run.stderr
    open(os.path.join(WORK, "build.log"), "w").write(log)
    open(os.path.join(WORK, f"build-{len(files)}.log"), "w").write(log)  # each round's log, by its file count
    failed = {m.group(1) for line in log.splitlines() for r in (KOTLIN, JAVA) for m in [r.match(line)] if m}
    return run.returncode, failed


def main():
    files = sources()
    out = kept_out(files)
    providers, users = graph([f for f in files if f not in out])  # a kept-out file provides no name
    bad = set()
    if len(sys.argv) > 1:
        lines = open(sys.argv[1]).read().splitlines()
        if any("\t" in l for l in lines):
            bad = {l.split("\t")[1].split(":")[0] for l in lines if "\t" in l}
        else:
            bad = set(files) - set(lines)
    bad |= out
    while True:
        bad = close(bad, providers, users)
        good = [f for f in files if f not in bad]
        print(f"compiling {len(good)} files", flush=True)
        rc, failed = compile_(good)
        if rc == 0:
            break
        failed &= set(good)
        if not failed:
            sys.exit("the build fails outside the sources: see " + os.path.join(WORK, "build.log"))
        print(f"  {len(failed)} files failed", flush=True)
        bad |= failed
    open(os.path.join(ROOT, "build", "staged.txt"), "w").write("\n".join(good) + "\n")
    print(f"{len(good)} files in the build, {len(bad)} out")


if __name__ == "__main__":
    main()
