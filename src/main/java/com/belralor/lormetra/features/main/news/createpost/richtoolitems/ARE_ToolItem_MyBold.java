/*
 * Binds the BOLD kind to the post editor's bold button, with its checked and unchecked icons.
 */
package com.belralor.lormetra.features.main.news.createpost.richtoolitems;

import com.belralor.lormetra.R;

/**
 * The post editor's bold button.
 */
public class ARE_ToolItem_MyBold extends ARE_ToolItem_MyCharacter {

    public ARE_ToolItem_MyBold() {
        super(ARE_Style_MyCharacter.Kind.BOLD, R.drawable.ic_rich_bold_checked, R.drawable.ic_rich_bold);
    }
}
