#!/usr/bin/env python3
"""Stand-in for the AI proxy behind the app's AI event writing (an LLM tool-calling service), for runs and tests.

Not the product's service and no language model: a small rule-based reader of the user's sentence, written only
from the client's calls (core/mobile/network/api/ai/CalendarAIProxyApi.kt and its models, read by
core/mobile/data/repository/DefaultCalendarAIRepository.kt). Python 3 standard library only.

    python3 stubs/ai-proxy/server.py --port 8090 [--data DIR]

POST /proxy/tool_calls  {"appId", "appVersion", "context", "input"} -> {"requestId", "toolCalls": [...]}: one
    add_event tool call per event in the input (events split at new lines, ";" and " and then "), its arguments a
    JSON string with title, start, end ("yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss"), dateType, location, locationType
    and rrule, as far as the sentence gives them. Dates are read against the context's "currentAppDateTime: ...".
    An input with nothing to add gets 422 {"message", "requestId"}.
POST /proxy/llm/result  the confirm report {"requestId", "result", ...}: kept, and with --data appended to
    DIR/results.jsonl.
"""
import argparse
import json
import os
import re
import threading
import uuid
from datetime import date, datetime, timedelta
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

WEEKDAYS = ["monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"]
KO_WEEKDAYS = ["월요일", "화요일", "수요일", "목요일", "금요일", "토요일", "일요일"]
MONTHS = ["january", "february", "march", "april", "may", "june", "july", "august", "september", "october",
          "november", "december"]
FREQ = {"day": "DAILY", "daily": "DAILY", "매일": "DAILY", "week": "WEEKLY", "weekly": "WEEKLY", "매주": "WEEKLY",
        "month": "MONTHLY", "monthly": "MONTHLY", "매달": "MONTHLY", "매월": "MONTHLY", "year": "YEARLY",
        "yearly": "YEARLY", "매년": "YEARLY"}
TIME = r"(\d{1,2})(?::(\d{2}))?\s*(am|pm)?"
KO_TIME = r"(오전|오후)?\s*(\d{1,2})시(?:\s*(\d{1,2})분|\s*(반))?"
FILLER = re.compile(r"^(please\s+)?(add|schedule|create|put|remind me to|remind me of|set up)\s+", re.I)


def base_time(context):
    found = re.search(r"currentAppDateTime:\s*(\d{4}-\d{2}-\d{2}T\d{2}:\d{2}:\d{2})", context or "")
    return datetime.fromisoformat(found.group(1)) if found else datetime.now()


class Clause:
    """One event's text, from which each rule takes (and removes) what it recognises."""

    def __init__(self, text):
        self.text = " " + text + " "

    def take(self, pattern):
        found = re.search(pattern, self.text, re.I)
        if found:
            self.text = self.text[:found.start()] + " " + self.text[found.end():]
        return found


def hour_of(hour, minute, half_day):
    hour, minute = int(hour), int(minute or 0)
    if half_day and half_day.lower() in ("pm", "오후") and hour < 12:
        hour += 12
    if half_day and half_day.lower() in ("am", "오전") and hour == 12:
        hour = 0
    return hour, minute


