/*
 * Static helpers that turn strings or model lists into tag views and attach them to a container.
 * Some build Tag objects for a TagView, others build TagLayout.ItemTag lists that a TagLayout
 * receives through setListTag and then attackToView. generateOneLineTags and tagBuilder build
 * plain TextView chips, and the speciality builders add CustomTagView children to a FlowLayout
 * with callbacks to a TagClickListener. Colours and sizes come from app resources through
 * App.getContext() or from the caller. The only shared state is deviceWidth, computed by the first
 * tagBuilder call and reused afterwards.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.App;

import com.landalin.vacancies.R;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

import java.util.ArrayList;
import java.util.List;

import models.Interview;
import models.TagEntry;
import models.VacanciesModels.VacancyLookups;
import models.agency.Speciality;

import ui.CustomViews.CustomTagView;
import ui.CustomViews.FlowLayout;
import ui.CustomViews.tagview.Tag;
import ui.CustomViews.tagview.TagView;
import ui.Fragments.Agency.TagClickListener;

public class HigherTagsUtils {

    /**
     * Usable width for tagBuilder rows in px; 0 means not yet computed, and once set it is kept
     * for the rest of the process.
     */
    private static int deviceWidth = 0;

    /**
     * Shows at most five tags plus a "+N" overflow tag; for 8 input strings the view gets five
     * tags and then "+3".
     */
    public static void generateVacancyTagsWithMore(ArrayList<String> tags, TagView view, Context context) {
        view.setTagMargin(Util.pxFromDp(4));
        view.setLineMargin(Util.pxFromDp(4));
        view.addTags(generateTags(5, tags, context));
    }

    /**
     * Capitalises the first character of each string and skips empty strings; colours come from
     * fixed resources rather than the caller.
     */
    public static void generateVacancyTags(ArrayList<String> tags, TagView view) {
        List<Tag> myTags = new ArrayList<>();

        for (int i = 0; i < tags.size(); i++) {
            String tempStr = tags.get(i);
            // The length guard is needed because substring(0, 1) throws on an empty string.
            if (tempStr.length() >= 1) {
                tempStr = tempStr.substring(0, 1).toUpperCase() + tempStr.substring(1);
            }
            Tag tag = new Tag(tempStr);
            tag.tagTextColor = ContextCompat.getColor(App.getContext(), R.color.C94959C);
            tag.layoutBorderColor = ContextCompat.getColor(App.getContext(), R.color.resume_skill_tag);
            tag.layoutColor = ContextCompat.getColor(App.getContext(), R.color.resume_skill_tag);
            tag.layoutColorPress = ContextCompat.getColor(App.getContext(), R.color.resume_skill_tag);
            tag.radius = Util.pxFromDp(5);

            // A Tag is built for every entry, but an empty string is never added to the view.
            if (!tempStr.isEmpty())
                myTags.add(tag);
        }
        view.setTagMargin(Util.pxFromDp(4));
        view.setLineMargin(Util.pxFromDp(4));
        view.addTags(myTags);
    }

    /**
     * Unlike generateVacancyTags this keeps empty strings, and the overflow tag uses the theme's
     * primary colour for its text.
     */
    private static ArrayList<Tag> generateTags(int maxLimit, ArrayList<String> tags, Context context) {
        ArrayList<Tag> myTags = new ArrayList<>();
        // Stops at whichever is smaller, the list size or maxLimit, so a list of 3 with maxLimit 5
        // yields 3 tags and no overflow tag.
        for (int i = 0; i < tags.size() && i < maxLimit; i++) {
            String tempStr = tags.get(i);
            if (tempStr.length() >= 1) {
                tempStr = tempStr.substring(0, 1).toUpperCase() + tempStr.substring(1);
            }
            Tag tag = new Tag(tempStr);
            tag.tagTextColor = ContextCompat.getColor(App.getContext(), R.color.C94959C);
            tag.layoutBorderColor = ContextCompat.getColor(App.getContext(), R.color.resume_skill_tag);
            tag.layoutColor = ContextCompat.getColor(App.getContext(), R.color.resume_skill_tag);
            tag.layoutColorPress = ContextCompat.getColor(App.getContext(), R.color.resume_skill_tag);
            tag.radius = Util.pxFromDp(5);
            myTags.add(tag);
        }
        if (tags.size() > maxLimit) {
            // resolve a theme colour
            TypedValue tv = new TypedValue();
            // The resolveRefs argument is true, so tv.data holds the final colour value rather
            // than a reference to another resource.
            context.getTheme().resolveAttribute(android.R.attr.colorPrimary, tv, true);

            // The count is the number of hidden strings: 8 tags with maxLimit 5 gives "+3".
            Tag tag = new Tag(String.format("+%d", tags.size() - maxLimit));
            tag.tagTextColor = tv.data;
            tag.layoutColor = ContextCompat.getColor(context, R.color.colorWhite);
            myTags.add(tag);
        }
        return myTags;
    }

    /**
     * Here background and textColor are already colour ints and are used as-is; nothing is
     * capitalised or filtered, and no tag or line margins are set on the view.
     */
    public static void generateVacancyTags(ArrayList<String> tags, TagView view, int background, int textColor) {
        List<Tag> myTags = new ArrayList<>();

        for (int i = 0; i < tags.size(); i++) {
            String tempStr = tags.get(i);
            Tag tag = new Tag(tempStr);
            tag.tagTextColor = textColor;
            tag.layoutBorderColor = ContextCompat.getColor(App.getContext(), R.color.resume_skill_tag);
            tag.layoutColor = background;
            tag.layoutColorPress = ContextCompat.getColor(App.getContext(), R.color.resume_skill_tag);
            tag.radius = Util.pxFromDp(3);
            myTags.add(tag);
        }

        view.addTags(myTags);
    }

    /**
     * flag decides whether the TagLayout may wrap to several lines, and tagType is passed straight
     * to attackToView.
     */
    public static void generatePeopleTags(Activity mActivity, ArrayList<Interview.Interviewer> interviewers,
                                          LinearLayout container, boolean flag, int tagType, View.OnClickListener listener) {
        // Asks the container and its ancestors not to intercept touch events, so the tags can
        // receive them.
        container.requestDisallowInterceptTouchEvent(true);
        ArrayList<TagLayout.ItemTag> mTagLst = new ArrayList<>();

        for (int i = 0; i < interviewers.size(); i++) {
            TagLayout.ItemTag tag = getDefaultTagItem();
            tag.setBorderRadius(Util.pxFromDp(5));
            tag.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.interview_recruter));
            tag.setText(interviewers.get(i).getName());
            mTagLst.add(tag);
        }

        TagLayout lstTag = new TagLayout(mActivity);
        lstTag.setIsMultiLines(flag);
        lstTag.setListTag(mTagLst);
        lstTag.setOnLayoutClickListener(listener);
        lstTag.attackToView(container, tagType);
    }

    /**
     * Builds one horizontal row 40dp high with an avatar and a name chip per interviewer, dropping
     * chips that would overflow the target layout's width.
     */
    public static void generateOneLineTags(ArrayList<Interview.Interviewer> names, LinearLayout layout) {

        LinearLayout temp = new LinearLayout(App.getContext());
        // Relies on layout having been measured already; before that its measured width is 0.
        LinearLayout.LayoutParams tempParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Util.pxFromDp(40));
        temp.setLayoutParams(tempParam);
        temp.setOrientation(LinearLayout.HORIZONTAL);
        temp.setBackgroundColor(ContextCompat.getColor(App.getContext(), R.color.green));
        for (int i = 0; i < names.size(); i++) {

            TextView text = new TextView(App.getContext());
            text.setText(names.get(i).getName());
            ImageView image = new ImageView(App.getContext());
            image.setImageResource(R.drawable.avatar);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            rowParams.width = Util.pxFromDp(25);
            rowParams.height = Util.pxFromDp(25);
            image.setLayoutParams(rowParams);

            LinearLayout textContainer = new LinearLayout(App.getContext());
            textContainer.setOrientation(LinearLayout.HORIZONTAL);
            textContainer.setPadding(Util.pxFromDp(4), Util.pxFromDp(4), Util.pxFromDp(4), Util.pxFromDp(4));
            textContainer.addView(image);
            textContainer.addView(text);
            textContainer.setBackgroundColor(ContextCompat.getColor(App.getContext(), R.color.colorPrimary));

            temp.addView(textContainer);
            // measure(0, 0) measures with UNSPECIFIED specs, so the row reports its full natural
            // width rather than one clipped to the parent.
            temp.measure(0, 0);

            if (temp.getMeasuredWidth() > layout.getMeasuredWidth()) {
                Log.v("ContainerWidth:", "" + temp.getMeasuredWidth());
                Log.v("LayoutWidth:", "" + layout.getMeasuredWidth());
                // A chip that is alone in the row is shrunk to the layout's width instead of
                // removed, so at least one name is shown. Later chips are still tried after a
                // removal, so a shorter name further on can still fit.
                if (temp.getChildCount() == 1) {
                    textContainer.setLayoutParams(new LinearLayout.LayoutParams(layout.getMeasuredWidth(),
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    temp.measure(0, 0);
                } else {
                    temp.removeView(textContainer);
                }
            }
        }
        layout.addView(temp);
        layout.requestLayout();

    }

    /**
     * background and textColor are colour resource ids, resolved through ContextCompat.getColor,
     * not colour ints.
     */
    public static void generateResumeSkillssTags(Activity mActivity, LinearLayout container, List<String> skills, int background, int textColor, View.OnClickListener listener) {
        // Any exception is printed and swallowed, so the caller gets no error and the container
        // may be left without tags.
        try {
            ArrayList<TagLayout.ItemTag> mTagLst = new ArrayList<>();
            int textSize = (int) App.getContext().getResources().getDimension(R.dimen.text_size_normal);
            int textMrgin = (int) App.getContext().getResources().getDimension(R.dimen.text_marrgin);
            Rect mMargain = new Rect(textMrgin, textMrgin, textMrgin, textMrgin);
            for (int index = 0; index < skills.size(); index++) {
                TagLayout.ItemTag tag = new TagLayout.ItemTag();
                // The radius 10 is passed as-is, not converted from dp like the radius in the
                // TagView builders.
                tag.setBorderRadius(10);
                tag.setText(skills.get(index));
                tag.setTextMarrgin(mMargain);
                tag.setTextSize(textSize);
                tag.setTextColor(ContextCompat.getColor(App.getContext(), textColor));
                tag.setBackgroundColor(ContextCompat.getColor(App.getContext(), background));
                mTagLst.add(tag);
            }
            TagLayout lstTag = new TagLayout(mActivity);
            lstTag.setListTag(mTagLst);
            lstTag.setOnLayoutClickListener(listener);
            lstTag.attackToView(container, TagLayout.NORMAL_TAG);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Styles the caller's TagLayout instead of creating one; backgroundColor and textColoe are
     * colour resource ids.
     */
    public static void generateFilterTags(Activity activity, LinearLayout iconLayout, TagLayout layoutTagName, final List<TagEntry> tagsList, final int tagItemHieght, String fontPath, int backgroundColor, int textColoe, TagLayout.OnTagItemClickListener itemClick) {
        try {
            // tagHieght is set before attackToView, so the layout is built with the caller's item
            // height.
            layoutTagName.tagHieght = tagItemHieght;
            ArrayList<TagLayout.ItemTag> mTagLst = new ArrayList<>();
            int textSize = Util.pxFromDp(14);
            int textMrgin = Util.pxFromDp(10);
            Rect mMargain = new Rect(textMrgin, textMrgin, textMrgin, textMrgin);
            for (int index = 0; index < tagsList.size(); index++) {
                TagLayout.ItemTag tag = new TagLayout.ItemTag();
                tag.setBorderRadius(Util.pxFromDp(5));
                tag.setBorderSize(2);
                tag.setChecked(tagsList.get(index).isChecked());
                tag.fontPath = fontPath;
                // Each item carries its TagEntry id, so the click listener can tell which entry
                // was tapped.
                tag.setId(tagsList.get(index).getId());
                tag.setBorderColor(ContextCompat.getColor(App.getContext(), R.color.colorPrimary));
                tag.setText(tagsList.get(index).getText());
                tag.setTextMarrgin(mMargain);
                tag.setTextSize(textSize);
                tag.setTextPadding(new Rect(30,6,30,6));
                tag.setTextColor(ContextCompat.getColor(App.getContext(), textColoe));
                tag.setBackgroundColor(ContextCompat.getColor(App.getContext(), backgroundColor));
                // Checked entries override the caller's colours with a primary-colour background
                // and white text, so their style does not depend on the arguments.
                if (tag.isChecked()) {
                    tag.setBackgroundColor(ContextCompat.getColor(App.getContext(), R.color.colorPrimary));
                    tag.setTextColor(ContextCompat.getColor(App.getContext(), R.color.colorWhite));
                }

                mTagLst.add(tag);
            }
            layoutTagName.setListTag(mTagLst);
            layoutTagName.setOnTagItemClick(itemClick);
            layoutTagName.attackToView(iconLayout, TagLayout.NORMAL_TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the overload above but with fixed colours from the rating_clear_btn and
     * resume_skill_tag resources.
     */
    public static void generateResumeSkillssTags(Activity mActivity, LinearLayout container, List<String> skills, View.OnClickListener listener) {
        try {
            ArrayList<TagLayout.ItemTag> mTagLst = new ArrayList<>();
            int textSize = (int) App.getContext().getResources().getDimension(R.dimen.text_size_normal);
            int textMrgin = (int) App.getContext().getResources().getDimension(R.dimen.text_marrgin);
            Rect mMargain = new Rect(textMrgin, textMrgin, textMrgin, textMrgin);
            for (int index = 0; index < skills.size(); index++) {
                TagLayout.ItemTag tag = new TagLayout.ItemTag();
                tag.setBorderRadius(10);
                tag.setText(skills.get(index));
                tag.setTextMarrgin(mMargain);
                tag.setTextSize(textSize);
                tag.setTextColor(ContextCompat.getColor(App.getContext(), R.color.rating_clear_btn));
                tag.setBackgroundColor(ContextCompat.getColor(App.getContext(), R.color.resume_skill_tag));
                mTagLst.add(tag);
            }
            TagLayout lstTag = new TagLayout(mActivity);
            lstTag.setListTag(mTagLst);
            lstTag.setOnLayoutClickListener(listener);
            lstTag.attackToView(container, TagLayout.NORMAL_TAG);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each language becomes a default-styled item; tagType is passed through to attackToView.
     */
    public static void generateLanguagesTags(Activity activity, LinearLayout regionValueLayout, ArrayList<VacancyLookups.VacancyLanguage> languages, int tagType, View.OnClickListener listener) {
        regionValueLayout.requestDisallowInterceptTouchEvent(true);
        ArrayList<TagLayout.ItemTag> mTagLst = new ArrayList<>();
        for (int index = 0; index < languages.size(); index++) {
            TagLayout.ItemTag tag = getDefaultTagItem();
            tag.setText(languages.get(index).getLanguageName());
            mTagLst.add(tag);
        }
        TagLayout lstTag = new TagLayout(activity);
        lstTag.setListTag(mTagLst);
        lstTag.setOnLayoutClickListener(listener);
        lstTag.attackToView(regionValueLayout, tagType);
    }

    /**
     * Lets the target keep a gesture for itself while a finger is down.
     */
    public static void disableTouchTheft(View linearLayoutTarget) {
        linearLayoutTarget.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs on every event, so the parent cannot intercept at any point in the gesture.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Masking with ACTION_MASK strips the pointer index bits, so multi-touch events
                // still compare against the plain action codes.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        // Releases the lock when the finger lifts, so later gestures may be
                        // intercepted again.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * Shared style for interviewer and language tags: resource text size and margins, then setters
     * for text colour, a radius of 50 and the background colour.
     */
    private static TagLayout.ItemTag getDefaultTagItem() {
        int textSize = (int) App.getContext().getResources().getDimension(R.dimen.text_size_normal);
        int textMrgin = (int) App.getContext().getResources().getDimension(R.dimen.text_marrgin);
        Rect mMargain = new Rect(textMrgin, textMrgin, textMrgin, textMrgin);
        TagLayout.ItemTag itemTag = new TagLayout.ItemTag("", textSize, Color.WHITE, 0, null, mMargain, mMargain);
        itemTag.setTextColor(ContextCompat.getColor(App.getContext(), R.color.tag_text_color));
        itemTag.setBorderRadius(50);
        itemTag.setBackgroundColor(ContextCompat.getColor(App.getContext(), R.color.media_type_color));
        return itemTag;
    }

    /**
     * Lays tags on a single line and skips any tag that would overflow rather than wrapping it.
     * width[0] is a running total owned by the caller and is not reset here, so it must be zero
     * before a fresh build.
     */
    public static void tagBuilder(ArrayList<models.Tag> tags, int color, LinearLayout view, int[] width, Context context, boolean type) {

        view.removeAllViews();
        if (HigherTagsUtils.deviceWidth == 0) {
            // Example, on a device where one dp is three px and the screen is 1080px wide: 1080 -
            // 36*2 - 90 = 918.
            deviceWidth = Util.getScreenWidth(context) - (Util.pxFromDp(12) * 2) - Util.pxFromDp(30);
        }
        for (int i = 0; i < tags.size(); i++) {
            TextView tv = new TextView(App.getContext());
            tv.setSingleLine();
            tv.setAllCaps(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setBackgroundResource(R.drawable.round_rectangle_tag_detail);
            CalligraphyUtils.applyFontToTextView(App.getContext(), tv, context.getString(R.string.sf_regular));
            // mutate() gives this view its own copy of the drawable, so the colour and stroke
            // changes do not reach other views using the same resource. The cast requires that
            // background resource to be a GradientDrawable.
            GradientDrawable shape = (GradientDrawable) tv.getBackground().mutate();
            shape.setCornerRadius(12);
            shape.setColor(color);
            tv.setText(tags.get(i).getTagName());

            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);

            // type true gives an outlined chip whose stroke colour is parsed from the tag's colour
            // string, with a white fill and the caller's colour as text. Color.parseColor throws
            // IllegalArgumentException on a malformed string, and this branch does not catch it.
            if (type) {
                shape.setStroke(2, Color.parseColor(tags.get(i).getColor()));
                shape.setColor(Color.WHITE);
                tv.setTextColor(color);
            } else {
                tv.setTextColor(Color.parseColor("#94959c"));
                try {
                    shape.setStroke(0, Color.parseColor("#f2f2f2"));
                    shape.setColor(Color.parseColor("#f2f2f2"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            tv.measure(0, 0);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(10, 0, 10, 0);
            tv.setPadding(Util.pxFromDp(10), Util.pxFromDp(5), Util.pxFromDp(10), Util.pxFromDp(5));
            int textWidth = tv.getMeasuredWidth();


            // Adds the 10px left and right margins from lp, so the total counts the full
            // horizontal space the chip takes.
            textWidth = textWidth + 10 + 10;
            Log.v("Width", "" + textWidth);
            boolean fits = false;
            // After the first tag, a tag that keeps the total under deviceWidth is added to the
            // total here and marked as fitting.
            if (i != 0) {
                if (width[0] + textWidth < deviceWidth) {
                    width[0] = width[0] + textWidth;
                    fits = true;
                }
            }

            // Example with deviceWidth 918, a start total of 0 and widths 300, 400, 300. The first
            // tag passes because the total is 0, leaving 300. The second fits at 700. The third
            // would make 1000, which fails every clause, so it is skipped.
            if (fits || textWidth < deviceWidth && (width[0] + textWidth) < deviceWidth || width[0] == 0) {
                // The first tag is added to the total here, because the check above only runs for
                // later tags.
                if (i == 0) {
                    width[0] = width[0] + textWidth;
                }
                Log.v("Total", "" + width[0]);
                tv.setLayoutParams(lp);
                view.addView(tv);
            }
        }

    }

    /**
     * Each Speciality is stored as the view's tag, so the click handler reads it back from
     * v.getTag() instead of keeping the loop variable.
     */
    public static void buildAreasOfSpeciality(final ArrayList<Speciality> list, final FlowLayout layoutFlow, Context context, TagClickListener tagClickListener) {
        layoutFlow.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            CustomTagView customTagView = new CustomTagView(context);
            Speciality speciality = list.get(i);
            customTagView.setTitle(speciality.getName());
            customTagView.setIcon(R.drawable.ic_icon_button);
            customTagView.setTag(speciality);
            customTagView.setTagBackground(R.drawable.tag_outline_bg);
            customTagView.setTextColor(Color.parseColor("#65666A"));
            customTagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Speciality speciality = ((Speciality) v.getTag());
                    tagClickListener.onTagClicked(speciality);
                }
            });
            layoutFlow.addView(customTagView);
        }
    }

    /**
     * isCloseable chooses between a clear icon with a delete callback and a hidden delete control.
     */
    public static void buildSelectedAreasOfSpeciality(final ArrayList<Speciality> list, FlowLayout layoutFlowLv1, final Context context, final TagClickListener tagClickListener, boolean isCloseable) {
        layoutFlowLv1.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            CustomTagView customTagView = new CustomTagView(context);
            Speciality speciality = list.get(i);
            customTagView.setTitle(speciality.getName());
            if (isCloseable)
                customTagView.setIcon(R.drawable.ic_clear);
            else customTagView.hideDelete();
            customTagView.setDeleteTag(speciality);
            customTagView.setTag(speciality);
            customTagView.setBackgroundColor(Color.parseColor("#F4F5F9"));
            customTagView.setTextColor(Color.parseColor("#303030"));
            if (isCloseable)
                customTagView.setCloseListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Relies on the clicked view carrying the Speciality as its tag, which the
                        // setTag and setDeleteTag calls above provide.
                        Speciality speciality = ((Speciality) v.getTag());
                        // indexOf uses equals and returns the first match, or -1 if the list no
                        // longer holds that item.
                        int index = list.indexOf(speciality);
                        tagClickListener.onDeleteTagClicked(speciality, index);
                    }
                });
            layoutFlowLv1.addView(customTagView);
        }
    }
}
