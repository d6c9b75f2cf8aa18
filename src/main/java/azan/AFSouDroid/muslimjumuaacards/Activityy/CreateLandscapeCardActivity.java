/*
 * Lets the user compose a landscape card on `landscaperootview` and opens a preview of it. The
 * card has a background image, an optional frame image, and any number of draggable labels and
 * pictures added through dialogs, pickers, the camera or the gallery. Touching an added view makes
 * it the current selection through `SELECTED_ID`, `delview`, `lblselectd` and `imgselected`, and
 * shows the matching edit toolbar whose buttons act on that selection. The preview button
 * snapshots the canvas into static fields read by `LandscapePreviewActivity`. A consent check at
 * start-up chooses personalized or non-personalized interstitial ads. `onClickPreview` coordinates
 * with those ads through the static `flag` and `flag1` and a tap counter kept in preferences.
 */
package azan.AFSouDroid.muslimjumuaacards.Activityy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import azan.AFSouDroid.muslimjumuaacards.Adapter.FrameAdapter;
import azan.AFSouDroid.muslimjumuaacards.Adapter.GreetingListAdapter;
import azan.AFSouDroid.muslimjumuaacards.Adapter.SymbolAdapter;
import azan.AFSouDroid.muslimjumuaacards.Adapter.cardAdapter;
import azan.AFSouDroid.muslimjumuaacards.R;
import azan.AFSouDroid.muslimjumuaacards.Utils.Utils;
import azan.AFSouDroid.muslimjumuaacards.Utils.afsoudroid;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.mobsandgeeks.ui.TypefaceTextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import yuku.ambilwarna.AmbilWarnaDialog;

