#!/usr/bin/env python3
"""Stand-in for the sticker service behind the app's sticker categories and images, for runs and tests.

Not the product's service: a small working replacement written only from the client's calls
(core/mobile/network/api/sticker/StickerApi.java and its response models StickerCategoryVersion,
NeoStickerCategoryResponse, StickerCategoryString and NeoStickerResponse; the image addresses that
core/mobile/sticker/StickerUtils.kt builds). Python 3 standard library only.

    python3 stubs/sticker-server/server.py --port 8092 --data DIR

then point the app at it with -Dcalendar.config.staticResourceUrl=http://127.0.0.1:8092/ . Every answer is built
from the files in DIR, read again on each request, so a category edited or added there is served at once:

    DIR/version.json                   {"version": 2000}: the catalogue's version; the app reads the categories
                                       from the service only while this is above its own (1029)
    DIR/<categoryId>/category.json     {"ver": 1, "required": 0, "sortOrder": 1,
                                        "strings": [{"lang": "US", "name": ..., "desc": ..., "artist": ...}],
                                        "stickers": [{"id": "7701", "ver": 1, "pos": 1, "ko": ..., "en": ...}], ...}
    DIR/<categoryId>/sticker_<id>.png  each sticker's image (ids from 500; the app asks for a lower id as id + 500)
    DIR/<categoryId>/thumbnail.png, gray_scale_thumbnail.png   the category's tab images

GET /new-sticker-category-version.json: {"version", "count"}, count being how many categories DIR holds.
GET /new_sticker_category_meta.json: each category.json but its stickers, with its id, its sticker count (cnt) and
the size of its images (size); other keys (ipResource, ipCode, displayEndAt, ...) pass as they are.
GET /sticker_category_<categoryId>.json: the category's stickers. GET /stickers/sticker_<id>.png,
/category-thumnail/thumnail_<categoryId>.png, /category-thumnail/gray_scale_thumbnail_<categoryId>.png: the images.
Anything missing gets 404.
"""
import argparse
import json
import os
import re
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote, urlsplit

DATA = "."


def load(category_id):
    path = os.path.join(DATA, category_id, "category.json")
    if not re.match(r"^\d+$", category_id) or not os.path.isfile(path):
        return None
    with open(path, encoding="utf-8") as f:
        return json.load(f)


def category_ids():
    return sorted((n for n in os.listdir(DATA) if load(n) is not None), key=int)


def meta(category_id):
    category = load(category_id)
    stickers = category.pop("stickers", [])
    size = sum(os.path.getsize(p) for p in (os.path.join(DATA, category_id, "sticker_%s.png" % s["id"]) for s in stickers)
               if os.path.isfile(p))
    return dict(category, id=category_id, cnt=len(stickers), size="%dKB" % -(-size // 1024))


def image(name):
    """The file of an image address: a sticker in whichever category holds it, or a category's thumbnail."""
    sticker = re.match(r"^stickers/(sticker_\d+\.png)$", name)
    if sticker:
        return next((p for p in (os.path.join(DATA, c, sticker.group(1)) for c in category_ids()) if os.path.isfile(p)), None)
    thumbnail = re.match(r"^category-thumnail/(thumnail|gray_scale_thumbnail)_(\d+)\.png$", name)
    if thumbnail and load(thumbnail.group(2)) is not None:
        file = "thumbnail.png" if thumbnail.group(1) == "thumnail" else "gray_scale_thumbnail.png"
        path = os.path.join(DATA, thumbnail.group(2), file)
        return path if os.path.isfile(path) else None
    return None


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def do_GET(self):
        name = unquote(urlsplit(self.path).path).lstrip("/")
        if name == "new-sticker-category-version.json":
            with open(os.path.join(DATA, "version.json"), encoding="utf-8") as f:
                version = json.load(f)["version"]
            return self.send_json({"version": version, "count": len(category_ids())})
        if name == "new_sticker_category_meta.json":
            return self.send_json([meta(c) for c in category_ids()])
        stickers = re.match(r"^sticker_category_(\d+)\.json$", name)
        if stickers and load(stickers.group(1)) is not None:
            return self.send_json(load(stickers.group(1)).get("stickers", []))
        path = image(name)
        if path:
            with open(path, "rb") as f:
                return self.send_bytes(f.read(), "image/png")
        self.send_bytes(b"", "text/plain", 404)

    def send_json(self, body):
        self.send_bytes(json.dumps(body, ensure_ascii=False).encode(), "application/json; charset=utf-8")

    def send_bytes(self, data, content_type, status=200):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


def main():
    global DATA
    parser = argparse.ArgumentParser(description="Stand-in sticker service (categories, sticker lists, images) for runs and tests")
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--port", type=int, default=8092)
    parser.add_argument("--data", default=".", help="folder holding version.json and <categoryId>/category.json")
    args = parser.parse_args()
    DATA = args.data
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
