/*
 * Shows a removable tag chip by inflating the custom_tag_view layout as a single child and keeping
 * references to its title text and delete icon. Callers then set the text, colours, font, icon and
 * click listener through those references, and can attach an arbitrary object and id. Every
 * constructor path inflates except the four-argument one with a null context, which leaves the
 * references null.
 */
package ui.CustomViews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.landalin.vacancies.R

import extentions.gone

import managers.FontManager

class CustomTagView : LinearLayout {
    private var title: TextView? = null
    private var delete: ImageView? = null
    private var view: LinearLayout? = null
    /**
     * Public id that callers can attach to a tag; nothing inside this class reads it.
     */
    var tagId: Int = 0
    /**
     * Public to read but written only through setObjectValue.
     */
    var objectValue: Any? = null
        private set


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs, 0
    )

    constructor(
        context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        // With a null context nothing is inflated, so the safe-call setters do nothing and getIcon
        // throws.
        if (context != null) {
            init(context)
        }
    }

    fun setBackGroundColor(color: Int) {

        // The background belongs to the linearTagContainer view inside the inflated layout, not to
        // this LinearLayout itself.
        val background = findViewById<LinearLayout>(R.id.linearTagContainer).background

        // mutate() gives this view its own drawable state, so changing the colour does not
        // recolour other views built from the same resource. The cast throws ClassCastException if
        // the background is not a GradientDrawable.
        val drawable = background.mutate() as GradientDrawable

        drawable.setColor(color)

            // Any custom background also forces an opaque white delete icon and white title,
            // whatever colours were set earlier.
            delete?.setColorFilter(Color.argb(255, 255, 255, 255))
            title?.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            drawable.mutate()
    }

    /**
     * Stored on the delete icon, so a close listener can read it back from v.tag.
     */
    fun setDeleteTag(any: Any) {
        delete?.tag = any
    }

    fun setObjectValue(any: Any) {
        objectValue = any
    }


    fun hideDelete() {
        delete?.gone()
    }

    fun getIcon(): ImageView {
        // The !! throws NullPointerException if the layout was never inflated.
        return delete!!
    }

    fun setIcon(resId: Int) {
        delete?.let { it.setImageResource(resId) }
    }

    fun setTagBackground(resId: Int) {
        view?.setBackgroundResource(resId)
    }

    fun setTextColor(textColor: Int) {
        title?.apply {
            this.setTextColor(textColor)
        }
    }

    fun setTextFont(font: String) {
        FontManager.applyFont(title, font)
    }


    /**
     * attrs and defStyleAttr are not used; the layout is inflated unattached and then added, so
     * this view ends up holding it as its only child.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.custom_tag_view, this, false)
        this.view = view as LinearLayout?
        title = view.findViewById(R.id.tv_tag_name)
        delete = view.findViewById(R.id.iv_delete)
        addView(view)
    }

    private fun init(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        view = inflater.inflate(R.layout.custom_tag_view, this, false) as LinearLayout?
        title = view?.findViewById(R.id.tv_tag_name)
        delete = view?.findViewById(R.id.iv_delete)
        addView(view)
    }

    fun setTitle(tagName: String) {
        title?.let {
            it.text = tagName
        }
    }



    fun setCloseListener(onClickListener: View.OnClickListener) {
        delete?.apply {
            // The wrapper forwards the click, so the callback's v is the delete ImageView.
            this.setOnClickListener(View.OnClickListener { v -> onClickListener.onClick(v) })
        }
    }
}
