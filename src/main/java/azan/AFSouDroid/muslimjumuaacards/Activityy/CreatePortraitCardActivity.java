/*
 * A portrait greeting-card editor that shows a background chosen on the previous screen and lets
 * the user place draggable text labels, symbol images, camera or gallery photos and a frame on one
 * shared root layout. It then snapshots that layout into a bitmap for a preview screen. Each added
 * overlay takes an id from a counter, and the touch listener records the last touched overlay in
 * SELECTED_ID, lblselectd or imgselected and delview; the toolbar handlers for text, font, color,
 * size, rotate, zoom and delete act on that selection. The consent status decides whether
 * personalized or non-personalized interstitial and banner requests are built, and static flags
 * coordinate showing the interstitial with a 6-second preview delay. The static fields Rootview
 * and context are read by the static savecard and by the ad setup, so onCreate must run first.
 */
package azan.AFSouDroid.muslimjumuaacards.Activityy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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

/**
 * Acts as the touch listener for every overlay view it adds, and as the item-click listener for
 * the greeting quote list opened by addquote.
 */
public class CreatePortraitCardActivity extends AppCompatActivity implements View.OnTouchListener, AdapterView.OnItemClickListener {

    /**
     * imgselected is the last touched image overlay and the target of rotate, zoom and delete;
     * _addimgview is the image overlay created most recently.
     */
    ImageView bgimage, imgframe, imgEdit, imgselected, _addimgview;
    /**
     * lblselectd is the last touched text label and the target of the edit-text, font, color and
     * size dialogs; it stays null until a label has been touched.
     */
    TextView lblFrame, lblText, lblIcon, lblGreeting, _view, lblselectd;
    LinearLayout lyselectitem, edittextview, lyimageview;
    /**
     * parentview wraps ly, the grid panel shared by the frame and symbol pickers; parentview is
     * set to GONE when the panel's hide animation ends.
     */
    RelativeLayout parentview, ly;
    SymbolAdapter adaptersymbol;
    /**
     * Static so that the static savecard can capture it without an instance; each onCreate
     * overwrites it with the current layout.
     */
    public static ViewGroup Rootview;
    GridView gridViewImg;
    Dialog greetingalert, addtextalert, fontalert;
    Animation animView, animShow, animHide;
    ArrayList<String> fontarr;
    ArrayList<String> fontsizearr;
    /**
     * Static reference to the running activity, used by savecard to start the preview and by the
     * ad setup to build the interstitial.
     */
    public static Context context;
    private String TAG = this.getClass().getSimpleName();
    /**
     * Offset between the raw touch X and the view's left margin, captured on ACTION_DOWN so the
     * view keeps the same grab point under the finger while it is dragged.
     */
    private int _xDelta;
    private int _yDelta;

    //For Camera and Gallery
    private final int CAMERA_REQUEST = 0;
    private final int RESULT_LOAD_IMAGE = 1;

    /**
     * Id of the selected overlay, -1 until one is added or touched; the delete handlers remove the
     * view with this id from Rootview.
     */
    int SELECTED_ID = -1;
    /**
     * Set only by onClickEditColor, so a color confirmed in the picker is applied to lblselectd
     * once and then ignored until the flag is set again.
     */
    Boolean iseditcolor = false;
    /**
     * Id counter starting at 100 that both text and image overlays draw from with a
     * post-increment, so a first label gets 100 and an icon added after it gets 101.
     */
    int TEXT_ID_NEW = 100;
    int image_ID_NEW = 100;
    /**
     * Last color confirmed in the picker, -1 at first; it is passed back to the picker as its
     * starting color.
     */
    int dialogselcolor = -1;
    /**
     * Text color given to every newly added label.
     */
    int defaultcolor = Color.parseColor("#000033");
    /**
     * Holds "lbl" or "img" according to the type of the last touched overlay and gates the delete,
     * rotate and zoom handlers; it is null before any overlay has been touched.
     */
    static String delview;


