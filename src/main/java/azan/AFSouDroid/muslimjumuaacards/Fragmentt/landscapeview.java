/*
 * Shows the cards from cardAdapter in a two-column grid, and a span lookup widens chosen positions
 * to the full width.
 */
package azan.AFSouDroid.muslimjumuaacards.Fragmentt;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import azan.AFSouDroid.muslimjumuaacards.Adapter.cardAdapter;
import azan.AFSouDroid.muslimjumuaacards.R;

public class  landscapeview extends Fragment {
    RecyclerView recyclerview;
    Context con;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View v= inflater.inflate(R.layout.portraitlist, container,false);
        recyclerview=v.findViewById(R.id.recyclerview);
        // getActivity is non-null here because onCreateView runs while the fragment is attached.
        con=getActivity();
        GridLayoutManager glm=new GridLayoutManager(con,2);
        // Positions 4, 9 and 14 span the full row
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Four single cells fill two rows, then one item takes a row alone. For example,
                // positions 0 to 3 make two rows, 4 fills row three, 5 to 8 make two more and 9
                // fills the next. Every position after 14 takes one column.
                if (position < 4) {
                    return 1;
                } else if (position == 4) {
                    return 2;
                } else if (position > 4 && position < 9) {
                    return 1;
                } else if (position == 9) {
                    return 2;
                } else if (position > 9 && position < 14) {
                    return 1;
                } else if (position == 14) {
                    return 2;
                }
                return 1;
            }
        });
        recyclerview.setLayoutManager(glm);
        // A new adapter is built each time the view is created, so no state carries over from an
        // earlier view.
        cardAdapter adapter=new cardAdapter(getActivity());
        recyclerview.setAdapter(adapter);
        return  v;
    }
}
