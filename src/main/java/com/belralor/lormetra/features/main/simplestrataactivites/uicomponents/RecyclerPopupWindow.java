package com.belralor.lormetra.features.main.simplestrataactivites.uicomponents;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * The grouping pop-up of the following list: a radio list of the items under the anchor; the chosen position goes to
 * the call back. It shows through the activity lists' pop-up of the indicators module, without title or date box.
 */
public class RecyclerPopupWindow {

    public interface CallBack {
        void callback(int value);
    }

    private final com.lormetra.indicators.views.RecyclerPopupWindow window;

    public RecyclerPopupWindow(List<Item> items) {
        ArrayList<com.lormetra.indicators.data.models.Item> rows = new ArrayList<>();
        for (Item item : items) {
            rows.add(new com.lormetra.indicators.data.models.Item(item.getTitle(), item.isActive()));
        }
        window = new com.lormetra.indicators.views.RecyclerPopupWindow(rows);
    }

    public void setCallBack(CallBack callBack) {
        window.setCallBack(callBack::callback);
    }

    public void showPopupWindow(LifecycleOwner host, View anchor, int width, int height, boolean alignEnd) {
        window.showPopupWindow(host, anchor, width, height, alignEnd, false, false, null);
    }
}
