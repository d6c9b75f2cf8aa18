/*
 * Shows a grid of card backgrounds in a RecyclerView and opens the card editor for the card a user
 * taps. CreateCaedActivity.selectbgtype picks portrait (18 cards, ad rows at positions 6 and 13)
 * or landscape (16 cards, ad rows at 4, 9 and 14), and that choice sets the drawable set, the row
 * layout, the bitmap size and the position arithmetic. Binding turns a list position into a card
 * index by subtracting the ad rows above it. Tapping does the same subtraction, stores the index
 * in afsoudroid.ndImgPosition, starts the portrait or landscape editor and finishes the host
 * activity. A persisted AdvCount counter decides whether that launch waits six seconds or happens
 * at once. The static fields context, cardarr, pos, flag and flag1 are shared between the holders,
 * their delayed runnables and the static decode helpers.
 */
package azan.AFSouDroid.muslimjumuaacards.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import azan.AFSouDroid.muslimjumuaacards.Activityy.CreateCaedActivity;
import azan.AFSouDroid.muslimjumuaacards.Activityy.CreateLandscapeCardActivity;
import azan.AFSouDroid.muslimjumuaacards.Activityy.CreatePortraitCardActivity;
import azan.AFSouDroid.muslimjumuaacards.R;
import azan.AFSouDroid.muslimjumuaacards.Utils.Utils;
import azan.AFSouDroid.muslimjumuaacards.Utils.afsoudroid;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * The adapter has no view types. Every row is inflated from the same layout, and binding decides
 * whether its card part or its ad part is shown.
 */
public class cardAdapter extends RecyclerView.Adapter<cardAdapter.MyViewHolder> {
    /**
     * Static so that the click handlers and their delayed runnables can reach it. It is cast to
     * Activity on every tap, so the adapter must be built with an Activity and not an application
     * context.
     */
    private static Context context;
    /**
     * Holds drawable ids in card order, not list order, so it is indexed with the position minus
     * the ad rows above it. Each new adapter replaces it for every instance.
     */
    public static Integer[] cardarr;
    LayoutInflater inflater;
    public static AdRequest adRequest;
    /**
     * Card index of the last tapped row, with ad rows already subtracted out. A delayed open
     * reads it.
     */
    public static int pos;
    /**
     * Both flags default to false. A delayed launch sets flag when its timer fires and opens the
     * editor only while flag1 is false. Each launch path clears both flags afterwards.
     */
    public static boolean flag, flag1 = false;

    /**
     * Resolves the card set once from the orientation at construction time. If selectbgtype
     * changes later, getItemCount and binding use the new orientation with the old array.
     */
    public cardAdapter(Context cont) {
        context = cont;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The receiver is selectbgtype, so a null value throws NullPointerException here. Any
        // value other than "portrait" is treated as landscape.
        if (CreateCaedActivity.selectbgtype.equals("portrait")) {

            // There are 18 entries. The trailing comma is legal Java and adds no element.
            cardarr = new Integer[]{R.drawable.cp1, R.drawable.cp2, R.drawable.cp3, R.drawable.cp4, R.drawable.cp5, R.drawable.cp6, R.drawable.cp7, R.drawable.cp8, R.drawable.cp9, R.drawable.cp10, R.drawable.cp11, R.drawable.cp12, R.drawable.cp13, R.drawable.cp14, R.drawable.cp15, R.drawable.cp16, R.drawable.cp17, R.drawable.cp18,};

        } else {
            // There are 16 entries, which with three ad rows gives 19 list rows.
            cardarr = new Integer[]{R.drawable.cl1, R.drawable.cl2, R.drawable.cl3, R.drawable.cl4, R.drawable.cl5, R.drawable.cl6, R.drawable.cl7, R.drawable.cl8, R.drawable.cl9, R.drawable.cl10, R.drawable.cl11, R.drawable.cl12, R.drawable.cl13, R.drawable.cl14, R.drawable.cl15, R.drawable.cl16};
        }
        // Called with the same context before any row can be tapped. onClick reads and writes the
        // AdvCount counter through Utils.Preference and Utils.editor.
        Utils.createPref(context);


    }

