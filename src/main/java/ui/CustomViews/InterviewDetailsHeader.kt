/*
 * Shows an expandable section header with a title, a done/total counter and a status icon. The
 * icon is chosen from both counts. Each count setter stores its value and re-evaluates the icon
 * against the other count's last stored value, so the result depends on which setter runs last.
 * The arrow icon is swapped separately by expand and collapse.
 */
package ui.CustomViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.landalin.vacancies.R

import extentions.gone
import extentions.show

class InterviewDetailsHeader : LinearLayout {

    var headerTitle: TextView? = null
    var donePointsTextView: TextView? = null
    var totalPointsTextView: TextView? = null
    var countsLayout: LinearLayout? = null
    var stateIcon: ImageView? = null
    /**
     * Cached so that each setter can judge the state using the other count; both start at 0.
     */
    var doenPoints: Int = 0
    var totalPoint: Int = 0
    /**
     * Written only by setIconState: true when done equals total, otherwise false.
     */
    var isFilled: Boolean = false

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        // A null context skips inflation, so every view reference stays null and the safe-call
        // methods do nothing.
        if (context != null) {
            init(context)
        }
    }

    /**
     * Same as the one-argument init; attrs and defStyleAttr are ignored.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.interview_details_header, this, false)
        headerTitle = view.findViewById(R.id.tv_interview_header)
        donePointsTextView = view.findViewById(R.id.tv_completed)
        totalPointsTextView = view.findViewById(R.id.tv_out_of)
        countsLayout = view.findViewById(R.id.countsLayout)
        stateIcon = view.findViewById(R.id.iv_status_icon)
        addView(view)
    }

    private fun init(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.interview_details_header, this, false)
        headerTitle = view.findViewById(R.id.tv_interview_header)
        donePointsTextView = view.findViewById(R.id.tv_completed)
        totalPointsTextView = view.findViewById(R.id.tv_out_of)
        countsLayout = view.findViewById(R.id.countsLayout)
        stateIcon = view.findViewById(R.id.iv_status_icon)
        addView(view)
    }

    fun hideCounts() {
        countsLayout?.gone()
    }

    /**
     * A later count update calls setIconState, which shows the icon again.
     */
    fun hideIcon() {
        stateIcon?.gone()
    }

    fun setHeaderTitle(title: String) {
        headerTitle?.let {
            it.text = title
        }
    }

    fun setDonePoints(donePoints: Int) {
        this.doenPoints = donePoints
        donePointsTextView?.let {
            it.text = donePoints.toString()
        }
        // Order matters: setDonePoints(3) while the total is still 0 hides the icon, and a
        // following setTotalPoints(5) then shows it as pending.
        setIconState(doenPoints, totalPoint)
    }

    fun setTotalPoints(totalPoint: Int) {
        this.totalPoint = totalPoint
        totalPointsTextView?.let {
            it.text = totalPoint.toString()
        }
        setIconState(doenPoints, totalPoint)
    }

    fun setIconState(donePoints: Int, totalPoint: Int) {
        // The icon is made visible first, so an earlier hideIcon is undone.
        stateIcon?.show()
        // Partial progress: for a total of 5, done values 1 to 4 show the pending icon.
        if (donePoints in 1 until totalPoint) {
            stateIcon?.let { it.setImageResource(R.drawable.ic_pending_form) }
            isFilled = false
        } else if (donePoints == totalPoint) {
            stateIcon?.setImageResource(R.drawable.ic_filled_form)
            isFilled = true
        } else {
            // Covers 0 done out of a positive total, and any done count above the total or below
            // zero.
            stateIcon?.gone()
            isFilled = false
        }
    }

    fun expand() {
        // The arrow is looked up inside the inflated header on every call.
        findViewById<ImageView>(R.id.iv_arrow).setImageResource(R.drawable.ic_arrow_down)
    }

    fun collapse() {
        findViewById<ImageView>(R.id.iv_arrow).setImageResource(R.drawable.ic_arrow_up)
    }
}
