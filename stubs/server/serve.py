# Stand-in for the app's content server: serves www/ (images under img/) and catalog.json, whose
# "{base}" placeholders become this server's own address so the image urls point back here.
import argparse
import functools
import http.server
import os

WWW = os.path.join(os.path.dirname(os.path.abspath(__file__)), "www")


class Handler(http.server.SimpleHTTPRequestHandler):
    def do_GET(self):
        if self.path.split("?", 1)[0] != "/catalog.json":
            return super().do_GET()
        with open(os.path.join(WWW, "catalog.json"), encoding="utf-8") as f:
            base = "http://127.0.0.1:%d" % self.server.server_port
            body = f.read().replace("{base}", base).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=8765)
    port = parser.parse_args().port
    handler = functools.partial(Handler, directory=WWW)
    with http.server.ThreadingHTTPServer(("127.0.0.1", port), handler) as server:
        print("serving on http://127.0.0.1:%d" % server.server_port, flush=True)
        server.serve_forever()


if __name__ == "__main__":
    main()
