/*
 * Builds a multipart stream part that reads a file's bytes. It sets the declared length and two
 * filename forms in the Content-Disposition header. The bytes are read only when the part asks for
 * its stream.
 */
package com.belralor.lormetra.core.ion.requests.files;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.koushikdutta.async.http.BasicNameValuePair;
import com.koushikdutta.async.http.NameValuePair;
import com.koushikdutta.async.http.body.StreamPart;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class FilePart extends StreamPart {
    private File _file;

    public FilePart(String name, final File file) {
        // The length is cast to int, so it is correct only for files under 2 GiB.
        super(name, (int) file.length(), new ArrayList<NameValuePair>() {{
            String filename = file.getName();
            // The plain filename drops spaces and turns each non-ASCII character into "_": "my
            // é.pdf" becomes "my_.pdf". It is omitted when the name is empty.
            if (!CommonObjects.testEmpty(filename)) {
                filename = filename.replace(" ", "");
                filename = filename.replaceAll("[^\\x00-\\x7F]", "_");
                add(new BasicNameValuePair("filename", filename));
            }
        }});

        try {

            // Append the URL-encoded original name as an RFC 5987 extended filename.
            String filename = String.format("; filename*=utf-8''%s", URLEncoder.encode(file.getName(), "utf-8"));

            // This appends to the header the superclass built from the name and filename pair. The
            // replacement then strips one quote from each end of the whole value.
            String currentDisp = getRawHeaders().get("Content-Disposition");
            currentDisp += filename;
            getRawHeaders().set("Content-Disposition", currentDisp.replaceAll("^\"|\"$", ""));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        _file = file;
    }

    @Override
    protected InputStream getInputStream() throws IOException {
        // Each call opens a new stream on the stored file, so the part can be read more than once.
        return new FileInputStream(this._file);
    }
}