public class  CreateLandscapeCardActivity extends AppCompatActivity implements View.OnTouchListener,
        AdapterView.OnItemClickListener{

    /**
     * Edit button icon; `onClickEdit` swaps it between the done and edit drawables as the item
     * toolbar opens and closes.
     */
    ImageView imgEdit;
    TextView lblFrame,lblText,lblIcon,lblGreeting;
    /**
     * `animShow` slides a panel in and `animView` fades in the item toolbar. Each Animation object
     * is shared, so each `setAnimationListener` call replaces the listener left by the previous
     * user.
     */
    Animation animShow, animView;
    /**
     * Item toolbar with the frame, text, icon and greeting choices, toggled by `onClickEdit`.
     */
    LinearLayout lyselectitem;
    /**
     * Outer container of the picker panel `ly`; it is made visible when a picker opens and set to
     * GONE when a hide animation ends.
     */
    RelativeLayout parentview;
    /**
     * The card canvas that every added label and picture goes into. It is static so the static
     * `savecard` can snapshot it.
     */
    public static RelativeLayout landscaperootview;
    RelativeLayout  ly;
    /**
     * Edit toolbars for a selected label and a selected picture; touching one kind of view hides
     * the other kind's toolbar.
     */
    LinearLayout edittextview,lyimageview;
    Animation animHide;
    /**
     * `fontarr` holds font asset names, where index 0 means the default typeface. `fontsizearr`
     * holds text sizes as strings so an ArrayAdapter can list them.
     */
    ArrayList<String> fontarr,fontsizearr,fontstylearr;
    Dialog fontalert,addtextalert;
    GridView gridViewImg;
    /**
     * Static copy of this activity, set in `onCreate`; `savecard` and the ad setup use it where no
     * instance is at hand.
     */
    public static Context context;
    SymbolAdapter adaptersymbol;
    TextView _view;
    /**
     * Difference between the finger's raw screen position and the view's margins, recorded on
     * ACTION_DOWN and used on each ACTION_MOVE.
     */
    private int _xDelta,_yDelta;
    ImageView _addimgview,imgselected;
    /**
     * Id of the view last touched or last added, or -1 before either has happened. The delete
     * buttons remove the view with this id.
     */
    int SELECTED_ID=-1;
    /**
     * `flag` becomes true once the preview delay has run, which stops `onAdLoaded` from showing an
     * ad. `flag1` becomes true when an ad was shown, which stops the delayed save.
     */
    public static boolean flag=false,flag1=false;
    /**
     * Set by `onClickEditColor` so that `displayColor` applies the next picked colour to the
     * selected label and then clears it.
     */
    Boolean iseditcolor=false;
    /**
     * Label that the font, size, colour and text edits change. It is assigned only in `onTouch`.
     */
    TextView lblselectd;
    private Rect rect;
    /**
     * Added labels and pictures both take their ids from `TEXT_ID_NEW`, so ids rise from 100 with
     * no repeats across kinds: a label gets 100, then a symbol 101.
     */
    int TEXT_ID_NEW=100,image_ID_NEW=100;
    /**
     * `bgimage` shows the card background and `imgframe` shows the chosen frame over it. Both are
     * also tap targets that close the edit toolbars.
     */
    ImageView bgimage,imgframe;
    /**
     * Last colour chosen in the picker, passed back to it as the starting colour the next time it
     * opens.
     */
    int color=-1;
    /**
     * Text colour given to every newly added label.
     */
    int defaultcolor=Color.WHITE;
    private AdView mAdView;
    String[] quote_array;
    Dialog greetingalert;


    /**
     * Request codes that tell `onActivityResult` whether a result came from the camera or from the
     * gallery.
     */
    private final int CAMERA_REQUEST=0, RESULT_LOAD_IMAGE=1;
    String TAG;
    /**
     * Consent form built in `requestConsent` and shown by `showForm` once it has loaded.
     */
    private ConsentForm form;
    public static AdRequest adRequest;

    /**
     * Interstitial rebuilt by `showPersonalizedAds` or `showNonPersonalizedAds`. It is static so
     * the static `showInterstitial` can reach it.
     */
    public static InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before `setContentView`, or Android throws, so the
        // no-title and fullscreen setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_create_landscape_card);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Consent Form
        checkForConsent();

        context=CreateLandscapeCardActivity.this;
        animShow = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_show);
        animView = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.mainfadein);
        animHide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_hide);
        Typeface customFontname = Typeface.createFromAsset(getAssets(),"fonts/amazone_bt.ttf");
        imgEdit=findViewById(R.id.imgEdit);

        lblFrame=findViewById(R.id.lblFrame);
        lblText=findViewById(R.id.lblText);
        lblIcon=findViewById(R.id.lblIcon);
        lblGreeting=findViewById(R.id.lblGreeting);


        lblFrame.setTypeface(customFontname);
        lblText.setTypeface(customFontname);
        lblIcon.setTypeface(customFontname);
        lblGreeting.setTypeface(customFontname);

        lyselectitem=findViewById(R.id.lyselectitem);
        parentview=findViewById(R.id.parentview);
        ly=findViewById(R.id.selitem);
        landscaperootview=findViewById(R.id.contentview);
        edittextview=findViewById(R.id.edittextview);
        lyimageview=findViewById(R.id.lyimageview);

        gridViewImg=findViewById(R.id.freamgrid);
        bgimage=findViewById(R.id.imgbackground);
        imgframe=findViewById(R.id.imgframe);

        // Picks the background from the state left in `CreateCaedActivity`. Both "camera" and
        // "gallery" show its shared bitmap `backgrounbm` stretched with FIT_XY, and any other
        // value uses the card drawable at `afsoudroid.ndImgPosition`.
        if(CreateCaedActivity.uploadpic.equals("camera"))
        {
            bgimage.setScaleType(ImageView.ScaleType.FIT_XY);
            bgimage.setImageBitmap(CreateCaedActivity.backgrounbm);
        }
        else if(CreateCaedActivity.uploadpic.equals("gallery"))
        {
            bgimage.setScaleType(ImageView.ScaleType.FIT_XY);
            bgimage.setImageBitmap(CreateCaedActivity.backgrounbm);
        }
        else {
            bgimage.setScaleType(ImageView.ScaleType.FIT_XY);
            // This path sets the background drawable rather than the image content, and a
            // background is stretched to the view's bounds whatever the scale type is.
            bgimage.setBackgroundResource(cardAdapter.cardarr[afsoudroid.ndImgPosition]);
        }

        // load the greeting quotes
        getquote();
        // method to get arraylist of font size
        setfontsize();
        // method to get arraylist of font names
        myfonts();
    }

    @Override
    public void onBackPressed() {
        // Starts `CreateCaedActivity` and finishes this activity, so everything placed on this
        // card is dropped.
        Intent ii=new Intent(this,CreateCaedActivity.class);
        startActivity(ii);
        finish();
    }

    private void getquote() {
        //get the string arrays from strings.xml file
        quote_array = getResources().getStringArray(R.array.quotes);
    }

    /**
     * Order matters: position 0, "Regular", maps to Typeface.DEFAULT in both font handlers. Every
     * other entry must match an asset named fonts/<entry>.ttf exactly, including the space in
     * "Sheba Ye".
     */
    private void myfonts() {
        fontarr=new ArrayList<String>();
        fontarr.add("Regular");
        fontarr.add("amazone_bt");
        fontarr.add("Afsaneh");
        fontarr.add("HSN_Golden");
        fontarr.add("HSN_Moalla");
        fontarr.add("HSN_Naskh");
        fontarr.add("HSN_Naskh_farisi");
        fontarr.add("ithra-light");
        fontarr.add("Kharabeesh-Font");
        fontarr.add("Khayal-Font-Demo");
        fontarr.add("NeoSansArabic");
        fontarr.add("ntaqat");
        fontarr.add("Omar-Font");
        fontarr.add("Sane-Font");
        fontarr.add("Shahd-Font-Regular");
        fontarr.add("Sheba Ye");
        fontarr.add("Sheba-Ye-Font");
        fontarr.add("VIP-Hakm-Regular-2016");
        fontarr.add("WasmFont-1");


    }

    /**
     * The do-while starts at 10 and adds 2 while the value stays below 80, giving 10, 12, … 78,
     * which is 35 sizes. `selectedlabelfont` parses the chosen entry back to an int.
     */
    private void setfontsize() {
        int i=10;
        fontsizearr=new ArrayList<String>();

        do
        {
            fontsizearr.add(""+i);
            i=i+2;
        }while (i<80);
    }

    // Add a draggable TextView to the centre of the card
    private void addTextViewAdd(String  item) {
        // A new TextView is built on each call, and `_view` keeps only the newest one.
        _view=new TextView(this);
        _view.setId(TEXT_ID_NEW++);
        _view.setText(item);
        _view.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        _view.setTextColor(defaultcolor);
        _view.setTextSize(10);
        _view.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Debug output of the sizes that the margin calculation below relies on.
        System.out.println("TextView :  Height - " + _view.getHeight()+" , Width - " + _view.getWidth());
        System.out.println("landscaperootview :  Height - " + landscaperootview.getHeight()+" , Width - " + landscaperootview.getWidth());

        // The new view has not been measured yet, so its height and width read 0 and its top-left
        // corner lands at the canvas centre. For an 800x400 canvas that gives leftMargin 400 and
        // topMargin 200.
        layoutParams.topMargin = (landscaperootview.getHeight() / 2) - _view.getHeight();
        layoutParams.leftMargin =(landscaperootview.getWidth() / 2) - _view.getWidth();
        _view.setLayoutParams(layoutParams);
        // The activity becomes the touch listener, so the label can be dragged and a touch makes
        // it the selection.
        _view.setOnTouchListener(this);
        landscaperootview.addView(_view);

        // The new label becomes the delete target, but `lblselectd` only changes once the label is
        // touched.
        SELECTED_ID=_view.getId();

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Every event, whether down, move or up, re-selects the touched view before any drag
        // handling.
        SELECTED_ID=view.getId();
        System.out.println("SELECTED_ID : "+SELECTED_ID);
        // Matches the exact class name. The add methods create plain ImageView and TextView
        // objects, so each added view falls into one of these two branches.
        if(view.getClass().getName().equalsIgnoreCase("android.widget.ImageView"))
        {
            delview="img";
            // The view's own id is passed to its own `findViewById`, which returns the view
            // itself.
            imgselected=view.findViewById(SELECTED_ID);
            edittextview.setVisibility(View.GONE);
        }
        else if(view.getClass().getName().equalsIgnoreCase("android.widget.TextView"))
        {
            delview="lbl";
            lblselectd=view.findViewById(SELECTED_ID);
            lyimageview.setVisibility(View.GONE);
        }

        // Raw screen coordinates are used because coordinates relative to the view would shift as
        // the view moves under the finger.
        final int X = (int) event.getRawX();
        final int Y = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // Captures the canvas bounds, in its parent's coordinates, at the start of each
                // drag.
                rect = new Rect(landscaperootview.getLeft(), landscaperootview.getTop(), landscaperootview.getRight(), landscaperootview.getBottom());
                System.out.println("===== ACTION_DOWN ====");
                if(view.getClass().getName().equalsIgnoreCase("android.widget.ImageView")) {
                    System.out.println("===== It's ImageView ====");
                    // The picture toolbar slides in only when it is hidden, so repeated touches on
                    // a picture do not replay the animation.
                    if (lyimageview.getVisibility() != View.VISIBLE) {
                        lyimageview.setVisibility(View.VISIBLE);
                        lyimageview.startAnimation(animShow);
                        animShow.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }
                }
                else {
                    // Same as the picture branch, but it shows the label toolbar.
                    if (edittextview.getVisibility() != View.VISIBLE) {
                        edittextview.setVisibility(View.VISIBLE);
                        edittextview.startAnimation(animShow);
                        animShow.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }
                }
                // Records the grab offset. With the finger at raw X 500 and leftMargin 300,
                // `_xDelta` is 200; moving the finger to 560 then sets leftMargin to 360, keeping
                // the grab point under the finger.
                RelativeLayout.LayoutParams lParams1 = (RelativeLayout.LayoutParams) view.getLayoutParams();
                _xDelta = X - lParams1.leftMargin;
                _yDelta = Y - lParams1.topMargin;

                break;

            case MotionEvent.ACTION_UP:
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                break;

            case MotionEvent.ACTION_POINTER_UP:
                break;

            case MotionEvent.ACTION_MOVE:
                rect.contains(view.getLeft() + (int) event.getX(), view.getTop() + (int) event.getY());
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                layoutParams.leftMargin = X - _xDelta;
                layoutParams.topMargin = Y - _yDelta;
                // Negative right and bottom margins give 250 px of slack past those edges, so
                // RelativeLayout does not squeeze the view as it is dragged toward them.
                layoutParams.rightMargin = -250;
                layoutParams.bottomMargin = -250;
                view.setLayoutParams(layoutParams);
                break;
        }
        landscaperootview.invalidate();
        // Returning true consumes ACTION_DOWN. Without it the later MOVE and UP events would not
        // reach this listener and dragging would stop.
        return true;
    }

    private void addquote()
    {
        // The dialog is kept in a field because the activity's own `onItemClick` has to dismiss
        // it.
        greetingalert=new Dialog(this);
        greetingalert.requestWindowFeature(Window.FEATURE_NO_TITLE); // before
        greetingalert.setContentView(R.layout.greetingview);
        TypefaceTextView btncancel=greetingalert.findViewById(R.id.btncancel);
        ListView lst=greetingalert.findViewById(R.id.greetinglist);
        GreetingListAdapter ga=new GreetingListAdapter(CreateLandscapeCardActivity.this,getResources().getStringArray(R.array.quotes));
        lst.setAdapter(ga);
        // Row taps go to the activity's `onItemClick`, which adds the chosen quote as a label.
        lst.setOnItemClickListener(this);
        btncancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                greetingalert.dismiss();
            }
        });
        greetingalert.show();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        greetingalert.dismiss();
        // Reads the quote from the same resource array that filled the adapter, so the row index i
        // picks the text that was shown in that row.
        String qutelbl= getResources().getStringArray(R.array.quotes)[i];
        addTextViewAdd(qutelbl);
    }

    /**
     * While the toolbar slides out, the frame and background are made unclickable, so their click
     * handlers do not fire again. Clicks come back in `onAnimationEnd`, after the toolbar is GONE.
     */
    private void hideimaveview() {
        if(lyimageview.getVisibility()==View.VISIBLE) {
            imgframe.setClickable(false);
            bgimage.setClickable(false);
            lyimageview.startAnimation(animHide);
            animHide.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    lyimageview.setVisibility(View.GONE);
                    imgframe.setClickable(true);
                    bgimage.setClickable(true);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    private void edittextfont() {
        // Reuses the greeting list layout, with the title replaced by the font prompt.
        fontalert=new Dialog(this);
        fontalert.requestWindowFeature(Window.FEATURE_NO_TITLE); // before
        fontalert.setContentView(R.layout.greetingview);
        TypefaceTextView lbltitle=fontalert.findViewById(R.id.lbltitle);
        TypefaceTextView btncancel=fontalert.findViewById(R.id.btncancel);
        ListView greetlist=fontalert.findViewById(R.id.greetinglist);
        Typeface customFontname = Typeface.createFromAsset(getAssets(),"fonts/amazone_bt.ttf");
        btncancel.setTypeface(customFontname);
        lbltitle.setTypeface(customFontname);
        lbltitle.setText(R.string.selct_txt);

        // Every row shows the same fixed label drawn in that row's font rather than the font's
        // name, so fonts are chosen by how they look. A Typeface is created from the asset on each
        // `getView` call.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, fontarr)
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                View view = super.getView(position, convertView, parent);
                TextView tv = view.findViewById(android.R.id.text1);
                tv.setTextColor(Color.parseColor("#ffffcc"));
                tv.setText("نوع الخط");
                tv.setGravity(Gravity.CENTER);
                if (position != 0) {
                    Typeface tp=Typeface.createFromAsset(getAssets(),"fonts/"+fontarr.get(position)+".ttf");
                    tv.setTypeface(tp);
                }else
                {
                    tv.setTypeface(Typeface.DEFAULT);
                }
                return view;
            }

        };
        greetlist.setAdapter(dataAdapter);
        greetlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                // Applies the choice to `lblselectd`, so a label must have been touched before
                // this dialog is used.
                if (position == 0)
                {
                    lblselectd.setTypeface(Typeface.DEFAULT);
                }else {
                    Typeface tpface = Typeface.createFromAsset(getAssets(), "fonts/" + fontarr.get(position) + ".ttf");
                    lblselectd.setTypeface(tpface);
                }
                fontalert.dismiss();
            }
        });

        btncancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                fontalert.dismiss();
            }
        });
        fontalert.show();
    }

    // Dialog to edit the selected text label
    private void edittext() {
        addtextalert=new Dialog(this);
        addtextalert.requestWindowFeature(Window.FEATURE_NO_TITLE); // before
        addtextalert.setContentView(R.layout.addtextview);
        final EditText txtaddtext=addtextalert.findViewById(R.id.txtaddtext);
        TypefaceTextView btncancelclick=addtextalert.findViewById(R.id.btncancelclick);
        TypefaceTextView btnokclick=addtextalert.findViewById(R.id.btnokclick);
        // Pre-fills the editor with the label's current text and puts the cursor at the end.
        txtaddtext.setText(lblselectd.getText().toString());
        txtaddtext.setSelection(lblselectd.getText().toString().length());
        txtaddtext.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/amazone_bt.ttf"));

        btnokclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input leaves the label unchanged. The dialog closes in both cases.
                if(!txtaddtext.getText().toString().equals(""))
                {
                    lblselectd.setText(txtaddtext.getText().toString());
                }
                addtextalert.dismiss();
            }
        });

        // button cancel operation
        btncancelclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addtextalert.dismiss();
            }
        });
        addtextalert.show();
    }

    /**
     * Same pattern as `hideimaveview`, applied to the label toolbar.
     */
    private void hideedittextview() {
        if(edittextview.getVisibility()==View.VISIBLE) {
            imgframe.setClickable(false);
            bgimage.setClickable(false);
            edittextview.startAnimation(animHide);
            animHide.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {


                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    edittextview.setVisibility(View.GONE);
                    imgframe.setClickable(true);
                    bgimage.setClickable(true);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    private void selectedlabelfont(int arg2) {
        fontalert=new Dialog(this);
        fontalert.requestWindowFeature(Window.FEATURE_NO_TITLE); // before
        fontalert.setContentView(R.layout.greetingview);
        TypefaceTextView lbltitle=fontalert.findViewById(R.id.lbltitle);
        TypefaceTextView btncancel=fontalert.findViewById(R.id.btncancel);
        ListView greetlist=fontalert.findViewById(R.id.greetinglist);
        Typeface customFontname = Typeface.createFromAsset(getAssets(),"fonts/amazone_bt.ttf");
        btncancel.setTypeface(customFontname);
        lbltitle.setTypeface(customFontname);
        lbltitle.setText(R.string.selct_txt_sz);

        // Lists the size strings from `setfontsize`, tinted the same colour as the font list.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, fontsizearr)
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = view.findViewById(android.R.id.text1);
                tv.setTextColor(Color.parseColor("#ffffcc"));
                return view;
            }
        };


        greetlist.setAdapter(dataAdapter);
        greetlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {

                // Converts the chosen row back to a number and applies it as a size in sp, the
                // unit the int overload of `setTextSize` uses. For example, row 3 gives "16" and
                // so 16 sp.
                int szlbl=Integer.parseInt(fontsizearr.get(position));
                lblselectd.setTextSize(szlbl);

                fontalert.dismiss();

            }
        });

        btncancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                fontalert.dismiss();
            }
        });

        fontalert.show();
    }

    // method to show the colour picker dialog
    void openDialog(boolean supportsAlpha) {
        // The picker opens at the last chosen colour. OK stores the new colour so the next opening
        // starts there, and Cancel changes nothing.
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, color, supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {

            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                CreateLandscapeCardActivity.this.color=color;
                displayColor(color);
            }
        });
        dialog.show();
    }

    void displayColor(int color)
    {
        // Applies the colour only when `onClickEditColor` asked for it, then clears the request so
        // a later pick is not applied by mistake.
        if(iseditcolor.equals(true)) {
            lblselectd.setTextColor(color);
            iseditcolor=false;
        }
    }

    // Add a draggable symbol ImageView to the card
    private void addimageviewAdd(int position) {
        _addimgview=new ImageView(this);
        // Shares the text id counter, so a picture never reuses a label's id.
        _addimgview.setId(TEXT_ID_NEW++);
        _addimgview.setScaleType(ImageView.ScaleType.FIT_XY);
        // Symbols start at 250x250 px. The 25 px offsets put the top-left corner 25 px above and
        // left of the centre: an 800x400 canvas gives left 375 and top 175.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(250, 250);

        // `adaptersymbol` is set in `showsymbolview`, which is the only place this method is
        // registered as a click handler.
        _addimgview.setImageResource(adaptersymbol.symbolarr[position]);
        layoutParams.topMargin =(landscaperootview.getHeight() / 2) -25;
        layoutParams.leftMargin = (landscaperootview.getWidth() / 2) - 25;
        _addimgview.setLayoutParams(layoutParams);
        _addimgview.setOnTouchListener(this);
        landscaperootview.addView(_addimgview);
        SELECTED_ID=_addimgview.getId();

    }

    private void showsymbolview()
    {
        // The picker panel stays open after a pick, so each tap on a symbol adds one more picture.
        parentview.setVisibility(View.VISIBLE);
        ly.startAnimation(animShow);
        adaptersymbol=new SymbolAdapter(getApplicationContext());
        gridViewImg.setAdapter(adaptersymbol);
        gridViewImg.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position, long id)
            {
                addimageviewAdd(position);
            }
        });
    }

    private void showfreamview()
    {
        // The static frame mode is set before the adapter is created and attached to the grid.
        FrameAdapter.freammode="landscape";
        parentview.setVisibility(View.VISIBLE);
        ly.startAnimation(animShow);

        final FrameAdapter adapterframe=new FrameAdapter(getApplicationContext());
        gridViewImg.setAdapter(adapterframe);
        gridViewImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Position 0 hides the frame with INVISIBLE, which keeps its layout space. Any
                // other position shows the frame drawable at that index.
                imgframe.setBackgroundResource(adapterframe.cardarr[position]);

                if(position==0)
                {
                    imgframe.setVisibility(View.INVISIBLE);
                }
                else
                {
                    imgframe.setVisibility(View.VISIBLE);
                    imgframe.setBackgroundResource(adapterframe.cardarr[position]);
                }
            }
        });
    }

    // Create Bitmap Of the cardview And Show the preview Of That Card
    private static void savecard() throws IOException
    {
        // The drawing cache captures the canvas as it is drawn now, including the background, the
        // frame and every added view.
        landscaperootview.setDrawingCacheEnabled(true);
        Bitmap mainbm = landscaperootview.getDrawingCache();
        ByteArrayOutputStream str = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the output.
        mainbm.compress(Bitmap.CompressFormat.PNG, 100, str);
        // Hands the bitmap to the preview through the static fields
        // `LandscapePreviewActivity.landscapebm` and `afsoudroid.ndBitmap`, then starts that
        // activity from the static context.
        LandscapePreviewActivity.landscapebm=mainbm;

        afsoudroid.ndBitmap = mainbm;

        Intent i=new Intent(context,LandscapePreviewActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // A cancelled or failed result matches neither branch, so nothing is added.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            // Get captured image from camera
            Bitmap photo = (Bitmap) data.getExtras().get("data");

            _addimgview=new ImageView(this);
            _addimgview.setId(TEXT_ID_NEW++);
            _addimgview.setScaleType(ImageView.ScaleType.FIT_XY);
            // Camera and gallery pictures both become a 150x150 px view, stretched whatever their
            // aspect ratio, placed 25 px above and left of the centre, and made draggable and
            // selected.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(150, 150);

            Bitmap bm = Bitmap.createScaledBitmap(photo, 150, 150, true);
            _addimgview.setImageBitmap(bm);
            layoutParams.topMargin =(landscaperootview.getHeight() / 2) -25;
            layoutParams.leftMargin = (landscaperootview.getWidth() / 2) - 25;
            _addimgview.setLayoutParams(layoutParams);
            _addimgview.setOnTouchListener(this);
            landscaperootview.addView(_addimgview);
            SELECTED_ID=_addimgview.getId();
        }
        else if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK)
        {
            Uri selectedImage = data.getData();
            String[] filePathColumn = { MediaStore.MediaColumns.DATA };
            // Resolves the picked content URI to a file path through the MediaStore DATA column,
            // then decodes that file, or the URI itself where the path is empty or unreadable.
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            // Moves to the only expected row before reading the path column.
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();

            Bitmap photo= Utils.decodePicked(this, selectedImage, picturePath);

            _addimgview=new ImageView(this);
            _addimgview.setId(TEXT_ID_NEW++);
            _addimgview.setScaleType(ImageView.ScaleType.FIT_XY);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(150, 150);

            Bitmap bm = Bitmap.createScaledBitmap(photo, 150, 150, true);
            _addimgview.setImageBitmap(bm);
            layoutParams.topMargin =(landscaperootview.getHeight() / 2) -25;
            layoutParams.leftMargin = (landscaperootview.getWidth() / 2) - 25;
            _addimgview.setLayoutParams(layoutParams);
            _addimgview.setOnTouchListener(this);
            landscaperootview.addView(_addimgview);
            SELECTED_ID=_addimgview.getId();
        }
    }

    /**
     * Unlike `edittext`, OK here creates a new label from the typed text instead of changing the
     * selected one; empty input adds nothing.
     */
    private void Eidtext(String selected_text) {
        addtextalert=new Dialog(this);
        addtextalert.requestWindowFeature(Window.FEATURE_NO_TITLE); // before
        addtextalert.setContentView(R.layout.addtextview);
        final EditText txtaddtext=addtextalert.findViewById(R.id.txtaddtext);
        TypefaceTextView btncancelclick=addtextalert.findViewById(R.id.btncancelclick);
        TypefaceTextView btnokclick=addtextalert.findViewById(R.id.btnokclick);
        txtaddtext.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/amazone_bt.ttf"));
        txtaddtext.setText(selected_text);
        btnokclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!txtaddtext.getText().toString().equals(""))
                {
                    addTextViewAdd(txtaddtext.getText().toString());
                }
                addtextalert.dismiss();
            }
        });

        // button cancel operation
        btncancelclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addtextalert.dismiss();
            }
        });

        addtextalert.show();
    }


    /**
     * Leaves the screen the same way as the system back button.
     */
    public void onClickBack(View view)
    {
        onBackPressed();
    }

    public void onClickEdit(View view)
    {

        // Toggles the item toolbar and swaps the edit icon to match.
        if(lyselectitem.getVisibility()!=View.VISIBLE) {
            imgEdit.setImageResource(R.drawable.done_icon);
            lyselectitem.setVisibility(View.VISIBLE);
            lyselectitem.startAnimation(animView);
            animView.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        else
        {
            lyselectitem.setVisibility(View.GONE);
            imgEdit.setImageResource(R.drawable.editi_con);
        }
        // Also closes an open picker panel; `parentview` is hidden once the slide-out animation
        // ends.
        if(ly.getVisibility()==View.VISIBLE) {
            ly.startAnimation(animHide);
            animHide.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    parentview.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

    }

    public void onClickPreview(View view)
    {

        // "PreviewAdvCount" in `Utils.Preference` counts preview taps. At 0 the save may be
        // delayed so an interstitial can appear first.
        final int cnts= Utils.Preference.getInt("PreviewAdvCount", 0);
        if(cnts==0)
        {
            // The count is stored before waiting, so the next tap takes the immediate path.
            Utils.editor.putInt("PreviewAdvCount",cnts+1);
            Utils.editor.commit();
            if(Utils.hasConnection(context)) {
                // With a connection, saving waits 6000 ms, which gives the interstitial requested
                // in onCreate a chance to appear first. One shown before this tap does not count.
                flag1=false;
                // The Handler is created on the main thread, so `run` also runs there, where
                // `savecard` may read views and start an activity.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    public void run() {

                        // Setting `flag` before the check stops any ad that finishes loading from
                        // now on from being shown by `onAdLoaded`.
                        flag=true;
                        // flag1 is set once an interstitial has been shown during the wait. In
                        // that case this run neither saves nor opens the preview, and both flags
                        // stay set.
                        if(!CreateLandscapeCardActivity.flag1) {
                            try {

                                CreateLandscapeCardActivity.savecard();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            flag = false;
                            flag1 = false;
                        }
                    }
                }, 6000);
            }
            else {
                // Without a connection no ad can arrive, so the card is saved and previewed at
                // once.
                try {
                    CreateLandscapeCardActivity.savecard();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                flag = false;
                flag1 = false;
            }
        }
        else {
            // On later taps the card is saved at once with or without a connection, and both flags
            // are cleared.
            if (Utils.hasConnection(context)) {
                try {

                    CreateLandscapeCardActivity.savecard();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                flag = false;
                flag1 = false;
            } else {
                try {

                    CreateLandscapeCardActivity.savecard();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                flag = false;
                flag1 = false;
            }
            Utils.editor.putInt("PreviewAdvCount",cnts+1);
            Utils.editor.commit();

            // When the count reaches `Utils.tapCountfinal` it is reset to 0, so the next tap takes
            // the delayed path again. If that value were 3, the counts would run 0→1 (delayed),
            // 1→2, 2→3→0.
            if(Utils.Preference.getInt("PreviewAdvCount", 0)==Utils.tapCountfinal)
            {
                Utils.editor.putInt("PreviewAdvCount",0);
                Utils.editor.commit();
            }

        }
    }

    public void onClickFrame(View view)
    {
        // Opens the frame picker and closes both edit toolbars so only the picker is showing.
        showfreamview();
        edittextview.setVisibility(View.GONE);
        lyimageview.setVisibility(View.GONE);

    }

    public void onClickText(View view)
    {
        // Hides only the picture toolbar, then asks for new text pre-filled with
        // `afsoudroid.defaulttext`.
        lyimageview.setVisibility(View.GONE);
        Eidtext(afsoudroid.defaulttext);
    }

    public void onClickIcon(View view)
    {
        // Closes both edit toolbars and opens the symbol picker.
        edittextview.setVisibility(View.GONE);
        lyimageview.setVisibility(View.GONE);
        showsymbolview();
    }

    public void onClickGreetings(View view)
    {
        addquote();
    }

    public void onClickImgFrame(View v)
    {
        // A tap on the frame or on the bare background closes whichever edit toolbar is open.
        hideedittextview();
        hideimaveview();
    }

    public void onClickImgBackground(View v)
    {
        hideedittextview();
        hideimaveview();
    }

    public void onClickDone(View view)
    {
        // Slides the picker panel out and hides its container when the animation ends.
        ly.startAnimation(animHide);
        animHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                parentview.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void onClickEditText(View view)
    {
        edittext();
    }
    public void onClickEditFont(View view)
    {
        edittextfont();
    }
    public void onClickEditColor(View view)
    {
        // Marks that the next colour picked goes to the selected label; the picker is shown
        // without an alpha slider.
        iseditcolor=true;
        boolean supportsAlpha = false;// false : dialog with no alpha slider. true : dialog with alpha slider
        openDialog(supportsAlpha);
    }
    public void onClickEditSize(View view)
    {
        selectedlabelfont(0);
    }
    /**
     * "lbl" or "img", set in `onTouch` to match the kind of view last touched. It gates the
     * delete, rotate and zoom buttons so each acts only on its kind.
     */
    static String delview;
    public void onClickEditDelet(View view)
    {
        if(delview.equals("lbl"))
        {
            // `SELECTED_ID` changes on touches and on each add, so this removes whichever view was
            // last touched or added.
            landscaperootview.removeView(findViewById(SELECTED_ID));
            hideedittextview();
        }
    }
    public void onClickDeletIcon(View view)
    {
        if(delview.equals("img"))
        {
            landscaperootview.removeView(findViewById(SELECTED_ID));
            hideimaveview();
        }
    }
    public void onClickRotateRight(View view)
    {
        if(delview.equals("img")) {
            // Turns the picture 5 degrees per tap about its pivot, and the turns add up: three
            // taps give 15 degrees.
            imgselected.setRotation(imgselected.getRotation() + 5);
        }
    }
    public void onClickRotateLeft(View view)
    {
        if(delview.equals("img")) {
            imgselected.setRotation(imgselected.getRotation() - 5);
        }
    }
    public void onClickZoomOut(View view)
    {
        if(delview.equals("img")) {

            // Shrinks the picture by 4 px in each dimension per tap, starting from its laid-out
            // size: 250x250 becomes 246x246.
            imgselected.getLayoutParams().width = imgselected.getWidth() - 4;
            imgselected.getLayoutParams().height = imgselected.getHeight() - 4;
            imgselected.requestLayout();
        }
    }
    public void onClickZoomIn(View view)
    {
        if(delview.equals("img")) {

            // Grows the picture by 4 px in each dimension per tap; `requestLayout` makes the new
            // size take effect.
            imgselected.getLayoutParams().width = imgselected.getWidth() + 4;
            imgselected.getLayoutParams().height = imgselected.getHeight() + 4;
            imgselected.requestLayout();
        }
    }
    public void onClickCamera(View view)
    {
        // Hides the picker panel, then starts the camera; `onActivityResult` receives the photo
        // under `CAMERA_REQUEST`.
        parentview.setVisibility(View.GONE);
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA_REQUEST);
    }
    public void onClickGallery(View view)
    {
        // Opens the external image picker; `onActivityResult` receives the choice under
        // `RESULT_LOAD_IMAGE`.
        parentview.setVisibility(View.GONE);
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, RESULT_LOAD_IMAGE);
    }

    // show the interstitial ad if it has loaded
    public static void showInterstitial() {
        // `mInterstitialAd` is assigned only by the two ad setup methods, once a consent outcome
        // has been reached.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    //Ad Consent Form
    private void checkForConsent() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-0000000000000000"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                switch (consentStatus) {
                    case PERSONALIZED:
                        Log.d(TAG, "Showing Personalized ads");
                        showPersonalizedAds();
                        break;
                    case NON_PERSONALIZED:
                        Log.d(TAG, "Showing Non-Personalized ads");
                        showNonPersonalizedAds();
                        break;
                    case UNKNOWN:
                        Log.d(TAG, "Requesting Consent");
                        if (ConsentInformation.getInstance(getBaseContext())
                                .isRequestLocationInEeaOrUnknown()) {
                            requestConsent();
                        } else {
                            showPersonalizedAds();
                        }
                        break;
                }

            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
            }
        });

    }

    private void requestConsent() {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("http://privacy-policy.example/privacy-policy.html");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // The form offers personalized, non-personalized and ad-free choices and reports the
        // outcome to `onConsentFormClosed`.
        form = new ConsentForm.Builder(this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        // Consent form loaded successfully.
                        Log.d(TAG, "Requesting Consent: onConsentFormLoaded");

                        showForm();

                    }

                    @Override
                    public void onConsentFormOpened() {
                        // Consent form was displayed.
                        Log.d(TAG, "Requesting Consent: onConsentFormOpened");

                    }

                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        Log.d(TAG, "Requesting Consent: onConsentFormClosed");
                        // Choosing ad-free only logs, and no interstitial is set up. Otherwise a
                        // still-UNKNOWN status is treated as non-personalized.
                        if (userPrefersAdFree) {
                            Log.d(TAG, "Requesting Consent: User prefers AdFree");
                        } else {
                            Log.d(TAG, "Requesting Consent: Requesting consent again");
                            switch (consentStatus) {
                                case PERSONALIZED:
                                    showPersonalizedAds();
                                    break;
                                case NON_PERSONALIZED:
                                    showNonPersonalizedAds();
                                    break;
                                case UNKNOWN:
                                    showNonPersonalizedAds();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        Log.d(TAG, "Requesting Consent: onConsentFormError. Error - " + errorDescription);
                        // Consent form error.
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withAdFreeOption()
                .build();

        // Loading is asynchronous; `showForm` runs from `onConsentFormLoaded` because the form can
        // only be shown once it has loaded.
        form.load();
    }

    private void showPersonalizedAds() {

        // Builds a fresh interstitial from the ad unit string resource, using a request without
        // extras.
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.fullScreen_ad_unit_id));

        adRequest = new
                AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // Shows the ad as soon as it loads, unless the preview delay has already run.
                // `flag1` then tells a pending delayed save to skip saving.
                if (!flag) {
                    showInterstitial();
                    flag1=true;
                }
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.e("Hiii", "Helloo");
            }

            @Override
            public void onAdClosed() {
            }
        });
        mInterstitialAd.loadAd(adRequest);
    }

    private void showNonPersonalizedAds() {
        // Same setup as the personalized path, except the request carries the non-personalized
        // extras bundle.
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.fullScreen_ad_unit_id));

        adRequest = new
                AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                .build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Same auto-show rule as in `showPersonalizedAds`.
                if (!flag) {
                    showInterstitial();
                    flag1=true;
                }
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.e("Hiii", "Helloo");
            }

            @Override
            public void onAdClosed() {
            }
        });
        mInterstitialAd.loadAd(adRequest);
    }

    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        // The "npa" extra set to "1" asks AdMob to serve non-personalized ads.
        extras.putString("npa", "1");
        return extras;
    }

    private void showForm()
    {
        // Logs when the form is missing and shows it only when it exists.
        if (form == null)
        {
            Log.d(TAG, "Consent form is null");
        }
        if (form != null) {
            Log.d(TAG, "Showing consent form");
            form.show();
        } else {
            Log.d(TAG, "Not Showing consent form");
        }
    }

}
