package azan.AFSouDroid.muslimjumuaacards.Activityy;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import azan.AFSouDroid.muslimjumuaacards.R;
import azan.AFSouDroid.muslimjumuaacards.Utils.afsoudroid;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * What both preview screens share: they show the snapshot an editor's savecard handed over, Save
 * writes it as a new PNG under afsoudroid.cardsave, and Share writes it under afsoudroid.cardshare
 * and offers it to other apps.
 */
public abstract class CardPreviewActivity extends AppCompatActivity {

    /**
     * The snapshot of the card, from the static field savecard set.
     */
    abstract Bitmap card();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ((ImageView) findViewById(R.id.imgpreview)).setImageBitmap(card());
    }

    private File writecard(File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        card().compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    public void onClickSave(View view) {
        File dir = new File(afsoudroid.cardsave);
        dir.mkdirs();
        try {
            File file = writecard(File.createTempFile("card", ".png", dir));
            Toast.makeText(this, "Saved to " + file.getPath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, "The card could not be saved", Toast.LENGTH_LONG).show();
        }
    }

    public void onClickShare(View view) {
        new File(afsoudroid.cardshare).mkdirs();
        try {
            afsoudroid.shareimage(this, writecard(new File(afsoudroid.cardshare, "sharecard.png")));
        } catch (IOException e) {
            Toast.makeText(this, "The card could not be shared", Toast.LENGTH_LONG).show();
        }
    }

    public void onClickBack(View view) {
        finish();
    }
}
