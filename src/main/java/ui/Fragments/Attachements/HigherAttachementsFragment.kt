/*
 * Shows a list of attachments in a RecyclerView and lets the user open, play, download, upload and
 * delete them, with the behaviour set by the "EntityType" argument. Row taps arrive through
 * AttachementClickListener and go through processFile. processFile first asks for storage
 * permission, then opens or plays the local copy in FileUtils.attachementRootPath, or downloads it
 * there through interviewManager and continues. Files from the camera, document picker or gallery
 * come back in onActivityResult and are uploaded through commentsManager; the server's Attachement
 * is added to the list and to attachementsIds, which getUploadedAttachements reads. Voice files
 * play on one cached MediaPlayer per fileId, while a Handler loop pushes playback progress into
 * adapter rows, and uploads and local deletes are posted on EventBus.
 */
package ui.Fragments.Attachements

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.App
import app.SDKFilePorvider

import com.landalin.vacancies.R
import com.live.optube.utils.KotlinFileUtils

import eventbus.DeleteAttachmentEvent
import eventbus.UploadAttachmentEvent

import interfaces.AttachementClickListener
import interfaces.DialogListener

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.FileChannel
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import models.Attachement
import models.candidateModels.Comment

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

import rest.CommentsManager
import rest.InterviewManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Adapters.Comments.CommentsAttachementAdapter
import ui.CustomDialogs.AlertDailog
import ui.CustomDialogs.ProgressDailog
import ui.CustomViews.FixRecyclerView

import utils.FileUtils
import utils.Util

class HigherAttachementsFragment : Fragment(), AttachementClickListener, EasyPermissions.PermissionCallbacks {

    var attachementAdapter: CommentsAttachementAdapter? = null
    var listOfAttachemnts: ArrayList<Attachement>? = null
    var comment: Comment? = null
    /**
     * selectedPosition, selectedAttachement and selectedIsVoice keep the last tapped row, so
     * readFiles can repeat processFile for it once storage permission is granted.
     */
    var selectedPosition = 0
    var selectedAttachement: Attachement? = null
    private var selectedIsVoice = false
    /**
     * Compared against the companion constants. ADD_EDIT_COMMENTS seeds attachementsIds from the
     * passed list, and ADD_EDIT_COMMENTS or APPLY_VACANCY turn on the adapter's edit view.
     */
    var entityType: String? = null

    @Inject
    lateinit var commentsManager: CommentsManager

