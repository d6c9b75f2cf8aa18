/*
 * Feeds quote strings to a RecyclerView in which positions 0, 6, 12 and so on up to 66 show no
 * quote, and lets any visible quote be shared as an image. onBindViewHolder turns a list position
 * into a quote index by subtracting the number of empty positions before it, and getItemCount adds
 * eleven positions to the quote count. Tapping a row's share button calls sharequote, which
 * renders the label to a bitmap and has saveBitmap write it to a fixed file in
 * afsoudroid.sharinggreatting. It then passes that file to afsoudroid.shareimage.
 */
package azan.AFSouDroid.muslimjumuaacards.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import azan.AFSouDroid.muslimjumuaacards.R;
import azan.AFSouDroid.muslimjumuaacards.Utils.afsoudroid;

import com.mobsandgeeks.ui.TypefaceTextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class QuoteAdapter extends RecyclerView.Adapter<QuoteAdapter.MyViewHolder> {
    Context ctx;
    String[] quotearr;
    public QuoteAdapter(Context ctx, String[] quotearr) {
        this.ctx=ctx;
        this.quotearr = quotearr;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView btnShareimg;
        TypefaceTextView lblquote;
        RelativeLayout btnShare, layoutAdv;
        RelativeLayout layoutData;


        /**
         * Views are looked up once for each inflated row. The listener reads the label when it is
         * clicked, so it shares the right text even after the holder is rebound to another
         * position.
         */
        public MyViewHolder(View view) {
            super(view);
            lblquote = view.findViewById(R.id.lblquote);
            layoutData = view.findViewById(R.id.layoutData);
            btnShare = view.findViewById(R.id.btnShare);
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sharequote(lblquote);
                }
            });
        }
    }



    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the parent with attachToRoot false lets the row use its layout params while
        // RecyclerView does the attaching.
        View itemView =inflater.inflate(R.layout.quoterow,parent,false);
        return new QuoteAdapter.MyViewHolder(itemView);
    }

    /**
     * In block k, positions 6k+1 to 6k+5 show quotearr[p-(k+1)]. For example, position 8 is in
     * block 1 and shows quotearr[6], because positions 0 and 6 before it show nothing. Only
     * layoutData is hidden on the empty positions; the row itself still takes its place in the
     * list.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Every sixth row (0, 6, 12, ...) is hidden; quotes fill the rows between
        if (position == 0) {

            holder.layoutData.setVisibility(View.GONE);
        }

        else if (position>0 && position<6) {
            // Visibility is set in every branch because holders are recycled, and a holder last
            // bound to an empty position would otherwise stay GONE.
            holder.layoutData.setVisibility(View.VISIBLE);
            holder.lblquote.setText(quotearr[position - 1]);

        }

        else if (position == 6) {
            holder.layoutData.setVisibility(View.GONE);
        }

        else if (position>6 && position<12) {
            holder.layoutData.setVisibility(View.VISIBLE);
            holder.lblquote.setText(quotearr[position - 2]);

        }

        else if (position == 12) {
            holder.layoutData.setVisibility(View.GONE);
        }

        else if (position>12 && position<18) {
            holder.layoutData.setVisibility(View.VISIBLE);
            holder.lblquote.setText(quotearr[position - 3]);

        }

        else if (position == 18) {
            holder.layoutData.setVisibility(View.GONE);
        }

        else if (position>18 && position<24) {
            holder.layoutData.setVisibility(View.VISIBLE);
            holder.lblquote.setText(quotearr[position - 4]);

        }

        else if (position == 24) {
            holder.layoutData.setVisibility(View.GONE);
        }

        else if (position>24 && position<30) {
            holder.layoutData.setVisibility(View.VISIBLE);
            holder.lblquote.setText(quotearr[position - 5]);

        }

        else if (position == 30) {
            holder.layoutData.setVisibility(View.GONE);
        }

        else if (position>30 && position<36) {
            holder.layoutData.setVisibility(View.VISIBLE);
            holder.lblquote.setText(quotearr[position - 6]);

        }

        else if (position == 36) {
            holder.layoutData.setVisibility(View.GONE);
        }

        else if (position>36 && position<42) {
            holder.layoutData.setVisibility(View.VISIBLE);
            holder.lblquote.setText(quotearr[position - 7]);

        }

        else if (position == 42) {
            holder.layoutData.setVisibility(View.GONE);
        }

        else if (position>42 && position<48) {
            holder.layoutData.setVisibility(View.VISIBLE);
            holder.lblquote.setText(quotearr[position - 8]);

        }

        else if (position == 48) {
            holder.layoutData.setVisibility(View.GONE);
        }

        else if (position>48 && position<54) {
            holder.layoutData.setVisibility(View.VISIBLE);
            holder.lblquote.setText(quotearr[position - 9]);

        }

        else if (position == 54) {
            holder.layoutData.setVisibility(View.GONE);
        }

        else if (position>54 && position<60) {
            holder.layoutData.setVisibility(View.VISIBLE);
            holder.lblquote.setText(quotearr[position - 10]);

        }

        else if (position == 60) {
            holder.layoutData.setVisibility(View.GONE);
        }

        else if (position>60 && position<66) {
            holder.layoutData.setVisibility(View.VISIBLE);
            holder.lblquote.setText(quotearr[position - 11]);

        }

        else if (position ==66) {
            holder.layoutData.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // With 55 quotes there are 66 positions. The last one, 65, falls in the 61 to 65 range and
        // shows quotearr[65-11], which is quotearr[54], the last quote.
        return quotearr.length + 11;
    }

    public void saveBitmap(Bitmap bmp) throws IOException {
        // The whole PNG is encoded in memory before the file is opened. PNG is lossless, so the
        // quality argument of 100 has no effect.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        String dirpath = afsoudroid.sharinggreatting+"/";
        File file = new File(dirpath);
        // mkdir creates only the last directory level.
        file.mkdir();

        File f = new File(dirpath + "Sharequote.png");
        // createNewFile does nothing if the file already exists. The FileOutputStream then
        // truncates it, so each share overwrites the previous image.
        f.createNewFile();
        FileOutputStream fo=new FileOutputStream(f);
        fo.write(bytes.toByteArray());
        fo.close();
    }

    /**
     * Renders the quote's label into a bitmap, saves it as Sharequote.png and offers it to other
     * apps.
     */
    void sharequote(View quote) {
        // The drawing cache is turned on only for the capture and turned off right after it.
        quote.setDrawingCacheEnabled(true);
        Bitmap bmp = Bitmap.createBitmap(quote.getDrawingCache());
        quote.setDrawingCacheEnabled(false);
        // mkdirs creates maindir along with any missing parents, while saveBitmap only makes the
        // single sharing directory.
        new File(afsoudroid.maindir).mkdirs();
        try {
            saveBitmap(bmp);
        } catch (IOException e) {
            e.printStackTrace();
            // If the image could not be written, sharing is skipped, so no missing or stale file
            // is offered.
            return;
        }
        // The path here must match the one built in saveBitmap.
        afsoudroid.shareimage(ctx, new File(afsoudroid.sharinggreatting + "/Sharequote.png"));
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
