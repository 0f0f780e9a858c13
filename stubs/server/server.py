# Stand-in for the app's back office and database server (Python 3 standard library), on 127.0.0.1.
"""Usage: python3 stubs/server/server.py [PORT]   (default 8080)

Answers the calls of SolbevexRemoteApi, builds the SQLite database file of a language and country
from data.json + schema.sql, and serves placeholder images and video pages, over HTTP and, on the same
port, HTTPS with a certificate made at start (served at /certificate.pem). Links in the answers are
built from the request's Host header, so they point at whatever port the server runs on.
"""
import json
import os
import re
import socket
import sqlite3
import ssl
import struct
import subprocess
import sys
import tempfile
import threading
import uuid
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = json.load(open(os.path.join(HERE, "data.json"), encoding="utf-8"))
SCHEMA = open(os.path.join(HERE, "schema.sql"), encoding="utf-8").read()
USERS = {}
USERS_LOCK = threading.Lock()


def text(value, lang):
    """A translated value ({"fr": ..., "en": ...}) in lang, else the value itself."""
    if isinstance(value, dict):
        return value.get(lang) or value.get(DATA["language"])
    return value


class ImageIds:
    """Image ids by name: a species' picture gets the species' id, the others 200 and up."""

    def __init__(self):
        self.ids = {}
        for s in DATA["species"]:
            self.ids["species-%d" % s["id"]] = s["id"]

    def __call__(self, name):
        if name is None:
            return None
        if name not in self.ids:
            self.ids[name] = 200 + len(self.ids)
        return self.ids[name]


def build_database(lang, country, base):
    """Writes the database file of lang/country to a temporary path and returns its bytes."""
    c = DATA["countries"][country]
    img = ImageIds()
    crit = DATA["criteria"]
    ids = lambda flag: ",".join(str(x["id"]) for x in crit if x[flag])
    type_images = "".join(" WHEN %d THEN %d" % (t["id"], img(t["image"])) for t in DATA["types"])
    schema = SCHEMA.format(picto=ids("is_picto"), icon=ids("is_icon"), icon_list=ids("is_icon_list"),
                           type_images=type_images)
    fd, path = tempfile.mkstemp(suffix=".db")
    os.close(fd)
    db = sqlite3.connect(path)
    try:
        db.executescript(schema)
        ins = lambda table, row: db.execute("INSERT INTO %s VALUES (%s)" % (table, ",".join("?" * len(row))), row)
        ins("country", (c["id"], text(c["name"], lang), country, c["shopping_link"]))
        for s in DATA["species"]:
            ins("species", (s["id"], img("species-%d" % s["id"]), text(s["name"], lang), s["quantity"]))
        for t in DATA["types"]:
            ins("sowing_type", (t["id"], t["name"], t["density"], t["pmg"], t["species"]))
            ins("variety_type", (t["id"], img(t["image"]), t["name"]))
        types = {t["id"]: t for t in DATA["types"]}
        for v in DATA["varieties"]:
            ins("variety", (v["id"], v["type"], types[v["type"]]["species"], img(v["calendar"]), img(v["calendar"]),
                            v["name"], text(v["description"], lang)))
            for name in v["images"]:
                ins("variety_image", (v["id"], img(name)))
            for cv in v["criteria"]:
                ins("variety_criteria_value", (v["id"], cv))
                ins("variety_criteria_varietal_list", (v["id"], cv))
            for priority, cv in enumerate(v["picto"]):
                ins("variety_picto_list", (v["id"], cv, priority))
        for x in crit:
            ins("criteria", (x["id"], text(x["name"], lang)))
        for g in DATA["criteria_value_groups"]:
            ins("criteria_value_group", (g["id"], text(g["name"], lang)))
        for cv in DATA["criteria_values"]:
            ins("criteria_value", (cv["id"], cv["criteria"], img(cv["icon"]), text(cv["name"], lang), cv["group"]))
        for a in DATA["advice"]:
            ins("advice", (a["id"], img(a["image"]), text(a["term"], lang), text(a["description"], lang), a["type"]))
            for s in a["species"]:
                ins("advice_species", (a["id"], s))
        p = c["partner"]
        ins("partner", (p["id"], img(p["image"]), c["id"], p["name"], p["web_site"], p["email"], p["address"], p["phone"]))
        for s in c["points_of_sale"]:
            ins("sales_point", (s["id"], img(s["referent_picture"]), img(s["header_image"]), p["id"], s["name"],
                                s["referent_name"], s["longitude"], s["latitude"], s["address"], s["email"], s["phone"]))
        for n, v in enumerate(DATA["videos"]):
            ins("video", (v["id"], text(v["label"], lang), "%s/watch?v=%s" % (base, v["code"]), v["position"],
                          v["type"], 1700000000 + n))
            for variety, priority in v["varieties"]:
                ins("variety_video", (variety, priority, v["id"]))
        for name, image_id in img.ids.items():
            ins("image", (image_id, name + ".png", "%s/images/%s.png" % (base, name)))
        db.commit()
    finally:
        db.close()
    try:
        return open(path, "rb").read()
    finally:
        os.remove(path)


