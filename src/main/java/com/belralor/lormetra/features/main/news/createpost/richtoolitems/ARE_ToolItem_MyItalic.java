/*
 * Italic button for the post editor: it passes the italic kind and its checked and unchecked icons
 * to the shared character-style button.
 */
package com.belralor.lormetra.features.main.news.createpost.richtoolitems;

import com.belralor.lormetra.R;

/**
 * The post editor's italic button.
 */
public class ARE_ToolItem_MyItalic extends ARE_ToolItem_MyCharacter {

    public ARE_ToolItem_MyItalic() {
        super(ARE_Style_MyCharacter.Kind.ITALIC, R.drawable.ic_rich_italic_checked, R.drawable.ic_rich_italic);
    }
}
