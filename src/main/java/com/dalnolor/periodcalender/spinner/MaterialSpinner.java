/*
 * Keeps the items array, a ListPopupWindow anchored under the field and an optional listener. A
 * click on the field opens the popup if there are items. An item click shows that item as the
 * text, closes the popup, then calls the listener with the position, row id and item string.
 * setItems replaces both the array and the popup's adapter and shows the first item.
 */
package com.dalnolor.periodcalender.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

/**
 * A text field that shows the selected item; a tap opens the items in a drop-down list. Only a pick
 * from the list calls the listener, setSelectedIndex does not.
 */
public class MaterialSpinner extends TextView {

    private String[] items = new String[0];
    private OnItemSelectedListener onItemSelectedListener;
    private ListPopupWindow popupWindow;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        popupWindow = new ListPopupWindow(context);
        popupWindow.setAnchorView(this);
        // Modal, so a touch outside only closes the popup instead of reaching the views beneath
        // it.
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectedIndex(position);
                popupWindow.dismiss();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(MaterialSpinner.this, position, id, items[position]);
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list, as before setItems is called, opens nothing.
                if (items.length > 0) {
                    popupWindow.show();
                }
            }
        });
    }

    public void setItems(String... items) {
        this.items = items;
        popupWindow.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        // Shows the first item; with an empty array the range check leaves the old text.
        setSelectedIndex(0);
    }

    public void setSelectedIndex(int position) {
        // Out-of-range positions, such as 0 on an empty list, are ignored and the text stays as it
        // was.
        if (position >= 0 && position < items.length) {
            setText(items[position]);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(MaterialSpinner view, int position, long id, Object item);
    }
}
