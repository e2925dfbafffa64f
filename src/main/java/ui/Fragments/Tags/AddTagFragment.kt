/*
 * Collects a tag name and colour and sends them to the server through the injected
 * VacanciesManager, creating a tag or, when the arguments mark an edit, updating the passed tag by
 * its id. onActivityCreated reads the arguments and fills the form before any request can start.
 * The "Done" menu item drives the flow: it checks the name, picks add or edit, shows a progress
 * dialog, and both network callbacks dismiss it. Colour picks arriving through the listener
 * methods change selectedColor, which is the value each request sends.
 */
package ui.Fragments.Tags

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.App

import com.landalin.vacancies.R

import eventbus.ReloadData

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_add_tag.*

import models.ColorSelection
import models.Tag

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Adapters.TagsAdapter.TagsColorAdapter
import ui.CustomDialogs.ProgressDailog
import ui.Fragments.Home.BaseFragment
import ui.activities.VacancyMainActivity

import utils.HigherTextUtil

/**
 * Screen for adding a tag, or editing one when "isEdit" is true. It sends the tag name and colour
 * to the server and closes on a response; a save the server rejects leaves the screen open.
 */
class AddTagFragment : BaseFragment(),ColorSelectionListener {

    @Inject
    lateinit var vacancyManager: VacanciesManager
    /**
     * This default is replaced with "#ffffff" in onActivityCreated before the colour adapter is
     * built.
     */
    var selectedColor:String = "#F4D271"
    var vacancyId : Int? = 0
    var tagColorAdapter: TagsColorAdapter? = null
    var isEdit:Boolean = false
    var mTag:Tag? = null
    var tagsList:ArrayList<Tag>? = null
    override fun onResume() {

        super.onResume()
        changeToolBarCorner(getColor(R.color.colorWhite))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        App.getNetworkComponent().inject(this)
        changeToolBarCorner(getColor(R.color.colorWhite))
        // getInt gives 0 when the key is absent but null when there are no arguments, and addTag
        // and editTag then throw on vacancyId!!.
        vacancyId= arguments?.getInt("vacancyId")
        // A missing arguments Bundle makes the !! throw; a Bundle without the key gives false,
        // which selects add mode.
        isEdit = arguments?.getBoolean("isEdit")!!
         mTag= arguments?.getParcelable("TagModel")
         tagsList= arguments?.getParcelableArrayList("TagsList")
        // In add mode mTag is null, so the field starts empty.
        et_tag_name.setText(mTag?.tagName)
        selectedColor="#ffffff"
        // The adapter reports picks back through this fragment's onColorSelected and
        // onColorUnSelected.
        tagColorAdapter= TagsColorAdapter(ColorSelection.prepareList(selectedColor), this)
        rc_tags_color.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rc_tags_color.adapter=tagColorAdapter
        // The list stays hidden, so selectedColor keeps its white value until onColorSelected
        // runs.
        rc_tags_color.visibility= View.INVISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed so the host calls onCreateOptionsMenu and the Done item appears.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_add_tag, container, false)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Item id 1 is the id onOptionsItemSelected checks for.
        val menuItem = menu.add(0, 1, 0, HigherTextUtil.applyFontSpannableText("Done", getString(R.string.sf_medum)))
        menuItem?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == 1) {
            if(!TextUtils.isEmpty(et_tag_name.text)) {
                if (isEdit) {
                    editTag()
                } else {
                    // Reject a tag whose name already exists, ignoring case
                    if (tagsList!=null) {
                        // For example, an existing "Urgent" and a typed "urgent" both lower-case
                        // to "urgent", so the alert shows and no request is sent.
                        val mTagList = tagsList?.filter {
                            it.tagName.toLowerCase()==et_tag_name.text.toString().toLowerCase()
                        } as List<Tag>
                        if (mTagList.size > 0) {
                            showAlert(activity, "Add Tag", "Tag Already Exists!")
                            return false
                        }
                    }
                    addTag()
                }
            }else{
                Toast.makeText(activity,"Please fill data",Toast.LENGTH_SHORT).show()
            }
        }
        // Reached after a request has started too, so the result comes from the base class.
        return super.onOptionsItemSelected(item)
    }

    override fun onColorSelected(color: String) {
        selectedColor = color
    }

    override fun onColorUnSelected(color: String) {
    }

    fun addTag(){
        // The host must be VacancyMainActivity, or this cast throws before any request is made.
        ProgressDailog.showProgressDailog(context as VacancyMainActivity, null, getString(R.string.please_wait))
        val hashMap = HashMap<String, Any>()
        hashMap["vacancyId"]= vacancyId!!
        hashMap["vacancyTagText"]= et_tag_name.text.toString()
        hashMap["colorCode"]= selectedColor
        vacancyManager.addVacancyTag(hashMap, object : Callback<ResponseBody> {
            override
            fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A network failure only hides the dialog, so the screen stays open with no
                // message.
                ProgressDailog.dismiss()
            }

            override
            // Retrofit calls this for any HTTP status, so an error reply is reported and the screen stays open.
            fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (!response.isSuccessful) {
                    ProgressDailog.dismiss()
                    Toast.makeText(activity, "Could not add tag", Toast.LENGTH_SHORT).show()
                    return
                }
                // Posted before the pop so subscribers can reload; the edit path does not post
                // this event.
                EventBus.getDefault().post(ReloadData())
                ProgressDailog.dismiss()
                activity?.supportFragmentManager?.popBackStack()
            }
        })
    }

    fun editTag(){
        ProgressDailog.showProgressDailog(context as VacancyMainActivity, getString(R.string.edit), getString(R.string.please_wait))
        val hashMap = HashMap<String, Any>()
        hashMap["vacancyId"]= vacancyId!!
        hashMap["vacancyTagText"]= et_tag_name.text.toString()
        hashMap["colorCode"]= selectedColor
        // Edit mode needs a TagModel argument with a tag id, or this !! throws before the call.
        hashMap["VacancyTagId"]= mTag?.myTagId!!
        vacancyManager.editVacancyTag(hashMap, object : Callback<ResponseBody> {
            override
            fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ProgressDailog.dismiss()
            }

            override
            fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // Dismissed before the status check so both outcomes close the dialog.
                ProgressDailog.dismiss()
                if (!response.isSuccessful) {
                    Toast.makeText(activity, "Could not edit tag", Toast.LENGTH_SHORT).show()
                    return
                }
                activity?.supportFragmentManager?.popBackStack()
            }
        })
    }

}
