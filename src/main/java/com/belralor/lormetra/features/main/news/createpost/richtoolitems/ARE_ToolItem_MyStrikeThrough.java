/*
 * Strikethrough button for the post editor: it hands the strikethrough kind and its checked and
 * unchecked icons to the shared character-style button.
 */
package com.belralor.lormetra.features.main.news.createpost.richtoolitems;

import com.belralor.lormetra.R;

/**
 * The post editor's strikethrough button.
 */
public class ARE_ToolItem_MyStrikeThrough extends ARE_ToolItem_MyCharacter {

    public ARE_ToolItem_MyStrikeThrough() {
        super(ARE_Style_MyCharacter.Kind.STRIKE_THROUGH, R.drawable.ic_rich_strikethrough_checked, R.drawable.ic_rich_strikethrough);
    }
}
