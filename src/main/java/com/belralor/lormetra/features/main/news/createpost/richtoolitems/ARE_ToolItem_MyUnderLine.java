/*
 * Underline button for the post editor: it passes the underline kind and its checked and unchecked
 * icons to the shared character-style button.
 */
package com.belralor.lormetra.features.main.news.createpost.richtoolitems;

import com.belralor.lormetra.R;

/**
 * The post editor's underline button.
 */
public class ARE_ToolItem_MyUnderLine extends ARE_ToolItem_MyCharacter {

    public ARE_ToolItem_MyUnderLine() {
        super(ARE_Style_MyCharacter.Kind.UNDERLINE, R.drawable.ic_rich_underline_checked, R.drawable.ic_rich_underline);
    }
}