    /**
     * Request built by whichever consent branch ran last; the same request is passed to the
     * interstitial load.
     */
    public static AdRequest adRequest;
    /**
     * Replaced each time a consent branch runs; showInterstitial reads it, so it must exist before
     * an ad load callback fires.
     */
    public static InterstitialAd mInterstitialAd;
    private ConsentForm form;
    /**
     * flag turns true when the preview delay runs out, and after that a freshly loaded
     * interstitial is no longer shown. flag1 turns true once an interstitial has been shown; the
     * preview wait clears it first and skips its save if one was shown during the wait.
     */
    public static boolean flag = false;
    public static boolean flag1 = false;
    /**
     * Banner view from the layout, loaded with its own request in each consent branch.
     */
    AdView mAdView;
    public static int selectfont;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting the no-title feature has to happen before setContentView, or the window
        // feature can no longer be changed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_create_portrait_card);

        // Initialises the ads SDK before the consent check, which may go on to load ads.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        // The consent lookup is asynchronous, so no ad is requested until its callback reports a
        // status.
        checkForConsent();

        animView = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.mainfadein);
        animShow = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_show);
        animHide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_hide);

        // A single typeface loaded from assets and shared by the four toolbar labels.
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/amazone_bt.ttf");

        // Stored statically so the static helpers and the ad listeners can reach this activity.
        context = this;

        //Initialize objects
        imgEdit = findViewById(R.id.imgEdit);
        lblFrame = findViewById(R.id.lblFrame);
        lblText = findViewById(R.id.lblText);
        lblIcon = findViewById(R.id.lblIcon);
        lblGreeting = findViewById(R.id.lblGreeting);

        //set font
        lblFrame.setTypeface(typeface);
        lblText.setTypeface(typeface);
        lblIcon.setTypeface(typeface);
        lblGreeting.setTypeface(typeface);

        lyselectitem = findViewById(R.id.lyselectitem);
        parentview = findViewById(R.id.parentview);
        ly = findViewById(R.id.selitem);
        // Every overlay is added to this container, and savecard captures exactly this view, so
        // only what lies inside it appears on the card.
        Rootview = findViewById(R.id.contentview);
        edittextview = findViewById(R.id.edittextview);
        lyimageview = findViewById(R.id.lyimageview);

        gridViewImg = findViewById(R.id.freamgrid);
        // The instance isn't kept; the fallback background below reads the static cardarr of
        // cardAdapter.
        new cardAdapter(this);

        bgimage = findViewById(R.id.imgbackground);
        imgframe = findViewById(R.id.imgframe);

        // The background source comes from the previous screen's uploadpic: "camera" and "gallery"
        // both show the shared bitmap backgrounbm, and any other value shows the drawable at
        // afsoudroid.ndImgPosition in cardarr. The equals calls need uploadpic to be non-null.
        if (CreateCaedActivity.uploadpic.equals("camera")) {
            bgimage.setImageBitmap(CreateCaedActivity.backgrounbm);
        } else if (CreateCaedActivity.uploadpic.equals("gallery")) {
            bgimage.setImageBitmap(CreateCaedActivity.backgrounbm);
        } else {
            bgimage.setBackgroundResource(cardAdapter.cardarr[afsoudroid.ndImgPosition]);
        }
        // Both lists have to be built here, before any font or size dialog can open and read them.
        setfontsize();
        myfonts();
    }


    @Override
    public void onBackPressed() {

        // Back returns explicitly to CreateCaedActivity and finishes this screen, so the card
        // being edited is discarded.
        startActivity(new Intent(this, CreateCaedActivity.class));
        finish();
    }

    /**
     * The font names double as asset file names: an entry at index i above 0 loads
     * fonts/<name>.ttf, and index 0, "Regular", maps to the default typeface with no asset file.
     */
    private void myfonts() {

        fontarr = new ArrayList<String>();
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
     * Builds the size choices 10, 12, … 78 as strings, 35 entries in all; the loop stops once font
     * reaches 80.
     */
    private void setfontsize() {
        fontsizearr = new ArrayList<String>();
        int font = 10;

        do {
            fontsizearr.add(font + "");
            font = font + 2;
        } while (font < 80);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void addTextViewAdd(String txt, int size) {
        _view = new TextView(this);
        _view.setId(TEXT_ID_NEW++);
        _view.setText(txt);
        _view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        _view.setTextColor(defaultcolor);
        _view.setTextSize(size);

        _view.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Debug output of the sizes used for the margins.
        System.out.println("TextView :  Height - " + _view.getHeight() + " , Width - " + _view.getWidth());
        System.out.println("RootView :  Height - " + Rootview.getHeight() + " , Width - " + Rootview.getWidth());

        layoutParams.topMargin = (Rootview.getHeight() / 2) - (_view.getHeight());
        layoutParams.leftMargin = (Rootview.getWidth() / 2) - (_view.getWidth());
        _view.setLayoutParams(layoutParams);

        // SELECTED_ID now points at the new label, but lblselectd and delview change only once the
        // label is touched.
        _view.setOnTouchListener(this);
        Rootview.addView(_view);
        SELECTED_ID = _view.getId();
    }

    /**
     * Shows the quotes string array in a dialog. Item clicks go to this activity's onItemClick,
     * which dismisses greetingalert and adds the quote as a size-14 label, so greetingalert must
     * be assigned before the list can be clicked.
     */
    private void addquote() {
        greetingalert = new Dialog(this);
        greetingalert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        greetingalert.setContentView(R.layout.greetingview);

        TypefaceTextView btncancel = greetingalert.findViewById(R.id.btncancel);
        ListView list = greetingalert.findViewById(R.id.greetinglist);

        GreetingListAdapter adp = new GreetingListAdapter(this, this.getResources().getStringArray(R.array.quotes));
        list.setAdapter(adp);
        list.setOnItemClickListener(this);

        // Cancel only closes the dialog and adds nothing.
        btncancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                greetingalert.dismiss();
            }
        });
        greetingalert.show();
    }

    /**
     * Animates the image toolbar out. While the animation runs, frame and background taps are
     * disabled, and onAnimationEnd re-enables them. animHide is shared with the other panels, so
     * setting its listener here replaces any earlier one.
     */
    private void hideimaveview() {
        if (lyimageview.getVisibility() == View.VISIBLE) {

            imgframe.setClickable(false);
            bgimage.setClickable(false);

            lyimageview.startAnimation(animHide);
            animHide.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    lyimageview.setVisibility(View.GONE);

                    imgframe.setClickable(true);
                    bgimage.setClickable(true);
                }
            });

        }

    }

    /**
     * Reuses the greeting-list layout with a new title. Each row shows the same fixed sample
     * string rendered in that row's font so the fonts can be compared; the asset is loaded again
     * on every getView call.
     */
    private void edittextfont() {
        fontalert = new Dialog(this);
        fontalert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fontalert.setContentView(R.layout.greetingview);

        TypefaceTextView lbltitle = fontalert.findViewById(R.id.lbltitle);
        TypefaceTextView btncancel = fontalert.findViewById(R.id.btncancel);

        ListView list = fontalert.findViewById(R.id.greetinglist);

        lbltitle.setText("Select Font");
        ArrayAdapter<String> adp = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, fontarr) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = view.findViewById(android.R.id.text1);
                tv.setTextColor(Color.parseColor("#ffffcc"));
                tv.setText("نوع الخط");
                tv.setGravity(Gravity.CENTER);
                if (position != 0) {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + fontarr.get(position) + ".ttf");
                    tv.setTypeface(typeface);
                } else {
                    tv.setTypeface(Typeface.DEFAULT);
                }
                return view;
            }
        };
        list.setAdapter(adp);

        // Applies the chosen font to lblselectd, which must already have been set by touching a
        // label; position 0 restores the default typeface.
        list.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int po, long arg3) {
                if (po == 0) {
                    lblselectd.setTypeface(Typeface.DEFAULT);
                } else {
                    lblselectd.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + fontarr.get(po) + ".ttf"));
                }
                fontalert.dismiss();
            }
        });
        btncancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                fontalert.dismiss();
            }
        });
        fontalert.show();
    }

    /**
     * Opens the text dialog prefilled with the selected label's text and with the cursor at its
     * end. OK replaces the text only when the input is non-empty, so clearing the field and
     * pressing OK keeps the old text.
     */
    private void edittext() {
        addtextalert = new Dialog(this);
        addtextalert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addtextalert.setContentView(R.layout.addtextview);

        final EditText txtaddtext = addtextalert.findViewById(R.id.txtaddtext);
        TypefaceTextView btncancelclick = addtextalert.findViewById(R.id.btncancelclick);
        TypefaceTextView btnokclick = addtextalert.findViewById(R.id.btnokclick);

        txtaddtext.setText(lblselectd.getText().toString());
        txtaddtext.setSelection(lblselectd.getText().toString().length());
        txtaddtext.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/amazone_bt.ttf"));

        btnokclick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!txtaddtext.getText().toString().equals("")) {
                    lblselectd.setText(txtaddtext.getText().toString());
                }
                addtextalert.dismiss();
            }
        });

        btncancelclick.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                addtextalert.dismiss();
            }
        });
        addtextalert.show();
    }

    /**
     * Opens the same dialog layout but adds a new size-25 label with the entered text instead of
     * editing one; empty input adds nothing.
     */
    private void Eidtext(String default_txt) {

        addtextalert = new Dialog(this);
        addtextalert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addtextalert.setContentView(R.layout.addtextview);

        final EditText txtaddtext = addtextalert.findViewById(R.id.txtaddtext);
        TypefaceTextView btncancelclick = addtextalert.findViewById(R.id.btncancelclick);
        TypefaceTextView btnokclick = addtextalert.findViewById(R.id.btnokclick);
        txtaddtext.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/amazone_bt.ttf"));

        txtaddtext.setText(default_txt);

        btnokclick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!txtaddtext.getText().toString().equals("")) {
                    addTextViewAdd(txtaddtext.getText().toString(), 25);
                }
                addtextalert.dismiss();
            }
        });

        btncancelclick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                addtextalert.dismiss();
            }
        });
        addtextalert.show();
    }

    /**
     * Mirrors hideimaveview for the text toolbar, with the same clickability guard while the
     * shared hide animation runs.
     */
    private void hideedittextview() {
        if (edittextview.getVisibility() == View.VISIBLE) {
            imgframe.setClickable(false);
            bgimage.setClickable(false);

            edittextview.startAnimation(animHide);
            animHide.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    edittextview.setVisibility(View.GONE);
                    imgframe.setClickable(true);
                    bgimage.setClickable(true);
                }
            });

        }

    }

    /**
     * Lists fontsizearr and parses the chosen entry back to an int that becomes the sp size of
     * lblselectd; row 3 gives "16", so the size becomes 16.
     */
    private void selectedlabelfont(int po) {
        fontalert = new Dialog(this);
        fontalert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fontalert.setContentView(R.layout.greetingview);

        TypefaceTextView lbltitle = fontalert.findViewById(R.id.lbltitle);
        TypefaceTextView btncancel = fontalert.findViewById(R.id.btncancel);

        ListView list = fontalert.findViewById(R.id.greetinglist);

        lbltitle.setText("Select Text Size");
        ArrayAdapter<String> adp = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, fontsizearr) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = view.findViewById(android.R.id.text1);
                tv.setTextColor(Color.parseColor("#ffffcc"));

                return view;
            }
        };
        list.setAdapter(adp);

        list.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int po, long arg3) {
                int fontsize = Integer.parseInt(fontsizearr.get(po));
                lblselectd.setTextSize(fontsize);
                fontalert.dismiss();
            }
        });
        btncancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                fontalert.dismiss();
            }
        });
        fontalert.show();
    }

    /**
     * The picker opens at dialogselcolor. On OK the color is stored there for next time and passed
     * to displayColor; cancel changes nothing.
     */
    void openDialog(boolean supportsAlpha) {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, dialogselcolor, supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                dialogselcolor = color;
                displayColor(color);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                // cancel was selected by the user
            }
        });
        dialog.show();
    }

    /**
     * Colors the label only while iseditcolor is set, then clears the flag, so one pick recolors
     * the label once.
     */
    void displayColor(int color) {
        if (iseditcolor.equals(true)) {
            lblselectd.setTextColor(color);
            iseditcolor = false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void addimageviewAdd(int po) {
        _addimgview = new ImageView(this);
        _addimgview.setId(TEXT_ID_NEW++);

        _addimgview.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(250, 250);
        _addimgview.setBackgroundResource(adaptersymbol.symbolarr[po]);

        layoutParams.topMargin = (Rootview.getHeight() / 2) - 25;
        layoutParams.leftMargin = (Rootview.getWidth() / 2) - 25;
        _addimgview.setLayoutParams(layoutParams);
        _addimgview.setOnTouchListener(this);
        Rootview.addView(_addimgview);
        SELECTED_ID = _addimgview.getId();
    }

    /**
     * Creates a fresh SymbolAdapter and stores it in adaptersymbol, which addimageviewAdd reads;
     * every grid tap adds another copy of the symbol.
     */
    private void showsymbolview() {
        parentview.setVisibility(View.VISIBLE);
        ly.startAnimation(animShow);
        adaptersymbol = new SymbolAdapter(
                getApplicationContext());
        gridViewImg.setAdapter(adaptersymbol);
        gridViewImg.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v,

                                    int position, long id) {
                addimageviewAdd(position);
            }
        });
    }

    /**
     * Sets the static FrameAdapter.freammode before the adapter is built. Grid position 0 hides
     * the frame, and any other position shows the frame drawable at that index.
     */
    private void showfreamview() {
        FrameAdapter.freammode = "portrait";
        parentview.setVisibility(View.VISIBLE);
        ly.startAnimation(animShow);

        final FrameAdapter frameAdapter = new FrameAdapter(getApplicationContext());
        gridViewImg.setAdapter(frameAdapter);
        gridViewImg.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v,

                                    int position, long id) {

                if (position == 0) {
                    imgframe.setVisibility(View.INVISIBLE);
                } else {
                    imgframe.setVisibility(View.VISIBLE);
                    imgframe.setBackgroundResource(frameAdapter.cardarr[position]);
                }
            }
        });
    }

    //Touch listener for added texts and icons: selects and drags them
    public boolean onTouch(View view, MotionEvent event) {
        SELECTED_ID = view.getId();
        System.out.println("SELECTED_ID : " + SELECTED_ID);
        // The type is matched by exact class name, so an ImageView selects image mode and hides
        // the text toolbar, and a TextView does the opposite. This runs for every event of the
        // gesture, not only on ACTION_DOWN.
        if (view.getClass().getName().equalsIgnoreCase("android.widget.ImageView")) {
            delview = "img";
            // Looking up SELECTED_ID on the touched view itself returns that same view, because
            // the ids match.
            imgselected = view.findViewById(SELECTED_ID);
            edittextview.setVisibility(View.GONE);
        } else if (view.getClass().getName().equalsIgnoreCase("android.widget.TextView")) {
            delview = "lbl";
            lblselectd = view.findViewById(SELECTED_ID);
            lyimageview.setVisibility(View.GONE);
        }
        // Raw screen coordinates are used because they don't shift as the view moves, which keeps
        // the stored offset valid during the drag.
        final int X = (int) event.getRawX();
        final int Y = (int) event.getRawY();
        // The mask removes the pointer-index bits, so multi-touch events still match these cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:

                System.out.println("===== ACTION_DOWN ====");
                if (view.getClass().getName().equalsIgnoreCase("android.widget.ImageView")) {
                    System.out.println("===== It's ImageView ====");
                    if (lyimageview.getVisibility() != View.VISIBLE) {
                        lyimageview.setVisibility(View.VISIBLE);
                        lyimageview.startAnimation(animShow);
                        animShow.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                            }
                        });
                    }
                } else {
                    if (edittextview.getVisibility() != View.VISIBLE) {
                        edittextview.setVisibility(View.VISIBLE);
                        edittextview.startAnimation(animShow);
                        animShow.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                            }
                        });
                    }
                }

                // Records the grab offset: with leftMargin 540 and a touch at raw X 600, _xDelta
                // becomes 60, and a later move to raw X 700 sets leftMargin to 640.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                _xDelta = X - layoutParams.leftMargin;
                _yDelta = Y - layoutParams.topMargin;
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) view.getLayoutParams();
                layoutParams1.leftMargin = X - _xDelta;
                layoutParams1.topMargin = Y - _yDelta;
                // Negative right and bottom margins let the view extend past the container's right
                // and bottom edges instead of being squeezed as it nears them.
                layoutParams1.rightMargin = -250;
                layoutParams1.bottomMargin = -250;
                view.setLayoutParams(layoutParams1);
                break;
        }

        // Redraws the container so the moved overlay shows at once.
        Rootview.invalidate();
        // Consuming the event keeps the rest of the gesture, including the MOVE events, coming to
        // this listener.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int po, long id) {
        greetingalert.dismiss();
        String str_arr[] = this.getResources().getStringArray(R.array.quotes);
        addTextViewAdd(str_arr[po], 14);
    }

    public void onClickBack(View view) {
        onBackPressed();
    }

    /**
     * Toggles the main toolbar and swaps the icon between edit and done. If the grid panel is
     * open, it is also animated out, and parentview is hidden when that animation ends.
     */
    public void onClickEdit(View view) {
        if (lyselectitem.getVisibility() == View.VISIBLE) {
            imgEdit.setImageResource(R.drawable.editi_con);
            lyselectitem.setVisibility(View.GONE);
        } else {
            imgEdit.setImageResource(R.drawable.done_icon);
            lyselectitem.setVisibility(View.VISIBLE);
            lyselectitem.startAnimation(animView);
            animView.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }
            });
        }
        if (ly.getVisibility() == View.VISIBLE) {
            ly.startAnimation(animHide);
            animHide.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    parentview.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Enables the drawing cache on the root and takes its bitmap with every overlay included. The
     * bitmap is handed over through static fields to the preview screen and afsoudroid, and then
     * the preview is started from the static context.
     */
    private static void savecard() throws IOException {

        Rootview.setDrawingCacheEnabled(true);

        Bitmap b = Rootview.getDrawingCache();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, stream);
        PortraitPreviewActivity.createbitmap = b;
        afsoudroid.ndBitmap = b;
        context.startActivity(new Intent(context, PortraitPreviewActivity.class));

    }

    /**
     * The preview counter decides whether to wait for an interstitial. With tapCountfinal 3, tap
     * one (count 0 to 1) waits 6 seconds when there is a connection, tap two goes from 1 to 2, tap
     * three goes from 2 to 3 and resets to 0, and tap four waits again.
     */
    public void onClickPreview(View view) {

        // Counts preview taps so the interstitial is only waited for on the first one
        int previewAdvCount = Utils.Preference.getInt("PreviewAdvCount", 0);
        if (previewAdvCount == 0) {
            Utils.editor.putInt("PreviewAdvCount", 1);
            Utils.editor.commit();
            if (Utils.hasConnection(context)) {
                // An interstitial shown before this tap does not cancel its preview.
                flag1 = false;
                // The Handler is created on the UI thread, so savecard runs on that thread after
                // 6000 ms.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        flag = true;
                        // An interstitial shown during the wait means no preview opens from this
                        // timer.
                        // The flags are reset only when the save runs.
                        if (!flag1) {
                            try {
                                savecard();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            flag = false;
                            flag1 = false;
                        }
                    }
                }, 6 * 1000);
            } else {
                try {
                    savecard();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                flag = false;
                flag1 = false;
            }
        } else {
            // With the counter above zero, the preview opens at once whether or not there is a
            // connection.
            if (Utils.hasConnection(context)) {
                try {
                    savecard();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                flag = false;
                flag1 = false;
            } else {
                try {
                    savecard();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                flag = false;
                flag1 = false;
            }
            // The counter rises only after the save has been attempted; reaching
            // Utils.tapCountfinal makes the next tap behave as a first tap again.
            Utils.editor.putInt("PreviewAdvCount", previewAdvCount + 1);
            Utils.editor.commit();
            if (Utils.Preference.getInt("PreviewAdvCount", 0) == Utils.tapCountfinal) {
                Utils.editor.putInt("PreviewAdvCount", 0);
                Utils.editor.commit();
            }
        }

    }

    /**
     * Opens the frame picker and closes both overlay toolbars so only the grid panel is active.
     */
    public void onClickFrame(View view) {
        showfreamview();
        edittextview.setVisibility(View.GONE);
        lyimageview.setVisibility(View.GONE);
    }

    /**
     * Opens the add-text dialog prefilled with afsoudroid.defaulttext.
     */
    public void onClickText(View view) {
        lyimageview.setVisibility(View.GONE);
        Eidtext(afsoudroid.defaulttext);
    }

    public void onClickIcon(View view) {
        edittextview.setVisibility(View.GONE);
        lyimageview.setVisibility(View.GONE);
        showsymbolview();
    }

    public void onClickGreetings(View view) {
        addquote();
    }

    /**
     * Tapping the frame closes both overlay toolbars.
     */
    public void onClickImgFrame(View view) {
        hideedittextview();
        hideimaveview();
    }

    /**
     * Tapping the background does the same as tapping the frame.
     */
    public void onClickImgBackground(View view) {
        hideedittextview();
        hideimaveview();
    }


    /**
     * Animates the grid panel out and hides parentview when the animation ends.
     */
    public void onClickDone(View view) {

        ly.startAnimation(animHide);
        animHide.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                parentview.setVisibility(View.GONE);
            }
        });
    }

    public void onClickEditText(View view) {
        edittext();
    }

    public void onClickEditFont(View view) {
        edittextfont();
    }

    /**
     * The flag has to be set before the picker opens, because displayColor ignores colors while it
     * is false.
     */
    public void onClickEditColor(View view) {
        iseditcolor = true;
        openDialog(false);
    }

    /**
     * The argument has no effect on the list that opens.
     */
    public void onClickEditSize(View view) {
        selectedlabelfont(0);
    }

    /**
     * Deletes only when the last touched overlay was a label, removing the view with SELECTED_ID
     * and then closing the text toolbar.
     */
    public void onClickEditDelet(View view) {
        if (delview.equals("lbl")) {
            Rootview.removeView(findViewById(SELECTED_ID));
            hideedittextview();
        }
    }

    /**
     * Deletes only when the last touched overlay was an image, using the same SELECTED_ID lookup.
     */
    public void onClickDeletIcon(View view) {
        if (delview.equals("img")) {
            Rootview.removeView(findViewById(SELECTED_ID));
            hideimaveview();
        }

    }

    /**
     * Each tap adds 5 degrees to the current rotation, so three taps give 15.
     */
    public void onClickRotateRight(View view) {
        if (delview.equals("img")) {
            imgselected.setRotation(imgselected.getRotation() + 5);
        }
    }

    /**
     * Each tap subtracts 5 degrees, so rotation can go negative, for example to -10 after two taps
     * from 0.
     */
    public void onClickRotateLeft(View view) {
        if (delview.equals("img")) {
            imgselected.setRotation(imgselected.getRotation() - 5);
        }
    }

    /**
     * Shrinks the image by 4 px per side from its measured size, so 250 becomes 246, and
     * requestLayout applies the change.
     */
    public void onClickZoomOut(View view) {
        if (delview.equals("img")) {
            imgselected.getLayoutParams().width = imgselected.getWidth() - 4;
            imgselected.getLayoutParams().height = imgselected.getHeight() - 4;
            imgselected.requestLayout();
        }

    }

    /**
     * Grows the image by 4 px per side from its measured size, so 250 becomes 254.
     */
    public void onClickZoomIn(View view) {
        if (delview.equals("img")) {
            imgselected.getLayoutParams().width = imgselected.getWidth() + 4;
            imgselected.getLayoutParams().height = imgselected.getHeight() + 4;
            imgselected.requestLayout();
        }
    }

    /**
     * Without an output Uri, the capture intent returns a small thumbnail Bitmap in the "data"
     * extra, which onActivityResult reads.
     */
    public void onClickCamera(View view) {
        parentview.setVisibility(View.GONE);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, CAMERA_REQUEST);
    }

    public void onClickGallery(View view) {
        parentview.setVisibility(View.GONE);
        Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, RESULT_LOAD_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera thumbnail is scaled to 150×150 and added as a draggable overlay with the next
        // id, offset 25 from the center, and becomes SELECTED_ID.
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");

            _addimgview = new ImageView(this);
            _addimgview.setId(TEXT_ID_NEW++);

            _addimgview.setScaleType(ImageView.ScaleType.FIT_XY);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(150, 150);

            Bitmap bm = Bitmap.createScaledBitmap(photo, 150, 150, true);
            _addimgview.setImageBitmap(bm);

            layoutParams.topMargin = (Rootview.getHeight() / 2) - 25;
            layoutParams.leftMargin = (Rootview.getWidth() / 2) - 25;
            _addimgview.setLayoutParams(layoutParams);
            _addimgview.setOnTouchListener(this);
            Rootview.addView(_addimgview);
            SELECTED_ID = _addimgview.getId();
        } else if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK) {
            Uri selectedImage = data.getData();
            // Resolves the picked content Uri to a file path through the DATA column and decodes
            // that file, or the Uri itself where the path is empty or unreadable.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // Reads only the first row of the DATA column for the picked Uri.
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();

            Bitmap photo = Utils.decodePicked(this, selectedImage, picturePath);
            _addimgview = new ImageView(this);
            _addimgview.setId(TEXT_ID_NEW++);

            _addimgview.setScaleType(ImageView.ScaleType.FIT_XY);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(150, 150);

            // The decoded photo is scaled to 150×150 and placed like the camera result.
            Bitmap bm = Bitmap.createScaledBitmap(photo, 150, 150, true);
            _addimgview.setImageBitmap(bm);

            layoutParams.topMargin = (Rootview.getHeight() / 2) - 25;
            layoutParams.leftMargin = (Rootview.getWidth() / 2) - 25;
            _addimgview.setLayoutParams(layoutParams);
            _addimgview.setOnTouchListener(this);
            Rootview.addView(_addimgview);
            SELECTED_ID = _addimgview.getId();
        }

    }

    /**
     * Requests the consent status. PERSONALIZED and NON_PERSONALIZED load ads directly; UNKNOWN
     * shows the form only when the location is in the EEA or unknown, and otherwise loads
     * personalized ads. If the update fails, no ads are requested from here.
     */
    private void checkForConsent() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherId = {"YOUR_PUBLISHER_ID"};
        consentInformation.requestConsentInfoUpdate(publisherId, new ConsentInfoUpdateListener() {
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
                        if (ConsentInformation.getInstance(getBaseContext()).isRequestLocationInEeaOrUnknown()) {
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

    /**
     * Builds a form offering personalized, non-personalized and ad-free choices. load runs
     * asynchronously, and onConsentFormLoaded shows the form.
     */
    private void requestConsent() {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("http://policy.example/privacy-policy.html");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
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
                        // Choosing ad-free loads no ads; otherwise UNKNOWN is treated as
                        // non-personalized.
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
        form.load();
    }

    /**
     * Creates a new interstitial, attaches the load listener and requests a banner. When the
     * interstitial loads before the preview wait has expired (flag false), it is shown and flag1
     * is set, which makes the pending delayed save skip.
     */
    private void showPersonalizedAds() {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.fullScreen_ad_unit_id));
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                if (!flag) {
                    showInterstitial();
                    flag1 = true;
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
        mAdView = findViewById(R.id.adView);
        // This local request shadows the static adRequest, so the banner gets its own request.
        AdRequest adRequest = new AdRequest
                .Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Same as showPersonalizedAds, but both requests carry the non-personalized extras bundle.
     */
    private void showNonPersonalizedAds() {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.fullScreen_ad_unit_id));
        adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                .build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                if (!flag) {
                    showInterstitial();
                    flag1 = true;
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
        mAdView = findViewById(R.id.adView);
        // This local request, with its own npa extras, shadows the static adRequest for the
        // banner.
        AdRequest adRequest = new AdRequest
                .Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                .build();
        mAdView.loadAd(adRequest);
    }

    /**
     * An "npa" value of "1" in the adapter extras requests non-personalized ads.
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    /**
     * Shows the consent form once it has loaded; when form is null, it only logs.
     */
    private void showForm() {
        if (form == null) {
            Log.d(TAG, "Consent form is null");
        }
        if (form != null) {
            Log.d(TAG, "Showing consent form");
            form.show();
        } else {
            Log.d(TAG, "Not Showing consent form");
        }
    }

    /**
     * Shows the interstitial only if it has finished loading; mInterstitialAd must already have
     * been created by one of the consent branches.
     */
    public static void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        }
    }

}
