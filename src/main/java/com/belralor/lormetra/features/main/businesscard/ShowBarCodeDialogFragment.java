/*
 * A dialog fragment showing a text and its QR code. newInstance stores the text in the arguments.
 * onCreateView binds the views with ButterKnife, sets the text and draws the code through qrCode.
 * The close button dismisses the dialog.
 */
package com.belralor.lormetra.features.main.businesscard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belralor.lormetra.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Shows a card's share link as a QR code, with the link under it.
 */
public class ShowBarCodeDialogFragment extends DialogFragment {

    private static final String KEY_CONTENT = "content";
    /**
     * The QR bitmap's width and height in pixels.
     */
    private static final int SIZE = 512;

    @BindView(R.id.btnClose)
    ImageButton btnClose;
    @BindView(R.id.ivQRCode)
    ImageView ivQRCode;
    @BindView(R.id.tvContent)
    TextView tvContent;

    /**
     * The content goes in the arguments bundle, so it is back when the system recreates the
     * fragment.
     */
    public static ShowBarCodeDialogFragment newInstance(Context context, String content) {
        ShowBarCodeDialogFragment fragment = new ShowBarCodeDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_show_bar_code, container, false);
        ButterKnife.bind(this, view);
        // Missing arguments give "". If encoding fails, qrCode returns null, and
        // setImageBitmap(null) leaves the image blank.
        String content = getArguments() != null ? getArguments().getString(KEY_CONTENT, "") : "";
        tvContent.setText(content);
        ivQRCode.setImageBitmap(qrCode(content));
        return view;
    }

    @OnClick(R.id.btnClose)
    void onClick(View view) {
        dismiss();
    }

    /** The content as a QR code bitmap; null when it can't be encoded. */
    static Bitmap qrCode(String content) {
        try {
            // The writer scales the code and its margin to fill the 512 by 512 matrix.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE);
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                // Row-major order: pixel (x 3, y 2) lands at index 2 × 512 + 3 = 1027. Set modules
                // are black and the rest white.
                for (int x = 0; x < SIZE; x++) pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
            // RGB_565 needs no alpha and takes 2 bytes a pixel, 524,288 bytes in all.
            return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.RGB_565);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
