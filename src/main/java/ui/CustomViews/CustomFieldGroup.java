/*
 * Builds a labelled field container: init reads the CustomFieldGroup attributes, inflates a layout
 * holding a header title, a hint or value text, an arrow icon and an inner container, and attaches
 * it to this view. The addView overrides then redirect child views, including those declared
 * inside this view in XML, into that inner container, hiding the hint and showing the header. Taps
 * on the whole view and on the arrow reach listeners that may be set at any time, because the
 * lambdas read the fields when clicked.
 */
package ui.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.App;

import com.landalin.vacancies.R;

import utils.Util;

public class CustomFieldGroup extends LinearLayout {
    private ImageView arrow;
    private CustomTextview headerTitle, hintHolder;
    private View.OnClickListener iconClickListener, clickListener;
    private float DEFAULT_WIDTH = 20;
    private float DEFAULT_HIEGHT = 20;
    private float width, hieght;
    /**
     * Color resource id from fg_border_color, or -1 when the attribute is absent; resource ids are
     * positive, so any value above -1 means a border was requested.
     */
    private int borderColor = -1;
    private LinearLayout containerLayout;
    private boolean isIconClickable = false;
    private ImageView mIcon;
    private CustomTextview mTitle;

    public CustomFieldGroup(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CustomFieldGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public CustomFieldGroup(Context context, AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    public CustomFieldGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public void setOrentation(int orientation) {
        setOrientation(orientation);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Attributes are read and recycled before inflation, so their values are kept in locals.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFieldGroup, defStyle, 0);
        String groupHeader = a.getString(R.styleable.CustomFieldGroup_fg_header_title);
        String groupTextHint = a.getString(R.styleable.CustomFieldGroup_fg_hint_text);
        boolean isArrowIconVisible = a.getBoolean(R.styleable.CustomFieldGroup_fg_show_arrow, false);
        int iconId = a.getResourceId(R.styleable.CustomFieldGroup_fg_icon, 0);
        borderColor = a.getResourceId(R.styleable.CustomFieldGroup_fg_border_color, -1);
        a.getResourceId(R.styleable.CustomFieldGroup_fg_background_color, -1);
        a.recycle();


        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Initialize the new view
        View view = mInflater.inflate(R.layout.custom_field_group, this, false);
        hintHolder = (CustomTextview) view.findViewById(R.id.tv_hint_holder);
        LinearLayout childLayout = (LinearLayout) view.findViewById(R.id.linear_window);
        headerTitle = (CustomTextview) view.findViewById(R.id.tv_header_title);
        arrow = (ImageView) view.findViewById(R.id.iv_arrow);
        // The border step below needs the container background to be a GradientDrawable; mutate
        // gives this view its own copy, so the 1.2dp stroke does not alter other views sharing
        // that drawable.
        containerLayout = (LinearLayout) view.findViewById(R.id.linear_views_container);
        //set border style
        if (borderColor > -1) {
            ((GradientDrawable) containerLayout.getBackground().mutate()).setStroke(Util.pxFromDp(1.2f), ContextCompat.getColor(getContext(), borderColor));
            this.requestLayout();
        }


        // With a hint, the hint text takes the remaining width (weight 1, width 0); without one it
        // shrinks to its content. The params are changed in place.
        if (groupTextHint != null) {
            hintHolder.setHint(groupTextHint);
            LinearLayout.LayoutParams params = (LayoutParams) hintHolder.getLayoutParams();
            params.weight = 1.0f;
            params.width = 0;


        } else {
            LinearLayout.LayoutParams params = (LayoutParams) hintHolder.getLayoutParams();
            params.weight = 0.0f;
            params.width = LayoutParams.WRAP_CONTENT;
        }


        if (groupHeader != null) {
            headerTitle.setText(groupHeader);
        }
        if (isArrowIconVisible) {
            arrow.setVisibility(VISIBLE);
        } else {
            arrow.setVisibility(GONE);
        }

        // Attached whether or not the arrow is visible; it passes the arrow itself to the
        // listener.
        arrow.setOnClickListener(v -> {
            if (iconClickListener != null) {
                iconClickListener.onClick(arrow);
            }
        });
        if (iconId != 0) {
            arrow.setImageResource(iconId);
        }


        // Sent through the overridden addView(View): the root is attached directly only when its
        // id is linear_window, and with any other id it would be placed into containerLayout
        // instead.
        CustomFieldGroup.this.addView(view);
        //set click listener on custom view
        setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });

    }

    public void setIconClickListener(View.OnClickListener iconClickListener) {
        this.iconClickListener = iconClickListener;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public boolean isIconClickable() {
        return isIconClickable;
    }

    public void setIconClickable(boolean iconClickable) {
        isIconClickable = iconClickable;
    }

    @Override
    public void addView(View child) {
        // Only the view with id linear_window joins this group directly; any other child goes into
        // containerLayout, which switches to vertical. getChildCount counts this group's direct
        // children, so the header is shown whenever this group already has one.
        if (child.getId() == R.id.linear_window) {
            super.addView(child);
        } else {
            hintHolder.setVisibility(GONE);
            containerLayout.setOrientation(VERTICAL);
            containerLayout.addView(child);
            if (getChildCount() > 0) {
                headerTitle.setVisibility(VISIBLE);
                hintHolder.setVisibility(GONE);
            }
        }

        this.requestLayout();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child.getId() == R.id.linear_window) {
            super.addView(child, index, params);

        } else {
            CustomFieldGroup.this.hintHolder.setVisibility(GONE);
            // Children declared in XML arrive through this overload; each is inserted at position
            // 0, so later children end up above earlier ones. The header is shown only when this
            // group already has more than two direct children.
            containerLayout.addView(child, 0, params);
            if (getChildCount() > 2) {
                headerTitle.setVisibility(VISIBLE);
            }

        }

        this.requestLayout();
    }

    public void setGroupValueText(String value) {
        hintHolder.setText(value);
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return mTitle.getText().toString();
    }

    public void setTitle(String title) {
        this.mTitle.setText(title);
    }

    public void setIconTint(int color) {
        mIcon.setColorFilter(color);
    }

    public void iconVisibility(int visible) {
        mIcon.setVisibility(visible);
    }

    public void setTextColor(int colorId) {
        mTitle.setLableColor(ContextCompat.getColor(App.getContext(), colorId));
    }

    public void setIcon(int icon) {
        arrow.setImageResource(icon);
    }



    public void showHeaderTitle(boolean isVisible) {
        if (isVisible) {
            headerTitle.setVisibility(VISIBLE);
        } else {
            headerTitle.setVisibility(GONE);
        }
    }

    public void setHeaderTitle(String title) {
        headerTitle.setText(title);
    }


}
