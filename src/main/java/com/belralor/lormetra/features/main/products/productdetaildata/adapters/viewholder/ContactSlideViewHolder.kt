package com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.belralor.lormetra.R

/**
 * This holds one contact slide row's views, each looked up once when the holder is built. Every id
 * must exist in the inflated layout with the declared type. A missing id makes the cast of null to
 * a non-null type throw. A different widget type throws ClassCastException. Both happen at
 * construction, not at bind time. layoutCollapse is looked up under R.id.llcontactparent, not an
 * id matching its own name, so a layout change must keep that id on a LinearLayout. viewdivider
 * and bottomLine are plain Views and accept any widget. All fields are var, so a caller may swap
 * in another view after construction.
 */
class ContactSlideViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    /**
     * [ivSlide] is ui component of ImageView
     */
    var ivSlide: ImageView = v.findViewById<View>(R.id.ivSlide) as ImageView

    /**
     * [tvTitle] is ui component of AppCompatTextView
     */
    var tvTitle: AppCompatTextView = v.findViewById<View>(R.id.tvTitle) as AppCompatTextView

    /**
     * [etemail] is ui component of AppCompatTextView
     */
    var etemail: AppCompatTextView = v.findViewById<View>(R.id.etemail) as AppCompatTextView

    /**
     * [etphone] is ui component of AppCompatTextView
     */
    var etphone: AppCompatTextView = v.findViewById<View>(R.id.etphone) as AppCompatTextView

    /**
     * [etlocation] is ui component of AppCompatTextView
     */
    var etlocation: AppCompatTextView = v.findViewById<View>(R.id.etlocation) as AppCompatTextView

    /**
     * [etwhatsapp] is ui component of AppCompatTextView
     */
    var etwhatsapp: AppCompatTextView = v.findViewById<View>(R.id.etwhatsapp) as AppCompatTextView

    /**
     * [etwebsite] is ui component of AppCompatTextView
     */
    var etwebsite: AppCompatTextView = v.findViewById<View>(R.id.etwebsite) as AppCompatTextView

    /**
     * [etChatPerson] is ui component of AppCompatTextView
     */
    var etChatPerson: AppCompatTextView = v.findViewById<View>(R.id.etChatPerson) as AppCompatTextView

    /**
     * [txttitlname] is ui component of AppCompatTextView
     */
    var txttitlname: AppCompatTextView = v.findViewById<View>(R.id.txttitlname) as AppCompatTextView

    /**
     * [llemail] is ui component of LinearLayoutCompat
     */
    var llemail: LinearLayoutCompat = v.findViewById<View>(R.id.llemail) as LinearLayoutCompat

    /**
     * [llphone] is ui component of LinearLayoutCompat
     */
    var llphone: LinearLayoutCompat = v.findViewById<View>(R.id.llphone) as LinearLayoutCompat

    /**
     * [lllocation] is ui component of LinearLayoutCompat
     */
    var lllocation: LinearLayoutCompat = v.findViewById<View>(R.id.lllocation) as LinearLayoutCompat

    /**
     * [llwhatsapp] is ui component of LinearLayoutCompat
     */
    var llwhatsapp: LinearLayoutCompat = v.findViewById<View>(R.id.llwhatsapp) as LinearLayoutCompat

    /**
     * [llwebsite] is ui component of LinearLayoutCompat
     */
    var llwebsite: LinearLayoutCompat = v.findViewById<View>(R.id.llwebsite) as LinearLayoutCompat

    /**
     * [llChatPerson] is ui component of LinearLayoutCompat
     */
    var llChatPerson: LinearLayoutCompat = v.findViewById<View>(R.id.llChatPerson) as LinearLayoutCompat

    /**
     * [cvcontactSlide] is ui component of CardView
     */
    var cvcontactSlide: CardView = v.findViewById<View>(R.id.cvcontactSlide) as CardView

    /**
     * [ibMore] is ui component of ImageButton
     */
    var ibMore: ImageButton = v.findViewById<View>(R.id.ibMore) as ImageButton

    /**
     * [switchslides] is ui component of SwitchCompat
     */
    var switchslides: SwitchCompat = v.findViewById<View>(R.id.switchslides) as SwitchCompat

    /**
     * [rlcontactbar] is ui component of RelativeLayout
     */
    var rlcontactbar: RelativeLayout = v.findViewById<View>(R.id.rlcontactbar) as RelativeLayout

    /**
     * [viewdivider] is ui component of View
     */
    var viewdivider: View = v.findViewById<View>(R.id.viewdivider)

    /**
     * [ivCollapseArrow] is ui component of ImageView
     */
    var ivCollapseArrow: ImageView = v.findViewById<View>(R.id.ivCollapseArrow) as ImageView

    /**
     * [layoutCollapse] is ui component of LinearLayout
     */
    var layoutCollapse: LinearLayout = v.findViewById<View>(R.id.llcontactparent) as LinearLayout

    /**
     * [bottomLine] is ui component of View
     */
    var bottomLine: View = v.findViewById<View>(R.id.bottomLine)

}