def read_day(clause, today):
    """The event's day, or None when the sentence names none."""
    if clause.take(r"\b(the )?day after tomorrow\b|모레"):
        return today + timedelta(days=2)
    if clause.take(r"\btomorrow\b|내일"):
        return today + timedelta(days=1)
    if clause.take(r"\btoday\b|\btonight\b|오늘"):
        return today
    found = clause.take(r"\bin (\d+) days?\b|(\d+)일 (후|뒤)")
    if found:
        return today + timedelta(days=int(found.group(1) or found.group(2)))
    found = clause.take(r"\b(?:on )?(\d{4})-(\d{2})-(\d{2})\b")
    if found:
        return date(int(found.group(1)), int(found.group(2)), int(found.group(3)))
    found = clause.take(r"(?:(\d{4})년\s*)?(\d{1,2})월\s*(\d{1,2})일")
    if found:
        return date(int(found.group(1) or today.year), int(found.group(2)), int(found.group(3)))
    found = clause.take(r"\b(?:on )?(%s) (\d{1,2})(?:st|nd|rd|th)?(?:,? (\d{4}))?\b" % "|".join(MONTHS))
    if found:
        day = date(int(found.group(3) or today.year), MONTHS.index(found.group(1).lower()) + 1, int(found.group(2)))
        return day if found.group(3) or day >= today else day.replace(year=day.year + 1)
    found = clause.take(r"\b(?:on )?(\d{1,2})/(\d{1,2})\b")
    if found:
        day = date(today.year, int(found.group(1)), int(found.group(2)))
        return day if day >= today else day.replace(year=day.year + 1)
    found = clause.take(r"\b(next |this |on )?(%s)\b|(다음 ?주 |이번 ?주 )?(%s)" % ("|".join(WEEKDAYS), "|".join(KO_WEEKDAYS)))
    if found:
        name = (found.group(2) or found.group(4)).lower()
        wanted = WEEKDAYS.index(name) if name in WEEKDAYS else KO_WEEKDAYS.index(name)
        ahead = (wanted - today.weekday()) % 7
        if (found.group(1) or "").strip() == "next" or (found.group(3) or "").startswith("다음"):
            ahead = ahead or 7
            if found.group(3):
                ahead = 7 - today.weekday() + wanted
        return today + timedelta(days=ahead)
    return None


def read_times(clause):
    """(start, end) as (hour, minute) pairs; either may be None."""
    found = clause.take(r"\b(?:from )?%s\s*(?:-|to|until|till)\s*%s\b" % (TIME, TIME))
    if found:
        end_half = found.group(6)
        start = hour_of(found.group(1), found.group(2), found.group(3) or end_half)
        return start, hour_of(found.group(4), found.group(5), end_half)
    found = clause.take(r"%s\s*(?:부터|~|-)\s*%s(?:까지)?" % (KO_TIME, KO_TIME))
    if found:
        start = hour_of(found.group(2), found.group(3) or (30 if found.group(4) else 0), found.group(1))
        return start, hour_of(found.group(6), found.group(7) or (30 if found.group(8) else 0),
                              found.group(5) or found.group(1))
    found = clause.take(r"\bat noon\b|\bnoon\b|정오")
    if found:
        return (12, 0), None
    found = clause.take(r"\b(?:at )?(\d{1,2}):(\d{2})\s*(am|pm)?\b|\b(?:at )?(\d{1,2})\s*(am|pm)\b")
    if found:
        if found.group(1):
            return hour_of(found.group(1), found.group(2), found.group(3)), None
        return hour_of(found.group(4), 0, found.group(5)), None
    found = clause.take(KO_TIME + r"에?")
    if found:
        return hour_of(found.group(2), found.group(3) or (30 if found.group(4) else 0), found.group(1)), None
    return None, None


def read_rule(clause, today):
    found = clause.take(r"\bevery (%s)s?\b|매주 (%s)" % ("|".join(WEEKDAYS), "|".join(KO_WEEKDAYS)))
    if found:
        name = (found.group(1) or found.group(2)).lower()
        index = WEEKDAYS.index(name) if name in WEEKDAYS else KO_WEEKDAYS.index(name)
        rule, first = "FREQ=WEEKLY;BYDAY=" + WEEKDAYS[index][:2].upper(), today + timedelta(days=(index - today.weekday()) % 7)
    else:
        found = clause.take(r"\bevery (day|week|month|year)\b|\b(daily|weekly|monthly|yearly)\b|(매일|매주|매달|매월|매년)")
        if not found:
            return None, None
        rule, first = "FREQ=" + FREQ[(found.group(1) or found.group(2) or found.group(3)).lower()], None
    until = clause.take(r"\buntil (\d{4})-(\d{2})-(\d{2})\b")
    if until:
        rule += ";UNTIL=%s%s%s" % until.groups()
    return rule, first


def read_place(clause):
    found = clause.take(r"\s(?:at|in) ((?:the )?[A-Z][\w'&.-]*(?: [A-Z][\w'&.-]*)*)") or \
        clause.take(r"(\S+(?: \S+)?)에서")
    if not found:
        return None, None
    place = found.group(1)
    is_region = place.lower().endswith(" station") or place.endswith("역")
    return place, "REGION" if is_region else "PLACE"


