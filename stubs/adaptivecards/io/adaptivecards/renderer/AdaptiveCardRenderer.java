// Stands in for adaptivecards-android 1.2.8's AdaptiveCardRenderer (its render takes the old support
// library's FragmentManager, which this androidx app can't pass; the served AAR stays for the object
// model). Renders a card plainly: its text blocks, its images and a button for each OpenUrl action.
package io.adaptivecards.renderer;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

import io.adaptivecards.objectmodel.ActionType;
import io.adaptivecards.objectmodel.AdaptiveCard;
import io.adaptivecards.objectmodel.BaseActionElement;
import io.adaptivecards.objectmodel.BaseActionElementVector;
import io.adaptivecards.objectmodel.BaseCardElement;
import io.adaptivecards.objectmodel.BaseCardElementVector;
import io.adaptivecards.objectmodel.CardElementType;
import io.adaptivecards.objectmodel.HostConfig;
import io.adaptivecards.objectmodel.Image;
import io.adaptivecards.objectmodel.TextBlock;
import io.adaptivecards.renderer.actionhandler.ICardActionHandler;

public class AdaptiveCardRenderer {

    private static AdaptiveCardRenderer instance;

    protected AdaptiveCardRenderer() {
    }

    public static synchronized AdaptiveCardRenderer getInstance() {
        if (instance == null) {
            instance = new AdaptiveCardRenderer();
        }
        return instance;
    }

    /** The card's body top to bottom, then its OpenUrl actions as buttons that go to the handler. */
    public RenderedAdaptiveCard render(Context context, FragmentManager fragmentManager, AdaptiveCard card,
                                       ICardActionHandler actionHandler, HostConfig hostConfig) {
        RenderedAdaptiveCard renderedCard = new RenderedAdaptiveCard(card);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The host config and fragment manager are not used, and only TextBlock and Image elements
        // are drawn, while the library's renderer handles every element type and styles it from
        // the host config.
        BaseCardElementVector body = card.GetBody();
        for (int i = 0; i < body.size(); i++) {
            BaseCardElement element = body.get(i);
            if (element.GetElementType() == CardElementType.TextBlock) {
                TextView textView = new TextView(context);
                textView.setText(TextBlock.dynamic_cast(element).GetText());
                layout.addView(textView);
            } else if (element.GetElementType() == CardElementType.Image) {
                Image image = Image.dynamic_cast(element);
                ImageView imageView = new ImageView(context);
                imageView.setAdjustViewBounds(true);
                imageView.setContentDescription(image.GetAltText());
                layout.addView(imageView);
                Glide.with(context).load(image.GetUrl()).into(imageView);
            }
        }

        BaseActionElementVector actions = card.GetActions();
        for (int i = 0; i < actions.size(); i++) {
            final BaseActionElement action = actions.get(i);
            // Submit, ShowCard and other action types are skipped here, whereas the library
            // renders each supported action as a button.
            if (action.GetElementType() != ActionType.OpenUrl) {
                continue;
            }
            Button button = new Button(context);
            button.setText(action.GetTitle());
            button.setOnClickListener(v -> actionHandler.onAction(action, renderedCard));
            layout.addView(button);
        }

        renderedCard.setView(layout);
        return renderedCard;
    }
}