    @Inject
    lateinit var interviewManager: InterviewManager
    /**
     * Request code for the camera intent in takePhoto. It must differ from SELECT_FILE (2) and
     * REQUEST_CODE_DOC (3), because onActivityResult tells the three apart by value.
     */
    var REQUEST_CAMERA = 0
    var mPath: Uri? = null
    var downloadMap = HashMap<Int, Int>()
    /**
     * Attachments passed in or uploaded, keyed by fileId; a later entry with the same fileId
     * replaces the earlier one.
     */
    var attachementsIds = HashMap<Int, Attachement>()



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_attachements, container, false)
    }

    /**
     * The attachment folder is created here only when storage permission is already held;
     * otherwise readFiles creates it after the grant. Injection happens before any row click can
     * reach commentsManager or interviewManager.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (hasStoragePermission()) {

            if (!FileUtils.attachementRootPath.exists()) {
                FileUtils.attachementRootPath.mkdirs()
            }
        }

        App.getNetworkComponent().inject(this)
        arguments?.run {
            comment = getParcelable("comment")
            listOfAttachemnts = getParcelableArrayList("AttachementList")
            entityType = getString("EntityType")
        }

        // The view returned by onCreateView exists by this callback, so view!! does not throw
        // here.
        view!!.findViewById<FixRecyclerView>(R.id.rc_attachements).isNestedScrollingEnabled = false
        view!!.findViewById<FixRecyclerView>(R.id.rc_attachements).layoutManager = LinearLayoutManager(activity)
        // Kotlin's equals on a null String? returns false, so a missing EntityType argument takes
        // none of these branches.
        if (entityType.equals(ADD_EDIT_COMMENTS)) {
            // In add/edit mode a null list becomes an empty one so uploads can be appended, and
            // every attachment passed in counts as already uploaded.
            if (listOfAttachemnts == null) {
                listOfAttachemnts = java.util.ArrayList()
            }
            initializeUploadedFiles()
        }
        // Outside add/edit mode listOfAttachemnts can still be null when handed to the adapter.
        attachementAdapter = CommentsAttachementAdapter(listOfAttachemnts, this)

        if (entityType.equals(ADD_EDIT_COMMENTS) || entityType.equals(APPLY_VACANCY)) {
            attachementAdapter?.isAddEditView = true
        }

        view!!.findViewById<FixRecyclerView>(R.id.rc_attachements).adapter = attachementAdapter

    }

    /**
     * Rebuilds attachementsIds from listOfAttachemnts. The list must be non-null and every
     * attachment must carry a fileId, because both are read with !!.
     */
    fun initializeUploadedFiles(){
        attachementsIds.clear()
        listOfAttachemnts!!.forEach {
            attachementsIds[it.fileId!!] = it
        }
    }

    /**
     * The attachment's url must be non-null, since uploadAttachement passes url!! to getMimeType.
     */
    fun addAttachment(attachment: Attachement) {
        uploadAttachement(attachment)
    }

    var destinationFile: Uri? = null

    /**
     * The camera app writes the full image to destinationFile, a content URI for IMG_<current
     * millis>.jpg in the attachment folder. onActivityResult reads the same field when
     * REQUEST_CAMERA returns, so it must not change in between.
     */
    fun takePhoto(){
        destinationFile = FileProvider.getUriForFile(requireContext(), "${context?.packageName}.provider",
                File(FileUtils.attachementRootPathString + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg"))

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, destinationFile)
        startActivityForResult(intent, REQUEST_CAMERA)
    }

    /**
     * Both read and write external storage must be granted; if either is missing the result is
     * false.
     */
    private fun hasStoragePermission(): Boolean {
        return EasyPermissions.hasPermissions(context!!, Manifest.permission.READ_EXTERNAL_STORAGE)
                && EasyPermissions.hasPermissions(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    // Invoked by EasyPermissions once the storage permissions (request code 1) are granted
    @AfterPermissionGranted(1)
    private fun readFiles() {

        // The folder is created here as well because onActivityCreated skips this when permission
        // was missing at startup.
        if (!FileUtils.attachementRootPath.exists()) {
            FileUtils.attachementRootPath.mkdirs()
        }

        if (hasStoragePermission()) {
            // Have permission, do the thing!
            processFile(selectedAttachement!!, selectedPosition, selectedIsVoice)

        } else {
            // Request the storage permissions
            EasyPermissions.requestPermissions(this, getString(R.string.external_storage_rational),
                    1, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Only a permanent denial opens the system settings dialog. An ordinary denial leaves the tap
     * without effect until the user taps again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {

        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * The selection is stored before processFile so that a permission request started there can be
     * resumed by readFiles.
     */
    override fun onAttachemnetClicked(attachment: Attachement, position: Int) {
        selectedAttachement = attachment
        selectedPosition = position
        selectedIsVoice = false
        processFile(attachment, position, false)
    }

    /**
     * The current player is paused first. For APPLY_VACANCY the row is removed only locally and
     * DeleteAttachmentEvent tells listeners. Other entity types ask for confirmation and then
     * delete on the server.
     */
    override fun onAttachemnetDeleteClicked(attachment: Attachement, position: Int) {
        mediaPlayer?.pause()
        if (entityType.equals(APPLY_VACANCY)) {

            attachementAdapter?.attachements?.removeAt(position)
            attachementsIds.remove(attachment.fileId!!)
            attachementAdapter?.notifyDataSetChanged()
            EventBus.getDefault().post(DeleteAttachmentEvent(attachment))
        } else {
            val alertDailog = AlertDailog(activity!!)
            alertDailog.setDialogListener(object : DialogListener {
                override fun onPositiveClicked() {
                    // Clears the row's playback state before the server delete starts.
                    attachementAdapter?.attachements?.get(position)?.isEqualizing = false
                    attachementAdapter?.attachements?.get(position)?.progress = 0
                    deleteAttachement(attachment, position)
                    alertDailog.dismiss()
                }

                override fun onNegativeClicked() {
                    alertDailog.dismiss()
                }

            })
            // Title, message and type are applied after show(), to the dialog that is already on
            // screen.
            alertDailog.show()
            alertDailog.setAlertTitle(Util.getString(R.string.delete_attachemnt_title))
            alertDailog.setMessage(Util.getString(R.string.delete_attachemnt))
            alertDailog.setAlertType(AlertDailog.TYPE_CONFIRM)
        }
    }

    /**
     * One prepared MediaPlayer per fileId, so returning to a file resumes from where it was paused
     * instead of starting over.
     */
    var audioList = HashMap<Int, MediaPlayer>()


    /**
     * The player passed in by the adapter is not used. Playback goes through processFile and
     * playRecord with this fragment's own players.
     */
    override fun onPlayRecordClicked(attachment: Attachement, position: Int, mediaPlayer: MediaPlayer?) {
        selectedAttachement = attachment
        selectedPosition = position
        selectedIsVoice = true
        processFile(attachment, position, true)
    }

    /**
     * The player from the most recent playRecord call; updateSeekBar and stopMeadaPlayer act on
     * it.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * Pauses every cached player, not only the current one.
     */
    private fun resetPlayer(){
        audioList.values?.forEach {
            it.pause()
        }
    }

    /**
     * Toggles playback of the file at position. Switching to another row pauses all players and
     * clears the previous row's equalizer flag. The file's player is then built from the local
     * copy named fileOriginalName, or taken from audioList, and started or paused; starting
     * schedules updateSeekBar and pausing removes it.
     */
    internal fun playRecord(attachment: Attachement, position: Int) {

        if (prevPosition != position) {
            resetPlayer()
            // prevPosition is -1 before the first play and can be past the end after a delete,
            // hence the bounds check.
            if(prevPosition>=0 && prevPosition<attachementAdapter?.attachements?.size!!) {
                attachementAdapter?.attachements?.get(prevPosition)?.isEqualizing = false
                attachementAdapter?.notifyItemChanged(prevPosition)
            }
        }
        playingPosition = position
        if (audioList[attachment.fileId!!] == null){

            // setDataSource and prepare run synchronously on the main thread, and an unreadable
            // file makes them throw out of this method. A freshly prepared player is not playing,
            // so this path always reaches start().
            val player = MediaPlayer()
            player.setDataSource(FileUtils.attachementRootPathString + File.separator +
                    attachment.fileOriginalName)
            player.prepare()
            mediaPlayer = player
            audioList[attachment.fileId!!] = player

            if (player.isPlaying) {
                player.pause()
                seekHandler.removeCallbacks(updateSeekBar)
                attachementAdapter?.attachements?.get(position)?.isEqualizing = false
            } else {
                player.start()
                attachementAdapter?.attachements?.get(position)?.isEqualizing = true
                seekHandler.postDelayed(updateSeekBar, 15);
            }
        }
        else {
            mediaPlayer = audioList[attachment.fileId!!]

            if (mediaPlayer!!.isPlaying) {
                mediaPlayer?.pause()
                seekHandler.removeCallbacks(updateSeekBar)
                attachementAdapter?.attachements?.get(position)?.isEqualizing = false
            } else {
                mediaPlayer?.start()
                attachementAdapter?.attachements?.get(position)?.isEqualizing = true
                seekHandler.postDelayed(updateSeekBar, 15);
            }
        }
        // Recorded after the toggle so the next call can tell whether the user switched rows.
        prevPosition = position

        attachementAdapter?.notifyItemChanged(position)
        // The listener is replaced on every call and captures this position, so on completion it
        // resets the row tapped last for this player.
        mediaPlayer!!.setOnCompletionListener {
            attachementAdapter?.attachements?.get(position)?.isEqualizing = false
            attachementAdapter?.attachements?.get(position)?.progress = 0
            attachementAdapter?.notifyItemChanged(position)
            seekHandler.removeCallbacks(updateSeekBar)
        }
    }
    /**
     * prevPosition is the row of the last playRecord call, and playingPosition is the row
     * updateSeekBar writes into; both start at -1. seekHandler is bound to the Looper of the
     * thread that constructs the fragment.
     */
    var prevPosition = -1
    var playingPosition = -1
    var seekHandler = Handler()

    /**
     * Callbacks are removed before the players are released and mediaPlayer is cleared, so
     * updateSeekBar cannot run against them.
     */
    override fun onDestroyView() {
        seekHandler.removeCallbacks(updateSeekBar)
        audioList.values.forEach { it.release() }
        audioList.clear()
        mediaPlayer = null
        super.onDestroyView()
    }


    /**
     * Stops the current player and resets both the last played row and the playing row. Any
     * exception, such as index -1 when nothing has played yet, is swallowed, and the resets after
     * it are skipped.
     */
    fun stopMeadaPlayer(){
        try {
            seekHandler.removeCallbacks(updateSeekBar)
            mediaPlayer?.stop()
            attachementAdapter?.attachements?.get(prevPosition)?.isEqualizing = false
            attachementAdapter?.attachements?.get(prevPosition)?.progress = 0
            attachementAdapter?.attachements?.get(playingPosition)?.isEqualizing = false
            attachementAdapter?.attachements?.get(playingPosition)?.progress = 0
        }
        catch (e: Exception){
        }
    }

    /**
     * Polls the current player every 15 ms during playback. It writes the position in milliseconds
     * into the playing row's progress and formatted text, then reschedules itself until
     * removeCallbacks runs on pause, completion, stop or destroy. Example: at 75000 ms the row
     * gets progress 75000 and text 01:15.
     */
    val updateSeekBar = object: Runnable {
        override fun run() {

            val position = mediaPlayer!!.currentPosition.toLong()

            // Only the upper bound is checked: a row removed during playback is skipped, and
            // playingPosition is always set before this runs.
            if(playingPosition < attachementAdapter?.attachements?.size!!){
                attachementAdapter?.attachements?.get(playingPosition)?.progress = position.toInt()
                attachementAdapter?.attachements?.get(playingPosition)?.formatedDuration = calculateDuration(position)
                attachementAdapter?.notifyItemChanged(playingPosition)
            }
            seekHandler.postDelayed(this, 15);

        }

    };


    /**
     * Formats milliseconds as mm:ss. Under a minute, 7000 ms gives minutes 0 and seconds 7, so
     * "00:07". From one minute on, seconds counts the whole time and the minutes are subtracted
     * back out: 75000 ms gives minutes 1, seconds 75, secondsValue 75 - 60 = 15, so "01:15".
     */
    private fun calculateDuration(position: Long): String {

        var duration = ""


        val minutes = TimeUnit.MILLISECONDS.toMinutes(position)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(position)

        if(minutes == 0L){
            duration +=   "00:"
            duration = if(seconds.toInt() < 10) {
                duration + "0" + "${seconds}"
            } else {
                duration + "$seconds"
            }
        }
        else if(seconds >= 60){

            duration += if(minutes < 10) "0" + "${minutes}" else "$minutes"
            duration += ":"

            val secondsValue = seconds - (60 * minutes)

            duration += if(secondsValue < 10) "0" + "${secondsValue}" else "${secondsValue}"


        }

        return duration

    }

    /**
     * Without storage permission this only requests it, and readFiles repeats the call for the
     * saved selection afterwards. With permission, a local copy is played or opened. Otherwise the
     * row is marked downloading and downloadFile fetches the file, then plays it if it is a voice
     * file.
     */
    fun processFile(attachment: Attachement, position:Int, isVoice: Boolean){
        if (!hasStoragePermission()) {
            EasyPermissions.requestPermissions(this, getString(R.string.external_storage_rational),
                    1, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            if (attachment.isFileExist()) {
                if (isVoice) {
                    playRecord(attachment, position)
                } else {
                    openFile(attachment)
                }
            } else {
                attachementAdapter?.attachements?.get(position)?.isDownloading = true
                attachementAdapter?.notifyDataSetChanged()
                downloadFile(attachment, position, isVoice)
            }
        }
    }

    fun openFile(attachment: Attachement) {
        try {
            val url = "${attachment.url}".toLowerCase()
            val uri = FileProvider.getUriForFile(context!!, SDKFilePorvider.fileProviderAuthority,
                    File(FileUtils.attachementRootPathString + File.separator + attachment.fileOriginalName))
            var intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, when {
                url.contains(".doc") || url.contains(".docx") -> "application/msword"
                url.contains(".pdf") -> "application/pdf"
                url.contains(".ppt") || url.contains(".pptx") -> "application/vnd.ms-powerpoint"
                url.contains(".xls") || url.contains(".xlsx") -> "application/vnd.ms-excel"
                url.contains(".zip") -> "application/zip"
                url.contains(".rar") -> "application/x-rar-compressed"
                url.contains(".rtf") -> "application/rtf"
                url.contains(".wav") || url.contains(".mp3") -> "audio/x-wav"
                url.contains(".gif") -> "image/gif"
                url.contains(".jpg") || url.contains(".jpeg") || url.contains(".png") -> "image/jpeg"
                url.contains(".txt") -> "text/plain"
                url.contains(".3gp") || url.contains(".mpg") ||
                        url.contains(".mpeg") || url.contains(".mpe") || url.contains(".mp4") || url.contains(".avi") -> "video/*"
                else -> "*/*"
            })
            // NO_HISTORY keeps the viewer out of the back stack, and the read grant lets it open
            // the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context?.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(activity, "There is no app that support this type", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Downloads attachment.url behind a progress dialog, which is dismissed on both failure and
     * response. The body is written on an AsyncTask so the disk write stays off the main thread,
     * and isExist records whether the write succeeded.
     */
    fun downloadFile(attachment: Attachement, position: Int, isVoice: Boolean) {
        ProgressDailog.showProgressDailog(activity!!, null, "Downloading please wait...")
        interviewManager.downloadFileWithDynamicUrlAsync(attachment.url, object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable?) {
                t?.printStackTrace()
                ProgressDailog.dismiss()
                t?.let {
                    Toast.makeText(activity!!, t.message, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
                ProgressDailog.dismiss()
                if (response!!.isSuccessful) {

                    object : AsyncTask<Void, Void, Void>() {
                        override fun doInBackground(vararg voids: Void): Void? {
                            // A null fileOriginalName gives false without writing anything.
                            attachment.isExist = attachment.fileOriginalName?.run {
                                writeResponseBodyToDisk(response.body()!!, this)
                            } ?: false
                            return null
                        }

                        override fun onPostExecute(result: Void?) {
                            super.onPostExecute(result)
                            // Runs on the main thread. The downloading flag is cleared, and a
                            // voice file starts only if it actually reached disk.
                            attachementAdapter?.attachements?.get(position)?.isDownloading = false
                            attachementAdapter?.notifyDataSetChanged()
                            attachementAdapter?.notifyDataSetChanged()
                            if (isVoice && attachment.isExist == true) {
                                // Plays the adapter's item at position, which must still be the
                                // same row when the download finishes.
                                playRecord(attachementAdapter?.attachements?.get(position)!!, position)
                            }
                        }
                    }.execute()
                } else {
                    Log.d("Response", "server contact failed")
                    attachementAdapter?.attachements?.get(position)?.isDownloading = false
                    attachementAdapter?.notifyDataSetChanged()
                    activity?.let {
                        Toast.makeText(it, "Download failed", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }

    /**
     * Streams the body into the attachment folder in 4096-byte chunks and returns true only when
     * the whole stream was written. Before any file is opened, the canonical-path check rejects
     * names that resolve outside the folder; for example, "../x" resolves to the folder's parent
     * and gives false.
     */
    internal fun writeResponseBodyToDisk(body: ResponseBody, name: String): Boolean {
        try {
            val rootDir = FileUtils.attachementRootPath.canonicalFile
            val futureStudioIconFile = File(FileUtils.attachementRootPath.getAbsolutePath() + File.separator + name)
            if (!futureStudioIconFile.canonicalPath.startsWith(rootDir.path + File.separator)) {
                Log.d("FILE", "file name outside attachments folder: $name")
                return false
            }

            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            try {
                val fileReader = ByteArray(4096)

                // contentLength is -1 when the size is unknown; it is used only in the log line.
                val fileSize = body.contentLength()
                var fileSizeDownloaded: Long = 0

                inputStream = body.byteStream()
                outputStream = FileOutputStream(futureStudioIconFile)

                while (true) {
                    val read = inputStream!!.read(fileReader)

                    if (read == -1) {
                        break
                    }

                    outputStream!!.write(fileReader, 0, read)

                    fileSizeDownloaded += read.toLong()

                    Log.d("FILE", "file download: $fileSizeDownloaded of $fileSize")
                }

                outputStream!!.flush()

                return true
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            } finally {
                // Both streams are closed whether the copy succeeded or failed.
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()

            return false
        }

    }

    /**
     * Results other than RESULT_OK, such as a cancelled picker, are ignored. The camera path turns
     * destinationFile back into a local file, both pickers go through onSelectFromGalleryResult,
     * and every path ends in uploadAttachement.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                val attachement = Attachement()
                attachement.url = FileUtils.from(requireContext(), destinationFile!!)?.absolutePath
                attachement.fileOriginalName = FileUtils.getFileNameFromPath(attachement.url)
                uploadAttachement(attachement)
            } else if (requestCode == REQUEST_CODE_DOC) {
                if (data != null) {
                    onSelectFromGalleryResult(data)
                }
            } else if (requestCode == SELECT_FILE) {
                if (data != null) {
                    onSelectFromGalleryResult(data)
                }
            }
        }
    }


    /**
     * Converts the picked content URI into a local File, whose path becomes url and whose name
     * becomes fileOriginalName. A result without a URI is dropped.
     */
    private fun onSelectFromGalleryResult(data: Intent) {
        val selectedImage: Uri? = data.data
        if (selectedImage != null) {
            val file = KotlinFileUtils.from(requireContext(), selectedImage)
            val attachement = Attachement()
            attachement.url = file?.absolutePath
            attachement.fileOriginalName = FileUtils.getFileNameFromPath(file?.absolutePath)
            uploadAttachement(attachement)
        }
    }

    fun picDocumentIntent(){
        val mimeTypes = arrayOf("application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .doc & .docx
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .ppt & .pptx
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // .xls & .xlsx
                "text/plain",
                "application/pdf",
                "application/zip")

        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        } else {
            var mimeTypesStr = ""
            for (i in 0..8) {
                mimeTypesStr = "$mimeTypesStr${mimeTypes[i]}|"
            }
            intent.type = (mimeTypesStr?.substring(0,mimeTypesStr.length-1))
        }
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        startActivityForResult(Intent.createChooser(intent, "Upload Document"), REQUEST_CODE_DOC)
    }

    /**
     * Picks images or videos; the result comes back in onActivityResult under SELECT_FILE.
     */
    fun picPhotoVideoIntent(){
        val intent = Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        startActivityForResult(Intent.createChooser(intent, "Photo & Video"), SELECT_FILE)
    }

    /**
     * Returns a new list of the values in attachementsIds, so callers can change it without
     * touching the map. Its order follows HashMap iteration, not upload order.
     */
    fun getUploadedAttachements(): ArrayList<Attachement>{

        var filesIds = ArrayList<Attachement>()

        attachementsIds.values.forEach {
            filesIds.add(it)
        }

        return filesIds
    }

    /**
     * Sends the local file as a multipart part named "file", with its original name and the MIME
     * type from getMimeType. On success the server's Attachement, carrying its fileId, is appended
     * to the list and registered in attachementsIds, the local file is copied into the attachment
     * folder, and UploadAttachmentEvent is posted.
     */
    fun uploadAttachement(attachement: Attachement) {

        ProgressDailog.showProgressDailog(activity!!, null, "Uploading please wait...")
        val fileUri = Uri.fromFile(attachement.getAttachemetAsFile())
        val mimeType = getMimeType(attachement.url!!)
        // A null mimeType gives a null media type, which this RequestBody.create overload accepts.
        val requestFile = RequestBody.create(mimeType?.toMediaTypeOrNull(), attachement.getAttachemetAsFile())

        val body = MultipartBody.Part.createFormData("file", attachement.fileOriginalName, requestFile)

        commentsManager.uploadAttachement(body, object : Callback<Attachement> {
            override fun onFailure(call: Call<Attachement>, t: Throwable?) {
                ProgressDailog.dismiss()
                t?.let {
                    Toast.makeText(activity!!, t.message, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onResponse(call: Call<Attachement>, response: Response<Attachement>?) {
                Log.v("FILE_ID"," ${response?.body()?.fileId}")

                if (response!!.isSuccessful) {
                    listOfAttachemnts?.add(response.body()!!)
                    attachementAdapter?.notifyDataSetChanged()
                    attachementsIds.put(response.body()!!.fileId!!, response.body()!!)
                    moveFileToDirectory(attachement.url!!)
                    EventBus.getDefault().post(UploadAttachmentEvent(response.body()))
                }
                // The dialog is dismissed on every response. An unsuccessful response changes
                // nothing else and is not shown to the user.
                ProgressDailog.dismiss()
            }
        })
    }

    /**
     * Copies rather than moves: the source stays in place, and an existing file with the same name
     * in the folder is kept, not overwritten.
     */
    fun moveFileToDirectory(path: String) {
        val src = File(path)
        val dst = File(FileUtils.attachementRootPathString + File.separator + src.getName())
        try {
            if (!dst.exists()) {
                copy(src, dst)
            }
        } catch (ex: IOException) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies the whole file in one channel transfer starting at position 0.
     */
    @Throws(IOException::class)
    fun copy(src: File, dst: File) {
        val inStream = FileInputStream(src)
        val outStream = FileOutputStream(dst)
        val inChannel: FileChannel = inStream.channel
        val outChannel: FileChannel = outStream.channel
        inChannel.transferTo(0, inChannel.size(), outChannel)
        inStream.close()
        outStream.close()
    }


    /**
     * Looks up the MIME type from the text after the last dot. For example, "cv.docx" maps to the
     * wordprocessingml type, which is rewritten to application/msword, and the .xls and .xlsx
     * types become application/msexcel. A url with no dot, or an extension MimeTypeMap does not
     * know, returns null.
     */
    fun getMimeType(url: String): String? {
        var mimeType: String? = null
        val dotIndex = url.lastIndexOf(".")
        if (dotIndex != -1) {
            val extension = url.substring(url.lastIndexOf(".") + 1)
            val mime = MimeTypeMap.getSingleton()
            mimeType = mime.getMimeTypeFromExtension(extension)
        }
        if (mimeType != null && !mimeType.isEmpty()) {

            when (mimeType) {

                "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> mimeType = "application/msword"
                "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> mimeType = "application/msexcel"
            }
        }
        return mimeType
    }

    /**
     * Deletes on the server, and only on success removes the row at position and its fileId from
     * attachementsIds. A failure just closes the dialog and leaves the row in place. position was
     * captured at the tap, so the list must not have shifted in the meantime.
     */
    fun deleteAttachement(attachment: Attachement, position: Int) {
        ProgressDailog.showProgressDailog(activity!!, null, "Please wait...")
        commentsManager.deleteAttachement(attachment, object : Callback<String> {
            override fun onFailure(call: Call<String>?, t: Throwable?) {
                ProgressDailog.dismiss()

            }

            override fun onResponse(call: Call<String>, response: Response<String>?) {
                if (response!!.isSuccessful) {
                    attachementAdapter?.attachements?.removeAt(position)
                    attachementsIds.remove(attachment.fileId!!)
                    attachementAdapter?.notifyDataSetChanged()
                }
                ProgressDailog.dismiss()
            }

        })
    }


    /**
     * Saves the bitmap as a new MediaStore image under DCIM with the given name and type, at
     * quality 95, and returns its URI. A failure in the insert, in opening the stream or in
     * compressing throws an IOException inside runCatching. getOrElse then removes any inserted
     * row and rethrows.
     */
    @Throws(IOException::class)
    fun saveBitmap(context: Context, bitmap: Bitmap, format: Bitmap.CompressFormat, mimeType: String, displayName: String): Uri? {
        var uri: Uri?
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
        }

        uri = null

        return runCatching {
            with(context.contentResolver) {
                insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)?.also {
                    uri = it // Keep the new entry's URI so it can be removed on failure
                    openOutputStream(it)?.use { stream ->
                        if (!bitmap.compress(format, 95, stream))
                            throw IOException("Failed to save bitmap.")
                    } ?: throw IOException("Failed to open output stream.")

                } ?: throw IOException("Failed to create new MediaStore record.")
            }
        }.getOrElse {
            uri?.let { orphanUri ->
                // Don't leave an orphan entry in the MediaStore
                context.contentResolver.delete(orphanUri, null, null)
            }

            throw it
        }


    }

    /**
     * The first four are entityType values passed through the "EntityType" argument;
     * COMMENTS_ENTITY and RESUME_ENTITY get neither the add/edit list setup nor the edit view. The
     * request codes are told apart in onActivityResult together with REQUEST_CAMERA (0).
     */
    companion object {
        var COMMENTS_ENTITY = "comments"
        var ADD_EDIT_COMMENTS = "addCommnet"
        var RESUME_ENTITY = "resume"
        var APPLY_VACANCY = "applyVacancy"
        const val REQUEST_CODE_DOC = 3
        const val SELECT_FILE = 2
    }

}