def read_event(text, now):
    clause = Clause(text)
    lunar = bool(clause.take(r"\b(on the )?lunar( calendar)?\b|음력"))
    rule, first_day = read_rule(clause, now.date())
    day = read_day(clause, now.date()) or first_day
    start_time, end_time = read_times(clause)
    hours = clause.take(r"\bfor (\d+) hours?\b|(\d+)시간 동안")
    place, place_type = read_place(clause)
    title = FILLER.sub("", re.sub(r"\s+", " ", clause.text).strip(" ,.")).strip(" ,.")
    title = re.sub(r"\b(on|at|in|from)$", "", title).strip(" ,.")
    if not title and not place and day is None and start_time is None:
        return None
    args = {"title": title or None, "dateType": "lunar" if lunar else "solar"}
    if day is None:
        day = now.date() if start_time is None or (start_time[0], start_time[1]) > (now.hour, now.minute) \
            else now.date() + timedelta(days=1)
    if start_time is None:
        args["start"] = day.isoformat()
    else:
        start = datetime.combine(day, datetime.min.time()).replace(hour=start_time[0], minute=start_time[1])
        args["start"] = start.strftime("%Y-%m-%d %H:%M:%S")
        if end_time is not None or hours:
            end = start.replace(hour=end_time[0], minute=end_time[1]) if end_time else \
                start + timedelta(hours=int(hours.group(1) or hours.group(2)))
            if end <= start:
                end += timedelta(days=1)
            args["end"] = end.strftime("%Y-%m-%d %H:%M:%S")
    if place:
        args["location"], args["locationType"] = place, place_type
    if rule:
        args["rrule"] = rule
    return {k: v for k, v in args.items() if v is not None}


def tool_calls(text, context):
    now = base_time(context)
    calls = []
    for part in re.split(r"\n|;| and then |그리고", text or ""):
        event = read_event(part.strip(), now) if part.strip() else None
        if event:
            calls.append({"id": "call_%s" % uuid.uuid4().hex[:12], "type": "function",
                          "function": {"name": "add_event", "arguments": json.dumps(event, ensure_ascii=False)}})
    return calls


class Handler(BaseHTTPRequestHandler):
    results, data_dir, lock = [], None, threading.Lock()

    def send_json(self, status, payload):
        body = json.dumps(payload, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        try:
            payload = json.loads(self.rfile.read(int(self.headers.get("Content-Length") or 0)) or b"{}")
        except json.JSONDecodeError:
            return self.send_json(400, {"message": "malformed JSON"})
        path = self.path.split("?", 1)[0]
        if path == "/proxy/tool_calls":
            request_id = uuid.uuid4().hex
            calls = tool_calls(payload.get("input"), payload.get("context"))
            if not calls:
                return self.send_json(422, {"message": "no event found in the input", "requestId": request_id})
            return self.send_json(200, {"requestId": request_id, "toolCalls": calls})
        if path == "/proxy/llm/result":
            with self.lock:
                self.results.append(payload)
                if self.data_dir:
                    with open(os.path.join(self.data_dir, "results.jsonl"), "a", encoding="utf-8") as out:
                        out.write(json.dumps(payload, ensure_ascii=False) + "\n")
            return self.send_json(200, {"code": 200})
        return self.send_json(404, {"message": "not found"})

    def log_message(self, fmt, *args):
        print("%s %s" % (self.address_string(), fmt % args), flush=True)


def main():
    parser = argparse.ArgumentParser(description="Stand-in AI proxy (tool calls from a sentence) for runs and tests")
    parser.add_argument("--port", type=int, default=8090)
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--data", default=None, help="folder for results.jsonl (the confirm reports)")
    args = parser.parse_args()
    if args.data:
        os.makedirs(args.data, exist_ok=True)
    Handler.data_dir = args.data
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    print("AI proxy stand-in listening on http://%s:%d" % (args.host, args.port), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
