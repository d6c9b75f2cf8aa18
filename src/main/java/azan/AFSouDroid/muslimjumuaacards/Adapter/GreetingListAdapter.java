/*
 * Feeds an array of quote strings to a list widget, one row per string, by inflating the quoterow
 * layout for each row and setting its lblquote label to the string at that position.
 */
package azan.AFSouDroid.muslimjumuaacards.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import azan.AFSouDroid.muslimjumuaacards.R;

import com.mobsandgeeks.ui.TypefaceTextView;

public class GreetingListAdapter extends BaseAdapter {
    Context ctx;
    String[] quotearr;
    public GreetingListAdapter(Context ctx, String[] quotearr){
        this.ctx = ctx;
        this.quotearr = quotearr;
    }
    @Override
    public int getCount() {
        return quotearr.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The recycled view passed in is not reused, so every call inflates a new row, and the
        // cast means the adapter must be built with an Activity as its context.
        view = ((Activity)ctx).getLayoutInflater().inflate(R.layout.quoterow, viewGroup,false);
        TypefaceTextView lblquote = view.findViewById(R.id.lblquote);
        lblquote.setText(quotearr[position]);
        return view;
    }
}
