/*
 * Supplies a fixed list of drawable resource ids to a grid widget and shows each one as the
 * background of the grid_image view in an iconcell cell. getItem returns the resource id at a
 * position, so a selection handler can tell which drawable was picked. getCount follows the array
 * length, so adding or removing an entry changes the grid with no other edits.
 */
package azan.AFSouDroid.muslimjumuaacards.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import azan.AFSouDroid.muslimjumuaacards.R;

public class SymbolAdapter extends BaseAdapter {
    private Context context;
    /**
     * Each getView overwrites this field, so it only holds the image of the cell bound most
     * recently.
     */
    ImageView imgSymbol;
    /**
     * Order here is grid order. Some ids appear twice (sym3, sym4 and sym33), so those drawables
     * fill two cells each.
     */
    public Integer[] symbolarr = {R.drawable.sym1, R.drawable.sym2,R.drawable.sym3,R.drawable.sym4,
            R.drawable.sym5,R.drawable.sym6,R.drawable.sym7,
            R.drawable.sym8,R.drawable.sym9,R.drawable.sym10,R.drawable.sym11,R.drawable.sym12,
            R.drawable.sym13,R.drawable.sym14,R.drawable.sym15,R.drawable.sym16,R.drawable.sym17,
            R.drawable.sym18,R.drawable.sym19,R.drawable.sym20,R.drawable.sym21,R.drawable.sym22,
            R.drawable.sym23,R.drawable.sym24,R.drawable.sym25,R.drawable.sym26,R.drawable.sym27,
            R.drawable.sym28,R.drawable.sym29,R.drawable.sym30,R.drawable.sym31,R.drawable.sym32,
            R.drawable.sym33,R.drawable.sym34,R.drawable.sym01,R.drawable.sym02,R.drawable.sym3,
            R.drawable.sym4,R.drawable.sym05,R.drawable.sym06,R.drawable.sym07,R.drawable.sym08,
            R.drawable.sym09,R.drawable.sym010,R.drawable.sym011,R.drawable.sym012,R.drawable.sym013,
            R.drawable.sym014,R.drawable.sym015,R.drawable.sym016,R.drawable.sym017,R.drawable.sym018,
            R.drawable.sym019,R.drawable.sym020,R.drawable.sym021,R.drawable.sym022,R.drawable.sym023,
            R.drawable.sym024,R.drawable.sym025,R.drawable.sym026,R.drawable.sym027,R.drawable.sym028,
            R.drawable.sym029,R.drawable.sym030,R.drawable.sym031,R.drawable.sym032,R.drawable.sym33,
            R.drawable.sym034,R.drawable.sym35,R.drawable.sym035,R.drawable.sym0035,R.drawable.sym00035,
            R.drawable.symm1,R.drawable.symm2,R.drawable.symm3,R.drawable.symm4,R.drawable.symm5,
            R.drawable.symm6,R.drawable.symm7,R.drawable.symm8};


    public SymbolAdapter(Context context){
        this.context = context;
    }
    @Override
    public int getCount() {
        return symbolarr.length;
    }

    @Override
    public Object getItem(int i) {
        return symbolarr[i];
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled cell is reused, and a new one is inflated only when none is offered. Because
        // no parent is given, the root layout params of iconcell are dropped.
        if (view == null) {
            LayoutInflater li = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = li.inflate(R.layout.iconcell, null);
        }

        imgSymbol = view.findViewById(R.id.grid_image);
        // As a background, the drawable is scaled to fill the view's bounds.
        imgSymbol.setBackgroundResource(symbolarr[position]);

        return view;
    }
}
