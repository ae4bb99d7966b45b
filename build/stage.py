#!/usr/bin/env python3
"""Finds the files of src/main/java that compile together and writes them to build/staged.txt.

Starts from every file (or the files named in a list), drops each file with a compile error and every file that
refers to a dropped one, and compiles again until the build passes.
Usage: python3 build/stage.py [errors.txt of a whole-tree compile, or a staged list, to start from]
"""
import os, re, subprocess, sys
from collections import defaultdict

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "java")
WORK = os.path.join(ROOT, "target", "stage")
ERR = [re.compile(r"^\[ERROR\] file://.*?/staged-src/(\S+?):\d+:\d+ "),
       re.compile(r"^\[ERROR\] .*?/staged-src/(\S+?):\[\d+,\d+\] ")]


def sources():
    out = []
    for d, _, names in os.walk(SRC):
        for n in names:
            if n.endswith((".kt", ".java")):
                out.append(os.path.relpath(os.path.join(d, n), SRC))
    return sorted(out)


def graph(files):
    """file -> files that refer to it (by import, or by simple name in the same package)."""
    by_fqn, by_pkg, text = {}, defaultdict(dict), {}
    for f in files:
        s = open(os.path.join(SRC, f), encoding="utf-8", errors="replace").read()
        text[f] = s
        m = re.search(r"^\s*package\s+([\w.]+)", s, re.M)
        pkg = m.group(1) if m else ""
        names = set(re.findall(r"^(?:[\w ]*?)(?:class|interface|object|enum|typealias|fun|val)\s+(?:<[^>]*>\s*)?(\w+)",
                               s, re.M))
        names.add(os.path.basename(f).split(".")[0])
        for n in names:
            by_fqn.setdefault(pkg + "." + n, set()).add(f)
            by_pkg[pkg].setdefault(n, set()).add(f)
    users = defaultdict(set)
    for f, s in text.items():
        m = re.search(r"^\s*package\s+([\w.]+)", s, re.M)
        pkg = m.group(1) if m else ""
        for imp in re.findall(r"^\s*import\s+(?:static\s+)?([\w.]+)", s, re.M):
            for part in (imp, imp.rsplit(".", 1)[0]):
                for g in by_fqn.get(part, ()):
                    users[g].add(f)
        words = set(re.findall(r"\b[A-Z]\w*", s))
        for n, gs in by_pkg[pkg].items():
            if n in words:
                for g in gs:
                    users[g].add(f)
    return users


def close(bad, users):
    todo = list(bad)
    while todo:
        for u in users.get(todo.pop(), ()):
            if u not in bad:
                bad.add(u)
                todo.append(u)
    return bad


def compile_(files):
    os.makedirs(WORK, exist_ok=True)
    lst = os.path.join(WORK, "list.txt")
    open(lst, "w").write("\n".join(files) + "\n")
    run = subprocess.run(["mvn", "-B", "-Dbuild.dir=" + os.path.join(WORK, "target"), "-Dstaged.list=" + lst,
                          "compile"], cwd=ROOT, capture_output=True, text=True)
    log = run.stdout + run.stderr
    open(os.path.join(WORK, "build.log"), "w").write(log)
    failed = {m.group(1) for line in log.splitlines() for r in ERR for m in [r.match(line)] if m}
    return run.returncode, failed


def main():
    files = sources()
    users = graph(files)
    bad = set()
    if len(sys.argv) > 1:
        lines = open(sys.argv[1]).read().splitlines()
        if any("\t" in l for l in lines):
            bad = {l.split("\t")[1].split(":")[0] for l in lines if "\t" in l}
        else:
            bad = set(files) - set(lines)
    while True:
        bad = close(bad, users)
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
