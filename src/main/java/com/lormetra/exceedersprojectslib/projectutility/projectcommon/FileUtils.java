package com.lormetra.exceedersprojectslib.projectutility.projectcommon;

import android.content.Context;
import android.net.Uri;

/**
 * The local path of a picked file's URI.
 */
public class FileUtils {

    private final Context context;

    public FileUtils(Context context) {
        this.context = context;
    }

    public String getPath(Uri uri) {
        return RealPathUtil.getRealPath(context, uri);
    }
}
