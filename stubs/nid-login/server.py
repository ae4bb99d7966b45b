#!/usr/bin/env python3
"""Stand-in for the login SDK's login server (a sign-in service, which can't be had).

    python3 stubs/nid-login/server.py --port 8090 --user ID:PASSWORD [--user ...]

then point the app at it with -Dnid.loginServer=http://127.0.0.1:8090. It answers the requests the
login SDK sends (/naver.oauth, /nidlogin.login, /nidlogin.logout) in the JSON its LoginResult reads.
The password comes RSA-encrypted with the key this server hands out in every answer (rsaKey): the
SDK packs [len]sessionKey[len]id[len]password and pads it PKCS#1 v1.5. A right id and password gets
SUCCESS, the account, a token and the login cookies NID_AUT/NID_SES; anything else LoginFault with
a page (inAppUrl) that says why (reason=key: no key yet or not this server's; reason=password).
A cookie refresh with a session it doesn't know gets Failure with such a page (reason=session).
"""
import argparse, json, random, secrets, urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


def is_prime(n):
    if n < 2 or n % 2 == 0:
        return n == 2
    d, s = n - 1, 0
    while d % 2 == 0:
        d, s = d // 2, s + 1
    for _ in range(40):
        x = pow(random.randrange(2, n - 1), d, n)
        if x in (1, n - 1):
            continue
        for _ in range(s - 1):
            x = pow(x, 2, n)
            if x == n - 1:
                break
        else:
            return False
    return True


def prime(bits):
    while True:
        p = secrets.randbits(bits) | (1 << (bits - 1)) | 1
        if is_prime(p):
            return p


def new_key(e=0x10001):
    while True:
        p, q = prime(512), prime(512)
        phi = (p - 1) * (q - 1)
        if p != q and phi % e:
            return p * q, pow(e, -1, phi)


N, D = new_key()
KEY_NAME = "stand-in-" + secrets.token_hex(4)
USERS = {}
SESSIONS = {}  # NID_SES value -> id


def decrypt(encpw):
    """Returns (sessionKey, id, password) or None."""
    try:
        m = pow(int(encpw, 16), D, N).to_bytes(128, "big")
    except (TypeError, ValueError, OverflowError):
        return None
    if m[0:2] != b"\x00\x02" or 0 not in m[2:]:
        return None
    data, parts = m[m.index(0, 2) + 1:], []
    for _ in range(3):
        if not data:
            return None
        n = data[0]
        parts.append(data[1:1 + n].decode("latin-1"))
        data = data[1 + n:]
    return tuple(parts)


class Handler(BaseHTTPRequestHandler):
    def answer(self, body, cookies=()):
        raw = json.dumps(body).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        for c in cookies:
            self.send_header("Set-Cookie", c)
        self.send_header("Content-Length", str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)

    def cookie(self, name):
        for part in (self.headers.get("Cookie") or "").split(";"):
            k, _, v = part.strip().partition("=")
            if k == name:
                return v
        return None

    def base(self):
        return "http://%s" % self.headers.get("Host")

    def fault(self, reason, text):
        return {"loginInfo": {"result": "LoginFault", "title": "Login failed", "text": text,
                              "inAppUrl": "%s/login/fault?reason=%s" % (self.base(), reason)}}

    def do_GET(self):
        url = urllib.parse.urlsplit(self.path)
        q = dict(urllib.parse.parse_qsl(url.query))
        rsa = {"key": KEY_NAME, "e": "10001", "n": "%x" % N, "sessionKey": ""}
        if url.path == "/login/fault":
            raw = ("<html><body>Login failed: %s</body></html>" % q.get("reason", "")).encode()
            self.send_response(200)
            self.send_header("Content-Type", "text/html")
            self.send_header("Content-Length", str(len(raw)))
            self.end_headers()
            self.wfile.write(raw)
        elif url.path in ("/naver.oauth", "/nidlogin.login") and q.get("mode") == "refreshcookie":
            if SESSIONS.get(self.cookie("NID_SES")) is not None:
                return self.answer({"loginInfo": {"result": "Success"}})
            body = self.fault("session", "The login has ended; log in again.")
            body["loginInfo"]["result"] = "Failure"
            self.answer(body)
        elif url.path in ("/naver.oauth", "/nidlogin.login"):
            plain = decrypt(q.get("encnm") == KEY_NAME and q.get("encpw"))
            if plain is None:
                body = self.fault("key", "The login key has changed; try again.")
            elif USERS.get(plain[1]) != plain[2]:
                body = self.fault("password", "Wrong ID or password.")
            else:
                uid = plain[1]
                ses, aut = secrets.token_hex(16), secrets.token_hex(16)
                SESSIONS[ses] = uid
                body = {"loginInfo": {"result": "SUCCESS"},
                        "userInfo": {"effectiveId": uid, "naverFullId": uid + "@naver.com",
                                     "idNo": str(abs(hash(uid)) % 10 ** 8), "idType": "normal"},
                        "oAuth": {"token": secrets.token_hex(12), "tokenSecret": secrets.token_hex(12)}}
                body["rsaKey"] = rsa
                return self.answer(body, ["NID_AUT=%s; Path=/" % aut, "NID_SES=%s; Path=/" % ses])
            body["rsaKey"] = rsa
            self.answer(body)
        elif url.path == "/nidlogin.logout":
            SESSIONS.pop(self.cookie("NID_SES"), None)
            self.answer({"loginInfo": {"result": "SUCCESS"}})
        else:
            self.send_error(404)

    def log_message(self, fmt, *args):
        print("nid-login: " + fmt % args, flush=True)


if __name__ == "__main__":
    ap = argparse.ArgumentParser()
    ap.add_argument("--port", type=int, default=8090)
    ap.add_argument("--user", action="append", default=[], help="ID:PASSWORD")
    a = ap.parse_args()
    for u in a.user:
        i, _, p = u.partition(":")
        USERS[i] = p
    print("nid-login stand-in on port %d" % a.port, flush=True)
    ThreadingHTTPServer(("127.0.0.1", a.port), Handler).serve_forever()
