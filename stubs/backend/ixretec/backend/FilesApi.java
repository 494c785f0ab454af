// Stand-in for the maker's server (stubs/backend): a company's drive: its folders and files, and uploads to it
// (the attachments of messages and forms).
package ixretec.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static ixretec.backend.Store.*;

final class FilesApi {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)");

    static void routes(BackendServer b) {
        Store s = b.store;
        // multipart/form-data: the part "file" (its bytes, name and type) and the part "directory"
        b.on("POST", "companies/{id}/drive/upload", r -> {
            s.need("companies", r.p("id"));
            byte[] body = r.body;
            int eol = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (eol < 2) throw invalid("Send the file as multipart/form-data.");
            byte[] delimiter = ("\r\n" + new String(body, 0, eol, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1);
            JsonObject file = o("company_id", r.p("id"), "account_id", r.meId());
            for (int start = eol + 2, end; (end = indexOf(body, delimiter, start)) >= 0; start = end + delimiter.length + 2) {
                int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (head < 0 || head > end) break;
                String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, head + 4, end);
                Matcher name = NAME.matcher(headers), filename = FILENAME.matcher(headers), type = TYPE.matcher(headers);
                if (filename.find()) {
                    file.addProperty("name", filename.group(1));
                    file.addProperty("mime_type", type.find() ? type.group(1).trim() : "application/octet-stream");
                    file.addProperty("size", content.length);
                    file.addProperty("data", Base64.getEncoder().encodeToString(content));
                } else if (name.find() && name.group(1).equals("directory")) {
                    file.addProperty("directory", new String(content, StandardCharsets.UTF_8));
                }
            }
            if (!file.has("data")) throw invalid("Send a file.");
            return s.view.file(el(s(s.insert("files", file), "id")));
        });
        // a drive folder of the company, or one of its folders by id
        b.on("GET", "companies/{id}/drive/{resource}", r -> {
            s.need("companies", r.p("id"));
            String res = r.p("resource");
            JsonObject d = res.matches("group|public|private|photo") ? root(s, r.p("id"), res) : s.need("directories", res);
            if (!r.p("id").equals(s(d, "company_id"))) throw notFound("No such folder in this company.");
            return directory(s, d, true);
        });
    }

    /** The folder "group", "public", "private" or "photo" of company [company], made on first use. */
    static JsonObject root(Store s, String company, String drive) {
        for (JsonObject d : s.all("directories", d -> company.equals(s(d, "company_id")) && drive.equals(s(d, "drive")))) return d;
        return s.insert("directories", o("company_id", company, "drive", drive, "name", s(s.need("companies", company), "name")));
    }

    /** A folder as the app reads it (Directory), with its folders and files when [withChildren]. */
    static JsonObject directory(Store s, JsonObject d, boolean withChildren) {
        String id = s(d, "id"), drive = s(d, "drive");
        JsonArray children = new JsonArray();
        for (JsonObject c : s.all("directories", c -> id.equals(s(c, "parent")))) children.add(directory(s, c, false));
        for (JsonObject f : s.all("files", f -> id.equals(s(f, "directory"))
                || drive != null && drive.equals(s(f, "directory")) && s(d, "company_id").equals(s(f, "company_id")))) children.add(s.view.file(el(s(f, "id"))));
        JsonObject out = o("id", id, "name", s(d, "name"), "resource_type", "Directory", "created_at", iso(l(d, "created_at", s.started)),
                "child_count", children.size(), "targets", d.has("targets") ? s.view.quicklist(s.need("quicklists", s(d, "targets")), false) : null);
        if (withChildren) out.add("children", children);
        return out;
    }

    static int indexOf(byte[] in, byte[] part, int from) {
        outer:
        for (int i = Math.max(0, from); i <= in.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (in[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }
}
