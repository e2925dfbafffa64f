/*
 * Builds a compound search field by inflating search_bar_layout into this LinearLayout, exposing
 * the search box, a clear icon, a filter icon and a filter-count badge. Each constructor reaches
 * one of the two init overloads, which wire the same listeners. An internal watcher keeps the
 * clear icon in step with the text and forwards events to the single outside watcher registered
 * through addTextWatcher. Pressing the keyboard's search action closes the keyboard and consumes
 * the event; this needs the view's context to be an Activity.
 */
package ui.CustomViews

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.landalin.vacancies.R
import extentions.gone
import extentions.show
import utils.Util

class CustomSearchBar : LinearLayout {


    /**
     * Visible only while the search text is non-empty; tapping it empties the box.
     */
    var clearTextImage : ImageView ?= null

    var filterImage: ImageView ?= null
    /**
     * Holds the applied-filter count; it is shown by setAppliedFilterCount and hidden by
     * clearBadgeCount.
     */
    private var badgeCountTv : TextView ?= null

    var searchBox : EditText ?= null

    /**
     * Only one outside watcher is held, so each new registration replaces the previous one.
     */
    var textWatcher : TextWatcher? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * Delegates to the three-argument constructor with a defStyleAttr of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    /**
     * With a null context nothing is inflated, so every view field stays null and the null-safe
     * calls below do nothing.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        if (context != null) {
            init(context)
        }
    }

    @SuppressLint("InflateParams")
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr : Int) {
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without attaching; addView at the end adds it as a child only after its
        // listeners are set.
        val v = li.inflate(R.layout.search_bar_layout, this, false)
        filterImage = v.findViewById(R.id.iv_filter)
        searchBox = v.findViewById(R.id.et_search)
        clearTextImage = v.findViewById(R.id.iv_clear_text)
        badgeCountTv = v.findViewById(R.id.tv_badge)

        searchBoxTextWatcher()

        clearTextImage?.setOnClickListener {
            clearTextBox()
        }

        searchBox?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
                // Other actions return false, so the editor's default handling still runs for
                // them.
                if (actionId === EditorInfo.IME_ACTION_SEARCH) {
                    // The cast throws ClassCastException when the view was built with a context
                    // that is not an Activity.
                    Util.closeKeyboard(context as Activity)
                    return true
                }
                return false
            }
        })
        addView(v)
    }

    @SuppressLint("InflateParams")
    private fun init(context: Context) {
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Same wiring as the three-argument init, used by the one-argument and four-argument
        // constructors.
        val v = li.inflate(R.layout.search_bar_layout, this, false)
        filterImage = v.findViewById(R.id.iv_filter)
        searchBox = v.findViewById(R.id.et_search)
        clearTextImage = v.findViewById(R.id.iv_clear_text)
        badgeCountTv = v.findViewById(R.id.tv_badge)


        searchBoxTextWatcher()

        clearTextImage?.setOnClickListener {
            clearTextBox()
        }

        searchBox?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
                if (actionId === EditorInfo.IME_ACTION_SEARCH) {
                    Util.closeKeyboard(context as Activity)
                    return true
                }
                return false
            }
        })
        addView(v)
    }


    /**
     * A count of 0 or less leaves the badge as it was, so any earlier number stays visible until
     * clearBadgeCount is called.
     */
    fun setAppliedFilterCount(count: Int) {
        if (count > 0) {
            badgeCountTv?.text = count.toString()
            badgeCountTv?.show()
        }
    }

    fun clearBadgeCount() {
        // Hides the badge and blanks its text, so the next positive count starts from a clean
        // state.
        badgeCountTv?.gone()
        badgeCountTv?.text = null
    }

    private fun searchBoxTextWatcher() {
        searchBox?.addTextChangedListener(object : TextWatcher {
            // This handler and beforeTextChanged update the clear icon only when an outside
            // watcher is set. afterTextChanged updates it every time, so the icon stays correct
            // even with no watcher.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textWatcher?.let {
                    handleClearTextImage(s.toString())
                    it.onTextChanged(s, start, before, count)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                handleClearTextImage(s.toString())
                textWatcher?.afterTextChanged(s)

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                textWatcher?.let {
                    handleClearTextImage(s.toString())
                    it.beforeTextChanged(s, start, count, after)
                }
            }
        })
    }


    /**
     * Replaces any earlier outside watcher; the internal watcher added in init stays attached and
     * keeps forwarding to this one.
     */
    fun addTextWatcher(textWatcher: TextWatcher) {
        this.textWatcher = textWatcher
    }

    private fun handleClearTextImage(text: String) {
        if (text.isEmpty()) {
            clearTextImage?.gone()
        } else {
            clearTextImage?.show()
        }
    }

    private fun clearTextBox() {
        // Setting null text fires the internal watcher with empty text, so the outside watcher is
        // also told that the box was cleared.
        searchBox?.setText(null)
        clearTextImage?.gone()
    }

    fun hideFilter() {
        // Hides only the filter icon; the badge keeps its own visibility.
        filterImage?.gone()
    }

    fun showFilter() {
        filterImage?.show()
    }

}
