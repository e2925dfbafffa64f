/*
 * Builds a multipart POST that uploads one file to the File endpoint. The file is handed over as
 * the multipart file. For names with non-ASCII characters, an explicit Content-Disposition
 * parameter is added to the inherited multipart params, carrying an ASCII name and a UTF-8 encoded
 * name.
 */
package com.belralor.lormetra.core.ion.requests.files;

import android.content.ContentValues;

import com.belralor.lormetra.core.ion.BaseIdenediNetworkRequest;
import com.google.common.base.CharMatcher;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PostFileNetworkRequest extends BaseIdenediNetworkRequest {

    private File attachedFile;

    public PostFileNetworkRequest(int requestId, File file) {
        super(requestId);
        attachedFile = file;
    }


    @Override
    public String getRequestUrl() {
        String defaultUrl = super.getRequestUrl();
        return String.format("%sFile", defaultUrl);
    }

    @Override
    public File getMultiPartFile() {
        return attachedFile;
    }

    @Override
    public ContentValues getMultipartParams() {
        ContentValues params = super.getMultipartParams();
        // All-ASCII names skip this step and keep the inherited params unchanged.
        if (!CharMatcher.ascii().matchesAllOf(attachedFile.getName())) {
            String filename = attachedFile.getName();
            // This applies the same ASCII rules as FilePart: spaces are removed and each non-ASCII
            // character becomes "_".
            filename = filename.replace(" ", "");
            filename = filename.replaceAll("[^\\x00-\\x7F]", "_");


            // If encoding throws, the raw name stays as the extended filename.
            String countName = attachedFile.getName();
            try {
                countName = URLEncoder.encode(attachedFile.getName(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }


            // "é.pdf" gives "attachment; filename=_.pdf;filename*=utf-8''%C3%A9.pdf".
            filename = String.format("attachment; filename=%s;filename*=utf-8''%s", filename, countName);
            params.put("Content-Disposition", filename);
        }
        return params;
    }

    @Override
    public boolean isMultiPartRequest() {
        return true;
    }

}
