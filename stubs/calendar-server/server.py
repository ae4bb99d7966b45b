#!/usr/bin/env python3
"""Stand-in for the app's own calendar server (CalDAV plus its small REST side), for runs and tests.

Not the product's server: a small working replacement written only from the client's calls
(core/mobile/caldav/api/CalDavApi.java, its request/response models, and the REST interfaces in
core/mobile/network/api/{calendar,pep}). It keeps calendars, events, todos, todo groups and colour
categories per user, in memory and, with --data DIR, in DIR/store.json. Python 3 standard library only.

    python3 stubs/calendar-server/server.py --port 8089 --data DIR

Who is asking: the user id is the path segment of /caldav/{userId}/..., elsewhere the login id in the
NaverAppInfo header ("CALAPP:android:<loginId>_<uuid>;<version>;<code>"). A calendar's path names its owner by
mail id (<loginId>@naver.com), as the client builds calendar paths from ids; requests may use either form.
A CalDAV or /api request without a Cookie header (the client's auth header) gets 401. The NPushDeviceToken header
("FCM;<token>") is recorded per user as pushToken (an empty token means none).
The agent's nudge (GET /api/agent/nudge, 204 when there is nothing to say) is built from the user's stored
events: the next one within a week, suggesting a place when it has none or a booking at its place; its canvas
page is GET /api/agent/canvas?key=...
Holidays: a small table of fixed-date public holidays, or DIR/holidays.json in the same shape
({"KOR": [["01-01", "holiday", "New Year's Day"], ...]}); lastupdate is that table's date.
Banners: DIR/banners.json ({"side": [...], "modal": {...}}), read on each request; none gives [] / 204.
Sharing: a calendar's shared-shorturl (GET /s/<token>) is its invitation page; whoever opens it joins as MEMBER: the
calendar stands in their home under an id of their own (the same collection: events, names and colours are common)
and the page hands on to the app's calendarParticipate link. An opened calendar's shorturl is its public page: whoever
opens it subscribes (SUBSCRIBER) and is handed on to the calendarSubscribe link; GET /publicCalendar[/...] lists the
opened calendars. Its member-list is the owner (MASTER) and those who joined; a member-list the client sets names the
members to remove. A page's visitor is known by NaverAppInfo, else by the login cookie (NID_SES) a CalDAV caller sent.
"""
import argparse
import hashlib
import json
import os
import re
import secrets
import threading
import xml.etree.ElementTree as ET
from datetime import date, datetime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, unquote, urlsplit
from xml.sax.saxutils import escape
from zoneinfo import ZoneInfo

DAV, CAL, CS, ICAL = "DAV:", "urn:ietf:params:xml:ns:caldav", "http://calendarserver.org/ns/", "http://apple.com/ns/ical/"
APP = "http://calendar.naver.com/"  # the app's own namespace, as the client's models spell it
PREFIX = {DAV: "D", CAL: "C", CS: "CS", ICAL: "I", APP: "N"}
for _uri, _p in PREFIX.items():
    ET.register_namespace(_p, _uri)
NSDECL = " ".join('xmlns:%s="%s"' % (p, u) for u, p in PREFIX.items())

ROLE_IDS = {"MASTER": 1, "MANAGER": 2, "MEMBER": 3, "ASSOCIATE": 4, "SUBSCRIBER": 5,
            "DELEGATER": 6, "READONLY_DELEGATER": 7, "ONLY_INQUIRY": 8}
ASSIGNED_QUOTA = 1 << 30  # bytes of attachment room each calendar is given
USER_LIMITS = {"file-max-size": 10 * 1024 * 1024, "file-max-count": 10, "calendar-max-count": 200,
               "description-max-length": 2000, "summary-max-length": 200}
ALLOWED_EXTENSIONS = "jpg,jpeg,png,gif,bmp,pdf,txt,doc,docx,xls,xlsx,ppt,pptx,hwp,zip"
HOLIDAYS = {  # fixed-date public holidays: month-day, type (AnnualEventType server value), name
    "KOR": [["01-01", "holiday", "New Year's Day"], ["03-01", "holiday", "Independence Movement Day"],
            ["05-05", "holiday", "Children's Day"], ["06-06", "holiday", "Memorial Day"],
            ["08-15", "holiday", "Liberation Day"], ["10-03", "holiday", "National Foundation Day"],
            ["10-09", "holiday", "Hangul Day"], ["12-25", "holiday", "Christmas Day"]],
    "USA": [["01-01", "holiday", "New Year's Day"], ["07-04", "holiday", "Independence Day"],
            ["11-11", "holiday", "Veterans Day"], ["12-25", "holiday", "Christmas Day"]],
    "JPN": [["01-01", "holiday", "New Year's Day"], ["02-11", "holiday", "National Foundation Day"],
            ["04-29", "holiday", "Showa Day"], ["05-03", "holiday", "Constitution Memorial Day"],
            ["05-05", "holiday", "Children's Day"], ["11-03", "holiday", "Culture Day"]],
}
HOLIDAYS_DATE = "2026-01-01"
MAIL_DOMAIN = "@naver.com"  # the client's mail domain (NaverAccount), which it puts in calendar paths
APP_SCHEME = "navercal"  # the app's own link scheme (AndroidManifest.xml, CalendarDelegatorActivity)
CATEGORY_IDS = range(1, 36)  # the app's colour palette (CategoryColorType): each user has all its categories
CATEGORY_ORDER = 99  # the order of a category never set (CategoryColorType.SERVER_DEFAULT_ORDER)


