/*
 * Syncs the logged-in user's group members into a cached phone book list kept in preferences, and
 * through SyncUtils into the device's sync account. initializeSyncPhoneBook stores the activity
 * and CommonActions in companion fields, which LongOperation's callbacks and setContactInPhoneBook
 * read later. It then starts the sync and asks for contacts permission if it is missing. The
 * groups LiveData observer compares members with the cache and collects the ids that are new or
 * modified. Those ids are fetched in batches of 20 through an AsyncTask that enqueues Retrofit
 * calls, and each response updates the cache and device contacts. isChecked decides whether
 * results are saved or the account and cache are removed. getContactList separately gathers the
 * account types of device contacts that have phone numbers.
 */
package com.belralor.lormetra.features.syncphonebook

import android.Manifest
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Handler
import android.provider.ContactsContract
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.ion.responsebeans.members.MembersBean
import com.belralor.lormetra.core.ion.responsebeans.members.UserProfileBean
import com.belralor.lormetra.core.ion.responsebeans.members.UserProfileBeanItem
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.apis.ApiURLs
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.singlecontroller.StemCompRoot
import com.belralor.lormetra.features.sync.SyncUtils
import java.util.Collections
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PhoneBookSyncOperations {
    companion object {

        /**
         * Shared companion state: it holds the last activity passed to initializeSyncPhoneBook
         * until the next call replaces it, and both the Retrofit callbacks and
         * setContactInPhoneBook read it.
         */
        var context: BaseActivity? = null
        var commonActions: CommonActions? = null

        fun initializeSyncPhoneBook(context: BaseActivity, preferencesHelper: PreferencesHelper, commonActions: CommonActions, isChecked:Boolean) {
            this.context = context
            this.commonActions = commonActions
            // A new API service is built on each call, using the base URL and the access token
            // from ApiURLs.
            val apiService = StemCompRoot().getService(context, ApiURLs.getBaseUrl(false), ApiURLs.getIdenediAccessToken())
            // The sync starts before the permission check, so the permission request below only
            // prompts the user and does not gate this run.
            syncPhoneBook(context,preferencesHelper,apiService,commonActions,isChecked)
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermission(context)

            }
        }

        private fun syncPhoneBook(context: BaseActivity, preferencesHelper: PreferencesHelper, apiService: StemAPIs, commonActions: CommonActions,isChecked: Boolean){
            // The progress indicator is hidden on the fetch error path, when nothing needs
            // fetching, or in LongOperation.onPostExecute.
            context.showProgress()
            val groupsLiveData = MutableLiveData<MembersBean?>()

            // On success, the result arrives through groupsLiveData. The callback only handles the
            // error path by hiding progress.
            GroupsManager.getInstance().fetchLoggedInUserGroups(true,
                groupsLiveData) { responseFromServer, errorMessage, responseObjOfT ->
                if (errorMessage != null) {
                    context.hideProgress()
                }
            }
            // The observer is bound to the activity's lifecycle and reruns the whole comparison on
            // every emission of this LiveData.
            groupsLiveData.observe(context){ membersBean->
                val membersList = membersBean?.memberList ?: ArrayList()
                val MembersToFetchCompleteData = ArrayList<String>()
                val phoneBookObjects = preferencesHelper.getPhoneBookObject()
                val temp = ArrayList<UserProfileBeanItem>()
                // The pruning pass runs only when the counts differ. It keeps the cached entries
                // that still match a current member; for example, with 5 cached and 4 members,
                // temp holds at most the matches. With equal counts, the cache is left as it is
                // here.
                if (phoneBookObjects.size != membersList.size) {
                    membersList.forEach { i ->
                        if (!i.Idenedi.contains("_")) {
                            val existingObj =
                                    commonActions.checkIfValueExist(
                                        phoneBookObjects,
                                        i
                                    )
                            // checkIfValueExist returns a Pair: first is true on a match and
                            // second is the matching cached item.
                            if (existingObj.first == true) {
                                existingObj.second?.let {
                                    temp.add(
                                        it
                                    )
                                }
                            }
                        }
                    }
                    // When true, the pruned list is saved after removing duplicates. When false,
                    // the sync account and the cache are removed, and any exception is swallowed.
                    if(isChecked) {
                        preferencesHelper.savePhoneBookObject(
                            commonActions.removePhoneBookDuplicates(
                                temp
                            )
                        )
                    } else {
                        try {
                            SyncUtils.removeAccount(context)
                            preferencesHelper.deletePhoneBookObject()
                        } catch (e: java.lang.Exception) {
                            // no operation
                        }
                    }
                }
                // This pass uses phoneBookObjects as read at the start, not the pruned list. A
                // member is queued when it is absent from the cache or when its modifiedOn differs
                // from the cached ModifiedOn, ignoring case ("A" and "a" count as equal).
                membersList.forEach { i ->
                    if (!i.Idenedi.contains("_")) {
                        val existingObj =
                                commonActions.checkIfValueExist(
                                    phoneBookObjects,
                                    i
                                )
                        if (existingObj.first == true) {
                            if (existingObj.second != null && !(existingObj.second?.ModifiedOn.equals(
                                    i.modifiedOn,
                                    true
                                ))
                            ) {
                                MembersToFetchCompleteData.add(i.Idenedi)
                            }

                        } else {
                            MembersToFetchCompleteData.add(i.Idenedi)
                        }
                    }
                }
                // Nothing to fetch: progress is hidden here, and the sync account is only created
                // when isChecked is true.
                if(MembersToFetchCompleteData.size<=0) {
                    context.hideProgress()
                    if (isChecked) {
                        setContactInPhoneBook(phoneBookObjects)
                    }
                } else {
                    // Progress stays visible; LongOperation.onPostExecute hides it.
                    fetchMembersFullDataFromServer(
                        MembersToFetchCompleteData,
                        apiService,
                        commonActions,
                        preferencesHelper,
                        isChecked
                    )
                }
            }
        }

        private fun fetchMembersFullDataFromServer(
                groupsIdsToFetchCompleteInfo: List<String>,
                apiService: StemAPIs,
                commonActions: CommonActions,
                preferencesHelper: PreferencesHelper,
                isChecked: Boolean
        ) {

            val selectedGroupsListTemp = ArrayList<String>()
            if (groupsIdsToFetchCompleteInfo.size > 0) {

                // A read-only view of the ids, passed on to be chunked.
                val bulkItems = Collections.unmodifiableList(groupsIdsToFetchCompleteInfo)
                // For example, 45 ids become batches of 20, 20 and 5, and each batch becomes one
                // request.
                val chopped = chopped(bulkItems, 20)


                LongOperation(
                    chopped,
                    apiService,
                    preferencesHelper,
                    isChecked
                ).execute()

            }
        }

        /**
         * Each chunk is copied into a new list, so it does not depend on the source list, and the
         * last chunk may be shorter. Empty input gives an empty result. chunkSize must be
         * positive, since i advances by chunkSize.
         */
        private fun <T> chopped(list: List<T>, chunkSize: Int): List<List<T>> {
            val chopped: MutableList<List<T>> =
                ArrayList()
            val arraysize = list.size
            var i = 0
            while (i < arraysize) {
                val newList: MutableList<T> = java.util.ArrayList()
                newList.addAll(
                    list.subList(i, Math.min(arraysize, i + chunkSize))
                )
                chopped.add(newList)
                i += chunkSize
            }
            return chopped
        }

        private fun setContactInPhoneBook(phoneBookObjects: ArrayList<UserProfileBeanItem>) {
            try {
                // Only ensures the sync account through SyncUtils, using the shared context; any
                // exception is ignored.
                SyncUtils.CreateSyncAccount(context)
            }  catch (e: java.lang.Exception) {
                //no operation
            }
        }


        /**
         * doInBackground only enqueues one asynchronous call per batch and returns right away.
         * onPostExecute therefore runs before the responses arrive, and the responses are handled
         * in Retrofit callbacks in the order they arrive.
         */
        private class LongOperation(val batches: List<List<String>>, val apiService: StemAPIs, val preferencesHelper: PreferencesHelper, val isChecked: Boolean) : AsyncTask<String?, Void?, String>() {

            protected override fun doInBackground(vararg params: String?): String {
                val count: Int = batches.size
                for (i in 0 until count) {
                    val member = batches[i]
                    // The batch ids are joined with commas, for example ["a","b"] becomes "a,b".
                    val ids = TextUtils.join(",", member)
                    //fetch user info from server
                    val call =
                        apiService.getProfileMemberInfo(
                            ids
                        )

                    call.enqueue(object : Callback<UserProfileBean> {
                        override fun onResponse(
                            call: Call<UserProfileBean>,
                            response: Response<UserProfileBean>
                        ) {
                            if (response.body() != null) {
                                // Each response rereads the cache, so a response builds on
                                // whatever the earlier responses saved.
                                val phoneBookObjects = preferencesHelper.getPhoneBookObject()
                                for (i in 0 until response.body()!!.size) {
                                    // For each returned profile, the cached entry with the same
                                    // identity is removed and the device contact with that Idenedi
                                    // is deleted, so the fresh copy replaces both.
                                    val existingObjIndex =
                                            commonActions!!.getIndexOfDuplicates(
                                                phoneBookObjects,
                                                response.body()!![i]
                                            )
                                    if (existingObjIndex >= 0) {
                                        phoneBookObjects.removeAt(existingObjIndex)
                                    }
                                    ContactHelper.deleteContact(context?.contentResolver, response.body()!![i].Idenedi)
                                }
                                setContactInPhoneBook(response.body()!! as ArrayList<UserProfileBeanItem>)
                                // The fresh profiles are appended, and duplicates are removed
                                // again before saving when isChecked is true.
                                phoneBookObjects.addAll(response.body()!! as java.util.ArrayList<UserProfileBeanItem>)
                                // Same branch as in the observer: save the updated cache, or
                                // remove the account and the cache while swallowing errors.
                                if(isChecked) {
                                    preferencesHelper.savePhoneBookObject(
                                        commonActions!!.removePhoneBookDuplicates(
                                            phoneBookObjects
                                        )
                                    )
                                } else {
                                    try {
                                        SyncUtils.removeAccount(context)
                                        preferencesHelper.deletePhoneBookObject()
                                    } catch (e: java.lang.Exception) {
                                        // no operation
                                    }
                                }

                            }

                        }

                        // Failures are only logged. The batch is not retried, and the cache keeps
                        // its older entries for those members.
                        override fun onFailure(call: Call<UserProfileBean>, t: Throwable) {
                            t.printStackTrace()
                        }

                    })

                }

                return "Executed"
            }

            override fun onPostExecute(result: String?) {
                // When isChecked is true, progress is hidden after a fixed 15000 ms delay on the
                // main looper instead of waiting for the enqueued calls. Otherwise it is hidden at
                // once.
                if(isChecked) {
                    Handler().postDelayed({
                        context?.hideProgress()
                    }, 15000)
                } else {
                    context?.hideProgress()
                }

            }

        }


        /**
         * Requires READ_CONTACTS. It walks every contact, queries the phone rows only for contacts
         * with a phone number, and collects the ACCOUNT_TYPE of each row.
         */
        fun getContactList(context:BaseActivity): List<String> {

            val accountTypes = ArrayList<String>()

            val cr = context.contentResolver

            val cur = cr.query(
                    ContactsContract.Contacts.CONTENT_URI,
                    null, null, null, null
            )

            // A null or empty cursor skips the loop, and the method returns an empty list.
            if ((if (cur != null) cur.count else 0) > 0) {
                while (cur != null && cur.moveToNext()
                ) {
                    val id = cur.getString(
                            cur.getColumnIndex(ContactsContract.Contacts._ID)
                    )

                    if (cur.getInt(
                                    cur.getColumnIndex(
                                            ContactsContract.Contacts.HAS_PHONE_NUMBER
                                    )
                            ) > 0
                    ) {
                        val pCur = cr.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                arrayOf(id),
                                null
                        )
                        while (pCur!=null && pCur
                                        .moveToNext()
                        ) {
                            try {
                                // If the ACCOUNT_TYPE column is missing or unreadable, getString
                                // throws. The row is skipped silently, and null values are not
                                // added.
                                pCur.getString(
                                        pCur
                                                .getColumnIndex(ContactsContract.RawContacts.ACCOUNT_TYPE)
                                )?.let { accountTypes.add(it) }
                            } catch (e: Exception) {

                            }
                        }
                        // Each per-contact phone cursor is closed before moving on to the next
                        // contact.
                        pCur?.close()
                    }
                }
            }
            cur?.close()

            // distinct() removes repeats and keeps the order in which types were first seen.
            return accountTypes.distinct()
        }


        public fun requestPermission(context: BaseActivity) {
            // Request code 79 is the code matched in onRequestPermissionsResult. The activity must
            // forward its permission result there.
            ActivityCompat.requestPermissions(context, arrayOf("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"), 79)
        }

        public fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>?, grantResults: IntArray) {
            when (requestCode) {
                79 -> {
                    // An empty grantResults, for example from a cancelled dialog, is skipped.
                    // Otherwise only the first result is read.
                    if (grantResults.isNotEmpty()) {
                        val grantResult = grantResults[0]
                    }
                }
            }
        }
    }
}