    /**
     * Builds the network extras bundle attached to every ad request. It sets AdMob's "npa" extra
     * to "1", which asks for non-personalized ads.
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, since only the orientation chooses the layout. Both layouts must
        // contain imgcard, layoutAdv, layoutData and adView, because the holder looks up all four.
        LayoutInflater mInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        if (CreateCaedActivity.selectbgtype.equals("portrait")) {
            view = mInflater.inflate(R.layout.protraitcardscell, parent, false);
            return new MyViewHolder(view);
        } else {
            view = mInflater.inflate(R.layout.landscapecardscell, parent, false);
            return new MyViewHolder(view);
        }
    }

    /**
     * Turns a list position into either an ad row or a card row by subtracting the ad rows that
     * come before it. Each branch sets both containers' visibility because holders are recycled,
     * and a holder last used for an ad may be reused for a card.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (CreateCaedActivity.selectbgtype.equals("portrait")) {
            // Rows 0 to 5 lie before the first ad row, so the position is the card index.
            if ((position == 0) || (position == 1) || (position == 2) || (position == 3) || (position == 4) || (position == 5)) {

                holder.layoutAdv.setVisibility(View.GONE);
                holder.layoutData.setVisibility(View.VISIBLE);
                // Decodes a downsampled bitmap sized for a 138 by 245 portrait cell rather than
                // the full drawable.
                holder.imgcard.setImageBitmap(decodeSampledBitmapFromResource(context.getResources(), cardarr[position], 138, 245));
            } else if (position == 6) {
                holder.layoutAdv.setVisibility(View.VISIBLE);
                holder.layoutData.setVisibility(View.GONE);
                // A new request is built on every bind, so an ad row that scrolls back into view
                // loads a new ad. This local variable hides the static adRequest field.
                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle()).build();
                holder.adView.loadAd(adRequest);
            } else if ((position == 7) || (position == 8) || (position == 9) || (position == 10) || (position == 11) || (position == 12)) {
                holder.layoutAdv.setVisibility(View.GONE);
                holder.layoutData.setVisibility(View.VISIBLE);
                // One ad row lies above these rows, so for example position 7 shows cardarr[6] and
                // position 12 shows cardarr[11].
                holder.imgcard.setImageBitmap(decodeSampledBitmapFromResource(context.getResources(), cardarr[position - 1], 138, 245));
            } else if (position == 13) {
                holder.layoutAdv.setVisibility(View.VISIBLE);
                holder.layoutData.setVisibility(View.GONE);
                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle()).build();
                holder.adView.loadAd(adRequest);
            } else {

                holder.layoutAdv.setVisibility(View.GONE);
                holder.layoutData.setVisibility(View.VISIBLE);
                // Rows 14 and later have both ad rows above them. Position 19, the last of
                // getItemCount's 20, shows cardarr[17], the last card.
                holder.imgcard.setImageBitmap(decodeSampledBitmapFromResource(context.getResources(), cardarr[position - 2], 138, 245));
            }
        } else {
            // Landscape ad rows come every five rows, at 4, 9 and 14, after each group of four
            // cards.
            if ((position == 0) || (position == 1) || (position == 2) || (position == 3)) {

                holder.layoutAdv.setVisibility(View.GONE);
                holder.layoutData.setVisibility(View.VISIBLE);
                // Landscape cells are decoded for a 215 by 121 target.
                holder.imgcard.setImageBitmap(decodeSampledBitmapFromResource(context.getResources(), cardarr[position], 215, 121));
            } else if (position == 4) {
                holder.layoutAdv.setVisibility(View.VISIBLE);
                holder.layoutData.setVisibility(View.GONE);
                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle()).build();
                holder.adView.loadAd(adRequest);
            } else if ((position == 5) || (position == 6) || (position == 7) || (position == 8)) {
                holder.layoutAdv.setVisibility(View.GONE);
                holder.layoutData.setVisibility(View.VISIBLE);
                // Position 5 shows cardarr[4] and position 8 shows cardarr[7].
                holder.imgcard.setImageBitmap(decodeSampledBitmapFromResource(context.getResources(), cardarr[position - 1], 215, 121));
            } else if (position == 9) {
                holder.layoutAdv.setVisibility(View.VISIBLE);
                holder.layoutData.setVisibility(View.GONE);
                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle()).build();
                holder.adView.loadAd(adRequest);
            } else if ((position == 10) || (position == 11) || (position == 12) || (position == 13)) {
                holder.layoutAdv.setVisibility(View.GONE);
                holder.layoutData.setVisibility(View.VISIBLE);
                // Position 10 shows cardarr[8] and position 13 shows cardarr[11].
                holder.imgcard.setImageBitmap(decodeSampledBitmapFromResource(context.getResources(), cardarr[position - 2], 215, 121));
            } else if (position == 14) {
                holder.layoutAdv.setVisibility(View.VISIBLE);
                holder.layoutData.setVisibility(View.GONE);
                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle()).build();
                holder.adView.loadAd(adRequest);
            } else {

                holder.layoutAdv.setVisibility(View.GONE);
                holder.layoutData.setVisibility(View.VISIBLE);
                // Rows 15 to 18 subtract three ad rows, so position 18, the last of 19, shows
                // cardarr[15], the last card.
                holder.imgcard.setImageBitmap(decodeSampledBitmapFromResource(context.getResources(), cardarr[position - 3], 215, 121));
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public int getItemCount() {
        // The extra rows are the ad rows: 18 + 2 = 20 for portrait and 16 + 3 = 19 for landscape.
        // These counts must stay in step with the fixed ad positions in binding and onClick.
        if (CreateCaedActivity.selectbgtype.equals("portrait"))
            return cardarr.length + 2;
        else
            return cardarr.length + 3;
    }

    /**
     * Inner (non-static) holder that also handles taps. Its launch logic depends on the outer
     * static context, pos and flags.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgcard;
        RelativeLayout layoutAdv;
        RelativeLayout layoutData;
        NativeExpressAdView adView;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgcard = itemView.findViewById(R.id.imgcard);
            layoutAdv = itemView.findViewById(R.id.layoutAdv);
            layoutData = itemView.findViewById(R.id.layoutData);
            adView = itemView.findViewById(R.id.adView);
            // The whole row is clickable, ad rows included. onClick does nothing for ad positions.
            itemView.setOnClickListener(this);
        }

        /**
         * Each branch repeats one pattern: compute the card index, read AdvCount, then either
         * schedule a delayed launch or launch at once and advance the counter. The portrait and
         * landscape branches differ only in ad positions, offsets and target activity.
         */
        public void onClick(View v) {
            if (CreateCaedActivity.selectbgtype.equals("portrait")) {
                // Set before any launch path, so the editor sees "Gridpic" whether the launch is
                // immediate or delayed.
                CreateCaedActivity.uploadpic = "Gridpic";
                if ((getPosition() == 0) || (getPosition() == 1) || (getPosition() == 2) || (getPosition() == 3) || (getPosition() == 4) || (getPosition() == 5)) {
                    // Saved in the static field because the delayed runnable runs after this call
                    // returns and reads pos then.
                    pos = getPosition();
                    // A missing key reads as 0, so the very first tap on a fresh install takes the
                    // delayed path when online.
                    final int count = Utils.Preference.getInt("AdvCount", 0);
                    if (count == 0) {
                        // Written as 1 before the branch, so the counter advances even when the
                        // launch is not delayed. commit writes synchronously, so the next tap
                        // reads the new value.
                        Utils.editor.putInt("AdvCount", 1).commit();
                        if (Utils.hasConnection(context)) {
                            // The Handler is created on the thread running onClick, so the
                            // runnable later runs on that same thread. A second tap within six
                            // seconds rewrites pos, and every pending runnable then opens that
                            // latest value.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Records that the delay has elapsed, before the flag1 check
                                    // decides whether to continue.
                                    flag = true;
                                    if (!flag1) {
                                        // The card index recorded at tap time, wherever the
                                        // holder sits after the delay.
                                        afsoudroid.ndImgPosition = pos;
                                        // The editor activity is started before the host is
                                        // finished. The cast fails with ClassCastException if
                                        // context is not an Activity.
                                        context.startActivity(new Intent(context, CreatePortraitCardActivity.class));
                                        ((Activity) context).finish();
                                        flag = flag1 = false;
                                    }
                                }
                            }, 6000);
                        } else {
                            // Offline, the first tap of a cycle opens the editor with no delay.
                            afsoudroid.ndImgPosition = getPosition();
                            context.startActivity(new Intent(context, CreatePortraitCardActivity.class));
                            ((Activity) context).finish();
                            flag = flag1 = false;
                        }
                    } else {
                        // With a non-zero count, the connected and offline branches do the same
                        // thing: open the editor at once.
                        if (Utils.hasConnection(context)) {
                            afsoudroid.ndImgPosition = getPosition();
                            context.startActivity(new Intent(context, CreatePortraitCardActivity.class));
                            ((Activity) context).finish();
                            flag = flag1 = false;
                        } else {
                            afsoudroid.ndImgPosition = getPosition();
                            context.startActivity(new Intent(context, CreatePortraitCardActivity.class));
                            ((Activity) context).finish();
                            flag = flag1 = false;
                        }

                        // Uses the count read before launching, not a fresh read. For example, if
                        // Utils.tapCountfinal were 3, taps would move the counter 0→1 (delayed),
                        // 1→2, 2→3 and then reset to 0, so every third tap would be delayed.
                        Utils.editor.putInt("AdvCount", count + 1).commit();
                        // Only an exact match resets the counter, after the incremented value has
                        // been re-read from preferences.
                        if (Utils.Preference.getInt("AdvCount", 0) == Utils.tapCountfinal) {
                            Utils.editor.putInt("AdvCount", 0).commit();
                        }
                    }
                } else if (getPosition() == 6) {
                    // ad cell: no action
                } else if ((getPosition() > 6) && (getPosition() < 13)) {
                    // Rows 7 to 12 sit after the ad row at 6, so one is subtracted. Row 7 becomes
                    // card 6.
                    pos = getPosition() - 1;
                    final int count = Utils.Preference.getInt("AdvCount", 0);
                    if (count == 0) {
                        Utils.editor.putInt("AdvCount", 1).commit();
                        if (Utils.hasConnection(context)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    flag = true;
                                    if (!flag1) {
                                        afsoudroid.ndImgPosition = pos;
                                        context.startActivity(new Intent(context, CreatePortraitCardActivity.class));
                                        ((Activity) context).finish();
                                        flag = flag1 = false;
                                    }
                                }
                            }, 6000);
                        } else {
                            // Same offset as pos, but recomputed from the holder's current
                            // position at tap time.
                            afsoudroid.ndImgPosition = getPosition() - 1;
                            context.startActivity(new Intent(context, CreatePortraitCardActivity.class));
                            ((Activity) context).finish();
                            flag = flag1 = false;
                        }
                    } else {
                        if (Utils.hasConnection(context)) {
                            afsoudroid.ndImgPosition = getPosition() - 1;
                            context.startActivity(new Intent(context, CreatePortraitCardActivity.class));
                            ((Activity) context).finish();
                            flag = flag1 = false;
                        } else {
                            afsoudroid.ndImgPosition = getPosition() - 1;
                            context.startActivity(new Intent(context, CreatePortraitCardActivity.class));
                            ((Activity) context).finish();
                            flag = flag1 = false;
                        }

                        Utils.editor.putInt("AdvCount", count + 1).commit();
                        if (Utils.Preference.getInt("AdvCount", 0) == Utils.tapCountfinal) {
                            Utils.editor.putInt("AdvCount", 0).commit();
                        }
                    }
                } else if ((getPosition() == 13)) {
                    // ad cell: no action
                } else {
                    // This final branch covers rows 14 and above, past both portrait ad rows. Row
                    // 14 becomes card 12.
                    pos = getPosition() - 2;
                    final int count = Utils.Preference.getInt("AdvCount", 0);
                    if (count == 0) {
                        Utils.editor.putInt("AdvCount", 1).commit();
                        if (Utils.hasConnection(context)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    flag = true;
                                    if (!flag1) {
                                        afsoudroid.ndImgPosition = pos;
                                        context.startActivity(new Intent(context, CreatePortraitCardActivity.class));
                                        ((Activity) context).finish();
                                        flag = flag1 = false;
                                    }
                                }
                            }, 6000);
                        } else {
                            afsoudroid.ndImgPosition = getPosition() - 2;
                            context.startActivity(new Intent(context, CreatePortraitCardActivity.class));
                            ((Activity) context).finish();
                            flag = flag1 = false;
                        }
                    } else {
                        if (Utils.hasConnection(context)) {
                            afsoudroid.ndImgPosition = getPosition() - 2;
                            context.startActivity(new Intent(context, CreatePortraitCardActivity.class));
                            ((Activity) context).finish();
                            flag = flag1 = false;
                        } else {
                            afsoudroid.ndImgPosition = getPosition() - 2;
                            context.startActivity(new Intent(context, CreatePortraitCardActivity.class));
                            ((Activity) context).finish();
                            flag = flag1 = false;
                        }

                        Utils.editor.putInt("AdvCount", count + 1).commit();
                        if (Utils.Preference.getInt("AdvCount", 0) == Utils.tapCountfinal) {
                            Utils.editor.putInt("AdvCount", 0).commit();
                        }
                    }
                }
            } else {
                // The landscape branch sets the same upload marker as the portrait branch.
                CreateCaedActivity.uploadpic = "Gridpic";
                if ((getPosition() == 0) || (getPosition() == 1) || (getPosition() == 2) || (getPosition() == 3)) {
                    // Rows 0 to 3 come before the first landscape ad row and map directly to card
                    // indices.
                    pos = getPosition();
                    final int count = Utils.Preference.getInt("AdvCount", 0);
                    if (count == 0) {
                        Utils.editor.putInt("AdvCount", 1).commit();
                        if (Utils.hasConnection(context)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    flag = true;
                                    if (!flag1) {
                                        afsoudroid.ndImgPosition = pos;
                                        // Landscape taps open CreateLandscapeCardActivity instead
                                        // of the portrait editor.
                                        context.startActivity(new Intent(context, CreateLandscapeCardActivity.class));
                                        ((Activity) context).finish();
                                        flag = flag1 = false;
                                    }
                                }
                            }, 6000);
                        } else {
                            afsoudroid.ndImgPosition = getPosition();
                            context.startActivity(new Intent(context, CreateLandscapeCardActivity.class));
                            ((Activity) context).finish();
                            flag = flag1 = false;
                        }
                    } else {
                        if (Utils.hasConnection(context)) {
                            afsoudroid.ndImgPosition = getPosition();
                            context.startActivity(new Intent(context, CreateLandscapeCardActivity.class));
                            ((Activity) context).finish();
                            flag = flag1 = false;
                        } else {
                            afsoudroid.ndImgPosition = getPosition();
                            context.startActivity(new Intent(context, CreateLandscapeCardActivity.class));
                            ((Activity) context).finish();
                            flag = flag1 = false;
                        }

                        Utils.editor.putInt("AdvCount", count + 1).commit();
                        if (Utils.Preference.getInt("AdvCount", 0) == Utils.tapCountfinal) {
                            Utils.editor.putInt("AdvCount", 0).commit();
                        }
                    }
                } else if (getPosition() == 4) {
                    // ad cell: no action
                } else if ((getPosition() > 4) && (getPosition() < 9)) {
                    // Rows 5 to 8 come after the ad row at 4, so row 5 becomes card 4.
                    pos = getPosition() - 1;
                    final int count = Utils.Preference.getInt("AdvCount", 0);
                    if (count == 0) {
                        Utils.editor.putInt("AdvCount", 1).commit();
                        if (Utils.hasConnection(context)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    flag = true;
                                    if (!flag1) {
                                        afsoudroid.ndImgPosition = pos;
                                        context.startActivity(new Intent(context, CreateLandscapeCardActivity.class));
                                        ((Activity) context).finish();
                                        flag = flag1 = false;
                                    }
                                }
                            }, 6000);
                        } else {
                            afsoudroid.ndImgPosition = getPosition() - 1;
                            context.startActivity(new Intent(context, CreateLandscapeCardActivity.class));
                            ((Activity) context).finish();
                            flag = flag1 = false;
                        }
                    } else {
                        if (Utils.hasConnection(context)) {
                            afsoudroid.ndImgPosition = getPosition() - 1;
                            context.startActivity(new Intent(context, CreateLandscapeCardActivity.class));
                            ((Activity) context).finish();
                            flag = flag1 = false;
                        } else {
                            afsoudroid.ndImgPosition = getPosition() - 1;
                            context.startActivity(new Intent(context, CreateLandscapeCardActivity.class));
                            ((Activity) context).finish();
                            flag = flag1 = false;
                        }

                        Utils.editor.putInt("AdvCount", count + 1).commit();
                        if (Utils.Preference.getInt("AdvCount", 0) == Utils.tapCountfinal) {
                            Utils.editor.putInt("AdvCount", 0).commit();
                        }
                    }
                } else if (getPosition() == 9) {
                    // ad cell: no action
                } else if ((getPosition() > 9) && (getPosition() < 14)) {
                    // Rows 10 to 13 come after ad rows 4 and 9, so row 10 becomes card 8.
                    pos = getPosition() - 2;
                    final int count = Utils.Preference.getInt("AdvCount", 0);
                    if (count == 0) {
                        Utils.editor.putInt("AdvCount", 1).commit();
                        if (Utils.hasConnection(context)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    flag = true;
                                    if (!flag1) {
                                        afsoudroid.ndImgPosition = pos;
                                        context.startActivity(new Intent(context, CreateLandscapeCardActivity.class));
                                        ((Activity) context).finish();
                                        flag = flag1 = false;
                                    }
                                }
                            }, 6000);
                        } else {
                            afsoudroid.ndImgPosition = getPosition() - 2;
                            context.startActivity(new Intent(context, CreateLandscapeCardActivity.class));
                            ((Activity) context).finish();
                            flag = flag1 = false;
                        }
                    } else {
                        if (Utils.hasConnection(context)) {
                            afsoudroid.ndImgPosition = getPosition() - 2;
                            context.startActivity(new Intent(context, CreateLandscapeCardActivity.class));
                            ((Activity) context).finish();
                            flag = flag1 = false;
                        } else {
                            afsoudroid.ndImgPosition = getPosition() - 2;
                            context.startActivity(new Intent(context, CreateLandscapeCardActivity.class));
                            ((Activity) context).finish();
                            flag = flag1 = false;
                        }

                        Utils.editor.putInt("AdvCount", count + 1).commit();
                        if (Utils.Preference.getInt("AdvCount", 0) == Utils.tapCountfinal) {
                            Utils.editor.putInt("AdvCount", 0).commit();
                        }
                    }
                } else if (getPosition() == 14) {
                    // ad cell: no action
                } else {
                    // Rows 15 and above come after all three ad rows, so row 18 becomes card 15.
                    pos = getPosition() - 3;
                    final int count = Utils.Preference.getInt("AdvCount", 0);
                    if (count == 0) {
                        Utils.editor.putInt("AdvCount", 1).commit();
                        if (Utils.hasConnection(context)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    flag = true;
                                    if (!flag1) {
                                        afsoudroid.ndImgPosition = pos;
                                        context.startActivity(new Intent(context, CreateLandscapeCardActivity.class));
                                        ((Activity) context).finish();
                                        flag = flag1 = false;
                                    }
                                }
                            }, 6000);
                        } else {
                            afsoudroid.ndImgPosition = getPosition() - 3;
                            context.startActivity(new Intent(context, CreateLandscapeCardActivity.class));
                            ((Activity) context).finish();
                            flag = flag1 = false;
                        }
                    } else {
                        if (Utils.hasConnection(context)) {
                            afsoudroid.ndImgPosition = getPosition() - 3;
                            context.startActivity(new Intent(context, CreateLandscapeCardActivity.class));
                            ((Activity) context).finish();
                            flag = flag1 = false;
                        } else {
                            afsoudroid.ndImgPosition = getPosition() - 3;
                            context.startActivity(new Intent(context, CreateLandscapeCardActivity.class));
                            ((Activity) context).finish();
                            flag = flag1 = false;
                        }

                        Utils.editor.putInt("AdvCount", count + 1).commit();
                        if (Utils.Preference.getInt("AdvCount", 0) == Utils.tapCountfinal) {
                            Utils.editor.putInt("AdvCount", 0).commit();
                        }
                    }
                }

            }
        }

    }

    /**
     * Decodes the drawable twice. The first pass reads only the dimensions, and the second decodes
     * pixels at the chosen sample size, so the full-size bitmap is never held in memory.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, BitmapFactory returns null but fills outWidth and
        // outHeight, which calculateInSampleSize reads.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Must be cleared before the second decode, or that call would also return only bounds and
        // no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Picks the largest power-of-two divisor that keeps both dimensions at or above the requested
     * size. For example, a 552 by 980 image with a 138 by 245 request gives halves of 276 and 490.
     * At 1, both 490 > 245 and 276 > 138, so the size doubles to 2. At 2, 490 / 2 = 245 is not >
     * 245, so the result is 2 and the decoded bitmap is 276 by 490.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image already within the request in both dimensions keeps a sample size of 1 and is
        // decoded at full size.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // The loop stops as soon as either halved dimension would no longer exceed its target.
            // That way neither decoded side drops below the requested size.
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