def local(tag):
    return tag.rsplit("}", 1)[-1].split(":")[-1]


def parse_xml(body):
    """Parses a request body; prefixes left undeclared by the client are dropped rather than refused."""
    if not body.strip():
        return None
    try:
        return ET.fromstring(body)
    except ET.ParseError:
        text = body.decode("utf-8", "replace")
        text = re.sub(r"(</?)[\w.-]+:", r"\1", text)
        text = re.sub(r'\sxmlns(:[\w.-]+)?="[^"]*"', "", text)
        return ET.fromstring(text)


def children_of(root, name):
    return [e for e in root.iter() if local(e.tag) == name]


def requested_props(root):
    """Local names of the properties a propfind (or a REPORT's D:prop) asks for."""
    names = []
    for prop in children_of(root, "prop") if root is not None else []:
        names += [local(c.tag) for c in prop]
    return names


def updates(root):
    """(action, element) pairs of a propertyupdate, or of a bare D:set body."""
    out = []
    blocks = [root] if local(root.tag) in ("set", "remove") else \
        [e for e in root if local(e.tag) in ("set", "remove")]
    for block in blocks:
        props = [e for e in block if local(e.tag) == "prop"]
        for elem in (list(props[0]) if props else list(block)):
            out.append((local(block.tag), elem))
    return out


def el(ns, name, inner=""):
    p = PREFIX.get(ns, "N")
    return "<%s:%s>%s</%s:%s>" % (p, name, inner, p, name) if inner != "" else "<%s:%s/>" % (p, name)


def href(path):
    return el(DAV, "href", escape(quote(path, safe="/@:")))


def response(path, props_xml, status=200):
    text = {200: "OK", 404: "Not Found"}.get(status, "OK")
    return "<D:response>%s<D:propstat><D:prop>%s</D:prop><D:status>HTTP/1.1 %d %s</D:status>" \
           "</D:propstat></D:response>" % (href(path), "".join(props_xml), status, text)


def multistatus(responses, extra=""):
    return '<?xml version="1.0" encoding="UTF-8"?>\n<D:multistatus %s>%s%s</D:multistatus>' % (
        NSDECL, "".join(responses), extra)


def ics_fields(text):
    """Component kind and the UID / DTSTART / DTEND / DUE / RRULE values of the first component."""
    unfolded = re.sub(r"\r?\n[ \t]", "", text)
    kind, fields = None, {}
    for line in unfolded.splitlines():
        if kind is None and line.upper() in ("BEGIN:VEVENT", "BEGIN:VTODO"):
            kind = line[6:].upper()
        elif kind and line.upper().startswith("END:V"):
            break
        elif kind:
            name = line.split(":", 1)[0].split(";", 1)[0].upper()
            if name in ("UID", "DTSTART", "DTEND", "DUE", "RRULE") and name not in fields:
                fields[name] = line.split(":", 1)[-1].strip()
    return kind, fields


VEVENT_BLOCK = re.compile(r"BEGIN:VEVENT\r?\n.*?END:VEVENT\r?\n", re.S)


def with_instances(stored, sent):
    """A body whose VEVENTs all carry a RECURRENCE-ID, sent to a resource of the same UID, puts in or replaces those
    instances and keeps the stored master and other instances, as a CalDAV server does; any other body replaces it."""
    recurrence_id = lambda block: "".join(re.findall(r"^RECURRENCE-ID[^:]*:(.*?)\r?$", re.sub(r"\r?\n[ \t]", "", block), re.M))
    instances = VEVENT_BLOCK.findall(sent)
    if not instances or not all(map(recurrence_id, instances)) or ics_fields(stored)[1].get("UID") != ics_fields(sent)[1].get("UID"):
        return sent
    sent_ids = set(map(recurrence_id, instances))
    kept = [block for block in VEVENT_BLOCK.findall(stored) if recurrence_id(block) not in sent_ids]
    rest = VEVENT_BLOCK.sub("", stored)
    end = rest.rindex("END:VCALENDAR")
    return rest[:end] + "".join(kept + instances) + rest[end:]


def day_of(value):
    digits = re.sub(r"\D", "", value or "")
    return digits[:8]


