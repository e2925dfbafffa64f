/*
 * Runs one file-server request for a caller and hands the outcome back as the activity result. It
 * reads an AttachmentLibInputObjectDAO, an optional print entity given as JSON, and an optional
 * file URI from the launching intent. It then makes sure read permission is granted and fetches a
 * server token. The action in the input object decides the next step: upload a file, generate a
 * PDF, delete one or many files, or download a file. The token is stored on the input object, and
 * every later request builds its Retrofit client with it. The cancel button and the back key
 * cancel whichever stored calls exist and close the screen.
 */
package com.lormetra.exceedersattachments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.lormetra.attachmentapis.AttachmentAPI;
import com.lormetra.attachmentcommon.AttachmentConstants;
import com.lormetra.attachmentcommon.AttachmentShared;
import com.lormetra.attachmentcommon.RealPathUtil;
import com.lormetra.attachmentdata.AttachmentAction;
import com.lormetra.attachmentdata.AttachmentLibInputObjectDAO;
import com.lormetra.attachmentdata.AttachmentResponseDAO;
import com.lormetra.attachmentdata.AttachmentTokenPostDAO;
import com.lormetra.attachmentdata.AttachmentTokenResponseDAO;
import com.lormetra.attachmentdata.GenereatePrintEntityDAO;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FileServerActivity extends AppCompatActivity {

    /**
     * The four stored calls are set only when their stage starts, so each may still be null.
     * Keeping them as fields lets the cancel button and onBackPressed stop any that are in flight.
     */
    Call<AttachmentTokenResponseDAO> call_token = null;
    Call<AttachmentResponseDAO> call_upload = null;
    Call<ResponseBody> call_delete = null;
    Call<ResponseBody> call_dowwnlad = null;

    /**
     * The file to upload, taken from the intent data. When it is non-null the upload action sends
     * this file; when it is null and mEntity is set, the upload action generates a PDF instead.
     */
    Uri uri;

    LinearLayout progressbar;
    LinearLayout uploading_file;

    Button cancel_upload_btn;
    Toolbar toolbar;
    TextView tvToolbarTitle;

    AttachmentLibInputObjectDAO attachmentInput;
    /**
     * The print entity parsed from the "Entity" extra. It stays null when the extra is missing,
     * empty or fails to parse. Its presence also makes delete and download use the PDF endpoints.
     */
    GenereatePrintEntityDAO mEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // READ_MEDIA_IMAGES replaces READ_EXTERNAL_STORAGE from API 33 (TIRAMISU) on. The array
        // whose first entry matches the running version is the one requested.
        String[] permissions_new = {
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        String[] permissions_old = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        String[] permissionString = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? permissions_new : permissions_old;

        changeStatusBarColor(true);

        // The theme style is applied to the activity theme before super.onCreate and
        // setContentView, so the inflated views pick it up. A ThemeId of zero or less keeps the
        // default theme.
        if (AttachmentConstants.ThemeId > 0) {
            SetTheme(AttachmentConstants.ThemeId);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_file_server);

        progressbar = findViewById(R.id.progressbar);
        progressbar.setVisibility(View.GONE);

        uploading_file = findViewById(R.id.uploading_file);
        cancel_upload_btn = findViewById(R.id.cancel_upload_btn);

        // The cancel handler mirrors onBackPressed: it cancels each stored call that exists, then
        // closes the activity without setting a result.
        cancel_upload_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (call_token != null)
                    call_token.cancel();

                if (call_upload != null)
                    call_upload.cancel();

                if (call_delete != null)
                    call_delete.cancel();

                if (call_dowwnlad != null)
                    call_dowwnlad.cancel();

                finish();
            }
        });

        toolbar = findViewById(R.id.toolbar);

        toolbar.setVisibility(View.GONE);

        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        tvToolbarTitle.setText(getString(R.string.generated_documents));

        Bundle b = getIntent().getExtras();
        if (b != null) {
            attachmentInput = (AttachmentLibInputObjectDAO) b.getSerializable(AttachmentLibInputObjectDAO.BUNDLE_KEY);

            String entity = b.getString("Entity");
            if (entity != null && entity.length() > 0) {
                // A parse error is swallowed, which leaves mEntity null, so the screen behaves as
                // if no entity was passed.
                try {
                    mEntity = new Gson().fromJson(entity, GenereatePrintEntityDAO.class);
                } catch (Exception e) {
                }
            }

            uri = getIntent().getData();
        }

        // Only the read permission decides whether the flow continues; writePermission is read but
        // does not affect the branch.
        int readPermission = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            readPermission = ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.READ_MEDIA_IMAGES);
        }

        int writePermission = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Request code 1 is matched in onRequestPermissionsResult, which starts the token fetch
        // once the grant arrives.
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    this,
                    permissionString,
                    1
            );
        } else {
            // With no input object there is no server URL or action, so nothing is requested.
            if (attachmentInput != null)
                GetServerToken(attachmentInput.getToken_post());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is checked, which is the read permission because it comes first in
        // both permission arrays. On a denial the activity stays open and nothing is sent.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && attachmentInput != null)
            GetServerToken(attachmentInput.getToken_post());
    }

    /**
     * Precondition: attachmentInput is non-null, and both callers check this. The token request
     * uses a client built with a null token; the returned token is then saved on attachmentInput
     * for every later call. Either a progress bar (file upload) or the toolbar with an uploading
     * panel (PDF generation) is shown, and each failure path hides whichever one was shown.
     */
    public void GetServerToken(AttachmentTokenPostDAO post) {
        if (uri != null) {
            start_loader();
        } else if (mEntity != null && attachmentInput.getAction().equals(AttachmentAction.UPLOAD)) {
            toolbar.setVisibility(View.VISIBLE);
            uploading_file.setVisibility(View.VISIBLE);
        }

        try {
            String weburl = attachmentInput.getFileServerUrl();

            call_token = AttachmentShared.getInstance().GetHttpRetrofit(this, weburl, null).create(AttachmentAPI.class).Token(post);
            call_token.enqueue(new Callback<AttachmentTokenResponseDAO>() {
                @Override
                public void onResponse(Call<AttachmentTokenResponseDAO> call, Response<AttachmentTokenResponseDAO> response) {
                    stop_laoder();
                    // A missing response, a missing body, or a null or empty token all count as a
                    // token failure.
                    if (response != null && response.body() != null && response.body().getToken() != null && response.body().getToken().length() > 0) {

                        attachmentInput.setServerToken(response.body().getToken());

                        if (attachmentInput.getAction().equals(AttachmentAction.UPLOAD)) {
                            if (uri != null) {
                                UploadFile();
                            } else if (mEntity != null) {
                                GeneratePDF(mEntity);
                            }
                        } else if (attachmentInput.getAction().equals(AttachmentAction.DELETE)) {

                            // Each id gets its own asynchronous delete, and the "deleted" result
                            // is set and the activity finished right after they are enqueued,
                            // without waiting for their responses. For example, ids [a, b] start
                            // two calls and return deleted=true at once.
                            if (attachmentInput.getUniqueids() != null && attachmentInput.getUniqueids().size() > 0) {

                                for (String uniqueid : attachmentInput.getUniqueids())
                                    DeleteMultileFile(uniqueid);

                                Bundle bundle = new Bundle();
                                bundle.putBoolean("deleted", true);

                                Intent intent = new Intent();
                                intent.putExtras(bundle);
                                setResult(attachmentInput.getReturnCode(), intent);
                                finish();

                            } else {
                                // With no id list, the single id from getUniqueid is deleted, and
                                // the result is reported after the server replies.
                                DeleteFile();
                            }

                        } else if (attachmentInput.getAction().equals(AttachmentAction.DOWNLOAD)) {
                            DownLoadFile();
                        }
                    } else {
                        AttachmentShared.getInstance().messageBox("File server token failed!", FileServerActivity.this);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<AttachmentTokenResponseDAO> call, Throwable t) {
                    if (uri != null) {
                        stop_laoder();
                    } else if (mEntity != null) {
                        toolbar.setVisibility(View.GONE);
                        uploading_file.setVisibility(View.GONE);
                    }
                    AttachmentShared.getInstance().messageBox("File server token failed!", FileServerActivity.this);
                    finish();
                }
            });

        } catch (Exception e) {
            if (uri != null) {
                stop_laoder();
            } else if (mEntity != null) {
                toolbar.setVisibility(View.GONE);
                uploading_file.setVisibility(View.GONE);
            }
            AttachmentShared.getInstance().messageBox("File server token failed!", FileServerActivity.this);
            finish();
        }
    }

    @Override
    public void onBackPressed() {

        if (call_token != null)
            call_token.cancel();

        if (call_upload != null)
            call_upload.cancel();

        if (call_delete != null)
            call_delete.cancel();

        if (call_dowwnlad != null)
            call_dowwnlad.cancel();

        finish();
    }

    /**
     * Sends the print entity to the server, which generates a document; the server's
     * AttachmentResponseDAO is returned to the caller under its BUNDLE_KEY. It runs only after
     * GetServerToken has stored a token.
     */
    public void GeneratePDF(GenereatePrintEntityDAO mEntity) {

        String weburl = "";

        try {
            weburl = attachmentInput.getFileServerUrl();

            AttachmentAPI service = AttachmentShared.getInstance().GetHttpRetrofit(this, weburl, attachmentInput.getServerToken())
                    .create(AttachmentAPI.class);

            // Any non-empty module other than "phasegenerated" has its entity id reset to "0"
            // before sending. For example, module "invoice" with id "42" is sent with "0", while
            // "phasegenerated" keeps "42". A null or empty module leaves the id unchanged.
            if (mEntity.getModule() != null && mEntity.getModule().length() > 0) {
                if (!mEntity.getModule().equals("phasegenerated"))
                    mEntity.setEntityId("0");
            }

            call_upload = service.GeneratePDF(mEntity);
            call_upload.enqueue(new Callback<AttachmentResponseDAO>() {
                @Override
                public void onResponse(Call<AttachmentResponseDAO> call, Response<AttachmentResponseDAO> response) {
                    if (response.isSuccessful()) {
                        toolbar.setVisibility(View.GONE);
                        uploading_file.setVisibility(View.GONE);

                        // A successful response with no body returns here without setting a result
                        // or finishing.
                        if (response == null || response.body() == null)
                            return;

                        Bundle bundle = new Bundle();
                        bundle.putSerializable(AttachmentResponseDAO.BUNDLE_KEY, response.body());
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        setResult(attachmentInput.getReturnCode(), intent);
                        finish();

                    } else {
                        toolbar.setVisibility(View.GONE);
                        uploading_file.setVisibility(View.GONE);
                        AttachmentShared.getInstance().messageBox("Generate Document failed!", FileServerActivity.this);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<AttachmentResponseDAO> call, Throwable t) {

                    toolbar.setVisibility(View.GONE);
                    uploading_file.setVisibility(View.GONE);
                    AttachmentShared.getInstance().messageBox("Generate Document failed!", FileServerActivity.this);
                    finish();
                }
            });

        } catch (Exception e) {
            AttachmentShared.getInstance().messageBox("Generated Documents", FileServerActivity.this);
            finish();
        }


    }

    /**
     * Uploads the file at uri as a multipart part named "file". On success the server's response
     * object becomes the activity result. If building the part throws, the error is only logged
     * and the upload still goes ahead with whatever prepareFilePart returned.
     */
    public void UploadFile() {
        start_loader();

        String picturePath = RealPathUtil.getRealPath(FileServerActivity.this, uri);
        String url = new File(picturePath).getName();

        MultipartBody.Part filePart = null;
        try {
            filePart = prepareFilePart("file", uri);
        } catch (Exception e) {
            AttachmentShared.getInstance().errorLogWrite("FILE", e.getMessage().toString());
        }

        try {
            AttachmentAPI service = AttachmentShared.getInstance().GetHttpRetrofit(FileServerActivity.this, attachmentInput.getFileServerUrl(), attachmentInput.getServerToken()).create(AttachmentAPI.class);
            call_upload = service.Upload(filePart);
            call_upload.enqueue(new Callback<AttachmentResponseDAO>() {
                @Override
                public void onResponse(Call<AttachmentResponseDAO> call, Response<AttachmentResponseDAO> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {

                        // A successful status with an empty body shows the failure message but
                        // does not finish the activity.
                        if (response == null || response.body() == null) {
                            AttachmentShared.getInstance().messageBox(getString(R.string.upload_failed), FileServerActivity.this);
                        } else {

                            Bundle bundle = new Bundle();
                            bundle.putSerializable(AttachmentResponseDAO.BUNDLE_KEY, response.body());
                            Intent intent = new Intent();
                            intent.putExtras(bundle);
                            setResult(attachmentInput.getReturnCode(), intent);
                            finish();
                        }

                    } else {
                        AttachmentShared.getInstance().messageBox(getString(R.string.upload_failed), FileServerActivity.this);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<AttachmentResponseDAO> call, Throwable t) {
                    stop_laoder();
                    AttachmentShared.getInstance().messageBox(getString(R.string.upload_failed), FileServerActivity.this);
                    finish();
                }
            });
        } catch (Exception e) {
            stop_laoder();
            AttachmentShared.getInstance().messageBox(getString(R.string.upload_failed), FileServerActivity.this);
            finish();
        }

    }

    /**
     * Deletes the single file named by getUniqueid, using the PDF delete endpoint when an entity
     * was passed. Any server reply, success or not, is returned to the caller as "deleted" true or
     * false plus "fileid" and "entity_id". Only a transport failure shows a message and finishes
     * without a result.
     */
    public void DeleteFile() {
        start_loader();

        try {
            AttachmentAPI service = AttachmentShared.getInstance().GetHttpRetrofit(FileServerActivity.this, attachmentInput.getFileServerUrl(), attachmentInput.getServerToken()).create(AttachmentAPI.class);
            if (mEntity != null)
                call_delete = service.DeletePDF(attachmentInput.getUniqueid());
            else
                call_delete = service.Delete(attachmentInput.getUniqueid());

            call_delete.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("deleted", true);
                        bundle.putString("fileid", attachmentInput.getUniqueid());

                        // Any exception while reading the entity id just leaves "entity_id" out of
                        // the result.
                        try {
                            bundle.putInt("entity_id", attachmentInput.getEntity_id());
                        } catch (Exception ex) {
                        }

                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        setResult(attachmentInput.getReturnCode(), intent);
                        finish();

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("deleted", false);
                        bundle.putString("fileid", attachmentInput.getUniqueid());

                        try {
                            bundle.putInt("entity_id", attachmentInput.getEntity_id());
                        } catch (Exception ex) {
                        }

                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        setResult(attachmentInput.getReturnCode(), intent);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    stop_laoder();
                    AttachmentShared.getInstance().messageBox(getString(R.string.upload_failed), FileServerActivity.this);
                    finish();
                }
            });
        } catch (Exception e) {
            stop_laoder();
            AttachmentShared.getInstance().messageBox(getString(R.string.upload_failed), FileServerActivity.this);
            finish();
        }
    }

    /**
     * Uses a local call that is never stored in call_delete, so the cancel button and back press
     * cannot cancel it. Its outcome is not reported anywhere, and any exception while building it
     * is swallowed.
     */
    public void DeleteMultileFile(String uniqueid) {
        try {
            AttachmentAPI service = AttachmentShared.getInstance().GetHttpRetrofit(FileServerActivity.this, attachmentInput.getFileServerUrl(), attachmentInput.getServerToken()).create(AttachmentAPI.class);
            Call<ResponseBody> call = null;

            if (mEntity != null)
                call = service.DeletePDF(uniqueid);
            else
                call = service.Delete(uniqueid);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.isSuccessful()) {

                    } else {

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Fetches the file by unique id: GetPDF when an entity was passed or the input marks the file
     * as a generated PDF, otherwise Download. A successful body is written to disk and opened; a
     * server error or network failure just finishes without a message.
     */
    public void DownLoadFile() {
        start_loader();

        try {
            AttachmentAPI service = AttachmentShared.getInstance().GetHttpRetrofit(FileServerActivity.this, attachmentInput.getFileServerUrl(), attachmentInput.getServerToken()).create(AttachmentAPI.class);

            if (mEntity != null || attachmentInput.isGeneratedPDF()) {
                call_dowwnlad = service.GetPDF(attachmentInput.getUniqueid());
            } else {
                call_dowwnlad = service.Download(attachmentInput.getUniqueid());
            }

            call_dowwnlad.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        try {
                            // The body is closed in finally, so the connection is released even if
                            // writing the file throws at runtime.
                            DownLoadFile(body.byteStream());
                        } finally {
                            body.close();
                        }
                    } else {
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    stop_laoder();
                    finish();
                }
            });
        } catch (Exception e) {
            stop_laoder();
            finish();
        }
    }

    private void start_loader() {
        progressbar.setVisibility(View.VISIBLE);
    }

    private void stop_laoder() {
        progressbar.setVisibility(View.GONE);
    }

    /**
     * Resolves the URI to a filesystem path and sends that file with the content type reported by
     * the content resolver. The part's file name has special characters removed by
     * ReplaceSpeicalChars with an empty replacement. Any failure, such as an unresolvable path, is
     * logged and null is returned.
     */
    private MultipartBody.Part prepareFilePart(String partName, Uri fileUri) {
        MultipartBody.Part fileToUpload = null;
        try {
            String picturePath = RealPathUtil.getRealPath(FileServerActivity.this, fileUri);
            File file = new File(picturePath);

            RequestBody requestBody = RequestBody.create(MediaType.parse(getContentResolver().getType(fileUri)), file);
            fileToUpload = MultipartBody.Part.createFormData(partName, AttachmentShared.getInstance().ReplaceSpeicalChars(file.getName(), ""), requestBody);
        } catch (Exception e) {
            AttachmentShared.getInstance().errorLogWrite("FILE", e.getMessage().toString());
        }

        return fileToUpload;
    }

    /**
     * Returns a MIME type derived from the text after the last dot, or null when there is no dot
     * or the extension is unknown. "mpp" is mapped directly to application/octet-stream. Excel and
     * Word types are then reduced to shorter forms: "report.xlsx" gives the spreadsheetml type and
     * becomes "application/msexcel", "a.xls" also becomes "application/msexcel", and "a.docx"
     * becomes "application/msword". This static helper is separate from the AttachmentShared
     * getMimeType that OpenFile uses.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = null;

        if (url.lastIndexOf(".") != -1) {
            extension = url.substring(url.lastIndexOf(".") + 1);
            MimeTypeMap mime = MimeTypeMap.getSingleton();

            if (extension.equals("mpp")) {
                type = "application/octet-stream";
            } else {
                type = mime.getMimeTypeFromExtension(extension);
            }
        }

        if (type != null && !type.isEmpty()) {
            if ((type.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) || (type.equals("application/vnd.ms-excel"))) {
                type = "application/msexcel";
            } else if (type.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                type = "application/msword";
            }
        }
        return type;
    }

    /**
     * Writes the download into the public Downloads folder under the caller's file name, replacing
     * any earlier copy, and then opens it.
     */
    private void DownLoadFile(InputStream inputStream) {
        // The response stream is read and written on the main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        File downloadsFolder = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);
        // The file name comes from the caller and may contain path parts, so the resolved file is
        // checked before anything is deleted or written.
        File file_one = new File(downloadsFolder, attachmentInput.getFileName());

        if (!isInsideFolder(downloadsFolder, file_one)) {
            AttachmentShared.getInstance().messageBox("File not found!", this);
            finish();
            return;
        }

        // An existing file with the same name is deleted so that the download replaces it rather
        // than appending to it; a delete failure is ignored.
        if (file_one.exists()) {
            try {
                file_one.delete();
            } catch (Exception e) {
            }
        }

        if (!file_one.exists()) {
            try {
                // The same Downloads path is rebuilt by string concatenation for the shared
                // createFile helper.
                AttachmentShared.getInstance().createFile(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS) + "/" + attachmentInput.getFileName(), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        OutputStream outputStream = null;
        String filePath = "";
        try {
            // The stream is copied in 1024-byte chunks until read returns -1, which marks the end
            // of the body.
            byte[] fileReader = new byte[1024];
            filePath = file_one.getAbsolutePath();
            File file = new File(filePath);

            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }
                outputStream.write(fileReader, 0, read);
            }
            outputStream.flush();
        } catch (IOException e) {
            if (file_one.exists()) {
                OpenFile(file_one);
            } else {
                AttachmentShared.getInstance().messageBox(e.getMessage().toString(), this);
                finish();
            }
            return;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }

        if (file_one.exists()) {
            OpenFile(file_one);
        } else {
            AttachmentShared.getInstance().messageBox("File not found!", this);
            finish();
        }
    }

    /**
     * Compares canonical paths, so "." and ".." parts and symbolic links are resolved first. A
     * separator is appended to the base so that a sibling folder that only shares a prefix does
     * not match. For example, with base "/sdcard/Download", the name "../x" resolves to
     * "/sdcard/x" and is rejected, and "/sdcard/Download2/x" fails the "/sdcard/Download/" prefix.
     * An IOException while resolving also counts as outside.
     */
    private boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Hands the file to any app that handles ACTION_VIEW for its MIME type, then closes this
     * screen. When no app can handle it, startActivity throws and a message is shown instead. A
     * null file does nothing and leaves the activity open.
     */
    private void OpenFile(File file_one) {
        if (file_one != null) {
            try {
                String imagePath = file_one.getPath();
                // Default VM policy so a file:// URI can be handed to another app
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                Intent intent = new Intent(Intent.ACTION_VIEW);

                intent.setDataAndType(Uri.fromFile(file_one), AttachmentShared.getInstance().getMimeType(imagePath));
                // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task, so it stays usable
                // after this activity finishes on the next line.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } catch (Exception ex) {
                AttachmentShared.getInstance().messageBox("To open this file, can not find any application that can open this file.", FileServerActivity.this);
                finish();
            }
        }
    }

    public void SetTheme(int ThemeId) {
        getTheme().applyStyle(ThemeId, true);
    }

    /**
     * On Lollipop and later the status bar is transparent. Only when drawBehindStatusBar is true
     * does the layout also extend behind it.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (drawBehindStatusBar)
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            // The status bar colour set on the next line is only drawn when the window is flagged
            // to draw the system bar backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
