/*
 * Shows the cards from cardAdapter in a three-column grid built on the same portraitlist layout as
 * landscapeview, with two positions widened to the full width.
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

public class   protraitview extends Fragment {
    RecyclerView recyclerview;
    Context con;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View v= inflater.inflate(R.layout.portraitlist, container,false);
        recyclerview=v.findViewById(R.id.recyclerview);
        con=getActivity();
        GridLayoutManager glm=new GridLayoutManager(con,3);
        // Positions 6 and 13 span the full row
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Six single cells fill two rows, then one item spans all three columns. For
                // example, positions 0 to 5 fill rows one and two, 6 fills row three, 7 to 12 fill
                // two more and 13 the next. Every position after 13 takes one column.
                if(position<6){
                    return 1;
                }
                else if(position==6){
                    return 3;
                }else if(position>6 && position<13){
                    return 1;
                }else if(position==13){
                    return 3;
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