class Store:
    def __init__(self, data_dir):
        self.lock = threading.RLock()
        self.path = os.path.join(data_dir, "store.json") if data_dir else None
        self.banners_path = os.path.join(data_dir, "banners.json") if data_dir else None
        self.data = {"rev": 0, "users": {}}
        self.sessions = {}  # NID_SES cookie -> the user whose CalDAV calls carried it
        if self.path and os.path.exists(self.path):
            with open(self.path, encoding="utf-8") as f:
                self.data = json.load(f)
        self.holidays, self.holidays_date = HOLIDAYS, HOLIDAYS_DATE
        table = os.path.join(data_dir, "holidays.json") if data_dir else None
        if table and os.path.exists(table):
            with open(table, encoding="utf-8") as f:
                self.holidays = json.load(f)
            self.holidays_date = datetime.fromtimestamp(os.path.getmtime(table)).strftime("%Y-%m-%d")

    def banners(self):
        if self.banners_path and os.path.exists(self.banners_path):
            with open(self.banners_path, encoding="utf-8") as f:
                return json.load(f)
        return {}

    def save(self):
        if self.path:
            tmp = self.path + ".tmp"
            with open(tmp, "w", encoding="utf-8") as f:
                json.dump(self.data, f, ensure_ascii=False, indent=1)
            os.replace(tmp, self.path)

    def next_rev(self):
        self.data["rev"] += 1
        return self.data["rev"]

    def user(self, uid):
        return self.data["users"].setdefault(uid, {
            "pushToken": None, "calendars": {}, "nextCalendar": 1, "categories": {}, "categoryRev": 0,
            "needFullSync": False, "needLocalCleansing": False, "invites": [], "migratedCategories": []})


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    store = None

    # ---- plumbing ----
    def log_message(self, fmt, *args):
        print("%s %s" % (self.log_date_time_string(), fmt % args), flush=True)

    def body(self):
        return self.request_body

    def send(self, code, text="", ctype="text/xml; charset=utf-8", headers=None):
        data = text.encode("utf-8") if isinstance(text, str) else text
        self.send_response(code)
        for k, v in (headers or {}).items():
            self.send_header(k, v)
        if code not in (204, 304):
            self.send_header("Content-Type", ctype)
            self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        if code not in (204, 304):
            self.wfile.write(data)

    def send_json(self, code, obj):
        self.send(code, json.dumps(obj, ensure_ascii=False), "application/json; charset=utf-8")

    def header_user(self):
        m = re.match(r"^CALAPP:[^:]*:(.+)_[0-9a-fA-F-]{36};", self.headers.get("NaverAppInfo") or "")
        if m:
            return m.group(1).removesuffix(MAIL_DOMAIN)
        cookie, session = self.headers.get("Cookie") or "", self.session()
        if session in self.store.sessions:
            return self.store.sessions[session]
        return "user-" + hashlib.md5(cookie.encode()).hexdigest()[:10] if cookie else None

    def session(self):
        m = re.search(r"NID_SES=([^;\s]+)", self.headers.get("Cookie") or "")
        return m.group(1) if m else None

    def base_url(self):
        return "http://" + (self.headers.get("Host") or "localhost")

    def dispatch(self, method):
        length = int(self.headers.get("Content-Length") or 0)  # read before any answer, or it is left on the connection
        self.request_body = self.rfile.read(length) if length else b""
        parts = urlsplit(self.path)
        path, query = unquote(parts.path), parse_qs(parts.query)
        with self.store.lock:
            try:
                needs_auth = not path.startswith(("/info/", "/publicCalendar"))
                if needs_auth and not (self.headers.get("Cookie") or "").strip():
                    return self.send(401, multistatus([]))
                m = re.match(r"^/caldav/([^/]+)/(calendar|category)(?:/([^/]+))?(?:/([^/]+))?/?$", path)
                uid = m.group(1).removesuffix(MAIL_DOMAIN) if m else self.header_user()
                session = self.session()
                if m and session:
                    self.store.sessions[session] = uid
                self.record_push_token(uid)
                handler = getattr(self, ("caldav_" if m else "plain_") + method, None)
                if handler is None:
                    return self.send(405 if m else 404, "")
                if m:
                    return handler(uid, m.group(2), m.group(3), m.group(4), path)
                return handler(uid, path, query)
            except (ET.ParseError, ValueError) as e:
                return self.send(400, "bad request: %s" % e, "text/plain")
            except Exception as e:  # keep serving; the client sees a server error
                self.log_error("%s %s failed: %r", method, path, e)
                return self.send(500, "", "text/plain")

    def record_push_token(self, uid):
        value = self.headers.get("NPushDeviceToken")
        if uid and value is not None and value.startswith("FCM;"):
            user = self.store.user(uid)
            if user["pushToken"] != value[4:]:
                user["pushToken"] = value[4:]
                self.store.save()

    def do_PROPFIND(self): self.dispatch("PROPFIND")
    def do_REPORT(self): self.dispatch("REPORT")
    def do_MKCALENDAR(self): self.dispatch("MKCALENDAR")
    def do_PUT(self): self.dispatch("PUT")
    def do_DELETE(self): self.dispatch("DELETE")
    def do_PROPPATCH(self): self.dispatch("PROPPATCH")
    def do_MOVE(self): self.dispatch("MOVE")
    def do_OPTIONS(self): self.dispatch("OPTIONS")
    def do_GET(self): self.dispatch("GET")
    def do_POST(self): self.dispatch("POST")

    # ---- lookups ----
    def calendar(self, uid, cid):
        cal = self.store.user(uid)["calendars"].get(cid) if cid else None
        return self.calendar(*cal["of"]) if cal and "of" in cal else cal  # "of": a calendar shared into this home

    def touch(self, cal):
        cal["rev"] = self.store.next_rev()

    def home_path(self, uid):
        return "/caldav/%s/calendar/" % (uid if "@" in uid else uid + MAIL_DOMAIN)

    def cal_path(self, uid, cid):
        return "%s%s/" % (self.home_path(uid), cid)

    def not_found(self):
        return self.send(404, "")

    # ---- properties ----
    def prop_xml(self, uid, cid, cal, name, make_short=False):
        """One property of a calendar as XML, or None when the calendar has no value for it.
        A short URL is made only when it alone is asked for (the client's short-URL requests)."""
        props = cal["props"]
        stored = (self.store.user(uid)["calendars"].get(cid) or {}).get("props", props).get(name, props.get(name))
        if name == "getctag":
            return el(CS, name, str(cal["rev"]))
        if name == "sync-token":
            return el(DAV, name, "sync-%d" % cal["rev"])
        if name == "creationdate":
            return el(DAV, name, cal["created"])
        if name == "resourcetype":
            return el(DAV, name, el(DAV, "collection") + el(CAL, "calendar"))
        if name == "current-user-privilege-set":
            priv = el(DAV, "privilege", el(DAV, "read")) + el(DAV, "privilege", el(DAV, "write"))
            return el(DAV, name, priv)
        member, uid = cal.get("members", {}).get(uid), cal.get("owner", uid)
        if name == "organizer":
            return el(DAV, name, el(DAV, "href", escape("mailto:" + self.email(uid))) + el(CS, "common-name", escape(uid)))
        if name == "calendar-master" and not self.stored_text(stored):
            return el(APP, name, escape(uid))
        if name == "member-list" and cal.get("members"):
            rows = [(uid, "MASTER")] + sorted((m, v["role"]) for m, v in cal["members"].items())
            return el(APP, name, "".join(el(APP, "member", el(APP, "member-email", escape(self.email(m))) +
                                             el(APP, "member-role-id", str(ROLE_IDS[r]))) for m, r in rows))
        if name == "role":
            role = member["role"] if member else self.stored_text(stored)
            return el(APP, name, str(ROLE_IDS.get(role, int(role) if role.isdigit() else 1)))
        if name == "task-group-list":
            groups = sorted(cal.get("groups", []), key=lambda g: g["order"])
            return el(APP, name, "".join(el(APP, "task-group", el(APP, "task-group-id", str(g["id"])) +
                                             el(APP, "task-group-order", str(g["order"])) +
                                             el(APP, "task-group-name", escape(g["name"]))) for g in groups))
        if name in ("shorturl", "shared-shorturl"):
            value = self.stored_text(stored) or cal.get(name) or (make_short and self.short_url(cal, name))
            return el(APP, name, escape(value)) if value else None
        if name == "calendar-cloud-quota":
            used = sum(len(i["data"].encode()) for i in cal["items"].values())
            return el(APP, name, el(APP, "assigned-quota", str(ASSIGNED_QUOTA)) + el(APP, "used-quota", str(used)))
        if stored is None:
            return None
        elem = ET.fromstring(stored)
        return stored if (elem.text or "").strip() or len(elem) else None

    @staticmethod
    def stored_text(stored):
        return (ET.fromstring(stored).text or "").strip() if stored else ""

    def email(self, uid):
        return uid if "@" in uid else uid + "@calendar.example"

    def short_url(self, holder, key):
        if not holder.get(key):
            holder[key] = "%s/s/%s" % (self.base_url(), secrets.token_urlsafe(6))
            self.store.save()
        return holder[key]

    def store_prop(self, cal, elem):
        cal["props"][local(elem.tag)] = ET.tostring(elem, encoding="unicode")

    # ---- CalDAV ----
    def caldav_OPTIONS(self, uid, kind, cid, name, path):
        if cid and not self.calendar(uid, cid) and kind == "calendar":
            return self.not_found()
        return self.send(200, "", headers={"DAV": "1, 2, 3, calendar-access", "Allow":
                                           "OPTIONS, PROPFIND, PROPPATCH, REPORT, MKCALENDAR, PUT, DELETE, MOVE"})

    def caldav_MKCALENDAR(self, uid, kind, cid, name, path):
        root = parse_xml(self.body())
        if kind != "calendar" or cid or root is None:
            return self.send(403 if root is not None else 400, "")
        user = self.store.user(uid)
        cid = str(user["nextCalendar"])
        user["nextCalendar"] += 1
        cal = {"props": {}, "items": {}, "tombstones": {}, "groups": [], "nextGroup": 1,
               "created": datetime.now(timezone.utc).strftime("%Y-%m-%dT%H:%M:%SZ")}
        for action, elem in updates(root):
            self.store_prop(cal, elem)
        comps = [c.text for c in children_of(root, "comp")] + [c.get("name") for c in children_of(root, "comp")]
        if "VTODO" in comps:  # a task calendar starts with its default group, 0, which holds the tasks put in no other
            cal["groups"].append({"id": 0, "name": self.stored_text(cal["props"].get("displayname")), "order": 0})
        self.touch(cal)
        user["calendars"][cid] = cal
        self.store.save()
        body = '<?xml version="1.0" encoding="UTF-8"?>\n<N:calendarid %s>%s</N:calendarid>' % (NSDECL, cid)
        return self.send(201, body, headers={"Location": self.cal_path(uid, cid)})

    def caldav_PROPFIND(self, uid, kind, cid, name, path):
        root = parse_xml(self.body())
        user = self.store.user(uid)
        if kind == "category":
            if cid:
                return self.not_found()
            cats = {**{str(i): {"name": "", "order": CATEGORY_ORDER} for i in CATEGORY_IDS}, **user["categories"]}
            out = [response("/caldav/%s/category/%s" % (uid, k), [
                el(APP, "category-order", str(c["order"])), el(APP, "category-name", escape(c["name"]))])
                for k, c in sorted(cats.items(), key=lambda kv: int(kv[0]))]
            return self.send(207, multistatus(out))
        if name:
            item = self.calendar(uid, cid) and self.calendar(uid, cid)["items"].get(name)
            if not item:
                return self.not_found()
            return self.send(207, multistatus([response(path, [el(DAV, "getetag", escape(item["etag"]))])]))
        if root is not None and local(root.tag) == "propertyupdate":  # "done" acknowledgements
            return self.home_update(uid, root, path)
        if not cid:
            return self.home_propfind(uid, root, path)
        cal = self.calendar(uid, cid)
        if not cal:
            return self.not_found()
        names = requested_props(root) or ["displayname", "getctag", "sync-token", "resourcetype"]
        make = set(names) <= {"shorturl", "shared-shorturl", "opened"}
        props = [x for x in (self.prop_xml(uid, cid, cal, n, make) for n in names) if x]
        return self.send(207, multistatus([response(self.cal_path(uid, cid), props)]))

    def home_propfind(self, uid, root, path):
        user = self.store.user(uid)
        names = requested_props(root)
        own = {"category-ctag": el(APP, "category-ctag", str(user["categoryRev"])),
               "need-full-sync": el(APP, "need-full-sync", "true" if user["needFullSync"] else "false"),
               "need-local-cleansing": el(APP, "need-local-cleansing", "yes" if user["needLocalCleansing"] else "no"),
               "resourcetype": el(DAV, "resourcetype", el(DAV, "collection"))}
        out = [response(path, [own[n] for n in names if n in own] or [own["resourcetype"]])]  # the home as asked
        if (self.headers.get("Depth") or "0").strip() == "1":
            for cid in sorted(user["calendars"], key=int):
                cal = self.calendar(uid, cid)
                if not cal:  # a shared calendar its owner deleted
                    continue
                props = [x for x in (self.prop_xml(uid, cid, cal, n) for n in names) if x]
                out.append(response(self.cal_path(uid, cid), props))
        return self.send(207, multistatus(out))

    def home_update(self, uid, root, path):
        user = self.store.user(uid)
        done = []
        for action, elem in updates(root):
            if local(elem.tag) == "need-full-sync":
                user["needFullSync"] = False
            elif local(elem.tag) == "need-local-cleansing":
                user["needLocalCleansing"] = (elem.text or "").strip() not in ("done", "no", "")
            done.append(el(APP, local(elem.tag)))
        self.store.save()
        return self.send(207, multistatus([response(path, done)]))

    def caldav_PROPPATCH(self, uid, kind, cid, name, path):
        root = parse_xml(self.body())
        if root is None:
            return self.send(400, "")
        user = self.store.user(uid)
        if kind == "category":
            if not cid or not cid.isdigit():
                return self.not_found()
            cat = user["categories"].setdefault(str(int(cid)), {"name": "", "order": 0})
            for action, elem in updates(root):
                if local(elem.tag) == "category-name":
                    cat["name"] = (elem.text or "").strip() if action == "set" else ""
                elif local(elem.tag) == "category-order":
                    cat["order"] = int((elem.text or "0").strip() or 0)
            user["categoryRev"] = self.store.next_rev()
            self.store.save()
            return self.send(207, multistatus([response(path, [el(APP, "category-name"), el(APP, "category-order")])]))
        if not cid:
            return self.home_update(uid, root, path)
        cal = self.calendar(uid, cid)
        if not cal or name:
            return self.not_found()
        done = []
        for action, elem in updates(root):
            key = local(elem.tag)
            if key == "task-group-list":
                self.update_groups(cal, action, elem)
            elif key == "member-list":
                self.remove_members(cal, {(e.text or "").strip() for e in children_of(elem, "member-email")})
            elif action == "set":
                self.store_prop(cal, elem)
            else:
                cal["props"].pop(key, None)
            done.append(el(elem.tag.split("}")[0][1:] if "}" in elem.tag else APP, key))
        self.touch(cal)
        self.store.save()
        return self.send(207, multistatus([response(self.cal_path(uid, cid), done)]))

    def update_groups(self, cal, action, elem):
        groups = cal.setdefault("groups", [])
        if action == "remove":
            ids = {int((e.text or "0").strip()) for e in children_of(elem, "task-group-id")}
            cal["groups"] = [g for g in groups if g["id"] not in ids]
            return
        for tg in children_of(elem, "task-group"):
            fields = {local(c.tag): (c.text or "").strip() for c in tg}
            if "create" in fields or "task-group-id" not in fields:
                gid = cal.get("nextGroup", 1)
                cal["nextGroup"] = gid + 1
                groups.append({"id": gid, "name": fields.get("task-group-name", ""),
                               "order": max([g["order"] for g in groups] + [0]) + 1})
            else:
                for g in groups:
                    if g["id"] == int(fields["task-group-id"]):
                        g["name"] = fields.get("task-group-name", g["name"])

    def remove_members(self, cal, emails):
        for member in [m for m in cal.get("members", {}) if self.email(m) in emails]:
            self.store.user(member)["calendars"].pop(cal["members"].pop(member)["cid"], None)

    def owned_calendars(self):
        for owner, user in list(self.store.data["users"].items()):
            for ocid, cal in user["calendars"].items():
                if "of" not in cal:
                    yield owner, ocid, cal

    def join(self, uid, token):
        """The visitor of an invitation (or an opened calendar's) page joins (subscribes to) it, once; the page hands on
        to the app's link."""
        for owner, ocid, cal in self.owned_calendars():
            shared = (cal.get("shared-shorturl") or "").endswith("/s/" + token)
            opened = self.stored_text(cal["props"].get("opened")) == "true"
            if shared or opened and (cal.get("shorturl") or "").endswith("/s/" + token):
                break
        else:
            return self.not_found()
        if uid != owner and uid not in cal.setdefault("members", {}):
            home = self.store.user(uid)
            cid = str(home["nextCalendar"])
            home["nextCalendar"] += 1
            home["calendars"][cid] = {"of": [owner, ocid]}
            cal["owner"], cal["members"][uid] = owner, {"cid": cid, "role": "MEMBER" if shared else "SUBSCRIBER"}
            self.touch(cal)
            self.store.save()
        name = quote(self.stored_text(cal["props"].get("displayname")))
        link = "%s://calendarParticipate?calendarId=%s&calendarName=%s&calendarInviter=%s" % (
            APP_SCHEME, cal["members"][uid]["cid"] if uid != owner else ocid, name, quote(owner)) if shared else \
            "%s://calendarSubscribe?calendarName=%s" % (APP_SCHEME, name)
        return self.send(302, '<!doctype html><a href="%s">Open</a>' % escape(link), "text/html; charset=utf-8",
                         {"Location": link})

    def public_calendars(self):
        rows = ['<li><a href="%s">%s</a>' % (escape(self.short_url(cal, "shorturl")),
                                              escape(self.stored_text(cal["props"].get("displayname"))))
                for owner, ocid, cal in self.owned_calendars() if self.stored_text(cal["props"].get("opened")) == "true"]
        return self.send(200, "<!doctype html><title>Public calendars</title><ul>%s</ul>" % "".join(rows),
                         "text/html; charset=utf-8")

    def caldav_PUT(self, uid, kind, cid, name, path):
        cal = self.calendar(uid, cid)
        if kind != "calendar" or not cal or not name:
            return self.not_found()
        text = self.body().decode("utf-8")
        comp, fields = ics_fields(text)
        if comp is None:
            return self.send(400, "no VEVENT or VTODO", "text/plain")
        if self.stored_text(cal["props"].get("calendar-type")) == "diary" and fields.get("DTSTART"):
            day = day_of(fields["DTSTART"])
            if any(k != name and day_of(ics_fields(i["data"])[1].get("DTSTART")) == day for k, i in cal["items"].items()):
                return self.send(409, json.dumps({"error": {"code": 470, "message": "one diary a day"}}),
                                 "application/json")
        existed = name in cal["items"]
        if existed and comp == "VEVENT":
            text = with_instances(cal["items"][name]["data"], text)
        self.touch(cal)
        etag = '"%s"' % hashlib.md5(text.encode("utf-8")).hexdigest()
        item = cal["items"].setdefault(name, {})
        item.update({"data": text, "etag": etag, "rev": cal["rev"], "comp": comp})
        cal["tombstones"].pop(name, None)
        self.store.save()
        return self.send(204 if existed else 201, "", headers={"ETag": etag})

    def caldav_DELETE(self, uid, kind, cid, name, path):
        user = self.store.user(uid)
        cal = self.calendar(uid, cid)
        if kind != "calendar" or not cal:
            return self.not_found()
        if not name:
            if "of" in user["calendars"][cid]:  # a member leaves a shared calendar
                cal["members"].pop(uid, None)
            del user["calendars"][cid]
        elif name in cal["items"]:
            del cal["items"][name]
            self.touch(cal)
            cal["tombstones"][name] = cal["rev"]
        else:
            return self.not_found()
        self.store.save()
        return self.send(204)

    def caldav_MOVE(self, uid, kind, cid, name, path):
        cal = self.calendar(uid, cid)
        dest = unquote(urlsplit(self.headers.get("Destination") or "").path)
        m = re.match(r"^/caldav/([^/]+)/calendar/([^/]+)/([^/]+)$", dest)
        if not cal or not name or name not in cal["items"] or not m:
            return self.not_found() if m or not dest else self.send(400, "")
        target = self.calendar(m.group(1).removesuffix(MAIL_DOMAIN), m.group(2))
        if not target:
            return self.send(409, "")
        item = cal["items"].pop(name)
        self.touch(cal)
        cal["tombstones"][name] = cal["rev"]
        self.touch(target)
        existed = m.group(3) in target["items"]
        item["rev"] = target["rev"]
        target["items"][m.group(3)] = item
        target["tombstones"].pop(m.group(3), None)
        self.store.save()
        return self.send(204 if existed else 201)

    def caldav_REPORT(self, uid, kind, cid, name, path):
        root = parse_xml(self.body())
        cal = self.calendar(uid, cid)
        if kind != "calendar" or not cal or root is None:
            return self.not_found() if root is not None else self.send(400, "")
        base = self.cal_path(uid, cid)
        report = local(root.tag)
        wants_data = "calendar-data" in requested_props(root) or children_of(root, "limit-recurrence-set")
        if report == "calendar-query":
            comp = [f.get("name") for f in children_of(root, "comp-filter") if f.get("name") in ("VEVENT", "VTODO")]
            start = [day_of(t.get("start")) for t in root.iter() if t.get("start")]
            out = []
            for key, item in sorted(cal["items"].items()):
                kind_, fields = ics_fields(item["data"])
                if comp and kind_ != comp[0]:
                    continue
                last = day_of(fields.get("DTEND") or fields.get("DUE") or fields.get("DTSTART"))
                if kind_ == "VEVENT" and start and start[0] and last and not fields.get("RRULE") and last < start[0]:
                    continue
                out.append(self.item_response(base + key, item, wants_data))
            return self.send(207, multistatus(out))
        if report == "calendar-multiget":
            hrefs = [unquote(h.text or "").strip() for h in children_of(root, "href")]
            if "schedule-shorturl" in requested_props(root):
                item = cal["items"].get(hrefs[0].rsplit("/", 1)[-1]) if hrefs else None
                if not item:
                    return self.not_found()
                return self.send(207, multistatus([response(hrefs[0], [
                    el(APP, "schedule-shorturl", escape(self.short_url(item, "shortUrl")))])]))
            out = []
            for h in hrefs:
                item = cal["items"].get(h.rsplit("/", 1)[-1])
                out.append(self.item_response(h, item, True) if item else response(h, [], 404))
            return self.send(207, multistatus(out))
        if report == "sync-collection":
            token = "".join((t.text or "") for t in children_of(root, "sync-token")).strip()
            since = int(token[5:]) if re.match(r"^sync-\d+$", token) and int(token[5:]) <= cal["rev"] else None
            out = [self.item_response(base + k, i, wants_data) for k, i in sorted(cal["items"].items())
                   if since is None or i["rev"] > since]
            if since is not None:
                out += ["<D:response>%s<D:status>HTTP/1.1 404 Not Found</D:status></D:response>" % href(base + k)
                        for k, r in sorted(cal["tombstones"].items()) if r > since]
            return self.send(207, multistatus(out, el(DAV, "sync-token", "sync-%d" % cal["rev"])))
        return self.send(403, "unsupported report %s" % report, "text/plain")

    def item_response(self, path, item, with_data):
        props = [el(DAV, "getetag", escape(item["etag"]))]
        if with_data:
            props.append(el(CAL, "calendar-data", escape(item["data"], {"\r": "&#13;"})))
        return response(path, props)

    # ---- principals and REST ----
    def plain_PROPFIND(self, uid, path, query):
        if not path.startswith("/principals/") or not uid:
            return self.not_found()
        root = parse_xml(self.body())
        principal = "/principals/users/%s/" % uid
        if root is not None and local(root.tag) == "principal-match":
            props = [el(CAL, "calendar-home-set", href(self.home_path(uid))),
                     el(CAL, "calendar-user-address-set", el(DAV, "href", escape("mailto:" + self.email(uid))) +
                        href(principal)),
                     el(APP, "common-name", escape(uid)),
                     el(APP, "allowed-file-extension-list", ALLOWED_EXTENSIONS)]
            props += [el(APP, k, str(v)) for k, v in USER_LIMITS.items()]
            return self.send(207, multistatus([response(principal, props)]))
        props = [el(DAV, "current-user-principal", href(principal)), el(DAV, "principal-URL", href(principal)),
                 el(DAV, "resourcetype", el(DAV, "collection"))]
        return self.send(207, multistatus([response(path, props)]))

    def plain_OPTIONS(self, uid, path, query):
        if path.startswith("/principals/") and path.rstrip("/") not in ("/principals", "/principals/users/%s" % uid):
            return self.send(403, "")
        return self.caldav_OPTIONS(uid, "principal", None, None, path) if path.startswith("/principals/") \
            else self.not_found()

    def plain_GET(self, uid, path, query):
        q = {k: v[0] for k, v in query.items()}
        if path == "/info/holiday/lastupdate":
            return self.send(200, self.store.holidays_date if q.get("countryCode") in self.store.holidays else "",
                             "text/plain; charset=utf-8")
        if path == "/info/holiday":
            return self.send_json(200, self.holidays(q.get("countryCode", ""), q.get("startDate", ""), q.get("endDate", "")))
        if path == "/info/banner/side":
            return self.send_json(200, self.store.banners().get("side", []))
        if path == "/info/banner/modal":
            modal = self.store.banners().get("modal")
            return self.send_json(200, modal) if modal else self.send(204)
        if path == "/api/agent/nudge":
            nudge = self.nudge(uid)
            return self.send_json(200, nudge) if nudge else self.send(204)
        if path == "/api/agent/canvas":
            nudge = self.nudge(uid)
            title = nudge["title"].replace("**", "") if nudge and nudge["key"] == q.get("key") else "Nothing to suggest now."
            return self.send(200, "<!doctype html><title>Agent</title><p>%s</p>" % escape(title), "text/html; charset=utf-8")
        if path.startswith("/s/"):
            return self.join(uid, path[3:])
        if path.rstrip("/") == "/publicCalendar" or path.startswith("/publicCalendar/"):
            return self.public_calendars()
        if path == "/migration/categoryList":
            return self.send_json(200, self.store.user(q.get("userId") or uid)["migratedCategories"])
        return self.not_found()

    def nudge(self, uid):
        """The agent's nudge for the user's next event in the coming week, from their stored events: with no
        place yet it suggests one (place-suggestion), with a place a booking there (reservation-suggestion)."""
        now, best = datetime.now(timezone.utc), None
        for cal in filter(None, (self.calendar(uid, c) for c in list(self.store.user(uid)["calendars"]))):
            for item in cal["items"].values():
                if item.get("comp") != "VEVENT":
                    continue
                text = re.sub(r"\r?\n[ \t]", "", item["data"]).partition("BEGIN:VEVENT")[2].partition("END:VEVENT")[0]
                values = dict(re.findall(r"^(UID|SUMMARY|LOCATION|DTEND)(?:;[^:\r\n]*)?:(.*?)\r?$", text, re.M))
                m = re.search(r"^DTSTART(?:;TZID=([^;:]+))?[^:\r\n]*:(\d{8}T\d{6})(Z?)", text, re.M)
                if not m:
                    continue
                zone = timezone.utc if m.group(3) else ZoneInfo(m.group(1)) if m.group(1) else now.astimezone().tzinfo
                start = datetime.strptime(m.group(2), "%Y%m%dT%H%M%S").replace(tzinfo=zone)
                end = re.sub(r"\D", "", values.get("DTEND", ""))[:14]
                end = datetime.strptime(end, "%Y%m%d%H%M%S").replace(tzinfo=zone) if len(end) == 14 else start
                if now <= start.astimezone(timezone.utc) < now + timedelta(days=7) and (best is None or start < best[0]):
                    best = (start, end, values)
        if best is None:
            return None
        start, end, values = best
        title, place = (re.sub(r"\\(.)", r"\1", values.get(k, "")).strip() for k in ("SUMMARY", "LOCATION"))
        title = title or "your event"
        scenario = "reservation-suggestion" if place else "place-suggestion"
        key = "%s-%s-%s" % (scenario, values.get("UID", "").strip(), start.strftime("%Y%m%d%H%M"))
        when = start.strftime("%b %d %H:%M")
        return {"key": key, "scenario": scenario,
                "title": "Book **%s** at %s for %s?" % (title, place, when) if place else
                         "Where to for **%s** on %s? See places nearby." % (title, when),
                "url": "%s/api/agent/canvas?key=%s" % (self.base_url(), quote(key)),
                "period": {"start": start.strftime("%Y-%m-%d %H:%M:%S"), "end": end.strftime("%Y-%m-%d %H:%M:%S")}}

    def holidays(self, country, start, end):
        try:
            first, last = date.fromisoformat(start[:10]), date.fromisoformat(end[:10])
        except ValueError:
            return []
        out = []
        for year in range(first.year, last.year + 1):
            for index, (day, kind, name) in enumerate(self.store.holidays.get(country, [])):
                when = date.fromisoformat(day if len(day) == 10 else "%d-%s" % (year, day))
                if when.year == year and first <= when <= last:
                    out.append({"id": int(when.strftime("%Y%m%d")) * 100 + index, "type": kind, "name": name,
                                "date": when.isoformat(), "lunarDate": ""})
        return out

    def plain_POST(self, uid, path, query):
        try:
            payload = json.loads(self.body() or b"{}")
        except json.JSONDecodeError:
            return self.send(400, "", "text/plain")
        user = self.store.user(uid)
        if path == "/api/inviteFriends":
            invite = {k: payload.get(k) for k in ("idNo", "link", "content", "messageLevel")}
            user["invites"].append(dict(invite, at=datetime.now(timezone.utc).isoformat()))
            self.store.save()
            return self.send_json(200, {"code": 200, "message": "OK"})
        if path == "/api/calendar/sort":
            for entry in payload.get("calendarOrders") or []:
                cid = str(entry.get("uid"))
                cal = self.calendar(uid, cid)
                if cal is not None:  # each user's own order, on the entry in their home
                    user["calendars"][cid].setdefault("props", {})["sortorder"] = "<N:sortorder %s>%d</N:sortorder>" % (
                        'xmlns:N="%s"' % APP, int(entry.get("order", 0)))
                    self.touch(cal)
            self.store.save()
            return self.send_json(200, {"code": 200})
        return self.not_found()


def main():
    parser = argparse.ArgumentParser(description="Stand-in calendar server (CalDAV + REST) for runs and tests")
    parser.add_argument("--port", type=int, default=8089)
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--data", default=None, help="folder for store.json (and an optional holidays.json)")
    args = parser.parse_args()
    if args.data:
        os.makedirs(args.data, exist_ok=True)
    Handler.store = Store(args.data)
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    print("calendar stand-in listening on http://%s:%d" % (args.host, args.port), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
