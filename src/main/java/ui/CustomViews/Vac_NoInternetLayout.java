package ui.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landalin.vacancies.R;

/**
 * The message a list shows in place of its content when there is no connection.
 */
public class Vac_NoInternetLayout extends LinearLayout {

    public Vac_NoInternetLayout(Context context) {
        this(context, null);
    }

    public Vac_NoInternetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText(R.string.esp_lib_text_internet_connection_error);
        addView(message);
    }
}