def png(name):
    """A 64x64 PNG of one solid colour, chosen from the name."""
    h = zlib.crc32(name.encode())
    rgb = bytes((64 + (h & 0x7F), 64 + ((h >> 8) & 0x7F), 64 + ((h >> 16) & 0x7F)))
    raw = b"".join(b"\x00" + rgb * 64 for _ in range(64))
    chunk = lambda kind, body: struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 64, 64, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def remote_user(body, user_id, uid):
    """The RemoteUser fields the app sends, with the server's id and uid."""
    keys = ["lastName", "firstName", "email", "whatsApp", "country", "job", "isNewsSubscribe", "isWifiUpdate",
            "isConditionAgreed", "language"]
    return dict({k: body.get(k) for k in keys}, id=user_id, uid=uid)


def tls_context():
    """A self-signed certificate for 127.0.0.1 made at start, for the https links the app makes of http ones."""
    folder = tempfile.mkdtemp()
    cert, key = os.path.join(folder, "cert.pem"), os.path.join(folder, "key.pem")
    subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "2", "-subj", "/CN=127.0.0.1",
                    "-addext", "subjectAltName=IP:127.0.0.1", "-keyout", key, "-out", cert],
                   check=True, stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(cert, key)
    return context, open(cert, "rb").read()


TLS, CERT = tls_context()


class Handler(BaseHTTPRequestHandler):
    def setup(self):
        # A connection that opens with a TLS handshake (first byte 0x16) is answered over TLS on the same port.
        if self.request.recv(1, socket.MSG_PEEK) == b"\x16":
            self.request = TLS.wrap_socket(self.request, server_side=True)
        super().setup()

    def base(self):
        return "http://" + (self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_port)

    def send(self, code, body, kind="application/json"):
        if not isinstance(body, bytes):
            body = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        url = urlparse(self.path)
        parts = [p for p in url.path.split("/") if p]
        if parts == ["api", "version", "check"]:
            lang = parse_qs(url.query).get("lang", [DATA["language"]])[0]
            return self.send(200, {"databaseVersion": DATA["databaseVersion"], "catalogVersion": DATA["catalogVersion"],
                                   "language": lang})
        if len(parts) == 3 and parts[:2] == ["api", "countries"]:
            lang = parts[2]
            countries = {code: text(c["name"], lang) for code, c in DATA["countries"].items()}
            countries["OTH"] = text(DATA["other_country"], lang)
            return self.send(200, countries)
        if len(parts) == 4 and parts[:2] == ["api", "news"]:
            lang, country = parts[2], parts[3]
            news = [{"id": n["id"], "variety": n.get("variety"), "advice": n.get("advice"), "video": n.get("video"),
                     "image": n["image"] and "%s/images/%s.png" % (self.base(), n["image"]),
                     "title": text(n["title"], lang), "text": text(n["text"], lang), "link": n.get("link"),
                     "createdAt": 1700000000 + n["id"], "priority": n["priority"]}
                    for n in DATA["news"] if country in n["countries"]]
            return self.send(200, news)
        if len(parts) == 4 and parts[:2] == ["api", "database"]:
            lang, country = parts[2], parts[3]
            if country not in DATA["countries"] or lang not in DATA["languages"]:
                return self.send(404, {"error": "No database for %s/%s" % (lang, country)})
            return self.send(200, build_database(lang, country, self.base()), "application/x-sqlite3")
        if len(parts) == 2 and parts[0] == "images" and re.fullmatch(r"[\w.-]+\.png", parts[1]):
            return self.send(200, png(parts[1][:-4]), "image/png")
        if parts == ["certificate.pem"]:
            return self.send(200, CERT, "application/x-pem-file")
        if parts == ["watch"]:
            vid = parse_qs(url.query).get("v", [""])[0]
            video = next((v for v in DATA["videos"] if v["code"] == vid), None)
            if video is None:
                return self.send(404, {"error": "No video %s" % vid})
            page = ('<html><head><title>%s</title><meta property="og:image" content="%s/images/video-%s.png">'
                    '</head><body data-video-id="%s">%s</body></html>'
                    % (text(video["label"], DATA["language"]), self.base(), vid, vid, vid))
            return self.send(200, page.encode("utf-8"), "text/html; charset=utf-8")
        self.send(404, {"error": "Not found"})

    def do_POST(self):
        parts = [p for p in urlparse(self.path).path.split("/") if p]
        try:
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length") or 0)) or b"{}")
        except ValueError:
            return self.send(400, {"error": "Bad JSON"})
        if parts == ["api", "user_profile", "create"]:
            with USERS_LOCK:
                user = remote_user(body, str(len(USERS) + 1), uuid.uuid4().hex)
                USERS[user["uid"]] = user
            return self.send(200, {"result": user})
        if len(parts) == 4 and parts[:3] == ["api", "user_profile", "edit"]:
            with USERS_LOCK:
                old = USERS.get(parts[3])
                if old is None:
                    return self.send(404, {"error": "No user %s" % parts[3]})
                USERS[parts[3]] = user = remote_user(body, old["id"], old["uid"])
            return self.send(200, {"result": user})
        self.send(404, {"error": "Not found"})

    def log_message(self, fmt, *args):
        sys.stderr.write("stub-server: %s\n" % (fmt % args))


def main():
    port = int(sys.argv[1] if len(sys.argv) > 1 else "8080")
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("stub server on http://127.0.0.1:%d" % server.server_port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
