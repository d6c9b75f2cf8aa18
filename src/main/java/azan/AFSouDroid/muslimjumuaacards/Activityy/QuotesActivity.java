/*
 * Builds the quotes screen: R.layout.portraitlist supplies a RecyclerView, a LinearLayoutManager
 * stacks its rows in a vertical list, and QuoteAdapter gets every string of R.array.quotes to draw
 * as rows with their share controls.
 */
package azan.AFSouDroid.muslimjumuaacards.Activityy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import azan.AFSouDroid.muslimjumuaacards.Adapter.QuoteAdapter;
import azan.AFSouDroid.muslimjumuaacards.R;

/**
 * Lists the greetings of R.array.quotes; each row's share control sends that quote as a picture.
 */
public class QuotesActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.portraitlist);
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this activity as its Context; how many rows it shows for the array is
        // decided inside QuoteAdapter.
        recyclerview.setAdapter(new QuoteAdapter(this, getResources().getStringArray(R.array.quotes)));
    }
}
