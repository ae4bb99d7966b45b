#!/usr/bin/env python3
"""Compiles the whole of src/main/java less build/out.txt (mvn -Pall) and writes its error list, with a count for each area of the tree.

Usage: python3 build/errors.py [maven log to read instead of compiling [folder for errors.txt]]
Writes target/all/errors.txt (one error a line: area, file:line:col, message) and prints the counts.
"""
import os, re, subprocess, sys
from collections import Counter

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.join(ROOT, "target", "all")
APP = "com/nhn/android/calendar/"
DATA_SIDE = ("domain", "database", "data", "caldav", "model", "network", "datastore", "sync", "auth", "config",
             "file", "transfer", "log", "nds", "appsflyer", "trustedtime", "initialize", "appstate", "start", "fcm",
             "deeplink", "common", "appcomponent", "glide", "sticker", "permission", "resource")
MOBILE8 = ("album", "ai", "file", "calendar", "month", "inappbrowser", "search", "migration", "naver", "pep",
           "santa", "update", "dayview")
# an error line of kotlinc and of javac in Maven's log: file, line, column, message
KOTLIN = re.compile(r"^\[ERROR\] file://.*?/staged-src/(\S+?):(\d+):(\d+) (.*)$")
JAVA = re.compile(r"^\[ERROR\] .*?/staged-src/(\S+?):\[(\d+),(\d+)\] (.*)$")


def area(path):
    """The area of the tree (1-12) that a path under src/main/java belongs to."""
    if path.startswith(("com/navercorp/nid/", "com/naver/login/", "com/nhn/android/login/")):
        return 1
    if not path.startswith(APP):
        return 2
    rest = path[len(APP):]
    top = rest.split("/")[0]
    if top == "core":
        if not rest.startswith("core/mobile/"):
            return 3
        return 4 if rest.split("/")[2] in DATA_SIDE else 5
    if top == "feature":
        if not rest.startswith("feature/mobile/"):
            return 6
        return 8 if rest.split("/")[2] in MOBILE8 else 7
    if top in ("legacy", "db", "domain", "api", "sync", "data", "model"):
        return 9
    if top in ("ui", "databinding"):
        return 11
    return 10


def main():
    if len(sys.argv) > 1:
        log = open(sys.argv[1], encoding="utf-8", errors="replace").read()
    else:
        os.makedirs(OUT, exist_ok=True)
        from stage import kept_out, sources  # every file less those that build/out.txt keeps out
        files = sources()
        lst = os.path.join(OUT, "list.txt")
        open(lst, "w").write("\n".join(sorted(set(files) - kept_out(files))) + "\n")
        run = subprocess.run(["mvn", "-B", "-Pall", "-Dbuild.dir=" + OUT, "-Dstaged.list=" + lst, "compile"], cwd=ROOT,
                             capture_output=True, text=True)
        log = run.stdout + run.stderr
        open(os.path.join(OUT, "build.log"), "w").write(log)
    errors = []
    for line in log.splitlines():
        m = KOTLIN.match(line) or JAVA.match(line)
        if m:
            errors.append((area(m.group(1)), m.group(1), m.group(2), m.group(3), m.group(4)))
    errors = sorted(set(errors))
    out = sys.argv[2] if len(sys.argv) > 2 else OUT
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "errors.txt"), "w") as f:
        for p, path, line, col, msg in errors:
            f.write(f"{p}\t{path}:{line}:{col}\t{msg}\n")
    counts = Counter(e[0] for e in errors)
    files = {p: len({e[1] for e in errors if e[0] == p}) for p in counts}
    for p in range(1, 13):
        print(f"area {p:2}: {counts.get(p, 0):6} errors in {files.get(p, 0):5} files")
    print(f"total  : {len(errors):6} errors in {len({e[1] for e in errors}):5} files")


if __name__ == "__main__":
    main()
