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
Location terms: a session's user gets a page token (/iasystem/mobile_session.naver), its page
(/iasystem/m_pop.page) asks them to agree and hands back to return_url; /user2/api/agree/location answers
agree_yn from that agreement.
"""
import argparse, html, json, random, secrets, urllib.parse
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
TOKENS = {}  # location terms page token -> id
AGREED = set()  # ids that agreed to the location terms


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
    def answer(self, body, cookies=(), kind="application/json", status=200, headers=()):
        raw = (body if isinstance(body, str) else json.dumps(body)).encode()
        self.send_response(status)
        self.send_header("Content-Type", kind)
        for c in cookies:
            self.send_header("Set-Cookie", c)
        for h in headers:
            self.send_header(*h)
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
        user = SESSIONS.get(self.cookie("NID_SES"))
        if url.path == "/login/fault":
            self.answer("<html><body>Login failed: %s</body></html>" % q.get("reason", ""), kind="text/html")
        elif url.path == "/user2/api/agree/location":
            self.answer({"agree_yn": "Y" if user in AGREED else "N"})
        elif url.path == "/iasystem/mobile_session.naver":
            token = secrets.token_hex(8) if user else ""
            if user:
                TOKENS[token] = user
            self.answer('<message type="session" service="%s" version="1"><result><rtncd>%d</rtncd><skey>%s</skey>'
                        '</result></message>' % (html.escape(q.get("svc", "")), 0 if user else 1, token), kind="text/xml")
        elif url.path == "/iasystem/m_pop.page":
            self.answer('<html><body><p>Agree to the use of your location?</p><form method="post">'
                        '<input type="hidden" name="token" value="%s"><input type="hidden" name="return_url" value="%s">'
                        '<button>Agree</button></form></body></html>'
                        % (html.escape(q.get("token", "")), html.escape(q.get("return_url", ""))), kind="text/html")
        elif url.path in ("/naver.oauth", "/nidlogin.login") and q.get("mode") == "refreshcookie":
            if user is not None:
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

    def do_POST(self):
        form = dict(urllib.parse.parse_qsl(self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode()))
        user = TOKENS.pop(form.get("token"), None)
        if urllib.parse.urlsplit(self.path).path != "/iasystem/m_pop.page" or not user:
            return self.send_error(404)
        AGREED.add(user)
        self.answer("", kind="text/html", status=302, headers=[("Location", form.get("return_url", ""))])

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
