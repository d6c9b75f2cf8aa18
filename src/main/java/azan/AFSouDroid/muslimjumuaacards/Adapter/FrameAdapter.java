package azan.AFSouDroid.muslimjumuaacards.Adapter;

import android.content.Context;

import azan.AFSouDroid.muslimjumuaacards.R;

/**
 * The frame grid of an editor, shown as SymbolAdapter shows symbols. freammode picks the
 * portrait or landscape frames; cardarr[0] is the no-frame tile.
 */
public class FrameAdapter extends SymbolAdapter {
    public static String freammode = "portrait";
    public Integer[] cardarr;

    public FrameAdapter(Context context) {
        super(context);
        if (freammode.equals("portrait")) {
            cardarr = new Integer[]{R.drawable.fp0, R.drawable.fp1, R.drawable.fp2, R.drawable.fp3, R.drawable.fp4};
        } else {
            cardarr = new Integer[]{R.drawable.fl0, R.drawable.fl1, R.drawable.fl2, R.drawable.fl3, R.drawable.fl4};
        }
        symbolarr = cardarr;
    }
}
