// Stands in for the rich-text editor library's image style: opens the system image picker (answered
// through the toolbar's onActivityResult with REQUEST_CODE) and puts the picked image into the text
// at the cursor as an ImageSpan whose source is the image's uri, so getHtml writes it as <img src>.
package com.chinalwb.are.styles.toolitems.styles;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.widget.ImageView;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.ARE_ABS_Style;

import java.io.InputStream;

public class ARE_Style_Image extends ARE_ABS_Style {
    public static final int REQUEST_CODE = 1001;

    public ARE_Style_Image(AREditText editText, ImageView imageView) {
        super(editText, imageView);
    }

    @Override
    protected void onClick() {
        Activity activity = activity(mEditText.getContext());
        if (activity == null) return;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(pick, REQUEST_CODE);
    }

    /** Puts the image at uri into the text at the cursor, scaled to the editor's width. */
    public void insertImage(Uri uri) {
        Context context = mEditText.getContext();
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e("ARE_Style_Image", "cannot read " + uri, e);
            return;
        }
        if (bitmap == null) return;
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        int maxWidth = mEditText.getWidth() - mEditText.getPaddingLeft() - mEditText.getPaddingRight();
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        if (maxWidth > 0 && width > maxWidth) {
            height = height * maxWidth / width;
            width = maxWidth;
        }
        drawable.setBounds(0, 0, width, height);
        Editable text = mEditText.getEditableText();
        int at = Math.max(0, mEditText.getSelectionEnd());
        text.insert(at, "\uFFFC");
        text.setSpan(new ImageSpan(drawable, uri.toString()), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
