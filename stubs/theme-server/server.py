#!/usr/bin/env python3
"""Stand-in for the theme service behind the app's skin and widget themes, for runs and tests.

Not the product's service: a small working replacement written only from the client's calls
(core/mobile/network/api/theme/ThemeApi.kt, core/mobile/network/api/widget/WidgetThemeApi.kt, their response
models, and the asset pack the installer reads: core/mobile/theme/DefaultThemeAssetInstaller.kt, a zip with a
manifest.json). Python 3 standard library only.

    python3 stubs/theme-server/server.py --port 8091 --data DIR

then point the app at it with -Dcalendar.config.serviceName=http://127.0.0.1:8091/ . Every answer is built from
the theme files in DIR, read again on each request, so a theme edited or added there is served at once:

    DIR/themes/<themeId>/theme.json    skin themes
    DIR/widgets/<themeId>/theme.json   widget themes
    {"name": {"en": ...}, "artist": {...}, "version": 1, "displayStartAt": ISO, "displayEndAt": ISO,
     "ipCode": ..., "assets": [{"positionId": "point", "kind": "COLOR", "value": "#RRGGBB"},
                               {"positionId": "thumbnail", "kind": "IMAGE", "value": "thumb.png"}, ...]}

An IMAGE value names a file beside theme.json. The asset pack of a theme is a zip of manifest.json
({"themeId", "version", "assets"}) and those files; its size and SHA-256 go into the detail's assetPack.
GET /app/v1/themes, /app/v1/themes/{id}, /app/v1/theme-widgets, /app/v1/theme-widgets/{id};
GET /packs/{themes|widgets}/{id}/{version}.zip; GET /files/{themes|widgets}/{id}/{file}.
A theme that is missing, or whose displayEndAt has passed, gets 404 (the client reads that as expired).
"""
import argparse
import hashlib
import io
import json
import os
import re
import zipfile
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import quote, unquote, urlsplit

DATA = "."
KINDS = {"themes": "themes", "theme-widgets": "widgets"}
FIELDS = ("themeId", "name", "displayStartAt", "displayEndAt", "version", "modifiedAt")


def load(kind, theme_id):
    path = os.path.join(DATA, kind, theme_id, "theme.json")
    if "/" in theme_id or theme_id.startswith(".") or not os.path.isfile(path):
        return None
    with open(path, encoding="utf-8") as f:
        theme = json.load(f)
    theme["themeId"] = theme_id
    return theme


def themes(kind):
    folder = os.path.join(DATA, kind)
    return list(filter(None, (load(kind, n) for n in sorted(os.listdir(folder))))) if os.path.isdir(folder) else []


def expired(theme):
    end = theme.get("displayEndAt")
    return bool(end) and datetime.fromisoformat(end.replace("Z", "+00:00")) < datetime.now(timezone.utc)


def pack(kind, theme):
    """The theme's asset pack: the same bytes for the same files, so the checksum holds between calls."""
    buf = io.BytesIO()
    with zipfile.ZipFile(buf, "w", zipfile.ZIP_DEFLATED) as z:
        manifest = {"themeId": theme["themeId"], "version": theme["version"], "assets": theme.get("assets", [])}
        z.writestr(zipfile.ZipInfo("manifest.json", (1980, 1, 1, 0, 0, 0)), json.dumps(manifest))
        for asset in theme.get("assets", []):
            if asset["kind"] == "IMAGE":
                with open(os.path.join(DATA, kind, theme["themeId"], asset["value"]), "rb") as f:
                    z.writestr(zipfile.ZipInfo(asset["value"], (1980, 1, 1, 0, 0, 0)), f.read())
    return buf.getvalue()


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def base(self):
        return "http://%s" % (self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_port)

    def image(self, kind, theme, position):
        for asset in theme.get("assets", []):
            if asset["kind"] == "IMAGE" and asset["positionId"] == position:
                return "%s/files/%s/%s/%s" % (self.base(), kind, quote(theme["themeId"]), quote(asset["value"]))
        return None

    def summary(self, kind, theme):
        item = {k: theme.get(k) for k in FIELDS}
        if kind == "themes":
            item["artist"] = theme.get("artist", {})
            previews = [self.image(kind, theme, p) for p in ("homePreview1", "homePreview2")]
            item["home"] = {"image": self.image(kind, theme, "homeImage"), "previewImages": [p for p in previews if p]}
            item["thumbnail"] = self.image(kind, theme, "thumbnail") or ""
        else:
            item["image"] = self.image(kind, theme, "widgetImage") or ""
            item["thumbnail"] = self.image(kind, theme, "widgetThumbnail")
        return item

    def detail(self, kind, theme):
        data = pack(kind, theme)
        item = {k: theme.get(k) for k in FIELDS}
        item.update(artist=theme.get("artist", {}), ipResource=bool(theme.get("ipCode")), ipCode=theme.get("ipCode"))
        item["assetPack"] = {"url": "%s/packs/%s/%s/%d.zip" % (self.base(), kind, quote(theme["themeId"]), theme["version"]),
                             "byteSize": len(data), "checksum": hashlib.sha256(data).hexdigest()}
        return item

    def do_GET(self):
        parts = [unquote(p) for p in urlsplit(self.path).path.strip("/").split("/")]
        if len(parts) in (3, 4) and parts[:2] == ["app", "v1"] and parts[2] in KINDS:
            kind = KINDS[parts[2]]
            if len(parts) == 3:
                items = [self.summary(kind, theme) for theme in themes(kind)]
                return self.send_json({"themes" if kind == "themes" else "themeWidgets": items})
            theme = load(kind, parts[3])
            if theme is None or expired(theme):
                return self.send_json({"message": "no such theme"}, 404)
            return self.send_json(self.detail(kind, theme))
        if len(parts) == 4 and parts[0] == "packs" and parts[1] in KINDS.values():
            theme = load(parts[1], parts[2])
            if theme is None or parts[3] != "%d.zip" % theme["version"]:
                return self.send_bytes(b"", "text/plain", 404)
            return self.send_bytes(pack(parts[1], theme), "application/zip")
        if len(parts) == 4 and parts[0] == "files" and parts[1] in KINDS.values() and load(parts[1], parts[2]):
            path = os.path.join(DATA, parts[1], parts[2], parts[3])
            if re.match(r"^[\w.-]+$", parts[3]) and not parts[3].startswith(".") and os.path.isfile(path):
                with open(path, "rb") as f:
                    return self.send_bytes(f.read(), "application/octet-stream")
        self.send_bytes(b"", "text/plain", 404)

    def send_json(self, body, status=200):
        self.send_bytes(json.dumps(body).encode(), "application/json; charset=utf-8", status)

    def send_bytes(self, data, content_type, status=200):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


def main():
    global DATA
    parser = argparse.ArgumentParser(description="Stand-in theme service (skin and widget themes) for runs and tests")
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--port", type=int, default=8091)
    parser.add_argument("--data", default=".", help="folder holding themes/<id>/theme.json and widgets/<id>/theme.json")
    args = parser.parse_args()
    DATA = args.data
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
